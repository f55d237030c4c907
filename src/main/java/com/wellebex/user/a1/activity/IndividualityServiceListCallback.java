/*
 * Receives the service list for the list screen and passes the list part of the response to
 * access$000, which rebuilds the adapter contents. A failure shows the server message as a toast.
 */
package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.individual.IndividualServiceRes;

import java.util.List;

/**
 * 功能：获取服务列表请求回调
 */
class IndividualityServiceListCallback implements IHttpRequestListener<IndividualServiceRes> {
    final UserIndividualityActivity activity;

    // 向热修复运行时登记本类的方法编号
    static {
        fixHelper.fixfunc(new int[]{10616, 10617, 10618});
    }

    IndividualityServiceListCallback(UserIndividualityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IndividualServiceRes res, List<IndividualServiceRes> resList, String msg) {
        // The single result is ignored. A null or empty list makes the screen show its empty-state
        // container instead of the list.
        UserIndividualityActivity.access$000(activity, resList);
    }

    @Override
    public void onFail(String errorCode, String msg) {
        activity.showToast(msg);
    }
}
