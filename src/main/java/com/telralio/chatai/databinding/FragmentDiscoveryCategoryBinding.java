/*
 * Gives typed, non-null handles to the views of the fragment_discovery_category layout. Both
 * inflate overloads end in bind, and bind can also be called on a root that is already inflated.
 * bind looks up each child by id in a fixed order and passes them all to the private constructor,
 * which only stores them. If a lookup comes back null, binding stops with an exception naming that
 * view's resource, so a returned binding has every field set.
 */
package com.telralio.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telralio.chatai.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentDiscoveryCategoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is exposed only through getRoot, while the
   * child views below are public for direct use.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessages;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivMessages;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvCharacters;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialCardView titleCard;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvMessages;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which checks each child for null before calling
   * here.
   */
  private FragmentDiscoveryCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessages, @NonNull ImageButton ibBack,
      @NonNull ImageView ivMessages, @NonNull ImageView ivPlus, @NonNull ImageView ivSearch,
      @NonNull RecyclerView rvCharacters, @NonNull SearchView searchView,
      @NonNull MaterialCardView titleCard, @NonNull TextView tvCategory,
      @NonNull TextView tvMessages, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMessages = clMessages;
    this.ibBack = ibBack;
    this.ivMessages = ivMessages;
    this.ivPlus = ivPlus;
    this.ivSearch = ivSearch;
    this.rvCharacters = rvCharacters;
    this.searchView = searchView;
    this.titleCard = titleCard;
    this.tvCategory = tvCategory;
    this.tvMessages = tvMessages;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Layout params on the XML root that need a parent are
   * therefore not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentDiscoveryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is asked for, so inflate returns the
    // layout's own root rather than parent. parent still supplies layout params, and the view is
    // added by hand just below.
    View root = inflater.inflate(R.layout.fragment_discovery_category, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, since it is cast to that at the end;
   * children are searched for beneath it.
   */
  @NonNull
  public static FragmentDiscoveryCategoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Reaching the end of this block means every lookup succeeded and the method has returned.
    // Only a break falls through to the throw after it.
    missingId: {
      id = R.id.clMessages;
      ConstraintLayout clMessages = ViewBindings.findChildViewById(rootView, id);
      if (clMessages == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivMessages;
      ImageView ivMessages = ViewBindings.findChildViewById(rootView, id);
      if (ivMessages == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rvCharacters;
      RecyclerView rvCharacters = ViewBindings.findChildViewById(rootView, id);
      if (rvCharacters == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleCard;
      MaterialCardView titleCard = ViewBindings.findChildViewById(rootView, id);
      if (titleCard == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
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

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new FragmentDiscoveryCategoryBinding((ConstraintLayout) rootView, clMessages, ibBack,
          ivMessages, ivPlus, ivSearch, rvCharacters, searchView, titleCard, tvCategory,
          tvMessages, tvTitle);
    }
    // Example: if clMessages, ibBack and ivMessages are found but ivPlus is absent, id is
    // R.id.ivPlus. The message then ends with that view's full resource name: package, type and
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
