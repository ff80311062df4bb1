package com.telralio.chatai.extentions

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.StorageReference
import java.io.ByteArrayInputStream
import java.io.InputStream

/**
 * Lets Glide load the StorageReference models that GlideDownloader passes. MainActivity registers
 * its Factory at start.
 */
class StorageReferenceModelLoader : ModelLoader<StorageReference, InputStream> {

    /**
     * The cache is keyed by the ref's path; GlideDownloader's signature adds the character's update
     * time, so a new avatar under the same path is fetched again.
     */
    override fun buildLoadData(model: StorageReference, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> {
        return ModelLoader.LoadData(ObjectKey(model.path), Fetcher(model))
    }

    override fun handles(model: StorageReference) = true

    class Factory : ModelLoaderFactory<StorageReference, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<StorageReference, InputStream> = StorageReferenceModelLoader()

        override fun teardown() {}
    }

    private class Fetcher(private val ref: StorageReference) : DataFetcher<InputStream> {

        /**
         * Glide calls this on its own worker thread, so waiting for the download here never blocks
         * the main thread. A missing file or one over the size limit fails the load, and Glide
         * shows the error image.
         */
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            try {
                val bytes = Tasks.await(ref.getBytes(MAX_DOWNLOAD_SIZE_BYTES))
                callback.onDataReady(ByteArrayInputStream(bytes))
            } catch (e: Exception) {
                callback.onLoadFailed(e)
            }
        }

        override fun cleanup() {}

        override fun cancel() {}

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        override fun getDataSource(): DataSource = DataSource.REMOTE
    }

    companion object {
        // Uploaded avatars are compressed to about 100 KB; the limit leaves room for larger ones.
        private const val MAX_DOWNLOAD_SIZE_BYTES: Long = 5 * 1024 * 1024
    }
}
