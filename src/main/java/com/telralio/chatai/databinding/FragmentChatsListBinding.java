/*
 * Binds the chats list screen: a LinearLayout root with a header ConstraintLayout, a search icon,
 * a platform SearchView, an empty-state layout, the chats RecyclerView and two text views.
 * Creation always ends in bind, which checks the seven children in order and throws, naming the
 * first one that is not found.
 */
package com.telralio.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telralio.chatai.R;

public final class FragmentChatsListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMessages;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout noChatsLayout;

  @NonNull
  public final RecyclerView rvChats;

  /**
   * This is android.widget.SearchView from the platform, not the AndroidX one, as the import
   * shows.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvMessages;

  @NonNull
  public final TextView tvTitle;

  private FragmentChatsListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMessages, @NonNull ImageView ivSearch,
      @NonNull LinearLayout noChatsLayout, @NonNull RecyclerView rvChats,
      @NonNull SearchView searchView, @NonNull TextView tvMessages, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMessages = clMessages;
    this.ivSearch = ivSearch;
    this.noChatsLayout = noChatsLayout;
    this.rvChats = rvChats;
    this.searchView = searchView;
    this.tvMessages = tvMessages;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is attached below by addView, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chats_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run clMessages, ivSearch, noChatsLayout, rvChats, searchView, tvMessages, tvTitle. If
    // searchView is missing, id equals R.id.searchView at the break, and tvMessages and tvTitle
    // are never looked up.
    missingId: {
      id = R.id.clMessages;
      ConstraintLayout clMessages = ViewBindings.findChildViewById(rootView, id);
      if (clMessages == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.noChatsLayout;
      LinearLayout noChatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noChatsLayout == null) {
        break missingId;
      }

      id = R.id.rvChats;
      RecyclerView rvChats = ViewBindings.findChildViewById(rootView, id);
      if (rvChats == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvMessages;
      TextView tvMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvMessages == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point. The root cast throws ClassCastException if the
      // view is not a LinearLayout.
      return new FragmentChatsListBinding((LinearLayout) rootView, clMessages, ivSearch, noChatsLayout, rvChats, searchView, tvMessages, tvTitle);
    }
    // The resource name replaces the raw integer id in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
