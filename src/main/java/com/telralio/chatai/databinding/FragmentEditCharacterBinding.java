/*
 * Declares the typed view handles and the inflate and bind entry points for the
 * fragment_edit_character layout under the data binding library, with one bindable variable, an
 * EditCharacterViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id and a binding component, which defaults to DataBindingUtil's default component. bind
 * goes through the library's static bind with the same layout id. The library maps the layout to a
 * concrete subclass, which supplies setViewModel and the binding logic. This class only stores the
 * views and the current view model.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telralio.chatai.R;
import com.telralio.chatai.ui.editCharacter.EditCharacterViewModel;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentEditCharacterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSavePrivate;

  @NonNull
  public final CardView cardViewAvatar;

  @NonNull
  public final ChipGroup chipGroupStatus;

  @NonNull
  public final Chip chipPrivate;

  @NonNull
  public final Chip chipPublic;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final AutoCompleteTextView etCategory;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etGreeting;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextInputLayout lCategory;

  @NonNull
  public final TextInputLayout lDescription;

  @NonNull
  public final TextInputLayout lGreeting;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvDescriptionDescription;

  @NonNull
  public final TextView tvGreetingDescription;

  @NonNull
  public final TextView tvNameDescription;

  @NonNull
  public final TextView tvPageTitle;

  @Bindable
  protected EditCharacterViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The view arguments are stored unchanged, in the order they are declared above.
   */
  protected FragmentEditCharacterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelete, Button btnSave, Button btnSavePrivate, CardView cardViewAvatar,
      ChipGroup chipGroupStatus, Chip chipPrivate, Chip chipPublic, ConstraintLayout clTopBar,
      AutoCompleteTextView etCategory, TextInputEditText etDescription,
      TextInputEditText etGreeting, ImageButton ibBack, ImageView ivAvatar,
      TextInputLayout lCategory, TextInputLayout lDescription, TextInputLayout lGreeting,
      ProgressBar loadingIndicator, TextView textView2, TextView tvDescriptionDescription,
      TextView tvGreetingDescription, TextView tvNameDescription, TextView tvPageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.btnSavePrivate = btnSavePrivate;
    this.cardViewAvatar = cardViewAvatar;
    this.chipGroupStatus = chipGroupStatus;
    this.chipPrivate = chipPrivate;
    this.chipPublic = chipPublic;
    this.clTopBar = clTopBar;
    this.etCategory = etCategory;
    this.etDescription = etDescription;
    this.etGreeting = etGreeting;
    this.ibBack = ibBack;
    this.ivAvatar = ivAvatar;
    this.lCategory = lCategory;
    this.lDescription = lDescription;
    this.lGreeting = lGreeting;
    this.loadingIndicator = loadingIndicator;
    this.textView2 = textView2;
    this.tvDescriptionDescription = tvDescriptionDescription;
    this.tvGreetingDescription = tvGreetingDescription;
    this.tvNameDescription = tvNameDescription;
    this.tvPageTitle = tvPageTitle;
  }

  /**
   * Left to the subclass so that setting the model can also mark the binding dirty and schedule a
   * rebind, not just store the value.
   */
  public abstract void setViewModel(@Nullable EditCharacterViewModel viewModel);

  /**
   * Returns the stored field directly. It does not trigger a rebind and does not check for pending
   * bindings.
   */
  @Nullable
  public EditCharacterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. root supplies layout params and, when attachToRoot is
   * true, receives the inflated view.
   */
  @NonNull
  public static FragmentEditCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditCharacterBinding>inflateInternal(inflater, R.layout.fragment_edit_character, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentEditCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed straight through to inflateInternal, and null is accepted.
   */
  @NonNull
  @Deprecated
  public static FragmentEditCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditCharacterBinding>inflateInternal(inflater, R.layout.fragment_edit_character, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_edit_character layout, because binding is
   * resolved by that layout id.
   */
  @NonNull
  public static FragmentEditCharacterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the library mapping this layout id to a subclass of this type.
   */
  @Deprecated
  @NonNull
  public static FragmentEditCharacterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditCharacterBinding)bind(component, view, R.layout.fragment_edit_character);
  }
}
