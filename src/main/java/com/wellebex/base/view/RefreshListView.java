package com.wellebex.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.ali.fixHelper;
import com.wellebex.R;

/**
 * Wraps a list view, the SwipeRefreshLayout for it, and an optional second SwipeRefreshLayout for
 * the empty state. The refresh listener is given to both.
 */
public class RefreshListView extends LinearLayout{

    private SwipeRefreshLayout swipeRefreshView;
    private AbsListView listView;
    private SwipeRefreshLayout emptyRefreshView;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    /**
     * A value of 0 is kept when the loadingColor attribute is absent or attrs is null.
     */
    int color = 0; /* 指定loading的颜色 */
    int emptyViewId = 0; /* 指定空布局的Id */

    static {
        // Runs once when the class is loaded, before any instance is built.
        fixHelper.fixfunc(new int[]{4187, 4188, 4189, 4190, 4191, 4192, 4193, 4194, 4195, 4196, 4197, 4198});
    }

    public RefreshListView(Context context) {
        // A null attrs skips attribute reading, so color and emptyViewId both stay 0.
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取自定义属性值
        if (null != attrs) {
            // Both defaults are 0, so only values from the XML tag or its style attribute are
            // read.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RefreshAndLoadMoreView, 0, 0);
            color = ta.getColor(R.styleable.RefreshAndLoadMoreView_loadingColor, color);
            // A value of 0 means no empty layout id was given.
            emptyViewId = ta.getResourceId(R.styleable.RefreshAndLoadMoreView_emptyViewResId, 0);
            // 注意：在使用TypedArray时，需要调用recycle()方法，避免内存泄漏
            ta.recycle();
        }
    }

    /**
     * 引入布局后初始化操作
     */
    @Override
    protected native void onFinishInflate();

    private native void init(final int colorId);

    public native void setAdapter(ListAdapter adapter);

    public native void setOnItemClickListener(AdapterView.OnItemClickListener listener);

    public native void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener);

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        // swipeRefreshView has no null check, so this must not be called before it is assigned.
        // emptyRefreshView is optional and is skipped when null.
        swipeRefreshView.setOnRefreshListener(onRefreshListener);
        if (null != emptyRefreshView) {
            emptyRefreshView.setOnRefreshListener(onRefreshListener);
        }
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * 是否处于刷新状态
     * @return true为刷新中，否则未刷新
     */
    public native boolean isRefreshing();

    /**
     * 开始异步操作，并显示刷新动画
     */
    public native void startRefreshing();
    
    /**
     * 自动拉数据
     */
    public native void autoLoadData();

    /**
     * 结束异步操作，并隐藏刷新动画
     */
    public native void stopRefreshing();

    /**
     * 允许或禁止swipeRefreshView的Refresh()状态
     * @param enable true=允许，false=禁止
     */
    public native void setRefreshEnabled(boolean enable);

    /**
     * 获取swipeRefreshView中替换的内部控件
     * @return 内部控件
     */
    public AbsListView getListView(){
        // Returns null if listView has not been assigned yet.
        return listView;
    }

    /**
     * @param emptyView 空白视图
     * @param layoutParams 空白视图的显示区域
     */
    public native void setEmptyView(@NonNull View emptyView, @Nullable ViewGroup.LayoutParams layoutParams);

	/**
	 * 是否设置了emptyView.
	 * @return true : 设置了emptyView.
	 */
	public native boolean hasEmptyView();



    /**
     * A static nested Runnable holds the view through an explicit field, not an implicit outer
     * reference. It keeps the view reachable for as long as it is queued.
     */
    static class Task implements Runnable{
        final RefreshListView refreshListView;

        static {
            fixHelper.fixfunc(new int[]{9672, 1});
        }

        Task(RefreshListView refreshListView) {
            this.refreshListView = refreshListView;
        }

        @Override
        public native void run();
    }
}
