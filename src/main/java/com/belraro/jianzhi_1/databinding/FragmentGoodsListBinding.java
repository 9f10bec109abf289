/*
 * Declares the binding for the fragment_goods_list layout. It holds the layout's search bar, list,
 * pull-to-refresh container and one text view as public fields, plus a bindable HomeVM. Instances
 * come from the static inflate and bind methods through ViewDataBinding, and the view model is
 * read through getVm and set through setVm, which a subclass implements.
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
import com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeVM;

public abstract class FragmentGoodsListBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeVM mVm;
    @NonNull
    public final android.widget.LinearLayout llSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final android.widget.TextView tvIsNew;
    /**
     * Inflates fragment_goods_list with a component chosen by the caller; root and attachToRoot
     * follow LayoutInflater's rules.
     */
    @Deprecated
    public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentGoodsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_goods_list, root, attachToRoot, component);
    }
    /**
     * Uses DataBindingUtil's default component.
     */
    public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, the returned root is not attached to any view group.
     */
    @Deprecated
    public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentGoodsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_goods_list, null, false, component);
    }
    public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentGoodsListBinding)bind(component, view, R.layout.fragment_goods_list);
    }
    /**
     * Binds a view already inflated from fragment_goods_list, using the default component.
     */
    public static FragmentGoodsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The base class records the component, root and observable slot count first; the four views
     * are then stored in their matching public fields.
     */
    protected FragmentGoodsListBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, android.widget.LinearLayout llSearch, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, android.widget.TextView tvIsNew) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSearch = llSearch;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tvIsNew = tvIsNew;
    }
    // getters
    public HomeVM getVm() {
        // Returns the view model as last stored, which may be null.
        return mVm;
    }
    // setters
    public abstract void setVm(@Nullable HomeVM Vm);
}
