/*
 * Holds one chat message as Firestore stores it, and converts it into a ChatMessage with a zoned
 * date.
 */
package com.telralio.chatai.model.firebaseDataModels

import com.telralio.chatai.model.chat.ChatMessage
import com.google.firebase.Timestamp
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

class FmChatMessage {
    var text: String? = null
    var messageType: ChatMessage.MessageType? = null
    var createdDate: Timestamp? = null

    fun toChatMessage() : ChatMessage?{
        // If any field is missing, the method returns null instead of throwing.
        if (text==null || messageType == null || createdDate == null) {
            return null
        } else {
            // The seconds and nanoseconds rebuild the exact instant, which is then placed in the
            // device's default time zone.
            val instant = Instant.ofEpochSecond(createdDate!!.seconds, createdDate!!.nanoseconds.toLong())
            val zoneDateTime = ZonedDateTime.ofInstant(instant, ZoneOffset.systemDefault())
            return ChatMessage(text!!,messageType!!, zoneDateTime)
        }
    }
}
