// Stand-in for Cloud Firestore's ListenerRegistration (see FirebaseFirestore.kt in this folder).
package com.google.firebase.firestore

fun interface ListenerRegistration {
    fun remove()
}
