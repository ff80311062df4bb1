// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry here serves.
// The documents live in memory in this process: nothing is sent anywhere and nothing is kept after it ends.
// Every call completes at once on the calling thread, and snapshot listeners are called at registration
// and then, on the writing thread, after every write that touches what they watch, until remove().
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlin.random.Random

class FirebaseFirestore private constructor() {

    /**
     * Tests set this to make every get() fail with UNAVAILABLE, as a read does when the service can't
     * be reached.
     */
    @Volatile
    var unavailable = false

    private val lock = Any()

    /** Document path -> fields, in the order the documents were first written. */
    private val documents = LinkedHashMap<String, Map<String, Any?>>()

    private val listeners = mutableListOf<Listener<*>>()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath.trim('/'))

    /** Removes every document (listeners stay and get the emptied state). */
    fun clearPersistence(): Task<Void> {
        commit(synchronized(lock) { documents.keys.map { it to null } })
        return Tasks.forResult(null)
    }

    internal fun read(path: String): Map<String, Any?>? = synchronized(lock) { documents[path] }

    /** The documents directly in a collection that match every filter, in the order they were written. */
    internal fun list(collectionPath: String, filters: List<Pair<String, Any?>>): List<DocumentSnapshot> =
        synchronized(lock) {
            documents.filter { (path, data) ->
                parentOf(path) == collectionPath && filters.all { (field, value) -> data[field] == value }
            }.map { (path, data) -> DocumentSnapshot(path, data) }
        }

    /** Every document path at or under [prefix]. */
    internal fun pathsUnder(prefix: String): List<String> =
        synchronized(lock) { documents.keys.filter { it == prefix || it.startsWith("$prefix/") } }

    /**
     * Applies the writes together (a null value deletes), then calls each listener whose document or
     * collection they touched, once.
     */
    internal fun commit(writes: List<Pair<String, Map<String, Any?>?>>) {
        val calls = synchronized(lock) {
            for ((path, data) in writes) {
                if (data == null) documents.remove(path) else documents[path] = copyValue(data) as Map<String, Any?>
            }
            val paths = writes.map { it.first }.toSet()
            listeners.filter { it.watches(paths) }.map { it to it.snapshot() }
        }
        calls.forEach { (listener, snapshot) -> listener.deliver(snapshot) }
    }

    internal fun <T> listen(listener: Listener<T>): ListenerRegistration {
        val snapshot = synchronized(lock) {
            listeners.add(listener)
            listener.snapshot()
        }
        listener.deliver(snapshot)
        return ListenerRegistration {
            listener.active = false
            synchronized(lock) { listeners.remove(listener) }
        }
    }

    internal fun newId(): String = (1..20).map { ID_CHARS[Random.nextInt(ID_CHARS.length)] }.joinToString("")

    internal class Listener<T>(
        private val watched: String,
        private val isCollection: Boolean,
        val snapshot: () -> T,
        private val callback: (T?, FirebaseFirestoreException?) -> Unit
    ) {
        @Volatile
        var active = true

        fun watches(paths: Set<String>) =
            if (isCollection) paths.any { parentOf(it) == watched } else watched in paths

        @Suppress("UNCHECKED_CAST")
        fun deliver(snapshot: Any?) {
            if (active) callback(snapshot as T, null)
        }
    }

    companion object {
        private const val ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance

        internal fun parentOf(path: String) = path.substringBeforeLast('/', "")

        /** Copies maps and lists so that stored data never changes under a snapshot; enums are kept by name. */
        private fun copyValue(value: Any?): Any? = when (value) {
            is Map<*, *> -> LinkedHashMap<String, Any?>().also { copy ->
                value.forEach { (k, v) -> copy[k.toString()] = copyValue(v) }
            }
            is List<*> -> value.map { copyValue(it) }
            is Enum<*> -> value.name
            else -> value
        }
    }
}
