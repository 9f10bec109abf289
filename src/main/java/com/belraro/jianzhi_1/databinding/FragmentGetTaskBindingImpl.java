/*
 * Keeps the get-task screen's views in step with a GetTaskViewModel and forwards its clicks to a
 * GetTaskFragment.GetProxyClick. Setting vm or click, or a change in the view model's countDown or
 * detail LiveData, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits and rewrites only the views that depend on them. Task detail drives the
 * title, abstract, price text, link visibility, the QR-code block and which of two pairs of action
 * views shows, while countDown fills one text view. Eight click listeners, each tagged with a
 * source id, route into _internalCallbackOnClick, which reads the current click handler at click
 * time.
 */
package com.belraro.jianzhi_1.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.belraro.jianzhi_1.sk.R;
import com.belraro.jianzhi_1.sk.data.bean.TaskDetail;
import com.belraro.jianzhi_1.sk.data.bindadapter.Drawables;

public class FragmentGetTaskBindingImpl extends FragmentGetTaskBinding implements com.belraro.jianzhi_1.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has none to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression go to fixed slots 18 to 29 of the
        // bindings array, after the tagged views in slots 0 to 17; the private constructor reads
        // those slots by the same numbers, so the two must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label1, 18);
        sViewsWithIds.put(com.belraro.jianzhi_1.R.id.label3, 19);
        sViewsWithIds.put(com.belraro.jianzhi_1.R.id.label2, 20);
        sViewsWithIds.put(com.belraro.jianzhi_1.R.id.label4, 21);
        sViewsWithIds.put(com.belraro.jianzhi_1.R.id.label5, 22);
        sViewsWithIds.put(R.id.qrImg, 23);
        sViewsWithIds.put(com.belraro.jianzhi_1.R.id.label23, 24);
        sViewsWithIds.put(com.belraro.jianzhi_1.R.id.label55, 25);
        sViewsWithIds.put(R.id.case_img, 26);
        sViewsWithIds.put(com.belraro.jianzhi_1.R.id.label45, 27);
        sViewsWithIds.put(R.id.recyclerview, 28);
        sViewsWithIds.put(com.belraro.jianzhi_1.R.id.label6, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views with binding expressions but no public field in FragmentGetTaskBinding are held here
     * so executeBindings can reach them.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.view.View mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    /**
     * Each listener wraps this object with its own source id from 1 to 8, set in the constructor;
     * the number in a field's name is its source id plus 81.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills a 30-slot array, placing tagged views by their
     * tag index and id-only views by sViewsWithIds.
     */
    public FragmentGetTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentGetTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: the countDown and detail LiveData slots
        // used by updateLiveDataRegistration and onFieldChange. The views after it fill the public
        // fields of FragmentGetTaskBinding from the slots mapBindings filled.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags that mapBindings relied on leaves each view's tag free for other use.
        this.label21.setTag(null);
        this.label22.setTag(null);
        this.ll1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.toolbarAction.setTag(null);
        this.toolbarBack.setTag(null);
        this.toolbarTitle.setTag(null);
        this.tvTaskDes.setTag(null);
        this.tvTaskMoney.setTag(null);
        this.tvTaskName.setTag(null);
        // Links the root view back to this binding so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback87 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 6);
        // Source ids match the views they are attached to in executeBindings: 1 toolbarBack, 2
        // toolbarAction, 3 mboundView7, 4 label22, 5 mboundView12, 6 mboundView14, 7 mboundView16,
        // 8 mboundView17.
        mCallback86 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 5);
        mCallback82 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 1);
        mCallback88 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 7);
        mCallback83 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 2);
        mCallback89 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 8);
        mCallback84 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 3);
        mCallback85 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 4);
        // Called last so the first binding pass runs with every view field and listener already
        // set; it marks the full-refresh bit rather than each dependency.
        invalidateAll();
    }

    /**
     * Flag bits in mDirtyFlags: 0x1 countDown changed, 0x2 detail changed, 0x4 vm set, 0x8 click
     * set, 0x10 full refresh. Writing 0x10 alone replaces the all-ones starting value, and every
     * data block in executeBindings tests a mask that includes 0x10, so a full refresh rewrites
     * every view and also attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any change bit waits for executeBindings, which resets mDirtyFlags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 6 routes to setVm and id 1 to setClick; any other id returns false so the caller
     * can tell the layout has no such variable, and an object of the wrong type fails with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((com.belraro.jianzhi_1.sk.ui.viewmodel.task.GetTaskViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.belraro.jianzhi_1.sk.ui.fragment.task.GetTaskFragment.GetProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 falls in both the 0x15 and 0x16 masks, so a new view model rereads countDown and
     * detail and moves both LiveData observers to the new object's fields.
     */
    @Override
    public void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.task.GetTaskViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells property observers of this binding that vm changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in none of the masks executeBindings tests, so no view is rewritten; the new
     * handler still takes effect because each click reads mClick when it happens.
     */
    @Override
    public void setClick(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.task.GetTaskFragment.GetProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 for countDown, 1 for detail.
     * Returning true tells the base class a rebind is needed; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCountDown((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
            case 1 :
                return onChangeVmDetail((androidx.lifecycle.MutableLiveData<com.belraro.jianzhi_1.sk.data.bean.TaskDetail>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole LiveData value changed; setting 0x1 reruns only the countDown
     * path.
     */
    private boolean onChangeVmCountDown(com.lanjie.library.callback.livedata.StringLiveData VmCountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for detail, setting 0x2 so the detail path reruns without touching the countDown
     * text.
     */
    private boolean onChangeVmDetail(androidx.lifecycle.MutableLiveData<com.belraro.jianzhi_1.sk.data.bean.TaskDetail> VmDetail, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfString1 = null;
        java.lang.String vmDetailLink = null;
        java.lang.String vmCountDownValue = null;
        int vmDetailQrcodeImgSize = 0;
        // mVm and mClick are read once into locals, so one pass works on a single view model even
        // if setVm runs meanwhile.
        com.belraro.jianzhi_1.sk.ui.viewmodel.task.GetTaskViewModel vm = mVm;
        boolean androidTextTextUtilsIsEmptyVmDetailLink = false;
        java.lang.String vmDetailAbstract1 = null;
        com.belraro.jianzhi_1.sk.ui.fragment.task.GetTaskFragment.GetProxyClick click = mClick;
        com.lanjie.library.callback.livedata.StringLiveData vmCountDown = null;
        java.lang.String vmDetailTitle1 = null;
        java.util.List<java.lang.String> vmDetailQrcodeImg = null;
        MutableLiveData<TaskDetail> vmDetail = null;
        TaskDetail vmDetailValue = null;
        java.lang.String vmDetailUnitPrice = null;
        int vmDetailIf_start_task = 0;
        boolean vmDetailIf_start_taskEq0 = false;
        boolean vmDetailIf_start_taskNotEq0 = false;
        boolean vmDetailQrcodeImgNil1 = false;
        boolean vmDetailQrcodeImgSizeEq0 = false;
        boolean vmDetailQrcodeImgNilOrEmpty = false;
        java.lang.String stringValueOfVmDetailUnitPrice1 = null;
        java.lang.String tvTaskMoneyText = null;
        int androidTextTextUtilsIsEmptyVmDetailLinkViewGONEViewVISIBLE = 0;
        int vmDetailIf_start_taskEq0ViewGONEViewVISIBLE = 0;
        int vmDetailIf_start_taskNotEq0ViewGONEViewVISIBLE = 0;
        int vmDetailQrcodeImgNil1ViewGONEViewVISIBLE = 0;

        // 0x17 covers countDown, detail, vm and full refresh, the bits that need data from the
        // view model. A null vm leaves every value below at its default.
        if ((dirtyFlags & 0x17L) != 0) {

                // Example: only countDown changing gives flags 0x1, which passes 0x15 but not
                // 0x16, so only this block runs and only mboundView5's text is rewritten at the
                // end.
                if ((dirtyFlags & 0x15L) != 0) {
                        // read vm.countDown
                        vmCountDown = (vm != null) ? vm.getCountDown() : null;
                        // Moves the observer in slot 0 to the current countDown object so its
                        // later changes reach onFieldChange.
                        updateLiveDataRegistration(0, vmCountDown);

                        // read vm.countDown.value
                        vmCountDownValue = (vmCountDown != null) ? vmCountDown.getValue() : null;

                        // read String.valueOf(vm.countDown.value)
                        stringValueOfString1 = java.lang.String.valueOf(vmCountDownValue);
                }
                // Runs for detail, vm or full refresh; the same 0x16 mask guards the view writes
                // further down, so the values computed here are ready whenever those writes run.
                if ((dirtyFlags & 0x16L) != 0) {

                        // read vm.detail
                        vmDetail = (vm != null) ? vm.getDetail() : null;
                        // Slot 1's observer follows the current detail LiveData the same way.
                        updateLiveDataRegistration(1, vmDetail);

                        // read vm.detail.value
                        vmDetailValue = (vmDetail != null) ? vmDetail.getValue() : null;

                        // With no TaskDetail value, link, title, abstract, qrcode_img and
                        // unit_price stay null and if_start_task stays 0. The link views and QR
                        // block then hide, mboundView14 and 15 hide, mboundView12 and 13 show, and
                        // the price reads task_price, then null, then string20.
                        if (vmDetailValue != null) {
                            // read vm.detail.value.link
                            vmDetailLink = vmDetailValue.getLink();
                            // read vm.detail.value.if_start_task
                            vmDetailIf_start_task = vmDetailValue.getIf_start_task();
                            // read vm.detail.value.title
                            vmDetailTitle1 = vmDetailValue.getTitle();
                            // read vm.detail.value.abstract
                            vmDetailAbstract1 = vmDetailValue.getAbstract();
                            // read vm.detail.value.qrcode_img
                            vmDetailQrcodeImg = vmDetailValue.getQrcode_img();
                            // read vm.detail.value.unit_price
                            vmDetailUnitPrice = vmDetailValue.getUnit_price();
                        }

                        // read TextUtils.isEmpty(vm.detail.value.link)
                        androidTextTextUtilsIsEmptyVmDetailLink = TextUtils.isEmpty(vmDetailLink);
                        // read vm.detail.value.if_start_task == 0
                        vmDetailIf_start_taskEq0 = (vmDetailIf_start_task) == (0);
                        // read vm.detail.value.if_start_task != 0
                        vmDetailIf_start_taskNotEq0 = (vmDetailIf_start_task) != (0);
                        // read vm.detail.value.qrcode_img == null
                        vmDetailQrcodeImgNil1 = (vmDetailQrcodeImg) == null;
                        // read String.valueOf(vm.detail.value.unit_price)
                        stringValueOfVmDetailUnitPrice1 = java.lang.String.valueOf(vmDetailUnitPrice);

                        // These branch bits go only into the local dirtyFlags, never into
                        // mDirtyFlags: 0x40/0x20 record an empty or present link, 0x4000/0x2000
                        // and 0x400/0x200 the two if_start_task tests, and 0x100/0x80 a null or
                        // present qrcode_img list. The outer 0x16 test already holds, so each
                        // inner test is true here.
                        if((dirtyFlags & 0x16L) != 0) {
                            if(androidTextTextUtilsIsEmptyVmDetailLink) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                        if((dirtyFlags & 0x16L) != 0) {
                            if(vmDetailIf_start_taskEq0) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                        if((dirtyFlags & 0x16L) != 0) {
                            if(vmDetailIf_start_taskNotEq0) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                        // Only 0x80, set when qrcode_img is non-null, lets its size be read
                        // further down; a null list skips that read.
                        if((dirtyFlags & 0x16L) != 0) {
                            if(vmDetailQrcodeImgNil1) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }

                        // read TextUtils.isEmpty(vm.detail.value.link) ? View.GONE : View.VISIBLE
                        androidTextTextUtilsIsEmptyVmDetailLinkViewGONEViewVISIBLE = ((androidTextTextUtilsIsEmptyVmDetailLink) ? (View.GONE) : (View.VISIBLE));
                        // read vm.detail.value.if_start_task == 0 ? View.GONE : View.VISIBLE
                        vmDetailIf_start_taskEq0ViewGONEViewVISIBLE = ((vmDetailIf_start_taskEq0) ? (View.GONE) : (View.VISIBLE));
                        // read vm.detail.value.if_start_task != 0 ? View.GONE : View.VISIBLE
                        vmDetailIf_start_taskNotEq0ViewGONEViewVISIBLE = ((vmDetailIf_start_taskNotEq0) ? (View.GONE) : (View.VISIBLE));
                        // price label: task_price + unit_price + string20
                        tvTaskMoneyText = this.tvTaskMoney.getResources().getString(com.belraro.jianzhi_1.R.string.task_price) + stringValueOfVmDetailUnitPrice1
                                + this.tvTaskMoney.getResources().getString(com.belraro.jianzhi_1.R.string.string20);
                }
        }

        // Reached only when the detail path saw a non-null qrcode_img list; otherwise the bit is
        // absent and the size stays 0.
        if ((dirtyFlags & 0x80L) != 0) {
                // read vm.detail.value.qrcode_img.size()
                vmDetailQrcodeImgSize = (vmDetailQrcodeImg != null) ? vmDetailQrcodeImg.size() : 0;
                // read vm.detail.value.qrcode_img.size() == 0
                vmDetailQrcodeImgSizeEq0 = vmDetailQrcodeImgSize == 0;
        }
        // Example: a null list gives true without reading size; an empty list has size 0 and gives
        // true; a list of 2 gives false. True hides ll1 and false shows it.
        if ((dirtyFlags & 0x16L) != 0) {
                // qrcode_img is null or empty
                vmDetailQrcodeImgNilOrEmpty = (vmDetailQrcodeImgNil1) ? (true) : (vmDetailQrcodeImgSizeEq0);
                if((dirtyFlags & 0x16L) != 0) {
                    if(vmDetailQrcodeImgNilOrEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                vmDetailQrcodeImgNil1ViewGONEViewVISIBLE = ((vmDetailQrcodeImgNilOrEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        // Every write here depends on detail, and all of them run together even when only one
        // field changed, since detail is read as a whole.
        if ((dirtyFlags & 0x16L) != 0) {
            // label21 and label22 share one visibility: both are GONE when link is null or empty
            // and VISIBLE otherwise.
            this.label21.setVisibility(androidTextTextUtilsIsEmptyVmDetailLinkViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.label22, vmDetailLink);
            this.label22.setVisibility(androidTextTextUtilsIsEmptyVmDetailLinkViewGONEViewVISIBLE);
            this.ll1.setVisibility(vmDetailQrcodeImgNil1ViewGONEViewVISIBLE);
            // if_start_task chooses between two pairs: when it is 0, mboundView12 and 13 show and
            // mboundView14 and 15 hide; any non-zero value, such as 1, reverses that.
            this.mboundView12.setVisibility(vmDetailIf_start_taskNotEq0ViewGONEViewVISIBLE);
            this.mboundView13.setVisibility(vmDetailIf_start_taskNotEq0ViewGONEViewVISIBLE);
            this.mboundView14.setVisibility(vmDetailIf_start_taskEq0ViewGONEViewVISIBLE);
            this.mboundView15.setVisibility(vmDetailIf_start_taskEq0ViewGONEViewVISIBLE);
            // toolbarTitle and tvTaskName both show the task title.
            TextViewBindingAdapter.setText(this.toolbarTitle, vmDetailTitle1);
            TextViewBindingAdapter.setText(this.tvTaskDes, vmDetailAbstract1);
            // Price text example: with unit_price "5" it is the task_price string, then 5, then
            // the string20 string, joined with no added spaces.
            TextViewBindingAdapter.setText(this.tvTaskMoney, tvTaskMoneyText);
            TextViewBindingAdapter.setText(this.tvTaskName, vmDetailTitle1);
        }
        // Only a full refresh reaches this block, so listeners and the price background are set on
        // the first pass and again after any invalidateAll, but not on ordinary data changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.label22.setOnClickListener(mCallback85);
            this.mboundView12.setOnClickListener(mCallback86);
            this.mboundView14.setOnClickListener(mCallback87);
            this.mboundView16.setOnClickListener(mCallback88);
            this.mboundView17.setOnClickListener(mCallback89);
            this.mboundView7.setOnClickListener(mCallback84);
            this.toolbarAction.setOnClickListener(mCallback83);
            this.toolbarBack.setOnClickListener(mCallback82);

            final TextView tvTaskMoneyView = this.tvTaskMoney;
            // The colorAccent resource is resolved against tvTaskMoney's context and passed into
            // the background call below.
            final java.lang.Integer tvTaskMoneyViewColorsFromResBackgroundColor = getColorFromResource(tvTaskMoneyView, com.belraro.jianzhi_1.R.color.colorAccent);
            final java.lang.Integer _i = null;
            final java.lang.Float _fl = null;
            final Drawable _dr = null;

            // Of this long argument list only the third value, the colorAccent colour, and the
            // eighth, 12.0F, are set; every other option is passed as 0, 0.0F or null.
            Drawables.setViewBackground(tvTaskMoneyView, 0, tvTaskMoneyViewColorsFromResBackgroundColor, 0, 0.0F, 0.0F, 0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    _i, _i, _i, 0, 0, _fl, _fl, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0, _i, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    _i, _i, _i, 0, 0, _fl, _fl, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0, _i, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    _i, _i, _i, 0, 0, _fl, _fl, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0, _i, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    _i, _i, _i, 0, 0, _fl, _fl, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0, _i, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    _i, _i, _i, 0, 0, _fl, _fl, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0, _i, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    _i, _i, _i, 0, 0, _fl, _fl, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0, _i, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    _i, _i, _i, 0, 0, _fl, _fl, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    _dr, _dr, _dr, _dr, _dr, _dr, _dr);
        }
        // stringValueOfString1 comes from String.valueOf, so a null vm, countDown or value shows
        // as the four characters null rather than as empty text.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, stringValueOfString1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int __sourceId, android.view.View callbackArg) {
        // Every case reads mClick at the moment of the click and does nothing when it is null, so
        // clicks before setClick, or after setClick(null), are dropped.
        switch(__sourceId) {
            // Source 1, toolbarBack.
            case 1: {
                com.belraro.jianzhi_1.sk.ui.fragment.task.GetTaskFragment.GetProxyClick click = mClick;
                // only forward when a click handler is bound
                boolean pointerCallProxyPointerCallProxyForMessages = (click) != null;
                if (pointerCallProxyPointerCallProxyForMessages) {
                    click.back();
                }
                break;
            }
            // Sources 5 to 8 call actionClick with 1 to 4 in order: 5 passes 1 from mboundView12,
            // 6 passes 2 from mboundView14, 7 passes 3 from mboundView16, and 8 passes 4 from
            // mboundView17.
            case 7: {
                com.belraro.jianzhi_1.sk.ui.fragment.task.GetTaskFragment.GetProxyClick click1 = mClick;
                boolean pointerCallProxyPointerCallProxyForMessages1 = (click1) != null;
                if (pointerCallProxyPointerCallProxyForMessages1) {
                    click1.actionClick(3);
                }
                break;
            }
            case 5: {
                com.belraro.jianzhi_1.sk.ui.fragment.task.GetTaskFragment.GetProxyClick click2 = mClick;
                boolean pointerCallProxyPointerCallProxyForMessages2 = (click2) != null;
                if (pointerCallProxyPointerCallProxyForMessages2) {
                    click2.actionClick(1);
                }
                break;
            }
            // Source 2, toolbarAction.
            case 2: {
                com.belraro.jianzhi_1.sk.ui.fragment.task.GetTaskFragment.GetProxyClick click3 = mClick;
                boolean pointerCallProxyPointerCallProxyForMessages3 = (click3) != null;
                if (pointerCallProxyPointerCallProxyForMessages3) {
                    click3.toShare();
                }
                break;
            }
            case 8: {
                com.belraro.jianzhi_1.sk.ui.fragment.task.GetTaskFragment.GetProxyClick click4 = mClick;
                boolean pointerCallProxyPointerCallProxyForMessages4 = (click4) != null;
                if (pointerCallProxyPointerCallProxyForMessages4) {
                    click4.actionClick(4);
                }
                break;
            }
            case 6: {
                com.belraro.jianzhi_1.sk.ui.fragment.task.GetTaskFragment.GetProxyClick click5 = mClick;
                boolean pointerCallProxyPointerCallProxyForMessages5 = (click5) != null;
                if (pointerCallProxyPointerCallProxyForMessages5) {
                    click5.actionClick(2);
                }
                break;
            }
            // Source 3, mboundView7.
            case 3: {
                com.belraro.jianzhi_1.sk.ui.fragment.task.GetTaskFragment.GetProxyClick click6 = mClick;
                boolean pointerCallProxyPointerCallProxyForMessages6 = (click6) != null;
                if (pointerCallProxyPointerCallProxyForMessages6) {
                    click6.toServices();
                }
                break;
            }
            // Source 4, label22, the view that shows the link.
            case 4: {
                com.belraro.jianzhi_1.sk.ui.fragment.task.GetTaskFragment.GetProxyClick click7 = mClick;
                boolean pointerCallProxyPointerCallProxyForMessages7 = (click7) != null;
                if (pointerCallProxyPointerCallProxyForMessages7) {
                    click7.copyLink();
                }
                break;
            }
        }
    }
}
