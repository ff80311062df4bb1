/*
 * Holds typed references to the root and the three named child views of the item_chat_input_text
 * layout, so a row is filled without repeated lookups. Both inflate overloads inflate the layout
 * and hand the result to bind; an already inflated view can also go to bind directly. bind fetches
 * bubble, tvMessage and tvTime in that order and stops at the first one absent, throwing with its
 * resource name, and the root must be a FrameLayout.
 */
package com.telralio.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telralio.chatai.R;

public final class ItemChatInputTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  private ItemChatInputTextBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bubble,
      @NonNull TextView tvMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays detached and the layout's root layout parameters aren't
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachToParent is true the view is added
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatInputTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bubble;
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemChatInputTextBinding((FrameLayout) rootView, bubble, tvMessage, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
