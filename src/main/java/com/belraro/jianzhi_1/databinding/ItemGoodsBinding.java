/*
 * Declares the view fields and the bindable GoodsInfo for the item_goods row, plus static
 * factories that inflate that layout or attach to an existing view from it. Here the variable is
 * exposed as data through setData and getData, not as item. A subclass supplies the image and
 * seven TextViews through the constructor and implements setData; the short overloads pass
 * DataBindingUtil's default component to the deprecated ones that take an explicit component.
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
import com.belraro.jianzhi_1.sk.data.bean.GoodsInfo;

public abstract class ItemGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvMakeMoney;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNowMoney;

  /**
   * Written by the subclass's setData; getData returns it unchanged, including null.
   */
  @Bindable
  protected GoodsInfo mData;

  /**
   * A subclass must pass the views in exactly this parameter order, since each one is assigned to
   * the field of the same position.
   */
  protected ItemGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView goodsImg, TextView tv1, TextView tv2, TextView tv3, TextView tvGoodsName,
      TextView tvMakeMoney, TextView tvMoney, TextView tvNowMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsImg = goodsImg;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvGoodsName = tvGoodsName;
    this.tvMakeMoney = tvMakeMoney;
    this.tvMoney = tvMoney;
    this.tvNowMoney = tvNowMoney;
  }

  /**
   * Subclasses store the value in mData and schedule a rebind.
   */
  public abstract void setData(@Nullable GoodsInfo data);

  @Nullable
  public GoodsInfo getData() {
    return mData;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsBinding>inflateInternal(inflater, R.layout.item_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with no parent; the caller is responsible for adding the view.
    return ViewDataBinding.<ItemGoodsBinding>inflateInternal(inflater, R.layout.item_goods, null, false, component);
  }

  public static ItemGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The item_goods layout id chooses the binding class, so the cast expects a view inflated from
    // that layout.
    return (ItemGoodsBinding)bind(component, view, R.layout.item_goods);
  }
}
