/*
 * Lists consultation orders page by page, filtered by the dcbId, status, type and patient id from
 * the intent. The paging model calls loadData, which asks DoctorService for a page; the $2
 * listener feeds the model and adapter and ends the refresh or load-more. Tapping a row opens the
 * patient readme for a new consultation, or the chat room for any other, passing the order's ids.
 * EventBus events either mark the list for reload at the next onResume or reload it at once;
 * registration happens in initLayout and is removed in onDestroy.
 */
package com.wellebex.message.a1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.event.MessageBadgeEvent;
import com.wellebex.bridge.event.MessageConsulatingRefreshEvent;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.netbus.a1.request.DoctorService;
import com.wellebex.netbus.a1.response.consult.ConsulationOrderRes;
import com.wellebex.onlinetreat.a1.activity.OnlineChatRoomActivity;
import com.wellebex.patient.a1.activity.PatientReadmeActivity;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 咨询记录列表
 */
public class MessageOrderListActivity extends WellebexBaseActivity implements PagedListDataModel.PagedListDataHandler {

    @InjectView
    private RefreshAndMoreListView messagelvList;
    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * Set by a badge event and cleared in onResume, where the first page is reloaded; several
     * events before one resume cause a single reload.
     */
    private boolean needRefresh = false;
    private String dcbId;
    private String consStatus;
    private String consType;
    /**
     * Latest page returned by the server, written by the response listener just before it is added
     * to the model.
     */
    private List<ConsulationOrderRes> consOrderList;
    /**
     * 0 when the intent lacks the key, because getLong returns 0 then.
     */
    private long patId;
    private PagedListViewDataAdapter<ConsulationOrderRes> mAdapter;
    private View emptyView;
    /**
     * Created with this activity as its handler, so its page requests arrive in loadData.
     */
    private PagedListDataModel<ConsulationOrderRes> pagedListDataModel;// 分页

    // 本类方法的实现在类加载时由 fixHelper 注册
    static {
        // Runs once at class load, before any method here can be called.
        fixHelper.fixfunc(new int[]{6197, 6198, 6199, 6200, 6201, 6202, 6203, 6204});
    }

    // 以下 access 方法供内部类访问私有成员
    static List access$000(MessageOrderListActivity activity) {
        return activity.consOrderList;
    }

    /**
     * Setter used by the response listener; it returns the stored list, like a Java assignment
     * expression.
     */
    static List access$002(MessageOrderListActivity activity, List orderList) {
        activity.consOrderList = orderList;
        return orderList;
    }

    static String access$100(MessageOrderListActivity activity) {
        return activity.consStatus;
    }

    static PagedListDataModel access$200(MessageOrderListActivity activity) {
        return activity.pagedListDataModel;
    }

    static PagedListViewDataAdapter access$300(MessageOrderListActivity activity) {
        return activity.mAdapter;
    }

    static RefreshAndMoreListView access$400(MessageOrderListActivity activity) {
        return activity.messagelvList;
    }

    static String access$500(MessageOrderListActivity activity) {
        return activity.dcbId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_message_activity_order_list;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.docjobs_message_order_list_title);
        getBundleData();
        // Unregistered in onDestroy; without that, the bus would keep delivering events to this
        // closed screen.
        EventBus.getDefault().register(this);
        mAdapter = new PagedListViewDataAdapter<ConsulationOrderRes>(new MessageOrderListActivity$1(this));
        pagedListDataModel = new PagedListDataModel<ConsulationOrderRes>(this);
        // The adapter reads its rows from the paging model.
        mAdapter.setListDataModel(pagedListDataModel);
        messagelvList.setAdapter(mAdapter);
        messagelvList.setOnRefreshAndLoadMoreListener(this);
        messagelvList.setOnItemClickListener(itemClickListener);
        // Starts the first page request; the result arrives later in the $2 listener.
        pagedListDataModel.firstLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // Cleared before loading, so a badge event that arrives during the load sets it again
            // for the next resume.
            needRefresh = false;
            pagedListDataModel.firstLoadData();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dcbId = bundle.getString(BundleDataContants.BUNDLE_DATA_DCB_ID);
            consStatus = bundle.getString(BundleDataContants.BUNDLE_DATA_CONS_STATUS);
            consType = bundle.getString(BundleDataContants.BUNDLE_DATA_CONS_TYPE);
            patId = bundle.getLong(BundleDataContants.BUNDLE_DATA_PAT_ID);
        }
    }

    @Override
    public void loadData(int index, int size, boolean isRefresh) {
        // index and size come from the paging model. A new listener is created for each call and
        // carries this call's isRefresh flag.
        new DoctorService().getConsultationOrderList(dcbId, consStatus, consType, patId, index, size, new MessageOrderListActivity$2(this, isRefresh));
    }

    private OnItemClickEffectiveListener itemClickListener = new OnItemClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{553, 1});
        }

        @Override
        public void onItemClickEffective(AdapterView<?> adapterView, View view, int position, long id) {
            // List positions count the header row.
            position = position - messagelvList.getHeaderViewsCount();
            // Ignores taps on header or footer rows: for example, with one header, a tap at
            // position 0 becomes -1 and is dropped.
            if (mAdapter == null || position < 0 || position >= mAdapter.getCount()) return;
            ConsulationOrderRes item = mAdapter.getItem(position);
            // a consultation that waits to be taken opens its request, the others their chat
            Intent intent = new Intent(MessageOrderListActivity.this, MessageEnums.ConsulationStatusEnum.NEW.getStatus().equals(item.getConsStatus())
                    ? PatientReadmeActivity.class : OnlineChatRoomActivity.class);
            // The consultation id is sent as a String. The dcb id below is a String too, or null
            // when the order has none.
            intent.putExtra(BundleDataContants.BUNDLE_DATA_CONS_ID, String.valueOf(item.getConsId()));
            intent.putExtra(BundleDataContants.BUNDLE_DATA_CONS_TYPE, item.getConsType());
            intent.putExtra(BundleDataContants.BUNDLE_DATA_CONS_STATUS, item.getConsStatus());
            intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, item.getPatId());
            intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_NAME, item.getPatientName());
            intent.putExtra(BundleDataContants.BUNDLE_DATA_DCB_ID, item.getDcbId() == null ? null : String.valueOf(item.getDcbId()));
            startActivity(intent);
        }
    };

    /**
     * 接收消息角标事件
     * 
     * @param badgeEvent BadgeEvent
     */
    public void onEventMainThread(MessageBadgeEvent badgeEvent) {
        // A new message: the list is read again when the page shows next.
        needRefresh = true;
    }

    /**
     * 接收咨询刷新事件
     * 
     * @param consulatingRefreshEvent
     */
    public void onEventMainThread(MessageConsulatingRefreshEvent consulatingRefreshEvent) {
        // Reloads the first page at once, even while the screen is in the background, since the
        // subscription lasts until onDestroy.
        pagedListDataModel.firstLoadData();
    }
}
