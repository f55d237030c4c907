/*
 * Turns a layout-declared list into a pull-to-refresh list: after inflation, init moves the first
 * AbsListView child into a new SwipeRefreshLayout placed where the list was. An optional empty
 * layout gets a second SwipeRefreshLayout, which the list uses as its empty view. The refresh
 * listener, the loading colour and the enabled and refreshing states are applied to both wrappers
 * so they behave alike. The list methods, the refresh methods and setEmptyView all need init to
 * have found a list first.
 */
package com.wellebex.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.ali.fixHelper;
import com.wellebex.R;

public class RefreshListView extends LinearLayout{

    private SwipeRefreshLayout swipeRefreshView;
    private AbsListView listView;
    private SwipeRefreshLayout emptyRefreshView;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    /**
     * 0 means "no custom colour"; init and setEmptyView only call setColorSchemeColors when it is
     * non-zero.
     */
    int color = 0; /* 指定loading的颜色 */
    /**
     * 0 means the XML named no empty layout, so init creates no empty wrapper.
     */
    int emptyViewId = 0; /* 指定空布局的Id */

    static {
        fixHelper.fixfunc(new int[]{4187, 4188, 4189, 4190, 4191, 4192, 4193, 4194, 4195, 4196, 4197, 4198});
    }

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取自定义属性值
        if (null != attrs) {
            // Attributes left out keep their defaults: color stays 0 and emptyViewId falls back to
            // 0.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RefreshAndLoadMoreView, 0, 0);
            color = ta.getColor(R.styleable.RefreshAndLoadMoreView_loadingColor, color);
            emptyViewId = ta.getResourceId(R.styleable.RefreshAndLoadMoreView_emptyViewResId, 0);
            // 注意：在使用TypedArray时，需要调用recycle()方法，避免内存泄漏
            ta.recycle();
        }
    }

    /**
     * 引入布局后初始化操作
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The XML children exist only once inflation is finished, so the list can only be looked
        // up and wrapped here and not in the constructor.
        init(color);
    }

    private void init(final int colorId) {
        // The list view given in the layout moves into a SwipeRefreshLayout that takes its place.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AbsListView) {
                // Only the first AbsListView child is used; any later list children stay as they
                // are.
                listView = (AbsListView) getChildAt(i);
                break;
            }
        }
        // With no list child nothing is wrapped, and listView, swipeRefreshView and the empty
        // wrapper stay null.
        if (listView == null) {
            return;
        }
        // The list's own layout params and index are saved before removal so that the wrapper
        // takes the list's exact slot and size, while the list fills the wrapper.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int index = indexOfChild(listView);
        removeView(listView);
        swipeRefreshView = new SwipeRefreshLayout(getContext());
        swipeRefreshView.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshView, index, params);
        if (colorId != 0) {
            swipeRefreshView.setColorSchemeColors(colorId);
        }
        if (emptyViewId != 0) {
            // Inflating with this as parent but without attaching builds the view against this
            // layout; the empty wrapper then reuses the list's params so it occupies the same
            // area.
            setEmptyView(LayoutInflater.from(getContext()).inflate(emptyViewId, this, false), params);
        }
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        listView.setOnItemLongClickListener(listener);
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        swipeRefreshView.setOnRefreshListener(onRefreshListener);
        if (null != emptyRefreshView) {
            emptyRefreshView.setOnRefreshListener(onRefreshListener);
        }
        // Kept so that an empty wrapper created later by setEmptyView also receives the listener.
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * 是否处于刷新状态
     * @return true为刷新中，否则未刷新
     */
    public boolean isRefreshing() {
        // Reports only the list's wrapper; the empty wrapper is kept in the same state by
        // startRefreshing and stopRefreshing.
        return swipeRefreshView.isRefreshing();
    }

    /**
     * 开始异步操作，并显示刷新动画
     */
    public void startRefreshing() {
        swipeRefreshView.setRefreshing(true);
        if (null != emptyRefreshView) {
            emptyRefreshView.setRefreshing(true);
        }
        if (null != onRefreshListener) {
            // SwipeRefreshLayout.setRefreshing(true) only shows the spinner and does not call the
            // listener, so onRefresh is invoked here directly, once per call.
            onRefreshListener.onRefresh();
        }
    }
    
    /**
     * 自动拉数据
     */
    public void autoLoadData() {
        // After layout, so the animation shows.
        post(new Task(this));
    }

    /**
     * 结束异步操作，并隐藏刷新动画
     */
    public void stopRefreshing() {
        swipeRefreshView.setRefreshing(false);
        if (null != emptyRefreshView) {
            emptyRefreshView.setRefreshing(false);
        }
    }

    /**
     * 允许或禁止swipeRefreshView的Refresh()状态
     * @param enable true=允许，false=禁止
     */
    public void setRefreshEnabled(boolean enable) {
        swipeRefreshView.setEnabled(enable);
        if (null != emptyRefreshView) {
            emptyRefreshView.setEnabled(enable);
        }
    }

    /**
     * 获取swipeRefreshView中替换的内部控件
     * @return 内部控件
     */
    public AbsListView getListView(){
        return listView;
    }

    /**
     * @param emptyView 空白视图
     * @param layoutParams 空白视图的显示区域
     */
    public void setEmptyView(@NonNull View emptyView, @Nullable ViewGroup.LayoutParams layoutParams) {
        // The empty view gets its own SwipeRefreshLayout, so pulling it refreshes too.
        if (null != emptyRefreshView) {
            // Only one empty wrapper is kept; a second call replaces the earlier one.
            removeView(emptyRefreshView);
        }
        emptyRefreshView = new SwipeRefreshLayout(getContext());
        emptyRefreshView.addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (color != 0) {
            emptyRefreshView.setColorSchemeColors(color);
        }
        if (null != onRefreshListener) {
            emptyRefreshView.setOnRefreshListener(onRefreshListener);
        }
        if (null != layoutParams) {
            addView(emptyRefreshView, layoutParams);
        } else {
            addView(emptyRefreshView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // AdapterView then shows emptyRefreshView and hides the list while the adapter is null or
        // empty, and does the reverse when the adapter has items.
        listView.setEmptyView(emptyRefreshView);
    }

	/**
	 * 是否设置了emptyView.
	 * @return true : 设置了emptyView.
	 */
	public boolean hasEmptyView() {
		// True once setEmptyView has run, either from the emptyViewResId attribute or from an
		// explicit call.
		return null != emptyRefreshView;
	}



    static class Task implements Runnable{
        final RefreshListView refreshListView;

        static {
            fixHelper.fixfunc(new int[]{9672, 1});
        }

        Task(RefreshListView refreshListView) {
            this.refreshListView = refreshListView;
        }

        @Override
        public void run() {
            // Runs on the UI thread through View.post, so the spinner and the onRefresh call
            // happen there.
            refreshListView.startRefreshing();
        }
    }
}
