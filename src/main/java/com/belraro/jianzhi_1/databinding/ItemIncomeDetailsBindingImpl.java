/*
 * Writes one InCome record into the income details row: the remark and insert time as plain text,
 * and the integral amount as a prefixed string. Both the prefix and the text color depend on
 * whether status is 0. setItem and invalidateAll set dirty bits and request a rebind.
 * executeBindings snapshots and clears the bits, reads the item, then sets extra bits in its local
 * copy so it builds only the prefix string for the chosen branch before writing all three views.
 */
package com.belraro.jianzhi_1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

public class ItemIncomeDetailsBindingImpl extends ItemIncomeDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id alone; all four slots come from binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemIncomeDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 is sremark, 2 is inserttime and 3 is
        // integral, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemIncomeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag each view was located by once its reference is held.
        this.inserttime.setTag(null);
        this.integral.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sremark.setTag(null);
        // Links the root view to this binding so later lookups on it return this instance.
        setRootTag(root);
        // Makes the first pass run and fill the views even before any item is set.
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
        // Only id 3 is handled, by setItem; other ids return false, and a value that is not an
        // InCome fails the cast.
        if (3 == variableId) {
            setItem((com.belraro.jianzhi_1.sk.data.bean.InCome) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.belraro.jianzhi_1.sk.data.bean.InCome Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 so both bits are cleared together on the next pass.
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
        int itemStatus = 0;
        boolean itemStatusS0JavaLangIntegerItemStatus = false;
        int itemStatusS0integralColorColorPrimaryIntegralColorGran = 0;
        java.lang.String itemStatusS0IntegralJavaLangStringRawJavaLangStringItemIntegral = null;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setItem arriving during the view writes is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSremark = null;
        java.lang.String itemInserttime = null;
        java.lang.String itemIntegral = null;
        java.lang.String integralR = null;
        com.belraro.jianzhi_1.sk.data.bean.InCome item = mItem;
        java.lang.String integralA = null;

        // When either bit is set, remark, status and insert time are read, and the color is
        // chosen: status 0 gives color gran, anything else colorPrimary, resolved through the
        // integral view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, itemStatus keeps its default 0, so a missing item follows the
                // status-0 branch.
                if (item != null) {
                    // read item.sremark
                    itemSremark = item.getSremark();
                    // read item.status
                    itemStatus = item.getStatus();
                    // read item.inserttime
                    itemInserttime = item.getInserttime();
                }


                // read item.status == 0
                itemStatusS0JavaLangIntegerItemStatus = (itemStatus) == (0);
            // Records the branch in the local copy only: status 0 adds 0x8 and 0x20, any other
            // status adds 0x4 and 0x10, and none of these bits are stored back into mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStatusS0JavaLangIntegerItemStatus) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read (item.status == 0) ? @color/gran : @color/colorPrimary
                itemStatusS0integralColorColorPrimaryIntegralColorGran = getColorFromResource(integral, ((itemStatusS0JavaLangIntegerItemStatus) ? (com.belraro.jianzhi_1.R.color.gran) : (com.belraro.jianzhi_1.R.color.colorPrimary)));
        }
        // The 0xc mask is set only by the branch step above, which runs in the same pass whenever
        // 0x1 or 0x2 was set, so integral is read exactly on those passes.
        if ((dirtyFlags & 0xcL) != 0) {

                if (item != null) {
                    // read item.integral
                    itemIntegral = item.getIntegral();
                }


                // Status 0 builds the home_raw text followed by integral, e.g. integral "10" gives
                // home_raw text + "10"; a null integral appends "null".
                if ((dirtyFlags & 0x8L) != 0) {
                    // read integral.getResources().getString(R.string.home_raw) + item.integral
                    integralR = (integral.getResources().getString(R.string.home_raw)) + (itemIntegral);
                }
                // Any nonzero status, e.g. 2, builds the home_add text followed by integral
                // instead.
                if ((dirtyFlags & 0x4L) != 0) {
                    // read integral.getResources().getString(R.string.home_add) + item.integral
                    integralA = (integral.getResources().getString(R.string.home_add)) + (itemIntegral);
                }
        }
        // Picks whichever string was built for this status; the other stayed null and is never
        // shown.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (item.status == 0) ? integral.getResources().getString(R.string.home_raw) + item.integral : integral.getResources().getString(R.string.home_add) + item.integral
                itemStatusS0IntegralJavaLangStringRawJavaLangStringItemIntegral = ((itemStatusS0JavaLangIntegerItemStatus) ? (integralR) : (integralA));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inserttime, itemInserttime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.integral, itemStatusS0IntegralJavaLangStringRawJavaLangStringItemIntegral);
            // The color comes from the same status test as the prefix, so prefix and color always
            // match.
            this.integral.setTextColor(itemStatusS0integralColorColorPrimaryIntegralColorGran);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sremark, itemSremark);
        }
    }
    /**
     * All bits are set at first, so hasPendingBindings is true until the first pass, and the
     * constructor's invalidateAll narrows this to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.status == 0 ? home_raw + item.integral : home_add + item.integral (false)
        flag 3 (0x8L): item.status == 0 ? home_raw + item.integral : home_add + item.integral (true)
        flag 4 (0x10L): item.status == 0 ? @color/gran : @color/colorPrimary (false)
        flag 5 (0x20L): item.status == 0 ? @color/gran : @color/colorPrimary (true)
    flag mapping end*/
}
