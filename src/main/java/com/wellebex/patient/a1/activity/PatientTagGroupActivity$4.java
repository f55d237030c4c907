/*
 * Handles one page of groups from getTagList. It ticks and stores the rows, passes them to the
 * page model, and stops the refresh and load-more indicators. isRefresh decides whether the page
 * replaces the list or extends it.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import java.util.ArrayList;
import com.wellebex.netbus.a1.response.tag.TagVoRes;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.tag.TagVoListRes;

import java.util.List;

class PatientTagGroupActivity$4 implements IHttpRequestListener {
    final PatientTagGroupActivity this$0;
    final boolean val$isRefresh;

    static {
        fixHelper.fixfunc(new int[]{11061, 11062, 11063});
    }

    PatientTagGroupActivity$4(final PatientTagGroupActivity patientTagGroupActivity, final boolean isRefresh) {
        this.this$0 = patientTagGroupActivity;
        this.val$isRefresh = isRefresh;
    }

    @Override
    public void onFail(final String code, final String msg) {
        // On failure the model's load is ended and both indicators are stopped, so the list keeps
        // the rows it already had.
        PatientTagGroupActivity.access$400(this$0).loadComplete();
        PatientTagGroupActivity.access$500(this$0).onRefreshComplete();
        PatientTagGroupActivity.access$500(this$0).onLoadMoreComplete();
        this$0.showToast(msg);
    }

    public void onSuccess(final TagVoListRes tagVoListRes, final List<TagVoListRes> list, final String message) {
        // A null reply or a null list counts as an empty page.
        List<TagVoRes> rows = tagVoListRes == null || tagVoListRes.getList() == null ? new ArrayList<TagVoRes>() : tagVoListRes.getList();
        // Rows are ticked and stored before the model gets them. Both hold the same objects, so
        // ticks made through the rows show up in the activity's list.
        PatientTagGroupActivity.access$600(this$0, rows, val$isRefresh);
        PagedListDataModel model = PatientTagGroupActivity.access$400(this$0);
        // A refresh loads page 1; otherwise the next page is loaded, so page 2 becomes 3. A null
        // reply gives a total of 0.
        model.loadSuccess(rows, tagVoListRes == null ? 0 : tagVoListRes.getTotalRecord(),
                val$isRefresh ? 1 : model.getListPageInfo().getPage() + 1, val$isRefresh);
        PatientTagGroupActivity.access$500(this$0).onRefreshComplete();
        PatientTagGroupActivity.access$500(this$0).onLoadMoreComplete();
    }

    @Override
    public void onSuccess(final Object data, final List list, final String message) {
        onSuccess((TagVoListRes) data, (List<TagVoListRes>) list, message);
    }
}
