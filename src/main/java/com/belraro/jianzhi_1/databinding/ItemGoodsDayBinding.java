/*
 * Declares the image handle and the GoodsInfo variable of the item_goods_day layout, plus the
 * static entry points that inflate that layout or attach to an existing view of it. Each overload
 * without a component passes DataBindingUtil's default component to the overload that takes one.
 * Every path uses the same layout id, so the concrete subclass chosen for the layout supplies
 * setData and the bind logic.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;
import com.belraro.jianzhi_1.sk.data.bean.GoodsInfo;

public abstract class ItemGoodsDayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goodsImg;

  @Bindable
  protected GoodsInfo mData;

  protected ItemGoodsDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView goodsImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsImg = goodsImg;
  }

  public abstract void setData(@Nullable GoodsInfo Data);

  @Nullable
  public GoodsInfo getData() {
    return mData;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it.
   */
  @NonNull
  public static ItemGoodsDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsDayBinding>inflateInternal(inflater, R.layout.item_goods_day, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view to a hierarchy
   * itself.
   */
  @NonNull
  public static ItemGoodsDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsDayBinding>inflateInternal(inflater, R.layout.item_goods_day, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_goods_day; the cast assumes the view came from
   * that layout.
   */
  @NonNull
  public static ItemGoodsDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGoodsDayBinding)bind(component, view, R.layout.item_goods_day);
  }
}
