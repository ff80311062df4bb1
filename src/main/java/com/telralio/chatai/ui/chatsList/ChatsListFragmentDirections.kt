/*
 * Builds the navigation action from the chats list to a chat screen. A companion factory wraps a
 * character ID and an optional character into a private NavDirections value. Its arguments getter
 * builds a fresh Bundle from them each time it is read.
 */
package com.telralio.chatai.ui.chatsList

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telralio.chatai.R
import com.telralio.chatai.model.AiCharacter
import java.io.Serializable

class ChatsListFragmentDirections private constructor() {
    private data class ActionChatsListFragmentToChatFragment(
        val aiCharacterID: String,
        val privateAiCharacter: AiCharacter? = null
    ) : NavDirections {
        override val actionId = R.id.action_chatsListFragment_to_chatFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("aiCharacterID", this.aiCharacterID)
                // The character is stored as Parcelable if its class implements Parcelable,
                // otherwise as Serializable; if it implements neither, no "privateAiCharacter" key
                // is written.
                if (Parcelable::class.java.isAssignableFrom(AiCharacter::class.java)) {
                    result.putParcelable("privateAiCharacter", this.privateAiCharacter as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AiCharacter::class.java)) {
                    result.putSerializable("privateAiCharacter", this.privateAiCharacter as Serializable?)
                }
                return result
            }
    }

    companion object {
        /**
         * With only an ID passed, the character key is still written, holding null, whenever the
         * class is Parcelable or Serializable.
         */
        fun actionChatsListFragmentToChatFragment(
            aiCharacterID: String,
            privateAiCharacter: AiCharacter? = null
        ): NavDirections =
            ActionChatsListFragmentToChatFragment(
                aiCharacterID,
                privateAiCharacter
            )
    }
}
