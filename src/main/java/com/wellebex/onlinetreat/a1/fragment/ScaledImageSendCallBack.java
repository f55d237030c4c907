/*
 * Finishes a picture send begun by sendPicture. On success the sent entity becomes a PIC row at
 * the bottom of the list, is saved to the local message store, and the first-reply check runs. On
 * failure only a send-fail toast appears.
 */
package com.wellebex.onlinetreat.a1.fragment;

import android.graphics.Bitmap;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.enums.MessageDetailType;
import com.wellebex.multimedia.a1.entity.local.MultimediaChatMsgEntity;
import com.wellebex.onlinetreat.a1.manager.OnlinetreatChatLocalMessageManager;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;

class ScaledImageSendCallBack implements MultimediaSendMessageCallBack {
	
	final OnlineChatRoomFragment fragment;
	final String scaledImagePath;
	/**
	 * The bitmap decoded in sendPicture and the path of the scaled file, both kept from the moment
	 * of sending.
	 */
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
	public void onSuccess(BaseCustomMessageEntity entity) {
		// The returned entity supplies source side, time and uuid, so a later revoke can find this
		// row by uuid.
		OnlineChatRoomFragment.access$000(fragment, new MultimediaChatMsgEntity<Object>(entity.getMessageSourceType(), MessageDetailType.PIC,
				entity, entity.getTime(), entity.getUuId()));
		OnlinetreatChatLocalMessageManager.saveMessage(fragment.getActivity(), entity, true);
		// access$100 runs subFirstReply, which sends the first-reply request once for a
		// consultation the doctor has not yet answered.
		OnlineChatRoomFragment.access$100(fragment);
	}

	@Override
	public void onFail(BaseCustomMessageEntity entity, int errorType, Throwable throwable) {
		if (OnlineChatRoomFragment.access$2000(fragment) != null) {
			OnlineChatRoomFragment.access$2000(fragment).showToast(R.string.wellebex_onlinetreat_send_fail);
		}
	}

}
