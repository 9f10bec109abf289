/*
 * Exposes the title, time and money text views of the personal task list item and the
 * MineTaskListData bound to them. Static factories inflate item_me_task_list or attach to a view
 * that is already inflated. The overloads without a component pass the default binding component
 * to those that take one. The concrete subclass implements setItem and writes the item into the
 * three views.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;
import com.belraro.jianzhi_1.sk.data.bean.mine.MineTaskListData;

public abstract class ItemMeTaskListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last item given to setItem; null until then, and getItem returns it as is.
   */
  @Bindable
  protected MineTaskListData mItem;

  /**
   * View references are final public fields filled once here, so callers need no id lookups.
   */
  protected ItemMeTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMoney, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable MineTaskListData item);

  @Nullable
  public MineTaskListData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMeTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only lends layout parameters and the caller adds the view.
    return ViewDataBinding.<ItemMeTaskListBinding>inflateInternal(inflater, R.layout.item_me_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMeTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout parameters.
    return ViewDataBinding.<ItemMeTaskListBinding>inflateInternal(inflater, R.layout.item_me_task_list, null, false, component);
  }

  public static ItemMeTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_me_task_list layout for the cast to hold.
    return (ItemMeTaskListBinding)bind(component, view, R.layout.item_me_task_list);
  }
}
