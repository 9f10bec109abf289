/*
 * Connects six text views in a LinearLayout to a click handler so that tapping each view calls one
 * matching method on that handler. The constructor collects the seven views from the root and
 * creates six click listeners, each holding this binding and a source number from 1 to 6. It then
 * marks everything dirty, and executeBindings attaches those listeners when it runs. A tap reaches
 * _internalCallbackOnClick with its source number, and that method reads the current handler and
 * calls firstred, firsttask, firstgame, firstinvite, fisrt10 or fisrt100. mDirtyFlags is read and
 * written only inside blocks synchronized on this.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentNewbieTaskBindingImpl extends FragmentNewbieTaskBinding implements com.belraro.jianzhi_1.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    /**
     * Field suffixes do not follow source numbers: 76 is source 1, 77 is 2, 78 is 3, 79 is 4, 80
     * is 5 and 81 is 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;

    public FragmentNewbieTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array: the root LinearLayout at index 0 and six text
        // views at indexes 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNewbieTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // can return false for every change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its tag reset to null once it is held in a field.
        this.mboundView0.setTag(null);
        this.tvfirstgame.setTag(null);
        this.tvfirstinvite.setTag(null);
        this.tvfirstred.setTag(null);
        this.tvfirsttask.setTag(null);
        this.tvfisrt10.setTag(null);
        this.tvfisrt100.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback78 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 3);
        mCallback79 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 4);
        mCallback76 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 1);
        mCallback77 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 2);
        mCallback81 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 6);
        mCallback80 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 5);
        // This must come after the listeners are created, because the pass it schedules reads the
        // mCallback fields to attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flags: 0x4 is the only bit executeBindings
                // tests, so dropping the vm and click bits loses nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is vm and id 1 is click; any other id returns false, telling the caller that this
        // layout has no such variable.
        if (6 == variableId) {
            setVm((com.belraro.jianzhi_1.sk.ui.fragment.game.NewbieTaskVM) variable);
        }
        else if (1 == variableId) {
            setClick((com.belraro.jianzhi_1.sk.ui.fragment.game.NewbieTaskFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.game.NewbieTaskVM Vm) {
        // Only the reference is stored, with no dirty flag, notification or rebind, because no
        // view here reads vm.
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.game.NewbieTaskFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 records the click change, but executeBindings acts only on 0x4, so this
            // rebind changes no views. A new handler still takes effect, because each listener
            // reads mClick at tap time.
            mDirtyFlags |= 0x2L;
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
            // Copying and clearing the flags under the lock means a change made while views are
            // being updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belraro.jianzhi_1.sk.ui.fragment.game.NewbieTaskFragment.ClickProxy click = mClick;

        // Only invalidateAll sets 0x4, so listeners are attached after construction or after a
        // full invalidate; setClick alone never re-attaches them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvfirstgame.setOnClickListener(mCallback78);
            this.tvfirstinvite.setOnClickListener(mCallback79);
            this.tvfirstred.setOnClickListener(mCallback76);
            this.tvfirsttask.setOnClickListener(mCallback77);
            this.tvfisrt10.setOnClickListener(mCallback80);
            this.tvfisrt100.setOnClickListener(mCallback81);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number given to a listener in the constructor; for example, tapping
        // tvfirstgame runs mCallback78, which was built with 3, so case 3 calls firstgame.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.game.NewbieTaskFragment.ClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                // If no handler has been set, the tap is ignored; the same holds in every case
                // below.
                if (clickJavaLangObjectNull) {




                    click.firstred();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.game.NewbieTaskFragment.ClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.firsttask();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.game.NewbieTaskFragment.ClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.firstgame();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.game.NewbieTaskFragment.ClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.firstinvite();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.game.NewbieTaskFragment.ClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.fisrt10();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.game.NewbieTaskFragment.ClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.fisrt100();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
