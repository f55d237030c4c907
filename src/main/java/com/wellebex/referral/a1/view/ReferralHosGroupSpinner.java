/*
 * Popup menu view that keeps a private copy of its menu entries and a selection listener.
 * setDataList copies entries in and setOnSelectedListener stores the callback. The static access
 * methods let the listener classes in this package read rootView, maskView and the listener, and
 * write curIndex.
 */
package com.wellebex.referral.a1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.core.util.Handler_Verify;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * <b>组合弹出菜单</b>
 * </p>
 * <b>详细描述</b> 可根据传递的PopMenuEntity进行描述绑定
 */

public class ReferralHosGroupSpinner extends FrameLayout {

    private OnPopMenuItemSelectListener onSelectedListener;

    private View attachView;
    private ViewGroup rootView;
    private PopupWindow popupWindow;
    private LinearLayout menuContainer;
    private LinearLayout maskView;
    //当前选中下标
    private int curIndex;
    //可供选择的菜单数据
    private List<PopMenuEntity> dataList = new ArrayList<>();

    static {
        fixHelper.fixfunc(new int[]{902, 903, 904, 905, 906, 907, 908, 909});
    }

    // 以下静态方法供监听器类按名称访问私有字段
    static ViewGroup access$000(ReferralHosGroupSpinner spinner) {
        return spinner.rootView;
    }

    static LinearLayout access$100(ReferralHosGroupSpinner spinner) {
        return spinner.maskView;
    }

    static OnPopMenuItemSelectListener access$200(ReferralHosGroupSpinner spinner) {
        return spinner.onSelectedListener;
    }

    /**
     * Sets curIndex and returns the same value, so a caller can assign and use it in one
     * expression; access$302(s, 2) leaves curIndex at 2 and returns 2.
     */
    static int access$302(ReferralHosGroupSpinner spinner, int index) {
        spinner.curIndex = index;
        return index;
    }

    public ReferralHosGroupSpinner(Context context) {
        super(context);
    }

    public ReferralHosGroupSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * 增加定制onInflate()
     */
    @Override
    protected native void onFinishInflate();

    /**
     * 设置菜单内容
     *
     * @param dataList
     */
    public void setDataList(List<PopMenuEntity> dataList) {
        // A list that Handler_Verify.isListTNull flags leaves the current entries untouched rather
        // than clearing them; otherwise the entries are copied, so later changes to the caller's
        // list do not alter the menu.
        if (!Handler_Verify.isListTNull(dataList)) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
        }
    }

    /***
     * 设置附加视图
     *
     * @param rootView
     * @param attachView
     */
    public native void setAttachView(ViewGroup rootView, View attachView);

    public native void showPopupMenu(int relativeX, int relativeY);

    /***
     * 销毁窗体
     */
    public native void dismissPopupWindow();

    /**
     * 获取popupwindow 放置容器
     *
     * @return
     */
    private native LinearLayout getPopWindowContainer();

    private native int getPopWinWidth();

    private native int getWindowWidth();

    private native int getWindowHeight();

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

        void onPopMenuItemSelect(PopMenuEntity entity);
    }
}
