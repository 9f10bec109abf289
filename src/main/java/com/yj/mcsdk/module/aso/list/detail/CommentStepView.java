/*
 * A row that shows one comment text rendered from HTML beside a copy button tinted with the theme
 * colour; tapping the button puts the displayed text on the clipboard as plain text and shows a
 * toast.
 */
package com.yj.mcsdk.module.aso.list.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yj.mcsdk.R;
import com.yj.mcsdk.manager.ThemeStyleManager;
import com.yj.mcsdk.util.DrawableUtil;
import com.yj.mcsdk.util.ToastHelper;

public class CommentStepView extends LinearLayout implements  View.OnClickListener{

    private TextView stepText, btnCopy;
    /**
     * Kept so the clipboard service can be looked up when copying.
     */
    private Context mContext;

    public CommentStepView(Context context) {
        super(context);
        mContext = context;
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates into this LinearLayout itself, so the layout's views become direct children of
        // this row.
        inflater.inflate(R.layout.mc_item_comment_step, this);
        stepText = findViewById(R.id.tv_comment_step);
        btnCopy = findViewById(R.id.btn_copy);
        // setBackground needs API 16; earlier versions keep the layout's default button look.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            btnCopy.setBackground(DrawableUtil.createRoundedDrawable(context,ThemeStyleManager.getInstance().getThemeColor(),5));
        }
        btnCopy.setOnClickListener(this);
    }

    public void setStepDesc(String desc) {
        stepText.setText(ThemeStyleManager.fromHtml(desc));
    }

    /**
     * Copies only when the flag is true, and the click handler passes true; the clip holds the
     * text as displayed after HTML rendering, not the raw string passed to setStepDesc.
     */
    public void copyToClipboard(Boolean flafg) {
        if (flafg) {
            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", stepText.getText());
            clipboardManager.setPrimaryClip(clipData);
            ToastHelper.getInstance().show("复制成功");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_copy) {
            copyToClipboard(true);
        }
    }
}
