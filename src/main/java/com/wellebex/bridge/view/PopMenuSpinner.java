/*
 * Drop-down menu shown in a PopupWindow, built afresh from a list of PopMenuEntity items on every
 * show. Callers set the data, listener, width and placement options, then call one of the show
 * methods. Each show runs createPopupWindow, which closes any open popup, builds one row per item
 * and wires the dismiss listener. showPopupMenu can also lay a shade over a root view given
 * through setAttachView; the shade exists only for instances inflated from XML, since
 * onFinishInflate creates it.
 */
package com.wellebex.bridge.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.core.util.Handler_Verify;

import java.util.ArrayList;
import java.util.List;

public class PopMenuSpinner extends FrameLayout {
    /**
     * Item ids callers give PopMenuEntity.setItemId and switch on when an item is picked.
     */
    public static final int ITEM_SELECT_VIEW = 0;
    public static final int ITEM_MSG = 1;
    public static final int ITEM_APPOINTMENT_LIST = 2;
    public static final int ITEM_HISTORY = 3;
    public static final int ITEM_CHANGE_LOGIN = 4;
    public static final int ITEM_HOME_PAGE = 5;
    /**
     * Background of the menu; a divider line between items when showHoverDivider is set.
     */
    public int backgroundColor = Color.WHITE;
    /**
     * Adds a 1 px divider above every item but the first.
     */
    public boolean showHoverDivider;
    private int popWidth;
    /**
     * Any mode other than EXACTLY, this default included, gives a popup one third of the screen
     * width.
     */
    private int popWidthMode = MeasureSpec.UNSPECIFIED;
    private boolean overlapAnchor;
    /**
     * -1 is passed to PopupWindow.setAnimationStyle, which takes it as the platform's default
     * animation.
     */
    private int animationStyle = -1;
    private int anchorPaddingX;
    private int anchorPaddingY;
    /**
     * rootView receives the shade; attachView, when set, is the anchor of showPopupMenu instead of
     * this view.
     */
    private ViewGroup rootView;
    private View attachView;
    private LinearLayout menuContainer;
    private List<PopMenuEntity> dataList = new ArrayList<PopMenuEntity>();
    private OnPopMenuItemSelectListener onSelectedListener;
    private PopupWindow popupWindow;
    private LinearLayout maskView;

    static {
        fixHelper.fixfunc(new int[]{12124, 12125, 12126, 12127, 12128, 12129, 12130, 12131});
    }

    // 以下静态方法供监听器类按名称访问私有字段
    static ViewGroup access$000(PopMenuSpinner spinner) {
        return spinner.rootView;
    }

    static LinearLayout access$100(PopMenuSpinner spinner) {
        return spinner.maskView;
    }

    static OnPopMenuItemSelectListener access$200(PopMenuSpinner spinner) {
        return spinner.onSelectedListener;
    }

    public PopMenuSpinner(Context context) {
        super(context);
    }

    public PopMenuSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A menu built in code with its items and listener, shown through one of the show methods.
     */
    public PopMenuSpinner(Context context, List<PopMenuEntity> dataList, OnPopMenuItemSelectListener listener) {
        super(context);
        setDataList(dataList);
        // Built this way, onFinishInflate never runs, so maskView stays null and showPopupMenu
        // shows no shade.
        setOnSelectedListener(listener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // the shade laid over the root view while the menu shows; a tap on it closes the menu
        maskView = new LinearLayout(getContext());
        maskView.setBackgroundColor(getResources().getColor(R.color.wellebex_pop_menu_mask_color));
        maskView.setOnClickListener(new PopMenuSpinner$2(this));
    }

    public void setAttachView(ViewGroup rootView, View attachView) {
        this.rootView = rootView;
        this.attachView = attachView;
    }

    private LinearLayout getPopWindowContainer() {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(backgroundColor);
        // One dimension serves as the item padding on all sides and as the gap between icon and
        // text.
        int padding = getResources().getDimensionPixelSize(R.dimen.wellebex_pop_menu_item_padding);
        for (int i = 0; i < dataList.size(); i++) {
            PopMenuEntity entity = dataList.get(i);
            if (i > 0 && showHoverDivider) {
                View divider = new View(getContext());
                divider.setBackgroundColor(getResources().getColor(R.color.wellebex_pop_menu_divider_color));
                container.addView(divider, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
            }
            TextView itemView = new TextView(getContext());
            // Example: logo name "Messages" with member count 3 shows "Messages(3)"; a count of 0
            // or less shows the name alone.
            itemView.setText(entity.getMemberCount() > 0
                    ? entity.getLogoName() + "(" + entity.getMemberCount() + ")" : entity.getLogoName());
            itemView.setCompoundDrawablesWithIntrinsicBounds(entity.getLogoResId(), 0, 0, 0);
            itemView.setCompoundDrawablePadding(padding);
            itemView.setPadding(padding, padding, padding, padding);
            itemView.setGravity(Gravity.CENTER_VERTICAL);
            // Items that are not clickable are shown disabled; the click handler still checks
            // isClickable before calling the listener.
            itemView.setEnabled(entity.isClickable());
            itemView.setOnClickListener(new PopMenuSpinner$3(this, entity));
            container.addView(itemView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return container;
    }

    public void showPopupMenu(int xoff, int yoff) {
        createPopupWindow();
        if (rootView != null && maskView != null) {
            // The shade is as tall as the screen, not the root view, and is added before the popup
            // shows; the dismiss listener removes it.
            rootView.addView(maskView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, getWindowHeight()));
        }
        // Without an attach view, the menu drops below this spinner itself.
        popupWindow.showAsDropDown(attachView != null ? attachView : this, xoff, yoff);
    }

    /**
     * Shows the menu over the top right corner of parent (with setOverlapAnchor(true)), moved by x, y.
     */
    public void show(ViewGroup parent, int x, int y) {
        createPopupWindow();
        popupWindow.showAsDropDown(parent, x, y, Gravity.END);
    }

    /**
     * Shows the menu below anchor, aligned by gravity, moved by xoff, yoff plus the anchor padding.
     */
    public void show(View anchor, int gravity, int xoff, int yoff) {
        createPopupWindow();
        // Example: after setAnchorPadding(8, 4), xoff 0 and yoff 0 shift the menu 8 px right and 4
        // px down from where gravity puts it.
        popupWindow.showAsDropDown(anchor, xoff + anchorPaddingX, yoff + anchorPaddingY, gravity);
    }

    private void createPopupWindow() {
        // Closing the old popup first fires its dismiss listener, so any shade it left is removed
        // before a new one can be added.
        dismissPopupWindow();
        menuContainer = getPopWindowContainer();
        // The rows are rebuilt here, so data changed since the last show appears; the true flag
        // makes the popup focusable while shown.
        popupWindow = new PopupWindow(menuContainer, getPopWinWidth(), LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // closes the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(animationStyle);
        popupWindow.setOverlapAnchor(overlapAnchor);
        popupWindow.setOnDismissListener(new PopMenuSpinner$1(this));
    }

    public void dismissPopupWindow() {
        // Does nothing when no popup was made or it is already closed, so it may be called at any
        // time.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Menu width: size when mode is MeasureSpec.EXACTLY, else a third of the screen.
     */
    public void setWidth(int size, int mode) {
        this.popWidth = size;
        this.popWidthMode = mode;
    }

    public void setOverlapAnchor(boolean overlapAnchor) {
        this.overlapAnchor = overlapAnchor;
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public void setAnchorPadding(int x, int y) {
        this.anchorPaddingX = x;
        this.anchorPaddingY = y;
    }

    /**
     * 设置数据源
     */
    public void setDataList(List<PopMenuEntity> dataList) {
        // Unlike the radio group's setDataList, a list that Handler_Verify.isListTNull rejects
        // keeps the old items here.
        if (!Handler_Verify.isListTNull(dataList)) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
        }
    }

    /**
     * 设置监听
     */
    public void setOnSelectedListener(OnPopMenuItemSelectListener listener) {
        this.onSelectedListener = listener;
    }

    private int getPopWinWidth() {
        // Example: on a 1080 px wide screen, the default width is 360 px.
        return popWidthMode == MeasureSpec.EXACTLY ? popWidth : getWindowWidth() / 3;
    }

    private int getWindowWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    private int getWindowHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 弹框菜单选中回调
     */
    public interface OnPopMenuItemSelectListener {
        void onPopMenuItemSelect(PopMenuEntity entity);
    }
}
