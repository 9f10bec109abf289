/*
 * Gives callers typed entry points to the activity__wx layout. Inflate overloads end in
 * inflateInternal and bind overloads in ViewDataBinding's bind, both with R.layout.activity__wx.
 * Each returns the concrete binding cast to this type. Calls without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.belraro.jianzhi_1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

/**
 * Binding for activity__wx, the transparent WeChat callback screen; it has no bound views or variables.
 */
public abstract class ActivityWxBinding extends ViewDataBinding {
  /**
   * Subclasses pass their number of observable local slots; the implementation registers 0.
   */
  protected ActivityWxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the returned view is not
    // attached to it.
    return ViewDataBinding.<ActivityWxBinding>inflateInternal(inflater, R.layout.activity__wx, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the root receives no layout parameters from one.
    return ViewDataBinding.<ActivityWxBinding>inflateInternal(inflater, R.layout.activity__wx, null, false, component);
  }

  @NonNull
  public static ActivityWxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWxBinding)bind(component, view, R.layout.activity__wx);
  }
}
