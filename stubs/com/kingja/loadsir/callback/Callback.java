// Stand-in for LoadSir's Callback (com.kingja.loadsir.callback): a page state and the layout shown for it.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    public Callback() {
    }

    /** The layout shown for this state. */
    protected abstract int onCreateView();

    public View getRootView(Context context) {
        return LayoutInflater.from(context).inflate(onCreateView(), null);
    }
}
