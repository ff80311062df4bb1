/*
 * Keeps the add-character form's views in step with StateFlow values from AddCharacterViewModel,
 * and writes user edits back into those flows. When an observed flow emits, onFieldChange sets
 * that flow's bit in mDirtyFlags and asks for a rebind. executeBindings then takes a snapshot of
 * the bits, re-reads only the flows those bits reach, and pushes text, error messages and
 * visibility onto the views. Four text fields are two-way: their watchers are installed on a full
 * refresh, and each InverseBindingListener stores typed text into the matching MutableStateFlow,
 * which comes back as another dirty bit. The two buttons send clicks through numbered callbacks
 * into the view model.
 */
package com.telralio.chatai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telralio.chatai.BR;
import com.telralio.chatai.R;

/**
 * Implements the callback Listener interface so that clicks on both buttons arrive at
 * _internalCallbackOnClick, told apart only by the sourceId each callback was built with.
 */
public class FragmentAddCharacterBindingImpl extends FragmentAddCharacterBinding implements com.telralio.chatai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no binding expression have their ids mapped here to array slots 13 to 22. Bound
     * views fill slots 0 to 12 from their layout tags, which gives the 23 slots passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTopBar, 13);
        sViewsWithIds.put(R.id.ibBack, 14);
        sViewsWithIds.put(R.id.tvPageTitle, 15);
        sViewsWithIds.put(R.id.tabCharacterType, 16);
        sViewsWithIds.put(R.id.ivAvatar, 17);
        sViewsWithIds.put(R.id.tvAvatarTitle2, 18);
        sViewsWithIds.put(R.id.tvNameDescription, 19);
        sViewsWithIds.put(R.id.tvDescriptionDescription, 20);
        sViewsWithIds.put(R.id.tvGreetingDescription, 21);
        sViewsWithIds.put(R.id.etCategory, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listener for btnPublish, built with sourceId 2; it is attached in the first binding
     * pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click listener for btnSavePrivate, built with sourceId 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root view tree once and returns a 23-element array indexed as
     * sViewsWithIds and the layout tags define; the private constructor casts those entries into
     * typed fields.
     */
    public FragmentAddCharacterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentAddCharacterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observer slots, one for each local field id 0 to 15 that
        // onFieldChange and updateStateFlowRegistration use. Each cast index must match the view's
        // slot, or the cast throws ClassCastException or binds the wrong view.
        super(bindingComponent, root, 16
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.AutoCompleteTextView) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            );
        // The bound views carried tags only so that mapBindings could find them; once the fields
        // hold the views, the tags are reset to null.
        this.btnPublish.setTag(null);
        this.btnSavePrivate.setTag(null);
        this.etCharacterName.setTag(null);
        this.etDescription.setTag(null);
        this.etGreeting.setTag(null);
        this.etUsername.setTag(null);
        this.lCategory.setTag(null);
        this.lCharacterName.setTag(null);
        this.lDescription.setTag(null);
        this.lGreeting.setTag(null);
        this.lUsername.setTag(null);
        this.loadingIndicator.setTag(null);
        // The root ConstraintLayout is slot 0; this class holds it itself, and it has no binding
        // expression of its own.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding, so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.telralio.chatai.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.telralio.chatai.generated.callback.OnClickListener(this, 1);
        // Sets flag 17, so the first executeBindings pass runs every block: it installs the click
        // listeners and text watchers and registers all flows.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with flag 17 alone. Every read mask in executeBindings contains
     * flag 17, so the next pass recomputes everything and also re-runs the listener and watcher
     * block, which only flag 17 guards.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending, including one left by onFieldChange before a pass runs;
     * executeBindings resets the field to 0 when it starts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets callers bind by BR id. Only BR.viewModel is accepted; any other id returns false and
     * changes nothing. A value of the wrong type throws ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.telralio.chatai.ui.addCharacter.AddCharacterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 16 is in every read mask, so a new view model, or null, makes the next pass re-read
     * every flow and move each observer slot to the new flows. With null, each flow resolves to
     * null: the booleans unbox to false, text and errors become null, the loading indicator turns
     * GONE and lUsername turns VISIBLE.
     */
    @Override
    public void setViewModel(@Nullable com.telralio.chatai.ui.addCharacter.AddCharacterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Notifies observers of this binding that the viewModel property changed, then schedules
        // the rebind that applies the change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed flow emits. localFieldId is the slot number given to
     * updateStateFlowRegistration, so each case number must equal that slot and the bit position
     * in mDirtyFlags. Returning true requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategoryHasFocusLost((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNameError((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGreetingHasFocusLost((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelGreetingError((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsUsernameExist((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelUsernameHasFocusLost((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelNameHasFocusLost((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelUsername((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelDescriptionHasFocusLost((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelUsernameError((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelShortDescriptionError((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelCategoryError((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelGreeting((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelShortDescription((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        // Slot ids outside 0 to 15 return false, so no rebind is requested.
        return false;
    }
    /**
     * Each onChange method sets the bit whose position equals its slot, here slot 0 and 0x1L. It
     * does so only for BR._all, the field id a flow emission reports; any other field id leaves
     * the flags alone and returns false.
     */
    private boolean onChangeViewModelCategoryHasFocusLost(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelCategoryHasFocusLost, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2L. That bit is part of mask 0x30082, so a new name error makes the next pass
     * re-read nameHasFocusLost before deciding whether to show the error.
     */
    private boolean onChangeViewModelNameError(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4L, part of the greeting error mask 0x30014.
     */
    private boolean onChangeViewModelGreetingHasFocusLost(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelGreetingHasFocusLost, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8L. It feeds only the loading indicator's visibility, through mask 0x30008.
     */
    private boolean onChangeViewModelIsLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10L. Like bit 2, it re-runs the greeting focus check, because both bits are in
     * mask 0x30014.
     */
    private boolean onChangeViewModelGreetingError(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelGreetingError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20L. It drives only the visibility of lUsername, through mask 0x30020.
     */
    private boolean onChangeViewModelIsUsernameExist(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsUsernameExist, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40L, part of the username error mask 0x30440.
     */
    private boolean onChangeViewModelUsernameHasFocusLost(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelUsernameHasFocusLost, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80L, part of the name error mask 0x30082.
     */
    private boolean onChangeViewModelNameHasFocusLost(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelNameHasFocusLost, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100L, mask 0x30100. Both outside changes and the username inverse listener,
     * when it stores typed text, raise this bit.
     */
    private boolean onChangeViewModelUsername(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200L. It shares mask 0x30a00 with shortDescriptionError, slot 11.
     */
    private boolean onChangeViewModelDescriptionHasFocusLost(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelDescriptionHasFocusLost, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400L. It only changes what is shown when the next pass finds
     * usernameHasFocusLost true.
     */
    private boolean onChangeViewModelUsernameError(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelUsernameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800L, paired with descriptionHasFocusLost in mask 0x30a00.
     */
    private boolean onChangeViewModelShortDescriptionError(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelShortDescriptionError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000L, paired with categoryHasFocusLost in mask 0x31001.
     */
    private boolean onChangeViewModelCategoryError(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelCategoryError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000L. It feeds only the etCharacterName text, through mask 0x32000.
     */
    private boolean onChangeViewModelName(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000L, mask 0x34000 for the etGreeting text.
     */
    private boolean onChangeViewModelGreeting(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelGreeting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000L, mask 0x38000 for the etDescription text.
     */
    private boolean onChangeViewModelShortDescription(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelShortDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on each rebind. Each mask joins a field's own bits with 0x10000 (view model) and
     * 0x20000 (full refresh); for example, 0x30082 covers bit 1 (nameError), bit 7
     * (nameHasFocusLost), 16 and 17. Bits 18 to 31 are never stored in mDirtyFlags: the pass adds
     * them only to its local copy, to record which way each boolean went.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock means a flow change that arrives during the
        // pass sets a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A value keeps its default when its read block is skipped. Each view write uses the same
        // mask as the read that fills its value, so a default reaches a view only when the default
        // is the intended result.
        java.lang.String viewModelCategoryErrorValue = null;
        java.lang.String viewModelNameErrorValue = null;
        java.lang.String viewModelGreetingErrorValue = null;
        java.lang.String viewModelUsernameErrorValue = null;
        java.lang.String viewModelShortDescriptionErrorValue = null;
        java.lang.String viewModelCategoryHasFocusLostViewModelCategoryErrorNull = null;
        java.lang.String viewModelNameHasFocusLostViewModelNameErrorNull = null;
        java.lang.String viewModelGreetingHasFocusLostViewModelGreetingErrorNull = null;
        java.lang.String viewModelUsernameHasFocusLostViewModelUsernameErrorNull = null;
        java.lang.String viewModelDescriptionHasFocusLostViewModelShortDescriptionErrorNull = null;
        boolean viewModelCategoryHasFocusLostGetValue = false;
        boolean viewModelGreetingHasFocusLostGetValue = false;
        boolean viewModelUsernameHasFocusLostGetValue = false;
        boolean viewModelNameHasFocusLostGetValue = false;
        boolean viewModelDescriptionHasFocusLostGetValue = false;
        boolean viewModelIsLoadingGetValue = false;
        boolean viewModelIsUsernameExistGetValue = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        int viewModelIsUsernameExistViewGONEViewVISIBLE = 0;
        java.lang.String viewModelUsername = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelGreeting = null;
        java.lang.String viewModelShortDescription = null;

        com.telralio.chatai.ui.addCharacter.AddCharacterViewModel viewModel = mViewModel;
        // Skips every flow read when none of the source bits 0 to 17 is set.
        if ((dirtyFlags & 0x3ffffL) != 0) {

                if ((dirtyFlags & 0x31001L) != 0) {
                        // read viewModel.getCategoryHasFocusLost()
                        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelCategoryHasFocusLost = (viewModel != null) ? viewModel.getCategoryHasFocusLost() : null;
                        // Re-registers slot 0 on each pass that reads this flow, so that after a
                        // view model swap the new flow is the one observed. The slot number must
                        // match case 0 in onFieldChange.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCategoryHasFocusLost);
                        // safeUnbox turns a null flow or a null value into false, so with no view
                        // model the field counts as not having lost focus.
                        viewModelCategoryHasFocusLostGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelCategoryHasFocusLost != null) ? viewModelCategoryHasFocusLost.getValue() : null);
                        // Records the branch in bit 31 (true) or bit 30 (false) of the local copy.
                        // Only bit 31 leads to reading categoryError further down.
                        if (viewModelCategoryHasFocusLostGetValue) {
                            dirtyFlags |= 0x80000000L;
                        } else {
                            dirtyFlags |= 0x40000000L;
                        }
                }
                // Mask 0x30014 joins bit 2 (greeting focus) and bit 4 (greeting error), because
                // the greeting error shown depends on both.
                if ((dirtyFlags & 0x30014L) != 0) {
                        // read viewModel.getGreetingHasFocusLost()
                        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelGreetingHasFocusLost = (viewModel != null) ? viewModel.getGreetingHasFocusLost() : null;
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelGreetingHasFocusLost);
                        viewModelGreetingHasFocusLostGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelGreetingHasFocusLost != null) ? viewModelGreetingHasFocusLost.getValue() : null);
                        if (viewModelGreetingHasFocusLostGetValue) {
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x100000L;
                        }
                }
                if ((dirtyFlags & 0x30008L) != 0) {
                        // read viewModel.isLoading()
                        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsLoading = (viewModel != null) ? viewModel.isLoading() : null;
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelIsLoading);
                        viewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsLoading != null) ? viewModelIsLoading.getValue() : null);
                        if (viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    // Example: isLoading true gives View.VISIBLE; false, or a null view model,
                    // gives GONE, so the indicator takes no space while idle.
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x30020L) != 0) {
                        // read viewModel.isUsernameExist()
                        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsUsernameExist = (viewModel != null) ? viewModel.isUsernameExist() : null;
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelIsUsernameExist);
                        viewModelIsUsernameExistGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsUsernameExist != null) ? viewModelIsUsernameExist.getValue() : null);
                        if (viewModelIsUsernameExistGetValue) {
                            dirtyFlags |= 0x2000000L;
                        } else {
                            dirtyFlags |= 0x1000000L;
                        }
                    // This mapping is inverted: when the username already exists, lUsername
                    // becomes GONE; otherwise, including with no view model, it is VISIBLE.
                    viewModelIsUsernameExistViewGONEViewVISIBLE = ((viewModelIsUsernameExistGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Mask 0x30440 joins bit 6 (username focus) and bit 10 (username error).
                if ((dirtyFlags & 0x30440L) != 0) {
                        // read viewModel.getUsernameHasFocusLost()
                        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelUsernameHasFocusLost = (viewModel != null) ? viewModel.getUsernameHasFocusLost() : null;
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelUsernameHasFocusLost);
                        viewModelUsernameHasFocusLostGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelUsernameHasFocusLost != null) ? viewModelUsernameHasFocusLost.getValue() : null);
                        if (viewModelUsernameHasFocusLostGetValue) {
                            dirtyFlags |= 0x20000000L;
                        } else {
                            dirtyFlags |= 0x10000000L;
                        }
                }
                // Mask 0x30082 joins bit 7 (name focus) and bit 1 (name error); a true value sets
                // bit 23, which opens the nameError read.
                if ((dirtyFlags & 0x30082L) != 0) {
                        // read viewModel.getNameHasFocusLost()
                        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelNameHasFocusLost = (viewModel != null) ? viewModel.getNameHasFocusLost() : null;
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelNameHasFocusLost);
                        viewModelNameHasFocusLostGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelNameHasFocusLost != null) ? viewModelNameHasFocusLost.getValue() : null);
                        if (viewModelNameHasFocusLostGetValue) {
                            dirtyFlags |= 0x800000L;
                        } else {
                            dirtyFlags |= 0x400000L;
                        }
                }
                // String flows are not unboxed; with a null flow the text stays null.
                if ((dirtyFlags & 0x30100L) != 0) {
                        // read viewModel.getUsername()
                        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelUsernameFlow = (viewModel != null) ? viewModel.getUsername() : null;
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelUsernameFlow);

                        if (viewModelUsernameFlow != null) {
                            viewModelUsername = viewModelUsernameFlow.getValue();
                        }
                }
                // Mask 0x30a00 joins bit 9 (description focus) and bit 11 (shortDescriptionError).
                if ((dirtyFlags & 0x30a00L) != 0) {
                        // read viewModel.getDescriptionHasFocusLost()
                        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelDescriptionHasFocusLost = (viewModel != null) ? viewModel.getDescriptionHasFocusLost() : null;
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelDescriptionHasFocusLost);
                        viewModelDescriptionHasFocusLostGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelDescriptionHasFocusLost != null) ? viewModelDescriptionHasFocusLost.getValue() : null);
                        if (viewModelDescriptionHasFocusLostGetValue) {
                            dirtyFlags |= 0x8000000L;
                        } else {
                            dirtyFlags |= 0x4000000L;
                        }
                }
                // Only bit 13, a view model change or a full refresh re-reads the name text.
                if ((dirtyFlags & 0x32000L) != 0) {
                        // read viewModel.getName()
                        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelNameFlow = (viewModel != null) ? viewModel.getName() : null;
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 13, viewModelNameFlow);

                        if (viewModelNameFlow != null) {
                            viewModelName = viewModelNameFlow.getValue();
                        }
                }
                if ((dirtyFlags & 0x34000L) != 0) {
                        // read viewModel.getGreeting()
                        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelGreetingFlow = (viewModel != null) ? viewModel.getGreeting() : null;
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 14, viewModelGreetingFlow);

                        if (viewModelGreetingFlow != null) {
                            viewModelGreeting = viewModelGreetingFlow.getValue();
                        }
                }
                if ((dirtyFlags & 0x38000L) != 0) {
                        // read viewModel.getShortDescription()
                        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelShortDescriptionFlow = (viewModel != null) ? viewModel.getShortDescription() : null;
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 15, viewModelShortDescriptionFlow);

                        if (viewModelShortDescriptionFlow != null) {
                            viewModelShortDescription = viewModelShortDescriptionFlow.getValue();
                        }
                }
        }
        // the error flows are only observed while their field has lost focus
        if ((dirtyFlags & 0x800000L) != 0) {
                // read viewModel.getNameError()
                kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelNameError = (viewModel != null) ? viewModel.getNameError() : null;
                // Slot 1 is registered only on passes where bit 23 was set above. When the field
                // has not lost focus, the error flow is not read and its value stays null.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelNameError);

                if (viewModelNameError != null) {
                    viewModelNameErrorValue = viewModelNameError.getValue();
                }
        }
        // Bit 21 comes only from a true greeting focus value read in this same pass.
        if ((dirtyFlags & 0x200000L) != 0) {
                // read viewModel.getGreetingError()
                kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelGreetingError = (viewModel != null) ? viewModel.getGreetingError() : null;
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelGreetingError);

                if (viewModelGreetingError != null) {
                    viewModelGreetingErrorValue = viewModelGreetingError.getValue();
                }
        }
        // Bit 29 comes from the username focus branch, so a username error is read only after that
        // field has lost focus.
        if ((dirtyFlags & 0x20000000L) != 0) {
                // read viewModel.getUsernameError()
                kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelUsernameError = (viewModel != null) ? viewModel.getUsernameError() : null;
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 10, viewModelUsernameError);

                if (viewModelUsernameError != null) {
                    viewModelUsernameErrorValue = viewModelUsernameError.getValue();
                }
        }
        // Bit 27 comes from the description focus branch, and this read feeds the error on
        // lDescription.
        if ((dirtyFlags & 0x8000000L) != 0) {
                // read viewModel.getShortDescriptionError()
                kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelShortDescriptionError = (viewModel != null) ? viewModel.getShortDescriptionError() : null;
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 11, viewModelShortDescriptionError);

                if (viewModelShortDescriptionError != null) {
                    viewModelShortDescriptionErrorValue = viewModelShortDescriptionError.getValue();
                }
        }
        // Bit 31 comes from the category focus branch above. Bit 12 on its own reaches here only
        // when that re-read of the focus flow gives true.
        if ((dirtyFlags & 0x80000000L) != 0) {
                // read viewModel.getCategoryError()
                kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelCategoryError = (viewModel != null) ? viewModel.getCategoryError() : null;
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 12, viewModelCategoryError);

                if (viewModelCategoryError != null) {
                    viewModelCategoryErrorValue = viewModelCategoryError.getValue();
                }
        }

        // Worked case: greeting focus true with error "Too short" yields "Too short"; focus false
        // yields null whatever the error is.
        if ((dirtyFlags & 0x30014L) != 0) {
                // read (viewModel.getGreetingHasFocusLost()) ? (viewModel.getGreetingError()) : (null)
                viewModelGreetingHasFocusLostViewModelGreetingErrorNull = (viewModelGreetingHasFocusLostGetValue) ? viewModelGreetingErrorValue : null;
        }
        // Same rule for the name field: show the error only after focus is lost, otherwise null.
        if ((dirtyFlags & 0x30082L) != 0) {
                // read (viewModel.getNameHasFocusLost()) ? (viewModel.getNameError()) : (null)
                viewModelNameHasFocusLostViewModelNameErrorNull = (viewModelNameHasFocusLostGetValue) ? viewModelNameErrorValue : null;
        }
        if ((dirtyFlags & 0x30a00L) != 0) {
                // read (viewModel.getDescriptionHasFocusLost()) ? (viewModel.getShortDescriptionError()) : (null)
                viewModelDescriptionHasFocusLostViewModelShortDescriptionErrorNull = (viewModelDescriptionHasFocusLostGetValue) ? viewModelShortDescriptionErrorValue : null;
        }
        if ((dirtyFlags & 0x30440L) != 0) {
                // read (viewModel.getUsernameHasFocusLost()) ? (viewModel.getUsernameError()) : (null)
                viewModelUsernameHasFocusLostViewModelUsernameErrorNull = (viewModelUsernameHasFocusLostGetValue) ? viewModelUsernameErrorValue : null;
        }
        // For the category field, the null branch also covers a null view model, because the focus
        // value then unboxes to false.
        if ((dirtyFlags & 0x31001L) != 0) {
                // read (viewModel.getCategoryHasFocusLost()) ? (viewModel.getCategoryError()) : (null)
                viewModelCategoryHasFocusLostViewModelCategoryErrorNull = (viewModelCategoryHasFocusLostGetValue) ? viewModelCategoryErrorValue : null;
        }
        // Only bit 17 runs this block, so listeners and watchers are installed on the first pass
        // and after invalidateAll, not when the view model changes. Each handler reads mViewModel
        // at the time it runs.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.btnPublish.setOnClickListener(mCallback2);
            this.btnSavePrivate.setOnClickListener(mCallback1);
            // Only the after-change inverse listener is passed; the before-change and on-change
            // hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCharacterName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCharacterNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGreeting, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGreetingandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUsernameandroidTextAttrChanged);
        }
        // The write mask equals the read mask for viewModelName, so the text written here was read
        // in this pass.
        if ((dirtyFlags & 0x32000L) != 0) {

            // The adapter skips the write when the text already matches, so when a value the
            // inverse listener just stored comes back, the field is not reset and the cursor does
            // not move.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCharacterName, viewModelName);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDescription, viewModelShortDescription);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGreeting, viewModelGreeting);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUsername, viewModelUsername);
        }
        // Passing null to setError clears any error the layout shows, for example after focus
        // returns or the error flow becomes null.
        if ((dirtyFlags & 0x31001L) != 0) {

            this.lCategory.setError(viewModelCategoryHasFocusLostViewModelCategoryErrorNull);
        }
        if ((dirtyFlags & 0x30082L) != 0) {

            this.lCharacterName.setError(viewModelNameHasFocusLostViewModelNameErrorNull);
        }
        if ((dirtyFlags & 0x30a00L) != 0) {

            this.lDescription.setError(viewModelDescriptionHasFocusLostViewModelShortDescriptionErrorNull);
        }
        if ((dirtyFlags & 0x30014L) != 0) {

            this.lGreeting.setError(viewModelGreetingHasFocusLostViewModelGreetingErrorNull);
        }
        // The visibility and the error of lUsername have separate masks, 0x30020 and 0x30440, so
        // either one can change without touching the other.
        if ((dirtyFlags & 0x30020L) != 0) {

            this.lUsername.setVisibility(viewModelIsUsernameExistViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30440L) != 0) {

            this.lUsername.setError(viewModelUsernameHasFocusLostViewModelUsernameErrorNull);
        }
        // Only isLoading, a view model change or a full refresh touches the indicator.
        if ((dirtyFlags & 0x30008L) != 0) {

            this.loadingIndicator.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    // Callback Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.telralio.chatai.ui.addCharacter.AddCharacterViewModel viewModel = mViewModel;



        // sourceId 1 comes from mCallback1 on btnSavePrivate and 2 from mCallback2 on btnPublish.
        // With no view model bound, a click does nothing, and any other sourceId is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.savePrivateCharacterClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.publishCharacterClicked();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCharacterNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit of etCharacterName: it reads the current text as a String and
        // stores it in viewModel.name. The resulting emission sets bit 0x2000, and the next pass
        // writes back the same text, which setText then skips. Does nothing if no view model or
        // name flow is bound.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.value
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCharacterName);
            // localize variables for thread safety
            // viewModel
            com.telralio.chatai.ui.addCharacter.AddCharacterViewModel viewModel = mViewModel;

            // viewModel != null
            if (viewModel != null) {
                // viewModel.name
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelName = viewModel.getName();
                // viewModel.name != null
                if (viewModelName != null) {
                    // A StateFlow does not emit when the new value equals the current one, so
                    // storing unchanged text triggers no rebind.
                    viewModelName.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for etDescription, into viewModel.shortDescription, which raises bit
        // 0x8000.
        @Override
        public void onChange() {
            // Inverse of viewModel.shortDescription.value
            //         is viewModel.shortDescription.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDescription);
            // localize variables for thread safety
            // viewModel
            com.telralio.chatai.ui.addCharacter.AddCharacterViewModel viewModel = mViewModel;

            // viewModel != null
            if (viewModel != null) {
                // viewModel.shortDescription
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelShortDescription = viewModel.getShortDescription();
                // viewModel.shortDescription != null
                if (viewModelShortDescription != null) {
                    viewModelShortDescription.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etGreetingandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for etGreeting, into viewModel.greeting, which raises bit 0x4000.
        @Override
        public void onChange() {
            // Inverse of viewModel.greeting.value
            //         is viewModel.greeting.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etGreeting);
            // localize variables for thread safety
            // viewModel
            com.telralio.chatai.ui.addCharacter.AddCharacterViewModel viewModel = mViewModel;

            // viewModel != null
            if (viewModel != null) {
                // viewModel.greeting
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelGreeting = viewModel.getGreeting();
                // viewModel.greeting != null
                if (viewModelGreeting != null) {
                    viewModelGreeting.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etUsernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for etUsername, into viewModel.username, which raises bit 0x100.
        @Override
        public void onChange() {
            // Inverse of viewModel.username.value
            //         is viewModel.username.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUsername);
            // localize variables for thread safety
            // viewModel
            com.telralio.chatai.ui.addCharacter.AddCharacterViewModel viewModel = mViewModel;

            // viewModel != null
            if (viewModel != null) {
                // viewModel.username
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelUsername = viewModel.getUsername();
                // viewModel.username != null
                if (viewModelUsername != null) {
                    viewModelUsername.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.categoryHasFocusLost
        flag 1 (0x2L): viewModel.nameError
        flag 2 (0x4L): viewModel.greetingHasFocusLost
        flag 3 (0x8L): viewModel.isLoading
        flag 4 (0x10L): viewModel.greetingError
        flag 5 (0x20L): viewModel.isUsernameExist
        flag 6 (0x40L): viewModel.usernameHasFocusLost
        flag 7 (0x80L): viewModel.nameHasFocusLost
        flag 8 (0x100L): viewModel.username
        flag 9 (0x200L): viewModel.descriptionHasFocusLost
        flag 10 (0x400L): viewModel.usernameError
        flag 11 (0x800L): viewModel.shortDescriptionError
        flag 12 (0x1000L): viewModel.categoryError
        flag 13 (0x2000L): viewModel.name
        flag 14 (0x4000L): viewModel.greeting
        flag 15 (0x8000L): viewModel.shortDescription
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
        flag 18 (0x40000L): viewModel.isLoading is false
        flag 19 (0x80000L): viewModel.isLoading is true
        flag 20 (0x100000L): viewModel.greetingHasFocusLost is false
        flag 21 (0x200000L): viewModel.greetingHasFocusLost is true
        flag 22 (0x400000L): viewModel.nameHasFocusLost is false
        flag 23 (0x800000L): viewModel.nameHasFocusLost is true
        flag 24 (0x1000000L): viewModel.isUsernameExist is false
        flag 25 (0x2000000L): viewModel.isUsernameExist is true
        flag 26 (0x4000000L): viewModel.descriptionHasFocusLost is false
        flag 27 (0x8000000L): viewModel.descriptionHasFocusLost is true
        flag 28 (0x10000000L): viewModel.usernameHasFocusLost is false
        flag 29 (0x20000000L): viewModel.usernameHasFocusLost is true
        flag 30 (0x40000000L): viewModel.categoryHasFocusLost is false
        flag 31 (0x80000000L): viewModel.categoryHasFocusLost is true
    flag mapping end*/
}
