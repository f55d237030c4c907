/*
 * Applies one page of history results to the activity's paged model. Each request gets its own
 * instance with isRefresh fixed, so a refresh response replaces the list as page 1 and a load-more
 * response is added as the next page. Both success and failure mark the model's load complete and
 * stop the matching spinner.
 */
package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.netbus.a1.response.doctor.DocOnlieUserRes;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocOnlieUserListRes;

import java.util.List;

class OnlineClinicHisHttpListener implements IHttpRequestListener {

    static {
        fixHelper.fixfunc(new int[]{2171, 2172, 2173});
    }

    OnlineClinicHisHttpListener(DoctorOnlineClinicHisActivity activity,
			boolean isReload) {
        this.activity = activity;
        this.isRefresh = isReload;
    }

	@Override
	public void onSuccess(Object res, List obj, String message) {
		onSuccess((DocOnlieUserListRes) res, (List<DocOnlieUserListRes>) obj, message);
	}

    public void onSuccess(DocOnlieUserListRes data, List<DocOnlieUserListRes> list, String msg) {
        PagedListDataModel<DocOnlieUserRes> model = activity.getPageListDataModel();
        // Null data leaves the list and total unchanged, but the load is still completed below so
        // the spinner does not stay up.
        if (data != null) {
            activity.getPagedAdapter().setTotal(data.getTotalRecord());
            // If the model's page info reads 2, a load-more response is stored as page 3. A
            // refresh is always stored as page 1, whatever the model held before.
            model.addRequestResult(data.getList(), isRefresh ? 1 : model.getListPageInfo().getPage() + 1, isRefresh);
        }
        model.loadComplete();
        complete();
    }

    private void complete() {
        if (isRefresh) {
            activity.getDocRefreshListView().onRefreshComplete();
        } else {
            activity.getDocRefreshListView().onLoadMoreComplete();
        }
    }

   

	@Override
	public void onFail(String errorCode, String errorMsg) {
		activity.getPageListDataModel().loadComplete();
		// An empty list gets the full error display through showErrorMessage. A list that already
		// shows rows keeps them and gets only a toast.
		if (activity.getPagedAdapter().getCount() == 0) {
			activity.getToastor().showErrorMessage(errorCode, errorMsg, true);
		} else {
			activity.getToastor().showToast(errorMsg);
		}
		complete();
	}

	final DoctorOnlineClinicHisActivity activity;
	private final boolean isRefresh;
}
