/*
 * Wraps the root LinearLayout of the item_back_to_all_categories layout. The layout has no child
 * views to bind, so the binding holds only that root.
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

public final class ItemBackToAllCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemBackToAllCategoriesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackToAllCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackToAllCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_back_to_all_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackToAllCategoriesBinding bind(@NonNull View rootView) {
    // Casting null would succeed and @NonNull is not enforced at runtime, so this test keeps a
    // null root from being wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBackToAllCategoriesBinding((LinearLayout) rootView);
  }
}
