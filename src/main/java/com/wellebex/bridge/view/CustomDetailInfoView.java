package com.wellebex.bridge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * Title/content row on a RelativeLayout. The only constructor takes an AttributeSet, so the view
 * is meant to be inflated from XML.
 */
public class CustomDetailInfoView extends RelativeLayout {
    private TextView titleView;
    private TextView contentView;

    private String titleText;
    private String contentHintText;
    private String contentText;
    private int titleColor = 0;//字体颜色

    private int titleSize = 12;//字体大小
    private int titleEms = 0;//设置宽
    private int titleLeftDrawable = 0;
    private int titleRightDrawable = 0;
    private String contentGravity;
    private int contentColor = 0;
    private int contentHintColor = 0;
    private int contentSize = 14;
    private int contentEms = 0;// 设置宽
    private int contentBackground = 0;
    private int contentLeftDrawable = 0;
    private int contentRightDrawable = 0;

    static {
        // Runs once when the class is first loaded, before any constructor or native method of
        // this class runs.
        fixHelper.fixfunc(new int[]{8426, 8427, 8428, 8429, 8430, 8431, 8432, 8433, 8434});
    }

    public CustomDetailInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Assigned before init(attrs), so init already sees "left" and not null.
        contentGravity = "left";
        init(attrs);
    }

    private native void init(AttributeSet attrs);

    private native void initViewData();

    public native CharSequence getContentText();

    public native void setTitleText(CharSequence textId);

    public native void setContentText(CharSequence textId);

    /**
     * 0 counts as "not set" and is ignored, so the current width stays. Any other value goes to
     * setEms.
     */
    public void setTitleEms(int titleEms) {
        if (titleEms != 0)
            titleView.setEms(titleEms);
    }

    public native void setTitleTextSize(int size);

    public native void setContentTextSize(int size);

    public native void setContentGravity(String Gravity, int width, int height);

    public native void setContentTextColor(int color);

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getContentView() {
        return contentView;
    }

    /**
     * 0 is skipped, so a fully transparent color (0x00000000) can't be applied through this
     * setter.
     */
    public void setTitleColor(int titleColor) {
        if (titleColor != 0)
            titleView.setTextColor(titleColor);
    }

    public void setContentColor(int contentColor) {
        if (contentColor != 0)
            contentView.setTextColor(contentColor);
    }

    /**
     * Replaces all four compound drawables, so setting the left one clears any right drawable. 0
     * is ignored.
     */
    public void setContentLeftDrawable(int contentLeftDrawable) {
        if (contentLeftDrawable != 0)
            contentView.setCompoundDrawablesWithIntrinsicBounds(contentLeftDrawable, 0, 0, 0);
    }

    /**
     * Also replaces all four, so setting the right one clears any left drawable. 0 is ignored.
     */
    public void setContentRightDrawable(int contentRightDrawable) {
        if (contentRightDrawable != 0)
            contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, contentRightDrawable, 0);
    }
}
