/*
 * Binds the release-task form layout to a ReleaseTaskViewModel and a click handler, in both
 * directions. Each LiveData field of the view model has its own observer slot and dirty bit; a
 * change sets the bit, and executeBindings re-reads only the flagged values and pushes them into
 * the views. The opposite direction runs through the InverseBindingListener fields: each one
 * copies an EditText's current text back into the matching LiveData. Six row views forward clicks
 * through _internalCallbackOnClick, which picks a ProxyClick method by the source id that was
 * fixed in the constructor. Listeners and text watchers are attached only on a full invalidation,
 * which the constructor triggers.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.belraro.jianzhi_1.sk.R;

/**
 * Implements the click-listener callback interface so that every clickable view can share one
 * dispatcher, _internalCallbackOnClick, instead of having one anonymous listener per view.
 */
public class FragmentReleaseTaskBindingImpl extends FragmentReleaseTaskBinding implements com.belraro.jianzhi_1.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout includes no sub-layouts, so mapBindings has no child bindings
     * to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view ids that are kept as public fields of the superclass to their slots in the
     * bindings array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Set once in the static initializer and shared by every instance, since the layout
        // structure is the same for each inflation.
        sIncludes = null;
        // Slots 19 to 21 sit after the bound views that use slots 0 to 18, and the array size of
        // 22 passed in the public constructor has to cover all of them.
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 19 feeds the TextView argument of the super call, and indices 20 and 21 feed the
        // two RecyclerView arguments; a change here has to match the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.buttonTitle, 19);
        sViewsWithIds.put(R.id.choseRecyclerView, 20);
        sViewsWithIds.put(R.id.qrRecyclerView, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.EditText mboundView11;
    @NonNull
    private final android.widget.EditText mboundView12;
    @NonNull
    private final android.widget.EditText mboundView13;
    @NonNull
    private final android.widget.EditText mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.EditText mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.EditText mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.EditText mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each listener wraps this binding together with a fixed source id from 1 to 6. The variable
     * name suffix does not match that id: for example mCallback9 carries id 1, so go by the id
     * passed in the constructor.
     */
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback10;
    // writes the edited text back into vm.taskInfo
    private InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text the user just typed. If the view model or its LiveData is null, the
            // edit is dropped and nothing is stored; the same pattern repeats in each inverse
            // listener below.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            com.belraro.jianzhi_1.sk.ui.viewmodel.release.ReleaseTaskViewModel vm = mVm;
            if (vm != null) {
                com.lanjie.library.callback.livedata.StringLiveData vmTaskInfo = vm.getTaskInfo();
                if (vmTaskInfo != null) {
                    vmTaskInfo.setValue(callbackArg_0);
                }
            }
        }
    };
    // writes the edited text back into vm.newPrice
    private InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Feeds newPrice, not price. The price LiveData is only shown as part of this field's
            // hint and is never written from the view.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView12);
            com.belraro.jianzhi_1.sk.ui.viewmodel.release.ReleaseTaskViewModel vm = mVm;
            if (vm != null) {
                com.lanjie.library.callback.livedata.StringLiveData vmNewPrice = vm.getNewPrice();
                if (vmNewPrice != null) {
                    vmNewPrice.setValue(callbackArg_0);
                }
            }
        }
    };
    // writes the edited text back into vm.newNum
    private InverseBindingListener mboundView13androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Feeds newNum. The num LiveData only shapes this field's hint, in the same way that
            // price does for the newPrice field.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView13);
            com.belraro.jianzhi_1.sk.ui.viewmodel.release.ReleaseTaskViewModel vm = mVm;
            if (vm != null) {
                com.lanjie.library.callback.livedata.StringLiveData vmNewNum = vm.getNewNum();
                if (vmNewNum != null) {
                    vmNewNum.setValue(callbackArg_0);
                }
            }
        }
    };
    // writes the edited text back into vm.screenshotsNum
    private InverseBindingListener mboundView14androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Typed text is stored as an unparsed String, so any number check on the screenshot
            // count has to happen after it reaches the view model.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView14);
            com.belraro.jianzhi_1.sk.ui.viewmodel.release.ReleaseTaskViewModel vm = mVm;
            if (vm != null) {
                com.lanjie.library.callback.livedata.StringLiveData vmScreenshotsNum = vm.getScreenshotsNum();
                if (vmScreenshotsNum != null) {
                    vmScreenshotsNum.setValue(callbackArg_0);
                }
            }
        }
    };
    // writes the edited text back into vm.remark
    private InverseBindingListener mboundView17androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The remark field at view 17 stays editable in the view tree even while its parent
            // row is hidden, because visibility is bound only on view 8.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView17);
            com.belraro.jianzhi_1.sk.ui.viewmodel.release.ReleaseTaskViewModel vm = mVm;
            if (vm != null) {
                com.lanjie.library.callback.livedata.StringLiveData vmRemark = vm.getRemark();
                if (vmRemark != null) {
                    vmRemark.setValue(callbackArg_0);
                }
            }
        }
    };
    // writes the edited text back into vm.title
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The title EditText at view 2 is the first free-text field in the form. Its value
            // reaches the view model on every text change, not only when the field loses focus.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            com.belraro.jianzhi_1.sk.ui.viewmodel.release.ReleaseTaskViewModel vm = mVm;
            if (vm != null) {
                com.lanjie.library.callback.livedata.StringLiveData vmTitle = vm.getTitle();
                if (vmTitle != null) {
                    vmTitle.setValue(callbackArg_0);
                }
            }
        }
    };
    // writes the edited text back into vm.url
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The url text stays in the view model even when the row around it is hidden. The text
            // watcher keeps writing whatever the EditText holds.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            com.belraro.jianzhi_1.sk.ui.viewmodel.release.ReleaseTaskViewModel vm = mVm;
            if (vm != null) {
                com.lanjie.library.callback.livedata.StringLiveData vmUrl = vm.getUrl();
                if (vmUrl != null) {
                    vmUrl.setValue(callbackArg_0);
                }
            }
        }
    };
    // writes the edited text back into vm.projectName
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The projectName field is both typed into here and shown back by executeBindings, so
            // each keystroke comes back through setText on the next pass.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            com.belraro.jianzhi_1.sk.ui.viewmodel.release.ReleaseTaskViewModel vm = mVm;
            if (vm != null) {
                com.lanjie.library.callback.livedata.StringLiveData vmProjectName = vm.getProjectName();
                if (vmProjectName != null) {
                    vmProjectName.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Used when the layout is inflated. mapBindings walks the root and fills an array of 22 view
     * slots, which the private constructor then unpacks.
     */
    public FragmentReleaseTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the bindings array that mapBindings already filled. Every slot read below must hold a
     * view of the cast type, or a ClassCastException is thrown.
     */
    private FragmentReleaseTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 14 is the number of LiveData observer slots, 0 to 13, that
        // updateLiveDataRegistration and onFieldChange use. Adding an observed field means raising
        // this count.
        super(bindingComponent, root, 14
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            );
        // Bound views are read from slots 0 to 18 of the array. Their numeric suffix equals their
        // slot index.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout-time tag that mapBindings used to find the view, so that the tag is
        // free again at run time; each view below is treated the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.EditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.EditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.EditText) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding, so that a later lookup on the same root finds this
        // instance and does not bind it again.
        setRootTag(root);
        // listeners
        mCallback11 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 3);
        // Listeners are built after the views but before invalidateAll. The first executeBindings
        // pass, run under flag 0x40000, then attaches them.
        mCallback12 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind. Without it, no listener, text watcher or value would
        // reach the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with only the invalidateAll bit. This still re-reads
                // everything, because each block mask in executeBindings includes 0x40000.
                mDirtyFlags = 0x40000L;
        }
        // Only asks for a rebind. The actual view updates happen later in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set means that work is waiting. With no included layouts, nothing else has
            // to be checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true unless the id matches none of the four variables, so callers can tell whether
        // this layout knows the variable.
        boolean variableSet = true;
        // Ids 5, 6, 4 and 1 stand for selectUrl, vm, qrUrl and click. A value of the wrong type
        // for its id fails at the cast.
        if (5 == variableId) {
            setSelectUrl((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setVm((com.belraro.jianzhi_1.sk.ui.viewmodel.release.ReleaseTaskViewModel) variable);
        }
        else if (4 == variableId) {
            setQrUrl((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setClick((com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value. No dirty bit is set and no rebind is requested, and executeBindings
     * never reads mSelectUrl.
     */
    public void setSelectUrl(@Nullable java.lang.String SelectUrl) {
        this.mSelectUrl = SelectUrl;
    }
    /**
     * Swapping the view model has to refresh every field that comes from it, so bit 0x8000 is part
     * of every view-model block mask in executeBindings.
     */
    public void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.release.ReleaseTaskViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so
            // the bit cannot be lost between the read and the clear.
            mDirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding that variable id 6 changed, then schedules a rebind. The
        // rebind re-registers all 14 LiveData slots against the new view model.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Like setSelectUrl, this only stores the field, without setting a flag or requesting a
     * rebind.
     */
    public void setQrUrl(@Nullable java.lang.String QrUrl) {
        this.mQrUrl = QrUrl;
    }
    /**
     * Bit 0x20000 is not part of any mask in executeBindings, because the click dispatcher reads
     * mClick each time a click arrives. A new handler therefore works at once, without a rebind.
     */
    public void setClick(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks the click variable as changed, so that hasPendingBindings reports true until
            // the next executeBindings pass clears the flags.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot number passed to
     * updateLiveDataRegistration, so the case labels must match those slots exactly.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case turns a slot into its own dirty bit. For example, slot 10 (vm.id) sets 0x400,
        // which executeBindings tests with mask 0x48400.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNewPrice((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
            case 1 :
                return onChangeVmProjectName((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
            case 2 :
                return onChangeVmScreenshotsNum((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
            case 3 :
                return onChangeVmNum((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
            case 4 :
                return onChangeVmEndTime((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
            case 5 :
                return onChangeVmClassfyListTitle((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
            case 6 :
                return onChangeVmPrice((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
            case 7 :
                return onChangeVmRemark((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
            case 8 :
                return onChangeVmTitle((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
            case 9 :
                return onChangeVmUrl((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
            case 10 :
                return onChangeVmId((com.lanjie.library.callback.livedata.IntLiveData) object, fieldId);
            case 11 :
                return onChangeVmReleaseType((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
            case 12 :
                return onChangeVmTaskInfo((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
            case 13 :
                return onChangeVmNewNum((com.lanjie.library.callback.livedata.StringLiveData) object, fieldId);
        }
        // An unknown slot returns false, so the base class schedules no rebind for it.
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that a LiveData reports. Any other field id is ignored
     * and reported as not handled.
     */
    private boolean onChangeVmNewPrice(com.lanjie.library.callback.livedata.StringLiveData VmNewPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is later tested by mask 0x48001, which re-reads newPrice and updates
                    // only view 12's text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives view 9, the project name EditText.
     */
    private boolean onChangeVmProjectName(com.lanjie.library.callback.livedata.StringLiveData VmProjectName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives view 14, the screenshot count EditText.
     */
    private boolean onChangeVmScreenshotsNum(com.lanjie.library.callback.livedata.StringLiveData VmScreenshotsNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the hint of view 13. It does not touch that view's text, which comes
     * from newNum.
     */
    private boolean onChangeVmNum(com.lanjie.library.callback.livedata.StringLiveData VmNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives view 16, a plain TextView, because the end time is picked through a click
     * and not typed.
     */
    private boolean onChangeVmEndTime(com.lanjie.library.callback.livedata.StringLiveData VmEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives view 4, the TextView inside the row whose click goes to toConfiguration.
     */
    private boolean onChangeVmClassfyListTitle(com.lanjie.library.callback.livedata.StringLiveData VmClassfyListTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes only the hint of view 12. Its text comes from newPrice.
     */
    private boolean onChangeVmPrice(com.lanjie.library.callback.livedata.StringLiveData VmPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives view 17, the remark EditText.
     */
    private boolean onChangeVmRemark(com.lanjie.library.callback.livedata.StringLiveData VmRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives view 2, the title EditText.
     */
    private boolean onChangeVmTitle(com.lanjie.library.callback.livedata.StringLiveData VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives view 7, the url EditText.
     */
    private boolean onChangeVmUrl(com.lanjie.library.callback.livedata.StringLiveData VmUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The only observer here for an IntLiveData. Bit 0x400 controls whether row 8 is shown, not
     * any text.
     */
    private boolean onChangeVmId(com.lanjie.library.callback.livedata.IntLiveData VmId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives view 6, the TextView in the row whose click goes to showReleaseType.
     */
    private boolean onChangeVmReleaseType(com.lanjie.library.callback.livedata.StringLiveData VmReleaseType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives view 11's text.
     */
    private boolean onChangeVmTaskInfo(com.lanjie.library.callback.livedata.StringLiveData VmTaskInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives view 13's text. Its mask is 0x4a000, the invalidateAll and vm bits plus
     * this one.
     */
    private boolean onChangeVmNewNum(com.lanjie.library.callback.livedata.StringLiveData VmNewNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy of the flags, so that bits set during this pass wait for the next
        // pass.
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives later sets a new
        // bit and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once, so the whole pass sees the same view model even if setVm runs on another
        // thread meanwhile.
        com.belraro.jianzhi_1.sk.ui.viewmodel.release.ReleaseTaskViewModel vm = mVm;
        com.lanjie.library.callback.livedata.StringLiveData vmNewPrice = null;
        java.lang.String VmNewPriceValue = null;
        com.lanjie.library.callback.livedata.StringLiveData vmProjectName = null;
        java.lang.String VmProjectNameValue = null;
        com.lanjie.library.callback.livedata.StringLiveData vmScreenshotsNum = null;
        java.lang.String VmScreenshotsNumValue = null;
        com.lanjie.library.callback.livedata.StringLiveData vmNum = null;
        java.lang.String VmNumValue = null;
        // Holds the hint built from the string19 resource and vm.num; its sibling further down
        // does the same for string18 and vm.price.
        java.lang.String vmNumInt19VmNumJavaLangStringSTRING19VmJavaLangStringValue = null;
        com.lanjie.library.callback.livedata.StringLiveData vmEndTime = null;
        java.lang.String VmEndTimeValue = null;
        com.lanjie.library.callback.livedata.StringLiveData vmClassfyListTitle = null;
        java.lang.String VmClassfyListTitleValue = null;
        com.lanjie.library.callback.livedata.StringLiveData vmPrice = null;
        java.lang.String VmPriceValue = null;
        java.lang.String vmPriceInt18VmPriceJavaLangStringSTRING18VmJavaLangStringValue = null;
        com.lanjie.library.callback.livedata.StringLiveData vmRemark = null;
        java.lang.String VmRemarkValue = null;
        com.lanjie.library.callback.livedata.StringLiveData vmTitle = null;
        java.lang.String VmTitleValue = null;
        com.lanjie.library.callback.livedata.StringLiveData vmUrl = null;
        java.lang.String VmUrlValue = null;
        com.lanjie.library.callback.livedata.IntLiveData vmId = null;
        java.lang.Integer VmId = null;
        // Defaults to 0, which is View.VISIBLE, but it is only applied when the vm.id block below
        // has set it.
        int vmIdInt9ViewVISIBLEViewGONE = 0;
        com.lanjie.library.callback.livedata.StringLiveData vmReleaseType = null;
        java.lang.String VmReleaseTypeValue = null;
        com.lanjie.library.callback.livedata.StringLiveData vmTaskInfo = null;
        java.lang.String VmTaskInfoValue = null;
        com.lanjie.library.callback.livedata.StringLiveData vmNewNum = null;
        java.lang.String VmNewNumValue = null;

        // Each mask is this field's bit OR'd with vm (0x8000) and invalidateAll (0x40000). For
        // example, setVm sets 0x8000, and 0x48001 & 0x8000 is non-zero, so newPrice is read again.
        if ((dirtyFlags & 0x48001L) != 0) {

                if (vm != null) {
                    // read VmNewPrice
                    vmNewPrice = vm.getNewPrice();
                }
                // Moves slot 0's observer to whatever LiveData the current view model returns, so
                // later changes to that instance reach onFieldChange.
                updateLiveDataRegistration(0, vmNewPrice);


                // A null view model or LiveData leaves the value null, which then clears the bound
                // text.
                if (vmNewPrice != null) {
                    // read VmNewPrice.value
                    VmNewPriceValue = vmNewPrice.getValue();
                }
        }
        if ((dirtyFlags & 0x48002L) != 0) {

                if (vm != null) {
                    // read VmProjectName
                    vmProjectName = vm.getProjectName();
                }
                updateLiveDataRegistration(1, vmProjectName);


                if (vmProjectName != null) {
                    // read VmProjectName.value
                    VmProjectNameValue = vmProjectName.getValue();
                }
        }
        if ((dirtyFlags & 0x48004L) != 0) {

                if (vm != null) {
                    // read VmScreenshotsNum
                    vmScreenshotsNum = vm.getScreenshotsNum();
                }
                updateLiveDataRegistration(2, vmScreenshotsNum);


                if (vmScreenshotsNum != null) {
                    // read VmScreenshotsNum.value
                    VmScreenshotsNumValue = vmScreenshotsNum.getValue();
                }
        }
        // Besides the value, this block builds view 13's hint by appending vm.num to the string19
        // resource text. If num's value is null, Java string concatenation appends the four
        // characters "null".
        if ((dirtyFlags & 0x48008L) != 0) {

                if (vm != null) {
                    // read VmNum
                    vmNum = vm.getNum();
                }
                updateLiveDataRegistration(3, vmNum);


                if (vmNum != null) {
                    // read VmNum.value
                    VmNumValue = vmNum.getValue();
                }


                // hint text: string19 followed by vm.num
                vmNumInt19VmNumJavaLangStringSTRING19VmJavaLangStringValue = ((mboundView13.getResources().getString(((int) com.belraro.jianzhi_1.R.string.string19)) + "") + (VmNumValue));
        }
        if ((dirtyFlags & 0x48010L) != 0) {

                if (vm != null) {
                    // read VmEndTime
                    vmEndTime = vm.getEndTime();
                }
                updateLiveDataRegistration(4, vmEndTime);


                if (vmEndTime != null) {
                    // read VmEndTime.value
                    VmEndTimeValue = vmEndTime.getValue();
                }
        }
        if ((dirtyFlags & 0x48020L) != 0) {

                if (vm != null) {
                    // read VmClassfyListTitle
                    vmClassfyListTitle = vm.getClassfyListTitle();
                }
                updateLiveDataRegistration(5, vmClassfyListTitle);


                if (vmClassfyListTitle != null) {
                    // read VmClassfyListTitle.value
                    VmClassfyListTitleValue = vmClassfyListTitle.getValue();
                }
        }
        // Builds view 12's hint the same way from string18 and vm.price. For example, a price
        // value of "12" gives the resource text followed by "12".
        if ((dirtyFlags & 0x48040L) != 0) {

                if (vm != null) {
                    // read VmPrice
                    vmPrice = vm.getPrice();
                }
                updateLiveDataRegistration(6, vmPrice);


                if (vmPrice != null) {
                    // read VmPrice.value
                    VmPriceValue = vmPrice.getValue();
                }


                // hint text: string18 followed by vm.price
                vmPriceInt18VmPriceJavaLangStringSTRING18VmJavaLangStringValue = ((mboundView12.getResources().getString(((int) com.belraro.jianzhi_1.R.string.string18)) + "") + (VmPriceValue));
        }
        if ((dirtyFlags & 0x48080L) != 0) {

                if (vm != null) {
                    // read VmRemark
                    vmRemark = vm.getRemark();
                }
                updateLiveDataRegistration(7, vmRemark);


                if (vmRemark != null) {
                    // read VmRemark.value
                    VmRemarkValue = vmRemark.getValue();
                }
        }
        if ((dirtyFlags & 0x48100L) != 0) {

                if (vm != null) {
                    // read VmTitle
                    vmTitle = vm.getTitle();
                }
                updateLiveDataRegistration(8, vmTitle);


                if (vmTitle != null) {
                    // read VmTitle.value
                    VmTitleValue = vmTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x48200L) != 0) {

                if (vm != null) {
                    // read VmUrl
                    vmUrl = vm.getUrl();
                }
                updateLiveDataRegistration(9, vmUrl);


                if (vmUrl != null) {
                    // read VmUrl.value
                    VmUrlValue = vmUrl.getValue();
                }
        }
        // Besides the value, this block works out the visibility of row 8 from vm.id.
        if ((dirtyFlags & 0x48400L) != 0) {

                if (vm != null) {
                    // read VmId
                    vmId = vm.getId();
                }
                updateLiveDataRegistration(10, vmId);


                if (vmId != null) {
                    VmId = vmId.getValue();
                }


                // read (vm.id) == (9)
                boolean vmIdInt9 = androidx.databinding.ViewDataBinding.safeUnbox(VmId) == 9;
                // Records which branch was taken in the local flags, under bits 0x100000 and
                // 0x80000. Nothing later in this pass tests those bits.
                dirtyFlags |= vmIdInt9 ? 0x100000L : 0x80000L;
                // read ((vm.id) == (9)) ? (View.VISIBLE) : (View.GONE)
                vmIdInt9ViewVISIBLEViewGONE = vmIdInt9 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x48800L) != 0) {

                if (vm != null) {
                    // read VmReleaseType
                    vmReleaseType = vm.getReleaseType();
                }
                updateLiveDataRegistration(11, vmReleaseType);


                if (vmReleaseType != null) {
                    // read VmReleaseType.value
                    VmReleaseTypeValue = vmReleaseType.getValue();
                }
        }
        // Mask 0x49000 is the taskInfo bit 0x1000 with the vm and invalidateAll bits.
        if ((dirtyFlags & 0x49000L) != 0) {

                if (vm != null) {
                    // read VmTaskInfo
                    vmTaskInfo = vm.getTaskInfo();
                }
                updateLiveDataRegistration(12, vmTaskInfo);


                if (vmTaskInfo != null) {
                    // read VmTaskInfo.value
                    VmTaskInfoValue = vmTaskInfo.getValue();
                }
        }
        // Mask 0x4a000 is the newNum bit 0x2000 with the vm and invalidateAll bits.
        if ((dirtyFlags & 0x4a000L) != 0) {

                if (vm != null) {
                    // read VmNewNum
                    vmNewNum = vm.getNewNum();
                }
                updateLiveDataRegistration(13, vmNewNum);


                if (vmNewNum != null) {
                    // read VmNewNum.value
                    VmNewNumValue = vmNewNum.getValue();
                }
        }
        // Listeners and text watchers are attached only when invalidateAll has run, since the same
        // listener objects are reused for the life of this binding.
        if ((dirtyFlags & 0x40000L) != 0) {

            // Row 1 carries source id 1 (toHelp), row 3 id 2, row 5 id 3, view 10 id 4, row 15 id
            // 5 and view 18 id 6.
            this.mboundView1.setOnClickListener(mCallback9);
            this.mboundView10.setOnClickListener(mCallback12);
            // Passing the inverse listener as the last argument is what makes the field two-way.
            // Each text change calls it, and it writes into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView12androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView13, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView13androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView14, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView14androidTextAttrChanged);
            this.mboundView15.setOnClickListener(mCallback13);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView17, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView17androidTextAttrChanged);
            this.mboundView18.setOnClickListener(mCallback14);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback10);
            this.mboundView5.setOnClickListener(mCallback11);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        // Text is pushed after the watchers are attached. A value that was typed comes back equal
        // to the current text, and TextViewBindingAdapter.setText leaves equal text unchanged.
        if ((dirtyFlags & 0x49000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, VmTaskInfoValue);
        }
        // The hint and the text of view 12 have separate masks, so a change in price does not
        // rewrite what the user typed.
        if ((dirtyFlags & 0x48040L) != 0) {

            this.mboundView12.setHint(vmPriceInt18VmPriceJavaLangStringSTRING18VmJavaLangStringValue);
        }
        // Puts newPrice into the same EditText whose hint shows price. Typing here never changes
        // price.
        if ((dirtyFlags & 0x48001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, VmNewPriceValue);
        }
        // The hint of view 13 follows vm.num, while its text below follows vm.newNum.
        if ((dirtyFlags & 0x48008L) != 0) {

            this.mboundView13.setHint(vmNumInt19VmNumJavaLangStringSTRING19VmJavaLangStringValue);
        }
        // This and the blocks below each apply one value only when its own mask matched, so a
        // single LiveData change touches a single view.
        if ((dirtyFlags & 0x4a000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, VmNewNumValue);
        }
        if ((dirtyFlags & 0x48004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, VmScreenshotsNumValue);
        }
        if ((dirtyFlags & 0x48010L) != 0) {

            // End time is display-only. Changing it is left to the toEndTime click on row 15.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, VmEndTimeValue);
        }
        if ((dirtyFlags & 0x48080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, VmRemarkValue);
        }
        if ((dirtyFlags & 0x48100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, VmTitleValue);
        }
        if ((dirtyFlags & 0x48020L) != 0) {

            // The same rule applies to view 4, whose value changes only through the row click.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, VmClassfyListTitleValue);
        }
        if ((dirtyFlags & 0x48800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, VmReleaseTypeValue);
        }
        if ((dirtyFlags & 0x48200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, VmUrlValue);
        }
        // Hides or shows the whole row 8, with the project name field inside it, according to the
        // id test above.
        if ((dirtyFlags & 0x48400L) != 0) {

            this.mboundView8.setVisibility(vmIdInt9ViewVISIBLEViewGONE);
        }
        // View 9 is updated last, but the order does not matter here because every block writes a
        // different view.
        if ((dirtyFlags & 0x48002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, VmProjectNameValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mClick when the click happens. A null handler means clicks are silently ignored,
        // and a handler set later by setClick is used right away.
        com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskFragment.ProxyClick click = mClick;

        // sourceId is the number given to each listener in the constructor. An id outside 1 to 6
        // matches no case and does nothing.
        switch(sourceId) {
            // Id 1 comes from row 1.
            case 1: {
                if (click != null) {
                    click.toHelp();
                }
                break;
            }
            // Id 2 comes from row 3, whose text shows classfyListTitle.
            case 2: {
                if (click != null) {
                    click.toConfiguration();
                }
                break;
            }
            // Id 3 comes from row 5, whose text shows releaseType.
            case 3: {
                if (click != null) {
                    click.showReleaseType();
                }
                break;
            }
            // Id 4 comes from view 10, a TextView inside the row that is shown only when vm.id is
            // 9.
            case 4: {
                if (click != null) {
                    click.toProjectName();
                }
                break;
            }
            // Id 5 comes from row 15, whose text shows endTime.
            case 5: {
                if (click != null) {
                    click.toEndTime();
                }
                break;
            }
            // Id 6 comes from the ImageView at view 18. It starts releaseTask, which runs on
            // whatever values the inverse listeners have already written into the view model.
            case 6: {
                if (click != null) {
                    click.releaseTask();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.newPrice
        flag 1 (0x2L): vm.projectName
        flag 2 (0x4L): vm.screenshotsNum
        flag 3 (0x8L): vm.num
        flag 4 (0x10L): vm.endTime
        flag 5 (0x20L): vm.classfyListTitle
        flag 6 (0x40L): vm.price
        flag 7 (0x80L): vm.remark
        flag 8 (0x100L): vm.title
        flag 9 (0x200L): vm.url
        flag 10 (0x400L): vm.id
        flag 11 (0x800L): vm.releaseType
        flag 12 (0x1000L): vm.taskInfo
        flag 13 (0x2000L): vm.newNum
        flag 15 (0x8000L): vm
        flag 17 (0x20000L): click
        flag 18 (0x40000L): invalidateAll
        flag 19 (0x80000L): vm.id != 9
        flag 20 (0x100000L): vm.id == 9
    flag mapping end*/
}
