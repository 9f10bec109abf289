/*
 * Concrete binding for the shopping rebate layout. It maps six slots, passes the four id-only
 * views and the one tagged text view to the base class, and keeps label2's text in step with the
 * view model's listString LiveData. setVm and LiveData changes set dirty bits and request a
 * rebind. executeBindings re-reads listString on any bit, since all three bits fall within its
 * mask. This binding installs no click listeners.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

/**
 * Shows vm.listString.
 */
public class FragmentShoppingRebateBindingImpl extends FragmentShoppingRebateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tvCopy, tvBuy, label1 and callServer have ids but no expressions, so they fill slots 2
        // to 5 by id. Slot 1 holds the tagged label2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCopy, 2);
        sViewsWithIds.put(R.id.tvBuy, 3);
        sViewsWithIds.put(R.id.label1, 4);
        sViewsWithIds.put(R.id.callServer, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentShoppingRebateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentShoppingRebateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is used for vm.listString. The view arguments must follow the
        // base class's field order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, 0x2 marks a new vm, and 0x1 marks a listString
                // change.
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
        // Only id 6 is accepted, the same id passed to notifyPropertyChanged in setVm. Every other
        // id returns false.
        if (6 == variableId) {
            setVm((com.belraro.jianzhi_1.sk.ui.viewmodel.shopping.ShoppingRebateVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.shopping.ShoppingRebateVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmListString((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmListString(com.lanjie.library.callback.livedata.StringLiveData VmListString, int fieldId) {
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
        com.belraro.jianzhi_1.sk.ui.viewmodel.shopping.ShoppingRebateVM vm = mVm;
        com.lanjie.library.callback.livedata.StringLiveData vmListString = null;
        java.lang.String vmListStringGetValue = null;

        // 0x7 covers all three bits, so every rebind re-reads the LiveData. Example: when
        // listString changes, flags become 0x1; 0x1&0x7 is non-zero, so label2 gets the new value.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.getListString()
                    vmListString = vm.getListString();
                }
                // Passing null when the vm or its LiveData is null removes the observer on the
                // previous LiveData.
                updateLiveDataRegistration(0, vmListString);
                if (vmListString != null) {
                    // read vm.getListString().getValue()
                    vmListStringGetValue = vmListString.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Null reaches TextAdapter when the vm or the LiveData is absent.
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.label2, vmListStringGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
