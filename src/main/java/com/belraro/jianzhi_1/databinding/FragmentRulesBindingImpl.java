/*
 * Binds a RulesViewModel to a layout whose root is a LinearLayout with one TextView, and shows the
 * current string of the view model's rules LiveData in that TextView. setVm, or a change in the
 * observed LiveData, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the object lock, reads vm.rules, re-registers the LiveData observer
 * in slot 0 and writes the value into the text. The public constructor maps the views and then
 * calls invalidateAll, so the first binding pass always runs.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRulesBindingImpl extends FragmentRulesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentRulesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: index 0 holds the root layout and index 1 the text
        // view, and the private constructor casts both.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRulesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and vm.rules is observed through it as id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers that were used to find the views while mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Lets this binding be found again from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but it still passes the 0x7 check in executeBindings, so a
                // full rebind follows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the binding id of the "vm" variable
        if (6 == variableId) {
            setVm((com.belraro.jianzhi_1.sk.ui.viewmodel.task.RulesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.task.RulesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks that vm was replaced, and a rebind is then requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other id returns false, so no rebind is
                // asked for.
                return onChangeVmRules((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRules(com.lanjie.library.callback.livedata.StringLiveData VmRules, int fieldId) {
        // field id 0 means any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change made during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringVmRulesGetValue = null;
        com.belraro.jianzhi_1.sk.ui.viewmodel.task.RulesViewModel vm = mVm;
        com.lanjie.library.callback.livedata.StringLiveData vmRules = null;

        // Any of the three bits triggers the same full re-read. For example, setVm leaves 0x2, and
        // 0x2 & 0x7 = 2, which is non-zero, so rules are read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.rules
                    vmRules = vm.getRules();
                }
                // This runs even with null, so when vm or its rules are null the previously
                // observed LiveData is dropped.
                updateLiveDataRegistration(0, vmRules);


                // With no LiveData the text value stays null.
                if (vmRules != null) {
                    // read vm.rules.getValue()
                    javaLangStringVmRulesGetValue = vmRules.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // When vm or its rules are null, the text view is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringVmRulesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.rules
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
