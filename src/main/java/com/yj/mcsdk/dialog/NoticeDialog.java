/*
 * Builds a plain notice dialog 300 dp wide with an optional flag icon, title, description and
 * cancel button, plus a confirm button. The constructor inflates the layout, styles both buttons
 * with the theme color and hides the optional parts; each content setter fills its part, makes it
 * visible and returns the dialog for chaining before show(). Unlike the task dialogs, this one can
 * be cancelled by touching outside it.
 */
package com.yj.mcsdk.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.yj.mcsdk.R;
import com.yj.mcsdk.manager.ThemeStyleManager;
import com.yj.mcsdk.util.DeviceInfoUtils;
import com.yj.mcsdk.util.DrawableUtil;

public class NoticeDialog extends AlertDialog {

    /**
     * Same as calling the constructor, so a caller can chain setters and end with show().
     */
    public static NoticeDialog builder(Context context) {
        return new NoticeDialog(context);
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    public interface CancelCallback {
        void onCancel();
    }

    public interface DismissCallback {
        void onDismiss();
    }

    /**
     * Kept for the resource lookup in setFlagImage and for building the cancel button background.
     */
    private Context mContext;
    private ImageView flagImage;
    private TextView titleText;
    private TextView descText;
    private TextView confirmButton;
    private TextView cancelButton;

    public NoticeDialog(Context context) {
        super(context, R.style.transparent_dialog);
        mContext = context;

        View layout = LayoutInflater.from(context).inflate(R.layout.mc_dialog_notice, null);
        // A touch outside the dialog cancels it, which runs any callback given to
        // setOnCancelCallback.
        super.setCanceledOnTouchOutside(true);
        super.setView(layout);

        flagImage = layout.findViewById(R.id.iv_flag);
        titleText = layout.findViewById(R.id.tv_title);
        descText = layout.findViewById(R.id.tv_desc);
        confirmButton = layout.findViewById(R.id.tv_confirm);
        cancelButton = layout.findViewById(R.id.tv_cancel);

        // View.setBackground exists from API 16 on; on older devices both buttons keep the
        // backgrounds from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Confirm gets a filled rounded rectangle in the theme color with radius 5; cancel
            // gets a rounded rectangle inside a 1-wide theme-colored stroke.
            confirmButton.setBackground(DrawableUtil.createRoundRectDrawable(context,
                    ThemeStyleManager.getInstance().getThemeColor(), 5));

            cancelButton.setBackground(DrawableUtil.createStrokeDrawable(mContext,
                    DrawableUtil.createRoundRectDrawable(mContext, -1, 5),
                    1, ThemeStyleManager.getInstance().getThemeColor(), 0.0F, 0.0F));
        }

        // Every optional part starts hidden, so the dialog shows only the parts whose setters were
        // called.
        titleText.setVisibility(View.GONE);
        descText.setVisibility(View.GONE);
        flagImage.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }

    @Override
    public void show () {
        // The size is set after super.show(); the width is 300 dp converted to pixels, and the
        // height wraps the content.
        super.show();
        getWindow().setLayout((int)DeviceInfoUtils.dpToPx(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public NoticeDialog setFlagImage(int resId) {
        // resId must name a drawable resource, or the lookup throws Resources.NotFoundException.
        flagImage.setImageDrawable(mContext.getResources().getDrawable(resId));
        flagImage.setVisibility(View.VISIBLE);

        return this;
    }

    public NoticeDialog setTitleText(String text) {
        titleText.setText(text);
        titleText.setVisibility(View.VISIBLE);

        return this;
    }

    public NoticeDialog setDesc(CharSequence desc) {
        descText.setText(desc);
        descText.setVisibility(View.VISIBLE);

        return this;
    }

    public NoticeDialog setConfirmButton(String text, final ConfirmCallback confirmCallback) {
        confirmButton.setText(text);
        // A null callback is allowed; the dialog is dismissed either way, after the callback
        // returns.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmCallback != null) {
                    confirmCallback.onConfirm();
                }
                dismiss();
            }
        });

        return this;
    }

    public NoticeDialog setOnCancelCallback(final CancelCallback callback) {
        // Fires on an outside touch or the back key, but not on the cancel button, whose dismiss()
        // skips this listener. The callback is called without a check, so it must not be null.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.onCancel();
            }
        });

        return this;
    }

    public NoticeDialog setCancelButton(String text, final CancelCallback cancelCallback) {
        cancelButton.setText(text);
        cancelButton.setTextColor(ThemeStyleManager.getInstance().getThemeColor());
        // Runs the button's own callback, not the one from setOnCancelCallback, then dismisses.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelCallback != null) {
                    cancelCallback.onCancel();
                }

                dismiss();
            }
        });
        cancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    public NoticeDialog setOnDismissCallback(final DismissCallback callback) {
        // A null callback is ignored and keeps any earlier listener; otherwise it fires after
        // every dismissal, including from both buttons.
        if (callback != null) {
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    callback.onDismiss();
                }
            });
        }

        return this;
    }

}
