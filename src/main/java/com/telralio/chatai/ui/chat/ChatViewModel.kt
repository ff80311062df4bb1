/*
 * Runs one chat with a single AI character: it resolves the character, listens to the user's
 * stored messages for it, checks and sends outgoing messages, and deletes the chat. Ongoing state
 * reaches the UI through StateFlows for loading, sending, messages and character. One-time
 * failures and outcomes travel as Event values through a buffered channel. Init has to resolve the
 * character before the listener starts, since an empty chat is shown as the character's greeting.
 * The listener is removed in onCleared.
 */
package com.telralio.chatai.ui.chat

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telralio.chatai.helpers.PreferenceManager
import com.telralio.chatai.model.AiCharacter
import com.telralio.chatai.model.Core
import com.telralio.chatai.model.FirebaseFunctions
import com.telralio.chatai.model.chat.ChatMessage
import com.telralio.chatai.model.firebaseDataModels.FmChatMessage
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.functions.FirebaseFunctionsException
import java.time.ZonedDateTime
import kotlin.random.Random
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A non-null privateAiCharacter is used instead of the cache lookup, and it also sets the flag
 * passed to FirebaseFunctions.sendMessage.
 */
class ChatViewModel(
    private val aiCharacterId: String,
    private val privateAiCharacter: AiCharacter?,
) : ViewModel() {

    /**
     * One-shot outcomes sent through eventChannel. MessageSendingError carries the id that
     * sendMessage returned, so the UI can match the failure to the message it already shows.
     */
    sealed class Event {
        object MessageSizeLimitError: Event()
        object MessageIsEmptyError: Event()
        object LowBalanceError: Event()
        data class MessageSendingError(val localizedMessage: String?, val localMessageId: Int): Event()
        object AiCharacterNotFoundError: Event()
        object UserIdNotFoundError: Event()
        data class MessageFoundTagsError(val aiTag: String, val humanTag: String): Event()
        object ChatDeletionError: Event()
        object ChatDeletionSuccess: Event()
    }

    /**
     * Set on every sendMessage call, including calls later rejected by validation.
     */
    var alreadySendSomeMessage = false

    /**
     * Checked against the untrimmed text, so surrounding whitespace counts toward the limit.
     */
    val maxCharactersForOutputMessage = 300

    private val _isLoading = MutableStateFlow(false)
    private val _isSendingMessage = MutableStateFlow(false)

    /**
     * Null means no snapshot has arrived yet, which is distinct from an empty list.
     */
    private val _messages = MutableStateFlow<List<ChatMessage>?>(null)

    private val _aiCharacter = MutableStateFlow<AiCharacter?>(null)

    private var messageListener: ListenerRegistration? = null

    /**
     * With a buffered channel, sends from launched coroutines rarely suspend. Because the flow
     * comes from receiveAsFlow, each event reaches only one collector.
     */
    internal val eventChannel = Channel<Event>(Channel.BUFFERED)
    var eventsFlow = eventChannel.receiveAsFlow()

    val isLoading: StateFlow<Boolean> get() = _isLoading
    val isSendingMessage: StateFlow<Boolean> get() = _isSendingMessage

    val messages: StateFlow<List<ChatMessage>?> get() = _messages

    val aiCharacter: StateFlow<AiCharacter?> get() = _aiCharacter

    /**
     * The constructor argument wins, then the cached list. If both fail, the listener is never set
     * up and the UI gets AiCharacterNotFoundError.
     */
    init {
        _aiCharacter.value = privateAiCharacter
        if (_aiCharacter.value == null)
            _aiCharacter.value = FirebaseFunctions.aiCharactersCache.firstOrNull { it.id == aiCharacterId }
        if (_aiCharacter.value == null) {
            Log.e(javaClass.name, "[init] AI characters list is null. Cannot init chat. Required character ID: $aiCharacterId")
            viewModelScope.launch {
                eventChannel.send(Event.AiCharacterNotFoundError)
            }
        } else setupMessageListener()
    }

    /**
     * Subscribes to Users/{uid}/chats/{aiCharacterId}/messages. The early return on an existing
     * registration stops a second listener being added.
     */
    private fun setupMessageListener() {
        val uid = Core.currentUser.value?.id
        if (messageListener != null) return

        if (uid == null) {
            Log.e(javaClass.name, "[setupMessageListener] user UID is null. Cannot subscribe for messages. Required character ID: $aiCharacterId")
            viewModelScope.launch {
                eventChannel.send(Event.UserIdNotFoundError)
            }
            return
        }
        // Cleared on the first snapshot or error, so the flag covers only the initial load.
        _isLoading.value = true
        messageListener = FirebaseFirestore.getInstance().collection("Users")
            .document(uid)
            .collection("chats")
            .document(aiCharacterId)
            .collection("messages")
            .addSnapshotListener { querySnapshot, e ->
                _isLoading.value = false
                // On error the previous list is kept unchanged, and a null list stays null.
                if (e != null) {
                    Log.w(javaClass.name, "[messageListener] Cannot get messages. ${e.localizedMessage}")
                    if (_messages.value == null) {
                        Log.w(javaClass.name, "[messageListener] Received error in listener, message list is null")
                    }
                    return@addSnapshotListener
                }
                // An empty chat shows a local greeting as an INPUT message stamped with the
                // current time. This greeting is never stored in Firestore.
                if (querySnapshot == null || querySnapshot.documents.isEmpty()) {
                    aiCharacter.value?.let { aiCharacter ->
                        _messages.value = listOf(ChatMessage(aiCharacter.greeting, ChatMessage.MessageType.INPUT, ZonedDateTime.now()))
                    }
                } else {
                    // Order follows the snapshot's document order, because the query sets no
                    // ordering.
                    val messages = querySnapshot.documents.docSnapshotsToMessages()
                    _messages.value = messages
                }
            }
    }

    override fun onCleared() {
        messageListener?.remove()
    }

    /**
     * Returns a local id when the send is started, or null when validation rejects it. The checks
     * run in order (balance, length, blank, tags), and only the first failing check emits an
     * event.
     */
    fun sendMessage(message: String): Int? {
        alreadySendSomeMessage = true

        // 1. Check balance
        val currentUser = Core.currentUser.value
        val currentBalance = currentUser?.availableMessages
        // A null balance, from no user or no value, passes this check. Only zero or negative
        // blocks the send.
        if (currentBalance != null && currentBalance <= 0) {
            // insufficient
            viewModelScope.launch { eventChannel.send(Event.LowBalanceError) }
            Log.e(javaClass.name, "[sendMessage] Balance is not enough to send messages. AvailableMessages: $currentBalance")
            return null
        }

        // 2. Length limit
        if (message.length > maxCharactersForOutputMessage) {
            viewModelScope.launch {
                eventChannel.send(Event.MessageSizeLimitError)
            }
            Log.e(javaClass.name, "[sendMessage] Message too long. Message length: ${message.length}")
            return null
        }

        // 3. Not empty after trim
        if (message.trim().isEmpty()) {
            viewModelScope.launch {
                eventChannel.send(Event.MessageIsEmptyError)
            }
            Log.e(javaClass.name, "[sendMessage] Message is empty after trim.")
            return null
        }

        // 4. Tags check (case-insensitive)
        aiCharacter.value?.let { ai ->
            if (message.contains(ai.aiTag, true) ||
                message.contains(ai.humanTag, true)
            ) {
                viewModelScope.launch {
                    eventChannel.send(Event.MessageFoundTagsError(ai.aiTag, ai.humanTag))
                }
                Log.e(javaClass.name, "[sendMessage] Found tag in message.")
                return  null
            }
        }

        // The id is returned at once, before the network call finishes, and is echoed only in a
        // failure event.
        val localMessageId = Random.nextInt()
        viewModelScope.launch {
            _isSendingMessage.value = true
            // The third argument is true when the character came from the shared cache rather than
            // from the constructor.
            val error = FirebaseFunctions.sendMessage(message, aiCharacterId, privateAiCharacter == null)
            _isSendingMessage.value = false
            if (error != null) {
                // error
                Log.e(
                    javaClass.name,
                    "[sendMessage] Message not sent for character id: $aiCharacterId. Error: ${error.localizedMessage}"
                )
                // INTERNAL errors send a null message, so the UI shows its own text instead of the
                // server's.
                if (error is FirebaseFunctionsException && error.code == FirebaseFunctionsException.Code.INTERNAL) {
                    viewModelScope.launch {
                        eventChannel.send(Event.MessageSendingError(null, localMessageId))
                    }
                } else {
                    viewModelScope.launch {
                        eventChannel.send(Event.MessageSendingError(error.localizedMessage, localMessageId))
                    }
                }

            } else {
                // success
                Log.d(
                    javaClass.name,
                    "[sendMessage] Message successfully sent. Character id: $aiCharacterId"
                )
                // The local count rises only after a confirmed send.
                PreferenceManager.incrementMessageCount()
            }
        }
        return localMessageId
    }

    fun deleteChat() {
        // This shares the loading flag with the listener's first load, so a delete requested while
        // messages are still loading is ignored.
        if (isLoading.value) return
        _isLoading.value = true
        viewModelScope.launch {
            val error = FirebaseFunctions.deleteChat(aiCharacterId)
            _isLoading.value = false
            if (error == null) {
                eventChannel.send(Event.ChatDeletionSuccess)
            } else {
                eventChannel.send(Event.ChatDeletionError)
            }
        }
    }

    /**
     * Each document is converted on its own. A null or failing document is logged and skipped, so
     * one bad record does not drop the rest of the list.
     */
    private fun List<DocumentSnapshot>.docSnapshotsToMessages(): List<ChatMessage> {
        val messages = mutableListOf<ChatMessage>()
        for (doc in this) {
            var chatMessage: ChatMessage? = null
            try {
                val fbMessage = doc.toObject(FmChatMessage::class.java)

                if (fbMessage == null) {
                    Log.e(this@ChatViewModel.javaClass.name, "[getCharacters] Got null while deserializing Ai Character. Document id: ${doc.id}\"")
                } else {
                    chatMessage = fbMessage.toChatMessage()
                }
            } catch (e: Exception) {
                Log.e(
                    this@ChatViewModel.javaClass.name,
                    "[getCharacters] Error while deserializing Ai Character. Document id: ${doc.id}",
                    e,
                )
            }
            chatMessage?.let { messages.add(it) }
        }
        return messages
    }

}
