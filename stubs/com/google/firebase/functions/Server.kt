// Part of the Cloud Functions stand-in: the server's side of the app's callable functions, run in this
// process for the signed-in user of the Auth stand-in, against the Firestore stand-in.
// No language model runs here: the reply to a chat message is a plain one made from the message and the
// character, not a generated one.
package com.google.firebase.functions

import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctionsException.Code

internal object Server {

    /** The speaker labels a character's conversation is written with; the app refuses a message holding one. */
    const val HUMAN_TAG = "Human:"
    const val AI_TAG = "AI:"

    private val firestore get() = FirebaseFirestore.getInstance()

    fun call(name: String, data: Any?): Any? {
        val uid = FirebaseAuth.getInstance().currentUser?.uid
            ?: throw FirebaseFunctionsException("The user is not signed in.", Code.UNAUTHENTICATED)
        val args = data as? Map<*, *> ?: emptyMap<String, Any?>()
        return when (name) {
            "sendMessage" -> sendMessage(uid, args)
            "deleteChat" -> deleteChat(uid, args)
            "deleteAccount" -> deleteAccount(uid)
            "setUsername" -> setUsername(uid, args)
            "addAiCharacter" -> addAiCharacter(uid, args)
            "editAiCharacter" -> editAiCharacter(uid, args)
            else -> throw FirebaseFunctionsException("No function named $name.", Code.NOT_FOUND)
        }
    }

    private fun sendMessage(uid: String, args: Map<*, *>): Any? {
        val message = string(args, "message")
        val aiCharacterId = string(args, "aiCharacterId")
        val isPublic = args["isPublic"] as? Boolean
            ?: throw FirebaseFunctionsException("isPublic is required.", Code.INVALID_ARGUMENT)
        val userPath = "Users/$uid"
        val user = firestore.read(userPath) ?: throw FirebaseFunctionsException("No such user.", Code.NOT_FOUND)
        val balance = (user["availableMessages"] as? Number)?.toInt() ?: 0
        if (balance <= 0) throw FirebaseFunctionsException("No messages left. Top up to keep chatting.", Code.FAILED_PRECONDITION)
        val characterPath = (if (isPublic) "AiCharacters/" else "AiCharactersPrivate/") + aiCharacterId
        val character = firestore.read(characterPath)
            ?: throw FirebaseFunctionsException("No such character.", Code.NOT_FOUND)
        val characterName = character["name"] as? String ?: ""

        val messages = firestore.collection("Users").document(uid).collection("chats").document(aiCharacterId).collection("messages")
        val now = Timestamp.now()
        val reply = "$characterName here. You said: \"$message\""
        val writes = mutableListOf<Pair<String, Map<String, Any?>?>>()
        if (firestore.list(messages.path, emptyList()).isEmpty()) {
            writes += messages.document().path to messageFields(character["greeting"] as? String ?: "", "INPUT", now)
        }
        writes += messages.document().path to messageFields(message, "OUTPUT", now)
        writes += messages.document().path to messageFields(reply, "INPUT", now)

        val chatInfo = LinkedHashMap<String, Any?>((user["chatInfo"] as? Map<String, Any?>) ?: emptyMap())
        chatInfo[aiCharacterId] = mapOf(
            "aiCharacterId" to aiCharacterId,
            "chatName" to characterName,
            "lastMessageText" to reply,
            "lastMessageTimestamp" to now
        )
        writes += userPath to user + mapOf("availableMessages" to balance - 1, "chatInfo" to chatInfo)
        val sent = (character["totalMessageSent"] as? Number)?.toInt() ?: 0
        writes += characterPath to character + ("totalMessageSent" to sent + 1)
        firestore.commit(writes)
        return null
    }

    private fun messageFields(text: String, messageType: String, createdDate: Timestamp) =
        mapOf("text" to text, "messageType" to messageType, "createdDate" to createdDate)

    private fun deleteChat(uid: String, args: Map<*, *>): Any? {
        val chatId = string(args, "chatId")
        val writes = mutableListOf<Pair<String, Map<String, Any?>?>>()
        firestore.pathsUnder("Users/$uid/chats/$chatId").forEach { writes += it to null }
        firestore.read("Users/$uid")?.let { user ->
            val chatInfo = user["chatInfo"] as? Map<String, Any?>
            if (chatInfo != null && chatId in chatInfo) writes += "Users/$uid" to user + ("chatInfo" to chatInfo - chatId)
        }
        firestore.commit(writes)
        return null
    }

    private fun deleteAccount(uid: String): Any? {
        if (firestore.read("Users/$uid") == null) throw FirebaseFunctionsException("No such user.", Code.NOT_FOUND)
        val characters = firestore.list("AiCharactersPrivate", listOf("creatorEid" to uid))
        firestore.commit(
            (firestore.pathsUnder("Users/$uid") + characters.map { "AiCharactersPrivate/${it.id}" }).map { it to null }
        )
        // The Auth stand-in keeps no accounts beyond the session, which the app ends by signing out.
        return null
    }

    private fun setUsername(uid: String, args: Map<*, *>): Any? {
        val username = string(args, "username").trim()
        val user = firestore.read("Users/$uid") ?: throw FirebaseFunctionsException("No such user.", Code.NOT_FOUND)
        val taken = firestore.list("Users", emptyList()).any {
            it.id != uid && (it.get("username") as? String).equals(username, ignoreCase = true)
        }
        if (taken) throw FirebaseFunctionsException("The username $username is already taken.", Code.ALREADY_EXISTS)
        firestore.commit(listOf("Users/$uid" to user + ("username" to username)))
        return null
    }

    private fun addAiCharacter(uid: String, args: Map<*, *>): Any? {
        val categories = (args["categories"] as? List<*>)?.map { it.toString() }
            ?: throw FirebaseFunctionsException("categories is required.", Code.INVALID_ARGUMENT)
        val now = Timestamp.now()
        val document = firestore.collection("AiCharactersPrivate").document()
        document.set(
            mapOf(
                "name" to string(args, "name"),
                "greeting" to string(args, "greeting"),
                "shortDescription" to string(args, "shortDescription"),
                "chatType" to string(args, "chatType"),
                "publishState" to string(args, "publishState"),
                "categories" to categories,
                "creatorEid" to uid,
                "creatorUsername" to firestore.read("Users/$uid")?.get("username"),
                "humanTag" to HUMAN_TAG,
                "aiTag" to AI_TAG,
                "totalMessageSent" to 0,
                "createdDate" to now,
                "updatedDate" to now
            )
        )
        return mapOf("docId" to document.id)
    }

    private fun editAiCharacter(uid: String, args: Map<*, *>): Any? {
        val characterId = string(args, "characterId")
        val categories = (args["categories"] as? List<*>)?.map { it.toString() }
            ?: throw FirebaseFunctionsException("categories is required.", Code.INVALID_ARGUMENT)
        val path = "AiCharactersPrivate/$characterId"
        val character = firestore.read(path) ?: throw FirebaseFunctionsException("No such character.", Code.NOT_FOUND)
        if (character["creatorEid"] != uid) throw FirebaseFunctionsException("This character belongs to another user.", Code.PERMISSION_DENIED)
        firestore.commit(
            listOf(path to character + mapOf(
                "greeting" to string(args, "greeting"),
                "shortDescription" to string(args, "shortDescription"),
                "publishState" to string(args, "publishState"),
                "categories" to categories,
                "updatedDate" to Timestamp.now()
            ))
        )
        return null
    }

    private fun string(args: Map<*, *>, key: String): String =
        (args[key] as? String)?.takeIf { it.isNotBlank() }
            ?: throw FirebaseFunctionsException("$key is required.", Code.INVALID_ARGUMENT)
}
