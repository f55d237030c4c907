/*
 * Receives the answer to the summary save request sent by UserSummaryActivity. A failure shows
 * errorInfo as a toast. On success, only a Boolean result is handled: true shows a success toast
 * and goes back through onBackPressed, while false leaves the screen as it is.
 */
package com.wellebex.user.a1.activity;

import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class UserSummarySaveListener implements IHttpRequestListener {
    
    final  UserSummaryActivity activity;

    UserSummarySaveListener(UserSummaryActivity activity) {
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
        // Results of any other type are ignored without feedback.
        if (result instanceof Boolean) {
            onSuccess((Boolean) result, (List<Boolean>) resultList, msg);
        }
    }
    
    public void onSuccess(Boolean result, List<Boolean> resultList, String msg) {
        // A false result produces no toast and keeps the user on the edit screen.
        if (result) {
            activity.showToast("更新成功");
            activity.onBackPressed();
        }
    }
}
