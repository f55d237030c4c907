package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.multimedia.a1.callback.MultimediaRevokeMessageCallBack;

/**
 * Revoke result callback. Success, a failure type and an exception each arrive through a separate
 * method.
 */
class RevokeCallBack implements MultimediaRevokeMessageCallBack {
	
	final ChatMenuClickListener owner;

	static {
		fixHelper.fixfunc(new int[]{5402, 5403, 5404});
	}
	
	RevokeCallBack(ChatMenuClickListener owner){
		super();
		this.owner = owner;
	}

	@Override
	public native void onSuccess();

	@Override
	public native void onFail(int errorType);

	@Override
	public native void onException(Throwable throwable);
	
}
