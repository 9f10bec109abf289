/*
 * Gives callers typed entry points to the activity_wx_sao layout. Inflate overloads go through
 * inflateInternal and bind overloads through ViewDataBinding's bind, both with
 * R.layout.activity_wx_sao. Each returns the concrete binding cast to this type. Overloads without
 * a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for activity_wx_sao, the screen that finishes a WeChat login; it has no bound views or variables.
 */
public abstract class ActivityWxSaoBinding extends ViewDataBinding {
  /**
   * Subclasses pass how many observable local slots they register; the implementation passes 0.
   */
  protected ActivityWxSaoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWxSaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxSaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters, and the returned view is
    // not added to it.
    return ViewDataBinding.<ActivityWxSaoBinding>inflateInternal(inflater, R.layout.activity_wx_sao, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWxSaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxSaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so attachToRoot is always false here.
    return ViewDataBinding.<ActivityWxSaoBinding>inflateInternal(inflater, R.layout.activity_wx_sao, null, false, component);
  }

  @NonNull
  public static ActivityWxSaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxSaoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWxSaoBinding)bind(component, view, R.layout.activity_wx_sao);
  }
}
