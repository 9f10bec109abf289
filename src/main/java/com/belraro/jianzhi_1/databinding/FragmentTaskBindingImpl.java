/*
 * Binds the task screen's layout to a TaskMainViewModel and a TaskFragment.Click handler. It looks
 * up the layout's views once, then on each rebind reads the TaskMainData held in vm.data and
 * writes its flags, amounts and invite code into rows made of containers, text views and radio
 * buttons. Setting vm, setting click, a change reported by the observed LiveData, or invalidateAll
 * each raise a bit in mDirtyFlags and request a rebind; executeBindings then takes and clears
 * those bits and updates only the views they cover. Clicks on twelve views reach
 * _internalCallbackOnClick through per-view listeners that carry fixed source ids, and that method
 * calls the matching Click method when a handler is set. Every read and write of mDirtyFlags
 * synchronizes on the binding, so changes that arrive between rebinds are kept for the next pass.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.belraro.jianzhi_1.R;
import com.belraro.jianzhi_1.sk.data.bean.task.Account;
import com.belraro.jianzhi_1.sk.data.bean.task.TaskMainData;
import com.belraro.jianzhi_1.sk.ui.fragment.main.TaskFragment;
import com.belraro.jianzhi_1.sk.ui.viewmodel.main.TaskMainViewModel;

public class FragmentTaskBindingImpl extends FragmentTaskBinding implements com.belraro.jianzhi_1.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no other binding layouts; mapBindings receives it as is.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expressions to slots 35 to 41 of the bindings
     * array, so mapBindings puts them at those fixed indices for the base class; the bound views
     * in slots 0 to 34 are found by their tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fm, 35);
        sViewsWithIds.put(com.belraro.jianzhi_1.sk.R.id.banner_view, 36);
        sViewsWithIds.put(com.belraro.jianzhi_1.sk.R.id.mBannerContainer, 37);
        sViewsWithIds.put(com.belraro.jianzhi_1.sk.R.id.label1, 38);
        sViewsWithIds.put(R.id.label2, 39);
        sViewsWithIds.put(R.id.label3, 40);
        sViewsWithIds.put(com.belraro.jianzhi_1.sk.R.id.swipeRefresh, 41);
    }
    /**
     * Bit set of pending work: 0x1 means the vm.data value changed, 0x2 vm was replaced, 0x4 click
     * was replaced and 0x8 everything needs a refresh. It starts as all ones, but the
     * constructor's invalidateAll overwrites it with exactly 0x8 before any rebind runs. The
     * higher bits seen in executeBindings are set only on its local copy, never here.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views are named by their slot in the bindings array. Most tasks use three of them: a
     * LinearLayout row that is enabled and clicked, a TextView with an amount, and a RadioButton
     * whose checked state and text show the task state. For example, slots 10, 11 and 12 form the
     * withdrawal row. The jd goods and iferan rows each add one more TextView, slots 22 and 29.
     */
    private final android.widget.LinearLayout mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.RadioButton mboundView12;
    private final android.widget.LinearLayout mboundView13;
    private final android.widget.TextView mboundView14;
    private final android.widget.RadioButton mboundView15;
    private final android.widget.LinearLayout mboundView16;
    private final android.widget.TextView mboundView17;
    private final android.widget.RadioButton mboundView18;
    private final android.widget.RadioButton mboundView20;
    private final android.widget.LinearLayout mboundView21;
    private final android.widget.TextView mboundView22;
    private final android.widget.TextView mboundView23;
    private final android.widget.RadioButton mboundView24;
    private final android.widget.LinearLayout mboundView25;
    private final android.widget.TextView mboundView26;
    private final android.widget.RadioButton mboundView27;
    private final android.widget.LinearLayout mboundView28;
    private final android.widget.TextView mboundView29;
    private final android.widget.ImageView mboundView3;
    private final android.widget.TextView mboundView30;
    private final android.widget.RadioButton mboundView31;
    private final android.widget.LinearLayout mboundView32;
    private final android.widget.TextView mboundView33;
    private final android.widget.RadioButton mboundView34;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.RadioButton mboundView6;
    private final android.widget.LinearLayout mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.RadioButton mboundView9;
    // click callbacks
    private final android.view.View.OnClickListener mCallback100;
    /**
     * Each listener forwards a click to _internalCallbackOnClick with the source id passed when it
     * was built, which is the field's number minus 95; for example, mCallback100 carries 5 and
     * mCallback107 carries 12.
     */
    private final android.view.View.OnClickListener mCallback101;
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback99;
    private final android.view.View.OnClickListener mCallback105;
    private final android.view.View.OnClickListener mCallback102;
    private final android.view.View.OnClickListener mCallback96;
    private final android.view.View.OnClickListener mCallback103;
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback97;

    /**
     * mapBindings walks the view tree under root and fills an array of 42 slots: slot 0 is the
     * root ConstraintLayout, 1 to 34 are the other bound views and 35 to 41 are the id-only views
     * from sViewsWithIds. The private constructor then unpacks that array.
     */
    public FragmentTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the base class is the number of observed fields; the only one is vm.data,
     * watched under local id 0 (see onFieldChange). Slots 1, 19 and 2 become label4, llVideoTask
     * and tvInvitationCode in the base class, and the casts assume the layout's view types in each
     * slot.
     */
    private FragmentTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zhpan.bannerview.BannerViewPager) bindings[36]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[37]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[41]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it, so the
        // tag is free again once the view is held in a field.
        this.label4.setTag(null);
        this.llVideoTask.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RadioButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RadioButton) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.RadioButton) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.RadioButton) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.RadioButton) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.RadioButton) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.RadioButton) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.RadioButton) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RadioButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RadioButton) bindings[9];
        this.mboundView9.setTag(null);
        this.tvInvitationCode.setTag(null);
        // Links this binding to root so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback100 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 5);
        // The listeners are built in an arbitrary order; what ties each to a Click method is its
        // second argument, the source id that _internalCallbackOnClick switches on.
        mCallback101 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 6);
        mCallback106 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 11);
        mCallback107 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 12);
        mCallback104 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 9);
        mCallback99 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 4);
        mCallback105 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 10);
        mCallback102 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 7);
        mCallback96 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 1);
        mCallback103 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 8);
        mCallback98 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 3);
        mCallback97 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 2);
        // The first rebind therefore runs with 0x8 set, which attaches every click listener and
        // fills every data-driven view, even before vm or click is set.
        invalidateAll();
    }

    /**
     * Marks everything dirty and schedules a rebind instead of running it at once, so several
     * calls before the next pass collapse into one executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone makes executeBindings refresh both the
                // listeners and every data-driven view, so any other pending bit would add
                // nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, which is from a change until the executeBindings that
     * copies and clears the flags.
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
     * Routes a variable by numeric id: 6 goes to setVm and 1 goes to setClick, each through a cast
     * that throws ClassCastException on an object of the wrong type. Any other id changes nothing
     * and returns false, so the caller can tell the variable was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((com.belraro.jianzhi_1.sk.ui.viewmodel.main.TaskMainViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.belraro.jianzhi_1.sk.ui.fragment.main.TaskFragment.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before 0x2 is raised so the rebind reads the new one. The next
     * executeBindings then points the LiveData observer at the new vm.data and drops the old one.
     */
    @Override
    public void setVm(com.belraro.jianzhi_1.sk.ui.viewmodel.main.TaskMainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Informs property listeners on this binding that the variable with the id setVariable
        // maps to vm has changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * The 0x4 bit lies outside both the 0xb mask and the 0x8 mask used in executeBindings, so a
     * new handler updates no view. The existing listeners still reach it because
     * _internalCallbackOnClick reads mClick at click time.
     */
    @Override
    public void setClick(com.belraro.jianzhi_1.sk.ui.fragment.main.TaskFragment.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmData((androidx.lifecycle.MutableLiveData<com.belraro.jianzhi_1.sk.data.bean.task.TaskMainData>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change and raises 0x1, which falls under the 0xb mask and so
     * refreshes every data-driven view; any other fieldId reports false and causes no rebind.
     */
    private boolean onChangeVmData(androidx.lifecycle.MutableLiveData<com.belraro.jianzhi_1.sk.data.bean.task.TaskMainData> VmData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass: it snapshots the flags, reads the model when data
     * is dirty, builds every text, attaches the listeners on a full refresh and then writes the
     * values to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock before any view is touched. A change
        // that arrives while views are being set raises a fresh bit and causes another pass
        // instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmDataIsWithdrawalZero = false;
        boolean vmDataIsTaskReleaseZero = false;
        boolean vmDataIsTaskAchieveZero = false;
        boolean vmDataIsPangolinAdsZero = false;
        boolean vmDataIsJdGoodsZero = false;
        boolean vmDataIfgameZero = false;
        boolean vmDataIferanZero = false;
        boolean vmDataIftixianZero = false;
        boolean vmDataIsFillInviteCodeZero = false;
        boolean vmDataIsBindMobileZero = false;
        boolean vmDataInviteCodeNotNull = false;
        java.lang.String vmDataInviteCode = null;
        java.lang.String withdrawalMoneyText = null;
        java.lang.String withdrawalStateText = null;
        java.lang.String taskReleaseMoneyText = null;
        java.lang.String taskReleaseStateText = null;
        java.lang.String taskAchieveMoneyText = null;
        java.lang.String taskAchieveStateText = null;
        java.lang.String videoTaskStateText = null;
        java.lang.String jdGoodsNumText = null;
        java.lang.String jdGoodsMoneyText = null;
        java.lang.String jdGoodsStateText = null;
        java.lang.String ifgameMoneyText = null;
        java.lang.String ifgameStateText = null;
        java.lang.String eranMoneyText = null;
        java.lang.String iferanMoneyText = null;
        java.lang.String iferanStateText = null;
        java.lang.String iftixianMoneyText = null;
        java.lang.String iftixianStateText = null;
        java.lang.String inviteMoneyText = null;
        java.lang.String fillInviteCodeStateText = null;
        java.lang.String bindMobileMoneyText = null;
        java.lang.String bindMobileStateText = null;
        // The vm is read once into a local so the whole pass works on one model even if setVm runs
        // meanwhile.
        TaskMainViewModel vm = mVm;
        TaskFragment.Click click = mClick;

        // Runs for 0x1, 0x2 or 0x8 (mask 0xb), that is a data change, a new vm or a full refresh.
        // Every value below starts at 0 or null, so a null vm or an unset LiveData value leaves
        // every flag at 0 and builds every amount text from nulls.
        if ((dirtyFlags & 0xbL) != 0) {
                MutableLiveData<TaskMainData> vmData = null;
                TaskMainData vmDataValue = null;
                Account vmDataAccount = null;
                int vmDataIsFillInviteCode = 0;
                int vmDataIsJdGoods = 0;
                int vmDataIsTaskAchieve = 0;
                int vmDataIsPangolinAds = 0;
                int vmDataIsTaskRelease = 0;
                int vmDataIftixian = 0;
                int vmDataIferan = 0;
                int vmDataIsWithdrawal = 0;
                int vmDataIfgame = 0;
                int vmDataIsBindMobile = 0;
                java.lang.String vmDataEranMoney = null;
                java.lang.String vmDataJdGoodsNum = null;

                if (vm != null) {
                    // read vm.data
                    vmData = vm.getData();
                }
                // Called even when vmData is null. Registering null under id 0 stops observing the
                // previous vm's LiveData, and a non-null value starts observing the new one, so
                // later value changes reach onChangeVmData.
                updateLiveDataRegistration(0, vmData);

                if (vmData != null) {
                    // read vm.data.getValue()
                    vmDataValue = vmData.getValue();
                }

                // All reads of the task data sit behind this null check; with no value the ints
                // stay 0, which the comparisons below turn into true.
                if (vmDataValue != null) {
                    vmDataIsFillInviteCode = vmDataValue.is_fill_invitecode();
                    vmDataAccount = vmDataValue.getAccount();
                    vmDataIsJdGoods = vmDataValue.is_jd_goods();
                    vmDataIsTaskAchieve = vmDataValue.is_task_achieve();
                    vmDataIsPangolinAds = vmDataValue.is_pangolin_ads();
                    vmDataIsTaskRelease = vmDataValue.is_task_release();
                    vmDataIftixian = vmDataValue.getIftixian();
                    vmDataIferan = vmDataValue.getIferan();
                    vmDataEranMoney = vmDataValue.getEran_money();
                    vmDataJdGoodsNum = vmDataValue.getJd_goods_num();
                    vmDataIsWithdrawal = vmDataValue.is_withdrawal();
                    vmDataInviteCode = vmDataValue.getInviteCode();
                    vmDataIfgame = vmDataValue.getIfgame();
                    vmDataIsBindMobile = vmDataValue.is_bind_mobile();
                }

                // Each task flag is reduced to whether it equals 0. True gives a row that is
                // enabled, a checked radio button and the text string8; any other value, for
                // example is_withdrawal of 1, gives a disabled row, an unchecked button and
                // string9.
                vmDataIsFillInviteCodeZero = (vmDataIsFillInviteCode) == (0);
                vmDataIsJdGoodsZero = (vmDataIsJdGoods) == (0);
                vmDataIsTaskAchieveZero = (vmDataIsTaskAchieve) == (0);
                vmDataIsPangolinAdsZero = (vmDataIsPangolinAds) == (0);
                vmDataIsTaskReleaseZero = (vmDataIsTaskRelease) == (0);
                vmDataIftixianZero = (vmDataIftixian) == (0);
                vmDataIferanZero = (vmDataIferan) == (0);
                vmDataIsWithdrawalZero = (vmDataIsWithdrawal) == (0);
                // The invite code is only tested for null here; the placeholder swap happens after
                // the texts are built.
                vmDataInviteCodeNotNull = (vmDataInviteCode) != (null);
                vmDataIfgameZero = (vmDataIfgame) == (0);
                vmDataIsBindMobileZero = (vmDataIsBindMobile) == (0);

            // record which branch of each condition was taken
            if((dirtyFlags & 0xbL) != 0) {
                // Each condition sets one of two bits in the local dirtyFlags copy only;
                // mDirtyFlags is not touched, so these bits end with this pass.
                if(vmDataIsFillInviteCodeZero) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmDataIsJdGoodsZero) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmDataIsTaskAchieveZero) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmDataIsTaskReleaseZero) {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmDataIftixianZero) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmDataIferanZero) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmDataIsWithdrawalZero) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmDataInviteCodeNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmDataIfgameZero) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmDataIsBindMobileZero) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x40000000000L;
                }
            }

                java.lang.String vmDataAccountTask_release_money = null;
                java.lang.String vmDataAccountTask_achieve_money = null;
                java.lang.String vmDataAccountInvite_money = null;
                java.lang.String vmDataAccountWithdrawal_money = null;
                java.lang.String vmDataAccountIferan_money = null;
                java.lang.String vmDataAccountBind_mobile_money = null;
                java.lang.String vmDataAccountIfgame_money = null;
                java.lang.String vmDataAccountJd_goods_money = null;
                java.lang.String vmDataAccountIftixian_money = null;
                // Without an Account every amount stays null, and the string concatenation below
                // then prints it as the text null followed by the suffix.
                if (vmDataAccount != null) {
                    // read vm.data.getValue().account.task_release_money
                    vmDataAccountTask_release_money = vmDataAccount.getTask_release_money();
                    // read vm.data.getValue().account.task_achieve_money
                    vmDataAccountTask_achieve_money = vmDataAccount.getTask_achieve_money();
                    // read vm.data.getValue().account.invite_money
                    vmDataAccountInvite_money = vmDataAccount.getInvite_money();
                    // read vm.data.getValue().account.withdrawal_money
                    vmDataAccountWithdrawal_money = vmDataAccount.getWithdrawal_money();
                    // read vm.data.getValue().account.iferan_money
                    vmDataAccountIferan_money = vmDataAccount.getIferan_money();
                    // read vm.data.getValue().account.bind_mobile_money
                    vmDataAccountBind_mobile_money = vmDataAccount.getBind_mobile_money();
                    // read vm.data.getValue().account.ifgame_money
                    vmDataAccountIfgame_money = vmDataAccount.getIfgame_money();
                    // read vm.data.getValue().account.jd_goods_money
                    vmDataAccountJd_goods_money = vmDataAccount.getJd_goods_money();
                    // read vm.data.getValue().account.iftixian_money
                    vmDataAccountIftixian_money = vmDataAccount.getIftixian_money();
                }

            // Each state text picks string8 when its flag is 0 and string9 otherwise, and looks
            // the string up through the resources of the view that will show it.
            fillInviteCodeStateText = vmDataIsFillInviteCodeZero ? mboundView6.getResources().getString(R.string.string8) : mboundView6.getResources().getString(R.string.string9);
            jdGoodsStateText = vmDataIsJdGoodsZero ? mboundView24.getResources().getString(R.string.string8) : mboundView24.getResources().getString(R.string.string9);
            // The video task label is driven by is_pangolin_ads, the task achieve label by is_task_achieve.
            java.lang.String taskAchieveVideoText = vmDataIsPangolinAdsZero ? mboundView20.getResources().getString(R.string.string8) : mboundView20.getResources().getString(R.string.string9);
            taskAchieveStateText = vmDataIsTaskAchieveZero ? mboundView18.getResources().getString(R.string.string8) : mboundView18.getResources().getString(R.string.string9);
            taskReleaseStateText = vmDataIsTaskReleaseZero ? mboundView15.getResources().getString(R.string.string8) : mboundView15.getResources().getString(R.string.string9);
            iftixianStateText = vmDataIftixianZero ? mboundView34.getResources().getString(R.string.string8) : mboundView34.getResources().getString(R.string.string9);
            iferanStateText = vmDataIferanZero ? mboundView31.getResources().getString(R.string.string8) : mboundView31.getResources().getString(R.string.string9);
                // read (R.string.string10) + (vm.data.getValue().eran_money) + (R.string.string11)
            eranMoneyText = mboundView29.getResources().getString(R.string.string10) + vmDataEranMoney + mboundView29.getResources().getString(R.string.string11);
                // read (R.string.string12) + (vm.data.getValue().jd_goods_num) + (R.string.string13)
            jdGoodsNumText = mboundView22.getResources().getString(R.string.string12) + vmDataJdGoodsNum + mboundView22.getResources().getString(R.string.string13);
            withdrawalStateText = vmDataIsWithdrawalZero ? mboundView12.getResources().getString(R.string.string8) : mboundView12.getResources().getString(R.string.string9);
            ifgameStateText = vmDataIfgameZero ? mboundView27.getResources().getString(R.string.string8) : mboundView27.getResources().getString(R.string.string9);
            bindMobileStateText = vmDataIsBindMobileZero ? mboundView9.getResources().getString(R.string.string8) : mboundView9.getResources().getString(R.string.string9);
            // Each amount text is the Account value followed by string16. For example, a
            // withdrawal_money of 5 yields 5 followed by string16's text, and a null value yields
            // null followed by that text.
            taskReleaseMoneyText = vmDataAccountTask_release_money + mboundView14.getResources().getString(R.string.string16);
            taskAchieveMoneyText = vmDataAccountTask_achieve_money + mboundView17.getResources().getString(R.string.string16);
            inviteMoneyText = vmDataAccountInvite_money + mboundView5.getResources().getString(R.string.string16);
            withdrawalMoneyText = vmDataAccountWithdrawal_money + mboundView11.getResources().getString(R.string.string16);
            iferanMoneyText = vmDataAccountIferan_money + mboundView30.getResources().getString(R.string.string16);
            bindMobileMoneyText = vmDataAccountBind_mobile_money + mboundView8.getResources().getString(R.string.string16);
            ifgameMoneyText = vmDataAccountIfgame_money + mboundView26.getResources().getString(R.string.string16);
            jdGoodsMoneyText = vmDataAccountJd_goods_money + mboundView23.getResources().getString(R.string.string16);
            iftixianMoneyText = vmDataAccountIftixian_money + mboundView33.getResources().getString(R.string.string16);
            // String.valueOf makes a plain copy here. Because the text comes from getString it is
            // not null, so this is the state text shown on the video row's radio button.
            videoTaskStateText = java.lang.String.valueOf(taskAchieveVideoText);
        }
        // Uses the same mask as the block above and runs after it. The placeholder replaces only
        // the local copy passed to tvInvitationCode, never the model's own value.
        if ((dirtyFlags & 0xbL) != 0) {
            // without an invite code the placeholder text is shown
            if (!vmDataInviteCodeNotNull) {
                vmDataInviteCode = tvInvitationCode.getResources().getString(R.string.string6);
            }
        }
        // Listeners are attached only on a full refresh (0x8), which the constructor triggers, so
        // they are normally set once and later data or vm changes skip this block. label4 gets
        // source id 1 (toShare) and mboundView3 gets id 2 (copyNumber); mboundView4, 7, 10, 13,
        // 16, llVideoTask, 21, 25, 28 and 32 get ids 3 to 12 in that order.
        if ((dirtyFlags & 0x8L) != 0) {
                this.label4.setOnClickListener(mCallback96);
                this.llVideoTask.setOnClickListener(mCallback103);
                this.mboundView10.setOnClickListener(mCallback100);
                this.mboundView13.setOnClickListener(mCallback101);
                this.mboundView16.setOnClickListener(mCallback102);
                this.mboundView21.setOnClickListener(mCallback104);
                this.mboundView25.setOnClickListener(mCallback105);
                this.mboundView28.setOnClickListener(mCallback106);
                this.mboundView3.setOnClickListener(mCallback97);
                this.mboundView32.setOnClickListener(mCallback107);
                this.mboundView4.setOnClickListener(mCallback98);
                this.mboundView7.setOnClickListener(mCallback99);
        }
        // Writes every data-driven value in one go. In each row that has an enabled state, the
        // same flag drives both the row's enabled state and its radio button's checked state, so
        // an enabled row always shows a checked button. For example, is_bind_mobile of 0 enables
        // mboundView7 and checks mboundView9.
        if ((dirtyFlags & 0xbL) != 0) {
                mboundView10.setEnabled(vmDataIsWithdrawalZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, withdrawalMoneyText);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView12, vmDataIsWithdrawalZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, withdrawalStateText);
                mboundView13.setEnabled(vmDataIsTaskReleaseZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, taskReleaseMoneyText);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView15, vmDataIsTaskReleaseZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, taskReleaseStateText);
                mboundView16.setEnabled(vmDataIsTaskAchieveZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, taskAchieveMoneyText);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView18, vmDataIsTaskAchieveZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, taskAchieveStateText);
                // The video row's radio button follows is_pangolin_ads.
                // The row container llVideoTask is never enabled or disabled here.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView20, vmDataIsPangolinAdsZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, videoTaskStateText);
                // The jd goods row shows two texts: the goods count wrapped in string12 and
                // string13, and the amount followed by string16.
                mboundView21.setEnabled(vmDataIsJdGoodsZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, jdGoodsNumText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, jdGoodsMoneyText);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView24, vmDataIsJdGoodsZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, jdGoodsStateText);
                mboundView25.setEnabled(vmDataIfgameZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, ifgameMoneyText);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView27, vmDataIfgameZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, ifgameStateText);
                // The iferan row takes its first text from eran_money on TaskMainData and its
                // second from iferan_money on Account.
                mboundView28.setEnabled(vmDataIferanZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, eranMoneyText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, iferanMoneyText);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView31, vmDataIferanZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, iferanStateText);
                mboundView32.setEnabled(vmDataIftixianZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, iftixianMoneyText);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView34, vmDataIftixianZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, iftixianStateText);
                mboundView4.setEnabled(vmDataIsFillInviteCodeZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, inviteMoneyText);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, vmDataIsFillInviteCodeZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, fillInviteCodeStateText);
                mboundView7.setEnabled(vmDataIsBindMobileZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, bindMobileMoneyText);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView9, vmDataIsBindMobileZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, bindMobileStateText);
                // Sets either the model's code or the placeholder chosen above, so a null code
                // never reaches the view.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvitationCode, vmDataInviteCode);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.belraro.jianzhi_1.sk.ui.fragment.main.TaskFragment.Click click = mClick;



        // Dispatches on the source id given to each listener. Because mClick was read once above,
        // a handler swapped during a click cannot split the call. A null handler turns every click
        // into a no-op, and an id outside 1 to 12 does nothing.
        switch(sourceId) {
            // Id 1 comes from label4 and calls toShare.
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // click.toShare()
                    click.toShare();
                }
                break;
            }
            // Id 2 comes from the image in mboundView3 and calls copyNumber.
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // click.copyNumber()
                    click.copyNumber();
                }
                break;
            }
            // Id 3 comes from mboundView4, the row driven by is_fill_invitecode. While a nonzero
            // flag keeps that row disabled, touches on it do not produce a click, so this case is
            // not reached.
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // click.toAction1()
                    click.toAction1();
                }
                break;
            }
            // Id 4 comes from mboundView7, the row driven by is_bind_mobile.
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // click.toAction2()
                    click.toAction2();
                }
                break;
            }
            // Id 5 comes from mboundView10, the row driven by is_withdrawal.
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // click.toAction3()
                    click.toAction3();
                }
                break;
            }
            // Id 6 comes from mboundView13, the row driven by is_task_release.
            case 6: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // click.toAction4()
                    click.toAction4();
                }
                break;
            }
            // Id 7 comes from mboundView16, the row driven by is_task_achieve.
            case 7: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // click.toAction5()
                    click.toAction5();
                }
                break;
            }
            // Id 8 comes from llVideoTask. Since that row's enabled state is not bound, it
            // dispatches whatever is_pangolin_ads holds.
            case 8: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // click.toAction6()
                    click.toAction6();
                }
                break;
            }
            // Id 9 comes from mboundView21, the row driven by is_jd_goods.
            case 9: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // click.toAction7()
                    click.toAction7();
                }
                break;
            }
            // Id 10 comes from mboundView25, the row driven by the ifgame flag.
            case 10: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // click.toAction8()
                    click.toAction8();
                }
                break;
            }
            // Id 11 comes from mboundView28, the row driven by the iferan flag.
            case 11: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // click.toAction9()
                    click.toAction9();
                }
                break;
            }
            // Id 12 comes from mboundView32, the row driven by the iftixian flag.
            case 12: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // click.toAction10()
                    click.toAction10();
                }
                break;
            }
        }
    }
}
