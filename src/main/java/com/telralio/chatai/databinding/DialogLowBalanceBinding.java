/*
 * Binds dialog_low_balance, whose root is a ConstraintLayout holding a top-up MaterialButton and a
 * close ImageView. Callers get an instance either by inflating the layout or by passing an already
 * inflated root to bind. Either way both children must exist, or an exception names the missing
 * one.
 */
package com.telralio.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telralio.chatai.R;

public final class DialogLowBalanceBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this binding works only on a view tree whose root
   * has that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnTopUp;

  @NonNull
  public final ImageView ivClose;

  private DialogLowBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTopUp, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnTopUp = btnTopUp;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLowBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLowBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_low_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLowBalanceBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so at the break it holds the id of the lookup that
    // returned null. That is btnTopUp if the button is missing, and otherwise ivClose.
    missingId: {
      id = R.id.btnTopUp;
      MaterialButton btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogLowBalanceBinding((ConstraintLayout) rootView, btnTopUp, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
