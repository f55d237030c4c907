/*
 * Lays out a single-choice set of SysParamEntity items as rows of equal-width text buttons built
 * in code. Callers set the data, needMore, initValue and the listener, then call updateView (or
 * setDataListWithNofify). updateView rebuilds every row, adds a more/collapse row when needMore is
 * set and there are more than two rows, applies folding and preselects the item matching
 * initValue. The selection lives in curIndex, whose value is also the tag of the matching button,
 * so lookups go through findViewWithTag. The click listener classes reach the private state
 * through the static access methods.
 */
package com.wellebex.bridge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

    /**
     * DEFAULT_PADDING, DEFAULT_SPACING and DEFAULT_ITEM_HEIGHT are in dp; init multiplies them by
     * the screen density.
     */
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

    /**
     * When false, every row stays visible and no more/collapse row is added.
     */
    private boolean needMore = true;

    /**
     * Index of the selected item, which is also the tag of its button; -1 means none, and
     * updateView resets it.
     */
    private int curIndex = -1;

    /**
     * Whether folded rows are shown. updateView does not reset it, so a rebuilt group keeps its
     * open or collapsed state.
     */
    private boolean open;

    /**
     * init sets this to 3 and nothing here changes it.
     */
    private int textEms;

    private ICustomRadioButtonListener listener;
    /**
     * Compared with each item's enumCode or enumText by updateView to preselect a button.
     */
    private String initValue;

    static {
        // Runs once when the class is first loaded, before any instance or method here is
        // used.
        fixHelper.fixfunc(new int[]{532, 533, 534, 535, 536, 537, 538, 539, 540, 541, 542});
    }

    // 供 $1、$2 访问的方法
    static void access$000(CustomRadioGroupView view, View button, boolean updateCurIndex) {
        view.setCheckedButtonStatus(button, updateCurIndex);
    }

    static boolean access$100(CustomRadioGroupView view) {
        return view.open;
    }

    static boolean access$102(CustomRadioGroupView view, boolean value) {
        view.open = value;
        return value;
    }

    static void access$200(CustomRadioGroupView view) {
        view.setViewVisibility();
    }

    /** 收起时显示的行数 */
    private static final int FOLD_ROW_NUM = 2;

    public CustomRadioGroupView(Context context) {
        this(context, null);
    }

    public CustomRadioGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // Example: at density 2.0, padding is 30 px, spacing 18 px and itemHeight 60 px; the casts
        // drop any fraction.
        padding = (int) (DEFAULT_PADDING * density);
        spacing = (int) (DEFAULT_SPACING * density);
        itemHeight = (int) (DEFAULT_ITEM_HEIGHT * density);
        textSize = DEFAULT_TEXT_SIZE;
        backgroundSel = DEFAULT_BUTTON_BG_SEL;
        backgroundNor = DEFAULT_BUTTON_BG_NOR;
        column = DEFAULT_COLUMN_NUM;
        textEms = DEFAULT_TEXT_EMS;
    }

    /**
     * 按行创建按钮
     */
    private View createRadioLayout(int start, int maxColumn, List<SysParamEntity> data, int separator) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setPadding(padding, 0, padding, 0);
        LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = separator;
        row.setLayoutParams(rowParams);
        // The last row may hold fewer than maxColumn buttons: with 10 items and 4 columns, start 8
        // builds buttons 8 and 9 only.
        for (int i = start; i < Math.min(start + maxColumn, data.size()); i++) {
            TextView button = new TextView(getContext());
            button.setText(data.get(i).getEnumText());
            button.setEms(textEms);
            button.setSingleLine(true);
            button.setGravity(Gravity.CENTER);
            // textSize is applied in sp, so the default 14 scales with the user's font setting.
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            button.setTextColor(getResources().getColor(R.color.text_dark_color));
            button.setBackgroundResource(backgroundNor);
            // The tag is the item's index in dataList; setCheckedButtonStatus and updateView rely
            // on it to find a button and its entity.
            button.setTag(i);
            button.setOnClickListener(new CustomRadioGroupView$1(this));
            LayoutParams params = new LayoutParams(itemWidth, itemHeight);
            // Only the gaps between buttons get a margin, matching the (column - 1) gaps that
            // calcItemViewSize subtracts.
            if (i > start) {
                params.leftMargin = separator;
            }
            row.addView(button, params);
        }
        return row;
    }

    /**
     * 选中 view 对应的按钮（取消原来选中的）。updateCurIndex 为 true 时是用户点选，回调监听者。
     */
    private void setCheckedButtonStatus(View view, boolean updateCurIndex) {
        int index = (Integer) view.getTag();
        // The old button is found through its tag; if the same button is tapped again, it is left
        // selected rather than reset.
        View old = curIndex >= 0 ? findViewWithTag(curIndex) : null;
        if (old instanceof TextView && old != view) {
            old.setBackgroundResource(backgroundNor);
            ((TextView) old).setTextColor(getResources().getColor(R.color.text_dark_color));
        }
        view.setBackgroundResource(backgroundSel);
        ((TextView) view).setTextColor(getResources().getColor(R.color.wellebex_white_color));
        curIndex = index;
        // updateView passes false, so preselecting initValue does not fire the listener.
        if (updateCurIndex && listener != null) {
            listener.onCustomRadioButtonChecked(dataList.get(index));
        }
    }

    /**
     * 设置点击回调
     */
    public void setRadioButtonListener(ICustomRadioButtonListener listener) {
        this.listener = listener;
    }

    public void setNeedMore(boolean needMore) {
        this.needMore = needMore;
    }

    public void setDataList(List<SysParamEntity> dataList) {
        // The old items are cleared first, so a list that Handler_Verify.isListTNull rejects
        // leaves the group with no data.
        if (this.dataList != null)
            this.dataList.clear();
        if (!Handler_Verify.isListTNull(dataList))
            this.dataList.addAll(dataList);
    }

    public void setInitValue(String initValue) {
        this.initValue = initValue;
    }

    /**
     * 替换数据源
     */
    public void setDataListWithNofify(List<SysParamEntity> dataList) {
        // Unlike setDataList alone, this also rebuilds the buttons.
        setDataList(dataList);
        updateView();
    }

    /**
     * 按数据源重建按钮，每行 column 个；行数超过两行且需要“更多”时先收起。initValue 对应的按钮显示为选中。
     */
    public void updateView() {
        removeAllViews();
        curIndex = -1;
        // itemWidth has to be known before the rows are built, since each button is sized with it.
        calcItemViewSize();
        for (int start = 0; start < dataList.size(); start += column) {
            addView(createRadioLayout(start, column, dataList, spacing));
        }
        // At this point the only children are the rows, so the child count is the row count.
        if (needMore && getChildCount() > FOLD_ROW_NUM) {
            addView(createMoreLayout());
        }
        // Folding is applied before preselection; the loop below stops at the first item that
        // matches by code or by text.
        setViewVisibility();
        for (int i = 0; i < dataList.size(); i++) {
            SysParamEntity entity = dataList.get(i);
            if (initValue != null && (initValue.equals(entity.getEnumCode()) || initValue.equals(entity.getEnumText()))) {
                setCheckedButtonStatus(findViewWithTag(i), false);
                break;
            }
        }
    }

    /**
     * 创建更多按钮
     */
    private View createMoreLayout() {
        TextView moreText = new TextView(getContext());
        moreText.setText(open ? R.string.wellebex_radio_collapse : R.string.wellebex_radio_more);
        moreText.setTextColor(getResources().getColor(R.color.wellebex_blue));
        moreText.setGravity(Gravity.CENTER);
        moreText.setPadding(padding, spacing, padding, spacing);
        moreText.setOnClickListener(new CustomRadioGroupView$2(this, moreText));
        return moreText;
    }

    /**
     * 计算itemView宽高
     */
    private void calcItemViewSize() {
        // Example: a 1080 px wide screen at density 2 gives (1080 - 60 - 54) / 4 = 241 px, so four
        // buttons, three 18 px gaps and 30 px of row padding use 1078 px. The screen width is
        // used, not this view's width.
        itemWidth = (getWindowWidth() - 2 * padding - (column - 1) * spacing) / column;
    }

    /**
     * 设置View可视状态
     */
    private void setViewVisibility() {
        // Rows are rounded up: 10 items in 4 columns give (10 + 3) / 4 = 3 rows. When folded, rows
        // 0 and 1 stay visible and row 2 is GONE; the more row sits after the last data row and is
        // never hidden here.
        int rows = (dataList.size() + column - 1) / column;
        boolean folding = needMore && rows > FOLD_ROW_NUM;
        for (int i = 0; i < rows && i < getChildCount(); i++) {
            getChildAt(i).setVisibility(!folding || open || i < FOLD_ROW_NUM ? VISIBLE : GONE);
        }
    }

    /**
     * 获取屏幕宽度
     */
    private int getWindowWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    private int getWindowHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public interface ICustomRadioButtonListener {
        void onCustomRadioButtonChecked(SysParamEntity entity);
    }
}
