package com.yj.mcsdk.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

/**
 * 代码生成圆角/描边背景; 各页面以不同名字调用同一个工厂方法
 */
public class DrawableUtil {

    public static GradientDrawable createRoundRectDrawable(Context context, int color, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(dp(context, radiusDp));
        return drawable;
    }

    public static GradientDrawable createStrokeDrawable(Context context, GradientDrawable drawable, int widthDp, int color,
                                                        float dashWidth, float dashGap) {
        drawable.setStroke((int) dp(context, widthDp), color, dp(context, dashWidth), dp(context, dashGap));
        return drawable;
    }

    public static GradientDrawable createRoundDrawable(Context c, int color, int r) { return createRoundRectDrawable(c, color, r); }

    public static GradientDrawable createRoundedDrawable(Context c, int color, int r) { return createRoundRectDrawable(c, color, r); }

    public static GradientDrawable createRoundRect(Context c, int color, int r) { return createRoundRectDrawable(c, color, r); }

    public static GradientDrawable createDrawable(Context c, int color, int r) { return createRoundRectDrawable(c, color, r); }

    public static GradientDrawable createBackground(Context c, int color, int r) { return createRoundRectDrawable(c, color, r); }

    public static GradientDrawable createRoundBackground(Context c, int color, int r) { return createRoundRectDrawable(c, color, r); }

    public static GradientDrawable createRoundedBackground(Context c, int color, int r) { return createRoundRectDrawable(c, color, r); }

    public static GradientDrawable addStroke(Context c, GradientDrawable d, int w, int color, float dash, float gap) {
        return createStrokeDrawable(c, d, w, color, dash, gap);
    }

    private static float dp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
