/*
 * Shows a pull-to-refresh, load-more list of consultation orders, filtered by the service type and
 * consultation status taken from the fragment arguments. initLayout connects a PagedListDataModel
 * to the adapter and the list view, then starts the first load. The model then calls loadData with
 * a page, a page size and a refresh flag. loadData asks DoctorService for that page and reports
 * the outcome to the model, to the list's indicators and to the status view.
 */
package com.wellebex.user.a1.fragment;

import android.os.Bundle;
import android.view.View;

import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.request.DoctorService;
import com.wellebex.netbus.a1.response.consult.ConsulationOrderListRes;
import com.wellebex.netbus.a1.response.consult.ConsulationOrderRes;
import com.wellebex.user.a1.viewholder.UserAdvideOrderRecordViewHolder;

import java.util.List;

/**
 * 服务记录的一页：一种服务（consType）在一种咨询状态（consStatus）下的订单，分页
 */
public class UserAdviceOrderRecordFragment extends WellebexBaseFragment implements PagedListDataModel.PagedListDataHandler {

    @InjectView
    private RefreshAndMoreListView adviceOrderListView;
    private PagedListViewDataAdapter<ConsulationOrderRes> mAdapter;
    private PagedListDataModel<ConsulationOrderRes> pagedListDataModel;
    private String consType;
    private String consStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_fragment_advice_order_record;
    }

    @Override
    protected void initLayout() {
        // Without arguments both filters stay null and are sent to the server as null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            consType = bundle.getString(BundleDataContants.BUNDLE_DATA_CONS_TYPE);
            consStatus = bundle.getString(BundleDataContants.BUNDLE_DATA_CONS_STATUS);
        }
        mAdapter = new PagedListViewDataAdapter<ConsulationOrderRes>(new ViewHolderCreator<ConsulationOrderRes>() {
            @Override
            public ViewHolderBase<ConsulationOrderRes> createViewHolder(int position) {
                return new UserAdvideOrderRecordViewHolder(getActivity());
            }
        });
        // The fragment is passed in as the model's data handler, which is how the model's load
        // requests come back here as loadData.
        pagedListDataModel = new PagedListDataModel<ConsulationOrderRes>(this);
        mAdapter.setListDataModel(pagedListDataModel);
        adviceOrderListView.setAdapter(mAdapter);
        adviceOrderListView.setOnRefreshAndLoadMoreListener(this);
        pagedListDataModel.firstLoadData();
    }

    @Override
    public void loadData(int page, int pageSize, final boolean isRefresh) {
        new DoctorService().getConsultationOrderList(null, consStatus, consType, 0, page, pageSize, new IHttpRequestListener<ConsulationOrderListRes>() {
            @Override
            public void onSuccess(ConsulationOrderListRes result, List<ConsulationOrderListRes> list, String msg) {
                // A null result is treated as an empty page with a total of 0. The recorded page
                // is 1 on refresh and otherwise the current page plus one. For example, after page
                // 2 has loaded, a successful load-more records page 3.
                pagedListDataModel.loadSuccess(result == null ? null : result.getList(), result == null ? 0 : result.getTotalRecord(),
                        isRefresh ? 1 : pagedListDataModel.getListPageInfo().getPage() + 1, isRefresh);
                // Both indicators are stopped whichever kind of load this was, so the refresh
                // spinner and the load-more footer never stay visible.
                adviceOrderListView.onRefreshComplete();
                adviceOrderListView.onLoadMoreComplete();
                // The decision uses the model after the new page has been merged, so a refresh
                // that returns nothing switches to the empty view.
                setViewByStatus(pagedListDataModel.isEmpty() ? EMPTY_VIEW : SUCCESS_VIEW);
            }

            @Override
            public void onFail(String code, String msg) {
                // The model is marked finished without any data change, so rows already loaded
                // remain.
                pagedListDataModel.loadComplete();
                adviceOrderListView.onRefreshComplete();
                adviceOrderListView.onLoadMoreComplete();
                // The failure view appears only when nothing is listed, so a failed load-more
                // keeps the visible rows. Tapping the failure view starts over from the first
                // page.
                if (mAdapter.getCount() == 0) {
                    setViewByStatus(FAIL_VIEW).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pagedListDataModel.firstLoadData();
                        }
                    });
                }
            }
        });
    }
}
