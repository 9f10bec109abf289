/*
 * Builds a notice dialog of fixed width that can show a flag icon, a title, a description, either
 * a banner image or a summary card for one task, a confirm button and an optional cancel button.
 * The constructor inflates the layout, styles both buttons with the theme color and hides every
 * optional part. The setters for flag, title, description, banner, task and cancel button each
 * fill their part, make it visible and return the dialog, so calls can be chained before show().
 * On the task card the task type picks one tag label and the sign-in flag toggles a sign tag with
 * its divider. Whichever of setBanner and setCpaTask runs last decides whether the banner or the
 * card is visible.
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
import com.yj.mcsdk.module.cpa.CpaTaskInfo;
import com.yj.mcsdk.image.loader.ImageLoader;
import com.yj.mcsdk.util.DeviceInfoUtils;
import com.yj.mcsdk.util.DrawableUtil;

public class CpaNoticeDialog extends AlertDialog {

    /**
     * Same as calling the constructor, so a caller can chain setters and end with show().
     */
    public static CpaNoticeDialog builder(Context context) {
        return new CpaNoticeDialog(context);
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
    private ImageView taskIcon;
    private TextView taskTitleText;
    private TextView attentionText;
    private TextView downloadText;
    private TextView realnameText;
    private TextView signText;
    private LinearLayout remainLayout;
    private TextView remainNumText;
    private TextView statusText;
    private TextView priceText;
    /**
     * Separator shown and hidden together with the sign tag in setCpaTask.
     */
    private View divider;

    public CpaNoticeDialog(Context context) {
        super(context, R.style.transparent_dialog);
        mContext = context;

        View layout = LayoutInflater.from(context).inflate(R.layout.mc_dialog_cpa_notice, null);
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

        taskLayout = layout.findViewById(R.id.ll_cpa_task);
        taskIcon = layout.findViewById(R.id.iv_cpa_icon);
        taskTitleText = layout.findViewById(R.id.tv_cpa_title);
        attentionText = layout.findViewById(R.id.cpa_attention);
        downloadText = layout.findViewById(R.id.cpa_download);
        realnameText = layout.findViewById(R.id.cpa_realname);
        signText = layout.findViewById(R.id.tv_cap_sign);
        remainLayout = layout.findViewById(R.id.ll_cpa_remain);
        remainNumText = layout.findViewById(R.id.tv_cpa_remain_num);
        statusText = layout.findViewById(R.id.tv_cpa_status);
        priceText = layout.findViewById(R.id.tv_cpa_price);
        divider = layout.findViewById(R.id.view);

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

    public CpaNoticeDialog setFlagImage(int resId) {
        // resId must name a drawable resource, or the lookup throws Resources.NotFoundException.
        flagImage.setImageDrawable(mContext.getResources().getDrawable(resId));
        flagImage.setVisibility(View.VISIBLE);

        return this;
    }

    public CpaNoticeDialog setTitleText(String text) {
        titleText.setText(text);
        titleText.setVisibility(View.VISIBLE);

        return this;
    }

    public CpaNoticeDialog setDesc(CharSequence desc) {
        descText.setText(desc);
        descText.setVisibility(View.VISIBLE);

        return this;
    }

    public CpaNoticeDialog setBanner(String imgPath) {
        // Hides the task card, so after this call the banner is the only one of the two on screen.
        ImageLoader.getInstance().loadImage(imgPath, bannerImage);
        bannerImage.setVisibility(View.VISIBLE);
        taskLayout.setVisibility(View.GONE);

        return this;
    }

    public CpaNoticeDialog setCpaTask(CpaTaskInfo task) {
        // task must not be null, since its fields are read with no check.
        ImageLoader.getInstance().loadImage(task.getTaskIcon(), taskIcon);
        String title = task.getTaskName();
        // Names longer than three characters are cut to their first three plus "...", so "abcdef"
        // becomes "abc...", while "abc" or null is set unchanged.
        if (title != null && title.length() > 3) {
            title = title.substring(0, 3) + "...";
        }
        taskTitleText.setText(title);
        // The task type decides which tag label is shown
        if (task.getTaskType() == 1) {
            // Type 1 shows only the download tag; types 2 and 3 show only the real-name or the
            // attention tag.
            downloadText.setVisibility(View.VISIBLE);
            realnameText.setVisibility(View.GONE);
            attentionText.setVisibility(View.GONE);
        } else if (task.getTaskType() == 2) {
            downloadText.setVisibility(View.GONE);
            realnameText.setVisibility(View.VISIBLE);
            attentionText.setVisibility(View.GONE);
        } else if (task.getTaskType() == 3) {
            downloadText.setVisibility(View.GONE);
            realnameText.setVisibility(View.GONE);
            attentionText.setVisibility(View.VISIBLE);
        } else if (task.getTaskType() == 4) {
            // Type 4 hides all three tags. Any other value matches no branch and leaves the tags
            // as they were, whether from the layout or from an earlier call.
            downloadText.setVisibility(View.GONE);
            realnameText.setVisibility(View.GONE);
            attentionText.setVisibility(View.GONE);
        }

        // The sign tag and the divider are always shown or hidden together.
        if (task.isSignInTask()) {
            signText.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            signText.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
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

    public CpaNoticeDialog setConfirmButton(String text, final ConfirmCallback confirmCallback) {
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

    public CpaNoticeDialog setOnCancelCallback(final CancelCallback callback) {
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

    public CpaNoticeDialog setCancelButton(String text, final CancelCallback cancelCallback) {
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

    public CpaNoticeDialog setOnDismissCallback(final DismissCallback callback) {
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
