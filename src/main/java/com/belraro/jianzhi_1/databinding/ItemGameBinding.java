/*
 * Declares the view fields and bindable GameList item for the item_game row, plus static factories
 * that inflate that layout or attach to a view already inflated from it. A subclass supplies the
 * five final views through the constructor and implements setItem; getItem returns the last stored
 * mItem. The short overloads pass DataBindingUtil's default component to the deprecated ones that
 * take an explicit component.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;
import com.belraro.jianzhi_1.sk.data.bean.game.GameList;

public abstract class ItemGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView tvEndMoney;

  @NonNull
  public final TextView tvInfo;

  @Bindable
  protected GameList mItem;

  /**
   * title is a LinearLayout, while the other views are an ImageView and TextViews; the subclass
   * casts its slots to these types in this order.
   */
  protected ItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView subtitle, LinearLayout title, TextView tvEndMoney, TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.subtitle = subtitle;
    this.title = title;
    this.tvEndMoney = tvEndMoney;
    this.tvInfo = tvInfo;
  }

  public abstract void setItem(@Nullable GameList item);

  @Nullable
  public GameList getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the inflated row is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the view.
    return ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, null, false, component);
  }

  public static ItemGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here chooses the binding class, and the cast expects item_game.
    return (ItemGameBinding)bind(component, view, R.layout.item_game);
  }
}
