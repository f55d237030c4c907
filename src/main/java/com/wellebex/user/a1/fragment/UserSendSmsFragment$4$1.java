package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserVoiceHotlineRes;

import java.util.List;

/**
 * Made inside UserSendSmsFragment$4; raw interface, so only the Object onSuccess overrides and the
 * typed one needs a direct call.
 */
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
	public native void onFail(String errorCode, String message);
	
	public native void onSuccess(UserVoiceHotlineRes result, List<UserVoiceHotlineRes> resultList, String message);
	
	@Override
	public native void onSuccess(Object result, List resultList, String message);
}
