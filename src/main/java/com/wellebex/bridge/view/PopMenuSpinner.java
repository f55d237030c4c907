package com.wellebex.bridge.view;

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

public class PopMenuSpinner extends FrameLayout {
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

    public PopMenuSpinner(Context context) {
        // No setup runs here. The framework calls onFinishInflate only after XML inflation, so a
        // spinner built in code never gets it.
        super(context);
    }

    public PopMenuSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected native void onFinishInflate();

    public native void setAttachView(ViewGroup rootView, View attachView);

    private native LinearLayout getPopWindowContainer();

    public native void showPopupMenu(int xoff, int yoff);

    public native void dismissPopupWindow();

    /**
     * 设置数据源
     */
    public void setDataList(List<PopMenuEntity> dataList) {
        // Unlike CustomRadioGroupView, a list flagged by Handler_Verify.isListTNull keeps the old
        // entries instead of clearing them. Other lists are copied in.
        if (!Handler_Verify.isListTNull(dataList)) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
        }
    }

    /**
     * 设置监听
     */
    public void setOnSelectedListener(OnPopMenuItemSelectListener listener) {
        // Null is accepted and replaces the previous listener.
        this.onSelectedListener = listener;
    }

    private native int getPopWinWidth();

    private native int getWindowWidth();

    private native int getWindowHeight();

    /**
     * 弹框菜单选中回调
     */
    public interface OnPopMenuItemSelectListener {
        void onPopMenuItemSelect(PopMenuEntity entity);
    }
}
