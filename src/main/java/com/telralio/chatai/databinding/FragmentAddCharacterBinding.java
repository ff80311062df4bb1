/*
 * Declares the data-binding holder for the add-character layout. It has typed final references to
 * the layout's buttons, text inputs with their TextInputLayout wrappers, tab bar, progress bar and
 * labels, plus a bindable reference to an AddCharacterViewModel. Every inflate and bind overload
 * funnels into ViewDataBinding, either through inflateInternal or through the base bind, with the
 * fragment_add_character layout id. The default component from DataBindingUtil is used unless one
 * is passed in. The view model is read through getViewModel and changed by the subclass's
 * setViewModel.
 */
package com.telralio.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telralio.chatai.R;
import com.telralio.chatai.ui.addCharacter.AddCharacterViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Data-binding base for fragment_add_character. The Impl subclass supplies setViewModel and the
 * binding logic. All view fields are set once in the constructor.
 */
public abstract class FragmentAddCharacterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPublish;

  @NonNull
  public final Button btnSavePrivate;

  @NonNull
  public final ConstraintLayout clTopBar;

  /**
   * This input is an AutoCompleteTextView, unlike the other four input fields, which are
   * TextInputEditText.
   */
  @NonNull
  public final AutoCompleteTextView etCategory;

  @NonNull
  public final TextInputEditText etCharacterName;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etGreeting;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextInputLayout lCategory;

  @NonNull
  public final TextInputLayout lCharacterName;

  @NonNull
  public final TextInputLayout lDescription;

  @NonNull
  public final TextInputLayout lGreeting;

  @NonNull
  public final TextInputLayout lUsername;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TabLayout tabCharacterType;

  @NonNull
  public final TextView tvAvatarTitle2;

  @NonNull
  public final TextView tvDescriptionDescription;

  @NonNull
  public final TextView tvGreetingDescription;

  @NonNull
  public final TextView tvNameDescription;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Protected so the subclass's setViewModel can store into it. It stays null until a model is
   * set, and getViewModel returns it as is.
   */
  @Bindable
  protected AddCharacterViewModel mViewModel;

  /**
   * The view parameters come in the same order as the fields. The binding component, root and
   * local field count go straight to the ViewDataBinding constructor, which Java requires to run
   * before any field is assigned.
   */
  protected FragmentAddCharacterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPublish, Button btnSavePrivate, ConstraintLayout clTopBar,
      AutoCompleteTextView etCategory, TextInputEditText etCharacterName,
      TextInputEditText etDescription, TextInputEditText etGreeting, TextInputEditText etUsername,
      ImageButton ibBack, ImageView ivAvatar, TextInputLayout lCategory,
      TextInputLayout lCharacterName, TextInputLayout lDescription, TextInputLayout lGreeting,
      TextInputLayout lUsername, ProgressBar loadingIndicator, TabLayout tabCharacterType,
      TextView tvAvatarTitle2, TextView tvDescriptionDescription, TextView tvGreetingDescription,
      TextView tvNameDescription, TextView tvPageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublish = btnPublish;
    this.btnSavePrivate = btnSavePrivate;
    this.clTopBar = clTopBar;
    this.etCategory = etCategory;
    this.etCharacterName = etCharacterName;
    this.etDescription = etDescription;
    this.etGreeting = etGreeting;
    this.etUsername = etUsername;
    this.ibBack = ibBack;
    this.ivAvatar = ivAvatar;
    this.lCategory = lCategory;
    this.lCharacterName = lCharacterName;
    this.lDescription = lDescription;
    this.lGreeting = lGreeting;
    this.lUsername = lUsername;
    this.loadingIndicator = loadingIndicator;
    this.tabCharacterType = tabCharacterType;
    this.tvAvatarTitle2 = tvAvatarTitle2;
    this.tvDescriptionDescription = tvDescriptionDescription;
    this.tvGreetingDescription = tvGreetingDescription;
    this.tvNameDescription = tvNameDescription;
    this.tvPageTitle = tvPageTitle;
  }

  public abstract void setViewModel(@Nullable AddCharacterViewModel viewModel);

  @Nullable
  public AddCharacterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and forwards to the deprecated four-argument
    // overload, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_add_character under root, attaching only when attachToRoot
    // is true. The explicit type argument gives the result this binding type.
    return ViewDataBinding.<FragmentAddCharacterBinding>inflateInternal(inflater, R.layout.fragment_add_character, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so it goes through the deprecated two-argument
    // overload, which passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCharacterBinding>inflateInternal(inflater, R.layout.fragment_add_character, null, false, component);
  }

  @NonNull
  public static FragmentAddCharacterBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddCharacterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view, and the result is
    // cast to this abstract type.
    return (FragmentAddCharacterBinding)bind(component, view, R.layout.fragment_add_character);
  }
}
