package com.wellebex.user.a1.activity;

import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.response.doctor.DocWithdrawRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * Lists withdrawal records a page at a time, reacts to login and logout, and supplies each page to
 * the paged list model through loadData.
 */
public class UserWithdrawRecordActivity extends WellebexBaseActivity implements IUserStatusListener, PagedListDataModel.PagedListDataHandler {
    private PagedListViewDataAdapter<DocWithdrawRes> mAdapter;
    private PagedListDataModel<DocWithdrawRes> pageListDataModel;
    private int PAGE_SIZE;
    @InjectView
    private RefreshAndMoreListView withdrawRecordListView;
    @InjectView
    private Toolbar wellebexToolBar;

    // 注册本类 native 方法的实现
    static {
        // Runs once when the class loads, before any native method below can be called.
        fixHelper.fixfunc(new int[]{8909, 8910, 8911, 8912, 8913, 8914, 8915, 8916});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void onDestroy();

    @Override
    protected native void initLayout();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    private native void initViewData();

    private native void initAdapter();

    @Override
    public native void loadData(int pageIndex, int pageSize, boolean isRefresh);

}
