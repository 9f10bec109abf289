/*
 * Declares the typed binding for the fragment_newbie_task layout. It holds six TextView
 * references, the NewbieTaskVM and ClickProxy variables, and static inflate and bind factories
 * that build an instance from R.layout.fragment_newbie_task. A concrete subclass supplies setVm
 * and setClick, and the getters return the stored values.
 */
package com.belraro.jianzhi_1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.R;
import com.belraro.jianzhi_1.sk.ui.fragment.game.NewbieTaskFragment;
import com.belraro.jianzhi_1.sk.ui.fragment.game.NewbieTaskVM;

public abstract class FragmentNewbieTaskBinding extends ViewDataBinding {
    /**
     * These view references are final, so they are filled once by the constructor and never
     * reassigned.
     */
    public final TextView tvfirstgame;
    public final TextView tvfirstinvite;
    public final TextView tvfirstred;
    public final TextView tvfirsttask;
    public final TextView tvfisrt10;
    public final TextView tvfisrt100;

    @Bindable
    protected NewbieTaskVM mVm;
    @Bindable
    protected NewbieTaskFragment.ClickProxy mClick;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks, and the six views
     * arrive already cast to TextView.
     */
    protected FragmentNewbieTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView tvfirstgame,
                                        TextView tvfirstinvite,
                                        TextView tvfirstred,
                                        TextView tvfirsttask,
                                        TextView tvfisrt10,
                                        TextView tvfisrt100) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvfirstgame = tvfirstgame;
        this.tvfirstinvite = tvfirstinvite;
        this.tvfirstred = tvfirstred;
        this.tvfirsttask = tvfirsttask;
        this.tvfisrt10 = tvfisrt10;
        this.tvfisrt100 = tvfisrt100;
    }

    public abstract void setVm(@Nullable NewbieTaskVM vm);

    public NewbieTaskVM getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable NewbieTaskFragment.ClickProxy click);

    public NewbieTaskFragment.ClickProxy getClick() {
        return mClick;
    }


    /**
     * Uses the default binding component; attachToRoot decides whether the inflated layout is
     * added to root.
     */
    @NonNull
    public static FragmentNewbieTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewbieTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_newbie_task and returns it as this binding
        // type.
        return ViewDataBinding.<FragmentNewbieTaskBinding>inflateInternal(inflater, R.layout.fragment_newbie_task, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNewbieTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewbieTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNewbieTaskBinding>inflateInternal(inflater, R.layout.fragment_newbie_task, null, false, component);
    }

    /**
     * The view is expected to be the root of fragment_newbie_task; the lookup is keyed on that
     * layout id.
     */
    public static FragmentNewbieTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewbieTaskBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNewbieTaskBinding)bind(component, view, R.layout.fragment_newbie_task);
    }
}
