/*
 * Binds an AuditManagementEntityList item onto the audit row: title, money, time and nickname
 * text, two action labels, and the visibility of the action row. setItem sets dirty bit 0x1 and
 * invalidateAll sets 0x2; executeBindings copies and clears the bits, reads the item's fields, and
 * picks both action labels by whether status equals 2. Extra bits in the local copy record which
 * branch was taken, and the status == 5 test runs only on the branch where status is not 2. Every
 * view write happens in one block guarded by the 0x3 mask.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

public class ItemAuditManagementBindingImpl extends ItemAuditManagementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemAuditManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 root, 1 tvTitle, 2 tvMoney, 3 tvTime, 4 llAction, 5 the nickname TextView, 6
        // action1, 7 action2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAuditManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the abstract constructor's parameters; 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.action1.setTag(null);
        this.action2.setTag(null);
        this.llAction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvMoney.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because every branch in executeBindings tests the
                // combined 0x3 mask.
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
        // Id 3 is the item variable; any other id is refused by returning false.
        if (3 == variableId) {
            setItem((com.belraro.jianzhi_1.sk.data.bean.releaseTask.AuditManagementEntityList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.belraro.jianzhi_1.sk.data.bean.releaseTask.AuditManagementEntityList Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the same lock that executeBindings uses, so an item set during a bind pass
            // is picked up by the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched fields this always returns false, and only setItem or invalidateAll
        // cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A copy of the bits is taken and the field is reset, so later bits added to the local
        // copy never reach mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String action2Text = null;
        java.lang.String action1Text = null;
        boolean statusIsTwo = false;
        boolean statusIsFive = false;
        boolean showAction = false;
        int actionVisibility = 0;
        com.belraro.jianzhi_1.sk.data.bean.releaseTask.AuditManagementEntityList item = mItem;
        int status1 = 0;
        java.lang.String nickname = null;
        java.lang.String money = null;
        java.lang.String add_time = null;
        java.lang.String title = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the strings null and status1 at 0, so it counts as neither 2
                // nor 5: the labels become string22 and string24 and the row is GONE.
                if (item != null) {
                    // read item.nickname
                    nickname = item.getNickname();
                    // read item.money
                    money = item.getMoney();
                    // read item.add_time
                    add_time = item.getAdd_time();
                    // read item.title
                    title = item.getTitle();
                    // read item.status
                    status1 = item.getStatus();
                }
            if((dirtyFlags & 0x3L) != 0) {
                    // read item.status == 2
                    statusIsTwo = (status1) == (2);
            }
            // The branch bits go only into the local copy; 0x100 marks the status-not-2 path,
            // which is what the status == 5 test below checks.
            if((dirtyFlags & 0x3L) != 0) {
                if(statusIsTwo) {
                        dirtyFlags |= 0x8L | 0x20L | 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L | 0x100L;
                }
            }


                // read item.status == 2 ? @string/string23 : @string/string24
                action2Text = statusIsTwo ? action2.getResources().getString(R.string.string23) : action2.getResources().getString(R.string.string24);
                // read item.status == 2 ? @string/string21 : @string/string22
                action1Text = statusIsTwo ? action1.getResources().getString(R.string.string21) : action1.getResources().getString(R.string.string22);
        }
        // Evaluated only when status is not 2, because status 2 makes showAction true without it.
        // Example: status 5 sets 0x4, 0x10 and 0x100, statusIsFive becomes true, and the row is
        // shown with labels string22 and string24; status 2 gives string21 and string23 and skips
        // this test.
        if ((dirtyFlags & 0x100L) != 0) {

                // read item.status == 5
                statusIsFive = (status1) == (5);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // read item.status == 2 ? true : item.status == 5
            showAction = statusIsTwo ? true : statusIsFive;
            if((dirtyFlags & 0x3L) != 0) {
                if(showAction) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // the action row is only shown for status 2 or 5
            actionVisibility = showAction ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.action1, action1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.action2, action2Text);
            // Visibility is set directly on the LinearLayout instead of through a binding adapter.
            this.llAction.setVisibility(actionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, nickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, money);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, add_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L), flag 4 (0x10L), flag 8 (0x100L): item.status == 2 is false
        flag 3 (0x8L), flag 5 (0x20L), flag 9 (0x200L): item.status == 2 is true
        flag 6 (0x40L): action row hidden
        flag 7 (0x80L): action row shown
    flag mapping end*/
}
