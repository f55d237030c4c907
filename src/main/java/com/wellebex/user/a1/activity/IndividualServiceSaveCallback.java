/*
 * Handles the save request's response on the detail screen. On success it confirms with a toast,
 * posts a refresh event and closes the screen. On failure it shows the server message and leaves
 * the form open for another try.
 */
package com.wellebex.user.a1.activity;

import com.wellebex.user.a1.event.UserIndiRefreshEvent;
import de.greenrobot.event.EventBus;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.individual.IndividualServiceRes;

import java.util.List;

/**
 * 功能：保存个性化服务请求回调
 */
class IndividualServiceSaveCallback implements IHttpRequestListener<IndividualServiceRes> {
    final UserIndividualityDetailActivity activity;

    // 向热修复运行时登记本类的方法编号
    static {
        fixHelper.fixfunc(new int[]{1663, 1664, 1665});
    }

    IndividualServiceSaveCallback(UserIndividualityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IndividualServiceRes res, List<IndividualServiceRes> resList, String msg) {
        activity.showToast("保存成功");
        // The list screen is registered for this event and reloads its list, so the saved service
        // appears there after this screen closes.
        EventBus.getDefault().post(new UserIndiRefreshEvent());
        activity.finish();
    }

    @Override
    public void onFail(String errorCode, String msg) {
        activity.showToast(msg);
    }
}
