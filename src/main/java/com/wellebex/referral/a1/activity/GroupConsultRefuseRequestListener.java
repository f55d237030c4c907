package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * 提交拒绝原因请求回调
 */
class GroupConsultRefuseRequestListener implements IHttpRequestListener<Boolean> {
    /**
     * Set once in the constructor and never reassigned. The callback keeps this activity
     * reachable.
     */
    private final GroupConsultRefuseActivity activity;
    static {
        fixHelper.fixfunc(new int[]{4096, 4097, 4098});
    }
    GroupConsultRefuseRequestListener(GroupConsultRefuseActivity activity)
    {
        this.activity=activity;
    }
    /**
     * The result arrives as a boxed Boolean, which can hold null. Unboxing it directly would then
     * throw NullPointerException.
     */
    @Override
    public void onSuccess(Boolean responseResult, final List<Boolean> resultsList, String message) {
        activity.onRefused(responseResult, message);
    }

    @Override
    public void onFail(String errcode, String message) {
        activity.onRefused(false, message);
    }
}
