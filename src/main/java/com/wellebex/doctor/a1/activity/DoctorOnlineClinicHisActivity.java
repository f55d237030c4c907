/*
 * Lists the doctor's past online clinic patients from the server page by page, and opens a chat
 * with a patient when a row is tapped. loadData sends one request per page through DoctorService.
 * OnlineClinicHisHttpListener uses the package accessors to feed the result to the paged model,
 * set the adapter total and end the list's refresh or load-more state. Rows use
 * DoctorOnlineClinicViewHolder.
 */
package com.wellebex.doctor.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import android.content.Intent;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.netbus.a1.request.DoctorService;
import com.wellebex.onlinetreat.a1.activity.OnlineChatRoomActivity;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.netbus.a1.response.doctor.DocOnlieUserRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

public class DoctorOnlineClinicHisActivity extends WellebexBaseActivity implements IUserStatusListener, PagedListDataModel.PagedListDataHandler {

    static {
        // Eight ids, the same count as the methods the packer stripped in this class.
        fixHelper.fixfunc(new int[]{11876, 11877, 11878, 11879, 11880, 11881, 11882, 11883});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_doctor_activity_online_clinic_his;
    }

    @Override
    protected void initLayout() {
        // initViewData sets PAGE_SIZE before initListAdapter reads it; in the other order the
        // model would get a page size of 0.
        initViewData();
        initListAdapter();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        toLoginJumpIntent();
        finish();
    }


    private void initViewData() {
        wellebexToolBar.setTitle(R.string.docjobs_online_clinic_his_title);
        PAGE_SIZE = SystemConfig.DEFAULT_PAGE_SIZE;
    }

    private void initListAdapter() {
        mAdapter = new PagedListViewDataAdapter<DocOnlieUserRes>(new OnlineClinicHisViewHolderCreator(this));
        pageListDataModel = new PagedListDataModel<DocOnlieUserRes>(this);
        pageListDataModel.setPageSize(PAGE_SIZE);
        mAdapter.setListDataModel(pageListDataModel);
        docRefreshListView.setAdapter(mAdapter);
        docRefreshListView.setOnRefreshAndLoadMoreListener(this);
        docRefreshListView.setOnItemClickListener(itemClickListener);
        // Starts the first request through loadData.
        pageListDataModel.firstLoadData();
    }

    @Override
    public void loadData(int pageIndex, int pageSize, boolean isReload) {
        // Each request gets its own listener holding isReload, so its response knows whether to
        // replace the list or append to it.
        new DoctorService().getOnlineClinicHistory(pageIndex, pageSize, new OnlineClinicHisHttpListener(this, isReload));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 供同包的回调类访问
    PagedListDataModel<DocOnlieUserRes> getPageListDataModel() {
        return pageListDataModel;
    }

    PagedListViewDataAdapter<DocOnlieUserRes> getPagedAdapter() {
        return mAdapter;
    }

    RefreshAndMoreListView getDocRefreshListView() {
        return docRefreshListView;
    }


    private OnItemClickEffectiveListener itemClickListener = new OnItemClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{2087, 1});
        }
        
		@Override
        public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
            // Header rows are subtracted from the list position. Taps outside the adapter's range,
            // or before the adapter exists, do nothing.
            position = position - docRefreshListView.getHeaderViewsCount();
            if (mAdapter == null || position < 0 || position >= mAdapter.getCount()) return;
            // A past patient opens the chat with that patient.
            DocOnlieUserRes item = mAdapter.getItem(position);
            Intent intent = new Intent(DoctorOnlineClinicHisActivity.this, OnlineChatRoomActivity.class);
            intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, item.getPatId());
            intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_NAME, item.getPatName());
            intent.putExtra(BundleDataContants.BUNDLE_DATA_MESSAGE_KEY_CLASS_TYPE, MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYP.getIdentity());
            startActivity(intent);
        }
    };


    /**
     * An instance field despite the constant-style name; it is set in initViewData from
     * SystemConfig.DEFAULT_PAGE_SIZE.
     */
    private int PAGE_SIZE ;
    private PagedListViewDataAdapter<DocOnlieUserRes> mAdapter;
    private PagedListDataModel<DocOnlieUserRes> pageListDataModel;
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RefreshAndMoreListView docRefreshListView;

}
