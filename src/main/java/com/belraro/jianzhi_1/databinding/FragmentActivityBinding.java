/*
 * Gives callers typed entry points to fragment_activity, with two variables: click, a ProxyClick
 * handler, and data, an ActivityVM. Every inflate and bind overload resolves through the
 * data-binding runtime with R.layout.fragment_activity and returns the concrete binding cast to
 * this type, falling back to DataBindingUtil.getDefaultComponent(). Setters are abstract so the
 * implementation can set its own dirty bits; getters just return the stored fields.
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
 * Base binding for fragment_activity with the click and data variables.
 */
public abstract class FragmentActivityBinding extends ViewDataBinding {
  /**
   * The implementation reads this when a row is clicked, not when bindings run, so a new value
   * takes effect on the next click.
   */
  @Bindable
  protected com.belraro.jianzhi_1.sk.ui.fragment.activity.ActivityFragment.ProxyClick mClick;

  /**
   * Holds the observed activityLV live data whose value fills the three texts.
   */
  @Bindable
  protected com.belraro.jianzhi_1.sk.ui.viewmodel.activity.ActivityVM mData;

  protected FragmentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * May be null; clicks then do nothing.
   */
  public abstract void setClick(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.activity.ActivityFragment.ProxyClick click);

  @Nullable
  public com.belraro.jianzhi_1.sk.ui.fragment.activity.ActivityFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * May be null; the three texts then receive null.
   */
  public abstract void setData(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.activity.ActivityVM data);

  @Nullable
  public com.belraro.jianzhi_1.sk.ui.viewmodel.activity.ActivityVM getData() {
    return mData;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, R.layout.fragment_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so attachToRoot is fixed at false.
    return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, R.layout.fragment_activity, null, false, component);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentActivityBinding)bind(component, view, R.layout.fragment_activity);
  }
}
