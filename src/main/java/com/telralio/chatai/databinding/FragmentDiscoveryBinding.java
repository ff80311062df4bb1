/*
 * Gives typed access to the eight required views of the discovery layout, whose root must be a
 * LinearLayout. Both inflate overloads build the tree from fragment_discovery and hand its root to
 * bind. bind looks up each child by ID in a fixed order, then either returns a binding holding all
 * of them or throws naming the first one it could not find.
 */
package com.telralio.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telralio.chatai.R;

public final class FragmentDiscoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMessages;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvMessages;

  @NonNull
  public final TextView tvTitle;

  private FragmentDiscoveryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMessages, @NonNull ImageView ivSearch,
      @NonNull ProgressBar loadingIndicator, @NonNull RecyclerView rvCategories,
      @NonNull SearchView searchView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvMessages, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMessages = clMessages;
    this.ivSearch = ivSearch;
    this.loadingIndicator = loadingIndicator;
    this.rvCategories = rvCategories;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMessages = tvMessages;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place getRoot into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout params for the root. Attach stays
    // false because an attaching inflate returns the parent, not the new root that bind needs, so
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result and break leave id naming that view
    // and skip all later lookups; for example, a missing rvCategories means searchView onward are
    // never searched.
    missingId: {
      id = R.id.clMessages;
      // Searches beneath rootView and yields null when nothing there has the ID; a view of another
      // class under this ID throws ClassCastException here.
      ConstraintLayout clMessages = ViewBindings.findChildViewById(rootView, id);
      if (clMessages == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      // Reached only after all eight lookups succeed; a root that is not a LinearLayout fails at
      // this cast.
      return new FragmentDiscoveryBinding((LinearLayout) rootView, clMessages, ivSearch, loadingIndicator, rvCategories, searchView, swipeRefreshLayout, tvMessages, tvTitle);
    }
    // Turns the failed ID into its full resource name, such as package:id/rvCategories, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
