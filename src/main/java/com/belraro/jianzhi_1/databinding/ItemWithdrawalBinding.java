/*
 * Abstract binding for item_withdrawal: it holds the bound WithdrawalDataList in a bindable
 * protected field and offers inflate and bind factories. It exposes no views as fields, so the row
 * is driven only through setItem. The overloads without a component supply DataBindingUtil's
 * default component to their deprecated twins, which pass R.layout.item_withdrawal to
 * ViewDataBinding and cast the result. setItem is abstract; the concrete subclass stores the
 * record and schedules the view update.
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
 * Binding for item_withdrawal; the bound record is available through getItem and setItem.
 */
public abstract class ItemWithdrawalBinding extends ViewDataBinding {
  /**
   * Null until setItem is called; getItem returns this field as it is.
   */
  @Bindable
  protected com.belraro.jianzhi_1.sk.data.bean.WithdrawalDataList mItem;

  protected ItemWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.belraro.jianzhi_1.sk.data.bean.WithdrawalDataList item);

  @Nullable
  public com.belraro.jianzhi_1.sk.data.bean.WithdrawalDataList getItem() {
    return mItem;
  }

  @NonNull
  public static ItemWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawalBinding>inflateInternal(inflater, R.layout.item_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root stays detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<ItemWithdrawalBinding>inflateInternal(inflater, R.layout.item_withdrawal, null, false, component);
  }

  @NonNull
  public static ItemWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_withdrawal.
    return (ItemWithdrawalBinding)bind(component, view, R.layout.item_withdrawal);
  }
}
