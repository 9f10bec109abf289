/*
 * Declares the binding for the fragment_goods_info layout, with public fields for its views, a
 * bindable GoodsDetail data value and a GoodsInfoFragment.GoodsInfoProxyClick handler. The static
 * inflate and bind methods create or attach an instance through ViewDataBinding. setData and
 * setClick are left abstract for a subclass, while the getters return the protected fields mData
 * and mClick as they stand.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;
import com.belraro.jianzhi_1.sk.data.bean.GoodsDetail;
import com.belraro.jianzhi_1.sk.ui.fragment.goods.GoodsInfoFragment;

public abstract class FragmentGoodsInfoBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected com.belraro.jianzhi_1.sk.ui.fragment.goods.GoodsInfoFragment.GoodsInfoProxyClick mClick;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPreferential;
    @NonNull
    public final android.widget.ImageButton ivBack;
    @NonNull
    public final android.widget.ImageView ivInfo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlVIP;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    @NonNull
    public final android.widget.TextView tv5;
    @NonNull
    public final android.widget.TextView tv6;
    @NonNull
    public final android.widget.TextView tv7;
    @NonNull
    public final android.widget.TextView tv8;
    @NonNull
    public final android.widget.TextView tvCouponDiscount;
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.view.View view1;
    @Bindable
    protected com.belraro.jianzhi_1.sk.data.bean.GoodsDetail mData;
    /**
     * Inflates fragment_goods_info with an explicit binding component; attachToRoot decides
     * whether the new view is added to root, following LayoutInflater's rules.
     */
    @Deprecated
    public static FragmentGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentGoodsInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_goods_info, root, attachToRoot, component);
    }
    /**
     * Same inflation, using the component from DataBindingUtil.getDefaultComponent().
     */
    public static FragmentGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @Deprecated
    public static FragmentGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentGoodsInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_goods_info, null, false, component);
    }
    public static FragmentGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches a binding to a view already inflated from fragment_goods_info, using the given
     * component.
     */
    @Deprecated
    public static FragmentGoodsInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentGoodsInfoBinding)bind(component, view, R.layout.fragment_goods_info);
    }
    public static FragmentGoodsInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * _localFieldCount is the number of observable slots the subclass tracks; each view argument
     * is stored in the public field of the same name, already cast by the caller.
     */
    protected FragmentGoodsInfoBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clPreferential, android.widget.ImageButton ivBack, android.widget.ImageView ivInfo, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.RelativeLayout rlVIP, android.widget.TextView tv1, android.widget.TextView tv2, android.widget.TextView tv3, android.widget.TextView tv4, android.widget.TextView tv5, android.widget.TextView tv6, android.widget.TextView tv7, android.widget.TextView tv8, android.widget.TextView tvCouponDiscount, android.widget.TextView tvInfo, android.view.View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPreferential = clPreferential;
        this.ivBack = ivBack;
        this.ivInfo = ivInfo;
        this.recyclerView = recyclerView;
        this.rlVIP = rlVIP;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tvCouponDiscount = tvCouponDiscount;
        this.tvInfo = tvInfo;
        this.view1 = view1;
    }
    // getters
    public GoodsDetail getData() {
        return mData;
    }
    /**
     * Returns the click handler as last stored, which may be null.
     */
    public GoodsInfoFragment.GoodsInfoProxyClick getClick() {
        return mClick;
    }
    // setters
    public abstract void setData(@Nullable GoodsDetail Data);
    /**
     * Implementations receive a nullable handler, so null is a valid value.
     */
    public abstract void setClick(@Nullable GoodsInfoFragment.GoodsInfoProxyClick Click);
}
