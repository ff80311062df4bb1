/*
 * Covers the chat screen through MainActivity. It checks opening Alice from discovery, the
 * greeting as the first message, a send with its typed-out reply, the balance drop and the top-up
 * dialog, copying a reply from its context menu, deleting the chat from the options popup, and the
 * low-balance path to payment. Each test seeds Alice, signs in and starts the activity, then
 * checks the user's Firestore document alongside the views. Before sending, the send test swaps in
 * its own LinearSmoothScroller so it can record the thread on which the scroll to the newest
 * message starts.
 */
package com.telralio.chatai

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.ListView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.android.internal.view.menu.ContextMenuBuilder
import com.google.firebase.auth.FirebaseAuth
import com.telralio.chatai.ui.chat.ChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** Chat: open from discovery, the greeting, send with the typing reply and the scroll, the balance, added messages, copy, delete the chat, leave. */
class ChatTest : JobTest() {
    /**
     * Clicks the first character in the inner list of the first category row; with only Alice
     * seeded, that character is her.
     */
    private fun MainActivity.openAliceFromDiscovery() {
        rows(R.id.rvCategories).row(0).findViewById<RecyclerView>(R.id.rvCharacters).row(0).click()
        assertEquals(R.id.chatFragment, destination)
    }

    /**
     * Walks a view and all its descendants depth-first, parent before children. It finds the
     * popup's ListView, which lives in its own window rather than in the activity's views.
     */
    private fun View.allViews(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.allViews() } ?: emptySequence())

    @Test
    fun sendsMessageGetsReplyCopiesAndDeletesChat() {
        seedCharacter("a", "Alice", "Anime", 30)
        val uid = signIn()
        val activity = start()
        activity.openAliceFromDiscovery()
        // The bottom bar is hidden while a chat is open.
        assertEquals(View.GONE, activity.binding.bottomNavigation.visibility)
        assertEquals("Alice", activity.text(R.id.tvAiCharacterName))
        assertEquals("Hello, I am Alice.", activity.rows(R.id.rvChat).row(0).text(R.id.tvMessage))

        // The scroll to the newest message runs on the main thread, where views may be touched.
        val fragment = activity.screen as ChatFragment
        // Stays null until the scroller first gets a target. Only the first thread is kept, so
        // later scrolls cannot overwrite it.
        var scrollThread: Thread? = null
        fragment.linearSmoothScroller = object : LinearSmoothScroller(activity) {
            override fun setTargetPosition(targetPosition: Int) {
                scrollThread = scrollThread ?: Thread.currentThread()
                super.setTargetPosition(targetPosition)
            }
        }
        activity.find<EditText>(R.id.etMessage).setText("How are you?")
        activity.click(R.id.ibSendMessage)
        // await idles the main looper between checks, so a scroll posted back to the main thread
        // still gets to run.
        await("the scroll") { scrollThread != null }
        assertEquals(Looper.getMainLooper().thread, scrollThread)
        val reply = "Alice here. You said: \"How are you?\""
        val chat = activity.rows(R.id.rvChat)
        // Three rows: the greeting, the sent text and the reply row, which exists before its text
        // is fully typed out.
        assertEquals(3, chat.adapter!!.itemCount)
        assertEquals("How are you?", chat.row(1).text(R.id.tvMessage))
        // Right after the send the reply row does not yet hold the full text, which shows the
        // reply is typed out over time.
        assertNotEquals(reply, chat.row(2).text(R.id.tvMessage))
        // The typing effect's delays run on the coroutines' clock, which is the real one.
        await("the typed reply") { chat.row(2).text(R.id.tvMessage) == reply }
        // Each send spends one message, so a starting balance of 10 reads 9 here.
        assertEquals(FirebaseAuth.STARTING_AVAILABLE_MESSAGES - 1, user(uid)["availableMessages"])

        // Raising the stored balance from 9 to 14 gives the top-up dialog 14 − 9 = 5 received
        // messages to report.
        firestore.collection("Users").document(uid).update(mapOf("availableMessages" to 14))
        idle()
        assertEquals("You receive 5 messages.", dialogMessage())

        // The bubble's context menu, built as a long press builds it.
        val menu = ContextMenuBuilder(activity)
        // createContextMenu fills the menu from the bubble's registered listener without the menu
        // having to be shown on screen.
        chat.row(2).findViewById<View>(R.id.bubble).createContextMenu(menu)
        assertEquals("Copy", menu.getItem(0).title)
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        assertEquals(reply, activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)

        // The options menu is androidx's PopupMenu (ShadowPopupMenu sees only the framework's): its list is in the newest window.
        activity.click(R.id.ivChatOptions)
        // windowViews.last() is the root of the newest window; its first ListView holds the
        // popup's items.
        val popup = WindowManagerGlobal.getInstance().windowViews.last().allViews().filterIsInstance<ListView>().first()
        assertEquals(activity.getString(R.string.chat_delete_option), popup.adapter.getItem(0).toString())
        // A click at position 0 with a null view picks the delete option.
        popup.performItemClick(null, 0, 0)
        idle()
        assertEquals(activity.getString(R.string.chat_deletion_success), dialogMessage())
        // Deleting empties the user's chatInfo map and leaves a single row in the chat list.
        assertEquals(emptyMap<String, Any?>(), user(uid)["chatInfo"])
        assertEquals(1, chat.laidOut().adapter!!.itemCount)

        // Once the screen is left, its view model no longer follows the chat's messages.
        activity.click(R.id.ibBack)
        // Writes a new message into chats/a/messages after the screen is left; the view model's
        // list must still hold only the greeting.
        firestore.collection("Users").document(uid).collection("chats").document("a").collection("messages").document("m")
            .set(mapOf("text" to "Later", "messageType" to "INPUT", "createdDate" to time(3_000)))
        assertEquals(listOf("Hello, I am Alice."), fragment.viewModel.messages.value!!.map { it.text })
    }

    @Test
    fun zeroBalanceShowsLowBalanceDialogWhoseTopUpOpensPayment() {
        seedCharacter("a", "Alice", "Anime", 30)
        val uid = signIn()
        // With a balance of 0 before start, sending opens the low-balance dialog instead of
        // sending.
        firestore.collection("Users").document(uid).update(mapOf("availableMessages" to 0))
        val activity = start()
        activity.openAliceFromDiscovery()

        activity.find<EditText>(R.id.etMessage).setText("Hi")
        activity.click(R.id.ibSendMessage)
        // The dialog is a child of the chat fragment, found by its tag.
        val lowBalance = activity.screen.childFragmentManager.findFragmentByTag("LowBalanceDialog") as DialogFragment
        assertEquals(true, lowBalance.dialog?.isShowing)
        lowBalance.requireView().click(R.id.btnTopUp)

        assertEquals(R.id.paymentFragment, activity.destination)
        // Opening payment from the dialog leaves the balance at 0.
        assertEquals(0, user(uid)["availableMessages"])
    }
}
