/*
 * Shows the hint under the voice-code option after the hotline request. When a hotline arrives it
 * shows a formatted message with the hotline, and otherwise the plain voice-code tip. Failure, a
 * null result and an empty hotline all take the fallback, and each of these paths makes the hint
 * view visible.
 */
package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserVoiceHotlineRes;

import java.util.List;

class UserSendSmsFragment$4$1 implements IHttpRequestListener
{
	final UserSendSmsFragment$4 this$1;
	
	static {
		fixHelper.fixfunc(new int[]{8806, 8807, 8808});
	}
	
	UserSendSmsFragment$4$1(UserSendSmsFragment$4 this$1) {
		this.this$1 = this$1;
	}
	
	@Override
	public void onFail(String errorCode, String message) {
		showHotline(null);
	}
	
	public void onSuccess(UserVoiceHotlineRes result, List<UserVoiceHotlineRes> resultList, String message) {
		showHotline(result == null ? null : result.getHotline());
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object result, List resultList, String message) {
		// Any other result type is ignored, which leaves the hint unchanged.
		if (result instanceof UserVoiceHotlineRes) {
			onSuccess((UserVoiceHotlineRes) result, (List<UserVoiceHotlineRes>) resultList, message);
		}
	}

	/** 语音验证码的来电号码提示（没有号码时只提示注意接听） */
	private void showHotline(String hotline) {
		UserSendSmsFragment fragment = this$1.this$0;
		// Both mParent accessors return the same activity. The hotline is passed as a format
		// argument to the string resource.
		String tip = hotline == null || hotline.length() == 0
				? UserSendSmsFragment.access$2100(fragment).getString(R.string.user_login_voice_code_tip)
				: UserSendSmsFragment.access$1900(fragment).getString(R.string.user_send_sms_voice_hotline, hotline);
		UserSendSmsFragment.access$2000(fragment).setText(tip);
		UserSendSmsFragment.access$2000(fragment).setVisibility(android.view.View.VISIBLE);
	}
}
