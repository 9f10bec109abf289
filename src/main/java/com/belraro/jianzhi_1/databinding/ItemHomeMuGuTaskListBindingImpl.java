/*
 * Binds a ClientSampleTaskData task to a list row: a rounded icon, a name, a description, a reward
 * line and a remaining-count line. setItem, called directly or through setVariable with id 3,
 * stores the item, sets dirty bit 0x1 and requests a rebind; invalidateAll does the same with bit
 * 0x2. executeBindings takes and clears the bits under the lock, builds the two composite strings
 * from string resources and item fields, and pushes all five values to the views.
 */
package com.belraro.jianzhi_1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

public class ItemHomeMuGuTaskListBindingImpl extends ItemHomeMuGuTaskListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title container has no binding expression; registering its id puts it at slot 6 of
        // the bindings array.
        sViewsWithIds.put(R.id.title, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    private final android.widget.TextView infoLabel;

    public ItemHomeMuGuTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, each cast by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHomeMuGuTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.img.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // infoLabel, at slot 2, is held only by this class and shows showName.
        this.infoLabel = (android.widget.TextView) bindings[2];
        this.infoLabel.setTag(null);
        this.subtitle.setTag(null);
        this.tvEndMoney.setTag(null);
        this.tvInfo.setTag(null);
        setRootTag(root);
        // Schedules the first bind; with no item, both composite strings still get built from null
        // parts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit, including the all-ones start value, with the full-rebind
                // bit.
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
        // Only id 3 is handled; an object of another type fails the cast with ClassCastException,
        // and other ids return false.
        if (3 == variableId) {
            setItem((com.fendasz.moku.planet.source.bean.ClientSampleTaskData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.fendasz.moku.planet.source.bean.ClientSampleTaskData Item) {
        // Written before the flag, so the pass that follows reads this item; property 3 listeners
        // are notified.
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
        // Flags are copied and cleared under the lock so updates during the pass are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataShowName = null;
        java.lang.String dataDesc = null;
        java.lang.Object dataSurplusNum = null;
        java.math.BigDecimal dataShowMoney = null;
        java.lang.String dataCybermoneyName = null;
        java.lang.String tvEndMoneyAndroidStringString17DataShowMoney = null;
        java.lang.String dataIcon = null;
        // Read once so every field in this pass comes from the same object.
        com.fendasz.moku.planet.source.bean.ClientSampleTaskData item = mItem;
        java.lang.String tvInfoAndroidStringString34DataSurplusNumTvInfoAndroidStringString35 = null;

        // Bit 0x1 or 0x2 recomputes all values; with a null item every field stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.showName
                    dataShowName = item.getShowName();
                    // read item.desc
                    dataDesc = item.getDesc();
                    // read item.icon
                    dataIcon = item.getIcon();
                    // read item.surplusNum
                    dataSurplusNum = item.getSurplusNum();
                    // read item.showMoney
                    dataShowMoney = item.getShowMoney();
                    // read item.cybermoneyName
                    dataCybermoneyName = item.getCybermoneyName();
                }

                // read (@string/string34) + (item.surplusNum)
                tvInfoAndroidStringString34DataSurplusNumTvInfoAndroidStringString35 = (tvInfo.getResources().getString(com.belraro.jianzhi_1.R.string.string34)) + (dataSurplusNum);
                // read (@string/string17) + (item.showMoney)
                tvEndMoneyAndroidStringString17DataShowMoney = (tvEndMoney.getResources().getString(com.belraro.jianzhi_1.R.string.string17)) + (dataShowMoney);

                // read ((@string/string34) + (item.surplusNum)) + (@string/string35)
                tvInfoAndroidStringString34DataSurplusNumTvInfoAndroidStringString35 = (tvInfoAndroidStringString34DataSurplusNumTvInfoAndroidStringString35) + (tvInfo.getResources().getString(com.belraro.jianzhi_1.R.string.string35));
                // read ((@string/string17) + (item.showMoney)) + (item.cybermoneyName)
                tvEndMoneyAndroidStringString17DataShowMoney = (tvEndMoneyAndroidStringString17DataShowMoney) + (dataCybermoneyName);
        }
        // tvInfo gets string34 + surplusNum + string35, and tvEndMoney gets string17 + showMoney +
        // cybermoneyName. String concatenation turns a null part into the text null, so a null
        // item gives tvInfo string34, then null, then string35. A showMoney of 2.50 is appended as
        // 2.50 through BigDecimal.toString.
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon URL, possibly null, goes to the rounded-image loader.
            com.belraro.jianzhi_1.sk.data.bindadapter.ImageViewAttrAdapter.loadRoundImage(this.img, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoLabel, dataShowName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, dataDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndMoney, tvEndMoneyAndroidStringString17DataShowMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, tvInfoAndroidStringString34DataSurplusNumTvInfoAndroidStringString35);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
