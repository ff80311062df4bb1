/*
 * Binds fragment_about, a LinearLayout root with a single required back ImageButton.
 */
package com.telralio.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telralio.chatai.R;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root view to that class. A root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack) {
    this.rootView = rootView;
    this.ibBack = ibBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout params from parent but leaves the attaching to the
    // addView below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // With one child the labeled block has a single exit. If ibBack is not found, id stays
    // R.id.ibBack and the exception names it; otherwise the holder is returned.
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      return new FragmentAboutBinding((LinearLayout) rootView, ibBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
