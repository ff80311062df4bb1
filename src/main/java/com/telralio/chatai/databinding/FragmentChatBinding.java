/*
 * Binds the chat screen layout: a LinearLayout root with the message input, back and send buttons,
 * three images, two progress bars, the message RecyclerView and the character name text. inflate
 * always goes through bind, which fetches the ten children in a fixed sequence and constructs the
 * holder only when every lookup succeeds. A missing child is reported in a NullPointerException by
 * the resource name of the first id that failed.
 */
package com.telralio.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telralio.chatai.R;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so fragment_chat must keep a LinearLayout root for this
   * binding to work.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibSendMessage;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivChatBalance;

  @NonNull
  public final ImageView ivChatOptions;

  /**
   * The screen has two ProgressBar fields, loadingIndicator and pbBottom, which differ only by id.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ProgressBar pbBottom;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvAiCharacterName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull EditText etMessage,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibSendMessage, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivChatBalance, @NonNull ImageView ivChatOptions,
      @NonNull ProgressBar loadingIndicator, @NonNull ProgressBar pbBottom,
      @NonNull RecyclerView rvChat, @NonNull TextView tvAiCharacterName) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.ibBack = ibBack;
    this.ibSendMessage = ibSendMessage;
    this.ivAvatar = ivAvatar;
    this.ivChatBalance = ivChatBalance;
    this.ivChatOptions = ivChatOptions;
    this.loadingIndicator = loadingIndicator;
    this.pbBottom = pbBottom;
    this.rvChat = rvChat;
    this.tvAiCharacterName = tvAiCharacterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflate time. Attaching is the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the ten lookups, and a break leaves it at the failing id.
    // With etMessage present and ibBack missing, the message names ibBack and the later children
    // are never searched.
    missingId: {
      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibSendMessage;
      ImageButton ibSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ibSendMessage == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivChatBalance;
      ImageView ivChatBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivChatBalance == null) {
        break missingId;
      }

      id = R.id.ivChatOptions;
      ImageView ivChatOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivChatOptions == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.pbBottom;
      ProgressBar pbBottom = ViewBindings.findChildViewById(rootView, id);
      if (pbBottom == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tvAiCharacterName;
      TextView tvAiCharacterName = ViewBindings.findChildViewById(rootView, id);
      if (tvAiCharacterName == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views, which matches the @NonNull
      // annotation on every field.
      return new FragmentChatBinding((LinearLayout) rootView, etMessage, ibBack, ibSendMessage, ivAvatar, ivChatBalance, ivChatOptions, loadingIndicator, pbBottom, rvChat, tvAiCharacterName);
    }
    // getResourceName gives the package-qualified name of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
