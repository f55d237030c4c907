/*
 * Grid of image cells made from an ImageViewAdapter, with numColumns square cells per row and
 * fixed spacing. setAdapter registers an observer, and every data change removes all children and
 * asks the adapter for fresh views, or shows a hint text alone when the adapter is missing or
 * empty. onMeasure sizes the cells and stores the size in perItemWidthSize and perItemHeightSize.
 * onLayout then reads those to place child i at column i % numColumns, row i / numColumns. Cell
 * taps and long taps go to listeners typed as AdapterView ones.
 */
package com.wellebex.bridge.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.adapter.ImageViewAdapter;

/**
 * 图片展示控件<br>
 *
 */
public class ImageGridView extends ViewGroup {
    private Context context;
    private int perItemSize;
    private int spacing;
    /**
     * hSpacing and vSpacing both start from the one spacing dimension, and nothing here sets them
     * apart.
     */
    private int hSpacing;
    private int vSpacing;
    private ImageViewAdapter adapter;
    private AdapterDataSetObserver dataSetObserver;
    private TextView hintView;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemLongClickListener itemLongClickListener;
    private int numColumns;
    /**
     * Written by onMeasure and read by onLayout, so layout relies on a measure pass having run
     * first.
     */
    private int perItemWidthSize;
    private int perItemHeightSize;

    static {
        fixHelper.fixfunc(new int[]{4209, 4210, 4211, 4212, 4213, 4214});
    }

    // 以下静态方法供监听器类访问私有字段
    static AdapterView.OnItemClickListener access$000(ImageGridView view) {
        return view.itemClickListener;
    }

    static AdapterView.OnItemLongClickListener access$100(ImageGridView view) {
        return view.itemLongClickListener;
    }

    public ImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ImageGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public ImageGridView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // android:numColumns of the layout, else 4 a row
        numColumns = attrs == null ? 4
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "numColumns", 4);
        spacing = context.getResources().getDimensionPixelSize(R.dimen.wellebex_image_grid_spacing);
        hSpacing = spacing;
        vSpacing = spacing;
        perItemSize = context.getResources().getDimensionPixelSize(R.dimen.wellebex_image_grid_item_size);
        hintView = new TextView(context);
        hintView.setText(R.string.wellebex_image_grid_empty);
    }

    public void setAdapter(ImageViewAdapter adapter) {
        // The observer has to leave the old adapter, or that adapter's changes would still rebuild
        // this grid.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            dataSetObserver = new AdapterDataSetObserver();
            this.adapter.registerDataSetObserver(dataSetObserver);
        }
        addViewsByAdapter();
    }

    private void addViewsByAdapter() {
        // Every rebuild starts empty and passes null as convertView, so no child view is reused.
        removeAllViews();
        // no adapter or nothing in it: the hint stands alone
        if (adapter == null || adapter.getCount() == 0) {
            addView(hintView);
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            // Each child gets its own listeners holding its position; the next rebuild replaces
            // them along with the children.
            child.setOnClickListener(new ImageGridView$1(this, i));
            child.setOnLongClickListener(new ImageGridView$2(this, i));
            addView(child);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The hint is a child only when the grid is empty, and then it is the only child.
        if (hintView.getParent() == this) {
            hintView.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + hintView.getMeasuredWidth(),
                    getPaddingTop() + hintView.getMeasuredHeight());
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            // Example: with 4 columns, 172 px cells and 10 px spacing, child 5 lands at column 1,
            // row 1, i.e. 182 px right of and 182 px below the padding corner.
            int left = getPaddingLeft() + (i % numColumns) * (perItemWidthSize + hSpacing);
            int top = getPaddingTop() + (i / numColumns) * (perItemHeightSize + vSpacing);
            getChildAt(i).layout(left, top, left + perItemWidthSize, top + perItemHeightSize);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        if (hintView.getParent() == this) {
            measureChild(hintView, widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(resolveSize(hintView.getMeasuredWidth() + paddingH, widthMeasureSpec),
                    resolveSize(hintView.getMeasuredHeight() + paddingV, heightMeasureSpec));
            return;
        }
        int count = getChildCount();
        // square cells sharing the width among the columns; with no width given, cells keep their
        // default size
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            perItemWidthSize = perItemSize;
            // Example: 2 children, 4 columns, 100 px default cells and 10 px spacing give 2 * 110
            // - 10 = 210 px plus padding.
            width = paddingH + Math.max(0, Math.min(count, numColumns) * (perItemSize + hSpacing) - hSpacing);
        } else {
            // Example: 720 px wide, no padding, 10 px spacing and 4 columns give (720 - 30) / 4 =
            // 172 px per cell; the remainder is left unused.
            perItemWidthSize = (width - paddingH - hSpacing * (numColumns - 1)) / numColumns;
        }
        perItemHeightSize = perItemWidthSize;
        int itemSpec = MeasureSpec.makeMeasureSpec(perItemWidthSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(itemSpec, itemSpec);
        }
        int rows = (count + numColumns - 1) / numColumns;
        // Example: 6 cells in 4 columns give 2 rows, so 2 * 172 + 10 = 354 px plus padding.
        int height = paddingV + rows * perItemHeightSize + Math.max(0, rows - 1) * vSpacing;
        // The width is set as computed, while the height still goes through resolveSize to respect
        // the parent's limit.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemLongClickListener) {
        this.itemLongClickListener = onItemLongClickListener;
    }

    /**
     * Both a change and an invalidation rebuild every child from the adapter.
     */
    class AdapterDataSetObserver extends DataSetObserver {
        static {
            fixHelper.fixfunc(new int[]{1083, 1084});
        }

        @Override
        public void onChanged() {
            addViewsByAdapter();
        }

        @Override
        public void onInvalidated() {
            addViewsByAdapter();
        }
    }
}
