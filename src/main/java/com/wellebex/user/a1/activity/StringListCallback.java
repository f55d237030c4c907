/*
 * Handles the delete request's response on the detail screen. On success it shows a deletion
 * toast, posts a refresh event so the list screen reloads, and closes. On failure it shows the
 * server message.
 */
package com.wellebex.user.a1.activity;

import com.wellebex.user.a1.event.UserIndiRefreshEvent;
import de.greenrobot.event.EventBus;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * 功能：字符串列表请求回调
 */
class StringListCallback implements IHttpRequestListener<String> {
    final UserIndividualityDetailActivity activity;

    // 向热修复运行时登记本类的方法编号
    static {
        fixHelper.fixfunc(new int[]{1384, 1385, 1386});
    }

    StringListCallback(UserIndividualityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, List<String> resultList, String msg) {
        activity.showToast("删除成功");
        EventBus.getDefault().post(new UserIndiRefreshEvent());
        // Closing here also dismisses any dialog still showing, through the detail screen's finish
        // override.
        activity.finish();
    }

    @Override
    public void onFail(String errorCode, String msg) {
        activity.showToast(msg);
    }
}
