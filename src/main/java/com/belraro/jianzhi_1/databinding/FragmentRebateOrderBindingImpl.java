/*
 * Binds fragment_rebate_order in both directions: the EditText shows the value of vm.getOid(), and
 * each edit is written back through vmOidAttrChanged. Two TextViews forward taps to
 * click.getRebate and click.toVideo. The dirty bits are 0x1 for a change in the observed
 * StringLiveData, 0x2 for a new click, 0x4 for a new vm and 0x8 for full invalidation.
 * executeBindings uses mask 0xd (0x1, 0x4, 0x8) to refresh the text, and 0x8 alone to attach the
 * text watcher and click listeners. The LiveData is registered as local field 0, so its changes
 * arrive in onFieldChange, which sets bit 0x1.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

/**
 * Two-way binds the order number to vm.oid; the buttons call click.getRebate and click.toVideo.
 */
public class FragmentRebateOrderBindingImpl extends FragmentRebateOrderBinding implements com.belraro.jianzhi_1.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have ids but no expressions; they take slots 4 to 7 and are passed to
        // the base constructor.
        sViewsWithIds.put(R.id.tabGroup, 4);
        sViewsWithIds.put(R.id.pdd, 5);
        sViewsWithIds.put(R.id.jd, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse binding: what the user types goes back into vm.getOid()
    private androidx.databinding.InverseBindingListener vmOidAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            com.belraro.jianzhi_1.sk.ui.viewmodel.mine.RebateOrderViewModel vm = mVm;
            if (vm != null) {
                com.lanjie.library.callback.livedata.StringLiveData vmOid = vm.getOid();
                if (vmOid != null) {
                    vmOid.setValue(value);
                }
            }
        }
    };

    public FragmentRebateOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the EditText, two TextViews, then the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRebateOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the oid LiveData at index 0. Slots 6 and 5 are both RadioButtons,
        // mapped from jd and pdd, so swapping them would compile but swap the buttons.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RadioGroup) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L is part of mask 0xd and is also tested alone, so one full invalidation
                // refreshes the text and attaches every listener.
                mDirtyFlags = 0x8L;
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
        // Ids 1 and 6 are click and vm; any other id returns false.
        if (1 == variableId) {
            setClick((com.belraro.jianzhi_1.sk.ui.fragment.mine.RebateOrderFragment.ProxyClick) variable);
        }
        else if (6 == variableId) {
            setVm((com.belraro.jianzhi_1.sk.ui.viewmodel.mine.RebateOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.mine.RebateOrderFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 is outside both masks in executeBindings, so a new handler changes nothing
            // on screen; taps pick it up through mClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.mine.RebateOrderViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so a new vm rereads getOid, moves the LiveData registration
            // to the new object and resets the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the StringLiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOid((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOid(com.lanjie.library.callback.livedata.StringLiveData VmOid, int fieldId) {
        // LiveData changes arrive with fieldId 0; returning true lets the base class request a
        // rebind, in which bit 0x1 selects the text refresh.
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
        com.belraro.jianzhi_1.sk.ui.fragment.mine.RebateOrderFragment.ProxyClick click = mClick;
        com.belraro.jianzhi_1.sk.ui.viewmodel.mine.RebateOrderViewModel vm = mVm;
        // Both stay null when vm or its oid is null; the EditText then gets null text.
        com.lanjie.library.callback.livedata.StringLiveData vmOid = null;
        java.lang.String vmOidGetValue = null;

        if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.getOid()
                    vmOid = vm.getOid();
                }
                // Runs even with null, which drops the observer on the previous LiveData, for
                // example after setVm(null).
                updateLiveDataRegistration(0, vmOid);
                if (vmOid != null) {
                    // read vm.getOid().getValue()
                    vmOidGetValue = vmOid.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs under the same mask as the read above, so the text always matches what was just
            // read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmOidGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only on full invalidation, so the watcher is added once rather than on every text
            // change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, vmOidAttrChanged);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from mboundView2, and id 2 from mboundView3.
        switch(sourceId) {
            case 1: {
                // Copied to a local so the null check and the call see the same handler.
                com.belraro.jianzhi_1.sk.ui.fragment.mine.RebateOrderFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.getRebate()
                    click.getRebate();
                }
                break;
            }
            case 2: {
                com.belraro.jianzhi_1.sk.ui.fragment.mine.RebateOrderFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toVideo()
                    click.toVideo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
