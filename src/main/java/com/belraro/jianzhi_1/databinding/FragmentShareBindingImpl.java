/*
 * Concrete binding for the share layout. It maps thirteen view slots, passes both the id-only
 * views and the tagged views to the base class, and observes two StringLiveData values of the view
 * model: the code string and the code image string. Each LiveData has its own dirty bit, so a
 * change to one refreshes only its own view, while a vm replacement or a full refresh redoes both.
 * Three click callbacks are installed only on a full refresh and resolve mClick at tap time.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

/**
 * Binds the share page: the invitation code and its QR image follow the vm LiveData; back, rule and WeChat share call the Click methods.
 */
public class FragmentShareBindingImpl extends FragmentShareBinding implements com.belraro.jianzhi_1.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression are found by id into slots 6 to 12. Slots 0
        // to 5 hold the root and the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.ivBanner, 7);
        sViewsWithIds.put(R.id.label1, 8);
        sViewsWithIds.put(R.id.lb1, 9);
        sViewsWithIds.put(R.id.label2, 10);
        sViewsWithIds.put(R.id.tvUrl, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots in total: the root, five tagged views in slots 1 to 5, and seven id-only
        // views in slots 6 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for vm.code and 1 for vm.codeimg. The view arguments fill the base
        // class's view fields in its declared order, so the slot indexes and that order must stay
        // in step.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views have their lookup tags cleared, because the id-only views were
        // found by id and carry none.
        this.toolbarBack.setTag(null);
        this.label3.setTag(null);
        this.tvShareCode.setTag(null);
        this.ivQR.setTag(null);
        this.label4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and it is the only bit that installs the click
                // listeners.
                mDirtyFlags = 0x10L;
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
        if (1 == variableId) {
            setClick((com.belraro.jianzhi_1.sk.ui.fragment.mine.ShareFragment.Click) variable);
        }
        else if (6 == variableId) {
            setVm((com.belraro.jianzhi_1.sk.ui.viewmodel.main.ShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.mine.ShareFragment.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x4 lies outside both the 0x19 and 0x1a masks, so changing the handler rebinds no
            // view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.main.ShareViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in both masks, so a new vm makes both LiveData values be re-read and
            // re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Indexes 0 and 1 match the updateLiveDataRegistration calls in executeBindings,
                // and the casts assume both fields are StringLiveData.
                return onChangeVmCode((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
            case 1 :
                return onChangeVmCodeimg((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCode(com.lanjie.library.callback.livedata.StringLiveData VmCode, int fieldId) {
        // Setting 0x1 reruns only the code text path (mask 0x19). Returning true asks the library
        // for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCodeimg(com.lanjie.library.callback.livedata.StringLiveData VmCodeimg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.belraro.jianzhi_1.sk.ui.fragment.mine.ShareFragment.Click click = mClick;
        com.belraro.jianzhi_1.sk.ui.viewmodel.main.ShareViewModel vm = mVm;
        com.lanjie.library.callback.livedata.StringLiveData vmCode = null;
        java.lang.String vmCodeGetValue = null;
        com.lanjie.library.callback.livedata.StringLiveData vmCodeimg = null;
        java.lang.String vmCodeimgGetValue = null;

        // 0x19 is 0x1|0x8|0x10. Example: when the code changes, flags become 0x1; 0x1&0x19 is
        // non-zero but 0x1&0x1a is zero, so tvShareCode updates and the image is not reloaded.
        if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.getCode()
                    vmCode = vm.getCode();
                }
                // Registering even a null value drops the observer on the previous vm's LiveData
                // in slot 0.
                updateLiveDataRegistration(0, vmCode);
                if (vmCode != null) {
                    // read vm.getCode().getValue()
                    vmCodeGetValue = vmCode.getValue();
                }
        }

        // 0x1a is 0x2|0x8|0x10, which covers the image path.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    // read vm.getCodeimg()
                    vmCodeimg = vm.getCodeimg();
                }
                updateLiveDataRegistration(1, vmCodeimg);
                if (vmCodeimg != null) {
                    // read vm.getCodeimg().getValue()
                    vmCodeimgGetValue = vmCodeimg.getValue();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.tvShareCode, vmCodeGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null vm or null LiveData passes null to the image adapter.
            com.belraro.jianzhi_1.sk.data.bindadapter.ImageViewAttrAdapter.loadImage(this.ivQR, vmCodeimgGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // A tap on toolbarBack calls click.toShare, label3 calls toRule, and label4 calls
            // toWxShare.
            this.toolbarBack.setOnClickListener(mCallback1);
            this.label3.setOnClickListener(mCallback2);
            this.label4.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // A null handler leaves the tap unhandled.
                com.belraro.jianzhi_1.sk.ui.fragment.mine.ShareFragment.Click click = mClick;
                if ((click) != (null)) {
                    // click.toShare()
                    click.toShare();
                }
                break;
            }
            case 2: {
                com.belraro.jianzhi_1.sk.ui.fragment.mine.ShareFragment.Click click = mClick;
                if ((click) != (null)) {
                    // click.toRule()
                    click.toRule();
                }
                break;
            }
            case 3: {
                com.belraro.jianzhi_1.sk.ui.fragment.mine.ShareFragment.Click click = mClick;
                if ((click) != (null)) {
                    // click.toWxShare()
                    click.toWxShare();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
