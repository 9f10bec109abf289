/*
 * Binds fragment_release_task_main by giving five TextViews click listeners. In view order they
 * forward to the ProxyClick methods toMoneyInfo, toReleaseTask, toTaskManager, toAudit and
 * toService. Five id-only views (toolbar, cardLayout, tvMoney, menuLayout, recyclerview) are
 * mapped into slots 6 to 10 and handed to the base class. Setting click only stores it and sets
 * bit 0x1; listeners are attached when bit 0x2 from invalidateAll is present. Each tap reads
 * mClick at that moment and does nothing if it is null.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

/**
 * The menu entries call the ProxyClick methods.
 */
public class FragmentReleaseTaskMainBindingImpl extends FragmentReleaseTaskMainBinding implements com.belraro.jianzhi_1.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only slots start at 6, after the root in slot 0 and the five bound TextViews in slots
        // 1 to 5.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.cardLayout, 7);
        sViewsWithIds.put(R.id.tvMoney, 8);
        sViewsWithIds.put(R.id.menuLayout, 9);
        sViewsWithIds.put(R.id.recyclerview, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentReleaseTaskMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, five TextViews and five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentReleaseTaskMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in this order: CardView slot 7, LinearLayout slot 9, RecyclerView slot 10,
        // LinearLayout slot 6, TextView slot 8. The two LinearLayouts share a type, so swapping
        // slots 9 and 6 would compile but pass the wrong views.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags, dropping any pending 0x1; executeBindings acts only on 0x2.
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
        // Id 1 is the click variable; any other id returns false.
        if (1 == variableId) {
            setClick((com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskMainFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskMainFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so a new handler needs no rebinding of
            // listeners; taps read mClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskMainFragment.ProxyClick click = mClick;
        // True on the first pass and after each invalidateAll; otherwise the listeners already
        // attached stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on mboundView4 goes through mCallback4 with id 4, reaches case 4 and
        // calls toAudit.
        switch(sourceId) {
            case 1: {
                // Copied to a local so the null check and the call see the same handler.
                com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskMainFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toMoneyInfo()
                    click.toMoneyInfo();
                }
                break;
            }
            case 2: {
                com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskMainFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toReleaseTask()
                    click.toReleaseTask();
                }
                break;
            }
            case 3: {
                com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskMainFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toTaskManager()
                    click.toTaskManager();
                }
                break;
            }
            case 4: {
                com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskMainFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toAudit()
                    click.toAudit();
                }
                break;
            }
            case 5: {
                com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskMainFragment.ProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toService()
                    click.toService();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
