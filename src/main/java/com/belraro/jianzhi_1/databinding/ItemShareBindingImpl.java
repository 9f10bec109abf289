/*
 * Concrete binding for a share row: it keeps the root and three text views from the inflated
 * layout and stores a TaskItem through setItem or setVariable. executeBindings then writes the
 * item's goggles, add time and invite rewards into those views through TextAdapter.setText.
 * mDirtyFlags links these steps: setItem sets bit 0x1, invalidateAll sets 0x2, and executeBindings
 * takes and clears both under the object lock before touching any view.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

/**
 * Shows the invitee, time and reward of the item.
 */
public class ItemShareBindingImpl extends ItemShareBinding {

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

    public ItemShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 4 tagged views (the root plus three texts) into the array that
        // the private constructor reads by index. The layout has no includes and no id-only views,
        // so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setRootTag(root);
        // Called last, once every view is assigned. It replaces the all-ones initial flags with
        // 0x2, so the first pass writes the views even before any item is set.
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
        // Only id 3 is accepted. Any other id stores nothing and returns false, and an object of
        // another type passed with id 3 fails the cast.
        if (3 == variableId) {
            setItem((com.belraro.jianzhi_1.sk.data.bean.TaskItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.belraro.jianzhi_1.sk.data.bean.TaskItem Item) {
        this.mItem = Item;
        synchronized(this) {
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
            // The flags are copied and cleared inside the lock, so a setItem that arrives while
            // the views are updated sets a new bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belraro.jianzhi_1.sk.data.bean.TaskItem item = mItem;
        java.lang.String itemGoggles = null;
        java.lang.String itemAddTime = null;
        java.lang.String itemInviteRewards = null;
        // After setItem on a settled row the flags are 0x1, and 0x1 & 0x3 is nonzero, so all three
        // values are read again. With a null item they stay null, and null is still passed to
        // setText.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemGoggles = item.getGoggles();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemAddTime = item.getAdd_time();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemInviteRewards = item.getInvite_rewards();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView1, itemGoggles);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView2, itemAddTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView3, itemInviteRewards);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
