/*
 * Binds the item_release_task_rt layout, whose only state is a ReleaseTaskRTDataList item. The
 * class declares no view fields, so its views are reached through getRoot. Each inflate overload
 * ends in inflateInternal with that layout, and those without a component use DataBindingUtil's
 * default. bind wraps a view that already uses this layout. setItem is implemented by a subclass,
 * and getItem returns mItem.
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
import com.belraro.jianzhi_1.sk.data.bean.releaseTask.ReleaseTaskRTDataList;

public abstract class ItemReleaseTaskRtBinding extends ViewDataBinding {
  /**
   * Set by setItem in the subclass and read on each rebind, so it is null until the first set.
   */
  @Bindable
  protected ReleaseTaskRTDataList mItem;

  /**
   * _localFieldCount is the number of observable fields tracked by the subclass, which passes 0.
   */
  protected ItemReleaseTaskRtBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ReleaseTaskRTDataList item);

  @Nullable
  public ReleaseTaskRTDataList getItem() {
    return mItem;
  }

  @NonNull
  public static ItemReleaseTaskRtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReleaseTaskRtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; otherwise a non-null root only supplies the
    // layout params.
    return ViewDataBinding.<ItemReleaseTaskRtBinding>inflateInternal(inflater, R.layout.item_release_task_rt, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReleaseTaskRtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReleaseTaskRtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Built with no parent, so the returned view is detached.
    return ViewDataBinding.<ItemReleaseTaskRtBinding>inflateInternal(inflater, R.layout.item_release_task_rt, null, false, component);
  }

  public static ItemReleaseTaskRtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReleaseTaskRtBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this view under the item_release_task_rt layout id.
    return (ItemReleaseTaskRtBinding)bind(component, view, R.layout.item_release_task_rt);
  }
}
