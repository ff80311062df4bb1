/*
 * Carries the AiCharacter that the edit-character screen needs, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "aiCharacter". When writing, it checks whether
 * AiCharacter implements Parcelable or Serializable and stores the value in that form. When
 * reading, it accepts either form and casts the value back. Both readers reject a missing key or a
 * null value, so a constructed instance always holds a character.
 */
package com.telralio.chatai.ui.editCharacter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.telralio.chatai.model.AiCharacter
import java.io.Serializable

data class EditCharacterFragmentArgs(
  val aiCharacter: AiCharacter
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored with
    // putParcelable; if it implements neither, the value cannot be stored and an exception is
    // thrown.
    if (Parcelable::class.java.isAssignableFrom(AiCharacter::class.java)) {
      result.putParcelable("aiCharacter", this.aiCharacter as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AiCharacter::class.java)) {
      result.putSerializable("aiCharacter", this.aiCharacter as Serializable)
    } else {
      throw UnsupportedOperationException(AiCharacter::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AiCharacter::class.java)) {
      // Uses the same order of checks as toBundle, so fromSavedStateHandle can read the value
      // back.
      result.set("aiCharacter", this.aiCharacter as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AiCharacter::class.java)) {
      result.set("aiCharacter", this.aiCharacter as Serializable)
    } else {
      throw UnsupportedOperationException(AiCharacter::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditCharacterFragmentArgs {
      // The class loader is set before reading so that the stored AiCharacter can be unmarshalled
      // with this app's classes.
      bundle.classLoader = EditCharacterFragmentArgs::class.java.classLoader
      val __aiCharacter : AiCharacter?
      if (bundle.containsKey("aiCharacter")) {
        if (Parcelable::class.java.isAssignableFrom(AiCharacter::class.java) ||
            Serializable::class.java.isAssignableFrom(AiCharacter::class.java)) {
          // get returns whatever object is stored under the key; the cast throws
          // ClassCastException if that object is not an AiCharacter.
          __aiCharacter = bundle.get("aiCharacter") as AiCharacter?
        } else {
          throw UnsupportedOperationException(AiCharacter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected separately from a missing key, and
        // each case has its own message.
        if (__aiCharacter == null) {
          throw IllegalArgumentException("Argument \"aiCharacter\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"aiCharacter\" is missing and does not have an android:defaultValue")
      }
      return EditCharacterFragmentArgs(__aiCharacter)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditCharacterFragmentArgs {
      val __aiCharacter : AiCharacter?
      if (savedStateHandle.contains("aiCharacter")) {
        if (Parcelable::class.java.isAssignableFrom(AiCharacter::class.java) ||
            Serializable::class.java.isAssignableFrom(AiCharacter::class.java)) {
          // The value is read as Any? and cast, then goes through the same missing-key and null
          // checks as fromBundle.
          __aiCharacter = savedStateHandle.get<Any?>("aiCharacter") as AiCharacter?
        } else {
          throw UnsupportedOperationException(AiCharacter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__aiCharacter == null) {
          throw IllegalArgumentException("Argument \"aiCharacter\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"aiCharacter\" is missing and does not have an android:defaultValue")
      }
      return EditCharacterFragmentArgs(__aiCharacter)
    }
  }
}
