/*
 * Binds fragment_activity: three clickable LinearLayout rows and three TextViews filled from the
 * ActivityInfo held in data.getActivityLV(). The flags are 0x1 for a change in that live data, 0x2
 * for setClick, 0x4 for setData and 0x8 for invalidateAll. executeBindings takes and clears them
 * under the lock, refreshes the texts when any bit in 0xd is set, and attaches the click listeners
 * only on 0x8. Clicks pass through three OnClickListener objects into _internalCallbackOnClick,
 * which reads mClick at that moment and calls toActivityClick with 1, 2 or 3.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

/**
 * Shows the three activity texts of data.activityLV; each row calls click.toActivityClick with its type.
 */
public class FragmentActivityBindingImpl extends FragmentActivityBinding implements com.belraro.jianzhi_1.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped by index: 0 is the root, 1, 3 and 5 are the row layouts, and 2, 4
        // and 6 are the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the only observed local field, used for data.activityLV.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 3);
        // Sets 0x8, so the first pass both fills the texts and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 1 and 2 route to setClick and setData; any other id returns false. A value of the
        // wrong class fails the cast with ClassCastException.
        if (1 == variableId) {
            setClick((com.belraro.jianzhi_1.sk.ui.fragment.activity.ActivityFragment.ProxyClick) variable);
        }
        else if (2 == variableId) {
            setData((com.belraro.jianzhi_1.sk.ui.viewmodel.activity.ActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.activity.ActivityFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x2 lies outside both masks used in executeBindings, so a new click only changes
            // what the next tap calls, and nothing is redrawn.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setData(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.activity.ActivityVM Data) {
        this.mData = Data;
        synchronized(this) {
            // For example, with only 0x4 set, 0x4 & 0xd is 4, so the texts refresh, while 0x4 &
            // 0x8 is 0, so the listeners are left as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataActivityLV((androidx.lifecycle.MutableLiveData<com.belraro.jianzhi_1.sk.data.bean.ActivityInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataActivityLV(androidx.lifecycle.MutableLiveData<com.belraro.jianzhi_1.sk.data.bean.ActivityInfo> DataActivityLV, int fieldId) {
        // Only field id 0 counts as a change in the live data's value; other ids return false
        // without dirtying anything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belraro.jianzhi_1.sk.ui.fragment.activity.ActivityFragment.ProxyClick click = mClick;
        com.belraro.jianzhi_1.sk.ui.viewmodel.activity.ActivityVM data = mData;
        androidx.lifecycle.MutableLiveData<com.belraro.jianzhi_1.sk.data.bean.ActivityInfo> dataActivityLV = null;
        com.belraro.jianzhi_1.sk.data.bean.ActivityInfo dataActivityLVGetValue = null;
        java.lang.String xin = null;
        java.lang.String nian = null;
        java.lang.String hao = null;

        if ((dirtyFlags & 0xdL) != 0) {
                if (data != null) {
                    // read data.getActivityLV()
                    dataActivityLV = data.getActivityLV();
                }
                // Runs even with a null live data, so replacing or clearing data stops observation
                // of the previous one.
                updateLiveDataRegistration(0, dataActivityLV);
                if (dataActivityLV != null) {
                    // read data.getActivityLV().getValue()
                    dataActivityLVGetValue = dataActivityLV.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // A null data, live data or value leaves all three strings null, and null is
                // passed to each TextView.
                if (dataActivityLVGetValue != null) {
                    xin = dataActivityLVGetValue.getXin();
                    nian = dataActivityLVGetValue.getNian();
                    hao = dataActivityLVGetValue.getHao();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView2, xin);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView4, nian);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView6, hao);
        }
        // 0x8 is set only by invalidateAll, so the listeners are attached on the first pass and
        // after any later full invalidation, never on variable changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor. An id outside 1
        // to 3 matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // Because mClick is read here, at click time, setClick needs no rebind.
                com.belraro.jianzhi_1.sk.ui.fragment.activity.ActivityFragment.ProxyClick click = mClick;
                // With no click set, the tap is ignored.
                if ((click) != (null)) {
                    // click.toActivityClick(1)
                    click.toActivityClick(1);
                }
                break;
            }
            case 2: {
                com.belraro.jianzhi_1.sk.ui.fragment.activity.ActivityFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toActivityClick(2)
                    click.toActivityClick(2);
                }
                break;
            }
            case 3: {
                com.belraro.jianzhi_1.sk.ui.fragment.activity.ActivityFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toActivityClick(3)
                    click.toActivityClick(3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
