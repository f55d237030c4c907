/*
 * Receives the reply to one withdrawal-list page request and feeds it into the activity's paged
 * data model and list adapter. A non-empty page is passed on with its total row count, page number
 * and refresh flag, and an empty or missing page is reported as no data. A failure marks the load
 * failed and shows the error text as a toast.
 */
package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocWithdrawListRes;

import java.util.List;

class WithdrawRecordRequestListener implements IHttpRequestListener {
    final UserWithdrawRecordActivity activity;
    final boolean isRefresh;

    // 向热修复运行时登记本类的方法编号
    static {
        fixHelper.fixfunc(new int[]{3292, 3293, 3294});
    }

    WithdrawRecordRequestListener(UserWithdrawRecordActivity mActivity, boolean isRefresh) {
        this.activity = mActivity;
        this.isRefresh = isRefresh;
    }

    /**
     * Both branches end by refreshing the adapter's load status, so an empty page still updates
     * the list.
     */
    public void onSuccess(DocWithdrawListRes response, List<DocWithdrawListRes> responseList, String message) {
        if (response != null && response.getWithdrawList() != null && response.getWithdrawList().size() != 0) {
            UserWithdrawRecordActivity.access$000(activity).loadSuccess(response.getWithdrawList(), response.getPageTotalRow(),
                    response.getCurrentPage(), isRefresh);
        } else {
            // The no-data report always passes false for the refresh flag, whatever the request
            // used.
            UserWithdrawRecordActivity.access$000(activity).loadSuccess(null, 0, 0, false);
        }
        UserWithdrawRecordActivity.access$100(activity).reLoadRefreshAndShowLoadResultStatus(activity, activity, isRefresh);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object response, List responseList, String message) {
        // Replies of any other type are dropped: nothing is reported to the model or the adapter.
        if (response instanceof DocWithdrawListRes) {
            onSuccess((DocWithdrawListRes) response, (List<DocWithdrawListRes>) responseList, message);
        }
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        UserWithdrawRecordActivity.access$000(activity).loadFail();
        activity.showToast(errorMsg);
    }
}
