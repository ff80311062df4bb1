/*
 * Gives typed access to the LinearLayout root, the btnPrice MaterialButton and the tvDescription
 * text of the item_payment_product layout. Either inflate overload leads into bind; bind alone
 * suits a view inflated elsewhere. bind finds btnPrice, then tvDescription, and throws a
 * NullPointerException with the resource name of the first one not found.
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

public final class ItemPaymentProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPrice;

  @NonNull
  public final TextView tvDescription;

  private ItemPaymentProductBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPrice, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnPrice = btnPrice;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards only when asked, so parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentProductBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that the error path below reports the id whose view was
    // missing.
    missingId: {
      id = R.id.btnPrice;
      MaterialButton btnPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnPrice == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which fails for any other root type.
      return new ItemPaymentProductBinding((LinearLayout) rootView, btnPrice, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
