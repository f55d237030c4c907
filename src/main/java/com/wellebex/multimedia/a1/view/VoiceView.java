package com.wellebex.multimedia.a1.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * Gravity.LEFT and Gravity.RIGHT are used on purpose instead of START and END, so alignment does
 * not flip in right-to-left locales.
 */
@SuppressLint("RtlHardcoded")
public class VoiceView extends TextView {
    private Context mContext;
    private int maxWidth;
    private int minWidth;
    private int layoutType;
    private String uri;
    private Drawable currentDraw;

    static {
        fixHelper.fixfunc(new int[]{6440, 6441, 6442, 6443, 6444, 6445, 6446});
    }

    public VoiceView(Context context) {
        super(context);
        mContext = context;
        setTextColor(context.getResources().getColor(android.R.color.black));
    }

    /**
     * Delegating to the one-argument constructor sets the text color first. Views built with that
     * constructor alone keep currentDraw null until something else sets it.
     */
    public VoiceView(Context context, int maxWidth, int minWidth, int hornAnimation, String uri) {
        this(context);
        this.maxWidth = maxWidth;
        this.minWidth = minWidth;
        // currentDraw has to be set before setLayoutType, which passes it to the left or right
        // layout method.
        this.currentDraw = getDrawable(hornAnimation);
        this.uri = uri;
    }

    private native Drawable getDrawable(int hornAnimation);

    private native void setLayoutLeft(Drawable drawable);

    private native void setLayoutRight(Drawable drawable);

    private native void setLayoutDrawable(Drawable drawable);


    public native void playHorn();

    @Override
    public native void setWidth(int i);

    public native void stopHorn();

    /**
     * Only 0 gives left alignment. Every other value, including negatives, falls to the right
     * branch.
     */
    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
        switch (layoutType) {
            case 0:
                setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                setLayoutLeft(currentDraw);
                break;
            default:
                setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                setLayoutRight(currentDraw);
                break;
        }
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

}
