/*
 * Turns a ListView into an endless list. It registers itself as the real scroll listener, and when
 * the last row comes into view it shows a loading footer and calls OnLoadMoreListener.
 * isLoadingMore blocks further triggers until the caller calls onLoadMoreComplete, which also
 * hides the footer. setCanLoadMore(false) stops triggering altogether. A scroll listener set by
 * the user is kept and receives every scroll event.
 */
package com.wellebex.ui.loadmore.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.R;

/**
 * 滚动到底部时自动加载更多的 ListView：底部显示“加载中”，加载结束后调用 onLoadMoreComplete。
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	private OnLoadMoreListener onLoadMoreListener;
	private OnScrollListener onScrollListener;
	private TextView footerView;
	private boolean isLoadingMore = false;
	private boolean canLoadMore = true;

	public LoadMoreListView(Context context) {
		this(context, null);
	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		// Converts 12 dp to pixels for the footer padding.
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		footerView.setPadding(padding, padding, padding, padding);
		footerView.setText(R.string.wellebex_load_more_loading);
		footerView.setVisibility(View.GONE);
		// The footer is added as not selectable and carries no data. It still counts in
		// totalItemCount, which is why onScroll needs more than one item before it triggers.
		addFooterView(footerView, null, false);
		// super is called here because this class overrides setOnScrollListener to store the
		// caller's listener instead of replacing itself.
		super.setOnScrollListener(this);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		onScrollListener = l;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		this.onLoadMoreListener = onLoadMoreListener;
	}

	/**
	 * 是否还有更多数据可加载
	 */
	public void setCanLoadMore(boolean canLoadMore) {
		this.canLoadMore = canLoadMore;
	}

	public boolean isLoadingMore() {
		return isLoadingMore;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (onScrollListener != null) {
			onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		// The caller's listener has already been notified at this point, even when loading is
		// blocked.
		if (onLoadMoreListener == null || !canLoadMore || isLoadingMore || visibleItemCount == 0) {
			return;
		}
		// 只有脚布局时（没有数据项）不触发
		boolean loadMore = totalItemCount > 1 && firstVisibleItem + visibleItemCount >= totalItemCount;
		// Triggers when the visible range reaches the last position. For example, 20 rows plus the
		// footer give totalItemCount 21; with firstVisibleItem 15 and 6 visible, 21 >= 21, so a
		// load starts.
		if (loadMore) {
			// The flag is set before the listener runs, so a scroll event raised during onLoadMore
			// cannot start a second load.
			isLoadingMore = true;
			footerView.setVisibility(View.VISIBLE);
			onLoadMoreListener.onLoadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (onScrollListener != null) {
			onScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	/**
	 * 加载更多结束
	 */
	public void onLoadMoreComplete() {
		isLoadingMore = false;
		footerView.setVisibility(View.GONE);
	}
}
