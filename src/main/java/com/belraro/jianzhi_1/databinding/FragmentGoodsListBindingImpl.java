/*
 * Keeps the search EditText and the keyword LiveData of a HomeVM in step in both directions. It
 * also hands the llSearch, tvIsNew, swipeRefresh and recyclerView views to the base class. setVm,
 * keyword changes and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and updates only the parts they cover. Typed text returns
 * through vmKeywordAttrChanged into the same LiveData that executeBindings reads and registers.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

/**
 * Two-way binds the search box to vm.keyword.
 */
public class FragmentGoodsListBindingImpl extends FragmentGoodsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id-bearing view gets a fixed slot in the bindings array, slots 2 to 5. Slots 0 and 1
     * hold the root and the EditText, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llSearch, 2);
        sViewsWithIds.put(R.id.tvIsNew, 3);
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    // Inverse binding: what the user types goes back into vm.getKeyword()
    private androidx.databinding.InverseBindingListener vmKeywordAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once the watcher is attached. If vm or its keyword LiveData
            // is null, the typed text is not stored anywhere.
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeVM vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmKeyword = vm.getKeyword();
                if (vmKeyword != null) {
                    // LiveData.setValue must run on the main thread, which holds here because the
                    // text watcher fires on the view's thread.
                    vmKeyword.setValue(value);
                }
            }
        }
    };

    public FragmentGoodsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot per view, indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentGoodsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one local field slot, used for the keyword LiveData registered under id 0 in
        // executeBindings. The casts take the base-class views from the slots set in
        // sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones, so this call narrows it to
        // the single full-rebind bit before any pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x4 falls inside every mask executeBindings
                // tests, so the next pass redoes everything, including attaching the watcher.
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
        // 6 is the id setVm reports through notifyPropertyChanged. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (6 == variableId) {
            setVm((com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 lies inside the 0x7 mask, so the next pass reads getKeyword() from the new vm
            // and moves the registration to it. It lies outside 0x4, so the watcher is not
            // attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> VmKeyword, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData registration reports. Setting 0x1
        // refreshes only the text, and returning true asks for a rebind.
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
        // Bits: 0x1 keyword value changed, 0x2 vm replaced, 0x4 full rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change arriving mid-pass sets a fresh
            // bit and gets its own pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeVM vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmKeyword = null;
        java.lang.String vmKeywordGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.getKeyword()
                    vmKeyword = vm.getKeyword();
                }
                // Called even when vmKeyword is null, so a removed or replaced vm stops being
                // observed in slot 0.
                updateLiveDataRegistration(0, vmKeyword);
                if (vmKeyword != null) {
                    // read vm.getKeyword().getValue()
                    vmKeywordGetValue = vmKeyword.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: the user types "ab", the watcher stores "ab", the LiveData change sets 0x1
            // and this line runs with "ab". The adapter leaves the view alone when the text
            // already matches, so the cycle ends there.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmKeywordGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the full-rebind bit attaches the watcher. The three plain listeners are null,
            // so only the inverse listener is notified.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, vmKeywordAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
