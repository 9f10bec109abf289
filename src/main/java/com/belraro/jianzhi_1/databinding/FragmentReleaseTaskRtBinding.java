/*
 * Abstract base for fragment_release_task_rt that holds the click handler and the view model for
 * the concrete binding to read. Callers get an instance through inflate or bind, and each passes
 * this layout resource to the library. The overloads without a component fill in DataBindingUtil's
 * default component. The setters are abstract so the subclass can set its dirty bits and schedule
 * a rebind, while the getters only return the stored field.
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
 * Base binding for fragment_release_task_rt with the click and vm variables.
 */
public abstract class FragmentReleaseTaskRtBinding extends ViewDataBinding {
  /**
   * The concrete binding's click callbacks read this field at tap time, so replacing it takes
   * effect on the next tap without reinstalling listeners.
   */
  @Bindable
  protected com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskRTFragment.ProxyClick mClick;

  @Bindable
  protected com.belraro.jianzhi_1.sk.ui.viewmodel.releaseTask.ReleaseTaskRtViewModel mVm;

  protected FragmentReleaseTaskRtBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskRTFragment.ProxyClick click);

  @Nullable
  public com.belraro.jianzhi_1.sk.ui.fragment.releasetask.ReleaseTaskRTFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.releaseTask.ReleaseTaskRtViewModel vm);

  @Nullable
  public com.belraro.jianzhi_1.sk.ui.viewmodel.releaseTask.ReleaseTaskRtViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentReleaseTaskRtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params. With true, the inflated view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReleaseTaskRtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReleaseTaskRtBinding>inflateInternal(inflater, R.layout.fragment_release_task_rt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReleaseTaskRtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReleaseTaskRtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentReleaseTaskRtBinding>inflateInternal(inflater, R.layout.fragment_release_task_rt, null, false, component);
  }

  @NonNull
  public static FragmentReleaseTaskRtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReleaseTaskRtBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_release_task_rt.
    return (FragmentReleaseTaskRtBinding)bind(component, view, R.layout.fragment_release_task_rt);
  }
}
