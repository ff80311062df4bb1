/*
 * Gives typed access to the ivAvatar, tvAuthor, tvTitle and tvTotalMessages views of the
 * item_ai_character layout under a LinearLayout root. It holds the same view set as
 * ItemAiCharacterBigBinding but inflates a different layout. The inflate overloads build the tree
 * and pass its root to bind, which finds each child by ID and returns the binding or throws naming
 * the first absent one.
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

public final class ItemAiCharacterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalMessages;

  private ItemAiCharacterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvAuthor, @NonNull TextView tvTitle, @NonNull TextView tvTotalMessages) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
    this.tvTotalMessages = tvTotalMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate hands back the new root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_ai_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCharacterBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so the break leaves it holding the missing view's ID, and
    // every lookup after that one is skipped.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalMessages;
      TextView tvTotalMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMessages == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout or this cast
      // throws.
      return new ItemAiCharacterBinding((LinearLayout) rootView, ivAvatar, tvAuthor, tvTitle, tvTotalMessages);
    }
    // Converts the failed ID to its full resource name, such as package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
