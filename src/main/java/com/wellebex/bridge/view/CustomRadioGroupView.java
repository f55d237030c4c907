package com.wellebex.bridge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.core.util.Handler_Verify;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义RadioButton组
 */
public class CustomRadioGroupView extends LinearLayout {

    private static final int DEFAULT_PADDING = 15;
    private static final int DEFAULT_SPACING = 9;
    /**
     * 默认条目高度
     */
    private static final int DEFAULT_ITEM_HEIGHT = 30;
    /**
     * 默认text大小
     */
    private static final int DEFAULT_TEXT_SIZE = 14;
    /**
     * 默认非选中状态背景
     */
    private static int DEFAULT_BUTTON_BG_NOR = R.drawable.wellebex_shape_corner_all_stroke_gray_solid_white;
    /**
     * 默认选中状态背景
     */
    private static int DEFAULT_BUTTON_BG_SEL = R.drawable.wellebex_shape_corner_all_primary;
    /**
     * 默认每行4个
     */
    private static final int DEFAULT_COLUMN_NUM = 4;
    /**
     * 默认指定显示的文字数量
     */
    private static final int DEFAULT_TEXT_EMS = 3;
    /**
     * 边距
     */
    private int padding;
    /**
     * 间距
     */
    private int spacing;
    /**
     * 文字大小
     */
    private int textSize;
    /**
     * 选中状态，选中状态背景
     */
    private int backgroundSel;

    /**
     * 非选中状态，非选中状态背景
     */
    private int backgroundNor;
    /**
     * 每行按钮数量
     */
    private int column;
    /**
     * 按钮数据源
     */
    private List<SysParamEntity> dataList = new ArrayList<SysParamEntity>();
    /**
     * 条目宽度
     */
    private int itemWidth;
    /**
     * 条目高度
     */
    private int itemHeight;

    private boolean needMore = true;

    /**
     * Starts at -1, which is outside any valid list index.
     */
    private int curIndex = -1;

    private boolean open;

    private int textEms;

    private ICustomRadioButtonListener listener;
    private String initValue;

    static {
        // Runs once when the class is first loaded, before any instance or native method here is
        // used.
        fixHelper.fixfunc(new int[]{532, 533, 534, 535, 536, 537, 538, 539, 540, 541, 542});
    }

    public CustomRadioGroupView(Context context) {
        // Passes null attrs, so init must cope with having no XML attributes.
        this(context, null);
    }

    public CustomRadioGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private native void init(AttributeSet attrs);

    /**
     * 按行创建按钮
     */
    private native View createRadioLayout(int start, int maxColumn, List<SysParamEntity> data, int separator);

    private native void setCheckedButtonStatus(View view, boolean updateCurIndex);

    /**
     * 设置点击回调
     */
    public native void setRadioButtonListener(ICustomRadioButtonListener listener);

    public void setNeedMore(boolean needMore) {
        this.needMore = needMore;
    }

    public void setDataList(List<SysParamEntity> dataList) {
        // Copies the entries into the list this view owns, so later edits to the caller's list
        // don't reach this view. If Handler_Verify.isListTNull flags the argument, the list is
        // left empty. Nothing here rebuilds the buttons.
        if (this.dataList != null)
            this.dataList.clear();
        if (!Handler_Verify.isListTNull(dataList))
            this.dataList.addAll(dataList);
    }

    public void setInitValue(String initValue) {
        // Only stored. No button is changed by this call.
        this.initValue = initValue;
    }

    /**
     * 替换数据源
     */
    public native void setDataListWithNofify(List<SysParamEntity> dataList);

    public native void updateView();

    /**
     * 创建更多按钮
     */
    private native View createMoreLayout();

    /**
     * 计算itemView宽高
     */
    private native void calcItemViewSize();

    /**
     * 设置View可视状态
     */
    private native void setViewVisibility();

    /**
     * 获取屏幕宽度
     */
    private native int getWindowWidth();

    /**
     * 获取屏幕高度
     */
    private native int getWindowHeight();

    /**
     * Gets the SysParamEntity behind the button that became checked.
     */
    public interface ICustomRadioButtonListener {
        void onCustomRadioButtonChecked(SysParamEntity entity);
    }
}
