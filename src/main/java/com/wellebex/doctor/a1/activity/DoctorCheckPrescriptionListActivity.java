/*
 * Lists ConsulationOrderRes rows of one status and type, both taken from the launching intent,
 * with pull-to-refresh, load-more and a message badge in the toolbar. The activity is the
 * PagedListDataHandler of its model. loadData sends each page request, and
 * PrescriptionLoadListener writes the reply back through the package getters, switching between
 * the success and fail views. Tapping a row places it in ConsulatingGlobalBean and opens the
 * detail screen. The badge is refreshed on resume and on each MessageConsulatingRefreshEvent, and
 * for that the activity stays registered with EventBus from initLayout until onDestroy.
 */
package com.wellebex.doctor.a1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.message.a1.activity.MessageOrderListActivity;
import com.wellebex.netbus.a1.request.DoctorService;
import com.wellebex.netbus.a1.request.ConsulationOrderListReq;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.event.MessageConsulatingRefreshEvent;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.netbus.a1.response.consult.ConsulationOrderRes;
import com.wellebex.ui.viewbadger.BadgeView;

import de.greenrobot.event.EventBus;

/** 询证列表
 */
public class DoctorCheckPrescriptionListActivity extends WellebexBaseActivity
		implements PagedListDataModel.PagedListDataHandler {

    /**
     * Sent as the status in every page request and passed on to the detail screen.
     */
    private String consStatus;  //订单状态
    /**
     * Read from the extras under KEY_PRESCRIPTION_TYPE. It is null if that key is missing, and it
     * goes unchanged into requests and the detail intent.
     */
    private String consType;    //查询数据类型（询证1，复诊2）

	@InjectView
	private Toolbar wellebexToolBar;

	@InjectView
	private RefreshAndMoreListView refreshListView;
    //分页的Adapter
	private PagedListViewDataAdapter<ConsulationOrderRes> mAdapter;
    //分页相关信息,加载数据和相关控制
    private PagedListDataModel<ConsulationOrderRes> pagedListDataModel;

    //消息标签
    private BadgeView messageBadge;

    // 供同包的回调类访问
    static int getSuccessViewStatus() {
        return SUCCESS_VIEW;
    }

    static int getFailViewStatus() {
        return FAIL_VIEW;
    }

    /**
     * Wraps setViewByStatus and returns its view. The load listener uses that view to attach a
     * retry click, and the two static getters above expose the inherited status constants it
     * needs.
     */
    View showViewByStatus(int status) {
        return setViewByStatus(status);
    }

    PagedListDataModel<ConsulationOrderRes> getPagedListDataModel() {
        return pagedListDataModel;
    }

    PagedListViewDataAdapter<ConsulationOrderRes> getPagedAdapter() {
        return mAdapter;
    }

    RefreshAndMoreListView getRefreshListView() {
        return refreshListView;
    }
	//////////////////////////////////////////////////////////////////////////////////////////////////
	//-----------------------------生命周期------------------------------------------------------------
	//////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	protected String getTag() {
		return "PrescriptionListActivity";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.a1_doc_activity_check_prescription_list;
	}


    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-reads the consultation message count into the badge.
        refreshMessageBadge();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initLayout, so EventBus keeps no reference to this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
	protected void initLayout() {
       // getBundleData runs before registering and loading, because consStatus and consType feed
       // the first page request.
       getBundleData();
        EventBus.getDefault().register(this);
        initListAdapter();
		initViewData();
	}

	//////////////////////////////////////////////////////////////////////////////////////////////////
	//-----------------------------业务处理方法--------------------------------------------------------
	//////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取传递过来的数据
     */
    private void getBundleData(){
        Bundle bundle = getIntent().getExtras();
        if (bundle == null){
            ToastUtils.showToast(this, "没有传入参数");
            finish();
            return;
        }
        // Only KEY_CONS_STATUS decides whether the extras are usable. The title and type are read
        // along with it and may be absent.
        if (bundle.containsKey(ConstDefine.KEY_CONS_STATUS)){
            this.consStatus = bundle.getString(ConstDefine.KEY_CONS_STATUS);
            wellebexToolBar.setTitle(bundle.getString(ConstDefine.KEY_TITLE));

            this.consType = bundle.getString(ConstDefine.KEY_PRESCRIPTION_TYPE);
        }else{
            ToastUtils.showToast(this,"没有传入参数");
            finish();
        }
    }

    private void initListAdapter() {
        // messageBadge is set here, and initLayout calls this method before initViewData, which
        // passes the badge to setMessageBadge.
        messageBadge = getMessageBadge();
        // 通过ListView的ViewHolder方式适配数据
        mAdapter = new PagedListViewDataAdapter<ConsulationOrderRes>(
                new PrescriptionListViewHolderCreator(this));

        // 分页数据Model
        pagedListDataModel = new PagedListDataModel<ConsulationOrderRes>(this);
        pagedListDataModel.setPageSize(SystemConfig.DEFAULT_PAGE_SIZE);
        mAdapter.setListDataModel(pagedListDataModel);
        refreshListView.setAdapter(mAdapter);
        // 异步加载第一页
        pagedListDataModel.firstLoadData();

    }

	private void initViewData(){
        wellebexToolBar.inflateMenu(R.menu.a1_doctor_menu_check_prescription);
        wellebexToolBar.setOnMenuItemClickListener(toolBarBtnClickListener);
        setMessageBadge(messageBadge);

        refreshListView.setOnRefreshListener(new RefreshAndMoreListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pagedListDataModel.firstLoadData();
            }
        });

        refreshListView.setOnLoadListener(new RefreshAndMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pagedListDataModel.loadData();
            }
        });
        refreshListView.setOnItemClickListener(itemClickListener);
    }
    /**
     * 处理订单详情数据,刷新消息标签
     */
    public void onEventMainThread(MessageConsulatingRefreshEvent event){
        // EventBus calls this method on the main thread because of its name, so the badge view can
        // be updated directly. The event's content is not read.
        if (event != null){
            refreshMessageBadge();
        }
    }

    private void refreshMessageBadge(){
        // A count above zero is shown as its digits, so 5 gives "5". Zero or less clears the text.
        int num = MessageManager.getMessageCount(MessageType.TYPE_CONSULATING);
        if (num>0)
            messageBadge.setText(num+"");
        else
            messageBadge.setText("");
    }

    @Override
    public void loadData(int page, int pageSize, boolean isRefresh) {
        // Every page request repeats the status and type taken from the intent, and a fresh
        // listener carries this call's isRefresh.
        ConsulationOrderListReq req = new ConsulationOrderListReq();
        req.setStatus(consStatus);
        req.setPage(page);
        req.setPageSize(pageSize);
        req.setConsType(consType);
        DoctorService service = new DoctorService();
        PrescriptionLoadListener listener = new PrescriptionLoadListener(this, isRefresh);

        service.getConsultationOrderListV1(req, listener);
    }

    private OnItemClickEffectiveListener itemClickListener = new OnItemClickEffectiveListener() {
        @Override
        public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
            if(parent == null || view == null) return;
            // Shifted down by one, so list position 1 is adapter item 0. Position 0 and any
            // position past the last item are ignored.
            position = position -1;
            if(mAdapter == null || position < 0 || position >= mAdapter.getCount()) return;
            ConsulationOrderRes itemData = (ConsulationOrderRes)mAdapter.getItem(position);
            if(itemData == null) return;
            Intent intent = new Intent(DoctorCheckPrescriptionListActivity.this, DoctorCheckPrescriptionDetailActivity.class);
            // The tapped row goes to the ConsulatingGlobalBean singleton rather than into the
            // intent. Only the status and type travel as extras.
            ConsulatingGlobalBean.getInstance().setPrescriptionInfo(itemData);
            intent.putExtra(ConstDefine.KEY_CONS_STATUS, consStatus);
            intent.putExtra(ConstDefine.KEY_PRESCRIPTION_TYPE, consType);
            startActivity(intent);
        }
    };

    //////////////////////////////////////////////////////////////////////////////////////////////////
    //-----------------------------------------事件监听-----------------------------------------------
    //////////////////////////////////////////////////////////////////////////////////////////////////


	Toolbar.OnMenuItemClickListener toolBarBtnClickListener = new Toolbar.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Only the message label item opens MessageOrderListActivity, through
			// startActivityWithLogin. Returning false leaves the click unconsumed.
			if (item.getItemId() == R.id.toolbar_message_label){
                startActivityWithLogin(new Intent(getBaseContext(), MessageOrderListActivity.class));
			}
			return false;
		}
	};
}
