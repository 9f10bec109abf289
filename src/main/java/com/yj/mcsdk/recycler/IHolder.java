package com.yj.mcsdk.recycler;

import android.view.View;

/**
 * A row's views: looked up by id once, then kept.
 */
public interface IHolder {
    /**
     * Safe to call on every bind; the view lookup happens only once per id.
     */
    View getView(int id);

    View getItemView();
}
