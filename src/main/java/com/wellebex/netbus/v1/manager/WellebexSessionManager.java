package com.wellebex.netbus.v1.manager;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ali.fixHelper;
import com.wellebex.base.util.ToastUtil;
import com.wellebex.core.app.Ioc;
import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.manager.SessionManager;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;

/**
 * Decides what an error answer needs (login, image verification, a toast) and does it.
 */
public class WellebexSessionManager extends SessionManager {
    /**
     * 程序日志标签
     */
    private static final String TAG = WellebexSessionManager.class.getSimpleName();

    private static final String LOGIN_ACTIVITY = "com.wellebex.user.a1.activity.UserLoginActivity";

    private static final String VERIFY_ACTIVITY = "com.wellebex.bridge.activity.a1.ImageVerificationActivity";

    // registers the ids of the methods below
    static {
        fixHelper.fixfunc(new int[]{9667, 9668, 9669, 9670, 9671});
    }

    /**
     * 会话失效（token 过期或在别处登录）
     */
    public static final int OPERATION_LOGIN = 1;

    /**
     * 需要图形验证码
     */
    public static final int OPERATION_VERIFY = 2;

    /**
     * 提示服务器消息
     */
    public static final int OPERATION_TOAST = 3;

    /**
     * Runs the chosen operation, then hands the answer to the listener as a failure, unless the
     * server's message is shown here (the listener's onFail would show it again).
     */
    @Override
    public boolean operation(ResponseEntity response, IHttpResponseListener listener, RequestEntity reqEntity, DataSecurityFactory factory, int operationType) {
        Context context = reqEntity.getContext().getApplicationContext();
        switch (operationType) {
            case OPERATION_LOGIN:
                Ioc.getIoc().getApplication().logoutProcess(false);
                openLoginActivity(context);
                break;
            case OPERATION_VERIFY:
                JSONObject data = response.getData() instanceof JSONObject ? (JSONObject) response.getData() : new JSONObject();
                openVerifyActivity(context, data.getString("verifyType"), data.getString("verifyValue"));
                break;
            case OPERATION_TOAST:
                showCustomToast(response);
                return true;
            default:
                return false;
        }
        listener.onResFail(response);
        return true;
    }

    /**
     * "401" session gone and "402" logged in elsewhere: log in again; "403": image verification;
     * "409": show the server's message; anything else needs nothing.
     */
    @Override
    public int needOperation(ResponseEntity response) {
        String code = response.getCode();
        if ("401".equals(code) || "402".equals(code)) {
            return OPERATION_LOGIN;
        } else if ("403".equals(code)) {
            return OPERATION_VERIFY;
        } else if ("409".equals(code)) {
            return OPERATION_TOAST;
        }
        return 0;
    }

    private void openLoginActivity(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, LOGIN_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * ImageVerificationActivity reads verifyType (a UserImageCodeEnum name) and verifyValue (the
     * intercepted operation).
     */
    private void openVerifyActivity(Context context, String verifyType, String verifyValue) {
        Intent intent = new Intent();
        intent.setClassName(context, VERIFY_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("verifyType", verifyType);
        intent.putExtra("verifyValue", verifyValue);
        context.startActivity(intent);
    }

    private void showCustomToast(ResponseEntity response) {
        ToastUtil.showCustomToast(response.getRequest().getContext(), response.getMsg());
    }

}
