/*
 * Hosts an EditCharacterFragment in a bare AppCompatActivity, passes a test character in through
 * the fragment's navigation arguments, and reads the private and public chips from its binding.
 * One test checks that a stored publish state selects the right chip; the other clicks the chips
 * and checks that the view model's publishState follows and that there is always one checked chip.
 */
package com.telralio.chatai.ui.editCharacter

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.telralio.chatai.R
import com.telralio.chatai.model.PublishState
import com.telralio.chatai.model.testCharacter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The edit screen's private/public chips and the view model's publish state, both ways. */
@RunWith(RobolectricTestRunner::class)
class EditCharacterFragmentTest {

    private fun open(state: PublishState): EditCharacterFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup creates the activity, so the fragment's views inflate with
        // the app's theme.
        controller.get().setTheme(R.style.Theme_ChatAI)
        val activity = controller.setup().get()
        // The character goes in through EditCharacterFragmentArgs, the same bundle that navigation
        // builds.
        val fragment = EditCharacterFragment().apply { arguments = EditCharacterFragmentArgs(testCharacter("c1", publishState = state)).toBundle() }
        // commitNow attaches the fragment at once, and idling the looper then runs whatever it
        // posted while starting.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /**
     * The private chip comes first, then the public one.
     */
    private fun EditCharacterFragment.chips() = listOf(binding.chipPrivate.isChecked, binding.chipPublic.isChecked)

    @Test
    fun publishedSelectsThePublicChip() {
        assertEquals(listOf(false, true), open(PublishState.Published).chips())
    }

    @Test
    fun chipsSetTheStateAndOneStaysChecked() {
        val fragment = open(PublishState.Private)
        fragment.binding.chipPublic.performClick()
        assertEquals(listOf(false, true), fragment.chips())
        // Choosing public sets InReview, not Published.
        assertEquals(PublishState.InReview, fragment.viewModel.publishState.value)
        fragment.binding.chipPrivate.performClick()
        // Clicking the private chip a second time, while it is already checked, must not uncheck
        // it.
        fragment.binding.chipPrivate.performClick()
        assertEquals(listOf(true, false), fragment.chips())
        assertEquals(PublishState.Private, fragment.viewModel.publishState.value)
    }
}
