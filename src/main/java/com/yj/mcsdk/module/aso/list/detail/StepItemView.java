/*
 * Renders one step of a task: HTML-formatted step text, an optional keyword box with a copy
 * button, and top and bottom line views that the caller shows or hides for each row. The keyword
 * box stays hidden until setKeyword supplies text. Copying puts the shown keyword on the clipboard
 * and sets a copied flag. That flag lets copyKeyword(false) copy only the first time, while a tap
 * on the button always copies.
 */
package com.yj.mcsdk.module.aso.list.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yj.mcsdk.R;
import com.yj.mcsdk.manager.ThemeStyleManager;
import com.yj.mcsdk.util.DrawableUtil;
import com.yj.mcsdk.util.ToastHelper;

public class StepItemView extends LinearLayout implements View.OnClickListener{
    private Context mContext;
    private TextView stepText;
    private TextView keywordText;
    private TextView copyButton;
    private View keywordLayout;
    private View lineTop;
    private View lineBottom;
    private boolean copied;

    public StepItemView(Context context) {
        super(context);
        this.mContext = context;
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.mc_item_step, this);
        stepText = findViewById(R.id.tv_step);
        keywordLayout = findViewById(R.id.keyword_layout);
        keywordText = findViewById(R.id.tv_copykeyword);
        copyButton = findViewById(R.id.btn_copy);
        lineTop = findViewById(R.id.line_top);
        lineBottom = findViewById(R.id.line_bottom);
        // Tints the keyword and the copy button with the theme color. View.setBackground exists
        // only from API 16, so older devices keep the layout's own button background.
        keywordText.setTextColor(ThemeStyleManager.getInstance().getThemeColor());
        if (Build.VERSION.SDK_INT >= 16) {
            copyButton.setBackground(DrawableUtil.createRoundRect(context, ThemeStyleManager.getInstance().getThemeColor(), 5));
        }
        keywordLayout.setVisibility(GONE);
        // The view is its own click listener, which is why onClick filters on the button id.
        copyButton.setOnClickListener(this);
    }
    
    public void setStepDesc(String desc) {
        stepText.setText(ThemeStyleManager.fromHtml(desc));
    }

    public void setKeyword(String keyword) {
        keywordText.setText(keyword);
        keywordLayout.setVisibility(VISIBLE);
        if (Build.VERSION.SDK_INT >= 16) {
            // The keyword box gets a white rounded rectangle with a theme-colored stroke, built
            // only on API 16 and above for the same setBackground reason.
            GradientDrawable shapeDrawable = DrawableUtil.createRoundRect(mContext, Color.WHITE, 5);
            GradientDrawable borderDrawable = DrawableUtil.addStroke(mContext, shapeDrawable, 1, ThemeStyleManager.getInstance().getThemeColor(), 3, 3);
            keywordText.setBackground(borderDrawable);
        }
    }
    
    public void setLineTopVisibility(int visibility) {
        lineTop.setVisibility(visibility);
    }
    
    public void setLineBottomVisibility(int visibility) {
        lineBottom.setVisibility(visibility);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_copy) {
            copyKeyword(true);
        }
    }
    
    public void copyKeyword(Boolean force) {
        // With force false the copy happens at most once per view; the button passes true, so each
        // tap copies and shows the toast. A null force would fail when unboxed.
        if (!force && copied) {
            return;
        }

        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever keywordText shows at the moment of the call, under the clip label
        // "text".
        ClipData clipData = ClipData.newPlainText("text", keywordText.getText());
        clipboardManager.setPrimaryClip(clipData);
        copied = true;
        ToastHelper.getInstance().show("复制成功");
    }
}
