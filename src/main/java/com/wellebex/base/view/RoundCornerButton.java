package com.wellebex.base.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * A CardView button with a TextView title, up to four text drawables, and separate colors for the
 * normal, pressed and disabled states.
 */
public class RoundCornerButton extends CardView{
    private TextView titleView;
    private Drawable textDrawableLeft;
    private Drawable textDrawableTop;
    private Drawable textDrawableRight;
    private Drawable textDrawableBottom;
    private Drawable textBgDrawable;

    /**
     * All three start at 0. Without attrs, init is never called, so they keep that value.
     */
    private int normalColor = 0;
    private int pressedColor = 0;
    private int disEnableColor = 0;

    private boolean isDrawable = false;

    static {
        fixHelper.fixfunc(new int[]{7131, 7132, 7133, 7134, 7135, 7136});
    }

    public RoundCornerButton(Context context) {
        this(context, null);
    }

    public RoundCornerButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only the attrs path calls init. A button built from Context alone keeps every default.
        if(attrs != null){
            //通过Attributes拿到希望自定义的内容
            init(attrs);
        }
    }

    /**
     * TargetApi lets init use API 16 calls without a lint error.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private native void init(AttributeSet attrs);

    private native void setTextDrawableBounds(Drawable left, Drawable top, Drawable right, Drawable bottom);

    /**
     * @return the titleView
     */
    public native TextView getButtonTextView();

    /**
     * 设置按钮文字
     * @param str
     */
    public native void setButtonText(String str);

    @Override
    public native void setEnabled(boolean enabled);

    /**
     * Suppresses the lint warning for overriding onTouchEvent without performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public native boolean onTouchEvent(MotionEvent event);
}
