// Stand-in for Cloud Firestore's FirebaseFirestoreException (see FirebaseFirestore.kt in this folder).
package com.google.firebase.firestore

class FirebaseFirestoreException(message: String, val code: Code) : Exception(message) {
    enum class Code {
        NOT_FOUND,
        UNAVAILABLE
    }
}
