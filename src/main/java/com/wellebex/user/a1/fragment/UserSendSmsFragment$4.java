/*
 * Callback for a request with a Boolean result that holds the fragment it belongs to. A true
 * result calls access$202 with true, then calls UserRequestManager.getVoiceHotline with
 * access$500's value and a follow-up callback. A false or null result, or a failure, calls
 * access$800 with true, and a failure also shows its message.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.UserRequestManager;

import java.util.List;

/**
 * 语音验证码请求的回调：发出后取来电号码提示（UserSendSmsFragment$4$1）
 */
class UserSendSmsFragment$4 implements IHttpRequestListener<Boolean> {

	final UserSendSmsFragment this$0;

	UserSendSmsFragment$4(UserSendSmsFragment this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onSuccess(Boolean result, List<Boolean> resultList, String message) {
		if (result != null && result) {
			UserSendSmsFragment.access$202(this$0, true);
			UserRequestManager.getVoiceHotline(UserSendSmsFragment.access$500(this$0), new UserSendSmsFragment$4$1(this));
		} else {
			UserSendSmsFragment.access$800(this$0, true);
		}
	}

	@Override
	public void onFail(String errorCode, String message) {
		UserSendSmsFragment.access$800(this$0, true);
		UserSendSmsFragment.access$1100(this$0).showToast(message);
	}
}
