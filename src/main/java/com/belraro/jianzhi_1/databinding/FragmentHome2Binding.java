/*
 * Base type for the fragment_home2 binding. It keeps the HomeVM passed to setData in the bindable
 * mData field and offers static inflate and bind helpers that produce the binding for that layout.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated forms that take one.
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
 * Base binding for fragment_home2 with the data variable.
 */
public abstract class FragmentHome2Binding extends ViewDataBinding {
  /**
   * Written by the subclass setData, which also notifies listeners. getData returns it as is, null
   * before any setData call.
   */
  @Bindable
  protected com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeVM mData;

  protected FragmentHome2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeVM data);

  @Nullable
  public com.belraro.jianzhi_1.sk.ui.viewmodel.main.HomeVM getData() {
    return mData;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view comes back unattached, and root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentHome2Binding>inflateInternal(inflater, R.layout.fragment_home2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentHome2Binding>inflateInternal(inflater, R.layout.fragment_home2, null, false, component);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHome2Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_home2 layout for the lookup and the cast to succeed.
    return (FragmentHome2Binding)bind(component, view, R.layout.fragment_home2);
  }
}
