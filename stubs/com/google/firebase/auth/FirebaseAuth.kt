// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here serves.
// It keeps the signed-in user in memory. There are no passwords or providers: signIn(email) signs that
// e-mail's user in (the sign-in screen stand-in in com.firebase.ui.auth calls it, and so can tests).
// It keeps no list of accounts: a user signing in without a Users/{uid} document in the Firestore stand-in
// (the first sign-in, or after the account was deleted) gets one, as the server does when an account is made.
package com.google.firebase.auth

import com.google.firebase.firestore.FirebaseFirestore
import java.util.UUID

class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    private val listeners = mutableListOf<AuthStateListener>()

    /** Called at once with the current state, then after every sign-in and sign-out. */
    fun addAuthStateListener(listener: AuthStateListener) {
        synchronized(this) { listeners.add(listener) }
        listener.onAuthStateChanged(this)
    }

    /** Signs in the user of [email] (the same e-mail always gives the same uid) and returns it. */
    fun signIn(email: String): FirebaseUser {
        val address = email.trim()
        val uid = UUID.nameUUIDFromBytes(address.lowercase().toByteArray()).toString().replace("-", "").take(28)
        val firestore = FirebaseFirestore.getInstance()
        if (firestore.read("Users/$uid") == null) {
            firestore.collection("Users").document(uid).set(mapOf("availableMessages" to STARTING_AVAILABLE_MESSAGES))
        }
        return FirebaseUser(uid, address, null).also {
            currentUser = it
            notifyListeners()
        }
    }

    fun signOut() {
        currentUser = null
        notifyListeners()
    }

    private fun notifyListeners() {
        synchronized(this) { listeners.toList() }.forEach { it.onAuthStateChanged(this) }
    }

    companion object {
        /** The message balance that a new account starts with. */
        const val STARTING_AVAILABLE_MESSAGES = 10

        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
