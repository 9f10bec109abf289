/*
 * Concrete binding for a withdrawal row: it keeps the root and five text views mapped from the
 * layout and accepts a WithdrawalDataList through setItem or setVariable. executeBindings writes
 * the item's sremark, paynameTag, inserttime, integralString and rtypeName into text views 1 to 5
 * through TextAdapter.setText. setItem and invalidateAll only raise bits in mDirtyFlags and
 * request a rebind. The view updates happen later in executeBindings, which consumes the bits
 * under the object lock.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

/**
 * Shows the remark, pay channel, time, amount and state of the item.
 */
public class ItemWithdrawalBindingImpl extends ItemWithdrawalBinding {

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
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of tagged views: the root LinearLayout at index 0 and the five text
        // views at indexes 1 to 5, the order in which the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, hence the 0 here and the false from onFieldChange.
        super(bindingComponent, root, 0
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
        setRootTag(root);
        // Must come after the views are assigned. It turns the all-ones initial flags into 0x2, so
        // the first scheduled pass fills all five views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any id other than 3 returns false without touching mItem, which tells the caller that
        // this layout has no such variable.
        if (3 == variableId) {
            setItem((com.belraro.jianzhi_1.sk.data.bean.WithdrawalDataList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.belraro.jianzhi_1.sk.data.bean.WithdrawalDataList Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is OR-ed in so that a pending invalidate is kept: 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Only schedules executeBindings, so setItem itself never writes to the views.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset inside the lock, so a setItem during the pass raises a new bit and gets its
            // own pass.
            mDirtyFlags = 0;
        }
        com.belraro.jianzhi_1.sk.data.bean.WithdrawalDataList item = mItem;
        java.lang.String itemSremark = null;
        java.lang.String itemPaynameTag = null;
        java.lang.String itemInserttime = null;
        java.lang.String itemIntegralString = null;
        java.lang.String itemRtypeName = null;
        // For a null item all five strings stay null and are still passed to setText, so each text
        // gets whatever TextAdapter does with null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemSremark = item.getSremark();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemPaynameTag = item.getPaynameTag();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemInserttime = item.getInserttime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemIntegralString = item.getIntegralString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemRtypeName = item.getRtypeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView1, itemSremark);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView2, itemPaynameTag);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView3, itemInserttime);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView4, itemIntegralString);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView5, itemRtypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
