/*
 * Exposes the views of the home task list item layout and the one YwEntity bound to them. Static
 * factories either inflate R.layout.item_home_task_list or attach to a view that is already
 * inflated. The inflate and bind overloads without a component pass the library's default binding
 * component to the overloads that take one. The concrete subclass returned fills the view fields
 * and implements setItem, so each new item is written into these views.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;
import com.belraro.jianzhi_1.sk.data.bean.YwEntity;

public abstract class ItemHomeTaskListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView tvEndMoney;

  @NonNull
  public final TextView tvInfo;

  /**
   * Holds the entity last passed to setItem; getItem only reads it, and it is null until setItem
   * is first called.
   */
  @Bindable
  protected YwEntity mItem;

  /**
   * Each view reference is stored once and is final, so callers reach the views directly instead
   * of looking them up by id.
   */
  protected ItemHomeTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView subtitle, LinearLayout title, TextView tvEndMoney, TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.subtitle = subtitle;
    this.title = title;
    this.tvEndMoney = tvEndMoney;
    this.tvInfo = tvInfo;
  }

  public abstract void setItem(@Nullable YwEntity item);

  @Nullable
  public YwEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHomeTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root ViewGroup only supplies layout parameters, as with
    // LayoutInflater.inflate, and the caller adds the view itself, as a list adapter does.
    return ViewDataBinding.<ItemHomeTaskListBinding>inflateInternal(inflater, R.layout.item_home_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ItemHomeTaskListBinding>inflateInternal(inflater, R.layout.item_home_task_list, null, false, component);
  }

  public static ItemHomeTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_home_task_list layout, because the cast relies on the
    // binding the library creates for that layout id.
    return (ItemHomeTaskListBinding)bind(component, view, R.layout.item_home_task_list);
  }
}
