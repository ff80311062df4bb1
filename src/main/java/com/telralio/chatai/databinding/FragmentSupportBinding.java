/*
 * Gives typed access to the back button and the support email text view of the fragment_support
 * layout, under a LinearLayout root. The inflate overloads build the tree and pass its root to
 * bind, which looks up both views by ID and throws naming the first one it cannot find.
 */
package com.telralio.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telralio.chatai.R;

public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvSupportEmail;

  private FragmentSupportBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
      @NonNull TextView tvSupportEmail) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.tvSupportEmail = tvSupportEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is attached by hand because inflate with attach true would return parent rather
    // than the root bind expects; this requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, it names the missing view after a break; if ibBack
    // is missing, tvSupportEmail is not checked.
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tvSupportEmail;
      TextView tvSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportEmail == null) {
        break missingId;
      }

      return new FragmentSupportBinding((LinearLayout) rootView, ibBack, tvSupportEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
