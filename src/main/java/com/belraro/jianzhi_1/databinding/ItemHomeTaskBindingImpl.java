/*
 * Binds a Task to a home list row: a rounded image, a title, a subtitle and a price line built
 * from two string resources around the unit price. setItem, called directly or through setVariable
 * with id 3, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits under the lock and, when either bit is present, recomputes and applies
 * all four values.
 */
package com.belraro.jianzhi_1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

public class ItemHomeTaskBindingImpl extends ItemHomeTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views; the five slots come from binding tags: 0 root, 1 img, 2 title, 3
        // subtitle, 4 priceLabel.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    private final android.widget.TextView priceLabel;

    public ItemHomeTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.img.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // priceLabel is held only by this class and receives the composite price text.
        this.priceLabel = (android.widget.TextView) bindings[4];
        this.priceLabel.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit, including the all-ones start value, with the full-rebind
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
        // Only id 3 is handled; another object type fails the cast, and other ids return false.
        if (3 == variableId) {
            setItem((com.belraro.jianzhi_1.sk.data.bean.Task) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.belraro.jianzhi_1.sk.data.bean.Task Item) {
        // Stored before the flag is set so the following pass reads this task.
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
        // Taking and clearing the flags together keeps changes made during binding for another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUnitPrice = null;
        java.lang.String dataTitle = null;
        java.lang.String dataSubtitle = null;
        java.lang.String dataImg = null;
        java.lang.String tvAndroidStringHomeAddDataUnitPriceTvAndroidStringElement = null;
        com.belraro.jianzhi_1.sk.data.bean.Task item = mItem;

        // Bit 0x1 or 0x2 recomputes everything. String.valueOf on a null unit_price yields the
        // text null, so priceLabel then reads home_add, null, element. A unit price of "3" gives
        // home_add text, then 3, then element text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.unit_price
                    dataUnitPrice = item.getUnit_price();
                    // read item.title
                    dataTitle = item.getTitle();
                    // read item.subtitle
                    dataSubtitle = item.getSubtitle();
                    // read item.img
                    dataImg = item.getImg();
                }

                // read String.valueOf(item.unit_price)
                dataUnitPrice = java.lang.String.valueOf(dataUnitPrice);
                // read (@string/home_add) + (String.valueOf(item.unit_price))
                tvAndroidStringHomeAddDataUnitPriceTvAndroidStringElement = (priceLabel.getResources().getString(R.string.home_add)) + (dataUnitPrice);

                // read ((@string/home_add) + (String.valueOf(item.unit_price))) + (@string/element)
                tvAndroidStringHomeAddDataUnitPriceTvAndroidStringElement = (tvAndroidStringHomeAddDataUnitPriceTvAndroidStringElement) + (priceLabel.getResources().getString(R.string.element));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image URL, possibly null, goes to the rounded-image loader.
            com.belraro.jianzhi_1.sk.data.bindadapter.ImageViewAttrAdapter.loadRoundImage(this.img, dataImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceLabel, tvAndroidStringHomeAddDataUnitPriceTvAndroidStringElement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, dataSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
