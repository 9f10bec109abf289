/*
 * Holds the Broadcast bound to the message tag item layout and offers static factories that
 * inflate item_message_tag or attach to an existing view. This abstract type exposes no view
 * fields; the concrete subclass keeps its views private and implements setItem. The overloads
 * without a component pass the default binding component to those that take one.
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
import com.belraro.jianzhi_1.sk.data.bean.Broadcast;

public abstract class ItemMessageTagBinding extends ViewDataBinding {
  /**
   * Null until setItem runs; getItem returns it unchanged.
   */
  @Bindable
  protected Broadcast mItem;

  /**
   * Only the binding state is passed up, since this layout exposes no public views.
   */
  protected ItemMessageTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Broadcast item);

  @Nullable
  public Broadcast getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMessageTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only lends layout parameters and the caller adds the view.
    return ViewDataBinding.<ItemMessageTagBinding>inflateInternal(inflater, R.layout.item_message_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout parameters.
    return ViewDataBinding.<ItemMessageTagBinding>inflateInternal(inflater, R.layout.item_message_tag, null, false, component);
  }

  public static ItemMessageTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_message_tag layout for the cast to hold.
    return (ItemMessageTagBinding)bind(component, view, R.layout.item_message_tag);
  }
}
