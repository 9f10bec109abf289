/*
 * Gives typed access to the views of the fragment_task_info layout and holds two bindable
 * variables: a TaskInfoViewModel and a TaskInfoFragment.TaskInfoProxyClick. Callers get an
 * instance from one of the static inflate or bind overloads, each of which ends in ViewDataBinding
 * with the fragment_task_info layout id. They then pass the view model and click handler to setVm
 * and setClick, which a concrete subclass implements. The public view fields are set once in the
 * constructor and never reassigned.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.belraro.jianzhi_1.sk.ui.fragment.task.TaskInfoFragment;
import com.belraro.jianzhi_1.sk.ui.viewmodel.task.TaskInfoViewModel;

public abstract class FragmentTaskInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView exampleRecycler;

  @NonNull
  public final RecyclerView imgRecycler;

  @NonNull
  public final ConstraintLayout label1;

  @NonNull
  public final ConstraintLayout label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final FrameLayout llAction;

  @NonNull
  public final RecyclerView qrImg;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTaskDes;

  @NonNull
  public final TextView tvTaskMoney;

  @NonNull
  public final TextView tvTaskName;

  /**
   * View model that getVm returns as stored; it stays null until something is assigned.
   */
  @Bindable
  protected TaskInfoViewModel mVm;

  /**
   * Click handler that getClick returns as stored; it is null before one is assigned.
   */
  @Bindable
  protected TaskInfoFragment.TaskInfoProxyClick mClick;

  /**
   * Receives each view already located by the subclass and stores it in the matching final field;
   * _localFieldCount is handed unchanged to ViewDataBinding.
   */
  protected FragmentTaskInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView exampleRecycler, RecyclerView imgRecycler, ConstraintLayout label1,
      ConstraintLayout label3, TextView label4, LinearLayout ll1, FrameLayout llAction,
      RecyclerView qrImg, ImageView toolbarBack, TextView toolbarTitle, TextView tvLink,
      TextView tvTaskDes, TextView tvTaskMoney, TextView tvTaskName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exampleRecycler = exampleRecycler;
    this.imgRecycler = imgRecycler;
    this.label1 = label1;
    this.label3 = label3;
    this.label4 = label4;
    this.ll1 = ll1;
    this.llAction = llAction;
    this.qrImg = qrImg;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvLink = tvLink;
    this.tvTaskDes = tvTaskDes;
    this.tvTaskMoney = tvTaskMoney;
    this.tvTaskName = tvTaskName;
  }

  /**
   * Implemented by the concrete binding class; the annotation allows a null view model.
   */
  public abstract void setVm(@Nullable TaskInfoViewModel vm);

  @Nullable
  public TaskInfoViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable TaskInfoFragment.TaskInfoProxyClick click);

  @Nullable
  public TaskInfoFragment.TaskInfoProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated tree is added to root,
   * and with false root only supplies layout parameters.
   */
  @NonNull
  public static FragmentTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskInfoBinding>inflateInternal(inflater, R.layout.fragment_task_info, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is not attached to
   * any container.
   */
  @NonNull
  public static FragmentTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskInfoBinding>inflateInternal(inflater, R.layout.fragment_task_info, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_task_info instead of inflating a new one,
   * using the default binding component.
   */
  @NonNull
  public static FragmentTaskInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type, so the view must come from the fragment_task_info
    // layout.
    return (FragmentTaskInfoBinding)bind(component, view, R.layout.fragment_task_info);
  }
}
