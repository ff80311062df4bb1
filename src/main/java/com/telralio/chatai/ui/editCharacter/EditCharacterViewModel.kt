/*
 * Holds a character's editable greeting, short description, category and publish state as state
 * flows, each text field paired with an error flow that is recomputed whenever the field changes.
 * Saving runs on the IO dispatcher, stops at the first error in the order greeting, short
 * description, category, and otherwise calls FirebaseFunctions to edit the character and then to
 * upload any chosen avatar. Deleting removes the character's Firestore document. Both save and
 * delete share the isLoading flag and report results as one-shot events through a buffered
 * channel, and init maps the stored publish state to the one the screen starts from.
 */
package com.telralio.chatai.ui.editCharacter

import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telralio.chatai.model.AiCharacter
import com.telralio.chatai.model.FirebaseFunctions
import com.telralio.chatai.model.PublishState
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class EditCharacterViewModel(
    val aiCharacter: AiCharacter,
) : ViewModel() {
    private val _isLoading = MutableStateFlow(false)

    val isLoading: StateFlow<Boolean>
        get() = _isLoading

    val chatType = MutableStateFlow(aiCharacter.chatType)
    val publishState = MutableStateFlow<PublishState?>(null)
    var rejectedReason: String? = null

    var avatarUri: Uri? = null

    val greeting = MutableStateFlow(aiCharacter.greeting)
    /**
     * Null or blank text gives the required message, and other text is checked against 2..300
     * characters, so "a" gets the range message; null means valid, and it is also the value before
     * the first mapping runs.
     */
    val greetingError = greeting.map {
        when {
            it.isNullOrBlank() -> "Greeting is required"
            it.length < 2 || it.length > 300 -> "Greeting should contain between 2 and 300 characters"
            else -> null
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val shortDescription = MutableStateFlow(aiCharacter.shortDescription)
    val shortDescriptionError = shortDescription.map {
        when {
            it.isNullOrBlank() -> "Short description is required"
            it.length < 2 || it.length > 500 -> "Short description should contain between 2 and 500 characters"
            else -> null
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val category = MutableStateFlow(aiCharacter.categories.firstOrNull())
    val categoryError = category.map {
        when {
            it.isNullOrBlank() -> "Category is required"
            it.length < 2 || it.length > 15 -> "Category should contain between 2 and 15 characters"
            // Checked only after the length test, so "sci-fi" passes length (6) but fails here on
            // the hyphen.
            !it.matches(Regex("^[a-zA-Z0-9]+$")) -> "Category should contain only alphanumeric characters"
            else -> null
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // One-shot UI events
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to a single collector once, and a BUFFERED channel lets send
     * return without waiting for the UI until the buffer is full.
     */
    val eventsFlow = eventChannel.receiveAsFlow()

    fun saveCharacterClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            validateAndEditCharacter()
        }
    }

    private suspend fun validateAndEditCharacter() {
        greetingError.value?.let {
            eventChannel.send(Event.ShowError(it))
            return
        }

        shortDescriptionError.value?.let {
            eventChannel.send(Event.ShowError(it))
            return
        }

        categoryError.value?.let {
            eventChannel.send(Event.ShowError(it))
            return
        }

        // Falls back to Private when nothing is selected.
        val publishState: PublishState = publishState.value ?: PublishState.Private
        // Validation has already rejected a null or blank category, so the list normally holds the
        // one checked value.
        val categories = listOf(category.value ?: "")

        editCharacter(
            characterId = aiCharacter.id,
            newGreeting = greeting.value,
            newShortDescription = shortDescription.value,
            newPublishState = publishState,
            newCategories = categories,
        )
    }

    private fun editCharacter(characterId: String,
                         newGreeting: String,
                         newShortDescription: String,
                         newPublishState: PublishState,
                         newCategories: List<String>) {
        // Drops a second save while one is still running, also when two saves race on background
        // threads. The flag is cleared in invokeOnCompletion, so it resets on success, on an early
        // return and on cancellation.
        if (!_isLoading.compareAndSet(false, true)) return

        viewModelScope.launch {
            try {
                FirebaseFunctions.editCharacter(
                    characterId,
                    newGreeting,
                    newShortDescription,
                    newPublishState,
                    newCategories
                )
            } catch (e: Throwable) {
                Log.e(this::class.java.simpleName, "Error while editing character ${e.localizedMessage}")
                eventChannel.send(Event.ShowError(e.localizedMessage ?: "Impossible to edit character"))
                // Skips the avatar upload and the CharacterEdited event; invokeOnCompletion still
                // clears the loading flag.
                return@launch
            }

            avatarUri?.let {
                try {
                    FirebaseFunctions.uploadImageToFirebase(it, aiCharacter.id)
                } catch (e: Throwable) {
                    // The character edit has already succeeded here, so a separate event is sent
                    // instead of ShowError, and CharacterEdited is not sent.
                    eventChannel.send(Event.AvatarNotUploaded("An error occurred while uploading the avatar. Your character has been uploaded and is ready for chat. Please try to upload an image for this character later again."))
                    return@launch
                }
            }

            eventChannel.send(Event.CharacterEdited)

        }.invokeOnCompletion {
            // Runs however the coroutine ends, whether it completes, returns early or is
            // cancelled.
            _isLoading.value = false
        }
    }

    fun deleteCharacter() {
        if (isLoading.value) return
        _isLoading.value = true

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // await suspends until the Firestore task finishes and rethrows its failure, which
                // the catch turns into a ShowError event, so CharacterDeleted is sent only after a
                // successful delete.
                FirebaseFirestore.getInstance().collection("AiCharactersPrivate").document(aiCharacter.id).delete().await()
            } catch (e: Throwable) {
                eventChannel.send(Event.ShowError("Character not deleted: ${e.localizedMessage}"))
                return@launch
            }

            eventChannel.send(Event.CharacterDeleted)

        }.invokeOnCompletion {
            _isLoading.value = false
        }
    }

    sealed class Event {
        data class ShowError(val title: String) : Event()
        object CharacterEdited: Event()
        data class AvatarNotUploaded(val title: String) : Event()
        object CharacterDeleted: Event()
    }

    init {
        // A Published or InReview character starts as InReview and a Rejected one as Private, so
        // saving without a change sends one of these two states; any other state also starts as
        // Private.
        this.publishState.value = when (aiCharacter.publishState) {
            PublishState.Private, PublishState.Rejected -> PublishState.Private
            PublishState.Published, PublishState.InReview -> PublishState.InReview
            else -> PublishState.Private
        }
        if (aiCharacter.publishState == PublishState.Rejected) {
            // Set only for a Rejected character, and "No reason provided." stands in when
            // rejectReason is null.
            rejectedReason = "The character was rejected for publishing. Reason: ${aiCharacter.rejectReason ?: "No reason provided."}"
        }
    }
}
