/*
 * Provides typed ways to inflate or bind fragment_release_task_manager, with no view fields or
 * variables of its own. The non-deprecated overloads supply DataBindingUtil's default component
 * and delegate to the deprecated ones. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_release_task_manager.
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
 * Binding for fragment_release_task_manager: status tabs and the published tasks.
 */
public abstract class FragmentReleaseTaskManagerBinding extends ViewDataBinding {
  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  protected FragmentReleaseTaskManagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentReleaseTaskManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReleaseTaskManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; attachToRoot decides whether the inflated tree is added to
    // it.
    return ViewDataBinding.<FragmentReleaseTaskManagerBinding>inflateInternal(inflater, R.layout.fragment_release_task_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReleaseTaskManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReleaseTaskManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: no parent layout parameters, and the view is left detached.
    return ViewDataBinding.<FragmentReleaseTaskManagerBinding>inflateInternal(inflater, R.layout.fragment_release_task_manager, null, false, component);
  }

  @NonNull
  public static FragmentReleaseTaskManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReleaseTaskManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this binding type for
    // R.layout.fragment_release_task_manager.
    return (FragmentReleaseTaskManagerBinding)bind(component, view, R.layout.fragment_release_task_manager);
  }
}
