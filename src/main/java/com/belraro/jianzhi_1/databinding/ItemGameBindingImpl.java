/*
 * Binds a GameList item onto the game row: a rounded image loaded from imgurl and four text
 * fields. Two views, title and tvInfo, have ids registered in sViewsWithIds, so mapBindings puts
 * them in slots 6 and 7 by id instead of by binding tag, and executeBindings writes no data to
 * either. setItem and invalidateAll set dirty bits 0x1 and 0x2, and executeBindings uses them up
 * and updates all five bound views together.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

public class ItemGameBindingImpl extends ItemGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(com.belraro.jianzhi_1.sk.R.id.tvInfo, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 root, 1 img, 2 and 3 unnamed TextViews, 4 subtitle, 5 tvEndMoney, 6 title, 7
        // tvInfo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // title and tvInfo are skipped here because they were found by id, not by a binding tag.
        this.img.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.subtitle.setTag(null);
        this.tvEndMoney.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the 0x3 checks in executeBindings pass for a full refresh.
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
        // Only id 3 (item) is accepted; other ids return false.
        if (3 == variableId) {
            setItem((com.belraro.jianzhi_1.sk.data.bean.game.GameList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.belraro.jianzhi_1.sk.data.bean.game.GameList Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock, so it lines up with the copy-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset happen together under the lock, so bits set afterwards wait for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belraro.jianzhi_1.sk.data.bean.game.GameList item = mItem;
        java.lang.String issue = null;
        java.lang.String showmoney = null;
        java.lang.String adnamecut = null;
        java.lang.String imgurl = null;
        java.lang.String firstDes = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all five values stay null and are still passed on to the views
                // and the image loader.
                if (item != null) {
                    // read item.issue
                    issue = item.getIssue();
                    // read item.showmoney
                    showmoney = item.getShowmoney();
                    // read item.adnamecut
                    adnamecut = item.getAdnamecut();
                    // read item.imgurl
                    imgurl = item.getImgurl();
                    // read item.first_des
                    firstDes = item.getFirst_des();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // A project binding adapter loads the URL into img; adnamecut goes to slot 2, issue to
            // slot 3, first_des to subtitle and showmoney to tvEndMoney.
            com.belraro.jianzhi_1.sk.data.bindadapter.ImageViewAttrAdapter.loadRoundImage(this.img, imgurl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, adnamecut);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, issue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, firstDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndMoney, showmoney);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
