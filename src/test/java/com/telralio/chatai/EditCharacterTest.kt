/*
 * Tests the edit-character screen, reached from My characters through a row's edit icon. openEdit
 * seeds one rejected private character owned by the signed-in user, so each test starts on its
 * edit form. The first test changes the greeting, category, visibility and avatar, then checks the
 * stored document and the uploaded image. The second test deletes the character after a
 * confirmation dialog.
 */
package com.telralio.chatai

import android.view.View
import android.widget.EditText
import androidx.core.graphics.ColorUtils
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Edit character: a rejected character's reason and chips; new greeting, category, public chip and avatar saved; delete. */
class EditCharacterTest : JobTest() {
    private fun openEdit(): MainActivity {
        val uid = signIn()
        // Setting creatorEid to the user's uid puts Rita in that user's list; publishState
        // Rejected with a rejectReason produces the rejection text.
        seedCharacter("r", "Rita", "Anime", 4, "creatorEid" to uid, "publishState" to "Rejected", "rejectReason" to "Too short",
            "updatedDate" to time(1_000), collection = "AiCharactersPrivate")
        val activity = start()
        activity.binding.bottomNavigation.selectedItemId = R.id.addedCharactersFragment
        idle()
        activity.rows(R.id.rvCharacters).row(0).click(R.id.iv_edit)
        assertEquals(R.id.editCharacterFragment, activity.destination)
        return activity
    }

    /**
     * Reads the stored document on each call, so the checks see the state after a save or a
     * delete.
     */
    private fun character() = firestore.collection("AiCharactersPrivate").document("r").get().result

    @Test
    fun savesGreetingCategoryPublicStateAndAvatar() {
        val activity = openEdit()
        assertTrue(activity.screen.requireView().texts().contains("The character was rejected for publishing. Reason: Too short"))
        // A rejected character opens with the Private chip checked.
        assertTrue(activity.find<Chip>(R.id.chipPrivate).isChecked)

        activity.find<EditText>(R.id.etGreeting).setText("Hi again.")
        // Picks the second dropdown item, which the saved categories show to be Advice.
        activity.pickCategory(1)
        activity.click(R.id.chipPublic)
        assertFalse(activity.find<Chip>(R.id.chipPrivate).isChecked)
        // Both chips' labels stay readable on their backgrounds, checked or not.
        for (chip in listOf(R.id.chipPrivate, R.id.chipPublic).map { activity.find<Chip>(it) })
            // 4.5 is the WCAG AA contrast ratio for normal text. getColorForState with
            // drawableState takes the background for the chip's current checked state.
            assertTrue(ColorUtils.calculateContrast(chip.currentTextColor, chip.chipBackgroundColor!!.getColorForState(chip.drawableState, 0)) > 4.5)
        activity.pickAvatar()
        activity.click(R.id.btnSave)
        // Saving finishes off the main thread, so the test waits for the alert instead of idling
        // once.
        awaitAlert("Character updated")

        // Choosing Public stores publishState InReview, not Published.
        assertEquals(listOf("Hi again.", "InReview", listOf("Advice")), listOf("greeting", "publishState", "categories").map { character().get(it) })
        assertTrue(storedAvatar("r").isNotEmpty())
    }

    @Test
    fun deletesCharacter() {
        val activity = openEdit()
        activity.click(R.id.btnDelete)
        assertEquals(activity.getString(R.string.edit_character_delete_confirmation), dialogMessage())
        clickDialog()
        // Deleting returns to My characters asynchronously, so the test awaits the destination.
        await("back on my characters") { activity.destination == R.id.addedCharactersFragment }

        assertFalse(character().exists())
        // With its only character gone, the empty-state block shows again.
        assertEquals(View.VISIBLE, activity.find<View>(R.id.layoutAddFirstCharacter).visibility)
    }
}
