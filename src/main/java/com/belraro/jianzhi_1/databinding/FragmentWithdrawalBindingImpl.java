/*
 * Ties a withdrawal form to its view model. A balance text is filled from one LiveData, and three
 * input fields are bound both ways to three MutableLiveData strings. Each source has its own dirty
 * bit (0x1 withdraw data, 0x2 name, 0x4 account, 0x8 amount), alongside 0x10 for a new click
 * handler, 0x20 for a new view model and 0x40 for a full refresh, so executeBindings re-reads and
 * rewrites only what changed. Typing runs the other way: one text watcher per field writes the new
 * text into the matching LiveData, whose change then returns as a dirty bit. Four click listeners
 * are attached once and pass taps to the current ProxyClick by source id.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

/**
 * Shows the balance of data.withdrawData and two-way binds the Alipay name, account and amount to data; the buttons call the ProxyClick methods.
 */
public class FragmentWithdrawalBindingImpl extends FragmentWithdrawalBinding implements com.belraro.jianzhi_1.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 to 16 go to views reached only by id, including the toolbar title. Bound views
        // use 0 to 8, for 17 slots in all.
        sViewsWithIds.put(R.id.toolbar_title, 9);
        sViewsWithIds.put(R.id.l1, 10);
        sViewsWithIds.put(R.id.label1, 11);
        sViewsWithIds.put(R.id.label2, 12);
        sViewsWithIds.put(R.id.label3, 13);
        sViewsWithIds.put(R.id.view1, 14);
        sViewsWithIds.put(R.id.label4, 15);
        sViewsWithIds.put(R.id.view2, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 2 is a text whose tap calls toDeatails.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slot 3 shows the money value of the withdraw data.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Slot 7 calls allMoney when tapped.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Slot 8 calls withdrawal when tapped.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * These callbacks carry the fixed source ids 1 to 4 that route taps in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse binding: what the user types goes back into data.getAlName()
    private androidx.databinding.InverseBindingListener dataAlNameAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each text change in eTAlName. With no view model, or no LiveData from it,
            // the typed text is not stored anywhere.
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eTAlName);
            com.belraro.jianzhi_1.sk.ui.viewmodel.mine.WithdrawaleViewModel data = mData;
            if (data != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> dataAlName = data.getAlName();
                if (dataAlName != null) {
                    // Setting the value reaches onFieldChange for slot 1, and the next pass writes
                    // the same text back. TextViewBindingAdapter.setText leaves the field alone
                    // when the text already matches, so typing does not loop or reset the cursor.
                    dataAlName.setValue(value);
                }
            }
        }
    };
    // Inverse binding: what the user types goes back into data.getAlId()
    private androidx.databinding.InverseBindingListener dataAlIdAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Takes the same route for the account field, which lands in slot 2 and bit 0x4.
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eTAlId);
            com.belraro.jianzhi_1.sk.ui.viewmodel.mine.WithdrawaleViewModel data = mData;
            if (data != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> dataAlId = data.getAlId();
                if (dataAlId != null) {
                    dataAlId.setValue(value);
                }
            }
        }
    };
    // Inverse binding: what the user types goes back into data.getMoney()
    private androidx.databinding.InverseBindingListener dataMoneyAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Takes the same route for the amount, slot 3 and bit 0x8. The amount is kept as typed
            // text, with no number parsing here.
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMoney);
            com.belraro.jianzhi_1.sk.ui.viewmodel.mine.WithdrawaleViewModel data = mData;
            if (data != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> dataMoney = data.getMoney();
                if (dataMoney != null) {
                    dataMoney.setValue(value);
                }
            }
        }
    };

    public FragmentWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the number of view slots mapBindings fills, matching the indexes cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 LiveData slots, the ids 0 to 3 that onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBack.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.eTAlName.setTag(null);
        this.eTAlId.setTag(null);
        this.etMoney.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 4);
        // The full refresh is requested only after every listener exists, so the first pass can
        // attach the watchers and click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. It is in every value mask (0x61, 0x62, 0x64,
                // 0x68), and it alone attaches the watchers and listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings takes and clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 1 and 2 select the click handler and the view model. Any other id returns
        // false.
        if (1 == variableId) {
            setClick((com.belraro.jianzhi_1.sk.ui.fragment.mine.withdrawal.WithdrawalFragment.ProxyClick) variable);
        }
        else if (2 == variableId) {
            setData((com.belraro.jianzhi_1.sk.ui.viewmodel.mine.WithdrawaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.mine.withdrawal.WithdrawalFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x10 appears in no mask, so this rebind rewrites nothing. Taps still reach the new
            // handler because the callbacks read mClick when fired.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setData(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.mine.WithdrawaleViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x20 is in all four value masks, so a new view model re-reads and re-registers all
            // four LiveData slots.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot id picks which source changed. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataWithdrawData((com.lanjie.library.callback.livedata.UnPeekLiveData<com.belraro.jianzhi_1.sk.data.bean.WithdrawalData>) object, fieldId);
            case 1 :
                return onChangeDataAlName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataAlId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataMoney((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataWithdrawData(com.lanjie.library.callback.livedata.UnPeekLiveData<com.belraro.jianzhi_1.sk.data.bean.WithdrawalData> DataWithdrawData, int fieldId) {
        // Only a whole-value change (field id 0) counts. Its bit 0x1 is picked up by the 0x61
        // mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataAlName(androidx.lifecycle.MutableLiveData<java.lang.String> DataAlName, int fieldId) {
        // Bit 0x2, picked up by the 0x62 mask, refreshes only the name field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataAlId(androidx.lifecycle.MutableLiveData<java.lang.String> DataAlId, int fieldId) {
        // Bit 0x4, picked up by the 0x64 mask, refreshes only the account field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMoney(androidx.lifecycle.MutableLiveData<java.lang.String> DataMoney, int fieldId) {
        // Bit 0x8, picked up by the 0x68 mask, refreshes only the amount field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock, so changes during the pass set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belraro.jianzhi_1.sk.ui.fragment.mine.withdrawal.WithdrawalFragment.ProxyClick click = mClick;
        com.belraro.jianzhi_1.sk.ui.viewmodel.mine.WithdrawaleViewModel data = mData;
        com.lanjie.library.callback.livedata.UnPeekLiveData<com.belraro.jianzhi_1.sk.data.bean.WithdrawalData> dataWithdrawData = null;
        com.belraro.jianzhi_1.sk.data.bean.WithdrawalData dataWithdrawDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataAlName = null;
        java.lang.String dataAlNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataAlId = null;
        java.lang.String dataAlIdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataMoney = null;
        java.lang.String dataMoneyGetValue = null;
        java.lang.String balance = null;

        // For example, a new withdraw value sets 0x1. 0x1 & 0x61 is non-zero but 0x1 & 0x62 is
        // zero, so only the balance is re-read and the three inputs are left untouched.
        if ((dirtyFlags & 0x61L) != 0) {
                if (data != null) {
                    // read data.getWithdrawData()
                    dataWithdrawData = data.getWithdrawData();
                }
                // Registering even a null LiveData keeps slot 0 in step with the current view
                // model and drops the observer of any earlier instance.
                updateLiveDataRegistration(0, dataWithdrawData);
                if (dataWithdrawData != null) {
                    // read data.getWithdrawData().getValue()
                    dataWithdrawDataGetValue = dataWithdrawData.getValue();
                }
        }

        if ((dirtyFlags & 0x62L) != 0) {
                if (data != null) {
                    // read data.getAlName()
                    dataAlName = data.getAlName();
                }
                // Slot 1 follows the current name LiveData in the same way.
                updateLiveDataRegistration(1, dataAlName);
                if (dataAlName != null) {
                    // read data.getAlName().getValue()
                    dataAlNameGetValue = dataAlName.getValue();
                }
        }

        if ((dirtyFlags & 0x64L) != 0) {
                if (data != null) {
                    // read data.getAlId()
                    dataAlId = data.getAlId();
                }
                // Slot 2 follows the current account LiveData in the same way.
                updateLiveDataRegistration(2, dataAlId);
                if (dataAlId != null) {
                    // read data.getAlId().getValue()
                    dataAlIdGetValue = dataAlId.getValue();
                }
        }

        if ((dirtyFlags & 0x68L) != 0) {
                if (data != null) {
                    // read data.getMoney()
                    dataMoney = data.getMoney();
                }
                // Slot 3 follows the current amount LiveData in the same way.
                updateLiveDataRegistration(3, dataMoney);
                if (dataMoney != null) {
                    // read data.getMoney().getValue()
                    dataMoneyGetValue = dataMoney.getValue();
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {
                // With no view model, no withdraw data or no value, balance stays null and
                // TextAdapter receives null.
                if (dataWithdrawDataGetValue != null) {
                    balance = dataWithdrawDataGetValue.getMoney();
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView3, balance);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // A value that came from typing equals the field's text, so the library setter skips
            // it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eTAlName, dataAlNameGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eTAlId, dataAlIdGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMoney, dataMoneyGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Watchers are added only on a full refresh, so each field gets one. The three null
            // arguments mean no before, on or after callbacks besides the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eTAlName, null, null, null, dataAlNameAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eTAlId, null, null, null, dataAlIdAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMoney, null, null, null, dataMoneyAttrChanged);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The click listeners are attached once, since each callback looks up mClick only when
            // tapped.
            this.toolbarBack.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map 1 (back image) to toFish, 2 (slot 2) to toDeatails, 3 (slot 7) to
        // allMoney and 4 (slot 8) to withdrawal. With no handler set, a tap is ignored.
        switch(sourceId) {
            case 1: {
                com.belraro.jianzhi_1.sk.ui.fragment.mine.withdrawal.WithdrawalFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toFish()
                    click.toFish();
                }
                break;
            }
            case 2: {
                com.belraro.jianzhi_1.sk.ui.fragment.mine.withdrawal.WithdrawalFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toDeatails()
                    click.toDeatails();
                }
                break;
            }
            case 3: {
                com.belraro.jianzhi_1.sk.ui.fragment.mine.withdrawal.WithdrawalFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.allMoney()
                    click.allMoney();
                }
                break;
            }
            case 4: {
                com.belraro.jianzhi_1.sk.ui.fragment.mine.withdrawal.WithdrawalFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.withdrawal()
                    click.withdrawal();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
