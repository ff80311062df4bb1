// Stand-in for Cloud Firestore's DocumentSnapshot and QuerySnapshot (see FirebaseFirestore.kt in this folder).
package com.google.firebase.firestore

class DocumentSnapshot internal constructor(private val path: String, val data: Map<String, Any?>?) {

    val id: String get() = path.substringAfterLast('/')

    fun exists(): Boolean = data != null

    fun get(field: String): Any? = data?.get(field)

    /** The fields mapped by name onto a new [valueType]; null when the document doesn't exist. */
    fun <T> toObject(valueType: Class<T>): T? = data?.let { DocumentMapper.toObject(it, valueType) }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {
    val isEmpty: Boolean get() = documents.isEmpty()
}
