/*
 * Gives typed access to the back button and the product list of the fragment_payment layout under
 * a LinearLayout root. The inflate overloads build the tree and hand its root to bind, which looks
 * both views up by ID and returns the binding or throws naming the first one missing.
 */
package com.telralio.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telralio.chatai.R;

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView rvProducts;

  private FragmentPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
      @NonNull RecyclerView rvProducts) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.rvProducts = rvProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attach false returns the new root that bind needs; the root is attached by hand
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID under search, so a break leaves it naming the missing view, such as
    // ibBack, and rvProducts is then skipped.
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new FragmentPaymentBinding((LinearLayout) rootView, ibBack, rvProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
