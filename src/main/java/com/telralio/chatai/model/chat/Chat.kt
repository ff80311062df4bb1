/*
 * Chat record mapped by Firestore. chatId and messages are excluded from serialization, so only
 * the character id, chat name and last-message fields are stored.
 */
package com.telralio.chatai.model.chat

import com.google.firebase.firestore.Exclude
import java.time.ZonedDateTime

class Chat {

    @field:Exclude
    @get:Exclude
    @set:Exclude // Properties to @Exclude

    var chatId: String? = null

    var aiCharacterId: String? = null

    var chatName: String? = null

    var lastMessageText: String? = null

    var lastMessageTimestamp: ZonedDateTime? = null

    @field:Exclude
    @get:Exclude
    @set:Exclude
    var messages: List<ChatMessage>? = null

}
