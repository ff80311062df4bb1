/*
 * Binds the delete-account screen, a LinearLayout root with a delete MaterialButton, a back
 * ImageButton and a ProgressBar. inflate passes the new tree to bind, which finds the three
 * children in order and either returns the holder or throws, naming the first missing id.
 */
package com.telralio.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telralio.chatai.R;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Private, so every instance comes from bind after all three views were found.
   */
  private FragmentDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDeleteAccount, @NonNull ImageButton ibBack,
      @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.ibBack = ibBack;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. If attachToParent is true, the following addView does the
    // attaching, and parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // With btnDeleteAccount and ibBack found but loadingIndicator missing, id ends as
    // R.id.loadingIndicator and the exception names it.
    missingId: {
      id = R.id.btnDeleteAccount;
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view is not a LinearLayout.
      return new FragmentDeleteAccountBinding((LinearLayout) rootView, btnDeleteAccount, ibBack, loadingIndicator);
    }
    // getResourceName turns the id into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
