/*
 * Binds the list screen for added characters: a FrameLayout root containing a RecyclerView, a
 * create button, a floating add button, an empty-state LinearLayout and a message text view. bind
 * finds all five children before it builds the holder, so every field of an instance is non-null.
 * The first missing child ends the lookup with an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telralio.chatai.R;

public final class FragmentAddedCharactersBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, and bind casts the incoming view to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final FloatingActionButton floatBtnAddCharacter;

  @NonNull
  public final LinearLayout layoutAddFirstCharacter;

  @NonNull
  public final RecyclerView rvCharacters;

  @NonNull
  public final TextView tvMessages;

  private FragmentAddedCharactersBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCreate, @NonNull FloatingActionButton floatBtnAddCharacter,
      @NonNull LinearLayout layoutAddFirstCharacter, @NonNull RecyclerView rvCharacters,
      @NonNull TextView tvMessages) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.floatBtnAddCharacter = floatBtnAddCharacter;
    this.layoutAddFirstCharacter = layoutAddFirstCharacter;
    this.rvCharacters = rvCharacters;
    this.tvMessages = tvMessages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddedCharactersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddedCharactersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent set the layout params. The explicit
    // addView then attaches only when attachToParent is true, and in that case a null parent
    // throws.
    View root = inflater.inflate(R.layout.fragment_added_characters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddedCharactersBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btnCreate, floatBtnAddCharacter, layoutAddFirstCharacter, rvCharacters,
    // tvMessages. If rvCharacters is missing, the first three succeed and id is left at
    // R.id.rvCharacters. The message then names rvCharacters even if tvMessages is missing too.
    missingId: {
      id = R.id.btnCreate;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.floatBtnAddCharacter;
      FloatingActionButton floatBtnAddCharacter = ViewBindings.findChildViewById(rootView, id);
      if (floatBtnAddCharacter == null) {
        break missingId;
      }

      id = R.id.layoutAddFirstCharacter;
      LinearLayout layoutAddFirstCharacter = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFirstCharacter == null) {
        break missingId;
      }

      id = R.id.rvCharacters;
      RecyclerView rvCharacters = ViewBindings.findChildViewById(rootView, id);
      if (rvCharacters == null) {
        break missingId;
      }

      id = R.id.tvMessages;
      TextView tvMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvMessages == null) {
        break missingId;
      }

      return new FragmentAddedCharactersBinding((FrameLayout) rootView, btnCreate, floatBtnAddCharacter, layoutAddFirstCharacter, rvCharacters, tvMessages);
    }
    // The numeric id is mapped back to its resource name so the exception text identifies the
    // view. getResourceName itself throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
