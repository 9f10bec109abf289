/*
 * Base binding for the fragment_share layout. It holds the twelve views it exposes, from images
 * and text views to a RecyclerView and toolbar parts, plus two bindable variables: a
 * ShareFragment.Click handler and a ShareViewModel. Callers set the variables through setClick and
 * setVm, whose bodies the concrete binding supplies, and the getters return the stored fields. All
 * the static inflate and bind overloads end in the data binding library with the fragment_share
 * layout id, and use the default component when none is given.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belraro.jianzhi_1.R;
import com.belraro.jianzhi_1.sk.ui.fragment.mine.ShareFragment;
import com.belraro.jianzhi_1.sk.ui.viewmodel.main.ShareViewModel;

public abstract class FragmentShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivQR;

  @NonNull
  public final ConstraintLayout label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final ConstraintLayout label4;

  @NonNull
  public final LinearLayout lb1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvShareCode;

  @NonNull
  public final TextView tvUrl;

  /**
   * getClick reads this field; it is null until a value is written.
   */
  @Bindable
  protected ShareFragment.Click mClick;

  /**
   * getVm reads this field; it is null until a value is written.
   */
  @Bindable
  protected ShareViewModel mVm;

  /**
   * The views arrive already located and cast, in the listed order; _localFieldCount is the number
   * of observed slots the concrete binding needs.
   */
  protected FragmentShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBanner, ImageView ivQR, ConstraintLayout label1, TextView label2, TextView label3,
      ConstraintLayout label4, LinearLayout lb1, RecyclerView recyclerView, ImageView toolbarBack,
      TextView toolbarTitle, TextView tvShareCode, TextView tvUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.ivQR = ivQR;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.lb1 = lb1;
    this.recyclerView = recyclerView;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvShareCode = tvShareCode;
    this.tvUrl = tvUrl;
  }

  /**
   * This method has no body here. getClick reads mClick, so a concrete setter must write that
   * field for the getter to see the new handler.
   */
  public abstract void setClick(@Nullable ShareFragment.Click click);

  @Nullable
  public ShareFragment.Click getClick() {
    return mClick;
  }

  /**
   * The same contract as setClick, applied to mVm and getVm.
   */
  public abstract void setVm(@Nullable ShareViewModel vm);

  @Nullable
  public ShareViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only gives layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<FragmentShareBinding>inflateInternal(inflater, R.layout.fragment_share, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentShareBinding>inflateInternal(inflater, R.layout.fragment_share, null, false, component);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View view) {
    // Uses the default component that DataBindingUtil holds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_share instead of inflating a new one.
    return (FragmentShareBinding)bind(component, view, R.layout.fragment_share);
  }
}
