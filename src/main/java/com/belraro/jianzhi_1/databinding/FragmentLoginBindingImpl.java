/*
 * Keeps the two EditTexts in step with vm's phone and code StringLiveData in both directions, and
 * routes taps on five text views to the click object. Setters and LiveData changes only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later reads the flags once and redraws
 * only what those bits cover. Text edits flow back through the two InverseBindingListeners, and
 * taps reach _internalCallbackOnClick, which reads mClick at tap time.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

/**
 * Two-way binds the phone number and the code to vm; the buttons call the ProxyClick methods.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.belraro.jianzhi_1.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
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
    // Inverse binding: what the user types goes back into vm.getPhone()
    private androidx.databinding.InverseBindingListener vmPhoneAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            com.belraro.jianzhi_1.sk.ui.viewmodel.account.WXViewModel vm = mVm;
            // A null vm or a null getPhone() drops the typed text instead of throwing.
            if (vm != null) {
                com.lanjie.library.callback.livedata.StringLiveData vmPhone = vm.getPhone();
                if (vmPhone != null) {
                    // When the binding observes this LiveData, the set causes a rebind that calls
                    // setText with the same string; TextViewBindingAdapter.setText leaves
                    // unchanged text alone, so the loop ends there.
                    vmPhone.setValue(value);
                }
            }
        }
    };
    // Inverse binding: what the user types goes back into vm.getCode()
    private androidx.databinding.InverseBindingListener vmCodeAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            com.belraro.jianzhi_1.sk.ui.viewmodel.account.WXViewModel vm = mVm;
            // Same null guards as the phone listener: with no vm or no code LiveData the typed
            // code is not stored.
            if (vm != null) {
                com.lanjie.library.callback.livedata.StringLiveData vmCode = vm.getCode();
                if (vmCode != null) {
                    vmCode.setValue(value);
                }
            }
        }
    };

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7, cast one by one in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes vm.getPhone() and slot 1 observes vm.getCode(),
        // matching the updateLiveDataRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.smsCode.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 1);
        // The ids 1 to 5 match the cases in _internalCallbackOnClick: 1 sendMsg, 2 bindPhone, 3
        // weixinLogin, 4 toService, 5 toYs. executeBindings attaches 1 to smsCode and 2 to 5 to
        // mboundView4 through mboundView7.
        mCallback2 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 5);
        // Comes after the listeners are created because the full rebind it requests attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It is in both text masks (0x19 and 0x1a) and alone
                // gates the text watchers and click listeners.
                mDirtyFlags = 0x10L;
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
        // Drops to false only for an id other than 1 (click) or 6 (vm), telling the caller whether
        // this layout has that variable.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.belraro.jianzhi_1.sk.ui.fragment.account.LoginFragment.ProxyClick) variable);
        }
        else if (6 == variableId) {
            setVm((com.belraro.jianzhi_1.sk.ui.viewmodel.account.WXViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.account.LoginFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 is in none of the masks that executeBindings tests, so a new click object
            // redraws nothing; the tap handlers read mClick when tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.account.WXViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 lies in both 0x19 and 0x1a, so a new vm rereads and re-registers both
            // LiveData fields and resets both texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for phone, 1 for code.
        // Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhone((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
            case 1 :
                return onChangeVmCode((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhone(com.lanjie.library.callback.livedata.StringLiveData VmPhone, int fieldId) {
        // Only fieldId 0 marks the phone text dirty (0x1). Returning true lets ViewDataBinding
        // request a rebind, and false leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCode(com.lanjie.library.callback.livedata.StringLiveData VmCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the views update
        // sets fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belraro.jianzhi_1.sk.ui.fragment.account.LoginFragment.ProxyClick click = mClick;
        com.belraro.jianzhi_1.sk.ui.viewmodel.account.WXViewModel vm = mVm;
        com.lanjie.library.callback.livedata.StringLiveData vmPhone = null;
        java.lang.String vmPhoneGetValue = null;
        com.lanjie.library.callback.livedata.StringLiveData vmCode = null;
        java.lang.String vmCodeGetValue = null;

        // 0x19 is 0x10 | 0x8 | 0x1: a full refresh, a new vm or a phone change. For example, setVm
        // alone leaves 0x8, and 0x8 & 0x19 = 0x8, so the phone branch runs.
        if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.getPhone()
                    vmPhone = vm.getPhone();
                }
                // Runs even when vm is null so slot 0 drops its old LiveData. A non-null value is
                // observed from here on, and that observation is how later phone changes reach
                // onFieldChange.
                updateLiveDataRegistration(0, vmPhone);
                if (vmPhone != null) {
                    // read vm.getPhone().getValue()
                    vmPhoneGetValue = vmPhone.getValue();
                }
        }

        // 0x1a is 0x10 | 0x8 | 0x2, the code counterpart. A phone-only change (0x1) gives 0x1 &
        // 0x1a = 0, so the code text is left as it is.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    // read vm.getCode()
                    vmCode = vm.getCode();
                }
                updateLiveDataRegistration(1, vmCode);
                if (vmCode != null) {
                    // read vm.getCode().getValue()
                    vmCodeGetValue = vmCode.getValue();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With no vm or no LiveData the value stays null, and the field ends up with empty
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmPhoneGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmCodeGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the inverse listener is passed. It reads mVm each time it fires, so installing
            // it on a full refresh is enough even when vm changes later.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, vmPhoneAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, vmCodeAttrChanged);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.smsCode.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mClick when the tap happens and does nothing if it is null, so taps
        // before setClick are ignored.
        switch(sourceId) {
            case 1: {
                com.belraro.jianzhi_1.sk.ui.fragment.account.LoginFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.sendMsg()
                    click.sendMsg();
                }
                break;
            }
            case 2: {
                com.belraro.jianzhi_1.sk.ui.fragment.account.LoginFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.bindPhone()
                    click.bindPhone();
                }
                break;
            }
            case 3: {
                com.belraro.jianzhi_1.sk.ui.fragment.account.LoginFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.weixinLogin()
                    click.weixinLogin();
                }
                break;
            }
            case 4: {
                com.belraro.jianzhi_1.sk.ui.fragment.account.LoginFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toService()
                    click.toService();
                }
                break;
            }
            case 5: {
                com.belraro.jianzhi_1.sk.ui.fragment.account.LoginFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toYs()
                    click.toYs();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
