/*
 * Keeps the TextView in fragment_about_us in step with vm.getAboutUs(), a StringLiveData. setVm
 * stores the model and sets bit 0x2, a change in the observed live data sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. executeBindings takes and clears all flags under the
 * lock, re-reads the live data, re-registers it in observer slot 0 and passes its current value to
 * TextAdapter.setText. All three bits share one mask, 0x7, so any of them triggers the full
 * refresh.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

/**
 * Shows vm.aboutUs.
 */
public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root LinearLayout at index 0 and the TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for observing vm.aboutUs.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only one routed to setVm. Any other id returns false, so callers can tell
        // the variable was not taken, and a value of another class fails the cast with
        // ClassCastException.
        if (6 == variableId) {
            setVm((com.belraro.jianzhi_1.sk.ui.viewmodel.mine.AboutUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.mine.AboutUsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are told first; the TextView itself changes only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAboutUs((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAboutUs(com.lanjie.library.callback.livedata.StringLiveData VmAboutUs, int fieldId) {
        // Only field id 0 marks the text dirty; other ids leave the flags unchanged and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belraro.jianzhi_1.sk.ui.viewmodel.mine.AboutUsViewModel vm = mVm;
        com.lanjie.library.callback.livedata.StringLiveData vmAboutUs = null;
        java.lang.String vmAboutUsGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.getAboutUs()
                    vmAboutUs = vm.getAboutUs();
                }
                // Runs even when vmAboutUs is null, so replacing or clearing vm stops observation
                // of the previous live data.
                updateLiveDataRegistration(0, vmAboutUs);
                if (vmAboutUs != null) {
                    // read vm.getAboutUs().getValue()
                    vmAboutUsGetValue = vmAboutUs.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // If vm, its aboutUs or the value is null, null is what reaches setText.
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView1, vmAboutUsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
