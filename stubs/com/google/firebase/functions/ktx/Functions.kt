// Stand-in for the Kotlin extension of Cloud Functions (see ../FirebaseFunctions.kt), on the real
// com.google.firebase.ktx.Firebase from firebase-common.
package com.google.firebase.functions.ktx

import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.ktx.Firebase

val Firebase.functions: FirebaseFunctions
    get() = FirebaseFunctions.getInstance()
