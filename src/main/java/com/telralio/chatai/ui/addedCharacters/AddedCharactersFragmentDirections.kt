/*
 * Builds the NavDirections for this screen's three actions. The add action carries no arguments,
 * the chat action carries an id and an optional character, and the edit action carries a required
 * character. The constructor and the action classes are private, so the companion functions are
 * the only way to create them. Each arguments read builds a new Bundle and picks Parcelable or
 * Serializable storage by checking the AiCharacter class at runtime.
 */
package com.telralio.chatai.ui.addedCharacters

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telralio.chatai.R
import com.telralio.chatai.model.AiCharacter
import java.io.Serializable

class AddedCharactersFragmentDirections private constructor() {
  private data class ActionAddedCharactersFragmentToChatFragment(
    val aiCharacterID: String,
    val privateAiCharacter: AiCharacter? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_addedCharactersFragment_to_chatFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("aiCharacterID", this.aiCharacterID)
        // If AiCharacter is neither Parcelable nor Serializable, the bundle holds only the id.
        if (Parcelable::class.java.isAssignableFrom(AiCharacter::class.java)) {
          // When no character was given, null is stored under the key.
          result.putParcelable("privateAiCharacter", this.privateAiCharacter as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AiCharacter::class.java)) {
          result.putSerializable("privateAiCharacter", this.privateAiCharacter as
              Serializable?)
        }
        return result
      }
  }

  private data class ActionAddedCharactersFragmentToEditCharacterFragment(
    val aiCharacter: AiCharacter
  ) : NavDirections {
    override val actionId: Int = R.id.action_addedCharactersFragment_to_editCharacterFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AiCharacter::class.java)) {
          result.putParcelable("aiCharacter", this.aiCharacter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AiCharacter::class.java)) {
          result.putSerializable("aiCharacter", this.aiCharacter as Serializable)
        } else {
          // Unlike the chat action, reading these arguments fails when AiCharacter can be stored
          // neither way.
          throw UnsupportedOperationException(AiCharacter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionAddedCharactersFragmentToAddCharacterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addedCharactersFragment_to_addCharacterFragment)

    /**
     * The character defaults to null, so callers may pass only the id.
     */
    public fun actionAddedCharactersFragmentToChatFragment(aiCharacterID: String,
        privateAiCharacter: AiCharacter? = null): NavDirections =
        ActionAddedCharactersFragmentToChatFragment(aiCharacterID, privateAiCharacter)

    public fun actionAddedCharactersFragmentToEditCharacterFragment(aiCharacter: AiCharacter):
        NavDirections = ActionAddedCharactersFragmentToEditCharacterFragment(aiCharacter)
  }
}
