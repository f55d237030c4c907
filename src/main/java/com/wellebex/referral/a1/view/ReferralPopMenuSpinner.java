/*
 * Anchored popup menu that lists PopMenuEntity rows and dims the screen behind them while open.
 * setDataList supplies the rows, setAttachView gives the root view for the shade and the anchor,
 * and onFinishInflate builds the shade once. Each showPopupMenu closes any open popup, builds a
 * fresh row container, adds the shade to the root view and drops the popup below the anchor.
 * Closing by row tap, shade tap or outside touch runs the dismiss listener, which takes the shade
 * back out; a row tap then reports its entity to the selection listener.
 */
package com.wellebex.referral.a1.view;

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

/**
 * <p>
 * <b>会诊组合弹出菜单</b>
 * </p>
 * <b>详细描述</b> 可根据传递的PopMenuEntity进行描述绑定
 */

public class ReferralPopMenuSpinner extends FrameLayout {
    private OnPopMenuItemSelectListener onSelectedListener;
    private PopupWindow popupWindow;
    private ViewGroup rootView;
    private LinearLayout menuContainer;
    /**
     * Created only in onFinishInflate, so it stays null for a spinner built in code and never
     * inflated; showPopupMenu then shows no shade.
     */
    private LinearLayout maskView;
    /**
     * Anchor for the popup; when null, the spinner itself is the anchor.
     */
    private View attachView;
    //可供选择的菜单数据
    private List<PopMenuEntity> dataList = new ArrayList<>();

    static {
        fixHelper.fixfunc(new int[]{591, 592, 593, 594, 595, 596, 597, 598});
    }

    // 以下静态方法供监听器类按名称访问私有字段
    static ViewGroup access$000(ReferralPopMenuSpinner spinner) {
        return spinner.rootView;
    }

    static LinearLayout access$100(ReferralPopMenuSpinner spinner) {
        return spinner.maskView;
    }

    static OnPopMenuItemSelectListener access$200(ReferralPopMenuSpinner spinner) {
        return spinner.onSelectedListener;
    }

    public ReferralPopMenuSpinner(Context context) {
        super(context);
    }

    public ReferralPopMenuSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * 增加定制onInflate()
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // the shade laid over the root view while the menu shows; a tap on it closes the menu
        maskView = new LinearLayout(getContext());
        maskView.setBackgroundColor(getResources().getColor(R.color.wellebex_pop_menu_mask_color));
        maskView.setOnClickListener(new ReferralPopMenuSpinner$2(this));
    }

    /**
     * 设置菜单内容
     */
    public void setDataList(List<PopMenuEntity> dataList) {
        // A list that isListTNull flags leaves the existing rows in place; otherwise the rows are
        // copied in, so later edits to the caller's list do not change the menu.
        if (!Handler_Verify.isListTNull(dataList)) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
        }
    }

    /***
     * 设置附加视图
     * @param rootView
     * @param attachView
     */
    public void setAttachView(ViewGroup rootView, View attachView) {
        // Only stores the views; the shade is added to rootView just while the menu is shown.
        this.rootView = rootView;
        this.attachView = attachView;
    }

    public void showPopupMenu(int x, int y) {
        // Closing an open popup first runs its dismiss listener, which removes the shade; without
        // this, the addView below would fail because the shade would still have a parent.
        dismissPopupWindow();
        menuContainer = getPopWindowContainer();
        // The true flag makes the popup focusable, so it takes key and touch focus while open.
        popupWindow = new PopupWindow(menuContainer, getPopWinWidth(), LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new ReferralPopMenuSpinner$1(this));
        if (rootView != null && maskView != null) {
            // The shade is as tall as the whole display, not as tall as the root view.
            rootView.addView(maskView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, getWindowHeight()));
        }
        // x and y are offsets from the anchor's bottom-left corner, as showAsDropDown uses them.
        popupWindow.showAsDropDown(attachView != null ? attachView : this, x, y);
    }

    /***
     * 销毁窗体
     */
    public void dismissPopupWindow() {
        // Does nothing when no popup exists yet or it is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 获取popupwindow 放置容器
     *
     * @return
     */
    private LinearLayout getPopWindowContainer() {
        // New rows are built on every show, so the menu always reflects the latest setDataList.
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        int padding = getResources().getDimensionPixelSize(R.dimen.wellebex_pop_menu_item_padding);
        for (PopMenuEntity entity : dataList) {
            TextView itemView = new TextView(getContext());
            itemView.setText(entity.getLogoName());
            // A logo resource id of 0 leaves the row without a left icon.
            itemView.setCompoundDrawablesWithIntrinsicBounds(entity.getLogoResId(), 0, 0, 0);
            itemView.setPadding(padding, padding, padding, padding);
            itemView.setGravity(Gravity.CENTER_VERTICAL);
            // A disabled row does not respond to taps, so its listener never fires and no
            // selection is reported.
            itemView.setEnabled(entity.isClickable());
            itemView.setOnClickListener(new ReferralPopMenuSpinner$3(this, entity));
            container.addView(itemView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return container;
    }

    private int getPopWinWidth() {
        // Integer division rounds an odd width down: a 1081 px wide display gives a 540 px popup.
        return getWindowWidth() / 2;
    }

    private int getWindowWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    private int getWindowHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 设置item点击监听
     *
     * @param onSelectedListener
     */
    public void setOnSelectedListener(OnPopMenuItemSelectListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * 组件选中事件
     */
    public interface OnPopMenuItemSelectListener {
        /**
         * 弹出选择事件
         *
         * @param entity
         */
        void onPopMenuItemSelect(PopMenuEntity entity);
    }
}
