// Stand-in for Cloud Functions for Firebase (com.google.firebase:firebase-functions), which no registry here
// serves. A call runs the server's side of the named function in this process (Server.kt in this folder)
// and completes at once on the calling thread. No language model runs here: a chat reply is a plain one
// made from the message and the character.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseFunctions private constructor() {

    fun getHttpsCallable(name: String): HttpsCallableReference = HttpsCallableReference(name)

    companion object {
        private val instance = FirebaseFunctions()

        @JvmStatic
        fun getInstance(): FirebaseFunctions = instance
    }
}

class HttpsCallableReference internal constructor(private val name: String) {

    fun call(): Task<HttpsCallableResult> = call(null)

    fun call(data: Any?): Task<HttpsCallableResult> = try {
        Tasks.forResult(HttpsCallableResult(Server.call(name, data)))
    } catch (e: FirebaseFunctionsException) {
        Tasks.forException(e)
    } catch (e: Exception) {
        Tasks.forException(FirebaseFunctionsException("INTERNAL", FirebaseFunctionsException.Code.INTERNAL))
    }
}

class HttpsCallableResult internal constructor(val data: Any?)
