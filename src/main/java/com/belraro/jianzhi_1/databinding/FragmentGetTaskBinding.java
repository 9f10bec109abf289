/*
 * Gives typed access to the fragment_get_task views, together with two bindable variables: a
 * GetTaskFragment.GetProxyClick handler and a GetTaskViewModel. The views are the text views
 * tvTaskName, tvTaskMoney and tvTaskDes, the toolbar views toolbarBack, toolbarTitle and
 * toolbarAction, three RecyclerViews, and several label and container views. The protected
 * constructor receives all twenty-one views from a subclass, which also implements setClick and
 * setVm. getClick and getVm only return the stored fields. Static inflate and bind factories build
 * the binding for R.layout.fragment_get_task, and the non-deprecated forms pass the default
 * component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belraro.jianzhi_1.R;
import com.belraro.jianzhi_1.sk.ui.fragment.task.GetTaskFragment;
import com.belraro.jianzhi_1.sk.ui.viewmodel.task.GetTaskViewModel;

public abstract class FragmentGetTaskBinding extends ViewDataBinding {
  /**
   * caseImg and qrImg are RecyclerViews, not ImageViews, so like recyclerview they show nothing
   * until an adapter is set.
   */
  @NonNull
  public final RecyclerView caseImg;

  /**
   * label1 and label3 are ConstraintLayouts, label2, label6 and ll1 are LinearLayouts, label23 and
   * label5 are plain Views, and the remaining label fields are TextViews.
   */
  @NonNull
  public final ConstraintLayout label1;

  @NonNull
  public final LinearLayout label2;

  @NonNull
  public final TextView label21;

  @NonNull
  public final TextView label22;

  @NonNull
  public final View label23;

  @NonNull
  public final ConstraintLayout label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label45;

  @NonNull
  public final View label5;

  @NonNull
  public final TextView label55;

  @NonNull
  public final LinearLayout label6;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RecyclerView qrImg;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView toolbarAction;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvTaskDes;

  @NonNull
  public final TextView tvTaskMoney;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Null until setClick is called, and getClick returns whatever was last stored, including null.
   */
  @Bindable
  protected GetTaskFragment.GetProxyClick mClick;

  /**
   * Null until setVm is called, and getVm returns the last value stored, including null.
   */
  @Bindable
  protected GetTaskViewModel mVm;

  /**
   * Parameters follow alphabetical field order, and many share a type (ten TextViews, three
   * RecyclerViews, three LinearLayouts). A swapped argument in the subclass would compile but
   * point a field at the wrong view.
   */
  protected FragmentGetTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView caseImg, ConstraintLayout label1, LinearLayout label2, TextView label21,
      TextView label22, View label23, ConstraintLayout label3, TextView label4, TextView label45,
      View label5, TextView label55, LinearLayout label6, LinearLayout ll1, RecyclerView qrImg,
      RecyclerView recyclerview, TextView toolbarAction, ImageView toolbarBack,
      TextView toolbarTitle, TextView tvTaskDes, TextView tvTaskMoney, TextView tvTaskName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caseImg = caseImg;
    this.label1 = label1;
    this.label2 = label2;
    this.label21 = label21;
    this.label22 = label22;
    this.label23 = label23;
    this.label3 = label3;
    this.label4 = label4;
    this.label45 = label45;
    this.label5 = label5;
    this.label55 = label55;
    this.label6 = label6;
    this.ll1 = ll1;
    this.qrImg = qrImg;
    this.recyclerview = recyclerview;
    this.toolbarAction = toolbarAction;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvTaskDes = tvTaskDes;
    this.tvTaskMoney = tvTaskMoney;
    this.tvTaskName = tvTaskName;
  }

  /**
   * Abstract, so the subclass can update its own dirty state along with mClick. The same holds for
   * setVm.
   */
  public abstract void setClick(@Nullable GetTaskFragment.GetProxyClick click);

  @Nullable
  public GetTaskFragment.GetProxyClick getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable GetTaskViewModel vm);

  @Nullable
  public GetTaskViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentGetTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so the result matches the four-argument form called with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentGetTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGetTaskBinding>inflateInternal(inflater, R.layout.fragment_get_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGetTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentGetTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root to a container.
    return ViewDataBinding.<FragmentGetTaskBinding>inflateInternal(inflater, R.layout.fragment_get_task, null, false, component);
  }

  public static FragmentGetTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentGetTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_get_task.
    return (FragmentGetTaskBinding)bind(component, view, R.layout.fragment_get_task);
  }
}
