/*
 * Shows the paged list of incoming referrals and opens a referral's detail screen on tap.
 * initLayout reads the page size, sets up the toolbar, registers with EventBus and calls
 * initAdapter, which wires the adapter, the PagedListDataModel and the list view and then loads
 * page one. The model asks for pages through loadData, and the ReferralInListActivity$3 callback
 * stores them and updates the hint text. msgList holds unread referral messages from the local
 * database, and a tap marks those tied to the tapped referral as read. A refresh event reloads
 * both msgList and page one; login reloads only page one.
 */
package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.entity.db.MessageContentResDB;
import com.wellebex.bridge.utils.MessageDataBaseUtils;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.request.ReferralRequestManager;
import com.wellebex.netbus.a1.response.referral.ReferralDetailRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.a1.event.ReferraInListRefreshEvent;

import java.util.List;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;

public class ReferralInListActivity extends WellebexBaseActivity implements IUserStatusListener, PagedListDataModel.PagedListDataHandler {
    private List<MessageContentResDB> msgList;

    @InjectView
    private RefreshAndMoreListView inListLv;

    @InjectView
    private TextView hintTxt;

    @InjectView
    private Toolbar wellebexToolBar;

    private View emptyView;

    private PagedListDataModel<ReferralDetailRes> pagedListDataModel;

    private PagedListViewDataAdapter<ReferralDetailRes> mAdapter;

    private int PAGE_SIZE;

    //注册本类native方法的实现
    static {
        // Runs once when the class is initialized, so the method ids are registered
        // before any of them can be called. Keep the numbers unchanged.
        fixHelper.fixfunc(new int[]{457, 458, 459, 460, 461, 462, 463, 464});
    }

    /**
     * Static accessors let separate listener classes, such as ReferralInListActivity$3, reach
     * these private fields. Each reads the field at call time, so a callback sees the current
     * model and list view.
     */
    static List access$000(ReferralInListActivity activity) {
        return activity.msgList;
    }

    static PagedListViewDataAdapter access$100(ReferralInListActivity activity) {
        return activity.mAdapter;
    }

    static View access$200(ReferralInListActivity activity) {
        return activity.emptyView;
    }

    static TextView access$300(ReferralInListActivity activity) {
        return activity.hintTxt;
    }

    static PagedListDataModel access$400(ReferralInListActivity activity) {
        return activity.pagedListDataModel;
    }

    static RefreshAndMoreListView access$500(ReferralInListActivity activity) {
        return activity.inListLv;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_in_list;
    }

    @Override
    protected void initLayout() {
        // This must be read before initAdapter, which hands PAGE_SIZE to the model.
        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_default_page_size);
        wellebexToolBar.setTitle(R.string.a1_referral_title_in_list);
        setWellebexToolBar(wellebexToolBar);
        // Paired with the unregister in onDestroy. Without this call, onEventMainThread never
        // receives refresh events.
        EventBus.getDefault().register(this);
        emptyView = findViewById(R.id.emptyView);
        inListLv.setEmptyView(emptyView);
        initAdapter();
    }

    //点击事件
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{10103, 1});
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions count header rows, so with one header, position 1 is item 0. Taps on
            // headers or on rows past the adapter's items are ignored.
            int index = position - inListLv.getHeaderViewsCount();
            if (index < 0 || index >= mAdapter.getCount()) {
                return;
            }
            ReferralDetailRes item = mAdapter.getItem(index);
            // Marks as read every unread message whose content holds "rrId": followed by the
            // tapped item's rrId and no further digit. For example, rrId 12 matches "rrId":12, but
            // not "rrId":123, and Pattern.quote keeps the id text literal.
            for (MessageContentResDB msg : msgList) {
                if (msg.getContent() != null && Pattern.compile("\"rrId\":" + Pattern.quote(String.valueOf(item.getRrId())) + "(?!\\d)").matcher(msg.getContent()).find()) {
                    MessageDataBaseUtils.updateMsgStateByMessageId(msg.getMessageId());
                }
            }
            // The detail screen receives both ids of the tapped row.
            Intent intent = new Intent(ReferralInListActivity.this, ReferralInDetailActivity.class);
            intent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RRID, item.getRrId());
            intent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID, item.getRtId());
            startActivity(intent);
        }
    };

    private void initAdapter() {
        // Loaded before the list is bound, so item clicks have unread messages to scan.
        msgList = MessageDataBaseUtils.getReferralUnreadMsgRes();
        mAdapter = new PagedListViewDataAdapter<ReferralDetailRes>(new ReferralInListActivity$1(this));
        pagedListDataModel = new PagedListDataModel<ReferralDetailRes>(this);
        pagedListDataModel.setPageSize(PAGE_SIZE);
        mAdapter.setListDataModel(pagedListDataModel);
        inListLv.setAdapter(mAdapter);
        inListLv.setOnRefreshAndLoadMoreListener(this);
        inListLv.setOnItemClickListener(itemClickListener);
        // This comes last, so the first loadData callback finds the model, the adapter and the
        // list view already wired.
        pagedListDataModel.firstLoadData();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, so no refresh event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus delivers ReferraInListRefreshEvent here on the main thread. Unread messages are
     * reread before reloading, so later taps match the current set.
     */
    public void onEventMainThread(ReferraInListRefreshEvent event) {
        msgList = MessageDataBaseUtils.getReferralUnreadMsgRes();
        pagedListDataModel.firstLoadData();
    }

    @Override
    public void loadData(int page, int pageSize, boolean isRefresh) {
        // Called by the paged model. The page and refresh flag travel to ReferralInListActivity$3,
        // which decides whether to replace or append.
        ReferralRequestManager.getReferralInList(this, page, pageSize, new ReferralInListActivity$3(this, isRefresh));
    }

    @Override
    public void onUserLogin() {
        pagedListDataModel.firstLoadData();
    }

    @Override
    public void onUserLogout() {
        // Sends the user to login and closes this list, since its data belongs to the logged-out
        // user.
        toLoginJumpIntent();
        finish();
    }
}
