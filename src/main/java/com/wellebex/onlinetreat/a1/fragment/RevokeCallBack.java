/*
 * Result of a revoke started from the long-press menu. On success the message's own uuid becomes
 * its revoke id and goes to onGetRevokeMessage, which turns the matching row into a revoked tip. A
 * failure or an exception toasts revoke_fail.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.multimedia.a1.callback.MultimediaRevokeMessageCallBack;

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
	public void onSuccess() {
		OnlineChatRoomFragment fragment = owner.fragment();
		// Set before the fragment check, so the entity is marked even when no chat is in front.
		owner.entity.setRevokeId(owner.entity.getUuId());
		if (fragment != null) {
			fragment.onGetRevokeMessage(owner.entity);
		}
	}

	@Override
	public void onFail(int errorType) {
		OnlineChatRoomFragment fragment = owner.fragment();
		if (fragment != null && OnlineChatRoomFragment.access$2000(fragment) != null) {
			OnlineChatRoomFragment.access$2000(fragment).showToast(R.string.wellebex_onlinetreat_revoke_fail);
		}
	}

	@Override
	public void onException(Throwable throwable) {
		// An exception is reported the same way as a failure code.
		onFail(-1);
	}
	
}
