/*
 * Builds a notice dialog of fixed width that can show a flag icon, a title, a description, either
 * a banner image or a summary card for one task, a confirm button and an optional cancel button.
 * The constructor inflates the layout, styles both buttons with the theme color and hides every
 * optional part. The setters for flag, title, description, banner, task and cancel button each
 * fill their part, make it visible and return the dialog, so calls can be chained before show().
 * Whichever of setBanner and setAsoTask runs last decides which of the two is visible.
 */
package com.yj.mcsdk.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.yj.mcsdk.R;
import com.yj.mcsdk.manager.ThemeStyleManager;
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.image.loader.ImageLoader;
import com.yj.mcsdk.util.DeviceInfoUtils;
import com.yj.mcsdk.util.DrawableUtil;

public class AsoNoticeDialog extends AlertDialog {

    /**
     * Same as calling the constructor, so a caller can write a chain such as
     * builder(ctx).setTitleText(...).setConfirmButton(...).show().
     */
    public static AsoNoticeDialog builder(Context context) {
        return new AsoNoticeDialog(context);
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
    private ImageView bannerImage;

    private LinearLayout taskLayout;
    private ImageView appIcon;
    private TextView taskTitleText;
    private TextView screenshotText;
    private TextView superiorText;
    private LinearLayout remainLayout;
    private TextView channelText;
    private TextView remainNumText;
    private TextView statusText;
    private TextView priceText;

    public AsoNoticeDialog(Context context) {
        super(context, R.style.transparent_dialog);
        mContext = context;

        View layout = LayoutInflater.from(context).inflate(R.layout.mc_dialog_aso_notice, null);
        // Touches outside the dialog do not cancel it, so cancelling is left to the back key or to
        // code.
        super.setCanceledOnTouchOutside(false);
        super.setView(layout);

        flagImage = layout.findViewById(R.id.iv_flag);
        titleText = layout.findViewById(R.id.tv_title);
        descText = layout.findViewById(R.id.tv_desc);
        confirmButton = layout.findViewById(R.id.tv_confirm);
        cancelButton = layout.findViewById(R.id.tv_cancel);
        bannerImage = layout.findViewById(R.id.iv_banner);

        taskLayout = layout.findViewById(R.id.ll_aso_task);
        appIcon = layout.findViewById(R.id.iv_aso_icon);
        taskTitleText = layout.findViewById(R.id.tv_aso_title);
        screenshotText = layout.findViewById(R.id.aso_screenshot);
        superiorText = layout.findViewById(R.id.aso_superior);
        remainLayout = layout.findViewById(R.id.ll_aso_remain);
        channelText = layout.findViewById(R.id.tv_aso_channel);
        remainNumText = layout.findViewById(R.id.tv_aso_remain_num);
        statusText = layout.findViewById(R.id.tv_aso_status);
        priceText = layout.findViewById(R.id.tv_aso_price);

        // View.setBackground exists from API 16 on; on older devices both buttons keep the
        // backgrounds from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Confirm gets a filled rounded rectangle in the theme color with corner radius 5.
            confirmButton.setBackground(DrawableUtil.createRoundRectDrawable(context,
                    ThemeStyleManager.getInstance().getThemeColor(), 5));

            // Cancel gets a rounded rectangle wrapped in a 1-wide stroke of the theme color, an
            // outlined look that matches the themed text color set in setCancelButton.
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
        bannerImage.setVisibility(View.GONE);
        taskLayout.setVisibility(View.GONE);
    }

    @Override
    public void show () {
        // The size is set after super.show(); the width is 330 dp converted to pixels, and the
        // height wraps the content.
        super.show();
        getWindow().setLayout((int)DeviceInfoUtils.dpToPx(330.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public AsoNoticeDialog setFlagImage(int resId) {
        // resId must name a drawable resource, or the lookup throws Resources.NotFoundException.
        flagImage.setImageDrawable(mContext.getResources().getDrawable(resId));
        flagImage.setVisibility(View.VISIBLE);

        return this;
    }

    public AsoNoticeDialog setTitleText(String text) {
        titleText.setText(text);
        titleText.setVisibility(View.VISIBLE);

        return this;
    }

    public AsoNoticeDialog setDesc(CharSequence desc) {
        descText.setText(desc);
        descText.setVisibility(View.VISIBLE);

        return this;
    }

    public AsoNoticeDialog setBanner(String imgPath) {
        // Hides the task card, so after this call the banner is the only one of the two on screen.
        ImageLoader.getInstance().loadImage(imgPath, bannerImage);
        bannerImage.setVisibility(View.VISIBLE);
        taskLayout.setVisibility(View.GONE);

        return this;
    }

    public AsoNoticeDialog setAsoTask(AsoTaskInfo task) {
        // task must not be null, since its fields are read with no check.
        ImageLoader.getInstance().loadImage(task.getAppIcon(), appIcon);
        String title = task.getKeyword();
        // Keywords longer than three characters are cut to their first three plus "...", so
        // "abcdef" becomes "abc...", while "abc" or null is set unchanged.
        if (title != null && title.length() > 3) {
            title = title.substring(0, 3) + "...";
        }
        taskTitleText.setText(title);
        channelText.setText(task.getAppMarketName());
        // Exactly one of the screenshot and superior tags is left visible, chosen by the task's
        // screenshot flag.
        if (task.isScreenshot()) {
            screenshotText.setVisibility(View.VISIBLE);
            superiorText.setVisibility(View.GONE);
        } else {
            screenshotText.setVisibility(View.GONE);
            superiorText.setVisibility(View.VISIBLE);
        }
        // A task that is underway shows the status label instead of the price; any other task
        // shows its price description in the theme color.
        if (task.isUnderway()) {
            statusText.setVisibility(View.VISIBLE);
            priceText.setVisibility(View.GONE);
        } else {
            statusText.setVisibility(View.GONE);
            priceText.setTextColor(ThemeStyleManager.getInstance().getThemeColor());
            priceText.setVisibility(View.VISIBLE);
            priceText.setText(task.getPriceDes());
        }
        // Makes the task card the visible one and hides any banner set earlier.
        bannerImage.setVisibility(View.GONE);
        taskLayout.setVisibility(View.VISIBLE);

        return this;
    }

    public AsoNoticeDialog setConfirmButton(String text, final ConfirmCallback confirmCallback) {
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

    public AsoNoticeDialog setOnCancelCallback(final CancelCallback callback) {
        // Fires only when the dialog is cancelled, for example by the back key; the cancel button
        // calls dismiss(), which does not reach this listener. The callback is called without a
        // check, so it must not be null.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.onCancel();
            }
        });

        return this;
    }

    public AsoNoticeDialog setCancelButton(String text, final CancelCallback cancelCallback) {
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
        // The cancel button stays hidden until this setter runs.
        cancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    public AsoNoticeDialog setOnDismissCallback(final DismissCallback callback) {
        // A null callback is ignored and keeps any listener set earlier; otherwise the listener
        // fires after every dismissal, including those from both buttons.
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
