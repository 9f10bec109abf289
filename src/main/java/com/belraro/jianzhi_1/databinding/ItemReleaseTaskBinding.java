/*
 * Binds the item_release_task layout, whose only state is a SecendClassFyBrowser item. The class
 * has no view fields, so its views are reached through getRoot. Each inflate overload ends in
 * inflateInternal for that layout, and those without a component use DataBindingUtil's default.
 * bind wraps a view that already uses the layout. A subclass implements setItem, while getItem
 * returns mItem as stored.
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
import com.belraro.jianzhi_1.sk.data.bean.releaseTask.SecendClassFyBrowser;

public abstract class ItemReleaseTaskBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setItem and read on each rebind, so it is null until then.
   */
  @Bindable
  protected SecendClassFyBrowser mItem;

  /**
   * _localFieldCount counts the observable fields the subclass watches; the subclass in use passes
   * 0.
   */
  protected ItemReleaseTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SecendClassFyBrowser item);

  @Nullable
  public SecendClassFyBrowser getItem() {
    return mItem;
  }

  @NonNull
  public static ItemReleaseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReleaseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, a non-null root only supplies
    // the layout params.
    return ViewDataBinding.<ItemReleaseTaskBinding>inflateInternal(inflater, R.layout.item_release_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReleaseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReleaseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root view comes back detached.
    return ViewDataBinding.<ItemReleaseTaskBinding>inflateInternal(inflater, R.layout.item_release_task, null, false, component);
  }

  public static ItemReleaseTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReleaseTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this view under the item_release_task layout id.
    return (ItemReleaseTaskBinding)bind(component, view, R.layout.item_release_task);
  }
}
