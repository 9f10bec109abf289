package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

/**
 * Shows the task of vm.detail and the title of vm.titleString; the audit buttons show by vm.isShowAppeal, the appeal button by vm.isShowReason.
 */
public class FragmentTaskInfoBindingImpl extends FragmentTaskInfoBinding implements com.belraro.jianzhi_1.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label1, 10);
        sViewsWithIds.put(R.id.ll1, 11);
        sViewsWithIds.put(R.id.qrImg, 12);
        sViewsWithIds.put(R.id.label3, 13);
        sViewsWithIds.put(R.id.label4, 14);
        sViewsWithIds.put(R.id.exampleRecycler, 15);
        sViewsWithIds.put(R.id.imgRecycler, 16);
        sViewsWithIds.put(R.id.llAction, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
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

    public FragmentTaskInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentTaskInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBack.setTag(null);
        this.toolbarTitle.setTag(null);
        this.tvTaskName.setTag(null);
        this.tvTaskMoney.setTag(null);
        this.tvTaskDes.setTag(null);
        this.tvLink.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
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
                mDirtyFlags = 0x40L;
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
            setClick((com.belraro.jianzhi_1.sk.ui.fragment.task.TaskInfoFragment.TaskInfoProxyClick) variable);
        }
        else if (6 == variableId) {
            setVm((com.belraro.jianzhi_1.sk.ui.viewmodel.task.TaskInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.task.TaskInfoFragment.TaskInfoProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.task.TaskInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmDetail((androidx.lifecycle.MutableLiveData<com.belraro.jianzhi_1.sk.data.bean.TaskDetail>) object, fieldId);
            case 1 :
                return onChangeVmTitleString((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
            case 2 :
                return onChangeVmIsShowAppeal((com.lanjie.library.callback.livedata.BooleanLiveData) object, fieldId);
            case 3 :
                return onChangeVmIsShowReason((com.lanjie.library.callback.livedata.BooleanLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDetail(androidx.lifecycle.MutableLiveData<com.belraro.jianzhi_1.sk.data.bean.TaskDetail> VmDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleString(com.lanjie.library.callback.livedata.StringLiveData VmTitleString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShowAppeal(com.lanjie.library.callback.livedata.BooleanLiveData VmIsShowAppeal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShowReason(com.lanjie.library.callback.livedata.BooleanLiveData VmIsShowReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        com.belraro.jianzhi_1.sk.ui.fragment.task.TaskInfoFragment.TaskInfoProxyClick click = mClick;
        com.belraro.jianzhi_1.sk.ui.viewmodel.task.TaskInfoViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<com.belraro.jianzhi_1.sk.data.bean.TaskDetail> vmDetail = null;
        com.belraro.jianzhi_1.sk.data.bean.TaskDetail vmDetailGetValue = null;
        com.lanjie.library.callback.livedata.StringLiveData vmTitleString = null;
        java.lang.String vmTitleStringGetValue = null;
        com.lanjie.library.callback.livedata.BooleanLiveData vmIsShowAppeal = null;
        java.lang.Boolean vmIsShowAppealGetValue = null;
        com.lanjie.library.callback.livedata.BooleanLiveData vmIsShowReason = null;
        java.lang.Boolean vmIsShowReasonGetValue = null;
        java.lang.String detailTitle = null;
        java.lang.String detailUnitPrice = null;
        java.lang.String detailAbstract = null;
        java.lang.String detailLink = null;
        int appealVisibility = 0;
        int reasonVisibility = 0;

        if ((dirtyFlags & 0x61L) != 0) {
                if (vm != null) {
                    // read vm.getDetail()
                    vmDetail = vm.getDetail();
                }
                updateLiveDataRegistration(0, vmDetail);
                if (vmDetail != null) {
                    // read vm.getDetail().getValue()
                    vmDetailGetValue = vmDetail.getValue();
                }
        }

        if ((dirtyFlags & 0x62L) != 0) {
                if (vm != null) {
                    // read vm.getTitleString()
                    vmTitleString = vm.getTitleString();
                }
                updateLiveDataRegistration(1, vmTitleString);
                if (vmTitleString != null) {
                    // read vm.getTitleString().getValue()
                    vmTitleStringGetValue = vmTitleString.getValue();
                }
        }

        if ((dirtyFlags & 0x64L) != 0) {
                if (vm != null) {
                    // read vm.isShowAppeal()
                    vmIsShowAppeal = vm.isShowAppeal();
                }
                updateLiveDataRegistration(2, vmIsShowAppeal);
                if (vmIsShowAppeal != null) {
                    // read vm.isShowAppeal().getValue()
                    vmIsShowAppealGetValue = vmIsShowAppeal.getValue();
                }
        }

        if ((dirtyFlags & 0x68L) != 0) {
                if (vm != null) {
                    // read vm.isShowReason()
                    vmIsShowReason = vm.isShowReason();
                }
                updateLiveDataRegistration(3, vmIsShowReason);
                if (vmIsShowReason != null) {
                    // read vm.isShowReason().getValue()
                    vmIsShowReasonGetValue = vmIsShowReason.getValue();
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {
                if (vmDetailGetValue != null) {
                    detailTitle = vmDetailGetValue.getTitle();
                    detailUnitPrice = vmDetailGetValue.getUnit_price();
                    detailAbstract = vmDetailGetValue.getAbstract();
                    detailLink = vmDetailGetValue.getLink();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {
                appealVisibility = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowAppealGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x68L) != 0) {
                reasonVisibility = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowReasonGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.toolbarTitle, vmTitleStringGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.tvTaskName, detailTitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.tvTaskMoney, detailUnitPrice);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.tvTaskDes, detailAbstract);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.tvLink, detailLink);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView7.setVisibility(appealVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView8.setVisibility(appealVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView9.setVisibility(reasonVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.toolbarBack.setOnClickListener(mCallback1);
            this.tvLink.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback4);
            this.mboundView9.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.belraro.jianzhi_1.sk.ui.fragment.task.TaskInfoFragment.TaskInfoProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.back()
                    click.back();
                }
                break;
            }
            case 2: {
                com.belraro.jianzhi_1.sk.ui.fragment.task.TaskInfoFragment.TaskInfoProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.copyLink()
                    click.copyLink();
                }
                break;
            }
            case 3: {
                com.belraro.jianzhi_1.sk.ui.fragment.task.TaskInfoFragment.TaskInfoProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toAction1()
                    click.toAction1();
                }
                break;
            }
            case 4: {
                com.belraro.jianzhi_1.sk.ui.fragment.task.TaskInfoFragment.TaskInfoProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toAction2()
                    click.toAction2();
                }
                break;
            }
            case 5: {
                com.belraro.jianzhi_1.sk.ui.fragment.task.TaskInfoFragment.TaskInfoProxyClick click = mClick;
                if ((click) != (null)) {
                    // click.toAction3()
                    click.toAction3();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
