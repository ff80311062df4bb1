/*
 * Gives typed access to the avatar image and four text views of the item_ai_block layout, whose
 * root must be a LinearLayout. The inflate overloads build the tree and pass its root to bind.
 * bind looks up the five children by ID in a fixed order, then either returns a binding holding
 * all of them or throws naming the first that is missing.
 */
package com.telralio.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telralio.chatai.R;

public final class ItemAiBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTotalMessages;

  private ItemAiBlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvName, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTotalMessages) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTotalMessages = tvTotalMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from, so the caller must add
    // getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root for bind; with attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_ai_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiBlockBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the missing view; for example, a
    // missing tvTitle2 ends the search before tvTitle3 and tvTotalMessages.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTotalMessages;
      TextView tvTotalMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMessages == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a LinearLayout throws at
      // this cast.
      return new ItemAiBlockBinding((LinearLayout) rootView, ivAvatar, tvName, tvTitle2, tvTitle3, tvTotalMessages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
