/*
 * Shows a waiting dialog that outside touches cannot cancel, with one optional message line. The
 * message stays hidden until setMessageText fills it; the setter returns the dialog so it can be
 * chained before show().
 */
package com.yj.mcsdk.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.yj.mcsdk.R;

public class WaitingDialog extends AlertDialog {

    public static WaitingDialog builder(Context context) {
        return new WaitingDialog(context);
    }

    private TextView messageText;

    public WaitingDialog(Context context) {
        super(context, R.style.transparent_dialog);

        View layout = LayoutInflater.from(context).inflate(R.layout.mc_dialog_waiting, null);
        super.setCanceledOnTouchOutside(false);
        super.setView(layout);

        messageText = layout.findViewById(R.id.message_tv);
        // Hidden by default, so a dialog without a message shows only the rest of the layout.
        messageText.setVisibility(View.GONE);
    }

    @Override
    public void show () {
        // Adds nothing to the base show(); the window keeps the size given by the style and
        // layout.
        super.show();
    }

    public WaitingDialog setMessageText(String text) {
        messageText.setText(text);
        messageText.setVisibility(View.VISIBLE);

        return this;
    }

}
