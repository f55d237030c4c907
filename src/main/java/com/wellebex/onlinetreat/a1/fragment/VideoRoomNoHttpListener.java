package com.wellebex.onlinetreat.a1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.video.VideoRoomNoRes;

import java.util.List;

/**
 * Handles the video room number request. It keeps the fragment and the view that started the
 * request, both fixed when the request is made.
 */
class VideoRoomNoHttpListener implements IHttpRequestListener<VideoRoomNoRes> {
	
	final OnlineChatRoomFragment fragment;
	final View view;

	static {
		fixHelper.fixfunc(new int[]{3320, 3321, 3322});
	}
	
	VideoRoomNoHttpListener(OnlineChatRoomFragment fragment, View view){
		super();
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public native void onSuccess(VideoRoomNoRes videoRoomNoRes, List<VideoRoomNoRes> resList, String resultDate);

	@Override
	public native void onFail(String errorMsg, String errorCode);
	
}
