/*
 * Shows a label and a value as one row. The two TextViews come from an inflated layout, and every
 * look setting is read once from XML attributes. The constructor sets the gravity default, then
 * init inflates, finds both views, reads the styled attributes into fields and recycles them, and
 * initViewData pushes the fields onto the views. After that the fields are no longer read: the
 * public setters and getters act on the views directly, and several setters treat 0 as "leave as
 * is".
 */
package com.wellebex.bridge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;

public class CustomDetailInfoView extends RelativeLayout {
    private TextView titleView;
    private TextView contentView;

    private String titleText;
    private String contentHintText;
    private String contentText;
    /**
     * 0 stands for no color given, so initViewData keeps the layout's own text color and a fully
     * transparent color cannot be set through the attribute.
     */
    private int titleColor = 0;//字体颜色

    /**
     * Passed to TextView.setTextSize(float), so the number is in sp; it stays 12 unless the
     * titleSize attribute gives another.
     */
    private int titleSize = 12;//字体大小
    /**
     * Width in ems; 0 leaves the width the layout gives.
     */
    private int titleEms = 0;//设置宽
    private int titleLeftDrawable = 0;
    private int titleRightDrawable = 0;
    /**
     * "right" or "center" are the recognised values; anything else, null included, ends up as left
     * in setContentGravity.
     */
    private String contentGravity;
    private int contentColor = 0;
    private int contentHintColor = 0;
    private int contentSize = 14;
    private int contentEms = 0;// 设置宽
    private int contentBackground = 0;
    private int contentLeftDrawable = 0;
    private int contentRightDrawable = 0;

    static {
        // Runs once when the class is first loaded, before any constructor or method of
        // this class runs.
        fixHelper.fixfunc(new int[]{8426, 8427, 8428, 8429, 8430, 8431, 8432, 8433, 8434});
    }

    public CustomDetailInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be set before init, which only overwrites it when the contentGravity attribute is
        // present.
        contentGravity = "left";
        init(attrs);
    }

    /** 性别图标：男 */
    public static final int SEX_MALE = 1;
    /** 性别图标：女 */
    public static final int SEX_FEMALE = 2;

    private void init(AttributeSet attrs) {
        // Inflating into this view has to come first, because the findViewById calls below look
        // inside the inflated children.
        android.view.LayoutInflater.from(getContext()).inflate(com.wellebex.R.layout.wellebex_custom_detail_info_view, this, true);
        titleView = (TextView) findViewById(com.wellebex.R.id.detail_info_title);
        contentView = (TextView) findViewById(com.wellebex.R.id.detail_info_content);
        // Each read below passes the field's current value as fallback, so a missing attribute
        // keeps the default declared with the field; the string reads have no fallback and give
        // null.
        android.content.res.TypedArray a = getContext().obtainStyledAttributes(attrs, com.wellebex.R.styleable.CustomDetailInfoView);
        titleText = a.getString(com.wellebex.R.styleable.CustomDetailInfoView_titleText);
        titleColor = a.getColor(com.wellebex.R.styleable.CustomDetailInfoView_titleColor, titleColor);
        titleSize = a.getInt(com.wellebex.R.styleable.CustomDetailInfoView_titleSize, titleSize);
        titleEms = a.getInt(com.wellebex.R.styleable.CustomDetailInfoView_titleEms, titleEms);
        titleLeftDrawable = a.getResourceId(com.wellebex.R.styleable.CustomDetailInfoView_titleLeftDrawable, titleLeftDrawable);
        titleRightDrawable = a.getResourceId(com.wellebex.R.styleable.CustomDetailInfoView_titleRightDrawable, titleRightDrawable);
        contentText = a.getString(com.wellebex.R.styleable.CustomDetailInfoView_contentText);
        contentHintText = a.getString(com.wellebex.R.styleable.CustomDetailInfoView_contentHintText);
        if (a.hasValue(com.wellebex.R.styleable.CustomDetailInfoView_contentGravity))
            contentGravity = a.getString(com.wellebex.R.styleable.CustomDetailInfoView_contentGravity);
        contentColor = a.getColor(com.wellebex.R.styleable.CustomDetailInfoView_contentColor, contentColor);
        contentHintColor = a.getColor(com.wellebex.R.styleable.CustomDetailInfoView_contentHintColor, contentHintColor);
        contentSize = a.getInt(com.wellebex.R.styleable.CustomDetailInfoView_contentSize, contentSize);
        contentEms = a.getInt(com.wellebex.R.styleable.CustomDetailInfoView_contentEms, contentEms);
        contentBackground = a.getResourceId(com.wellebex.R.styleable.CustomDetailInfoView_contentBackground, contentBackground);
        contentLeftDrawable = a.getResourceId(com.wellebex.R.styleable.CustomDetailInfoView_contentLeftDrawable, contentLeftDrawable);
        contentRightDrawable = a.getResourceId(com.wellebex.R.styleable.CustomDetailInfoView_contentRightDrawable, contentRightDrawable);
        // Recycled only after the last read; the TypedArray must not be touched afterwards.
        a.recycle();
        initViewData();
    }

    private void initViewData() {
        titleView.setText(titleText);
        titleView.setTextSize(titleSize);
        setTitleColor(titleColor);
        setTitleEms(titleEms);
        // Either id may be 0, which setCompoundDrawablesWithIntrinsicBounds takes as no drawable
        // on that side.
        if (titleLeftDrawable != 0 || titleRightDrawable != 0)
            titleView.setCompoundDrawablesWithIntrinsicBounds(titleLeftDrawable, 0, titleRightDrawable, 0);
        contentView.setHint(contentHintText);
        // 0 keeps the platform's hint color.
        if (contentHintColor != 0)
            contentView.setHintTextColor(contentHintColor);
        contentView.setText(contentText);
        contentView.setTextSize(contentSize);
        setContentColor(contentColor);
        if (contentEms != 0)
            contentView.setEms(contentEms);
        if (contentBackground != 0)
            contentView.setBackgroundResource(contentBackground);
        if (contentLeftDrawable != 0 || contentRightDrawable != 0)
            contentView.setCompoundDrawablesWithIntrinsicBounds(contentLeftDrawable, 0, contentRightDrawable, 0);
        // Width and height 0 apply only the gravity and leave the layout params untouched.
        setContentGravity(contentGravity, 0, 0);
    }

    /**
     * 在标题右侧显示性别图标（SEX_MALE / SEX_FEMALE）
     */
    public void setNameTitleDrawable(int sex) {
        // Replaces every title drawable with a single one on the right. Any value other than
        // SEX_MALE, 2 or not, gives the female icon, and a left drawable from the attributes is
        // dropped.
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, sex == SEX_MALE
                ? com.wellebex.R.drawable.wellebex_sex_male : com.wellebex.R.drawable.wellebex_sex_female, 0);
    }

    public CharSequence getContentText() {
        return contentView.getText();
    }

    public void setTitleText(CharSequence textId) {
        titleView.setText(textId);
    }

    public void setContentText(CharSequence textId) {
        contentView.setText(textId);
    }

    /**
     * 0 is ignored, so ems set earlier cannot be cleared here.
     */
    public void setTitleEms(int titleEms) {
        if (titleEms != 0)
            titleView.setEms(titleEms);
    }

    public void setTitleTextSize(int size) {
        titleView.setTextSize(size);
    }

    public void setContentTextSize(int size) {
        contentView.setTextSize(size);
    }

    public void setContentGravity(String Gravity, int width, int height) {
        // Example: "center" gives CENTER_HORIZONTAL | CENTER_VERTICAL, while null or "Left" (case
        // matters) falls to LEFT; vertical centering is always added.
        contentView.setGravity(("right".equals(Gravity) ? android.view.Gravity.RIGHT
                : "center".equals(Gravity) ? android.view.Gravity.CENTER_HORIZONTAL : android.view.Gravity.LEFT)
                | android.view.Gravity.CENTER_VERTICAL);
        // Only positive sizes are written, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) cannot be
        // set here; setLayoutParams is needed for a new size to take effect.
        if (width > 0 || height > 0) {
            android.view.ViewGroup.LayoutParams params = contentView.getLayoutParams();
            if (width > 0)
                params.width = width;
            if (height > 0)
                params.height = height;
            contentView.setLayoutParams(params);
        }
    }

    public void setContentTextColor(int color) {
        contentView.setTextColor(color);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getContentView() {
        return contentView;
    }

    /**
     * 0 is taken as no color and leaves the current one.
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
     * Sets only the left drawable and clears the other three sides, including a right drawable set
     * before.
     */
    public void setContentLeftDrawable(int contentLeftDrawable) {
        if (contentLeftDrawable != 0)
            contentView.setCompoundDrawablesWithIntrinsicBounds(contentLeftDrawable, 0, 0, 0);
    }

    /**
     * Clears the left drawable while setting the right one; 0 leaves all drawables as they are.
     */
    public void setContentRightDrawable(int contentRightDrawable) {
        if (contentRightDrawable != 0)
            contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, contentRightDrawable, 0);
    }
}
