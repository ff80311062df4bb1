/*
 * Builds one FmAiCharacter as stored and checks its conversion to the app's AiCharacter. stored
 * fixes every field except chatType, so each test changes only chatType or one required field and
 * compares the result with an expected AiCharacter.
 */
package com.telralio.chatai.model.firebaseDataModels

import com.google.firebase.Timestamp
import com.telralio.chatai.model.AiCharacter
import com.telralio.chatai.model.PublishState
import com.telralio.chatai.model.chat.ChatType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** FmAiCharacter.toAiCharacter: the stored fields, the chatType fallback, and a missing required field. */
class FmAiCharacterTest {

    /**
     * The arguments follow the constructor's order; the document id is not among them and is
     * passed to toAiCharacter instead.
     */
    private fun stored(chatType: ChatType?) = FmAiCharacter(
        "Anna", "Hi", "About", "Human:", "AI:", listOf("Anime"), 7, chatType, "uid1", "maker",
        PublishState.Published, "Two", "Three", Timestamp(100, 1), Timestamp(200, 2), "reason"
    )

    @Test
    fun carriesEveryField() {
        // The expected character repeats the stored values, with the id given to toAiCharacter and
        // the categories as a mutable list.
        assertEquals(
            AiCharacter("id1", "Anna", "Hi", "About", "Human:", "AI:", mutableListOf("Anime"), 7, ChatType.GameChat,
                "Two", "Three", "uid1", "maker", PublishState.Published, Timestamp(100, 1), Timestamp(200, 2), "reason"),
            stored(ChatType.GameChat).toAiCharacter("id1")
        )
    }

    @Test
    fun missingChatTypeFallsBackToCharacterChat() {
        assertEquals(ChatType.CharacterChat, stored(null).toAiCharacter("id1").chatType)
    }

    @Test
    fun missingRequiredFieldThrows() {
        // A null totalMessageSent makes the conversion throw NullPointerException instead of
        // producing a character with some default count.
        assertThrows(NullPointerException::class.java) { stored(null).apply { totalMessageSent = null }.toAiCharacter("id1") }
    }
}
