/*
 * Declares the five view handles and the ClientSampleTaskData item variable of the
 * item_home_mu_gu_task_list layout, with static factories that inflate the layout or attach to an
 * existing view of it. The default-component overloads delegate to the component-taking ones,
 * which all use the same layout id. The subclass chosen for the layout supplies setItem and the
 * bind logic.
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
import com.fendasz.moku.planet.source.bean.ClientSampleTaskData;

public abstract class ItemHomeMuGuTaskListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView subtitle;

  /**
   * Unlike the text fields, title is a LinearLayout container.
   */
  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView tvEndMoney;

  @NonNull
  public final TextView tvInfo;

  /**
   * Item from the last setItem call; getItem returns it, or null before any call.
   */
  @Bindable
  protected ClientSampleTaskData mItem;

  /**
   * Views arrive already cast from the subclass's bindings array and are stored as given.
   */
  protected ItemHomeMuGuTaskListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, TextView subtitle, LinearLayout title,
      TextView tvEndMoney, TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.subtitle = subtitle;
    this.title = title;
    this.tvEndMoney = tvEndMoney;
    this.tvInfo = tvInfo;
  }

  public abstract void setItem(@Nullable ClientSampleTaskData Item);

  @Nullable
  public ClientSampleTaskData getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the view is not added to it.
   */
  @NonNull
  public static ItemHomeMuGuTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMuGuTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMuGuTaskListBinding>inflateInternal(inflater, R.layout.item_home_mu_gu_task_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment; the caller adds the root view itself.
   */
  @NonNull
  public static ItemHomeMuGuTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMuGuTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMuGuTaskListBinding>inflateInternal(inflater, R.layout.item_home_mu_gu_task_list, null, false, component);
  }

  @NonNull
  public static ItemHomeMuGuTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_home_mu_gu_task_list.
   */
  @NonNull
  @Deprecated
  public static ItemHomeMuGuTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeMuGuTaskListBinding)bind(component, view, R.layout.item_home_mu_gu_task_list);
  }
}
