/*
 * Concrete binding for fragment_release_task_rt: it maps the root and three text views, watches
 * vm.rules as LiveData, and links two views to click callbacks. Setters and LiveData changes each
 * OR a bit into mDirtyFlags and request a rebind. executeBindings then takes the flags and
 * re-reads and re-registers vm.rules only when the rules, vm or full-refresh bit is set. It
 * attaches listeners only on a full refresh. The callbacks resolve mClick when tapped, so a later
 * setClick needs no listener rebinding.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

/**
 * Shows vm.rules; the buttons call click.toImg and click.toReleaseTask.
 */
public class FragmentReleaseTaskRtBindingImpl extends FragmentReleaseTaskRtBinding implements com.belraro.jianzhi_1.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentReleaseTaskRtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root plus three tagged text views. No views are reached by id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentReleaseTaskRtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is reserved for the vm.rules LiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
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
                // Bit 0x8 marks a full refresh, and it is the only bit that installs the click
                // listeners.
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
        // Ids 1 and 6 match the ids passed to notifyPropertyChanged in setClick and setVm. Any
        // other id returns false.
        if (1 == variableId) {
            setClick((com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskRTFragment.ProxyClick) variable);
        }
        else if (6 == variableId) {
            setVm((com.belraro.jianzhi_1.sk.ui.viewmodel.releaseTask.ReleaseTaskRtViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskRTFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 lies outside the 0xd mask, so a new click handler alone triggers a rebind
            // that changes no view. The callbacks pick up the new handler at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.releaseTask.ReleaseTaskRtViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0 is observed, and any other index reports no change.
                return onChangeVmRules((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRules(com.lanjie.library.callback.livedata.StringLiveData VmRules, int fieldId) {
        // fieldId 0 is the general change notification. It sets bit 0x1, and returning true makes
        // the library schedule a rebind.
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
        com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskRTFragment.ProxyClick click = mClick;
        com.belraro.jianzhi_1.sk.ui.viewmodel.releaseTask.ReleaseTaskRtViewModel vm = mVm;
        com.lanjie.library.callback.livedata.StringLiveData vmRules = null;
        java.lang.String vmRulesGetValue = null;

        // 0xd is 0x1|0x4|0x8, meaning the rules changed, the vm was replaced or a full refresh is
        // due. Example: setVm sets 0x4, and 0x4&0xd is non-zero, so the new vm's rules are read.
        if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.getRules()
                    vmRules = vm.getRules();
                }
                // Registration runs even when vmRules is null, so a replaced or cleared vm stops
                // the old LiveData from being observed.
                updateLiveDataRegistration(0, vmRules);
                if (vmRules != null) {
                    // read vm.getRules().getValue()
                    vmRulesGetValue = vmRules.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null vm or null LiveData yields null text, which is handed to TextAdapter
            // unchanged.
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView1, vmRulesGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Because mClick is read at tap time, a tap with no handler set does nothing.
                com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskRTFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toImg()
                    click.toImg();
                }
                break;
            }
            case 2: {
                com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskRTFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toReleaseTask()
                    click.toReleaseTask();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
