// Stand-in for Cloud Storage's StorageMetadata (see FirebaseStorage.kt in this folder).
package com.google.firebase.storage

class StorageMetadata private constructor(val contentType: String?, private val customMetadata: Map<String, String>) {

    fun getCustomMetadata(key: String): String? = customMetadata[key]

    class Builder {
        private var contentType: String? = null
        private val customMetadata = HashMap<String, String>()

        fun setContentType(contentType: String?): Builder = apply { this.contentType = contentType }

        fun setCustomMetadata(key: String, value: String?): Builder = apply {
            if (value == null) customMetadata.remove(key) else customMetadata[key] = value
        }

        fun build(): StorageMetadata = StorageMetadata(contentType, HashMap(customMetadata))
    }
}
