package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Request listener with a String result. It holds the fragment strongly, so the fragment stays
 * reachable until the listener is dropped.
 */
class OnlineStringHttpListener implements IHttpRequestListener<String>{
	
	final OnlineChatRoomFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{10830, 10831, 10832});
	}
	
	OnlineStringHttpListener(OnlineChatRoomFragment fragment){
		super();
		this.fragment = fragment;
	}
	
	@Override
	public native void onFail(String errorMsg, String errorCode);
	
	@Override
	public native void onSuccess(String result, List<String> resultList, String resultDate);

}
