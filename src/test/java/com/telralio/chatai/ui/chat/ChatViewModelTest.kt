/*
 * Signs a fresh user in before each test, builds a ChatViewModel for character c1, and feeds
 * sendMessage inputs it must refuse. refusal checks that no id is returned, runs the work posted
 * to the main looper, and waits up to five seconds for the first event. The checks run in order
 * (balance, then length, then emptiness, then speaker tags), and the last assertion confirms that
 * no refused message was stored.
 */
package com.telralio.chatai.ui.chat

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.telralio.chatai.model.signedInAfreshAs
import com.telralio.chatai.model.testCharacter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** sendMessage's refusals: each returns no id and sends its event, and nothing is sent. */
@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {

    private lateinit var uid: String

    @Before
    fun signIn() {
        uid = signedInAfreshAs("chat@example.com")
    }

    /** Signed out again, so that the next test class starts signed out. */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val vm by lazy { ChatViewModel("c1", testCharacter("c1")) }

    private fun refusal(message: String): ChatViewModel.Event {
        assertNull(vm.sendMessage(message))
        // Idling the main looper runs whatever the view model posted there, so the event is
        // already sent when first() waits for it.
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(5000) { vm.eventsFlow.first() } }
    }

    @Test
    fun zeroBalanceIsCheckedFirst() {
        FirebaseFirestore.getInstance().collection("Users").document(uid).update(mapOf("availableMessages" to 0))
        // A 301-character message would break the length rule, yet the low-balance error comes
        // first, so the balance is checked before the text.
        assertEquals(ChatViewModel.Event.LowBalanceError, refusal("x".repeat(301)))
    }

    @Test
    fun messageRules() {
        assertEquals(ChatViewModel.Event.MessageSizeLimitError, refusal("x".repeat(301)))
        // Only spaces and a newline count as an empty message.
        assertEquals(ChatViewModel.Event.MessageIsEmptyError, refusal(" \n "))
        // The error carries the character's AI tag and human tag, in that order; a lower-case
        // "ai:" at the end of a 300-character message is caught as well.
        val tags = ChatViewModel.Event.MessageFoundTagsError("AI:", "Human:")
        // 300 characters pass the length check and reach the tag check
        assertEquals(tags, refusal("x".repeat(297) + "ai:"))
        // Tags are found ignoring case and anywhere in the text, as "HUMAN:" in the middle of a
        // sentence shows.
        assertEquals(tags, refusal("I said HUMAN: hello"))
        // Chat c1 has no stored messages, so none of the refused messages was written.
        assertTrue(FirebaseFirestore.getInstance().collection("Users").document(uid)
            .collection("chats").document("c1").collection("messages").get().result.isEmpty)
    }
}
