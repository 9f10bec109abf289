/*
 * Binds one GoodsInfo to a goods row: a thumbnail, the goods name, end and original prices, and
 * two amount labels. Each amount label shows or hides together with a companion view, depending on
 * whether its text is empty. The constructor maps the ten views of the inflated layout, then
 * invalidateAll schedules the first bind. setData stores the item, sets dirty bit 0x1 and requests
 * a rebind. Both paths end in executeBindings, which takes and clears mDirtyFlags under the object
 * lock and pushes every value to the views when bit 0x1 or 0x2 is set.
 */
package com.belraro.jianzhi_1.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

public class ItemGoodsBindingImpl extends ItemGoodsBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv3 has an id but no binding expression, so registering it here lets mapBindings place
        // it at slot 9 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv3, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    private final com.belraro.jianzhi_1.sk.weight.DrawLineTextView mboundView8;

    public ItemGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the number of view slots, indexes 0 to 9, that mapBindings fills before the
        // private constructor casts each one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Each view is held in a field, so clearing its tag removes the marker mapBindings used to
        // find it.
        this.goodsImg.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.mboundView8 = (com.belraro.jianzhi_1.sk.weight.DrawLineTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvMakeMoney.setTag(null);
        this.tvMoney.setTag(null);
        this.tvNowMoney.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules a bind even before any item is set; with mData still null every text is set to
        // null and both amount pairs are hidden.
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
        if (2 == variableId) {
            setData((com.belraro.jianzhi_1.sk.data.bean.GoodsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.belraro.jianzhi_1.sk.data.bean.GoodsInfo Data) {
        // The field is written before the flag. So executeBindings, which reads mData after taking
        // the flags, sees this item; notifyPropertyChanged then informs listeners of property 2.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the flags under the lock means a setData that arrives during
        // this pass sets fresh bits and triggers another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGoodsName = null;
        java.lang.String dataMakeMoney = null;
        java.lang.String dataNewCouponMoney = null;
        // Read once so every view in this pass reflects the same item.
        com.belraro.jianzhi_1.sk.data.bean.GoodsInfo data = mData;
        java.lang.String dataEndMoney = null;
        java.lang.String dataGoodsThumbnailUrl = null;
        int dataNewCouponMoneyViewVISIBLEViewGONE = 0;
        int dataMakeMoneyViewVISIBLEViewGONE = 0;
        java.lang.String dataOriginalMoney = null;

        // Bit 0x1 (new item) or 0x2 (invalidateAll) recomputes everything; with a null item all
        // strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.goods_name
                    dataGoodsName = data.getGoods_name();
                    // read data.makeMoney
                    dataMakeMoney = data.getMakeMoney();
                    // read data.newCouponMoney
                    dataNewCouponMoney = data.getNewCouponMoney();
                    // read data.endMoney
                    dataEndMoney = data.getEndMoney();
                    // read data.originalMoney
                    dataOriginalMoney = data.getOriginalMoney();
                    // read data.goods_thumbnail_url
                    dataGoodsThumbnailUrl = data.getGoods_thumbnail_url();
                }

                // read TextUtils.isEmpty(data.newCouponMoney)
                boolean dataNewCouponMoneyEmpty = TextUtils.isEmpty(dataNewCouponMoney);
                // read TextUtils.isEmpty(data.makeMoney)
                boolean dataMakeMoneyEmpty = TextUtils.isEmpty(dataMakeMoney);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataNewCouponMoneyEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataMakeMoneyEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read (TextUtils.isEmpty(data.newCouponMoney)) ? View.GONE : View.VISIBLE
                dataNewCouponMoneyViewVISIBLEViewGONE = ((dataNewCouponMoneyEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (TextUtils.isEmpty(data.makeMoney)) ? View.GONE : View.VISIBLE
                dataMakeMoneyViewVISIBLEViewGONE = ((dataMakeMoneyEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // TextUtils.isEmpty treats null and "" alike. For example, a newCouponMoney of "" hides
        // tv1 and tvMoney with View.GONE, while "5" shows both and puts 5 in tvMoney. makeMoney
        // drives tv2 and tvMakeMoney the same way.
        if ((dirtyFlags & 0x3L) != 0) {

            // The thumbnail URL, possibly null, goes to the app's image adapter.
            com.belraro.jianzhi_1.sk.data.bindadapter.ImageViewAttrAdapter.loadImage(this.goodsImg, dataGoodsThumbnailUrl);
            // The slot-8 DrawLineTextView shows endMoney and tvNowMoney shows originalMoney;
            // unlike the amount labels, neither is hidden when empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataEndMoney);
            this.tv1.setVisibility(dataNewCouponMoneyViewVISIBLEViewGONE);
            this.tv2.setVisibility(dataMakeMoneyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, dataGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMakeMoney, dataMakeMoney);
            this.tvMakeMoney.setVisibility(dataMakeMoneyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, dataNewCouponMoney);
            this.tvMoney.setVisibility(dataNewCouponMoneyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNowMoney, dataOriginalMoney);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
