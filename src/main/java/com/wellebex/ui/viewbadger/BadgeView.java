/*
 * A red oval TextView used as a badge; it starts hidden. Given a target, setTargetView swaps the
 * target out of its parent for a new FrameLayout that holds the target and the badge pinned top
 * right. The frame takes the target's index and old layout params. Margins from setBadgeMargin
 * take effect only while the badge sits in such a frame. show, hide and toggle switch the
 * visibility between VISIBLE and GONE.
 */
package com.wellebex.ui.viewbadger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small count shown on the top right corner of another view (its target). Hidden until show().
 * Built without a target it is a plain view the layout places itself.
 */
public class BadgeView extends TextView {

    private View target;
    private int badgeMarginH;
    private int badgeMarginV;

    public BadgeView(Context context) {
        // The cast selects the AttributeSet constructor; a bare null would be ambiguous with the
        // View one.
        this(context, (AttributeSet) null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeView(Context context, View target) {
        this(context, (AttributeSet) null);
        setTargetView(target);
    }

    private void init() {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.RED);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int pad = dip(4);
        setPadding(pad, 0, pad, 0);
        setVisibility(View.GONE);
    }

    private int dip(int dip) {
        // Adding 0.5 rounds to the nearest pixel instead of truncating. For example, 4 dp at
        // density 2.625 gives 10.5 + 0.5 = 11.
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }

    public View getTarget() {
        return target;
    }

    /**
     * Puts this badge over target's top right corner: target is wrapped, in its parent, by a frame
     * that holds both.
     */
    public void setTargetView(View target) {
        this.target = target;
        // A target without a ViewGroup parent, such as one not yet added to a layout, is only
        // stored; the badge is not attached.
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        // The target must leave its parent before the frame can adopt it.
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        // Inside the frame the target wraps its content, while its original size rules now apply
        // to the frame through params.
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        // The frame is inserted at the old index, so the order of siblings stays the same.
        parent.addView(frame, index, params);
        applyMargin();
    }

    /** Distance from the target's right and top edges, in pixels. */
    public void setBadgeMargin(int horizontal, int vertical) {
        badgeMarginH = horizontal;
        badgeMarginV = vertical;
        applyMargin();
    }

    private void applyMargin() {
        // Margins only apply inside a FrameLayout. Otherwise the values are only stored, and
        // setTargetView applies them once it wraps a target.
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            lp.rightMargin = badgeMarginH;
            lp.topMargin = badgeMarginV;
            // setLayoutParams is called again so the changed margins trigger a new layout.
            setLayoutParams(lp);
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void toggle() {
        setVisibility(getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
