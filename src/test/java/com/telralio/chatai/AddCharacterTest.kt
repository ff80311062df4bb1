/*
 * Walks through creating a character from the added-characters tab: opening the form, switching
 * tabs, filling fields, being refused without an avatar and publishing with one. After publishing
 * it checks the Firestore document in AiCharactersPrivate, the username on the user's own record,
 * the stored avatar bytes, and the new row in the list with its avatar loaded.
 */
package com.telralio.chatai

import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.widget.ImageView
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Add character: the character and game tabs; the form with username, avatar (pick + crop) and category; the avatar is required; publish saves it InReview with the avatar upload. */
class AddCharacterTest : JobTest() {
    @Test
    fun publishesCharacterWithUsernameAndAvatar() {
        val uid = signIn()
        val activity = start()
        activity.binding.bottomNavigation.selectedItemId = R.id.addedCharactersFragment
        idle()
        activity.click(R.id.floatBtnAddCharacter)
        assertEquals(R.id.addCharacterFragment, activity.destination)
        assertEquals(activity.getString(R.string.add_character_title), activity.text(R.id.tvPageTitle))
        val tabs = activity.find<TabLayout>(R.id.tabCharacterType)
        // Switching to the second tab changes the title and hides the category field; the test
        // then returns to the first tab, whose category is needed below.
        tabs.getTabAt(1)!!.view.performClick()
        idle()
        assertEquals(activity.getString(R.string.add_character_game_title), activity.text(R.id.tvPageTitle))
        assertEquals(View.GONE, activity.find<View>(R.id.lCategory).visibility)
        tabs.getTabAt(0)!!.view.performClick()
        idle()

        activity.find<EditText>(R.id.etUsername).setText("annie")
        activity.find<EditText>(R.id.etCharacterName).setText("Robo Cat")
        activity.find<EditText>(R.id.etGreeting).setText("Meow, human.")
        activity.find<EditText>(R.id.etDescription).setText("A cat made of tin.")
        activity.pickCategory(0)
        assertEquals("Action", activity.text(R.id.etCategory))
        // Publishing before an avatar is picked must stop with an alert, which is dismissed before
        // picking one.
        activity.click(R.id.btnPublish)
        assertEquals("Character avatar is required. Please select an image.", dialogMessage())
        clickDialog()

        activity.pickAvatar()
        activity.click(R.id.btnPublish)
        awaitAlert("Public character uploaded")
        // single() also asserts that exactly one character exists for this creator.
        val saved = firestore.collection("AiCharactersPrivate").whereEqualTo("creatorEid", uid).get().result.documents.single()
        // Only the form-derived fields are compared, so other fields stored with the document
        // don't affect the test.
        assertEquals(
            mapOf("name" to "Robo Cat", "greeting" to "Meow, human.", "shortDescription" to "A cat made of tin.", "categories" to listOf("Action"),
                "chatType" to "CharacterChat", "publishState" to "InReview", "creatorUsername" to "annie"),
            saved.data!!.filterKeys { it in setOf("name", "greeting", "shortDescription", "categories", "chatType", "publishState", "creatorUsername") }
        )
        assertEquals("annie", user(uid)["username"])
        assertTrue(storedAvatar(saved.id).isNotEmpty())

        clickDialog()
        assertEquals(R.id.addedCharactersFragment, activity.destination)
        val row = activity.rows(R.id.rvCharacters).row(0)
        assertEquals(listOf("Robo Cat", "InReview"), listOf(row.text(R.id.tvTitle), row.text(R.id.tvPublishState)))
        // The uploaded avatar comes through the app's Glide loader: a fade from the placeholder, not the error image.
        val avatar = row.findViewById<ImageView>(R.id.ivAvatar)
        // Glide waits for the view's size before loading, so a pre-draw pass is dispatched by hand
        // to start the request.
        avatar.viewTreeObserver.dispatchOnPreDraw()
        await("the uploaded avatar") { avatar.drawable is TransitionDrawable }
    }
}
