/*
 * Gives typed access to the sign-up button and the agreement text view in the fragment_login
 * layout, whose root must be a LinearLayout. The inflate overloads build the tree and pass its
 * root to bind, which finds both children by ID and throws naming whichever is absent first.
 */
package com.telralio.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telralio.chatai.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSignUp;

  @NonNull
  public final TextView tvLincenseAgreement;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSignUp,
      @NonNull TextView tvLincenseAgreement) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.tvLincenseAgreement = tvLincenseAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root, not parent; with attachToParent true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view; if btn_sign_up is
    // absent, tvLincenseAgreement is never looked up.
    missingId: {
      id = R.id.btn_sign_up;
      MaterialButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.tvLincenseAgreement;
      TextView tvLincenseAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLincenseAgreement == null) {
        break missingId;
      }

      return new FragmentLoginBinding((LinearLayout) rootView, btnSignUp, tvLincenseAgreement);
    }
    // The full resource name, such as package:id/btn_sign_up, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
