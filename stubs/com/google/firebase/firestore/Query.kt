// Stand-in for Cloud Firestore's Query and CollectionReference (see FirebaseFirestore.kt in this folder).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<Pair<String, Any?>>
) {
    fun whereEqualTo(field: String, value: Any?): Query =
        Query(firestore, collectionPath, filters + (field to (if (value is Enum<*>) value.name else value)))

    fun get(): Task<QuerySnapshot> {
        if (firestore.unavailable) {
            return Tasks.forException(FirebaseFirestoreException("The service is unavailable.", FirebaseFirestoreException.Code.UNAVAILABLE))
        }
        return Tasks.forResult(snapshot())
    }

    fun addSnapshotListener(listener: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit): ListenerRegistration =
        firestore.listen(FirebaseFirestore.Listener(collectionPath, true, ::snapshot, listener))

    /**
     * Results keep the order in which the documents were first written, where Firestore orders
     * them by document id unless the query sets an order.
     */
    private fun snapshot() = QuerySnapshot(firestore.list(collectionPath, filters))
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path, emptyList()) {

    val path: String get() = collectionPath

    fun document(documentPath: String): DocumentReference =
        DocumentReference(firestore, "$collectionPath/${documentPath.trim('/')}")

    /** A new document with a generated id. */
    fun document(): DocumentReference = document(firestore.newId())
}
