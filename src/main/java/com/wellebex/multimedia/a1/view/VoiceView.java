/*
 * A TextView that shows a voice message bubble: a speaker drawable beside the text, an optional
 * frame animation on it, a width scaled from the message length, and the audio's uri. The
 * five-argument constructor loads and sizes the drawable. Only setLayoutType attaches it to the
 * view, so the icon stays hidden until that call. playHorn and stopHorn start and reset the
 * animation.
 */
package com.wellebex.multimedia.a1.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import com.ali.fixHelper;

@SuppressLint("RtlHardcoded")
public class VoiceView extends TextView {
    /**
     * Kept so later drawable loading can reach the app resources.
     */
    private Context mContext;
    /**
     * Widths in pixels, the unit TextView.setWidth uses. A 60-second message gets maxWidth.
     */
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

    public VoiceView(Context context, int maxWidth, int minWidth, int hornAnimation, String uri) {
        this(context);
        this.maxWidth = maxWidth;
        this.minWidth = minWidth;
        // The lookup also sets the drawable's bounds, which setCompoundDrawables needs before it
        // can draw anything.
        this.currentDraw = getDrawable(hornAnimation);
        this.uri = uri;
    }

    private Drawable getDrawable(int hornAnimation) {
        Drawable drawable = mContext.getResources().getDrawable(hornAnimation);
        setLayoutDrawable(drawable);
        return drawable;
    }

    private void setLayoutLeft(Drawable drawable) {
        setCompoundDrawables(drawable, null, null, null);
    }

    private void setLayoutRight(Drawable drawable) {
        setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * setCompoundDrawables draws with whatever bounds the drawable already has. Setting them to
     * the intrinsic size here keeps the icon at its natural size.
     */
    private void setLayoutDrawable(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }


    /**
     * Only frame animations are started. A static drawable, or none at all, makes this a no-op.
     */
    public void playHorn() {
        if (currentDraw instanceof AnimationDrawable) {
            ((AnimationDrawable) currentDraw).start();
        }
    }

    @Override
    public void setWidth(int i) {
        // i is the voice length in seconds: the bubble grows with it from minWidth up to maxWidth
        // at 60 s.
        int seconds = Math.max(0, Math.min(i, 60));
        // Worked example: with minWidth 100 and maxWidth 400, a 30-second message gives 100 + 300
        // * 30 / 60 = 250. Multiplying before dividing keeps integer division from dropping the
        // fraction early. Negative input gives minWidth, and 90 gives maxWidth.
        super.setWidth(minWidth + (maxWidth - minWidth) * seconds / 60);
    }

    /**
     * Stopping alone leaves whichever frame was showing. selectDrawable(0) puts the icon back on
     * its first frame as the idle state.
     */
    public void stopHorn() {
        if (currentDraw instanceof AnimationDrawable) {
            ((AnimationDrawable) currentDraw).stop();
            ((AnimationDrawable) currentDraw).selectDrawable(0);
        }
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
        // Zero aligns the text and the icon to the left. Any other value puts both on the right.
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
