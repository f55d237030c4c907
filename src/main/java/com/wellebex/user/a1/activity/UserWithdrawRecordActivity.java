/*
 * Shows withdrawal records in a list that pages and refreshes. initLayout sets up the toolbar and
 * reads the page size, then builds a PagedListDataModel and its adapter and starts a reload. The
 * activity registers itself as the model's page handler, so page requests reach loadData. loadData
 * asks UserRequestManager for that page and hands the reply to a WithdrawRecordRequestListener
 * that carries the refresh flag. The listener writes results back through access$000 and
 * access$100, so the model and adapter must exist before any reply arrives.
 */
package com.wellebex.user.a1.activity;

import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.R;
import android.support.v7.widget.Toolbar;
import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.response.doctor.DocWithdrawRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

public class UserWithdrawRecordActivity extends WellebexBaseActivity implements IUserStatusListener, PagedListDataModel.PagedListDataHandler {
    private PagedListViewDataAdapter<DocWithdrawRes> mAdapter;
    private PagedListDataModel<DocWithdrawRes> pageListDataModel;
    private int PAGE_SIZE;
    @InjectView
    private RefreshAndMoreListView withdrawRecordListView;
    @InjectView
    private Toolbar wellebexToolBar;

    // 向热修复运行时登记本类的方法编号
    static {
        // Runs once when the class loads, before any method below can be called.
        fixHelper.fixfunc(new int[]{8909, 8910, 8911, 8912, 8913, 8914, 8915, 8916});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_activity_withdraw_record;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle("提现记录");
        // setSupportActionBar must come first: getSupportActionBar returns the toolbar-backed bar
        // only after it, and is null before.
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.hs_ctb_back_icon);
        // Must be read before initViewData, because initAdapter passes PAGE_SIZE to the model's
        // constructor; read later, the model would be built with 0.
        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_default_page_size);
        initViewData();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
    }

    private void initViewData() {
        initAdapter();
        // The adapter is attached before the reload, so results land in the adapter the list view
        // already shows.
        withdrawRecordListView.setAdapter(mAdapter);
        mAdapter.reLoadRefresh();
    }

    private void initAdapter() {
        pageListDataModel = new PagedListDataModel<DocWithdrawRes>(PAGE_SIZE);
        pageListDataModel.setPageListDataHandler(this);
        mAdapter = new PagedListViewDataAdapter<DocWithdrawRes>(pageListDataModel, withdrawRecordListView,
                new WithdrawRecordViewHolderCreator(this));
    }

    @Override
    public void loadData(int pageIndex, int pageSize, boolean isRefresh) {
        // Each request gets its own listener holding isRefresh, so a reply is applied with the
        // flag of the call that made it, even if another load starts meanwhile.
        UserRequestManager.getWithdrawList(this, pageIndex, pageSize, new WithdrawRecordRequestListener(this, isRefresh));
    }


    /**
     * Lets WithdrawRecordRequestListener reach the private data model to report a loaded page or a
     * failure.
     */
    static PagedListDataModel<DocWithdrawRes> access$000(UserWithdrawRecordActivity activity) {
        return activity.pageListDataModel;
    }

    /**
     * Lets WithdrawRecordRequestListener reach the private adapter to refresh the list's load
     * status after a reply.
     */
    static PagedListViewDataAdapter<DocWithdrawRes> access$100(UserWithdrawRecordActivity activity) {
        return activity.mAdapter;
    }
}
