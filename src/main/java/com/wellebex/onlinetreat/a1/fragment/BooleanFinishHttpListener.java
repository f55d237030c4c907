package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Boolean listener for the finish request. The result is boxed, so unboxing a null value would
 * throw.
 */
class BooleanFinishHttpListener implements IHttpRequestListener<Boolean>{

	final OnlineChatRoomFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{11246, 11247, 11248});
	}
	
	BooleanFinishHttpListener(OnlineChatRoomFragment fragment){
		super();
		this.fragment = fragment;
	}
	
	@Override
	public native void onSuccess(Boolean result, List<Boolean> resultList, String resultDate);

	@Override
	public native void onFail(String errorMsg, String errorCode);

}
