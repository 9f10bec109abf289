/*
 * Base binding for the fragment_task layout. It holds the ten views it exposes, among them a
 * BannerViewPager, a SwipeRefreshLayout and frame containers, plus two bindable variables: a
 * TaskFragment.Click handler and a TaskMainViewModel. The setters are abstract and left to the
 * concrete binding, and the getters return mClick and mVm directly. The static factories either
 * inflate the layout or wrap an existing view, pass the default binding component when none is
 * given, and end in the data binding library with the fragment_task layout id.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belraro.jianzhi_1.R;
import com.belraro.jianzhi_1.sk.ui.fragment.main.TaskFragment;
import com.belraro.jianzhi_1.sk.ui.viewmodel.main.TaskMainViewModel;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentTaskBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final FrameLayout fm;

  @NonNull
  public final TextView label1;

  @NonNull
  public final ImageView label2;

  @NonNull
  public final ImageView label3;

  @NonNull
  public final ConstraintLayout label4;

  @NonNull
  public final LinearLayout llVideoTask;

  @NonNull
  public final FrameLayout mBannerContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvInvitationCode;

  /**
   * getClick reads this field; it is null until a handler is written.
   */
  @Bindable
  protected TaskFragment.Click mClick;

  /**
   * getVm reads this field; it is null until a model is written.
   */
  @Bindable
  protected TaskMainViewModel mVm;

  /**
   * Each view arrives already located and cast, in the listed order; _localFieldCount is the
   * number of observed slots.
   */
  protected FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerView, FrameLayout fm, TextView label1, ImageView label2,
      ImageView label3, ConstraintLayout label4, LinearLayout llVideoTask,
      FrameLayout mBannerContainer, SwipeRefreshLayout swipeRefresh, TextView tvInvitationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.fm = fm;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.llVideoTask = llVideoTask;
    this.mBannerContainer = mBannerContainer;
    this.swipeRefresh = swipeRefresh;
    this.tvInvitationCode = tvInvitationCode;
  }

  /**
   * This method has no body here. getClick reads mClick, so the concrete setter has to write that
   * field.
   */
  public abstract void setClick(@Nullable TaskFragment.Click click);

  @Nullable
  public TaskFragment.Click getClick() {
    return mClick;
  }

  /**
   * The same contract as setClick, applied to mVm and getVm.
   */
  public abstract void setVm(@Nullable TaskMainViewModel vm);

  @Nullable
  public TaskMainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only gives layout parameters.
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached.
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, null, false, component);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from fragment_task.
    return (FragmentTaskBinding)bind(component, view, R.layout.fragment_task);
  }
}
