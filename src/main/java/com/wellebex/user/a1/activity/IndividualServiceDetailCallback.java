/*
 * Receives the response for one existing service on the detail screen. It hands the response to
 * access$300, which copies the fields into the activity and fills the form. A failure shows the
 * server message as a toast.
 */
package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.individual.IndividualServiceRes;

import java.util.List;

/**
 * 功能：获取用户服务详情请求回调
 */
class IndividualServiceDetailCallback implements IHttpRequestListener<IndividualServiceRes> {
    final UserIndividualityDetailActivity activity;

    // 向热修复运行时登记本类的方法编号
    static {
        fixHelper.fixfunc(new int[]{1372, 1373, 1374});
    }

    IndividualServiceDetailCallback(UserIndividualityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IndividualServiceRes res, List<IndividualServiceRes> resList, String msg) {
        // A null single result is ignored, so the form keeps its blank state and its blank
        // snapshot.
        if (res != null) {
            UserIndividualityDetailActivity.access$300(activity, res);
        }
    }

    @Override
    public void onFail(String errorCode, String msg) {
        activity.showToast(msg);
    }
}
