/*
 * Gives typed access to the ivAvatar, tvLastMessage, tvName and tvTime views of the item_chat_info
 * layout, whose root must be a ConstraintLayout. The inflate overloads build the tree and pass its
 * root to bind, which finds the four children by ID in order and returns the binding, or throws
 * naming the first one missing.
 */
package com.telralio.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telralio.chatai.R;

public final class ItemChatInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemChatInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvLastMessage, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvLastMessage = tvLastMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Narrows ViewBinding's View return to ConstraintLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because an attaching inflate returns parent instead of the new root; the
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatInfoBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so after a break it names the missing view; if tvName is
    // absent, tvTime is never looked up.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvLastMessage;
      TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws at this cast even when all children were
      // found.
      return new ItemChatInfoBinding((ConstraintLayout) rootView, ivAvatar, tvLastMessage, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
