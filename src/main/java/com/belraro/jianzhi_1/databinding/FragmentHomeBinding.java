/*
 * Base type for the fragment_home binding. It stores a HomeFragment.ProxyClick in mClick and a
 * HomeViewModel in mVm, both bindable, and provides static helpers to inflate fragment_home or
 * bind an existing view of it. The setters are abstract so the concrete binding can set its dirty
 * bits and notify listeners whenever either value changes. The short overloads use
 * DataBindingUtil.getDefaultComponent().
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
 * Base binding for fragment_home: the earnings texts and the entry buttons, with the click and vm variables.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * The concrete binding reads this at click time, so a click before setClick is ignored.
   */
  @Bindable
  protected com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick mClick;

  /**
   * Source of the LiveData values the concrete binding observes. It is null until setVm is called.
   */
  @Bindable
  protected com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeViewModel mVm;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick click);

  @Nullable
  public com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeViewModel vm);

  @Nullable
  public com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument lets a caller supply its own binding component instead of the default
    // one.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the returned root must be attached by the caller.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a fragment_home root for the lookup and the cast to succeed.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
