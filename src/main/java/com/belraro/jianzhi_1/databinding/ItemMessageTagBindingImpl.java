/*
 * Writes one Broadcast into the message tag row, payid into the first text view and integral into
 * the second. setItem and invalidateAll set dirty bits and request a rebind. executeBindings takes
 * and clears the bits under the lock and rewrites both views when either bit is set.
 */
package com.belraro.jianzhi_1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMessageTagBindingImpl extends ItemMessageTagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The views are private here because the abstract type exposes none.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMessageTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots from binding tags: 0 is the root LinearLayout, and 1 and 2 are the two text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMessageTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each view's locating tag is cleared once its reference is held.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the root view to this binding for later lookups.
        setRootTag(root);
        // Makes the first pass fill both views even with no item set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and passes the same 0x3 test as a changed item.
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
        // Only id 3 is handled, by setItem; other ids return false, and a value that is not a
        // Broadcast fails the cast.
        if (3 == variableId) {
            setItem((com.belraro.jianzhi_1.sk.data.bean.Broadcast) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.belraro.jianzhi_1.sk.data.bean.Broadcast Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 so both bits clear together on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Snapshot and clear under the lock, so an item set during the writes still gets a
            // further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemIntegral = null;
        java.lang.String itemPayid = null;
        com.belraro.jianzhi_1.sk.data.bean.Broadcast item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null and the views receive null text.
                if (item != null) {
                    // read item.integral
                    itemIntegral = item.getIntegral();
                    // read item.payid
                    itemPayid = item.getPayid();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Order is fixed by the layout slots: slot 1 shows payid and slot 2 shows integral.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemPayid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemIntegral);
        }
    }
    /**
     * All bits are set at first, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows this to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
