package com.wellebex.user.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocRevisitRes;

import java.util.List;

/**
 * Raw interface, so only the Object onSuccess overrides; the DocRevisitRes overload runs only when
 * called directly.
 */
class UserRevisitSetFragment$8 implements IHttpRequestListener {
	final UserRevisitSetFragment this$0;
	
	static {
		fixHelper.fixfunc(new int[]{12003, 12004, 12005});
	}
	
	UserRevisitSetFragment$8(UserRevisitSetFragment this$0) {
		this.this$0 = this$0;
	}
	
	@Override
	public native void onFail(String errorCode, String message);
	
	public native void onSuccess(DocRevisitRes result, List<DocRevisitRes> resultList, String message);
	
	@Override
	public native void onSuccess(Object result, List resultList, String message);
}
