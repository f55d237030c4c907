/*
 * Handles the reply to the voice code request. A true result starts a 60-second VoiceCodeCount
 * ticking each second, keeps it in voiceCodeCount for cancelling, and then asks for the tip text.
 * False, null or failure re-enable the voice-code view that sendVoiceCode disabled; after a
 * success the view stays disabled until the timer's onFinish.
 */
package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.request.SystemRequestManager;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * 返回 Boolean 结果的请求回调
 */
class UserLoginActivity$9 implements IHttpRequestListener {
    final UserLoginActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{6237, 6238, 6239});
    }

    UserLoginActivity$9(UserLoginActivity activity) {
        this.this$0 = activity;
    }

    public void onSuccess(Boolean obj, List<Boolean> objList, String message) {
        if (obj != null && obj) {
            // 语音验证码已发出：倒计时，并取来电提示
            UserLoginActivity.VoiceCodeCount count = this$0.new VoiceCodeCount(60000, 1000);
            UserLoginActivity.access$1002(this$0, count);
            count.start();
            SystemRequestManager.getSysParam(this$0, "VOICE_VCODE_TITLE", new UserLoginActivity$9$1(this));
        } else {
            this$0.findViewById(R.id.userTvVoiceCode).setEnabled(true);
        }
    }

    @Override
    public void onFail(String errorNo, String errorMessage) {
        this$0.findViewById(R.id.userTvVoiceCode).setEnabled(true);
        this$0.showToast(errorMessage);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object obj, List objList, String message) {
        // A null reply is passed on as well, so the typed handler sees null and re-enables the
        // view instead of leaving it disabled.
        if (obj == null || obj instanceof Boolean) {
            onSuccess((Boolean) obj, (List<Boolean>) objList, message);
        }
    }
}
