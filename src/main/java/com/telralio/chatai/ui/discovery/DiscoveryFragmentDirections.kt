/*
 * Builds the navigation requests for leaving the discovery screen. Each companion factory wraps
 * its arguments in a private NavDirections object, whose actionId names a navigation action and
 * whose arguments getter packs the values into a new Bundle each time it is read. The payment
 * action carries no arguments, so it uses ActionOnlyNavDirections instead.
 */
package com.telralio.chatai.ui.discovery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telralio.chatai.R
import com.telralio.chatai.model.AiCharacter
import java.io.Serializable

class DiscoveryFragmentDirections private constructor() {
  private data class ActionDiscoveryFragmentToChatFragment(
    public val aiCharacterID: String,
    public val privateAiCharacter: AiCharacter? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_discoveryFragment_to_chatFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("aiCharacterID", this.aiCharacterID)
        // The storage form is chosen by checking AiCharacter's class at runtime, and Parcelable is
        // tried first if both apply. If it is neither, no privateAiCharacter entry is written at
        // all. A null privateAiCharacter is still stored under the key as null.
        if (Parcelable::class.java.isAssignableFrom(AiCharacter::class.java)) {
          result.putParcelable("privateAiCharacter", this.privateAiCharacter as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AiCharacter::class.java)) {
          result.putSerializable("privateAiCharacter", this.privateAiCharacter as Serializable?)
        }
        return result
      }
  }

  private data class ActionDiscoveryFragmentToDiscoveryCategoryFragment(
    public val category: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_discoveryFragment_to_discoveryCategoryFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("category", this.category)
        return result
      }
  }

  public companion object {
    /**
     * privateAiCharacter defaults to null, so callers can navigate with only the character ID.
     */
    public fun actionDiscoveryFragmentToChatFragment(aiCharacterID: String,
        privateAiCharacter: AiCharacter? = null): NavDirections =
        ActionDiscoveryFragmentToChatFragment(aiCharacterID, privateAiCharacter)

    public fun actionDiscoveryFragmentToDiscoveryCategoryFragment(category: String):
        NavDirections = ActionDiscoveryFragmentToDiscoveryCategoryFragment(category)

    public fun actionDiscoveryFragmentToPaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_discoveryFragment_to_paymentFragment)
  }
}
