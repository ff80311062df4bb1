/*
 * Converts the category argument to and from a Bundle and a SavedStateHandle. toBundle and
 * toSavedStateHandle write it; fromBundle and fromSavedStateHandle read it and throw
 * IllegalArgumentException when the key is absent or holds null, so every instance that exists
 * carries a category.
 */
package com.telralio.chatai.ui.discovery.category

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the category screen; category is required, non-null and stored under
 * the key "category".
 */
data class DiscoveryCategoryFragmentArgs(
  val category: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("category", this.category)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("category", this.category)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DiscoveryCategoryFragmentArgs {
      // The class loader is set before any read so values unparcelled from this bundle resolve
      // against the app's classes.
      bundle.classLoader = DiscoveryCategoryFragmentArgs::class.java.classLoader
      val __category : String?
      if (bundle.containsKey("category")) {
        __category = bundle.getString("category")
        // A key present with a null value is rejected just like a missing key, since the argument
        // is non-null.
        if (__category == null) {
          throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key has no default to fall back on, so it fails with its own message.
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
      }
      return DiscoveryCategoryFragmentArgs(__category)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DiscoveryCategoryFragmentArgs {
      val __category : String?
      if (savedStateHandle.contains("category")) {
        __category = savedStateHandle["category"]
        // Mirrors the Bundle path: a stored null is rejected as well as a missing key.
        if (__category == null) {
          throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
      }
      return DiscoveryCategoryFragmentArgs(__category)
    }
  }
}
