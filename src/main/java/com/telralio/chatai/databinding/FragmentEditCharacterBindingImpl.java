/*
 * Keeps the edit-character screen's views in step with an EditCharacterViewModel and feeds user
 * input back into it. Six StateFlows from the view model are registered as local fields 0 to 5:
 * loading, three field errors, greeting and short description. An emission calls onFieldChange,
 * which sets that field's dirty bit, and a later executeBindings pass reads only the groups whose
 * bits are set and pushes them into views. Setting the view model sets bit 6 and a full
 * invalidation sets bit 7, and either one refreshes every group. In the other direction, text
 * watchers write typed description and greeting text into their MutableStateFlows, and the two
 * save buttons send clicks through _internalCallbackOnClick to the view model.
 */
package com.telralio.chatai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telralio.chatai.R;

/**
 * Implements the callback Listener so that the OnClickListener objects built in the constructor
 * can forward clicks here along with their numeric source id.
 */
public class FragmentEditCharacterBindingImpl extends FragmentEditCharacterBinding implements com.telralio.chatai.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the 24-entry bindings array, covering slots 10 to 23.
        // Slots 0 to 9 are found by mapBindings through the binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTopBar, 10);
        sViewsWithIds.put(R.id.ibBack, 11);
        sViewsWithIds.put(R.id.tvPageTitle, 12);
        sViewsWithIds.put(R.id.cardViewAvatar, 13);
        sViewsWithIds.put(R.id.ivAvatar, 14);
        sViewsWithIds.put(R.id.tvNameDescription, 15);
        sViewsWithIds.put(R.id.tvDescriptionDescription, 16);
        sViewsWithIds.put(R.id.tvGreetingDescription, 17);
        sViewsWithIds.put(R.id.etCategory, 18);
        sViewsWithIds.put(R.id.textView2, 19);
        sViewsWithIds.put(R.id.chipGroupStatus, 20);
        sViewsWithIds.put(R.id.chipPrivate, 21);
        sViewsWithIds.put(R.id.chipPublic, 22);
        sViewsWithIds.put(R.id.btnDelete, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2 view, which has no id of its own. It shows the view model's rejected reason and is
     * hidden while that reason is null.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback4 (source id 2) goes on btnSave and mCallback3 (source id 1) goes on
     * btnSavePrivate. Both are built once in the constructor and installed only on a full
     * invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Called by the text watcher that executeBindings puts on etDescription, each time its text
     * changes. It reads mViewModel on every call, so it always targets the current view model, and
     * it does nothing while the model or its flow is null.
     */
    @NonNull
    private final androidx.databinding.InverseBindingListener etDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getShortDescription()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDescription);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telralio.chatai.ui.editCharacter.EditCharacterViewModel viewModel = mViewModel;
            // viewModel.getShortDescription()
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelShortDescription = null;
            // viewModel.getShortDescription() != null
            boolean viewModelShortDescriptionJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelShortDescription = viewModel.getShortDescription();

                viewModelShortDescriptionJavaLangObjectNull = (viewModelShortDescription) != (null);
                if (viewModelShortDescriptionJavaLangObjectNull) {

                    // Setting the flow makes it emit. That sets bit 0x20 through
                    // onChangeViewModelShortDescription, and executeBindings then calls setText
                    // with the same string. That adapter leaves the view alone when the text
                    // already matches, so the round trip ends there.
                    viewModelShortDescription.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the description listener, applied to etGreeting and the greeting flow. The
     * echo from its emission comes back as bit 0x10.
     */
    @NonNull
    private final androidx.databinding.InverseBindingListener etGreetingandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getGreeting()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etGreeting);
            // localize variables for thread safety
            // viewModel.getGreeting()
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelGreeting = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telralio.chatai.ui.editCharacter.EditCharacterViewModel viewModel = mViewModel;
            // viewModel.getGreeting() != null
            boolean viewModelGreetingJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelGreeting = viewModel.getGreeting();

                viewModelGreetingJavaLangObjectNull = (viewModelGreeting) != (null);
                if (viewModelGreetingJavaLangObjectNull) {

                    viewModelGreeting.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills 24 slots from binding tags and
     * sViewsWithIds. The private constructor then casts each slot to its declared view type.
     */
    public FragmentEditCharacterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentEditCharacterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching cases 0 to 5 in onFieldChange. The
        // slot order must follow the base constructor's parameter order; for example, slot 23 is
        // btnDelete and slot 1 is btnSavePrivate.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (com.google.android.material.chip.ChipGroup) bindings[20]
            , (com.google.android.material.chip.Chip) bindings[21]
            , (com.google.android.material.chip.Chip) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.AutoCompleteTextView) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the binding tags that mapBindings used to find these views, which frees each
        // view's tag for other use.
        this.btnSave.setTag(null);
        this.btnSavePrivate.setTag(null);
        this.etDescription.setTag(null);
        this.etGreeting.setTag(null);
        this.lCategory.setTag(null);
        this.lDescription.setTag(null);
        this.lGreeting.setTag(null);
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags root with this binding so the library can find the binding again from its root
        // view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.telralio.chatai.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.telralio.chatai.generated.callback.OnClickListener(this, 1);
        // Ends construction with every binding pending, so the first executeBindings pass fills
        // every view and installs the listeners.
        invalidateAll();
    }

    /**
     * Overwrites the dirty flags, including the all-ones starting value, with bit 7 alone. Every
     * group mask below includes bit 7, so this single bit refreshes every group and also
     * reinstalls the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules an executeBindings pass instead of running it inline.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. The flags are read under the same lock that the
     * change handlers and executeBindings use.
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
     * Only variable id 1 is accepted. Any other id returns false, so the caller knows the variable
     * does not belong to this layout. The cast is unchecked, so an object of the wrong type fails
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.telralio.chatai.ui.editCharacter.EditCharacterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telralio.chatai.ui.editCharacter.EditCharacterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings passes to updateStateFlowRegistration.
     * A true return tells the base class to schedule a rebind, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGreetingError((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShortDescriptionError((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCategoryError((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelGreeting((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShortDescription((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the observed value itself changed, which sets bit 0x1; any other
     * fieldId returns false and changes nothing. The five handlers below follow the same shape
     * with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
     */
    private boolean onChangeViewModelIsLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGreetingError(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelGreetingError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShortDescriptionError(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelShortDescriptionError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryError(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelCategoryError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGreeting(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelGreeting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShortDescription(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelShortDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during the pass
        // therefore sets a fresh bit and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.telralio.chatai.ui.editCharacter.EditCharacterViewModel viewModel = mViewModel;
        // viewModel != null ? viewModel.isLoading() : null
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsLoading = null;
        // viewModel.isLoading().getValue()
        java.lang.Boolean viewModelIsLoadingGetValueJavaLangBooleanNull = null;
        // safeUnbox(viewModel.isLoading().getValue())
        boolean viewModelIsLoadingGetValueBoolean0 = false;
        // safeUnbox(viewModel.isLoading().getValue()) ? View.VISIBLE : View.GONE
        int viewModelIsLoadingGetValueBooleanViewVISIBLEViewGONE = 0;
        // viewModel.getRejectedReason()
        java.lang.String viewModelRejectedReason = null;
        // (viewModel.getRejectedReason()) == (null)
        boolean viewModelRejectedReasonJavaLangObjectNull = false;
        // (viewModel.getRejectedReason()) == (null) ? View.GONE : View.VISIBLE
        int viewModelRejectedReasonJavaLangObjectNullViewGONEViewVISIBLE = 0;
        // viewModel != null ? viewModel.getGreetingError() : null
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelGreetingError1 = null;
        // viewModel.getGreetingError() != null ? viewModel.getGreetingError().getValue() : null
        java.lang.String viewModelGreetingErrorGetValueJavaLangStringNull1 = null;
        // viewModel != null ? viewModel.getShortDescriptionError() : null
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelShortDescriptionError1 = null;
        // viewModel.getShortDescriptionError() != null ? viewModel.getShortDescriptionError().getValue() : null
        java.lang.String viewModelShortDescriptionErrorGetValueJavaLangStringNull1 = null;
        // viewModel != null ? viewModel.getCategoryError() : null
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelCategoryError1 = null;
        // viewModel.getCategoryError() != null ? viewModel.getCategoryError().getValue() : null
        java.lang.String viewModelCategoryErrorGetValueJavaLangStringNull1 = null;
        // viewModel != null ? viewModel.getGreeting() : null
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelGreeting1 = null;
        // viewModel.getGreeting() != null ? viewModel.getGreeting().getValue() : null
        java.lang.String viewModelGreetingGetValueJavaLangStringNull = null;
        // viewModel != null ? viewModel.getShortDescription() : null
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelShortDescription1 = null;
        // viewModel.getShortDescription() != null ? viewModel.getShortDescription().getValue() : null
        java.lang.String viewModelShortDescriptionGetValueJavaLangStringNull1 = null;

        // 0xff covers bits 0 to 7, the only bits that lead to a value being read below.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each group's mask is its own bit plus 0xc0 (bits 6 and 7), so a new view model or a
            // full invalidation rereads every group. Example: if only the greeting flow emits, the
            // flags are 0x10, which matches 0xd0 but not 0xc1, so only the greeting is reread.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Ties the current flow to slot 0 so its later emissions reach onFieldChange
                    // case 0. With no view model the flow is null here, and passing null drops any
                    // earlier observation on that slot.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsLoading);


                    // With no view model or no flow the value stays null. safeUnbox then gives
                    // false, so the loading indicator becomes GONE.
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading().getValue()
                        viewModelIsLoadingGetValueJavaLangBooleanNull = viewModelIsLoading.getValue();
                    }


                    // read safeUnbox(viewModel.isLoading().getValue())
                    viewModelIsLoadingGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValueJavaLangBooleanNull);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelIsLoadingGetValueBoolean0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(viewModel.isLoading().getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsLoadingGetValueBooleanViewVISIBLEViewGONE = ((viewModelIsLoadingGetValueBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // getRejectedReason is a plain getter with no flow registered. It is therefore reread
            // only when bit 6 or bit 7 is set, not when the value changes inside the view model.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRejectedReason()
                        viewModelRejectedReason = viewModel.getRejectedReason();
                    }

                    // read (viewModel.getRejectedReason()) == (null)
                    viewModelRejectedReasonJavaLangObjectNull = (viewModelRejectedReason) == (null);
                if((dirtyFlags & 0xc0L) != 0) {
                    if(viewModelRejectedReasonJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read (viewModel.getRejectedReason()) == (null) ? View.GONE : View.VISIBLE
                    viewModelRejectedReasonJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelRejectedReasonJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A null view model or flow leaves this error null, which clears the error shown on
            // lGreeting further down. The description and category groups below work the same way.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGreetingError()
                        viewModelGreetingError1 = viewModel.getGreetingError();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelGreetingError1);


                    if (viewModelGreetingError1 != null) {
                        // read viewModel.getGreetingError().getValue()
                        viewModelGreetingErrorGetValueJavaLangStringNull1 = viewModelGreetingError1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShortDescriptionError()
                        viewModelShortDescriptionError1 = viewModel.getShortDescriptionError();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelShortDescriptionError1);


                    if (viewModelShortDescriptionError1 != null) {
                        // read viewModel.getShortDescriptionError().getValue()
                        viewModelShortDescriptionErrorGetValueJavaLangStringNull1 = viewModelShortDescriptionError1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCategoryError()
                        viewModelCategoryError1 = viewModel.getCategoryError();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelCategoryError1);


                    if (viewModelCategoryError1 != null) {
                        // read viewModel.getCategoryError().getValue()
                        viewModelCategoryErrorGetValueJavaLangStringNull1 = viewModelCategoryError1.getValue();
                    }
            }
            // The greeting group is also reached by the etGreeting watcher: typing writes to this
            // flow, and its emission brings the new value back through here.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGreeting()
                        viewModelGreeting1 = viewModel.getGreeting();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelGreeting1);


                    if (viewModelGreeting1 != null) {
                        // read viewModel.getGreeting().getValue()
                        viewModelGreetingGetValueJavaLangStringNull = viewModelGreeting1.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShortDescription()
                        viewModelShortDescription1 = viewModel.getShortDescription();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelShortDescription1);


                    if (viewModelShortDescription1 != null) {
                        // read viewModel.getShortDescription().getValue()
                        viewModelShortDescriptionGetValueJavaLangStringNull1 = viewModelShortDescription1.getValue();
                    }
            }
        }
        // Bit 7 alone, so click listeners and text watchers are attached on the first pass and
        // after invalidateAll, but not when only the view model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnSave.setOnClickListener(mCallback4);
            this.btnSavePrivate.setOnClickListener(mCallback3);
            // Only the inverse listener is given, so the watcher calls
            // etDescriptionandroidTextAttrChanged on every text change; the three null callbacks
            // are left unused.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGreeting, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGreetingandroidTextAttrChanged);
        }
        // Views are written in a second stage after all reads, using the values computed above.
        // Each write is guarded by the same mask as its read.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDescription, viewModelShortDescriptionGetValueJavaLangStringNull1);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGreeting, viewModelGreetingGetValueJavaLangStringNull);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.lCategory.setError(viewModelCategoryErrorGetValueJavaLangStringNull1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.lDescription.setError(viewModelShortDescriptionErrorGetValueJavaLangStringNull1);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.lGreeting.setError(viewModelGreetingErrorGetValueJavaLangStringNull1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // VISIBLE when the loading flow holds true, and GONE for false or null.
            this.loadingIndicator.setVisibility(viewModelIsLoadingGetValueBooleanViewVISIBLEViewGONE);
        }
        // The reason text and its visibility are set together: a null reason hides the view and a
        // non-null reason shows it.
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelRejectedReason);
            this.mboundView2.setVisibility(viewModelRejectedReasonJavaLangObjectNullViewGONEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.telralio.chatai.ui.editCharacter.EditCharacterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to each OnClickListener in the constructor: 2 for btnSave and 1
        // for btnSavePrivate. Both branches call saveCharacterClicked, and only when a view model
        // is set; any other id does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.saveCharacterClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.saveCharacterClicked();
                }
                break;
            }
        }
        return;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading()
        flag 1 (0x2L): viewModel.getGreetingError()
        flag 2 (0x4L): viewModel.getShortDescriptionError()
        flag 3 (0x8L): viewModel.getCategoryError()
        flag 4 (0x10L): viewModel.getGreeting()
        flag 5 (0x20L): viewModel.getShortDescription()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isLoading().getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isLoading().getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.getRejectedReason() == null ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.getRejectedReason() == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
