/*
 * Carries the chat screen's navigation arguments: a required character ID string and an optional
 * AiCharacter object. Both can be written to and read from either a Bundle or a SavedStateHandle
 * under the keys aiCharacterID and privateAiCharacter, and each read path mirrors its write path.
 * The storage form of the character is chosen at runtime by whether AiCharacter implements
 * Parcelable or Serializable. Reading rejects a missing or null ID.
 */
package com.telralio.chatai.ui.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.telralio.chatai.model.AiCharacter
import java.io.Serializable

data class ChatFragmentArgs(
    val aiCharacterID: String,
    val privateAiCharacter: AiCharacter? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("aiCharacterID", this.aiCharacterID)
        // Parcelable is checked first, so a class that implements both is stored as Parcelable; if
        // it implements neither, the key is not written and fromBundle later yields null for it.
        if (Parcelable::class.java.isAssignableFrom(AiCharacter::class.java)) {
            result.putParcelable("privateAiCharacter", this.privateAiCharacter as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AiCharacter::class.java)) {
            result.putSerializable("privateAiCharacter",
                    this.privateAiCharacter as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same keys as toBundle, so fromSavedStateHandle reads back exactly what this
        // writes.
        result.set("aiCharacterID", this.aiCharacterID)
        if (Parcelable::class.java.isAssignableFrom(AiCharacter::class.java)) {
            result.set("privateAiCharacter", this.privateAiCharacter as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AiCharacter::class.java)) {
            result.set("privateAiCharacter", this.privateAiCharacter as Serializable?)
        }
        return result
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFragmentArgs {
            // Sets the app's class loader on the Bundle so that a stored AiCharacter can be
            // unmarshalled, since the Bundle's default loader may not find app classes.
            bundle.classLoader = ChatFragmentArgs::class.java.classLoader
            val __aiCharacterID : String?
            if (bundle.containsKey("aiCharacterID")) {
                __aiCharacterID = bundle.getString("aiCharacterID")
                if (__aiCharacterID == null) {
                    throw IllegalArgumentException("Argument \"aiCharacterID\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"aiCharacterID\" is missing and does not have an android:defaultValue")
            }
            val __privateAiCharacter : AiCharacter?
            if (bundle.containsKey("privateAiCharacter")) {
                var parcelableType =
                        Parcelable::class.java
                // If AiCharacter implements neither interface, a present value cannot be read, so
                // this throws UnsupportedOperationException rather than returning null.
                if (parcelableType.isAssignableFrom(AiCharacter::class.java) ||
                        Serializable::class.java.isAssignableFrom(AiCharacter::class.java)) {
                    // bundle.get returns the raw stored value, which is cast back to AiCharacter;
                    // a stored null stays null.
                    __privateAiCharacter = bundle.get("privateAiCharacter") as AiCharacter?
                } else {
                    throw UnsupportedOperationException(AiCharacter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key yields the declared default of null.
                __privateAiCharacter = null
            }
            return ChatFragmentArgs(__aiCharacterID, __privateAiCharacter)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatFragmentArgs {
            val __aiCharacterID : String?
            if (savedStateHandle.contains("aiCharacterID")) {
                // Same rule as fromBundle: a missing or null ID throws IllegalArgumentException.
                __aiCharacterID = savedStateHandle["aiCharacterID"]
                if (__aiCharacterID == null) {
                    throw IllegalArgumentException("Argument \"aiCharacterID\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"aiCharacterID\" is missing and does not have an android:defaultValue")
            }
            val __privateAiCharacter : AiCharacter?
            if (savedStateHandle.contains("privateAiCharacter")) {
                var parcelableType =
                        Parcelable::class.java
                if (parcelableType.isAssignableFrom(AiCharacter::class.java) ||
                        Serializable::class.java.isAssignableFrom(AiCharacter::class.java)) {
                    __privateAiCharacter = savedStateHandle["privateAiCharacter"]
                } else {
                    throw UnsupportedOperationException(AiCharacter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __privateAiCharacter = null
            }
            // The !! cannot fail here, because a null ID has already thrown above.
            return ChatFragmentArgs(__aiCharacterID!!, __privateAiCharacter)
        }
    }
}
