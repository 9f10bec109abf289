/*
 * Writes one MineTaskListData into the personal task list row by copying its title, money and
 * add_time strings into three text views. setItem and invalidateAll set dirty bits and request a
 * rebind. executeBindings later takes and clears those bits under the lock and rewrites all three
 * views whenever either bit is set.
 */
package com.belraro.jianzhi_1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMeTaskListBindingImpl extends ItemMeTaskListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMeTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots from binding tags: 0 is the root ConstraintLayout, 1 is tvTitle, 2 is tvTime
        // and 3 is tvMoney, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMeTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so only setItem and invalidateAll cause a rebind.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that located each view, once the references are held in fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMoney.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding for later lookups.
        setRootTag(root);
        // Makes the first pass fill the views even with no item set.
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
        // Only id 3 is handled, by setItem; other ids return false, and a value of another type
        // fails the cast.
        if (3 == variableId) {
            setItem((com.belraro.jianzhi_1.sk.data.bean.mine.MineTaskListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.belraro.jianzhi_1.sk.data.bean.mine.MineTaskListData Item) {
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
            // Snapshot and clear under the lock, so an item set during the view writes still
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.belraro.jianzhi_1.sk.data.bean.mine.MineTaskListData item = mItem;
        java.lang.String itemMoney = null;
        java.lang.String itemAdd_time = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three strings stay null and the views receive null text.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.money
                    itemMoney = item.getMoney();
                    // read item.add_time
                    itemAdd_time = item.getAdd_time();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Values are copied as they are, with no prefix or formatting, unlike the income row.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, itemMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemAdd_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    /**
     * All bits are set at first, so hasPendingBindings is true from creation until the
     * constructor's invalidateAll narrows this to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
