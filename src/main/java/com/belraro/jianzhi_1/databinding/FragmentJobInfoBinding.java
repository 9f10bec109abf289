/*
 * Factories for fragment_job_info bindings. Each inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and casts the
 * result. The binding exposes no view fields or variables, so callers get only what
 * ViewDataBinding itself offers, such as getRoot().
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
 * Binding for fragment_job_info: the job details.
 */
public abstract class FragmentJobInfoBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so the subclass passes nothing beyond the component, the root and a
   * local field count.
   */
  protected FragmentJobInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentJobInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJobInfoBinding>inflateInternal(inflater, R.layout.fragment_job_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached and without parent
    // layout params; the caller adds it.
    return ViewDataBinding.<FragmentJobInfoBinding>inflateInternal(inflater, R.layout.fragment_job_info, null, false, component);
  }

  @NonNull
  public static FragmentJobInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Still public for callers that carry their own binding component; the overload above supplies
   * the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentJobInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentJobInfoBinding)bind(component, view, R.layout.fragment_job_info);
  }
}
