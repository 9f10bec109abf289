/*
 * Abstract binding for item_tudi: it keeps the bound Tudilog in a bindable protected field,
 * exposes no views, and offers inflate and bind factories. Factories without a component pass
 * DataBindingUtil's default one to their deprecated twins, which call ViewDataBinding with
 * R.layout.item_tudi and cast to this type. setItem is left abstract for the concrete subclass,
 * which stores the record into mItem and requests a rebind.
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
 * Binding for item_tudi; the bound record is available through getItem and setItem.
 */
public abstract class ItemTudiBinding extends ViewDataBinding {
  /**
   * Starts null, so getItem returns null until the first setItem.
   */
  @Bindable
  protected com.belraro.jianzhi_1.sk.data.bean.Tudilog mItem;

  protected ItemTudiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.belraro.jianzhi_1.sk.data.bean.Tudilog item);

  @Nullable
  public com.belraro.jianzhi_1.sk.data.bean.Tudilog getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTudiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTudiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTudiBinding>inflateInternal(inflater, R.layout.item_tudi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTudiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTudiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and is not attached; adding it to a container is up to
    // the caller.
    return ViewDataBinding.<ItemTudiBinding>inflateInternal(inflater, R.layout.item_tudi, null, false, component);
  }

  @NonNull
  public static ItemTudiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTudiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from item_tudi, or the cast to this type does not hold.
    return (ItemTudiBinding)bind(component, view, R.layout.item_tudi);
  }
}
