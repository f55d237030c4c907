/*
 * Serves a list's rows from a PagedListDataModel's page info and keeps the list and its screen in
 * step with each load. setDataModel registers the adapter with its model. After a page arrives,
 * the caller runs reLoadRefreshAndShowLoadResultStatus, which redraws the rows, closes the refresh
 * or load-more indicator and picks the empty or content view. With setShouldRefreshOnResume the
 * adapter listens to every activity's lifecycle through the Application and reloads the first page
 * whenever the list's own screen resumes.
 */
package com.wellebex.core.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.AbsListView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.app.Ioc;

/**
 * A list adapter over the rows of a PagedListDataModel.
 */
public class PagedListViewDataAdapter<ItemDataType> extends ListViewDataAdapterBase<ItemDataType> {

    /**
     * Source of the count and the items; until a model is set it is null and getCount reports 0.
     */
    private PagedListDataModel<ItemDataType> mDataModel;
    /**
     * Only the three-argument constructor sets this; without it no indicator is closed and refresh
     * on resume does nothing.
     */
    private AbsListView mListView;
    /**
     * The one registration made by setShouldRefreshOnResume, kept so that a later call can remove
     * it.
     */
    private Application.ActivityLifecycleCallbacks mResumeCallbacks;

    public PagedListViewDataAdapter(ViewHolderCreator<ItemDataType> viewHolderCreator) {
        super(viewHolderCreator);
    }

    /**
     * The context is not kept; rows come from the view holder creator alone.
     */
    public PagedListViewDataAdapter(Context context, ViewHolderCreator<ItemDataType> viewHolderCreator) {
        super(viewHolderCreator);
    }

    /**
     * Joined to the model and the list that shows it.
     */
    public PagedListViewDataAdapter(PagedListDataModel<ItemDataType> dataModel, AbsListView listView,
                                    ViewHolderCreator<ItemDataType> viewHolderCreator) {
        super(viewHolderCreator);
        mListView = listView;
        setDataModel(dataModel);
    }

    public void setDataModel(PagedListDataModel<ItemDataType> dataModel) {
        mDataModel = dataModel;
        if (dataModel != null) {
            // Hands the model this adapter, so the two are joined in both directions.
            dataModel.setAdapter(this);
        }
    }

    /** Same as setDataModel. */
    public void setListDataModel(PagedListDataModel<ItemDataType> dataModel) {
        setDataModel(dataModel);
    }

    public PagedListDataModel<ItemDataType> getDataModel() {
        return mDataModel;
    }

    /** The number of rows the server has (decides whether more pages follow). */
    public void setTotal(int total) {
        if (mDataModel != null) {
            mDataModel.getListPageInfo().setTotal(total);
        }
    }

    @Override
    public int getCount() {
        // Reads the size from the model's page info, and gives 0 when there is no model.
        return mDataModel == null ? 0 : mDataModel.getListPageInfo().getSize();
    }

    @Override
    public ItemDataType getItem(int position) {
        return mDataModel.getListPageInfo().getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays with a row only while the rows keep their
        // order.
        return position;
    }

    /** Loads the first page again. */
    public void reLoadRefresh() {
        if (mDataModel != null) {
            mDataModel.queryFirstPage();
        }
    }

    /**
     * After a page arrived: shows the rows, closes the list's refresh or load-more indicator, and
     * switches the screen to its empty view when there is no row, else to its content.
     */
    public void reLoadRefreshAndShowLoadResultStatus(Context context, Activity activity, boolean isRefresh) {
        // Redraws before the indicator closes, so the new rows are in place when it goes away.
        notifyDataSetChanged();
        if (mListView instanceof RefreshAndMoreListView) {
            // isRefresh picks which indicator to close: true after a first-page reload, false
            // after a next-page load.
            if (isRefresh) {
                ((RefreshAndMoreListView) mListView).onRefreshComplete();
            } else {
                ((RefreshAndMoreListView) mListView).onLoadMoreComplete();
            }
        }
        // The status follows the row count after the load: 0 rows give EMPTY_VIEW and, for
        // example, 3 rows give SUCCESS_VIEW; a screen of another type is left as it is.
        if (activity instanceof WellebexBaseActivity) {
            ((WellebexBaseActivity) activity).setViewByStatus(getCount() == 0
                    ? WellebexBaseActivity.EMPTY_VIEW : WellebexBaseActivity.SUCCESS_VIEW);
        }
    }

    /**
     * shouldRefresh: the first page loads again each time the list's screen comes back to the
     * front.
     */
    public void setShouldRefreshOnResume(boolean shouldRefresh) {
        Application app = Ioc.getIoc().getApplication();
        // Removes any earlier registration first, so repeated calls never stack listeners, and a
        // call with false just switches the reload off.
        if (mResumeCallbacks != null) {
            app.unregisterActivityLifecycleCallbacks(mResumeCallbacks);
            mResumeCallbacks = null;
        }
        // Without a list view there is no screen to watch.
        if (!shouldRefresh || mListView == null) {
            return;
        }
        // Each lifecycle event below is matched against this context by identity, so other screens
        // resuming cause no reload.
        final Context screen = mListView.getContext();
        mResumeCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (activity == screen) {
                    reLoadRefresh();
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity == screen) {
                    // Drops the registration once the screen is destroyed, so the Application no
                    // longer holds this adapter.
                    Ioc.getIoc().getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        };
        // Registered on the Application, so it hears every activity in the process and filters
        // them by screen.
        app.registerActivityLifecycleCallbacks(mResumeCallbacks);
    }
}
