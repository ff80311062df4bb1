/*
 * Checks the chats list, reached through the bottom bar. The user's chatInfo map in Firestore
 * holds two chats, and the list must order them by lastMessageTimestamp, newest first, so Bob's
 * chat at 2000 s comes before Alice's at 1000 s. It must also filter the chats by name and open
 * the picked one with its stored messages.
 */
package com.telralio.chatai

import android.widget.SearchView
import org.junit.Assert.assertEquals
import org.junit.Test

/** Chats list: the user's chats newest first, search by name, open one with its messages. */
class ChatsListTest : JobTest() {
    @Test
    fun listsChatsNewestFirstSearchesAndOpensOne() {
        seedCharacter("a", "Alice", "Anime", 30)
        seedCharacter("b", "Bob", "Anime", 10)
        val uid = signIn()
        // Builds one chatInfo entry keyed by the character id, holding the name, last text and
        // last time that a list row reads.
        fun chat(id: String, name: String, last: String, seconds: Long) =
            id to mapOf("aiCharacterId" to id, "chatName" to name, "lastMessageText" to last, "lastMessageTimestamp" to time(seconds))
        firestore.collection("Users").document(uid).update(mapOf("chatInfo" to mapOf(chat("a", "Alice", "See you", 1_000), chat("b", "Bob", "Bye", 2_000))))
        val messages = firestore.collection("Users").document(uid).collection("chats").document("a").collection("messages")
        // Only chat a gets stored messages; their createdDate values of 900 and 1000 set their
        // order in the chat.
        messages.document("1").set(mapOf("text" to "Hi Alice", "messageType" to "OUTPUT", "createdDate" to time(900)))
        messages.document("2").set(mapOf("text" to "See you", "messageType" to "INPUT", "createdDate" to time(1_000)))
        val activity = start()
        // Setting the selected item navigates as a tap would, and idle lets the navigation and the
        // list load run.
        activity.binding.bottomNavigation.selectedItemId = R.id.chatsListFragment
        idle()

        assertEquals(R.id.chatsListFragment, activity.destination)
        val rows = activity.rows(R.id.rvChats)
        assertEquals(listOf("Bob", "Alice"), (0..1).map { rows.row(it).text(R.id.tvName) })
        assertEquals("See you", rows.row(1).text(R.id.tvLastMessage))

        activity.click(R.id.ivSearch)
        activity.find<SearchView>(R.id.searchView).setQuery("ali", false)
        idle()
        // The query "ali" keeps only Alice.
        assertEquals(1, rows.laidOut().adapter!!.itemCount)
        rows.row(0).click()

        assertEquals(R.id.chatFragment, activity.destination)
        assertEquals("Alice", activity.text(R.id.tvAiCharacterName))
        val chat = activity.rows(R.id.rvChat)
        assertEquals(listOf("Hi Alice", "See you"), (0..1).map { chat.row(it).text(R.id.tvMessage) })
    }
}
