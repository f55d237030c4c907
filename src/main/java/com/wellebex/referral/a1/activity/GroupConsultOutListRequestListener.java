package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsulListRes;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsultDetailRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取会诊列表回调
 */
class GroupConsultOutListRequestListener implements IHttpRequestListener<GroupConsulListRes> {


    /**
     * The activity stays reachable for as long as this callback is reachable.
     */
    private final GroupConsultOutListActivity activity;

    /**
     * Fixed at construction, so each request needs its own listener. One instance cannot report
     * both a refresh and a further page.
     */
    private final boolean isRefresh;

    static {
        fixHelper.fixfunc(new int[]{6598, 6599, 6600});
    }

    /**
     * 构造函数
     *
     * @param activity  页面
     * @param isRefresh 是否下拉刷新
     */
    GroupConsultOutListRequestListener(GroupConsultOutListActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(GroupConsulListRes responseResult, List<GroupConsulListRes> resultsList, String message) {
        PagedListDataModel<GroupConsultDetailRes> model = activity.getPagedListDataModel();
        model.getListPageInfo().setTotal(responseResult.getTotalRecord() == null ? 0 : responseResult.getTotalRecord());
        model.addRequestResult(responseResult.getList() == null ? new ArrayList<GroupConsultDetailRes>() : responseResult.getList(),
                isRefresh ? 1 : model.getListPageInfo().getPage() + 1, isRefresh);
        activity.getGroupConsultOutListView().onRefreshComplete();
        activity.getGroupConsultOutListView().onLoadMoreComplete();
    }

    @Override
    public void onFail(String errcode, String message) {
        activity.getPagedListDataModel().loadFail();
        activity.getGroupConsultOutListView().onRefreshComplete();
        activity.getGroupConsultOutListView().onLoadMoreComplete();
        activity.showToast(message);
    }
}
