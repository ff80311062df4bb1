/*
 * Signs a fresh user in, writes chat summaries straight into that user's chatInfo map, and reads
 * the chat names that ChatsListViewModel exposes in filteredChatsList after the main looper has
 * run. seedChats replaces the whole map each time, so calling it with no chats clears them all.
 */
package com.telralio.chatai.ui.chatsList

import android.os.Looper
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.telralio.chatai.model.signedInAfreshAs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chats list: newest first, the name search in the user's own order, and no chats. */
@RunWith(RobolectricTestRunner::class)
class ChatsListViewModelTest {

    private lateinit var uid: String

    @Before
    fun signIn() {
        uid = signedInAfreshAs("chats@example.com")
    }

    /** Signed out again, so that the next test class starts signed out. */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun seedChats(vararg chats: Pair<String, Long>) {
        // Each chat's name also serves as its character id, and its seconds value becomes the
        // last-message timestamp that sets the order.
        FirebaseFirestore.getInstance().collection("Users").document(uid).update(mapOf("chatInfo" to chats.associate { (name, seconds) ->
            name to mapOf("aiCharacterId" to name, "chatName" to name, "lastMessageText" to "hi", "lastMessageTimestamp" to Timestamp(seconds, 0))
        }))
    }

    private fun names(vm: ChatsListViewModel): List<String>? {
        // Idling lets work posted to the main thread finish, so the value reflects the latest
        // data.
        shadowOf(Looper.getMainLooper()).idle()
        return vm.filteredChatsList.value?.map { it.chatName }
    }

    @Test
    fun newestFirstThenSearchKeepsTheUsersOrder() {
        seedChats("Anna" to 100, "Bob" to 300, "Hannah" to 200)
        val vm = ChatsListViewModel()
        // Timestamps 300, 200 and 100 give Bob, Hannah and Anna, newest first.
        assertEquals(listOf("Bob", "Hannah", "Anna"), names(vm))
        vm.searchQuery.value = "aN"
        // "aN" matches Anna and Hannah, ignoring case, and the matches come back in the order of
        // the user's chat entries (Anna before Hannah) rather than newest first.
        assertEquals(listOf("Anna", "Hannah"), names(vm))
    }

    @Test
    fun noChatsGivesNull() {
        seedChats("Anna" to 100)
        val vm = ChatsListViewModel()
        assertEquals(listOf("Anna"), names(vm))
        // An empty map removes every chat, and the list becomes null rather than an empty list.
        seedChats()
        assertNull(names(vm))
    }
}
