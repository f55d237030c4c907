package com.wellebex.onlinetreat.a1.fragment;

import android.graphics.Bitmap;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;

/**
 * Send callback for a scaled image. It keeps the scaled file path and the Bitmap, so the bitmap
 * memory stays held until this callback is released.
 */
class ScaledImageSendCallBack implements MultimediaSendMessageCallBack {
	
	final OnlineChatRoomFragment fragment;
	final String scaledImagePath;
	final Bitmap bitmap;

	static {
		fixHelper.fixfunc(new int[]{4231, 4232});
	}
	
	ScaledImageSendCallBack(OnlineChatRoomFragment fragment, String scaledImagePath, Bitmap bitmap){
		this.fragment = fragment;
		this.scaledImagePath = scaledImagePath;
		this.bitmap = bitmap;
	}
	
	@Override
	public native void onSuccess(BaseCustomMessageEntity entity);

	@Override
	public native void onFail(BaseCustomMessageEntity entity, int errorType, Throwable throwable);

}
