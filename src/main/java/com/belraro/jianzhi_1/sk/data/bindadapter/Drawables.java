/*
 * Turns per-state shape attributes into a view background. setViewBackground asks shape for one
 * candidate drawable per state and lets an explicitly passed drawable take its place. It then
 * either sets the normal drawable alone, or collects the non-null states into a StateListDrawable
 * whose last, empty-state entry is the normal drawable. shape builds a GradientDrawable for fill,
 * gradient, stroke, corners, size and ring geometry, and wraps it in an InsetDrawable when margins
 * are set; dp converts every length with the view's display metrics. Nothing is cached between
 * calls: each call builds new drawables and replaces the background.
 */
package com.belraro.jianzhi_1.sk.data.bindadapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;

/**
 * Background of a view built from layout attributes instead of a drawable file: one shape for
 * each state (normal, checked, checkable, enabled, focused, pressed, selected) or a drawable given
 * for it. The binding classes call setViewBackground with every attribute, unset ones as 0 or null.
 * Sizes are in dp.
 */
public class Drawables {

    /**
     * Each parameter group maps field for field onto shape, and the groups differ only in which
     * state the result is attached to. A state with neither its drawable nor any fill, gradient or
     * stroke adds no entry.
     */
    public static void setViewBackground(
            View view,
            int shapeMode, Integer solidColor, int strokeColor, float strokeWidth, float strokeDash, float strokeDashGap, float radius, float radiusLT, float radiusLB, float radiusRT, float radiusRB, Integer startColor, Integer centerColor, Integer endColor, int orientation, int gradientType, Float radialCenterX, Float radialCenterY, float radialRadius, float width, float height, float marginLeft, float marginTop, float marginRight, float marginBottom, float ringThickness, float ringThicknessRatio, float ringInnerRadius, float ringInnerRadiusRatio,
            int shapeModeChecked, Integer solidColorChecked, int strokeColorChecked, float strokeWidthChecked, float strokeDashChecked, float strokeDashGapChecked, float radiusChecked, float radiusLTChecked, float radiusLBChecked, float radiusRTChecked, float radiusRBChecked, Integer startColorChecked, Integer centerColorChecked, Integer endColorChecked, int orientationChecked, int gradientTypeChecked, Float radialCenterXChecked, Float radialCenterYChecked, float radialRadiusChecked, float widthChecked, float heightChecked, float marginLeftChecked, float marginTopChecked, float marginRightChecked, float marginBottomChecked, float ringThicknessChecked, float ringThicknessRatioChecked, float ringInnerRadiusChecked, float ringInnerRadiusRatioChecked,
            int shapeModeCheckable, Integer solidColorCheckable, int strokeColorCheckable, float strokeWidthCheckable, float strokeDashCheckable, float strokeDashGapCheckable, float radiusCheckable, float radiusLTCheckable, float radiusLBCheckable, float radiusRTCheckable, float radiusRBCheckable, Integer startColorCheckable, Integer centerColorCheckable, Integer endColorCheckable, int orientationCheckable, int gradientTypeCheckable, Float radialCenterXCheckable, Float radialCenterYCheckable, float radialRadiusCheckable, float widthCheckable, float heightCheckable, float marginLeftCheckable, float marginTopCheckable, float marginRightCheckable, float marginBottomCheckable, float ringThicknessCheckable, float ringThicknessRatioCheckable, float ringInnerRadiusCheckable, float ringInnerRadiusRatioCheckable,
            int shapeModeEnabled, Integer solidColorEnabled, int strokeColorEnabled, float strokeWidthEnabled, float strokeDashEnabled, float strokeDashGapEnabled, float radiusEnabled, float radiusLTEnabled, float radiusLBEnabled, float radiusRTEnabled, float radiusRBEnabled, Integer startColorEnabled, Integer centerColorEnabled, Integer endColorEnabled, int orientationEnabled, int gradientTypeEnabled, Float radialCenterXEnabled, Float radialCenterYEnabled, float radialRadiusEnabled, float widthEnabled, float heightEnabled, float marginLeftEnabled, float marginTopEnabled, float marginRightEnabled, float marginBottomEnabled, float ringThicknessEnabled, float ringThicknessRatioEnabled, float ringInnerRadiusEnabled, float ringInnerRadiusRatioEnabled,
            int shapeModeFocused, Integer solidColorFocused, int strokeColorFocused, float strokeWidthFocused, float strokeDashFocused, float strokeDashGapFocused, float radiusFocused, float radiusLTFocused, float radiusLBFocused, float radiusRTFocused, float radiusRBFocused, Integer startColorFocused, Integer centerColorFocused, Integer endColorFocused, int orientationFocused, int gradientTypeFocused, Float radialCenterXFocused, Float radialCenterYFocused, float radialRadiusFocused, float widthFocused, float heightFocused, float marginLeftFocused, float marginTopFocused, float marginRightFocused, float marginBottomFocused, float ringThicknessFocused, float ringThicknessRatioFocused, float ringInnerRadiusFocused, float ringInnerRadiusRatioFocused,
            int shapeModePressed, Integer solidColorPressed, int strokeColorPressed, float strokeWidthPressed, float strokeDashPressed, float strokeDashGapPressed, float radiusPressed, float radiusLTPressed, float radiusLBPressed, float radiusRTPressed, float radiusRBPressed, Integer startColorPressed, Integer centerColorPressed, Integer endColorPressed, int orientationPressed, int gradientTypePressed, Float radialCenterXPressed, Float radialCenterYPressed, float radialRadiusPressed, float widthPressed, float heightPressed, float marginLeftPressed, float marginTopPressed, float marginRightPressed, float marginBottomPressed, float ringThicknessPressed, float ringThicknessRatioPressed, float ringInnerRadiusPressed, float ringInnerRadiusRatioPressed,
            int shapeModeSelected, Integer solidColorSelected, int strokeColorSelected, float strokeWidthSelected, float strokeDashSelected, float strokeDashGapSelected, float radiusSelected, float radiusLTSelected, float radiusLBSelected, float radiusRTSelected, float radiusRBSelected, Integer startColorSelected, Integer centerColorSelected, Integer endColorSelected, int orientationSelected, int gradientTypeSelected, Float radialCenterXSelected, Float radialCenterYSelected, float radialRadiusSelected, float widthSelected, float heightSelected, float marginLeftSelected, float marginTopSelected, float marginRightSelected, float marginBottomSelected, float ringThicknessSelected, float ringThicknessRatioSelected, float ringInnerRadiusSelected, float ringInnerRadiusRatioSelected,
            Drawable drawableNormal, Drawable drawableChecked, Drawable drawableCheckable, Drawable drawableEnabled, Drawable drawableFocused, Drawable drawablePressed, Drawable drawableSelected) {
        // All seven shapes are built even when an explicit drawable will replace one of them; the
        // built one is then simply dropped.
        Drawable shapeNormal = shape(view, shapeMode, solidColor, strokeColor, strokeWidth, strokeDash, strokeDashGap, radius, radiusLT, radiusLB, radiusRT, radiusRB, startColor, centerColor, endColor, orientation, gradientType, radialCenterX, radialCenterY, radialRadius, width, height, marginLeft, marginTop, marginRight, marginBottom, ringThickness, ringThicknessRatio, ringInnerRadius, ringInnerRadiusRatio);
        Drawable shapeChecked = shape(view, shapeModeChecked, solidColorChecked, strokeColorChecked, strokeWidthChecked, strokeDashChecked, strokeDashGapChecked, radiusChecked, radiusLTChecked, radiusLBChecked, radiusRTChecked, radiusRBChecked, startColorChecked, centerColorChecked, endColorChecked, orientationChecked, gradientTypeChecked, radialCenterXChecked, radialCenterYChecked, radialRadiusChecked, widthChecked, heightChecked, marginLeftChecked, marginTopChecked, marginRightChecked, marginBottomChecked, ringThicknessChecked, ringThicknessRatioChecked, ringInnerRadiusChecked, ringInnerRadiusRatioChecked);
        Drawable shapeCheckable = shape(view, shapeModeCheckable, solidColorCheckable, strokeColorCheckable, strokeWidthCheckable, strokeDashCheckable, strokeDashGapCheckable, radiusCheckable, radiusLTCheckable, radiusLBCheckable, radiusRTCheckable, radiusRBCheckable, startColorCheckable, centerColorCheckable, endColorCheckable, orientationCheckable, gradientTypeCheckable, radialCenterXCheckable, radialCenterYCheckable, radialRadiusCheckable, widthCheckable, heightCheckable, marginLeftCheckable, marginTopCheckable, marginRightCheckable, marginBottomCheckable, ringThicknessCheckable, ringThicknessRatioCheckable, ringInnerRadiusCheckable, ringInnerRadiusRatioCheckable);
        Drawable shapeEnabled = shape(view, shapeModeEnabled, solidColorEnabled, strokeColorEnabled, strokeWidthEnabled, strokeDashEnabled, strokeDashGapEnabled, radiusEnabled, radiusLTEnabled, radiusLBEnabled, radiusRTEnabled, radiusRBEnabled, startColorEnabled, centerColorEnabled, endColorEnabled, orientationEnabled, gradientTypeEnabled, radialCenterXEnabled, radialCenterYEnabled, radialRadiusEnabled, widthEnabled, heightEnabled, marginLeftEnabled, marginTopEnabled, marginRightEnabled, marginBottomEnabled, ringThicknessEnabled, ringThicknessRatioEnabled, ringInnerRadiusEnabled, ringInnerRadiusRatioEnabled);
        Drawable shapeFocused = shape(view, shapeModeFocused, solidColorFocused, strokeColorFocused, strokeWidthFocused, strokeDashFocused, strokeDashGapFocused, radiusFocused, radiusLTFocused, radiusLBFocused, radiusRTFocused, radiusRBFocused, startColorFocused, centerColorFocused, endColorFocused, orientationFocused, gradientTypeFocused, radialCenterXFocused, radialCenterYFocused, radialRadiusFocused, widthFocused, heightFocused, marginLeftFocused, marginTopFocused, marginRightFocused, marginBottomFocused, ringThicknessFocused, ringThicknessRatioFocused, ringInnerRadiusFocused, ringInnerRadiusRatioFocused);
        Drawable shapePressed = shape(view, shapeModePressed, solidColorPressed, strokeColorPressed, strokeWidthPressed, strokeDashPressed, strokeDashGapPressed, radiusPressed, radiusLTPressed, radiusLBPressed, radiusRTPressed, radiusRBPressed, startColorPressed, centerColorPressed, endColorPressed, orientationPressed, gradientTypePressed, radialCenterXPressed, radialCenterYPressed, radialRadiusPressed, widthPressed, heightPressed, marginLeftPressed, marginTopPressed, marginRightPressed, marginBottomPressed, ringThicknessPressed, ringThicknessRatioPressed, ringInnerRadiusPressed, ringInnerRadiusRatioPressed);
        Drawable shapeSelected = shape(view, shapeModeSelected, solidColorSelected, strokeColorSelected, strokeWidthSelected, strokeDashSelected, strokeDashGapSelected, radiusSelected, radiusLTSelected, radiusLBSelected, radiusRTSelected, radiusRBSelected, startColorSelected, centerColorSelected, endColorSelected, orientationSelected, gradientTypeSelected, radialCenterXSelected, radialCenterYSelected, radialRadiusSelected, widthSelected, heightSelected, marginLeftSelected, marginTopSelected, marginRightSelected, marginBottomSelected, ringThicknessSelected, ringThicknessRatioSelected, ringInnerRadiusSelected, ringInnerRadiusRatioSelected);
        // An explicit drawable always wins over the shape built for the same state, whatever
        // attributes that state also has.
        Drawable normal = drawableNormal != null ? drawableNormal : shapeNormal;
        // Order matters because StateListDrawable uses the first entry whose states all match: a
        // checked view shows the checked entry even while pressed, and pressed beats focused.
        // Enabled sits last, so when it is set an enabled view in none of the earlier states shows
        // it, and the normal entry then serves only disabled views.
        Drawable[] stateDrawables = {
                drawableChecked != null ? drawableChecked : shapeChecked,
                drawableCheckable != null ? drawableCheckable : shapeCheckable,
                drawablePressed != null ? drawablePressed : shapePressed,
                drawableFocused != null ? drawableFocused : shapeFocused,
                drawableSelected != null ? drawableSelected : shapeSelected,
                drawableEnabled != null ? drawableEnabled : shapeEnabled};
        // Index-aligned with stateDrawables, not with the parameter order; reordering one array
        // without the other attaches drawables to the wrong states.
        int[] stateIds = {android.R.attr.state_checked, android.R.attr.state_checkable,
                android.R.attr.state_pressed, android.R.attr.state_focused,
                android.R.attr.state_selected, android.R.attr.state_enabled};
        // Created only when some state has a drawable, so a view with just a normal background
        // gets that drawable directly instead of a one-entry list.
        StateListDrawable list = null;
        for (int i = 0; i < stateDrawables.length; i++) {
            // Skipped states get no entry, so a view in that state falls through to the later
            // entries or to the normal one.
            if (stateDrawables[i] == null) continue;
            if (list == null) list = new StateListDrawable();
            // Each entry requires only its single state; for example the pressed entry matches a
            // pressed view whether or not it is also focused or enabled.
            list.addState(new int[]{stateIds[i]}, stateDrawables[i]);
        }
        // With no state entries the normal drawable is set on its own; when it is null as well,
        // the view's existing background is left untouched rather than cleared.
        if (list == null) {
            if (normal != null) view.setBackground(normal);
            return;
        }
        // The empty state set matches every view, so it must be added after all state entries;
        // added first, it would hide them all. For example, with enabled and normal both set, a
        // disabled view fails state_enabled and lands here.
        if (normal != null) list.addState(new int[]{}, normal);
        view.setBackground(list);
    }

    /** The shape for one state, or null when none of its attributes is set. */
    private static Drawable shape(View view, int shapeMode, Integer solidColor, int strokeColor, float strokeWidth, float strokeDash, float strokeDashGap, float radius, float radiusLT, float radiusLB, float radiusRT, float radiusRB, Integer startColor, Integer centerColor, Integer endColor, int orientation, int gradientType, Float radialCenterX, Float radialCenterY, float radialRadius, float width, float height, float marginLeft, float marginTop, float marginRight, float marginBottom, float ringThickness, float ringThicknessRatio, float ringInnerRadius, float ringInnerRadiusRatio) {
        // Any one of the three colors is enough to make a gradient; the missing ones are filled in
        // below.
        boolean hasGradient = startColor != null || centerColor != null || endColor != null;
        // Returns null unless there is a fill, a gradient or a positive stroke width. Radius,
        // size, margins or ring values alone produce nothing, so a state with only radius 8 adds
        // no entry.
        if (solidColor == null && !hasGradient && strokeWidth <= 0) return null;
        GradientDrawable d = new GradientDrawable();
        // shapeMode goes straight to setShape, so an unset attribute (0) gives
        // GradientDrawable.RECTANGLE.
        d.setShape(shapeMode);
        // When a gradient is also given, setColors below replaces this solid fill, so the gradient
        // is what gets drawn.
        if (solidColor != null) d.setColor(solidColor);
        if (hasGradient) {
            // Missing ends borrow the center color, then the opposite end. Start red with end blue
            // gives {red, blue}; center green alone gives {green, green, green}; start red alone
            // gives {red, red}.
            int start = startColor != null ? startColor : (centerColor != null ? centerColor : endColor);
            int end = endColor != null ? endColor : (centerColor != null ? centerColor : startColor);
            d.setColors(centerColor != null ? new int[]{start, centerColor, end} : new int[]{start, end});
            // The attribute is used as an Orientation ordinal wrapped by the number of values;
            // with the eight orientations, 0 is TOP_BOTTOM and 9 picks the same as 1.
            d.setOrientation(GradientDrawable.Orientation.values()[orientation % GradientDrawable.Orientation.values().length]);
            // Passed through unchanged, so an unset value (0) is GradientDrawable.LINEAR_GRADIENT.
            d.setGradientType(gradientType);
            // The center is set only when at least one coordinate is given; the other then
            // defaults to 0.5, the middle, since both are fractions of the bounds.
            if (radialCenterX != null || radialCenterY != null) {
                d.setGradientCenter(radialCenterX != null ? radialCenterX : 0.5f, radialCenterY != null ? radialCenterY : 0.5f);
            }
            // Only the radius is converted from dp; the center coordinates above are fractions and
            // are not converted.
            if (radialRadius > 0) d.setGradientRadius(dp(view, radialRadius));
        }
        // Width is converted and then truncated to whole pixels: 1.5 dp at density 1.5 gives 2.25
        // and then 2. Dash and gap of 0 give a solid line, and strokeColor is used as is, so an
        // unset 0 draws a transparent stroke.
        if (strokeWidth > 0) d.setStroke((int) dp(view, strokeWidth), strokeColor, dp(view, strokeDash), dp(view, strokeDashGap));
        // Any positive corner switches to per-corner radii and wins over radius. Unset corners
        // stay square, so radiusLT 8 with radius 4 rounds only the top-left corner.
        if (radiusLT > 0 || radiusLB > 0 || radiusRT > 0 || radiusRB > 0) {
            float lt = dp(view, radiusLT), rt = dp(view, radiusRT), rb = dp(view, radiusRB), lb = dp(view, radiusLB);
            // Radii are x,y pairs running clockwise from top-left, which is why the order is lt,
            // rt, rb, lb rather than the parameter order.
            d.setCornerRadii(new float[]{lt, lt, rt, rt, rb, rb, lb, lb});
        } else if (radius > 0) {
            d.setCornerRadius(dp(view, radius));
        }
        // Sets the intrinsic size once either side is positive; the unset side then becomes 0.
        if (width > 0 || height > 0) d.setSize((int) dp(view, width), (int) dp(view, height));
        // Ring geometry applies only to RING; for other shapes these attributes are ignored.
        if (shapeMode == GradientDrawable.RING) {
            if (ringThickness > 0) d.setThickness((int) dp(view, ringThickness));
            if (ringThicknessRatio > 0) d.setThicknessRatio(ringThicknessRatio);
            if (ringInnerRadius > 0) d.setInnerRadius((int) dp(view, ringInnerRadius));
            if (ringInnerRadiusRatio > 0) d.setInnerRadiusRatio(ringInnerRadiusRatio);
        }
        // With margins the InsetDrawable is returned in place of d, so the state list holds the
        // wrapper and the shape is drawn inside the inset bounds.
        if (marginLeft > 0 || marginTop > 0 || marginRight > 0 || marginBottom > 0) {
            return new InsetDrawable(d, (int) dp(view, marginLeft), (int) dp(view, marginTop),
                    (int) dp(view, marginRight), (int) dp(view, marginBottom));
        }
        return d;
    }

    /**
     * Converts dp to pixels with the view's density, e.g. 8 dp at density 2.75 gives 22.0; callers
     * that cast to int truncate the fraction.
     */
    private static float dp(View view, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
    }
}
