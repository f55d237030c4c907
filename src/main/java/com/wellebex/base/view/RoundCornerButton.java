/*
 * Renders a card-backed button whose centred TextView is built from the standard text, size,
 * colour and compound-drawable attributes. Its card background switches between three resource
 * colours: normal, pressed while touched, and disabled. init sets the colours and the title;
 * setEnabled and onTouchEvent only change the background once init has run. Text and background
 * setters act on the inner TextView.
 */
package com.wellebex.base.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;

public class RoundCornerButton extends CardView{
    private TextView titleView;
    private Drawable textDrawableLeft;
    private Drawable textDrawableTop;
    private Drawable textDrawableRight;
    private Drawable textDrawableBottom;
    private Drawable textBgDrawable;

    /**
     * All three start at 0 until init sets them.
     */
    private int normalColor = 0;
    private int pressedColor = 0;
    private int disEnableColor = 0;

    /**
     * Set when at least one of the four compound drawables was given in XML.
     */
    private boolean isDrawable = false;

    static {
        fixHelper.fixfunc(new int[]{7131, 7132, 7133, 7134, 7135, 7136});
    }

    public RoundCornerButton(Context context) {
        this(context, null);
    }

    public RoundCornerButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Both paths call init. A button built from Context alone gets every attribute default.
        //通过Attributes拿到希望自定义的内容
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void init(AttributeSet attrs) {
        // The title is the card's only child, centred; text, size, colour and the four drawables
        // come from the android: attributes of the tag.
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize,
                android.R.attr.textColor, android.R.attr.text, android.R.attr.drawableTop,
                android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight});
        // The indices into a follow the order of the attribute array: 0 textSize, 1 textColor, 2
        // text, 3 drawableTop, 4 drawableBottom, 5 drawableLeft, 6 drawableRight.
        titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(a.getText(2));
        // getDimensionPixelSize has already converted sp or dp to pixels, so the size is applied
        // in PX; 0 means no size was given and the TextView default stays.
        int textSize = a.getDimensionPixelSize(0, 0);
        if (textSize > 0) {
            titleView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // With no textColor attribute the title is white.
        titleView.setTextColor(a.getColor(1, getResources().getColor(R.color.wellebex_white_color)));
        textDrawableLeft = a.getDrawable(5);
        textDrawableTop = a.getDrawable(3);
        textDrawableRight = a.getDrawable(6);
        textDrawableBottom = a.getDrawable(4);
        a.recycle();
        isDrawable = textDrawableLeft != null || textDrawableTop != null || textDrawableRight != null || textDrawableBottom != null;
        if (isDrawable) {
            setTextDrawableBounds(textDrawableLeft, textDrawableTop, textDrawableRight, textDrawableBottom);
        }
        normalColor = getResources().getColor(R.color.wellebex_blue);
        pressedColor = getResources().getColor(R.color.wellebex_button_pressed);
        disEnableColor = getResources().getColor(R.color.wellebex_button_disabled);
        // The starting colour matches whatever enabled state the view has when init runs.
        setCardBackgroundColor(isEnabled() ? normalColor : disEnableColor);
        // The title fills the whole card, so touches anywhere reach the card's onTouchEvent.
        addView(titleView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private void setTextDrawableBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        for (Drawable d : new Drawable[]{left, top, right, bottom}) {
            if (d != null) {
                // setCompoundDrawables draws a drawable only within its bounds, so each one gets
                // its intrinsic size; a 24x24 icon gets bounds (0, 0, 24, 24).
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            }
        }
        // Null entries leave that side without an image.
        titleView.setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * @return the titleView
     */
    public TextView getButtonTextView() {
        return titleView;
    }

    /**
     * 设置按钮文字
     * @param str
     */
    public void setButtonText(String str) {
        titleView.setText(str);
    }

    /** Same as setButtonText. */
    public void setText(String str) {
        setButtonText(str);
    }

    public void setRCText(int resId) {
        titleView.setText(resId);
    }

    /** A background drawable in place of the state colours. */
    public void setRCBackgroundResource(int resId) {
        textBgDrawable = getResources().getDrawable(resId);
        // The title fills the card, so this drawable covers the card's state colours.
        titleView.setBackground(textBgDrawable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // titleView is null until init has set the three colours, so before that the background is
        // left untouched.
        if (titleView != null) {
            setCardBackgroundColor(enabled ? normalColor : disEnableColor);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button keeps its disabled colour while it is touched.
        if (isEnabled() && titleView != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The pressed colour stays until UP or CANCEL; MOVE events do not change it.
                    setCardBackgroundColor(pressedColor);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setCardBackgroundColor(normalColor);
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
