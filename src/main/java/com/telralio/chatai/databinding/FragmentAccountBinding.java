/*
 * Gives typed access to the account screen layout: a ScrollView root holding five
 * AccountMenuButton entries, a top-up button, an avatar image and two text views. bind resolves
 * the nine children one at a time in a fixed order and builds the holder only after all of them
 * are found. The first lookup that returns null stops the sequence and is reported by its resource
 * name. The inflate overloads differ only in whether a parent supplies layout params and receives
 * the new view.
 */
package com.telralio.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telralio.chatai.R;
import com.telralio.chatai.customViews.AccountMenuButton;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * This is the ScrollView itself, cast from the view given to bind. Any other root class fails
   * with ClassCastException before the holder exists.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The five menu entries share the AccountMenuButton type and are told apart only by their ids.
   */
  @NonNull
  public final AccountMenuButton btnAbout;

  @NonNull
  public final AccountMenuButton btnDeleteAccount;

  @NonNull
  public final AccountMenuButton btnLicenseAgreement;

  @NonNull
  public final AccountMenuButton btnLogOut;

  @NonNull
  public final AccountMenuButton btnSupport;

  @NonNull
  public final MaterialButton btnTopUp;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvMessagesCount;

  @NonNull
  public final TextView tvUserEmail;

  private FragmentAccountBinding(@NonNull ScrollView rootView, @NonNull AccountMenuButton btnAbout,
      @NonNull AccountMenuButton btnDeleteAccount, @NonNull AccountMenuButton btnLicenseAgreement,
      @NonNull AccountMenuButton btnLogOut, @NonNull AccountMenuButton btnSupport,
      @NonNull MaterialButton btnTopUp, @NonNull ImageView ivAvatar,
      @NonNull TextView tvMessagesCount, @NonNull TextView tvUserEmail) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnLicenseAgreement = btnLicenseAgreement;
    this.btnLogOut = btnLogOut;
    this.btnSupport = btnSupport;
    this.btnTopUp = btnTopUp;
    this.ivAvatar = ivAvatar;
    this.tvMessagesCount = tvMessagesCount;
    this.tvUserEmail = tvUserEmail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for its layout params, but attach is false here. When attachToParent is
    // true the view is added with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnAbout, btnDeleteAccount, btnLicenseAgreement, btnLogOut,
    // btnSupport, btnTopUp, ivAvatar, tvMessagesCount, tvUserEmail. If btnLogOut and ivAvatar were
    // both absent, id would hold R.id.btnLogOut at the break, and only that view would be named.
    missingId: {
      id = R.id.btnAbout;
      AccountMenuButton btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      AccountMenuButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnLicenseAgreement;
      AccountMenuButton btnLicenseAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnLicenseAgreement == null) {
        break missingId;
      }

      id = R.id.btnLogOut;
      AccountMenuButton btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      AccountMenuButton btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.btnTopUp;
      MaterialButton btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvMessagesCount;
      TextView tvMessagesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagesCount == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every public field of the new holder is
      // non-null.
      return new FragmentAccountBinding((ScrollView) rootView, btnAbout, btnDeleteAccount, btnLicenseAgreement, btnLogOut, btnSupport, btnTopUp, ivAvatar, tvMessagesCount, tvUserEmail);
    }
    // The local String reuses the label's name. Labels live in a separate namespace, so this is
    // legal Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
