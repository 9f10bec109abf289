/*
 * Base type for fragment_login bindings. It holds the smsCode view plus two bindable variables, a
 * LoginFragment.ProxyClick as click and a WXViewModel as vm. Their setters are abstract so the
 * concrete binding can mark dirty bits and request a rebind. The static inflate and bind overloads
 * all reach ViewDataBinding with R.layout.fragment_login, the plain ones supplying
 * DataBindingUtil.getDefaultComponent().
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
 * Base binding for fragment_login: the code button and the click and vm variables.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * Supplied by the subclass from index 3 of its bindings array, between the two text fields and
   * the remaining text views.
   */
  @NonNull
  public final android.widget.TextView smsCode;

  /**
   * Only the subclass setter writes this, so assigning it elsewhere would skip the dirty bit and
   * the property notification.
   */
  @Bindable
  protected com.belraro.jianzhi_1.sk.ui.fragment.account.LoginFragment.ProxyClick mClick;

  /**
   * The view model whose phone and code StringLiveData the subclass observes and writes back to.
   */
  @Bindable
  protected com.belraro.jianzhi_1.sk.ui.viewmodel.account.WXViewModel mVm;

  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView smsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smsCode = smsCode;
  }

  /**
   * In the subclass a null click makes every button tap do nothing.
   */
  public abstract void setClick(@Nullable com.belraro.jianzhi_1.sk.ui.fragment.account.LoginFragment.ProxyClick click);

  @Nullable
  public com.belraro.jianzhi_1.sk.ui.fragment.account.LoginFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable com.belraro.jianzhi_1.sk.ui.viewmodel.account.WXViewModel vm);

  @Nullable
  public com.belraro.jianzhi_1.sk.ui.viewmodel.account.WXViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
