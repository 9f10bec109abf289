/*
 * Base binding for the fragment_shopping_rebate layout, holding an ImageView, four TextViews and a
 * bindable ShoppingRebateVM. setVm is left for the concrete binding to implement, while getVm
 * returns mVm as it stands. Every inflate and bind overload ends in the data binding library with
 * this layout id, and fills in the default component when the caller gives none.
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
import com.belraro.jianzhi_1.sk.ui.viewmodel.shopping.ShoppingRebateVM;

public abstract class FragmentShoppingRebateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView callServer;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCopy;

  /**
   * getVm reads this field; it stays null until a view model is written.
   */
  @Bindable
  protected ShoppingRebateVM mVm;

  /**
   * The views arrive already located and cast; _localFieldCount tells the base class how many
   * observed slots to reserve.
   */
  protected FragmentShoppingRebateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView callServer, TextView label1, TextView label2, TextView tvBuy,
      TextView tvCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callServer = callServer;
    this.label1 = label1;
    this.label2 = label2;
    this.tvBuy = tvBuy;
    this.tvCopy = tvCopy;
  }

  /**
   * This method has no body here. getVm reads mVm, so the concrete setter must write that field
   * for the getter to return the new model.
   */
  public abstract void setVm(@Nullable ShoppingRebateVM vm);

  @Nullable
  public ShoppingRebateVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentShoppingRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.<FragmentShoppingRebateBinding>inflateInternal(inflater, R.layout.fragment_shopping_rebate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoppingRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached.
    return ViewDataBinding.<FragmentShoppingRebateBinding>inflateInternal(inflater, R.layout.fragment_shopping_rebate, null, false, component);
  }

  @NonNull
  public static FragmentShoppingRebateBinding bind(@NonNull View view) {
    // Uses the default component that DataBindingUtil holds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingRebateBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout.
    return (FragmentShoppingRebateBinding)bind(component, view, R.layout.fragment_shopping_rebate);
  }
}
