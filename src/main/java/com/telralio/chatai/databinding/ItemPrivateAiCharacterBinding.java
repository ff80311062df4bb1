/*
 * Exposes typed references to the six child views of the item_private_ai_character layout together
 * with its LinearLayout root: the publish-state card and label, the avatar and edit images, the
 * title and the total-message text. Both inflate overloads end in bind, which may also be used on
 * a view inflated elsewhere. bind finds the views one by one in the order they are stored and
 * gives up at the first one missing, throwing a NullPointerException that names its resource.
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

import com.google.android.material.card.MaterialCardView;
import com.telralio.chatai.R;

public final class ItemPrivateAiCharacterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardPublishState;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvPublishState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalMessages;

  private ItemPrivateAiCharacterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardPublishState, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivEdit, @NonNull TextView tvPublishState, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalMessages) {
    this.rootView = rootView;
    this.cardPublishState = cardPublishState;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.tvPublishState = tvPublishState;
    this.tvTitle = tvTitle;
    this.tvTotalMessages = tvTotalMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateAiCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateAiCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; attachToParent is honoured by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_private_ai_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateAiCharacterBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labelled block on any miss skips construction, and id then holds that view's id;
    // for example it is R.id.tvPublishState if that label is absent while the card and both images
    // exist.
    missingId: {
      id = R.id.cardPublishState;
      MaterialCardView cardPublishState = ViewBindings.findChildViewById(rootView, id);
      if (cardPublishState == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The lookup uses the layout id iv_edit, spelled unlike the field ivEdit; renaming the id in
      // the layout requires changing this line.
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvPublishState;
      TextView tvPublishState = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishState == null) {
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

      // The binding is only built when all six views exist, and the root must be a LinearLayout.
      return new ItemPrivateAiCharacterBinding((LinearLayout) rootView, cardPublishState, ivAvatar, ivEdit, tvPublishState, tvTitle, tvTotalMessages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
