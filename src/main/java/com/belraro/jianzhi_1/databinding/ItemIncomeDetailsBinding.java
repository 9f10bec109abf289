/*
 * Exposes the three text views of the income details item layout and the InCome record bound to
 * them. Static factories either inflate item_income_details or attach to an existing view. The
 * inflate and bind overloads without a component pass the default binding component to the
 * overloads that take one. The concrete subclass stores the item and rewrites the views.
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
import com.belraro.jianzhi_1.sk.data.bean.InCome;

public abstract class ItemIncomeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView inserttime;

  @NonNull
  public final TextView integral;

  @NonNull
  public final TextView sremark;

  /**
   * Null until setItem runs; getItem returns it unchanged.
   */
  @Bindable
  protected InCome mItem;

  /**
   * The three views are kept as final public fields, so callers reach them without id lookups.
   */
  protected ItemIncomeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inserttime, TextView integral, TextView sremark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inserttime = inserttime;
    this.integral = integral;
    this.sremark = sremark;
  }

  public abstract void setItem(@Nullable InCome item);

  @Nullable
  public InCome getItem() {
    return mItem;
  }

  @NonNull
  public static ItemIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view itself.
    return ViewDataBinding.<ItemIncomeDetailsBinding>inflateInternal(inflater, R.layout.item_income_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<ItemIncomeDetailsBinding>inflateInternal(inflater, R.layout.item_income_details, null, false, component);
  }

  public static ItemIncomeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncomeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an item_income_details layout, because the cast depends on the
    // binding the library makes for that layout id.
    return (ItemIncomeDetailsBinding)bind(component, view, R.layout.item_income_details);
  }
}
