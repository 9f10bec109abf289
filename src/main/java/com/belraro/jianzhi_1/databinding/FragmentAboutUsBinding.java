/*
 * Gives callers typed entry points to fragment_about_us, plus the vm variable, an
 * AboutUsViewModel. Inflate and bind overloads resolve through the data-binding runtime with
 * R.layout.fragment_about_us and return the concrete binding cast to this type. When no component
 * is given, they use DataBindingUtil.getDefaultComponent(). The subclass owns setVm so it can flag
 * the change and request a rebind; getVm only reads the stored field.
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
 * Base binding for fragment_about_us with the vm variable.
 */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @Bindable
  protected com.belraro.jianzhi_1.sk.ui.viewmodel.mine.AboutUsViewModel mVm;

  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can set its dirty bit while storing the value. A null vm is
   * accepted.
   */
  public abstract void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.mine.AboutUsViewModel vm);

  @Nullable
  public com.belraro.jianzhi_1.sk.ui.viewmodel.mine.AboutUsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters to the inflated view.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from one.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutUsBinding)bind(component, view, R.layout.fragment_about_us);
  }
}
