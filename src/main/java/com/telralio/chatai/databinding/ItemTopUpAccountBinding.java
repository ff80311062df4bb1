/*
 * Holds the LinearLayout root and its single btnTopUpAccount MaterialButton from the
 * item_top_up_account layout. Both inflate overloads inflate unattached, optionally add the view
 * to parent, and pass it to bind. bind throws a NullPointerException naming the button's resource
 * when the button is absent; otherwise it casts the root and stores both.
 */
package com.telralio.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telralio.chatai.R;

public final class ItemTopUpAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnTopUpAccount;

  private ItemTopUpAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnTopUpAccount) {
    this.rootView = rootView;
    this.btnTopUpAccount = btnTopUpAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopUpAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopUpAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so a null parent
    // only works with false.
    View root = inflater.inflate(R.layout.item_top_up_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopUpAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnTopUpAccount;
      MaterialButton btnTopUpAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUpAccount == null) {
        break missingId;
      }

      return new ItemTopUpAccountBinding((LinearLayout) rootView, btnTopUpAccount);
    }
    // Only reached when the button lookup failed, so id still equals R.id.btnTopUpAccount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
