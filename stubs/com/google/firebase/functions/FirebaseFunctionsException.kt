// Stand-in for Cloud Functions' FirebaseFunctionsException (see FirebaseFunctions.kt in this folder).
package com.google.firebase.functions

class FirebaseFunctionsException(message: String, val code: Code) : Exception(message) {
    enum class Code {
        INVALID_ARGUMENT,
        NOT_FOUND,
        ALREADY_EXISTS,
        PERMISSION_DENIED,
        FAILED_PRECONDITION,
        INTERNAL,
        UNAUTHENTICATED
    }
}
