package com.wellebex.bridge.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.bridge.adapter.ImageViewAdapter;

/**
 * 图片展示控件<br>
 *
 */
public class ImageGridView extends ViewGroup {
    private Context context;
    private int perItemSize;
    private int spacing;
    private int hSpacing;
    private int vSpacing;
    private ImageViewAdapter adapter;
    private AdapterDataSetObserver dataSetObserver;
    private TextView hintView;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemLongClickListener itemLongClickListener;
    private int numColumns;
    private int perItemWidthSize;
    private int perItemHeightSize;

    static {
        fixHelper.fixfunc(new int[]{4209, 4210, 4211, 4212, 4213, 4214});
    }

    public ImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ImageGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * All three constructors end in init. Only this one passes null attrs.
     */
    public ImageGridView(Context context) {
        super(context);
        init(context, null);
    }

    private native void init(Context context, AttributeSet attrs);

    public void setAdapter(ImageViewAdapter adapter) {
        // Detach from the old adapter first so it stops calling back into this view. Then a new
        // observer goes on the new adapter. Passing null just detaches.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            dataSetObserver = new AdapterDataSetObserver();
            this.adapter.registerDataSetObserver(dataSetObserver);
        }
        // Runs even when adapter is null, so addViewsByAdapter must handle having no adapter.
        addViewsByAdapter();
    }

    private native void addViewsByAdapter();

    @Override
    protected native void onLayout(boolean changed, int l, int t, int r, int b);

    @Override
    protected native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    public native void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener);

    public native void setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemLongClickListener);

    /**
     * Inner class, so each observer holds a reference to this ImageGridView. A new one is made on
     * every setAdapter call with a non-null adapter.
     */
    class AdapterDataSetObserver extends DataSetObserver {
        static {
            fixHelper.fixfunc(new int[]{1083, 1084});
        }

        @Override
        public native void onChanged();

        @Override
        public native void onInvalidated();
    }
}
