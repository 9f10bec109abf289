/*
 * Fills a rebate order row by finding its views once and then, on each rebind, copying the order's
 * goods name, order time, commission text and image into them. setItem, setVariable and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and writes to the views when either bit is set. Bit 0x1
 * marks a new item and bit 0x2 marks a full refresh, so the mask 0x3 covers both.
 */
package com.belraro.jianzhi_1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

public class ItemRebateOrderBindingImpl extends ItemRebateOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views that have an id but no expression. mapBindings stores text1 in slot 6
        // and text2 in slot 7, and the private constructor reads them back from there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text1, 6);
        sViewsWithIds.put(R.id.text2, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemRebateOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the slot array: slots 0 to 5 hold the root and the views with
        // expressions, and slots 6 and 7 hold text1 and text2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRebateOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag removes the marker mapBindings used to find the view. Slot 0 is the
        // ConstraintLayout root and slot 5 is a TextView that has no field in the base class.
        this.img.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.subtitle.setTag(null);
        this.taskTime.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root, so a later bind of the same view finds it again.
        setRootTag(root);
        // Starts with the full-refresh bit set, so the first pass fills every view even if setItem
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also drops 0x1; no update is lost because 0x2
                // alone makes executeBindings refresh everything.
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
        // 3 is the binding id of the "item" variable
        if (3 == variableId) {
            setItem((com.belraro.jianzhi_1.sk.data.bean.RebateOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.belraro.jianzhi_1.sk.data.bean.RebateOrder Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: on a fresh binding the flags are 0x2, so after this they are 0x3, and the
            // next pass refreshes all five views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property id 3 that the item changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and no observable fields are tracked, so a field change never
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a setItem that arrives during this
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGoodsname = null;
        java.lang.String itemOrdertime = null;
        com.belraro.jianzhi_1.sk.data.bean.RebateOrder item = mItem;
        java.lang.String itemYongjinJavaLangStringElement = null;
        java.lang.String mboundView5Text = null;
        java.lang.String itemImgurl = null;
        java.lang.String itemYongjin = null;
        java.lang.String taskTimeText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four values stay null, so the title gets null text and
                // loadImage gets a null url.
                if (item != null) {
                    // read item.goodsname
                    itemGoodsname = item.getGoodsname();
                    // read item.ordertime
                    itemOrdertime = item.getOrdertime();
                    // read item.yongjin
                    itemYongjin = item.getYongjin();
                    // read item.imgurl
                    itemImgurl = item.getImgurl();
                }


                // read item.yongjin + @string/element
                itemYongjinJavaLangStringElement = itemYongjin + subtitle.getResources().getString(R.string.element);
                // read item.yongjin + @string/element
                mboundView5Text = itemYongjin + mboundView5.getResources().getString(R.string.element);
                // read @string/order_time + item.ordertime
                taskTimeText = taskTime.getResources().getString(R.string.order_time) + itemOrdertime;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image url goes to the project's loadImage adapter, and the four text views are
            // set through TextViewBindingAdapter.setText.
            com.belraro.jianzhi_1.sk.data.bindadapter.ImageViewAttrAdapter.loadImage(this.img, itemImgurl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemYongjinJavaLangStringElement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskTime, taskTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemGoodsname);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
