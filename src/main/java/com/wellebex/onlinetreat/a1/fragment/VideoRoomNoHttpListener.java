/*
 * Second step of starting a video call. Once the server returns a room number and key, it builds a
 * video invitation for this consultation and sends it over IM to the chat's account, and
 * VideoInNoticeSendCallBack takes over the result. The fragment's activity, consId, classType,
 * userImAccount and remoteExtension are read through its access$ methods.
 */
package com.wellebex.onlinetreat.a1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.multimedia.a1.entity.im.VideoInNoticeMessageEntity;
import com.wellebex.onlinetreat.a1.util.OnlinetreatChatUtil;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.video.VideoRoomNoRes;

import java.util.List;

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
	public void onSuccess(VideoRoomNoRes videoRoomNoRes, List<VideoRoomNoRes> resList, String message) {
		WellebexBaseActivity parent = OnlineChatRoomFragment.access$2000(fragment);
		// A missing activity, a null body, or a room and key that verifyKeyAndRoomNo rejects ends
		// the flow here without a message.
		if (parent == null || videoRoomNoRes == null
				|| !OnlinetreatChatUtil.verifyKeyAndRoomNo(parent, videoRoomNoRes.getRoomNo(), videoRoomNoRes.getKey())) {
			return;
		}
		VideoInNoticeMessageEntity notice = new VideoInNoticeMessageEntity();
		notice.setRoomNo(videoRoomNoRes.getRoomNo());
		notice.setKey(videoRoomNoRes.getKey());
		// The notice carries the chat's consId as its order id.
		notice.setOrderId(OnlineChatRoomFragment.access$1700(fragment));
		MessageEnums.MessageIdentityEnum classType = OnlineChatRoomFragment.access$1600(fragment);
		// classType is null for chats opened without one, and the notice then carries no identity.
		notice.setClassType(classType == null ? null : classType.getIdentity());
		notice.setContent(parent.getString(R.string.wellebex_onlinetreat_video_invite));
		// The notice content also serves as the abstract in the extension map, as with the chat's
		// other sends.
		MultimediaIMForNeteaseController.getInstance().sendCustomMessage(OnlineChatRoomFragment.access$1500(fragment), notice,
				OnlineChatRoomFragment.access$2100(fragment, notice.getContent()), new VideoInNoticeSendCallBack(this, notice));
	}

	@Override
	public void onFail(String errorCode, String errorMsg) {
		if (OnlineChatRoomFragment.access$2000(fragment) != null) {
			OnlineChatRoomFragment.access$2000(fragment).showToast(errorMsg);
		}
	}
	
}
