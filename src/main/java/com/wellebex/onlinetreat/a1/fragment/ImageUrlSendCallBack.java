/*
 * A send-result callback that keeps a chat fragment and an image URL; both of its result handlers
 * are native methods. Unlike ScaledImageSendCallBack, it holds a URL string instead of a local
 * path and a bitmap.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;

class ImageUrlSendCallBack implements MultimediaSendMessageCallBack {
	
	final OnlineChatRoomFragment fragment;
	final String imageUrl;

	static {
		fixHelper.fixfunc(new int[]{4233, 4234});
	}
	
	ImageUrlSendCallBack(OnlineChatRoomFragment fragment, String imageUrl){
		this.fragment = fragment;
		this.imageUrl = imageUrl;
	}
	
	@Override
	public native void onSuccess(BaseCustomMessageEntity entity);

	@Override
	public native void onFail(BaseCustomMessageEntity entity, int errorType, Throwable throwable);

}
