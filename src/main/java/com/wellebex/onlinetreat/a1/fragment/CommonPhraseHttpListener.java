package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhrasePageListRes;

import java.util.List;

/**
 * Handles the common phrase page request. Its owner is a ChatMenuClickListener, and the message
 * click listener is reached through owner.owner.
 */
class CommonPhraseHttpListener implements IHttpRequestListener<CommonPhrasePageListRes> {
	
	final ChatMenuClickListener owner;

	static {
		fixHelper.fixfunc(new int[]{5413, 5414, 5415});
	}
	
	CommonPhraseHttpListener(ChatMenuClickListener owner){
		super();
		this.owner = owner;
	}

	@Override
	public native void onSuccess(CommonPhrasePageListRes commonPhrasePageListRes, List<CommonPhrasePageListRes> resList, String resultDate);

	@Override
	public native void onFail(String errorMsg, String errorCode);
	
}
