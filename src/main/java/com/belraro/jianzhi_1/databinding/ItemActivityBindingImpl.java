/*
 * Binds an ActivityListInfo item onto a row of three TextViews inside a ConstraintLayout root,
 * using Android data binding. setItem stores the item and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2; both then schedule a rebind. executeBindings takes a copy of the dirty bits and
 * clears them under the instance lock, reads name, newMoney and createtime from the item, and
 * writes them to sremark, integral and inserttime. The integral text is built as the home_add
 * string, then the money value, then the element string.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

public class ItemActivityBindingImpl extends ItemActivityBinding  {

    /**
     * Both tables are null, so mapBindings fills every slot from the views' binding tags and no
     * view is looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 4 slots: 0 is the root layout, 1 sremark, 2
        // inserttime and 3 integral, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the lookup tags that mapBindings matched, leaving each view's tag free for other
        // use.
        this.inserttime.setTag(null);
        this.integral.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sremark.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first frame after construction shows the item, or null
        // text if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone already forces every expression
                // through the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no child bindings or observed fields, any unconsumed dirty bit is the only kind of
        // pending work.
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
        // Id 3 is the item variable, matching notifyPropertyChanged(3); any other id returns false
        // so the caller knows it was not accepted, and a value of the wrong type fails the cast.
        if (3 == variableId) {
            setItem((com.belraro.jianzhi_1.sk.data.bean.ActivityListInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.belraro.jianzhi_1.sk.data.bean.ActivityListInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses when it copies and clears
            // the flags, so a set made during a bind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so no field change ever
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together means later setItem calls start a fresh set of bits
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String homeAddText = null;
        java.lang.String homeAddWithMoney = null;
        java.lang.String elementText = null;
        java.lang.String integralText = null;
        com.belraro.jianzhi_1.sk.data.bean.ActivityListInfo item = mItem;
        java.lang.String itemCreatetime = null;
        java.lang.String itemName = null;
        java.lang.String itemNewMoney = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves name, newMoney and createtime null; the resource strings are
                // still read.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.newMoney
                    itemNewMoney = item.getNewMoney();
                    // read item.createtime
                    itemCreatetime = item.getCreatetime();
                }
            // read @string/home_add
            homeAddText = this.integral.getResources().getString(R.string.home_add);
                    // read (@string/home_add) + (item.newMoney)
                    homeAddWithMoney = (homeAddText) + (itemNewMoney);
                    // read @string/element
                    elementText = this.integral.getResources().getString(R.string.element);
                    // read ((@string/home_add) + (item.newMoney)) + (@string/element)
                    integralText = (homeAddWithMoney) + (elementText);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The TextViewBindingAdapter setter leaves the view alone when the new text equals the
            // current text, so rebinding an unchanged item does not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inserttime, itemCreatetime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.integral, integralText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sremark, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
