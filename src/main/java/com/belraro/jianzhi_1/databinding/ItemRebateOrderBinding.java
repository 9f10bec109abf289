/*
 * Holds the views of the item_rebate_order layout, together with the RebateOrder shown in it, and
 * offers static ways to create such a binding. Each inflate overload ends in inflateInternal with
 * the same layout resource. The overloads without a component fetch DataBindingUtil's default
 * component and pass it on. bind wraps a view that was already inflated from this layout. A
 * subclass supplies setItem, which stores mItem and requests a rebind; getItem only reads that
 * field back.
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
import com.belraro.jianzhi_1.sk.data.bean.RebateOrder;

public abstract class ItemRebateOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView taskTime;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView title;

  /**
   * Backing field for the item variable. A subclass writes it in setItem and reads it when it
   * refreshes the views, so it is null until the first set.
   */
  @Bindable
  protected RebateOrder mItem;

  /**
   * The six view arguments arrive already found in the layout, and the fields keep them for direct
   * access by callers.
   */
  protected ItemRebateOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView subtitle, TextView taskTime, TextView text1, TextView text2,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.subtitle = subtitle;
    this.taskTime = taskTime;
    this.text1 = text1;
    this.text2 = text2;
    this.title = title;
  }

  public abstract void setItem(@Nullable RebateOrder item);

  @Nullable
  public RebateOrder getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRebateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRebateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with a non-null root and false, root
    // only supplies the layout params.
    return ViewDataBinding.<ItemRebateOrderBinding>inflateInternal(inflater, R.layout.item_rebate_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRebateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRebateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is unattached and has no parent layout params.
    return ViewDataBinding.<ItemRebateOrderBinding>inflateInternal(inflater, R.layout.item_rebate_order, null, false, component);
  }

  public static ItemRebateOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRebateOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view under the item_rebate_order layout id, then
    // narrows it to this type.
    return (ItemRebateOrderBinding)bind(component, view, R.layout.item_rebate_order);
  }
}
