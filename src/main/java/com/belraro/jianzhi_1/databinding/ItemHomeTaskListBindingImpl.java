/*
 * Writes one YwEntity into the home task list item: the icon is loaded as a rounded image, and the
 * ad name, subtitle, description and a reward line are set as text. setItem and invalidateAll only
 * set dirty bits and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and writes all five views when either bit is set. The constructor gets every view
 * reference from one mapBindings pass over the inflated root.
 */
package com.belraro.jianzhi_1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

public class ItemHomeTaskListBindingImpl extends ItemHomeTaskListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 6 is filled by finding the view with this id rather than by a binding tag, which is
        // why the title LinearLayout arrives as bindings[6].
        sViewsWithIds.put(R.id.title, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemHomeTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root ConstraintLayout, 1 to 5 are the tagged views (img, ad name
        // text, subtitle, tvInfo, tvEndMoney), and 6 is the title found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHomeTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, so onFieldChange never causes
        // a rebind and only setItem or invalidateAll do.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag each bound view was located by, leaving the tag free once the references
        // are held in fields.
        this.img.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.subtitle.setTag(null);
        this.tvEndMoney.setTag(null);
        this.tvInfo.setTag(null);
        // Links the root view to this binding so later lookups on that view return this instance.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; executeBindings treats it the same as a
                // changed item because it tests both through the 0x3 mask.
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
        // 3 is the only variable id accepted and goes to setItem; any other id returns false so
        // the caller knows nothing was set, and a value of another type fails the cast.
        if (3 == variableId) {
            setItem((com.belraro.jianzhi_1.sk.data.bean.YwEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.belraro.jianzhi_1.sk.data.bean.YwEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps any bit already pending, such as 0x2 from invalidateAll, until the next
            // pass clears them together.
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
            // Read and clear under the lock, so a setItem that arrives while views are being
            // written sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTotalReward = null;
        java.lang.String itemSubtitle = null;
        java.lang.String itemTaskDescription = null;
        java.lang.String itemAppIcon = null;
        com.belraro.jianzhi_1.sk.data.bean.YwEntity item = mItem;
        java.lang.String itemAdName = null;
        java.lang.String itemCurrencyName = null;
        java.lang.String tvEndMoneyAndJavaLangStringItemTotalRewardItemCurrencyName = null;

        // When either bit is set, all six properties are read and the reward line is the string17
        // resource text followed directly by totalReward and currencyName, e.g. "5" and "X" give
        // resource text + "5X"; with a null item both stay null and Java concatenation appends
        // "nullnull".
        if ((dirtyFlags & 0x3L) != 0) {



                // With no item every property stays null, and those nulls are what the views
                // receive below.
                if (item != null) {
                    // read item.currencyName
                    itemCurrencyName = item.getCurrencyName();
                    // read item.appIcon
                    itemAppIcon = item.getAppIcon();
                    // read item.taskDescription
                    itemTaskDescription = item.getTaskDescription();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.totalReward
                    itemTotalReward = item.getTotalReward();
                    // read item.adName
                    itemAdName = item.getAdName();
                }


                // read tvEndMoney.getResources().getString(R.string.string17) + item.totalReward
                tvEndMoneyAndJavaLangStringItemTotalRewardItemCurrencyName = tvEndMoney.getResources().getString(com.belraro.jianzhi_1.R.string.string17) + itemTotalReward
                    // read tvEndMoney.getResources().getString(R.string.string17) + item.totalReward + item.currencyName
                    + itemCurrencyName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon value goes to the app's ImageViewAttrAdapter.loadRoundImage together with
            // the ImageView, and is null when there is no item.
            com.belraro.jianzhi_1.sk.data.bindadapter.ImageViewAttrAdapter.loadRoundImage(this.img, itemAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemAdName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemSubtitle);
            // Writes the combined reward line built above, not the raw totalReward.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndMoney, tvEndMoneyAndJavaLangStringItemTotalRewardItemCurrencyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, itemTaskDescription);
        }
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true from creation; the
     * constructor's invalidateAll then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
