/*
 * Drives Core's process-wide flows by signing accounts in and out and writing to the Users and
 * AiCharactersPrivate collections, while a collector on an Unconfined scope records what Core
 * emits. Core and the Firebase instances live for the whole process, so reset signs out and clears
 * persistence before each test and signOut runs after it, keeping accounts and documents from
 * carrying over. Each collector is cancelled in a finally block so that a failing write cannot
 * leave it running into the next test.
 */
package com.telralio.chatai.model

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Core.onMessagesAdded: only an increase of the same user's balance is reported, by how much; an account's listeners end when another signs in. */
@RunWith(RobolectricTestRunner::class)
class CoreTest {

    private val auth = FirebaseAuth.getInstance()
    private val users = FirebaseFirestore.getInstance().collection("Users")

    @Before
    fun reset() {
        auth.signOut()
        FirebaseFirestore.getInstance().clearPersistence()
        // Reading Core.currentUser here makes sure Core is set up while nobody is signed in,
        // before the test signs an account in.
        Core.currentUser.value
    }

    /** Signed out again, so that the next test class starts signed out. */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun reportsOnlyTheSameUsersIncrease() {
        val other = auth.signIn("other@example.com").uid
        // The other account gets 50 messages, so switching to it later would look like a rise from
        // 11 if accounts were not told apart.
        users.document(other).update(mapOf("availableMessages" to 50))
        auth.signOut()
        val uid = auth.signIn("me@example.com").uid

        val added = mutableListOf<Int>()
        // Unconfined starts the collector at once in this thread, so each emission caused by the
        // writes below is recorded before the assertion runs.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { Core.onMessagesAdded.collect { added.add(it) } }
        try {
            // Going to 13 is a rise from the starting balance, going to 11 is a drop, and the
            // username change leaves the balance untouched.
            users.document(uid).update(mapOf("availableMessages" to 13))
            users.document(uid).update(mapOf("availableMessages" to 11))
            users.document(uid).update(mapOf("username" to "me"))
            // switching to an account with more messages is no increase
            auth.signOut()
            auth.signIn("other@example.com")
        } finally {
            scope.cancel()
        }
        // Only one value is reported: the amount by which 13 exceeds a new account's starting
        // balance; the drop, the unrelated field change and the account switch add nothing.
        assertEquals(listOf(13 - FirebaseAuth.STARTING_AVAILABLE_MESSAGES), added)
    }

    @Test
    fun anotherAccountSigningInEndsThePreviousAccountsListeners() {
        val first = auth.signIn("me@example.com").uid
        // Signing the second account in without signing the first out is the switch under test.
        val second = auth.signIn("other@example.com").uid
        // This write to the first account after the switch must not reach Core.
        users.document(first).update(mapOf("availableMessages" to 42))
        val privateLists = mutableListOf<List<AiCharacter>?>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { Core.privateAiCharacters.collect { privateLists.add(it) } }
        try {
            // A private character created by the first account; it would show up in
            // privateAiCharacters if that account's listener were still alive.
            FirebaseFirestore.getInstance().collection("AiCharactersPrivate").document("mine").set(
                mapOf(
                    "name" to "Mine", "greeting" to "Hi", "shortDescription" to "Mine", "humanTag" to "Human:", "aiTag" to "AI:",
                    "categories" to listOf("Anime"), "totalMessageSent" to 0, "chatType" to "CharacterChat", "creatorEid" to first
                )
            )
        } finally {
            scope.cancel()
        }

        assertEquals(second, Core.currentUser.value?.id)
        // Every list emitted is empty, so the first account's private character never reached the
        // second user.
        assertEquals(setOf(emptyList<AiCharacter>()), privateLists.toSet())
    }
}
