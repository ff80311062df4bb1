/*
 * Checks how a stored chat message becomes a ChatMessage. stored builds an FmChatMessage with all
 * three fields set by default, so each case can null exactly one of them.
 */
package com.telralio.chatai.model.firebaseDataModels

import com.google.firebase.Timestamp
import com.telralio.chatai.model.chat.ChatMessage
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** FmChatMessage.toChatMessage: a full message, and null for each missing field. */
class FmChatMessageTest {

    private fun stored(text: String? = "Hi", type: ChatMessage.MessageType? = ChatMessage.MessageType.OUTPUT, date: Timestamp? = Timestamp(1_700_000_000, 5)) =
        FmChatMessage().apply { this.text = text; messageType = type; createdDate = date }

    @Test
    fun convertsWithNanosecondsInTheDeviceZone() {
        val message = stored().toChatMessage()!!
        assertEquals("Hi", message.text)
        assertEquals(ChatMessage.MessageType.OUTPUT, message.messageType)
        // The Timestamp's 5 nanoseconds must be carried over and the result placed in the JVM's
        // default zone, so the dates compare exactly, to the nanosecond.
        assertEquals(ZonedDateTime.ofInstant(Instant.ofEpochSecond(1_700_000_000, 5), ZoneId.systemDefault()), message.createdDate)
    }

    @Test
    fun anyMissingFieldGivesNull() {
        // Each call nulls a different field, and any one missing field is enough for toChatMessage
        // to return null rather than a partial message.
        assertNull(stored(text = null).toChatMessage())
        assertNull(stored(type = null).toChatMessage())
        assertNull(stored(date = null).toChatMessage())
    }
}
