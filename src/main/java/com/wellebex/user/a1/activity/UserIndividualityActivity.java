/*
 * Shows the user's personalized services as a list and leads to the detail screen for adding or
 * editing one. initLayout wires the add button and row clicks, registers with EventBus and
 * requests the list. The response arrives in IndividualityServiceListCallback, which calls
 * initListAdapter. After a save or delete the detail screen posts a refresh event, and
 * onEventMainThread then requests the list again, so the list stays current until onDestroy
 * unregisters.
 */
package com.wellebex.user.a1.activity;

import com.wellebex.R;
import android.view.View;
import com.wellebex.netbus.v1.request.UserRequestManager;
import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.netbus.a1.response.individual.IndividualServiceRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.user.a1.event.UserIndiRefreshEvent;

import java.util.List;

/**
 * 功能：个性化服务列表
 */
public class UserIndividualityActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView addServiceBtn;
    @InjectView
    private ListView indiListView;
    @InjectView
    private LinearLayout demoContanner;
    /**
     * Created on the first list response and reused afterwards. ServiceItemClickListener reads
     * tapped rows from it.
     */
    private ListViewDataAdapter<IndividualServiceRes> mAdapter;

    // 向热修复运行时登记本类的方法编号
    static {
        // Runs once when the class is initialized, before any method here can be called; if
        // registration does not happen, those calls find no implementation and throw
        // UnsatisfiedLinkError.
        fixHelper.fixfunc(new int[]{854, 855, 856, 857, 858, 859, 860, 861});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_activity_individuality;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle("个性化服务");
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.hs_ctb_back_icon);
        // Registering before the first request means a refresh event posted from the detail screen
        // is received for as long as this screen lives.
        EventBus.getDefault().register(this);
        addServiceBtn.setOnClickListener(new AddServiceClickListener(this));
        indiListView.setOnItemClickListener(new ServiceItemClickListener(this));
        getIndividualityServiceList();
    }

    private void initListAdapter(List<IndividualServiceRes> datas) {
        // Null and empty lists are treated alike: the empty-state container shows and the list
        // hides.
        boolean empty = datas == null || datas.isEmpty();
        demoContanner.setVisibility(empty ? View.VISIBLE : View.GONE);
        indiListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The adapter is set on the ListView only once; later responses only replace its data.
        if (mAdapter == null) {
            mAdapter = new ListViewDataAdapter<IndividualServiceRes>(new IndividualServiceViewHolderCreator(this));
            indiListView.setAdapter(mAdapter);
        }
        // An empty response still refreshes the adapter with an empty list, so rows from an
        // earlier response are cleared.
        mAdapter.refreshDataList(empty ? new ArrayList<IndividualServiceRes>() : datas);
    }

    /**
     * EventBus delivers each UserIndiRefreshEvent here on the main thread, and every event
     * triggers a full reload of the list.
     */
    public void onEventMainThread(UserIndiRefreshEvent event) {
        getIndividualityServiceList();
    }

    private void getIndividualityServiceList() {
        UserRequestManager.getIndividualServiceList(this, new IndividualityServiceListCallback(this));
    }

    static void access$000(UserIndividualityActivity activity, List<IndividualServiceRes> datas) {
        activity.initListAdapter(datas);
    }

    static ListViewDataAdapter<IndividualServiceRes> access$100(UserIndividualityActivity activity) {
        return activity.mAdapter;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
    }
}
