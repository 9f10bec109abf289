/*
 * Connects the game layout to a GameFragment.ProxyClick. The constructor collects thirteen views
 * into slots, builds four click listeners tagged with source ids 1 to 4, and requests a first
 * rebind. executeBindings attaches those listeners to ivMoreGame, ivWeb, ivTycoons and tvMoreGame
 * only when the full-invalidate bit 0x2 is set. Each click lands in _internalCallbackOnClick,
 * which reads mClick at that moment and calls the matching ProxyClick method. Because the handler
 * is read per click, setClick never has to reattach listeners, and clicks before setClick are
 * dropped.
 */
package com.belraro.jianzhi_1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.sk.R;

public class FragmentGameBindingImpl extends FragmentGameBinding implements com.belraro.jianzhi_1.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives slot numbers for views found by id. Slots 1 to 4 are absent because those views
        // are mapped by their layout tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 5);
        // The button ids come from com.belraro.jianzhi_1.R and the rest from the sk R. The layout ids
        // must match their own package.
        sViewsWithIds.put(com.belraro.jianzhi_1.R.id.btnAll, 6);
        sViewsWithIds.put(com.belraro.jianzhi_1.R.id.btnMj, 7);
        sViewsWithIds.put(com.belraro.jianzhi_1.R.id.btnDoudizhu, 8);
        sViewsWithIds.put(com.belraro.jianzhi_1.R.id.btnBu, 9);
        sViewsWithIds.put(R.id.label1, 10);
        sViewsWithIds.put(R.id.swipeRefresh, 11);
        sViewsWithIds.put(R.id.rlGame, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback94;
    private final android.view.View.OnClickListener mCallback95;
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback93;

    public FragmentGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, the four tagged views and the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field pairs are btnAll 6, btnBu 9, btnDoudizhu 8, btnMj 7, ivMoreGame 1,
        // ivTycoons 3, ivWeb 2, label1 10, radioGroup 5, rlGame 12, swipeRefresh 11 and tvMoreGame
        // 4.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // These four views and the root are the ones mapped by tag, and their tags are cleared
        // once mapping is done. This has to follow super(), which is where the fields are
        // assigned.
        this.ivMoreGame.setTag(null);
        this.ivTycoons.setTag(null);
        this.ivWeb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMoreGame.setTag(null);
        // Tags the root with this binding, so a later bind on the same view finds the existing
        // binding.
        setRootTag(root);
        // listeners
        mCallback94 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 3);
        mCallback95 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 4);
        mCallback92 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 1);
        mCallback93 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2, so the first executeBindings attaches the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this bit makes executeBindings attach listeners.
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
        // Id 1 is the click variable, the same id setClick passes to notifyPropertyChanged. Any
        // other id returns false, so the caller knows nothing was set.
        if (1 == variableId) {
            // A value that is not a ProxyClick makes this cast throw ClassCastException.
            setClick((com.belraro.jianzhi_1.sk.ui.fragment.game.GameFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.game.GameFragment.ProxyClick Click) {
        // The field is stored before anything else, so any click handled afterwards already sees
        // the new handler.
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 records the change, but executeBindings does nothing for it alone. The new
            // handler still takes effect because each callback reads mClick when the click
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the field count passed to super is 0), so nothing
        // triggers a rebind through here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setClick running at the same time sets
            // its bit for the next pass instead of having it erased unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belraro.jianzhi_1.sk.ui.fragment.game.GameFragment.ProxyClick click = mClick;
        // This is true on the first pass (all bits still set) and after invalidateAll (0x2). For
        // example, dirtyFlags of 0x1 from setClick alone skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivMoreGame.setOnClickListener(mCallback92);
            this.ivTycoons.setOnClickListener(mCallback94);
            this.ivWeb.setOnClickListener(mCallback93);
            this.tvMoreGame.setOnClickListener(mCallback95);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. An id outside 1 to
        // 4 matches no case and does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.game.GameFragment.ProxyClick click = mClick;


                // A null handler, as before setClick, turns this click into a no-op.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.toToomee();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.game.GameFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.toXianWan();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.game.GameFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.toDuoyou();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.game.GameFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.toDu();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
