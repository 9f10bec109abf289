/*
 * Declares public handles for the views of the fragment_me layout and two bindable variables, a
 * click handler and a view model. A subclass finds the views and passes them to the constructor,
 * which stores each once in a final field. setClick and setVm are abstract, so the implementing
 * class decides how a new value marks dirty state and triggers a rebind; the getters only read the
 * protected fields. The static inflate and bind overloads resolve R.layout.fragment_me with either
 * the default or a supplied binding component.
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

/**
 * Base binding for fragment_me: avatar, menu rows, banner and the click and vm variables.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * These public final handles let callers reach the views without findViewById; each is assigned
   * exactly once, in the constructor.
   */
  @NonNull
  public final android.widget.LinearLayout aboutUs;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView avatar;

  @NonNull
  public final com.zhpan.bannerview.BannerViewPager bannerView;

  @NonNull
  public final android.widget.ImageView callServer;

  @NonNull
  public final androidx.cardview.widget.CardView cardLayout;

  @NonNull
  public final android.widget.LinearLayout exitApp;

  @NonNull
  public final android.widget.LinearLayout menuLayout;

  @NonNull
  public final android.widget.LinearLayout qAndA;

  @NonNull
  public final android.widget.TextView tvShopView;

  @Bindable
  protected com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment.ProxyClick mClick;

  /**
   * Written only through the subclass's setVm; null until one is set.
   */
  @Bindable
  protected com.belraro.jianzhi_1.sk.ui.viewmodel.main.MeViewModel mVm;

  /**
   * Arguments must follow this order. aboutUs, exitApp, menuLayout and qAndA are all
   * LinearLayouts, so a swap would still compile but wire the wrong view.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout aboutUs,
      de.hdodenhof.circleimageview.CircleImageView avatar,
      com.zhpan.bannerview.BannerViewPager bannerView,
      android.widget.ImageView callServer,
      androidx.cardview.widget.CardView cardLayout,
      android.widget.LinearLayout exitApp,
      android.widget.LinearLayout menuLayout,
      android.widget.LinearLayout qAndA,
      android.widget.TextView tvShopView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUs = aboutUs;
    this.avatar = avatar;
    this.bannerView = bannerView;
    this.callServer = callServer;
    this.cardLayout = cardLayout;
    this.exitApp = exitApp;
    this.menuLayout = menuLayout;
    this.qAndA = qAndA;
    this.tvShopView = tvShopView;
  }

  /**
   * Abstract so the implementation can flag the change and request a rebind; assigning mClick
   * directly would bypass that.
   */
  public abstract void setClick(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment.ProxyClick click);

  @Nullable
  public com.belraro.jianzhi_1.sk.ui.fragment.main.MeFragment.ProxyClick getClick() {
    // Returns the last handler given to setClick, or null before the first call.
    return mClick;
  }

  /**
   * Same contract as setClick: the implementation stores the value and marks it for the next
   * binding pass.
   */
  public abstract void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.main.MeViewModel vm);

  @Nullable
  public com.belraro.jianzhi_1.sk.ui.viewmodel.main.MeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; attachToRoot decides whether the inflated tree is added to
    // it.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: no parent layout parameters, and the view is not attached.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a FragmentMeBinding for R.layout.fragment_me.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
