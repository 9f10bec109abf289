/*
 * Binds the item_release_task_app layout, whose only state is the SecendClassFyApp item. The class
 * declares no view fields, so callers reach its views through getRoot. Each inflate overload ends
 * in inflateInternal for that layout, and those without a component use DataBindingUtil's default.
 * bind wraps a view that already uses the layout. setItem is left to a subclass, while getItem
 * reads back mItem.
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
import com.belraro.jianzhi_1.sk.data.bean.releaseTask.SecendClassFyApp;

public abstract class ItemReleaseTaskAppBinding extends ViewDataBinding {
  /**
   * Written by setItem in a subclass and read on each rebind, so it is null until the first set.
   */
  @Bindable
  protected SecendClassFyApp mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass in use
   * passes 0.
   */
  protected ItemReleaseTaskAppBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SecendClassFyApp item);

  @Nullable
  public SecendClassFyApp getItem() {
    return mItem;
  }

  @NonNull
  public static ItemReleaseTaskAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReleaseTaskAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; otherwise a non-null root only supplies the
    // layout params.
    return ViewDataBinding.<ItemReleaseTaskAppBinding>inflateInternal(inflater, R.layout.item_release_task_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReleaseTaskAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReleaseTaskAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is built with no parent, so it is returned unattached.
    return ViewDataBinding.<ItemReleaseTaskAppBinding>inflateInternal(inflater, R.layout.item_release_task_app, null, false, component);
  }

  public static ItemReleaseTaskAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReleaseTaskAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this view under the item_release_task_app layout id.
    return (ItemReleaseTaskAppBinding)bind(component, view, R.layout.item_release_task_app);
  }
}
