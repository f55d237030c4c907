package com.wellebex.user.a1.activity;

import android.content.Intent;
import com.wellebex.bridge.enums.UserEnums;

import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Handles the withdrawal submit response. A failure shows errorInfo. A true Boolean shows a toast
 * and the success page over this screen, which stays open and reloads the balance when it shows again.
 */
class UserWithdrawCashBooleanListener implements IHttpRequestListener {

    final UserWithdrawCashActivity activity;
    
    UserWithdrawCashBooleanListener(UserWithdrawCashActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see com.wellebex.net.listener.IHttpRequestListener#onFail(java.lang.String, java.lang.String)
     */
    @Override
    public void onFail(String errorCode, String errorInfo) {
        activity.showToast(errorInfo);
    }

    /* (non-Javadoc)
     * @see com.wellebex.net.listener.IHttpRequestListener#onSuccess(java.lang.Object, java.util.List, java.lang.String)
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result, List resultList, String msg) {
        
        if (result instanceof Boolean) {
            onSuccess((Boolean) result, (List<Boolean>) resultList, msg);
        }
    }
    
    public void onSuccess(Boolean result, List<Boolean> resultList, String msg) {
        // False or non-Boolean results give the user no feedback.
        if (result) {
            activity.showToast("提交成功！");
            activity.startActivity(new Intent(activity, UserWithdrawSuccessActivity.class)
                    .putExtra("userBizType", UserEnums.UserBizType.Withdraw.getCode()));
        }
    }
}
