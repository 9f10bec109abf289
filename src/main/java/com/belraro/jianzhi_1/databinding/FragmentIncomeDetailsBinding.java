/*
 * Gives typed access to the fragment_income_details layout. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the object they
 * return exposes the list as recyclerView. The plain overloads pass
 * DataBindingUtil.getDefaultComponent() into the deprecated overloads that take a component, so
 * both paths yield the same binding type.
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
 * Binding for fragment_income_details: a toolbar and the income list.
 */
public abstract class FragmentIncomeDetailsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found for it, so callers may use it
   * without a null check.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected FragmentIncomeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIncomeDetailsBinding>inflateInternal(inflater, R.layout.fragment_income_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the deprecated overload below passes a null root and attachToRoot
   * false, so the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIncomeDetailsBinding>inflateInternal(inflater, R.layout.fragment_income_details, null, false, component);
  }

  @NonNull
  public static FragmentIncomeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncomeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_income_details layout.
    return (FragmentIncomeDetailsBinding)bind(component, view, R.layout.fragment_income_details);
  }
}
