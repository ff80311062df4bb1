// Stand-in for Cloud Functions for Firebase (com.google.firebase:firebase-functions), which no registry here
// serves. A call runs the server's side of the named function in this process (Server.kt in this folder)
// and completes later on the main thread, as a reply from the network comes after the caller goes on.
// No language model runs here: a chat reply is a plain one made from the message and the character.
package com.google.firebase.functions

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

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

    /** Runs on the main thread after the caller goes on, as a reply from the network would. */
    fun call(data: Any?): Task<HttpsCallableResult> {
        val result = TaskCompletionSource<HttpsCallableResult>()
        Handler(Looper.getMainLooper()).post {
            try {
                result.setResult(HttpsCallableResult(Server.call(name, data)))
            } catch (e: FirebaseFunctionsException) {
                result.setException(e)
            } catch (e: Exception) {
                result.setException(FirebaseFunctionsException("INTERNAL", FirebaseFunctionsException.Code.INTERNAL))
            }
        }
        return result.task
    }
}

class HttpsCallableResult internal constructor(val data: Any?)
