/*
 * Picks the tip shown after a voice code is sent, taken from the VOICE_VCODE_TITLE system
 * parameter. The tip is stored in voiceCodeTip and shown as a toast.
 */
package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.SysParamRes;

import java.util.List;

/**
 * 获取 SysParamRes 的请求回调
 */
class UserLoginActivity$9$1 implements IHttpRequestListener {
    final UserLoginActivity$9 this$1;

    static {
        fixHelper.fixfunc(new int[]{11012, 11013, 11014});
    }

    UserLoginActivity$9$1(UserLoginActivity$9 listener) {
        this.this$1 = listener;
    }

    public void onSuccess(SysParamRes obj, List<SysParamRes> objList, String message) {
        String tip = obj == null ? null : obj.getParamValue();
        // A null reply, or a null or empty value, falls back to the built-in voice code tip, the
        // same tip a failed request gets in onFail.
        if (tip == null || tip.length() == 0) {
            tip = this$1.this$0.getString(R.string.user_login_voice_code_tip);
        }
        UserLoginActivity.access$1102(this$1.this$0, tip);
        this$1.this$0.showToast(tip);
    }

    @Override
    public void onFail(String errorNo, String errorMessage) {
        String tip = this$1.this$0.getString(R.string.user_login_voice_code_tip);
        UserLoginActivity.access$1102(this$1.this$0, tip);
        this$1.this$0.showToast(tip);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object obj, List objList, String message) {
        // A reply of another type is ignored, so no tip is stored or shown.
        if (obj instanceof SysParamRes) {
            onSuccess((SysParamRes) obj, (List<SysParamRes>) objList, message);
        }
    }
}
