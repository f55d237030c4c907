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
 * <b>会诊组合弹出菜单</b>
 * </p>
 * <b>详细描述</b> 可根据传递的PopMenuEntity进行描述绑定
 */

public class ReferralPopMenuSpinner extends FrameLayout {
    /**
     * Null until setOnSelectedListener is called.
     */
    private OnPopMenuItemSelectListener onSelectedListener;
    private PopupWindow popupWindow;
    private ViewGroup rootView;
    private LinearLayout menuContainer;
    private LinearLayout maskView;
    private View attachView;
    //可供选择的菜单数据
    private List<PopMenuEntity> dataList = new ArrayList<>();

    static {
        // Runs once at class load, before any method of this class executes.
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
    protected native void onFinishInflate();

    /**
     * 设置菜单内容
     */
    public void setDataList(List<PopMenuEntity> dataList) {
        // When the check rejects the list, the old items remain. Otherwise the elements are
        // copied, so later edits to the caller's list do not change the menu.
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
    public native void setAttachView(ViewGroup rootView, View attachView);

    public native void showPopupMenu(int x, int y);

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
        // Replaces any earlier listener. Null is accepted.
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
