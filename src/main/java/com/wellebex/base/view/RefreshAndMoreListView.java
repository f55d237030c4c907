/*
 * A ListView with a hidden text indicator as its header and another as its footer. A downward drag
 * released at the top calls startRefresh, which shows the header and calls the refresh listener. A
 * user scroll that reaches the last item calls startLoadMore, which shows the footer and calls the
 * load-more listener. The refreshing and loadingMore flags block repeats until the caller invokes
 * onRefreshComplete or onLoadMoreComplete. setOnRefreshAndLoadMoreListener points both listeners
 * at the paged model of a PagedListViewDataAdapter set on this list.
 */
package com.wellebex.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;

/**
 * A list with pull-to-refresh (pull down at the top and let go) and load-more (scroll to the
 * last row). Each indicator stays until onRefreshComplete / onLoadMoreComplete.
 */
public class RefreshAndMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private final TextView headerView;
    private final TextView footerView;
    /**
     * Set by startRefresh and cleared only by onRefreshComplete; while true, further pulls and any
     * load-more are ignored.
     */
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Y of the ACTION_DOWN when the list was at its top, else -1, meaning this gesture cannot
     * refresh.
     */
    private float downY = -1;
    /**
     * Set on the first non-idle scroll state and never reset, so the onScroll calls that layout
     * makes before any scrolling cannot start a load-more on a short list whose rows all fit.
     */
    private boolean userScrolled;

    public RefreshAndMoreListView(Context context) {
        this(context, null);
    }

    public RefreshAndMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerView = makeIndicator(context, R.string.wellebex_base_refresh_loading);
        footerView = makeIndicator(context, R.string.wellebex_base_refresh_loading);
        // Adding header and footer views makes getAdapter return a HeaderViewListAdapter wrapper,
        // which is why pagedModel unwraps it; false keeps the indicators unselectable.
        addHeaderView(headerView, null, false);
        addFooterView(footerView, null, false);
        // The list is its own scroll listener; AbsListView holds one, so a later
        // setOnScrollListener call would replace this and stop load-more.
        super.setOnScrollListener(this);
    }

    private static TextView makeIndicator(Context context, int textRes) {
        TextView view = new TextView(context);
        view.setText(textRes);
        view.setGravity(Gravity.CENTER);
        // 12 dp in pixels, truncated: at density 2.0 this is 24 px above and below the text.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        view.setVisibility(View.GONE);
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /**
     * Refresh and load-more go to the paged model of this list's adapter, which asks handler for
     * the page.
     */
    public void setOnRefreshAndLoadMoreListener(PagedListDataModel.PagedListDataHandler handler) {
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The model is looked up at each event, not when the listeners are set, so the
                // adapter may be set later; with no paged adapter nothing is requested.
                PagedListDataModel<?> model = pagedModel();
                if (model != null) {
                    model.firstLoadData();
                }
            }
        });
        setOnLoadListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Same lookup as for refresh, but loadData is called instead of firstLoadData.
                PagedListDataModel<?> model = pagedModel();
                if (model != null) {
                    model.loadData();
                }
            }
        });
    }

    private PagedListDataModel<?> pagedModel() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PagedListViewDataAdapter ? ((PagedListViewDataAdapter<?>) adapter).getDataModel() : null;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the refresh indicator and asks the listener for the first page. */
    public void startRefresh() {
        // A running refresh or a missing listener makes the call a no-op, so repeated pulls send
        // one request.
        if (refreshing || onRefreshListener == null) {
            return;
        }
        refreshing = true;
        headerView.setVisibility(View.VISIBLE);
        onRefreshListener.onRefresh();
    }

    public void onRefreshComplete() {
        refreshing = false;
        headerView.setVisibility(View.GONE);
    }

    private void startLoadMore() {
        // Also skipped during a refresh, so no page is appended while the list is being reloaded.
        if (loadingMore || refreshing || onLoadMoreListener == null) {
            return;
        }
        loadingMore = true;
        footerView.setVisibility(View.VISIBLE);
        onLoadMoreListener.onLoadMore();
        PagedListDataModel<?> model = pagedModel();
        // The listener is expected to have started its request synchronously; a model that is not
        // busy afterwards means no request is under way, so the footer is hidden at once instead
        // of waiting for onLoadMoreComplete.
        if (model != null && !model.getListPageInfo().isBusy()) {
            // nothing more was asked for
            onLoadMoreComplete();
        }
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
        footerView.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A drag that starts below the top and scrolls up to it does not count, because
                // downY stays -1.
                downY = atTop() ? ev.getY() : -1;
                break;
            // Example: list height 1000 px gives a threshold of 200 px; down at y=100 and up at
            // y=350 moves 250 px, so a refresh starts.
            case MotionEvent.ACTION_UP:
                // a pull of a fifth of the list's height at the top refreshes
                if (downY >= 0 && atTop() && ev.getY() - downY > getHeight() / 5f) {
                    startRefresh();
                }
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
            default:
                break;
        }
        // Events are always passed on, so the pull check never blocks normal scrolling or clicks.
        return super.onTouchEvent(ev);
    }

    private boolean atTop() {
        // Position 0 is the header view; the list counts as at the top when the first child is not
        // scrolled above the top padding, and an empty list also counts.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Both touch scrolling and flinging count as user scrolling.
        if (scrollState != SCROLL_STATE_IDLE) {
            userScrolled = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Counts only data rows: totalItemCount includes the header and footer even while they are
        // GONE.
        int rows = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        // Example: 20 rows plus 2 indicators give a total of 22; first 12 and visible 10 reach 22,
        // so load-more starts. A list with no data rows never triggers.
        if (userScrolled && rows > 0 && visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
    }
}
