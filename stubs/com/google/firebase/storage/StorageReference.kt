// Stand-in for Cloud Storage's StorageReference (see FirebaseStorage.kt in this folder).
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class StorageReference internal constructor(private val storage: FirebaseStorage, val path: String) {

    fun child(pathString: String): StorageReference =
        StorageReference(storage, (path.split('/') + pathString.split('/')).filter { it.isNotEmpty() }.joinToString("/"))

    fun putBytes(bytes: ByteArray, metadata: StorageMetadata): Task<StorageMetadata> {
        synchronized(storage.files) { storage.files[path] = bytes.copyOf() to metadata }
        // This completes with the metadata passed in. In Firebase, putBytes returns an UploadTask
        // whose snapshot carries the metadata the server stored.
        return Tasks.forResult(metadata)
    }

    /** The stored bytes; fails when nothing is stored here or it is larger than [maxDownloadSizeBytes]. */
    fun getBytes(maxDownloadSizeBytes: Long): Task<ByteArray> {
        val bytes = synchronized(storage.files) { storage.files[path]?.first }
            ?: return Tasks.forException(StorageException("Object does not exist at location: $path"))
        if (bytes.size > maxDownloadSizeBytes) {
            return Tasks.forException(StorageException("The object at $path is larger than $maxDownloadSizeBytes bytes."))
        }
        return Tasks.forResult(bytes.copyOf())
    }

    override fun equals(other: Any?) = other is StorageReference && other.storage === storage && other.path == path

    override fun hashCode() = path.hashCode()

    /**
     * The bucket part is fixed here, where Firebase shows the app's own storage bucket.
     */
    override fun toString() = "gs://stand-in/$path"
}

class StorageException internal constructor(message: String) : Exception(message)
