/*
 * Handles a stored-patient list reply for both the paged list (loadData) and the search
 * (getPatList). On success it turns a null reply or null list into an empty list with total 0,
 * passes rows, total, refresh flag and search text to scanPatList, then ends the refresh and
 * load-more indicators. On failure it ends the data model's load and both indicators, then shows
 * the message.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import java.util.ArrayList;
import com.wellebex.netbus.a1.response.patient.PatStoredRes;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.patient.PatStoredListRes;

import java.util.List;

class PatientSelectActivity$4 implements IHttpRequestListener {
    final PatientSelectActivity this$0;
    /**
     * True for the first page or a pull-to-refresh of the paged list; getPatList also passes true,
     * but scanPatList does not read it for search rows.
     */
    final boolean val$isRefresh;
    /**
     * The search text this request was sent with; null for a page of the paged list.
     */
    final String val$searchText;

    static {
        fixHelper.fixfunc(new int[]{899, 900, 901});
    }

    PatientSelectActivity$4(PatientSelectActivity this$0, boolean isRefresh, String searchText) {
        this.this$0 = this$0;
        val$isRefresh = isRefresh;
        val$searchText = searchText;
    }

    @Override
    public void onFail(String code, String msg) {
        // The data model's load is completed even when the failed request was a search.
        PatientSelectActivity.access$300(this$0).loadComplete();
        PatientSelectActivity.access$400(this$0).onRefreshComplete();
        PatientSelectActivity.access$400(this$0).onLoadMoreComplete();
        this$0.showToast(msg);
    }

    public void onSuccess(PatStoredListRes data, List<PatStoredListRes> dataList, String msg) {
        List<PatStoredRes> rows = data == null || data.getList() == null ? new ArrayList<PatStoredRes>() : data.getList();
        PatientSelectActivity.access$500(this$0, rows, data == null ? 0 : data.getTotalRecord(), val$isRefresh, val$searchText);
        PatientSelectActivity.access$400(this$0).onRefreshComplete();
        PatientSelectActivity.access$400(this$0).onLoadMoreComplete();
    }
    // bridge method
    @Override
    public void onSuccess(Object data, List dataList, String msg) {
        onSuccess((PatStoredListRes) data, (List<PatStoredListRes>) dataList, msg);
    }

}
