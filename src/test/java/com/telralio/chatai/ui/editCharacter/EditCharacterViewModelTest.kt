/*
 * Builds an EditCharacterViewModel around a test character and checks its field errors, the event
 * sent on save, and how the stored publish state and reject reason set its starting state. errors
 * writes each value into a field's MutableStateFlow, idles the main looper so that the error
 * StateFlow catches up, and records the error after each value. firstEvent waits up to five
 * seconds for the next event, and the save test relies on the fields being checked in the order
 * greeting, short description, category.
 */
package com.telralio.chatai.ui.editCharacter

import android.os.Looper
import com.telralio.chatai.model.PublishState
import com.telralio.chatai.model.testCharacter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The edit form's errors, the order they are reported in on save, and the publish state it starts from. */
@RunWith(RobolectricTestRunner::class)
class EditCharacterViewModelTest {

    /**
     * By default the character is private and has no reject reason.
     */
    private fun viewModel(state: PublishState? = PublishState.Private, reason: String? = null) =
        EditCharacterViewModel(testCharacter("c1", publishState = state, rejectReason = reason))

    /**
     * The type parameter lets one helper serve fields held as String or as String?, so the
     * category field can be fed null.
     */
    private fun <T : String?> errors(field: MutableStateFlow<T>, error: StateFlow<String?>, vararg values: T) = values.map {
        field.value = it
        // Idling lets the error flow catch up with the new value before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        error.value
    }

    private fun firstEvent(vm: EditCharacterViewModel) = runBlocking { withTimeout(5000) { vm.eventsFlow.first() } }

    @Test
    fun fieldErrors() {
        val vm = viewModel()
        val greeting = "Greeting should contain between 2 and 300 characters"
        assertEquals(listOf("Greeting is required", greeting, null, null, greeting),
            errors(vm.greeting, vm.greetingError, " ", "a", " !", "a".repeat(300), "a".repeat(301)))
        val description = "Short description should contain between 2 and 500 characters"
        assertEquals(listOf("Short description is required", description, null, null, description),
            errors(vm.shortDescription, vm.shortDescriptionError, " ", "a", "ab", "a".repeat(500), "a".repeat(501)))
        val category = "Category should contain between 2 and 15 characters"
        assertEquals(listOf("Category is required", category, null, null, category, "Category should contain only alphanumeric characters"),
            errors(vm.category, vm.categoryError, null, "a", "ab", "a".repeat(15), "a".repeat(16), "sci-fi"))
    }

    @Test
    fun saveReportsOnlyTheFirstErrorInFieldOrder() {
        val vm = viewModel()
        // All three fields start empty, and each fix below reveals the next error, so each save
        // reports only the first failing field.
        errors(vm.greeting, vm.greetingError, "")
        errors(vm.shortDescription, vm.shortDescriptionError, "")
        errors(vm.category, vm.categoryError, "")
        vm.saveCharacterClicked()
        // The greeting error comes first, even though the description and category are also wrong.
        assertEquals(EditCharacterViewModel.Event.ShowError("Greeting is required"), firstEvent(vm))
        errors(vm.greeting, vm.greetingError, "Hi")
        vm.saveCharacterClicked()
        assertEquals(EditCharacterViewModel.Event.ShowError("Short description is required"), firstEvent(vm))
        errors(vm.shortDescription, vm.shortDescriptionError, "About")
        vm.saveCharacterClicked()
        assertEquals(EditCharacterViewModel.Event.ShowError("Category is required"), firstEvent(vm))
    }

    @Test
    fun publishStateMapsToPrivateOrInReview() {
        // Rejected and missing states start as Private, while InReview and Published both start as
        // InReview, matching the two chips.
        val mapped = listOf(PublishState.Private, PublishState.Rejected, PublishState.InReview, PublishState.Published, null)
            .map { viewModel(it).publishState.value }
        assertEquals(listOf(PublishState.Private, PublishState.Private, PublishState.InReview, PublishState.InReview, PublishState.Private), mapped)
    }

    @Test
    fun onlyARejectedCharacterGetsARejectedReason() {
        assertEquals("The character was rejected for publishing. Reason: Too short",
            viewModel(PublishState.Rejected, "Too short").rejectedReason)
        assertEquals("The character was rejected for publishing. Reason: No reason provided.",
            viewModel(PublishState.Rejected).rejectedReason)
        // A reason stored on a character that is not rejected is ignored.
        assertNull(viewModel(PublishState.Published, "Too short").rejectedReason)
    }
}
