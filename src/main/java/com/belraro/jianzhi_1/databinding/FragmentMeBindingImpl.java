/*
 * Binds the "me" screen to a MeViewModel and a MeFragment.ProxyClick. It fills the profile and
 * earnings views from the view model's userInfo LiveData and routes fifteen clickable views to
 * ProxyClick actions. Setters and LiveData changes set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the instance lock and refreshes only the
 * views those bits cover. The click listeners are built once in the constructor with source ids 1
 * to 15 and are installed only on a full pass; each tap reads mClick at that moment, so swapping
 * the handler needs no rebind.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belraro.jianzhi_1.R;
import com.belraro.jianzhi_1.sk.data.bindadapter.Drawables;

/**
 * Implements the Listener interface so each OnClickListener instance only has to carry this object
 * and its numeric source id, with the dispatch done in one place.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding implements com.belraro.jianzhi_1.generated.callback.OnClickListener.Listener {

    /**
     * Set to null, so mapBindings resolves no included layouts for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives three views their slots in the bindings array by view id; every other slot is filled
     * in by mapBindings from the layout itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 21 to 23 follow the highest slot used by the other views (20), which is why
        // mapBindings is asked for 24 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardLayout, 21);
        sViewsWithIds.put(R.id.menuLayout, 22);
        // banner_view's id comes from the sk module's R class, not the app's own R, so the two id
        // spaces must stay in step with the layout.
        sViewsWithIds.put(com.belraro.jianzhi_1.sk.R.id.banner_view, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The number in each field name is the view's slot in the bindings array; for example,
     * mboundView8 is bindings[8], cast in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each callback field is paired with a fixed source id in the constructor, and the field
     * number is not the id: mCallback29 carries id 1 and mCallback43 carries id 15.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    /**
     * Collects the 24 view slots (0 to 23) found under root into one array and hands it to the
     * private constructor.
     */
    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The casts fix each slot's view class, so a slot that holds a different view class throws
     * ClassCastException here rather than later during binding.
     */
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; its only slot, 0, is vm.userInfo, which
        // is attached in executeBindings through updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (com.zhpan.bannerview.BannerViewPager) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        // Each view's tag is cleared once the view has been captured in its field.
        this.aboutUs.setTag(null);
        this.avatar.setTag(null);
        this.callServer.setTag(null);
        this.exitApp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.qAndA.setTag(null);
        this.tvShopView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 11);
        mCallback37 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 9);
        mCallback35 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 7);
        mCallback43 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 15);
        mCallback33 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 5);
        mCallback29 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 14);
        mCallback40 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 12);
        mCallback38 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 10);
        mCallback36 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 8);
        mCallback34 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 6);
        mCallback32 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 4);
        mCallback41 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 13);
        mCallback31 = new com.belraro.jianzhi_1.generated.callback.OnClickListener(this, 3);
        // Done last: flag 0x8 makes the first executeBindings install the listeners created just
        // above and fill the profile views.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8 instead of OR-ing. Because 0x8 is also inside the 0xb mask,
     * the next pass redoes both the listener block and the userInfo block, so no other bit is
     * needed.
     */
    @Override
    public void invalidateAll() {
        // Locked because setters, LiveData callbacks and executeBindings all read and write
        // mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True as long as any flag bit is set; only executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 6 sets vm, 1 sets click, and any other id is ignored and reported
     * as false, so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((com.belraro.jianzhi_1.sk.ui.viewmodel.main.MeViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and marks flag 0x2, which lies inside mask 0xb, so the next pass
     * re-reads vm.getUserInfo() and moves the slot 0 observer to that LiveData.
     */
    public void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.main.MeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's own property id 6 before the rebind is requested;
        // the set bit tells the coming pass what to refresh.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Flag 0x4 lies outside both masks used in executeBindings (0x4 & 0xb == 0 and 0x4 & 0x8 ==
     * 0), so a new click handler updates no view. The listeners use the new handler anyway,
     * because each tap reads mClick afresh.
     */
    public void setClick(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Only local field 0 (vm.userInfo) exists, so any other localFieldId returns false, meaning
     * nothing changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserInfo((androidx.lifecycle.MutableLiveData<com.belraro.jianzhi_1.sk.data.bean.UserInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets flag 0x1 and returns true; any other field id leaves the flags untouched
     * and returns false.
     */
    private boolean onChangeVmUserInfo(androidx.lifecycle.MutableLiveData<com.belraro.jianzhi_1.sk.data.bean.UserInfo> VmUserInfo, int fieldId) {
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
        // Takes and clears the flags in one locked step, so a setter or LiveData change that
        // arrives mid-pass sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringValueOfUserEarnMoney = null;
        com.belraro.jianzhi_1.sk.data.bean.UserInfo vmUserInfoGetValue = null;
        java.lang.String userInfoNickname = null;
        java.lang.String userInfoLevel = null;
        java.lang.String userEarnTotalearned = null;
        java.lang.String javaLangStringValueOfUserEarnTotalearned = null;
        androidx.lifecycle.MutableLiveData<com.belraro.jianzhi_1.sk.data.bean.UserInfo> vmUserInfo = null;
        java.lang.String userInfoHead_imgUrl = null;
        // vm is read once into a local, so the whole pass works on one view model even if setVm
        // runs meanwhile.
        com.belraro.jianzhi_1.sk.ui.viewmodel.main.MeViewModel vm = mVm;
        com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment.ProxyClick click = mClick;
        com.belraro.jianzhi_1.sk.data.bean.UserInfoX userInfo = null;
        java.lang.String userInfoMobile = null;
        com.belraro.jianzhi_1.sk.data.bean.UserEarn userEarn = null;
        java.lang.String userEarnMoney = null;

        // Mask 0xb is 0x1 | 0x2 | 0x8. The profile block runs when userInfo's value changed (0x1),
        // when vm was replaced (0x2) or on a full pass (0x8), but not for a click-only change
        // (0x4).
        if ((dirtyFlags & 0xbL) != 0) {



                // A null vm leaves vmUserInfo null, so every read below is skipped. The avatar,
                // nickname, phone and level views are then bound with null.
                if (vm != null) {
                    // read vm.userInfo
                    vmUserInfo = vm.getUserInfo();
                }
                // Called even when vmUserInfo is null, so slot 0 follows the current vm's LiveData
                // after each such pass. A later value change on that LiveData comes back through
                // onFieldChange with localFieldId 0 and sets flag 0x1.
                updateLiveDataRegistration(0, vmUserInfo);


                if (vmUserInfo != null) {
                    // read vm.userInfo.getValue()
                    vmUserInfoGetValue = vmUserInfo.getValue();
                }


                // level and userEarn come from the outer UserInfo, while nickname, mobile and head
                // image URL come from its nested user_info (UserInfoX). Each level is null-checked
                // on its own, so a missing user_info still lets level and earnings through.
                if (vmUserInfoGetValue != null) {
                    // read vm.userInfo.getValue().user_info
                    userInfo = vmUserInfoGetValue.getUser_info();
                    // read vm.userInfo.getValue().level
                    userInfoLevel = vmUserInfoGetValue.getLevel();
                    // read vm.userInfo.getValue().userEarn
                    userEarn = vmUserInfoGetValue.getUserEarn();
                }


                if (userInfo != null) {
                    // read vm.userInfo.getValue().user_info.nickname
                    userInfoNickname = userInfo.getNickname();
                    // read vm.userInfo.getValue().user_info.mobile
                    userInfoMobile = userInfo.getMobile();
                    // read vm.userInfo.getValue().user_info.head_img_url
                    userInfoHead_imgUrl = userInfo.getHead_img_url();
                }
                // If userEarn is missing, money and total earned stay null. String.valueOf then
                // turns each into the four-character text "null" rather than passing null on to
                // the views.
                if (userEarn != null) {
                    // read vm.userInfo.getValue().userEarn.money
                    userEarnMoney = userEarn.getMoney();
                    // read vm.userInfo.getValue().userEarn.totalearned
                    userEarnTotalearned = userEarn.getTotalearned();
                }


                // read String.valueOf(vm.userInfo.getValue().userEarn.money)
                javaLangStringValueOfUserEarnMoney = java.lang.String.valueOf(userEarnMoney);
                // read String.valueOf(vm.userInfo.getValue().userEarn.totalearned)
                javaLangStringValueOfUserEarnTotalearned = java.lang.String.valueOf(userEarnTotalearned);
        }
        // Flag 0x8 comes from invalidateAll, which the constructor calls. Listeners and the button
        // background are therefore installed on the first pass and after any later invalidateAll,
        // not on ordinary data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            // aboutUs gets id 11 (toAboutUs), callServer id 15 (toGoImg) and exitApp id 14
            // (loginOut), as dispatched in _internalCallbackOnClick.
            this.aboutUs.setOnClickListener(mCallback39);
            this.callServer.setOnClickListener(mCallback43);
            this.exitApp.setOnClickListener(mCallback42);
            // mboundView10, 11 and 12 get ids 5, 6 and 7, which call toRebateOrder, toTalent and
            // toReleaseManagement.
            this.mboundView10.setOnClickListener(mCallback33);
            this.mboundView11.setOnClickListener(mCallback34);
            this.mboundView12.setOnClickListener(mCallback35);
            this.mboundView14.setOnClickListener(mCallback37);
            // mboundView17 gets id 12 (toService) and mboundView18 gets id 13 (toYs).
            this.mboundView17.setOnClickListener(mCallback40);
            this.mboundView18.setOnClickListener(mCallback41);
            // mboundView3, which also shows the mobile number, calls onPhone (id 1); mboundView4
            // calls toQuestion (id 2); mboundView8 calls toWithdrawal (id 3).
            this.mboundView3.setOnClickListener(mCallback29);
            this.mboundView4.setOnClickListener(mCallback30);
            this.mboundView8.setOnClickListener(mCallback31);
            {
                // Only mboundView8 gets a drawn background, coloured with R.color.colorAccent
                // resolved through that view. All other arguments are constants, so the background
                // depends on no variable and is set only on a full pass.
                Drawables.setViewBackground(this.mboundView8, 0, getColorFromResource(this.mboundView8, R.color.colorAccent), 0, 0f, 0f, 0f, 6f, 0f, 0f, 0f, 0f
                    , (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, 0, 0
                    , (java.lang.Float) null, (java.lang.Float) null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
                    , 0, (java.lang.Integer) null, 0, 0, 0, 0, 0, 0, 0, 0, 0
                    , (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, 0, 0
                    , (java.lang.Float) null, (java.lang.Float) null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
                    , 0, (java.lang.Integer) null, 0, 0, 0, 0, 0, 0, 0, 0, 0
                    , (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, 0, 0
                    , (java.lang.Float) null, (java.lang.Float) null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
                    , 0, (java.lang.Integer) null, 0, 0, 0, 0, 0, 0, 0, 0, 0
                    , (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, 0, 0
                    , (java.lang.Float) null, (java.lang.Float) null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
                    , 0, (java.lang.Integer) null, 0, 0, 0, 0, 0, 0, 0, 0, 0
                    , (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, 0, 0
                    , (java.lang.Float) null, (java.lang.Float) null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
                    , 0, (java.lang.Integer) null, 0, 0, 0, 0, 0, 0, 0, 0, 0
                    , (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, 0, 0
                    , (java.lang.Float) null, (java.lang.Float) null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
                    , 0, (java.lang.Integer) null, 0, 0, 0, 0, 0, 0, 0, 0, 0
                    , (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, 0, 0
                    , (java.lang.Float) null, (java.lang.Float) null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
                    , (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null
                    , (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null
                    , (android.graphics.drawable.Drawable) null);
            }
            this.mboundView9.setOnClickListener(mCallback32);
            // qAndA gets id 10 (toQA) and tvShopView gets id 8 (toShoping).
            this.qAndA.setOnClickListener(mCallback38);
            this.tvShopView.setOnClickListener(mCallback36);
        }
        // Uses the same 0xb mask as the read block, so views are written only when the values
        // above were recomputed; otherwise they keep their earlier contents.
        if ((dirtyFlags & 0xbL) != 0) {

            com.belraro.jianzhi_1.sk.data.bindadapter.ImageViewAttrAdapter.loadImage(this.avatar, userInfoHead_imgUrl);
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView2, userInfoNickname);
            // The mobile number goes through setPhone, while nickname, level and both earnings use
            // setText.
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setPhone(this.mboundView3, userInfoMobile);
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView5, userInfoLevel);
            // Money and total earned arrive already converted by String.valueOf, so these two
            // views never receive a null reference.
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView6, javaLangStringValueOfUserEarnMoney);
            com.belraro.jianzhi_1.sk.data.bindadapter.TextAdapter.setText(this.mboundView7, javaLangStringValueOfUserEarnTotalearned);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each source id maps to one ProxyClick action: id 4 (mboundView9) opens income details, id 9
        // (mboundView14) the task records (悬赏记录).
        switch(sourceId) {
            // mClick is copied into a local before the null check, so a concurrent setClick(null)
            // between the check and the call cannot cause a NullPointerException. With no click
            // handler set, the tap does nothing.
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onPhone();
                }
                break;
            }
            // Every case below repeats case 1's copy-then-check pattern; only the ProxyClick
            // method differs.
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toQuestion();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toWithdrawal();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toIncomeDetails();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toRebateOrder();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toTalent();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toReleaseManagement();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toShoping();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toRewardRecord();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toQA();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Id 11 is the listener installed on aboutUs.
                    click.toAboutUs();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toService();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Id 13 is the listener installed on mboundView18.
                    click.toYs();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Id 14 is the listener installed on exitApp.
                    click.loginOut();
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Id 15 is the listener installed on callServer, and its action is toGoImg.
                    click.toGoImg();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.userInfo
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
