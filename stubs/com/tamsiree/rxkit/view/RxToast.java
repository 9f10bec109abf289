// Stand-in for RxTool's RxToast (com.tamsiree.rxkit.view): a plain toast.
package com.tamsiree.rxkit.view;

import android.content.Context;
import android.widget.Toast;

public final class RxToast {
    private RxToast() {
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
