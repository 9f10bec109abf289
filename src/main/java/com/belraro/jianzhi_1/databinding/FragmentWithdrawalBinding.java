/*
 * Holds typed references to the fragment_withdrawal views, including three EditText inputs. It
 * also holds two bindable variables: a WithdrawalFragment.ProxyClick and a WithdrawaleViewModel.
 * Instances come from the static inflate or bind overloads, which all pass the fragment_withdrawal
 * layout id to ViewDataBinding. After that, setClick and setData, both implemented by a subclass,
 * supply the variables, and the getters return the stored fields directly.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;
import com.belraro.jianzhi_1.sk.ui.fragment.mine.withdrawal.WithdrawalFragment;
import com.belraro.jianzhi_1.sk.ui.viewmodel.mine.WithdrawaleViewModel;

public abstract class FragmentWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final EditText eTAlId;

  @NonNull
  public final EditText eTAlName;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final TextView label1;

  @NonNull
  public final View label2;

  @NonNull
  public final LinearLayout label3;

  @NonNull
  public final LinearLayout label4;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Click handler returned by getClick; null until one is assigned.
   */
  @Bindable
  protected WithdrawalFragment.ProxyClick mClick;

  /**
   * View model returned unchanged by getData, or null before one is assigned.
   */
  @Bindable
  protected WithdrawaleViewModel mData;

  /**
   * Each view is resolved by the subclass before this runs; label2, view1 and view2 are typed only
   * as View, so callers get no widget-specific methods on them.
   */
  protected FragmentWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText eTAlId, EditText eTAlName, EditText etMoney, LinearLayout l1, TextView label1,
      View label2, LinearLayout label3, LinearLayout label4, ImageView toolbarBack,
      TextView toolbarTitle, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eTAlId = eTAlId;
    this.eTAlName = eTAlName;
    this.etMoney = etMoney;
    this.l1 = l1;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Implemented by the concrete binding class; the annotation allows a null handler.
   */
  public abstract void setClick(@Nullable WithdrawalFragment.ProxyClick click);

  @Nullable
  public WithdrawalFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Implemented by the concrete binding class; a null view model is an accepted argument.
   */
  public abstract void setData(@Nullable WithdrawaleViewModel data);

  @Nullable
  public WithdrawaleViewModel getData() {
    return mData;
  }

  /**
   * Inflates with the default component; attachToRoot true adds the tree to root, and false uses
   * root only for layout parameters.
   */
  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWithdrawalBinding>inflateInternal(inflater, R.layout.fragment_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Supplies a null parent and attachToRoot false, so the returned root is not placed in any
   * container.
   */
  @NonNull
  @Deprecated
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWithdrawalBinding>inflateInternal(inflater, R.layout.fragment_withdrawal, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_withdrawal rather than inflating one.
   */
  @NonNull
  public static FragmentWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a binding created for the fragment_withdrawal layout.
    return (FragmentWithdrawalBinding)bind(component, view, R.layout.fragment_withdrawal);
  }
}
