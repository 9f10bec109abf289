/*
 * Declares the image, subtitle and title handles and the Task item variable of the item_home_task
 * layout, plus static factories that inflate that layout or attach to an existing view of it.
 * Overloads without a component pass DataBindingUtil's default component on, and every path uses
 * the same layout id. The subclass chosen for the layout supplies setItem and fills the views.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;
import com.belraro.jianzhi_1.sk.data.bean.Task;

public abstract class ItemHomeTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView subtitle;

  /**
   * Here title is a TextView, bound directly to the task title.
   */
  @NonNull
  public final TextView title;

  @Bindable
  protected Task mItem;

  protected ItemHomeTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setItem(@Nullable Task Item);

  @Nullable
  public Task getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view stays detached.
   */
  @NonNull
  public static ItemHomeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTaskBinding>inflateInternal(inflater, R.layout.item_home_task, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root view.
   */
  @NonNull
  public static ItemHomeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTaskBinding>inflateInternal(inflater, R.layout.item_home_task, null, false, component);
  }

  @NonNull
  public static ItemHomeTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_home_task.
   */
  @NonNull
  @Deprecated
  public static ItemHomeTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeTaskBinding)bind(component, view, R.layout.item_home_task);
  }
}
