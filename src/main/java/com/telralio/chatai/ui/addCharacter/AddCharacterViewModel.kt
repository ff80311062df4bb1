/*
 * Backs an AI character creation form: five text fields and a chat type live in MutableStateFlows,
 * and each text field feeds a validation flow whose latest message is exposed as a StateFlow. A
 * publish or save-private click runs prepareCharacter, which marks every field as touched,
 * requires an avatar, then reads those validation values synchronously to resolve a username and
 * build an FmAiCharacter. uploadCharacter then runs the network steps in viewModelScope and
 * reports outcomes through a buffered event channel. Form values can outlive an instance through
 * companion variables that saveState fills, the field initializers read back, and clearState wipes
 * after an upload.
 */
package com.telralio.chatai.ui.addCharacter

import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telralio.chatai.model.Core
import com.telralio.chatai.model.FirebaseFunctions
import com.telralio.chatai.model.PublishState
import com.telralio.chatai.model.chat.ChatType
import com.telralio.chatai.model.firebaseDataModels.FmAiCharacter
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AddCharacterViewModel() : ViewModel() {

    /**
     * One-shot outcomes for the UI; ShowError and AvatarNotUploaded carry the text to display.
     */
    sealed class Event {
        data class ShowError(val title: String) : Event()
        data class AvatarNotUploaded(val title: String) : Event()
        object PrivateCharacterUploaded : Event()
        object PublicCharacterUploaded : Event()
    }

    /**
     * Shared by every instance: the field initializers below read them, so a new instance starts
     * from whatever saveState last stored until clearState resets them to null.
     */
    companion object {
        var savedStateChatType: ChatType? = null
        var savedStateUsername: String? = null
        var savedStateName: String? = null
        var savedStateGreeting: String? = null
        var savedStateShortDescription: String? = null
        var savedStateCategory: String? = null
    }

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> get() = _isLoading

    /**
     * Read once at construction, so a username set later on Core.currentUser is not reflected here
     * or in isUsernameExist.
     */
    val usernameFromCore: String? = Core.currentUser.value?.username
    val isUsernameExist = MutableStateFlow(usernameFromCore != null)

    val chatType = MutableStateFlow(savedStateChatType ?: ChatType.CharacterChat)
    val username = MutableStateFlow(savedStateUsername)
    val name = MutableStateFlow(savedStateName)
    val greeting = MutableStateFlow(savedStateGreeting)
    val shortDescription = MutableStateFlow(savedStateShortDescription)
    val category = MutableStateFlow(savedStateCategory)
    var avatarUri : Uri? = null

    var usernameHasFocusLost = MutableStateFlow(false)
    var nameHasFocusLost = MutableStateFlow(false)
    var descriptionHasFocusLost = MutableStateFlow(false)
    var greetingHasFocusLost = MutableStateFlow(false)
    var categoryHasFocusLost = MutableStateFlow(false)

    /**
     * Started eagerly so each value tracks its field with no UI collector, because resolveUsername
     * and createAiCharacter read these synchronously; null means no error and is also held before
     * the first emission.
     */
    val usernameError = UsernameErrorFlow(username).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )
    val nameError = NameErrorFlow(name).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )
    val greetingError = GreetingErrorFlow(greeting).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )
    val shortDescriptionError = ShortDescriptionErrorFlow(shortDescription).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )
    val categoryError = CategoryErrorFlow(category).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * Buffered, so send returns without waiting for a collector until the buffer fills;
     * receiveAsFlow hands each event to a single collector once.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow = eventChannel.receiveAsFlow()

    fun publishCharacterClicked() {
        prepareCharacter(PublishState.InReview)
    }

    fun savePrivateCharacterClicked() {
        prepareCharacter(PublishState.Private)
    }

    /**
     * Checks run in a fixed order (avatar, username, then character fields) and stop at the first
     * failure, which becomes one ShowError event; uploadCharacter starts only when all pass.
     */
    private fun prepareCharacter(publishState: PublishState) {
        showAllValidations()
        val avatarUri = this.avatarUri ?: run {
            viewModelScope.launch {
                eventChannel.send(Event.ShowError("Character avatar is required. Please select an image."))
            }
            return
        }
        val username = try {
            resolveUsername()
        } catch (e: Throwable) {
            Log.e(javaClass.simpleName, "Cannot get username. ${e.message}")
            viewModelScope.launch {
                eventChannel.send(Event.ShowError(e.message ?: ""))
            }
            return
        }
        val aiCharacter = try {
            createAiCharacter(publishState)
        } catch (e: Throwable) {
            Log.e(javaClass.simpleName, "AI character cannot be created. ${e.message}")
            viewModelScope.launch {
                eventChannel.send(Event.ShowError(e.message ?: ""))
            }
            return
        }
        uploadCharacter(username, aiCharacter, avatarUri)
    }

    /**
     * The isLoading check drops repeat clicks while an upload runs; invokeOnCompletion clears the
     * flag however the coroutine ends, including early returns and failures.
     */
    private fun uploadCharacter(username: String, aiCharacter: FmAiCharacter, avatarUri: Uri) {
        if (isLoading.value) return
        _isLoading.value = true
        viewModelScope.launch {
            // With no current user the coroutine ends without sending any event.
            val currentUser = Core.currentUser.value ?: return@launch
            // A user with no stored username gets the form's username set before the character is
            // added.
            if (currentUser.username == null) {
                try {
                    FirebaseFunctions.setUsername(username)
                } catch (e: Throwable) {
                    Log.e(
                        javaClass.simpleName,
                        "Error while uploading username ${e.localizedMessage}"
                    )
                    return@launch eventChannel.send(
                        Event.ShowError(
                            e.localizedMessage ?: "Impossible to set username"
                        )
                    )
                }
            }
            // The returned id is what the avatar is uploaded under, so the avatar step can only
            // run after this succeeds.
            val characterId = try {
                FirebaseFunctions.addCharacter(aiCharacter)
            } catch (e: Throwable) {
                Log.e(
                    javaClass.simpleName,
                    "Error while uploading character ${e.localizedMessage}"
                )
                return@launch eventChannel.send(
                    Event.ShowError(
                        e.localizedMessage ?: "Impossible to upload character"
                    )
                )
            }
            try {
                FirebaseFunctions.uploadImageToFirebase(avatarUri, characterId)
            } catch (e: Throwable) {
                // The character already exists here, so saved form state is cleared and
                // AvatarNotUploaded is sent in place of either success event.
                eventChannel.send(
                    Event.AvatarNotUploaded(
                        title = "An error occurred while uploading the avatar. Your character has been uploaded and is ready for chat. Please try to upload an image for this character later through the edit menu."
                    )
                )
                clearState()
                return@launch
            }
            clearState()
            if (aiCharacter.publishState == PublishState.Private) {
                eventChannel.send(Event.PrivateCharacterUploaded)
            } else {
                eventChannel.send(Event.PublicCharacterUploaded)
            }
        }.invokeOnCompletion {
            _isLoading.value = false
        }
    }

    /**
     * A username already on the current user wins and skips the form's check; otherwise a pending
     * validation message is thrown, and the typed value is returned only when the error is null.
     */
    private fun resolveUsername(): String {
        usernameFromCore?.let {
            return it
        }
        usernameError.value?.let {
            throw Throwable(it)
        }
        return username.value!!
    }

    /**
     * Errors are checked name, greeting, short description, then category, and the first non-null
     * one is thrown, so the user sees one message at a time.
     */
    private fun createAiCharacter(publishState: PublishState): FmAiCharacter {
        nameError.value?.let {
            throw Throwable(it)
        }
        greetingError.value?.let {
            throw Throwable(it)
        }
        shortDescriptionError.value?.let {
            throw Throwable(it)
        }
        categoryError.value?.let {
            throw Throwable(it)
        }
        // Lowercase the category, then capitalize its first letter
        val formattedCategory = (category.value ?: "").lowercase(Locale.getDefault()).replaceFirstChar {
            it.titlecase(
                Locale.getDefault()
            )
        }
        return FmAiCharacter().also {
            it.name = name.value
            it.shortDescription = shortDescription.value
            it.greeting = greeting.value
            it.categories = listOf(formattedCategory)
            it.publishState = publishState
            it.chatType = chatType.value
        }
    }

    private fun showAllValidations(){
        usernameHasFocusLost.value = true
        nameHasFocusLost.value = true
        greetingHasFocusLost.value = true
        categoryHasFocusLost.value = true
        descriptionHasFocusLost.value = true
    }

    /**
     * Must run before this instance is dropped for the next one to restore the fields; the avatar
     * URI and focus flags are not saved.
     */
    fun saveState() {
        savedStateChatType = chatType.value
        savedStateUsername = username.value
        savedStateName = name.value
        savedStateGreeting = greeting.value
        savedStateShortDescription = shortDescription.value
        savedStateCategory = category.value
    }

    fun clearState(){
        savedStateChatType =  null
        savedStateUsername = null
        savedStateName = null
        savedStateGreeting = null
        savedStateShortDescription = null
        savedStateCategory = null
    }
}
