/*
 * Builds the navigation action that goes from the category screen to the chat screen. The
 * companion factory returns a private data class that implements NavDirections. That class
 * supplies the action id and packs the character id, plus an optional character object, into a
 * Bundle.
 */
package com.telralio.chatai.ui.discovery.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telralio.chatai.R
import com.telralio.chatai.model.AiCharacter
import java.io.Serializable

class DiscoveryCategoryFragmentDirections private constructor() {
  private data class ActionDiscoveryCategoryFragmentToChatFragment(
    public val aiCharacterID: String,
    public val privateAiCharacter: AiCharacter? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_discoveryCategoryFragment_to_chatFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("aiCharacterID", this.aiCharacterID)
        // A runtime check picks putParcelable or putSerializable based on which interface
        // AiCharacter implements. If it implements neither, the key is left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(AiCharacter::class.java)) {
          // A null character is still stored under the key, as a null value.
          result.putParcelable("privateAiCharacter", this.privateAiCharacter as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AiCharacter::class.java)) {
          result.putSerializable("privateAiCharacter", this.privateAiCharacter as
              Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionDiscoveryCategoryFragmentToChatFragment(aiCharacterID: String,
        privateAiCharacter: AiCharacter? = null): NavDirections =
        ActionDiscoveryCategoryFragmentToChatFragment(aiCharacterID, privateAiCharacter)
  }
}
