// Stand-in for StatusLayoutManager's OnStatusChildClickListener (me.bakumon.statuslayoutmanager.library): taps on the status views.
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

public interface OnStatusChildClickListener {
    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);

    /**
     * Never called here; this stub has no custom layout.
     */
    void onCustomerChildClick(View view);
}
