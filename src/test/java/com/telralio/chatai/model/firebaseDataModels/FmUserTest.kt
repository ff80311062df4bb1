/*
 * Checks FmUser.toUser on a user document as stored, including its chatInfo map of per-chat
 * summaries. chatInfo builds one complete entry whose name or timestamp can be nulled, to show
 * that a bad entry is skipped without losing the whole user.
 */
package com.telralio.chatai.model.firebaseDataModels

import com.google.firebase.Timestamp
import java.time.Instant
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** FmUser.toUser: bad chat infos are dropped, the good ones kept; no id gives no user. */
@RunWith(RobolectricTestRunner::class)
class FmUserTest {

    private fun chatInfo(id: String, name: String? = "Chat $id", time: Timestamp? = Timestamp(100, 7)) = FmUser.FmChatInfo().apply {
        aiCharacterId = id; chatName = name; lastMessageText = "last $id"; lastMessageTimestamp = time
    }

    @Test
    fun dropsChatInfosWithMissingFields() {
        val user = FmUser().apply {
            id = "uid1"; availableMessages = 3; username = "me"
            chatInfo = mapOf("a" to chatInfo("a"), "b" to chatInfo("b", name = null), "c" to chatInfo("c", time = null), "d" to chatInfo("d"))
        }.toUser()!!
        // Only a and d remain, in the map's insertion order, so bad entries are filtered out one
        // by one.
        assertEquals(listOf("a", "d"), user.chatInfo!!.map { it.aiCharacterId })
        val kept = user.chatInfo!!.first()
        assertEquals(listOf("Chat a", "last a"), listOf(kept.chatName, kept.lastMessageText))
        // Timestamp(100, 7) becomes a date in the default zone, with its 7 nanoseconds kept.
        assertEquals(Instant.ofEpochSecond(100, 7).atZone(ZoneId.systemDefault()), kept.lastMessageDate)
        assertEquals(listOf<Any?>("uid1", 3, "me"), listOf(user.id, user.availableMessages, user.username))
    }

    @Test
    fun noIdGivesNoUser() {
        // Without an id, toUser returns null even though other fields are set.
        assertNull(FmUser().apply { availableMessages = 3 }.toUser())
    }
}
