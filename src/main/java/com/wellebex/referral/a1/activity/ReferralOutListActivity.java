/*
 * Shows the paged list of outgoing referrals, opens a referral's detail on tap, and starts a new
 * referral from the toolbar's add item or the empty view. initLayout sets the page size, the
 * toolbar, EventBus registration and the empty view, then initAdapter wires the adapter, the
 * PagedListDataModel and the list view and loads page one. Pages are requested in loadData and
 * stored by ReferralOutListActivity$5. msgList holds unread referral messages from the local
 * database, and a tap marks those naming the tapped rtId as read. A refresh event reloads both
 * msgList and page one; login reloads only page one.
 */
package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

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
import com.wellebex.referral.a1.event.ReferralOutListRefreshEvent;

import java.util.List;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;

public class ReferralOutListActivity extends WellebexBaseActivity implements IUserStatusListener, PagedListDataModel.PagedListDataHandler {
    private List<MessageContentResDB> msgList;

    private PagedListDataModel<ReferralDetailRes> pagedListDataModel;

    private PagedListViewDataAdapter<ReferralDetailRes> mAdapter;

    @InjectView
    private RefreshAndMoreListView outListLv;

    private View emptyView;

    private int PAGE_SIZE;

    @InjectView
    private Toolbar wellebexToolBar;

    //注册本类native方法的实现
    static {
        // Registers this class's method ids during class initialization, which comes before any
        // call to them.
        fixHelper.fixfunc(new int[]{11562, 11563, 11564, 11565, 11566, 11567, 11568, 11569, 11570});
    }

    /**
     * Static accessors let the listener classes call launchReferral and read private fields at
     * call time.
     */
    static void access$000(ReferralOutListActivity activity) {
        activity.launchReferral();
    }

    static List access$100(ReferralOutListActivity activity) {
        return activity.msgList;
    }

    static PagedListViewDataAdapter access$200(ReferralOutListActivity activity) {
        return activity.mAdapter;
    }

    static View access$300(ReferralOutListActivity activity) {
        return activity.emptyView;
    }

    static PagedListDataModel access$400(ReferralOutListActivity activity) {
        return activity.pagedListDataModel;
    }

    static RefreshAndMoreListView access$500(ReferralOutListActivity activity) {
        return activity.outListLv;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_out_list;
    }

    @Override
    protected void initLayout() {
        // Read before initAdapter, which passes it to the model.
        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_default_page_size);
        wellebexToolBar.setTitle(R.string.a1_referral_title_out_list);
        wellebexToolBar.inflateMenu(R.menu.menu_add_item);
        // Any menu item, here the add item, starts a new referral.
        wellebexToolBar.setOnMenuItemClickListener(new ReferralOutListActivity$1(this));
        EventBus.getDefault().register(this);
        emptyView = findViewById(R.id.emptyView);
        // Tapping the empty view, which the list shows while it has no rows, also starts a new
        // referral.
        emptyView.setOnClickListener(new ReferralOutListActivity$3(this));
        outListLv.setEmptyView(emptyView);
        initAdapter();
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{3498, 1});
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The list's header takes position 0.
            int index = position - outListLv.getHeaderViewsCount();
            // The index has header rows removed, as in the incoming list; taps on headers or past
            // the last item are ignored.
            if (index < 0 || index >= mAdapter.getCount()) {
                return;
            }
            ReferralDetailRes item = mAdapter.getItem(index);
            // Marks as read each unread message whose content has "rtId": followed by the tapped
            // item's rtId and no further digit. For example, rtId 7 matches "rtId":7} but not
            // "rtId":70.
            for (MessageContentResDB msg : msgList) {
                if (msg.getContent() != null && Pattern.compile("\"rtId\":" + item.getRtId() + "(?!\\d)").matcher(msg.getContent()).find()) {
                    MessageDataBaseUtils.updateMsgStateByMessageId(msg.getMessageId());
                }
            }
            Intent intent = new Intent(ReferralOutListActivity.this, ReferralOutDetailActivity.class);
            // Only rtId is passed to the detail screen.
            intent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID, item.getRtId());
            startActivity(intent);
        }
    };


    private void initAdapter() {
        // Loaded before the list is bound, so item clicks have messages to scan.
        msgList = MessageDataBaseUtils.getReferralUnreadMsgRes();
        mAdapter = new PagedListViewDataAdapter<ReferralDetailRes>(new ReferralOutListActivity$2(this));
        pagedListDataModel = new PagedListDataModel<ReferralDetailRes>(this);
        pagedListDataModel.setPageSize(PAGE_SIZE);
        mAdapter.setListDataModel(pagedListDataModel);
        outListLv.setAdapter(mAdapter);
        outListLv.setOnRefreshAndLoadMoreListener(this);
        outListLv.setOnItemClickListener(itemClickListener);
        // Runs after all wiring, so the first page's callback finds everything in place.
        pagedListDataModel.firstLoadData();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in initLayout.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called on the main thread for each posted ReferralOutListRefreshEvent. It rereads unread
     * messages first, then reloads page one.
     */
    public void onEventMainThread(ReferralOutListRefreshEvent event) {
        msgList = MessageDataBaseUtils.getReferralUnreadMsgRes();
        pagedListDataModel.firstLoadData();
    }

    @Override
    public void loadData(int page, int pageSize, boolean isRefresh) {
        // The refresh flag is kept in ReferralOutListActivity$5 to choose between replacing and
        // appending rows.
        ReferralRequestManager.getReferralOutList(this, page, pageSize, new ReferralOutListActivity$5(this, isRefresh));
    }

    private void launchReferral() {
        Intent intent = new Intent(this, ConsultationDocListActivity.class);
        // The flag tells ConsultationDocListActivity that it was not opened to start a group
        // consultation.
        intent.putExtra(BundleDataContants.BUNDLE_DATA_FORM_GROUP_CONSULT_START, false);
        startActivity(intent);
    }

    @Override
    public void onUserLogin() {
        pagedListDataModel.firstLoadData();
    }

    @Override
    public void onUserLogout() {
        // On logout, opens login and closes this screen.
        toLoginJumpIntent();
        finish();
    }
}
