/*
 * Three LiveData values of the HomeViewModel are observed in local slots 0 to 2: isSign,
 * getTotalearned and getTodayearned. Each change sets one bit in mDirtyFlags, and executeBindings
 * re-reads and pushes only the values whose masks match. Seventeen click listeners, numbered 1 to
 * 17, are made once in the constructor and attached to views 3 to 19 on the first full bind. Each
 * click lands in _internalCallbackOnClick, which reads mClick at that moment and calls the method
 * matching the listener number.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

/**
 * Binds the home page: the sign button and the earnings texts follow the vm LiveData, and each entry calls its ProxyClick method.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.belraro.jianzhi_1.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view has an id-based slot; all 20 views take tag-based slots 0 to 19.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 shows the total earnings and mboundView2 today's, both through
     * TextAdapter.setText. mboundView3 gets TextAdapter.setSign and is also the first clickable
     * view.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, from the root at 0 to mboundView19 at 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves the local slots for isSign, getTotalearned and getTodayearned, matching the
        // ids in updateLiveDataRegistration and the switch in onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 1);
        // The listeners are kept in final fields for the life of the binding, so later passes
        // allocate none. Each second argument is the number the switch in _internalCallbackOnClick
        // matches, and mCallbackN is attached to mboundView(N+2), so the constructor, the attach
        // block and the switch must stay in step.
        mCallback2 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 10);
        mCallback11 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 11);
        mCallback12 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 12);
        mCallback13 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 13);
        mCallback14 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 14);
        mCallback15 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 15);
        mCallback16 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 16);
        mCallback17 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 17);
        // The listeners are built before this call so the first full pass has them ready to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside all three value masks and is the only bit that attaches the
                // click listeners, so one full pass binds every text and every click.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from any change until the next executeBindings clears the bits.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 6 match those setClick and setVm send through notifyPropertyChanged. Any other
        // id is declined with false.
        if (1 == variableId) {
            setClick((com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick) variable);
        }
        else if (6 == variableId) {
            setVm((com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x8 is outside every mask in executeBindings, so a new click handler refreshes no
            // view. The listeners already read mClick when clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is part of the masks 0x31, 0x32 and 0x34. A new vm therefore makes the next
            // pass read all three LiveData values again and move each registration to the new vm.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 sign state, 1 total
        // earnings, 2 today's earnings. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsSign((com.lanjie.library.callback.livedata.IntLiveData) object, fieldId);
            case 1 :
                return onChangeVmTotalearned((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
            case 2 :
                return onChangeVmTodayearned((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsSign(com.lanjie.library.callback.livedata.IntLiveData VmIsSign, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData registration reports. The bits set by the
        // three handlers, 0x1, 0x2 and 0x4, each fall inside exactly one of the three value masks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalearned(com.lanjie.library.callback.livedata.StringLiveData VmTotalearned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTodayearned(com.lanjie.library.callback.livedata.StringLiveData VmTodayearned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits: 0x1 sign value, 0x2 total earnings, 0x4 today's earnings, 0x8 click replaced, 0x10
        // vm replaced, 0x20 full rebind. The all-ones start value is replaced by 0x20 in the
        // constructor.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a change during this pass set a new
            // bit and trigger its own pass.
            mDirtyFlags = 0;
        }
        com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick click = mClick;
        com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeViewModel vm = mVm;
        com.lanjie.library.callback.livedata.IntLiveData vmIsSign = null;
        java.lang.Integer vmIsSignGetValue = null;
        com.lanjie.library.callback.livedata.StringLiveData vmTotalearned = null;
        java.lang.String vmTotalearnedGetValue = null;
        com.lanjie.library.callback.livedata.StringLiveData vmTodayearned = null;
        java.lang.String vmTodayearnedGetValue = null;

        // 0x31 combines the sign bit 0x1, the vm bit 0x10 and the full-rebind bit 0x20. Example:
        // only today's earnings changed, so dirtyFlags is 0x4. 0x4 & 0x31 and 0x4 & 0x32 are 0,
        // and only 0x4 & 0x34 is non-zero, so only mboundView2 is rewritten.
        if ((dirtyFlags & 0x31L) != 0) {
                if (vm != null) {
                    // read vm.isSign()
                    vmIsSign = vm.isSign();
                }
                // Runs even when vmIsSign is null, so a removed or replaced vm stops being
                // observed in slot 0.
                updateLiveDataRegistration(0, vmIsSign);
                if (vmIsSign != null) {
                    // read vm.isSign().getValue()
                    vmIsSignGetValue = vmIsSign.getValue();
                }
        }

        // 0x32 is the total-earnings bit 0x2 plus the vm and full-rebind bits.
        if ((dirtyFlags & 0x32L) != 0) {
                if (vm != null) {
                    // read vm.getTotalearned()
                    vmTotalearned = vm.getTotalearned();
                }
                updateLiveDataRegistration(1, vmTotalearned);
                if (vmTotalearned != null) {
                    // read vm.getTotalearned().getValue()
                    vmTotalearnedGetValue = vmTotalearned.getValue();
                }
        }

        // 0x34 is the today-earnings bit 0x4 plus the vm and full-rebind bits.
        if ((dirtyFlags & 0x34L) != 0) {
                if (vm != null) {
                    // read vm.getTodayearned()
                    vmTodayearned = vm.getTodayearned();
                }
                updateLiveDataRegistration(2, vmTodayearned);
                if (vmTodayearned != null) {
                    // read vm.getTodayearned().getValue()
                    vmTodayearnedGetValue = vmTodayearned.getValue();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // vmIsSignGetValue is a boxed Integer and is null when the vm, its LiveData or its
            // value is missing. It is passed on unchanged.
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setSign(this.mboundView3, vmIsSignGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // A null string reaches the adapter when the vm, the LiveData or its value is missing.
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView1, vmTotalearnedGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView2, vmTodayearnedGetValue);
        }
        // Only the full rebind attaches the listeners. Later vm or click changes never re-attach
        // them, because the same listener objects stay in place and read mClick on each click.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback6);
            this.mboundView9.setOnClickListener(mCallback7);
            this.mboundView10.setOnClickListener(mCallback8);
            this.mboundView11.setOnClickListener(mCallback9);
            this.mboundView12.setOnClickListener(mCallback10);
            this.mboundView13.setOnClickListener(mCallback11);
            this.mboundView14.setOnClickListener(mCallback12);
            this.mboundView15.setOnClickListener(mCallback13);
            this.mboundView16.setOnClickListener(mCallback14);
            this.mboundView17.setOnClickListener(mCallback15);
            this.mboundView18.setOnClickListener(mCallback16);
            this.mboundView19.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mClick at the moment of the click, so the handler set last by setClick
        // is the one called; with none set, the click does nothing. Source 1 comes from
        // mboundView3, and each next number from the next view.
        switch(sourceId) {
            case 1: {
                com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toSign()
                    click.toSign();
                }
                break;
            }
            // Cases 2 to 17 follow the same rule: the number picks one ProxyClick method, and a
            // null mClick makes the click a no-op.
            case 2: {
                com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toGame()
                    click.toGame();
                }
                break;
            }
            case 3: {
                com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.tozql()
                    click.tozql();
                }
                break;
            }
            case 4: {
                com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toSelectedTask()
                    click.toSelectedTask();
                }
                break;
            }
            case 5: {
                com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toHight()
                    click.toHight();
                }
                break;
            }
            case 6: {
                com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toHighTask()
                    click.toHighTask();
                }
                break;
            }
            case 7: {
                com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toReleaseMain()
                    click.toReleaseMain();
                }
                break;
            }
            case 8: {
                com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toSee()
                    click.toSee();
                }
                break;
            }
            case 9: {
                com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toBook()
                    click.toBook();
                }
                break;
            }
            case 10: {
                com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toMugu()
                    click.toMugu();
                }
                break;
            }
            case 11: {
                com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toabx()
                    click.toabx();
                }
                break;
            }
            case 12: {
                com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toToomee()
                    click.toToomee();
                }
                break;
            }
            case 13: {
                com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toYwGaem()
                    click.toYwGaem();
                }
                break;
            }
            case 14: {
                com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toNewBieTask()
                    click.toNewBieTask();
                }
                break;
            }
            case 15: {
                com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toShare()
                    click.toShare();
                }
                break;
            }
            case 16: {
                com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toTjSdk()
                    click.toTjSdk();
                }
                break;
            }
            // Source 17 is the last listener, attached to mboundView19.
            case 17: {
                com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toNewWeb()
                    click.toNewWeb();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
