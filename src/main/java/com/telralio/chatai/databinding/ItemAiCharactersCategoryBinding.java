/*
 * Gives typed access to the nested rvCharacters list and the tvTitle and tvViewAll text views of
 * the item_ai_characters_category layout, whose root must be a LinearLayout. The inflate overloads
 * build the tree and pass its root to bind, which finds the three children by ID in order and
 * returns the binding, or throws naming the first one missing.
 */
package com.telralio.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telralio.chatai.R;

public final class ItemAiCharactersCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCharacters;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewAll;

  private ItemAiCharactersCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCharacters, @NonNull TextView tvTitle, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.rvCharacters = rvCharacters;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCharactersCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCharactersCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the new root, not parent, reaches bind; a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_characters_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCharactersCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; a missing
    // rvCharacters, for example, stops the search before tvTitle.
    missingId: {
      id = R.id.rvCharacters;
      // Returns null if nothing beneath rootView has this ID, while a view of another class throws
      // ClassCastException.
      RecyclerView rvCharacters = ViewBindings.findChildViewById(rootView, id);
      if (rvCharacters == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      return new ItemAiCharactersCategoryBinding((LinearLayout) rootView, rvCharacters, tvTitle, tvViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
