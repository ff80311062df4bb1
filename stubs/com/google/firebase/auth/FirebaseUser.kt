// Stand-in for Firebase Authentication's FirebaseUser (see FirebaseAuth.kt in this folder).
package com.google.firebase.auth

import android.net.Uri

class FirebaseUser internal constructor(
    val uid: String,
    val email: String?,
    val photoUrl: Uri?
)
