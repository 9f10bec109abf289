/*
 * Connects a task-detail screen's views to a view model and a click handler. The constructor pulls
 * the layout's views out of a mapped array. Each setter or observed LiveData change sets a bit in
 * a shared dirty mask and asks for a rebind. executeBindings later takes and clears that mask
 * under the object's lock, re-reads the eight observed LiveData values, and writes texts and
 * visibilities into the views. The five click listeners are attached once and forward each tap, by
 * a source id, to whatever click handler is current at that moment.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

/**
 * Shows the task of vm.detail and the title of vm.titleString. The publisher's two buttons read vm.action1 / vm.action2
 * (set for a submission to review or an appeal to decide), the worker's 申诉 button shows by vm.isShowAppeal1; the
 * refusal reason shows by vm.isShowAppeal, the appeal reason by vm.isShowReason, the appeal's refusal by vm.isShowReason1.
 */
public class FragmentTaskInfoBindingImpl extends FragmentTaskInfoBinding implements com.belraro.jianzhi_1.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings builds no child bindings for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get slots 10 to 17. Bound views take
        // slots 0 to 9 and 18 to 20, giving 21 slots in all.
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
    /**
     * Action button one (slot 7). Its text comes from vm.action1, and that same value also decides
     * the visibility of button two.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Action button two (slot 8). Its text is vm.action2, but its visibility follows action1.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Slot 9. A tap on it reaches toAction3.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Slots 18 to 20 are the three reason lines. Each is built from the detail's reason and time
     * fields.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each callback carries a fixed source id from 1 to 5, which _internalCallbackOnClick switches
     * on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentTaskInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 is the number of view slots mapBindings fills. The indexes line up with the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentTaskInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData slots this binding can observe, matching the local field ids
        // 0 to 7 that watch registers.
        super(bindingComponent, root, 8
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
        // Each captured view's tag is reset to null once the view is held in a field.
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
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        // setRootTag lets a later bind call on the same root find this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 5);
        // invalidateAll comes last, after the callbacks exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x400 is the full-refresh bit. It is the only bit that makes executeBindings attach the
        // click listeners, and it is also part of the 0x6ff value mask.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from invalidateAll or any change until the next executeBindings clears
            // the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 1 and 6 select the click handler and the view model. Any other id returns
        // false, telling the caller this layout has no such variable.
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
            // 0x100 marks the handler as changed, and notifyPropertyChanged(1) reports the change
            // to anything observing this binding.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.task.TaskInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x200 marks a new view model, so the next pass re-reads all eight LiveData from it
            // and re-registers each slot.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /** Local fields 0..7: vm.detail, titleString, isShowAppeal, isShowReason, isShowAppeal1, isShowReason1, action1, action2. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value reports (field id 0) count, and the slot id becomes its bit. For
        // example, slot 3 (isShowReason) sets 1L << 3 = 0x8, which falls inside 0x6ff.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 8) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /** Watches [data] as local field [id] and returns its value. */
    private Object watch(int id, androidx.lifecycle.LiveData<?> data) {
        // Registering replaces whatever LiveData the slot held, so a view model that hands back a
        // new instance is followed. A null instance leaves the slot unobserved, and the method
        // returns null.
        updateLiveDataRegistration(id, data);
        return data == null ? null : data.getValue();
    }

    private static int shownIf(Object flag) {
        // safeUnbox turns a null Boolean into false, so a missing flag hides the view. null or
        // FALSE gives GONE; TRUE gives VISIBLE.
        return androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) flag) ? android.view.View.VISIBLE : android.view.View.GONE;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock. A change that lands during this pass
            // then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belraro.jianzhi_1.sk.ui.viewmodel.task.TaskInfoViewModel vm = mVm;
        // Every value is read again on any change but the click handler's (which the listeners read when tapped).
        if ((dirtyFlags & 0x6ffL) != 0) {
            // With no view model every value read here is null. TextAdapter then gets null texts,
            // and every visibility set below becomes GONE.
            com.belraro.jianzhi_1.sk.data.bean.TaskDetail detail = (com.belraro.jianzhi_1.sk.data.bean.TaskDetail) watch(0, vm == null ? null : vm.getDetail());
            java.lang.String title = (java.lang.String) watch(1, vm == null ? null : vm.getTitleString());
            Object refused = watch(2, vm == null ? null : vm.isShowAppeal());
            Object appealed = watch(3, vm == null ? null : vm.isShowReason());
            Object canAppeal = watch(4, vm == null ? null : vm.isShowAppeal1());
            Object appealRefused = watch(5, vm == null ? null : vm.isShowReason1());
            java.lang.String action1 = (java.lang.String) watch(6, vm == null ? null : vm.getAction1());
            java.lang.String action2 = (java.lang.String) watch(7, vm == null ? null : vm.getAction2());
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.toolbarTitle, title);
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.tvTaskName, detail == null ? null : detail.getTitle());
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.tvTaskMoney, detail == null ? null : detail.getUnit_price());
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.tvTaskDes, detail == null ? null : detail.getAbstract());
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.tvLink, detail == null ? null : detail.getLink());
            // Both action buttons follow action1 alone. For example, action1 "" with a non-empty
            // action2 still hides both, and any non-empty action1 shows both.
            int decide = android.text.TextUtils.isEmpty(action1) ? android.view.View.GONE : android.view.View.VISIBLE;
            this.mboundView7.setVisibility(decide);
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView7, action1);
            this.mboundView8.setVisibility(decide);
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView8, action2);
            this.mboundView9.setVisibility(shownIf(canAppeal));
            this.mboundView18.setVisibility(shownIf(refused));
            this.mboundView19.setVisibility(shownIf(appealed));
            this.mboundView20.setVisibility(shownIf(appealRefused));
            // Without a detail, the three reason lines are not rewritten and keep their earlier
            // text. Each line is a fixed label, the reason, two spaces, then the time; string
            // concatenation writes "null" for a missing part.
            if (detail != null) {
                this.mboundView18.setText("审核不通过：" + detail.getAudit_refuse_reason() + "  " + detail.getAudit_refuse_time());
                this.mboundView19.setText("申诉原因：" + detail.getAppeal_reason() + "  " + detail.getAppeal_reason_time());
                this.mboundView20.setText("申诉不通过：" + detail.getAppeal_refuse_reason() + "  " + detail.getAppeal_refuse_time());
            }
        }
        // Listeners are attached only on a full refresh, which the constructor triggers. They
        // never need reattaching because each callback reads mClick when tapped.
        if ((dirtyFlags & 0x400L) != 0) {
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
        // Source ids match the callbacks: 1 is the back arrow, 2 the link text, 3 and 4 the action
        // buttons, 5 the view in slot 9. A tap before any handler is set does nothing.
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
