/*
 * Inflates the day-item layout into itself and exposes setters that change the text, images and
 * visibility of its child views for one day of a sign-in sequence. Callers set the day number and
 * reward, then may switch the item to the in-progress or not-signed look. Each setter touches only
 * its own child view, so after construction the calls can come in any order.
 */
package com.yj.mcsdk.module.sign.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yj.mcsdk.R;
import com.yj.mcsdk.manager.ThemeStyleManager;

public class SignDayView extends LinearLayout {
    private Context mContext;
    private View view;
    private ImageView iconImageView, lineImageView;
    private TextView dayTextView, underwayView,priceTextView;
    private FrameLayout linearLayout;

    public SignDayView(Context context) {
        super(context);
        mContext = context;
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this view as the root attaches the layout's children directly to it, so
        // every findViewById lookup below searches that inflated tree and must run after the
        // inflate.
        LayoutInflater.from(context).inflate(R.layout.mc_sign_item_day, this);
        iconImageView = (ImageView) findViewById(R.id.iv_sign_day);
        dayTextView = (TextView) findViewById(R.id.tv_sign_day);
        underwayView = (TextView) findViewById(R.id.tv_sign_underway);
        priceTextView = (TextView) findViewById(R.id.tv_sign_price);
        lineImageView = (ImageView) findViewById(R.id.iv_line);
        linearLayout = findViewById(R.id.fl);
        view = (View) findViewById(R.id.view);
    }

    public void setPrice(String price) {
        // Prefixes a plus sign, so "5" shows as "+5"; the string is shown as given, with no check
        // that it is a number.
        this.priceTextView.setText("+"+price);
    }

    public void setLineBottomVisibility(int visibility) {
        lineImageView.setVisibility(visibility);
    }

    public void setLinearLayoutVisibility(int visibility) {
        linearLayout.setVisibility(visibility);
    }


    /**
     * Hides the reward text and shows the in-progress label instead, tinted with the colour the
     * theme manager returns at call time.
     */
    public void showUnderway() {
        underwayView.setTextColor(ThemeStyleManager.getInstance().getThemeColor());
        underwayView.setVisibility(VISIBLE);
        priceTextView.setVisibility(GONE);
        dayTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
    }

    public void showNoSignIcons() {
        iconImageView.setImageResource(R.drawable.no_sign_icon);
        lineImageView.setImageResource(R.drawable.no_sign_line);
    }

    public void setStepContent(int step) {
        // Builds the label from the step number, so step 3 gives "第 3 天签到".
        this.dayTextView.setText("第 " + step + " 天签到");
    }
    public void setBackgroundVisibility(int visibility ){
        this.view.setVisibility(visibility);
    }
}
