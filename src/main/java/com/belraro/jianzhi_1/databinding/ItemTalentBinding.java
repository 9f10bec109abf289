/*
 * Abstract binding for item_talent: it declares no variables and exposes no views as fields, so a
 * caller gets only the root view from it. The inflate and bind overloads without a component
 * forward DataBindingUtil's default component to their deprecated twins. Those twins call
 * ViewDataBinding with R.layout.item_talent and cast the result.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;

/**
 * Binding for item_talent; nothing binds it yet.
 */
public abstract class ItemTalentBinding extends ViewDataBinding {
  protected ItemTalentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTalentBinding>inflateInternal(inflater, R.layout.item_talent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTalentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the returned root
    // to a container.
    return ViewDataBinding.<ItemTalentBinding>inflateInternal(inflater, R.layout.item_talent, null, false, component);
  }

  @NonNull
  public static ItemTalentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTalentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only when the view is the root of an inflated item_talent
    // layout.
    return (ItemTalentBinding)bind(component, view, R.layout.item_talent);
  }
}
