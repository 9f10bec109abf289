/*
 * Declares the view fields and bindable item for the item_audit_management row, plus static
 * factories that inflate that layout or attach to a view already inflated from it. A subclass
 * fills the six final view fields through the constructor and implements setItem; getItem returns
 * whatever was last stored in mItem. The short inflate and bind overloads pass DataBindingUtil's
 * default component on to the deprecated overloads that take an explicit component.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;
import com.belraro.jianzhi_1.sk.data.bean.releaseTask.AuditManagementEntityList;

public abstract class ItemAuditManagementBinding extends ViewDataBinding {
  @NonNull
  public final TextView action1;

  @NonNull
  public final TextView action2;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected AuditManagementEntityList mItem;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes 0
   * because it watches none.
   */
  protected ItemAuditManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView action1, TextView action2, LinearLayout llAction, TextView tvMoney, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action1 = action1;
    this.action2 = action2;
    this.llAction = llAction;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable AuditManagementEntityList item);

  @Nullable
  public AuditManagementEntityList getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAuditManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuditManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuditManagementBinding>inflateInternal(inflater, R.layout.item_audit_management, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuditManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuditManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view and the
    // parent's layout parameters are not applied.
    return ViewDataBinding.<ItemAuditManagementBinding>inflateInternal(inflater, R.layout.item_audit_management, null, false, component);
  }

  public static ItemAuditManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuditManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_audit_management, since that layout id
    // chooses the binding class.
    return (ItemAuditManagementBinding)bind(component, view, R.layout.item_audit_management);
  }
}
