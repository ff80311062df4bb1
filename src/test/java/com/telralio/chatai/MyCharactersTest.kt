/*
 * Checks My characters, reached from the bottom bar. It lists the signed-in user's documents from
 * AiCharactersPrivate, skipping those with another creatorEid, ordered by updatedDate newest
 * first, with a final row that opens add character. The test watches the list follow Firestore
 * changes while the screen stays open, then opens a chat, an edit form and the add screen from its
 * rows.
 */
package com.telralio.chatai

import android.view.View
import android.widget.EditText
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** My characters: the empty-state block, then the user's private characters newest first with their state card; chat, edit, add. */
class MyCharactersTest : JobTest() {
    @Test
    fun listsOwnCharactersAndOpensChatEditAndAdd() {
        val uid = signIn()
        // This character is owned by someone else, so the list starts empty and shows the
        // add-first block.
        seedCharacter("x", "Other", "Anime", 0, "creatorEid" to "someone else", collection = "AiCharactersPrivate")
        val activity = start()
        activity.binding.bottomNavigation.selectedItemId = R.id.addedCharactersFragment
        idle()
        assertEquals(R.id.addedCharactersFragment, activity.destination)
        assertEquals(View.VISIBLE, activity.find<View>(R.id.layoutAddFirstCharacter).visibility)

        // Olga at 1000 s and Nina at 2000 s: Nina is newer and comes first.
        seedCharacter("o", "Olga", "Anime", 3, "creatorEid" to uid, "publishState" to "Private", "updatedDate" to time(1_000), collection = "AiCharactersPrivate")
        seedCharacter("n", "Nina", "Anime", 7, "creatorEid" to uid, "publishState" to "Published", "updatedDate" to time(2_000), collection = "AiCharactersPrivate")
        // Without any restart, the list picks up the new documents while the looper idles.
        idle()
        assertEquals(View.GONE, activity.find<View>(R.id.layoutAddFirstCharacter).visibility)
        val rows = activity.rows(R.id.rvCharacters)
        // Three rows: Nina, Olga and the trailing add row.
        assertEquals(3, rows.adapter!!.itemCount)
        assertEquals(listOf("Nina", "Published"), listOf(rows.row(0).text(R.id.tvTitle), rows.row(0).text(R.id.tvPublishState)))
        assertEquals(listOf("Olga", "Private"), listOf(rows.row(1).text(R.id.tvTitle), rows.row(1).text(R.id.tvPublishState)))

        // A character without a known state shows no state card; once published, its row shows the card again.
        val olga = firestore.collection("AiCharactersPrivate").document("o")
        // A null publishState is not a known state, so Olga's row hides the card.
        olga.update(mapOf("publishState" to null))
        assertEquals(View.GONE, rows.laidOut().row(1).findViewById<View>(R.id.cardPublishState).visibility)
        olga.update(mapOf("publishState" to "Published"))
        // Once Olga is published, both rows show the card; calling laidOut each time rebinds the
        // changed row.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), (0..1).map { rows.laidOut().row(it).findViewById<View>(R.id.cardPublishState).visibility })

        rows.row(1).click()
        assertEquals(R.id.chatFragment, activity.destination)
        assertEquals("Olga", activity.text(R.id.tvAiCharacterName))
        assertEquals("Hello, I am Olga.", activity.rows(R.id.rvChat).row(0).text(R.id.tvMessage))
        // The chat was opened with the private character passed as the privateAiCharacter
        // argument.
        assertNotNull(activity.binding.navHostFragment.findNavController().currentBackStackEntry!!.arguments!!.getParcelable<android.os.Parcelable>("privateAiCharacter"))
        activity.click(R.id.ibBack)

        // Row 0 is Nina, and its edit icon opens a form filled with her greeting.
        activity.rows(R.id.rvCharacters).row(0).click(R.id.iv_edit)
        assertEquals(R.id.editCharacterFragment, activity.destination)
        assertEquals("Hello, I am Nina.", activity.find<EditText>(R.id.etGreeting).text.toString())
        activity.click(R.id.ibBack)

        // Row 2, after both characters, is the add row.
        activity.rows(R.id.rvCharacters).row(2).click()
        assertEquals(R.id.addCharacterFragment, activity.destination)
    }
}
