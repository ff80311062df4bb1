// Stand-in for Cloud Firestore's DocumentReference (see FirebaseFirestore.kt in this folder).
// set/update/delete are the one write path: the server's side in the Functions stand-in uses it, and so can tests.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {

    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(firestore, "$path/${collectionPath.trim('/')}")

    fun get(): Task<DocumentSnapshot> {
        if (firestore.unavailable) {
            return Tasks.forException(FirebaseFirestoreException("The service is unavailable.", FirebaseFirestoreException.Code.UNAVAILABLE))
        }
        return Tasks.forResult(snapshot())
    }

    /** Replaces the document's fields with [data]. */
    fun set(data: Map<String, Any?>): Task<Void> {
        firestore.commit(listOf(path to data))
        return Tasks.forResult(null)
    }

    /** Sets the given top-level fields, keeping the others; fails with NOT_FOUND when there is no document. */
    fun update(data: Map<String, Any?>): Task<Void> {
        val current = firestore.read(path)
            ?: return Tasks.forException(FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND))
        firestore.commit(listOf(path to current + data))
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void> {
        firestore.commit(listOf(path to null))
        return Tasks.forResult(null)
    }

    fun addSnapshotListener(listener: (DocumentSnapshot?, FirebaseFirestoreException?) -> Unit): ListenerRegistration =
        firestore.listen(FirebaseFirestore.Listener(path, false, ::snapshot, listener))

    private fun snapshot() = DocumentSnapshot(path, firestore.read(path))
}
