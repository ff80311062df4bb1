/*
 * Wraps the root LinearLayout of the item_add_new_character layout, which has no child views to
 * bind, so getRoot is its only accessor.
 */
package com.telralio.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telralio.chatai.R;

public final class ItemAddNewCharacterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemAddNewCharacterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddNewCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddNewCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not parent, reaches bind; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_new_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddNewCharacterBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at runtime and a null cast succeeds, so this test stops a
    // binding with a null root from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAddNewCharacterBinding((LinearLayout) rootView);
  }
}
