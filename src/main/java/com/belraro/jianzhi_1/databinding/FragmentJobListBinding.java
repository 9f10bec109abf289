/*
 * Factories for fragment_job_list bindings. The plain inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() to deprecated overloads, which call into ViewDataBinding
 * with R.layout.fragment_job_list. No view fields or variables are exposed, so anything the screen
 * needs from the layout must be found from getRoot().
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
 * Binding for fragment_job_list: city and pay-way filters over the job list.
 */
public abstract class FragmentJobListBinding extends ViewDataBinding {
  /**
   * Forwards the count of observed fields to ViewDataBinding; the subclass passes 0.
   */
  protected FragmentJobListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJobListBinding>inflateInternal(inflater, R.layout.fragment_job_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJobListBinding>inflateInternal(inflater, R.layout.fragment_job_list, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast in the deprecated overload assumes its layout is
   * fragment_job_list.
   */
  @NonNull
  public static FragmentJobListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentJobListBinding)bind(component, view, R.layout.fragment_job_list);
  }
}
