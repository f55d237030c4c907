package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * A second Boolean request listener for the fragment, separate from OnlineBooleanHttpListener. The
 * fragment is fixed at construction.
 */
class OnlineBooleanResultListener implements IHttpRequestListener<Boolean>{

	final OnlineChatRoomFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{3238, 3239, 3240});
	}
	
	OnlineBooleanResultListener(OnlineChatRoomFragment fragment){
		super();
		this.fragment = fragment;
	}
	
	@Override
	public native void onFail(String errorMsg, String errorCode);

	@Override
	public native void onSuccess(Boolean result, List<Boolean> resultList, String resultDate);

}
