// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), which no registry here
// serves. Files live in memory in this process, keyed by path; every call completes at once on the
// calling thread (and may come from any thread).
package com.google.firebase.storage

class FirebaseStorage private constructor() {

    val reference: StorageReference get() = StorageReference(this, "")

    internal val files = HashMap<String, Pair<ByteArray, StorageMetadata>>()

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}
