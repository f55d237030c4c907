/*
 * Checks the first page of saved common phrases for the long-pressed text. When the text is
 * absent, it asks the server to add it, and OnlineBooleanHttpListener reports the save.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.netbus.a1.request.ConsultationRequestManager;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhraseRes;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhrasePageListRes;

import java.util.List;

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
	public void onSuccess(CommonPhrasePageListRes commonPhrasePageListRes, List<CommonPhrasePageListRes> resList, String message) {
		OnlineChatRoomFragment fragment = owner.fragment();
		// The fragment is looked up again because the reply can arrive after the chat has left the
		// front; in that case nothing happens.
		if (fragment == null || OnlineChatRoomFragment.access$2000(fragment) == null) {
			return;
		}
		// A null page or a null list counts as no match, so the text is added.
		if (commonPhrasePageListRes != null && commonPhrasePageListRes.getList() != null) {
			for (CommonPhraseRes phrase : commonPhrasePageListRes.getList()) {
				// Only phrases on the fetched page are compared, and only by exact string
				// equality; one match stops the save with the already-exists toast.
				if (owner.content.equals(phrase.getContent())) {
					OnlineChatRoomFragment.access$2000(fragment).showToast(R.string.wellebex_onlinetreat_common_phrase_exists);
					return;
				}
			}
		}
		// The phrase id argument is null and the content is the long-pressed text; the fragment's
		// listener toasts the save result.
		ConsultationRequestManager.addOrUpdateCommonPhrase(OnlineChatRoomFragment.access$2000(fragment), null, owner.content, new OnlineBooleanHttpListener(fragment));
	}

	@Override
	public void onFail(String errorCode, String errorMsg) {
		// The lookup repeats here so that a failure after the chat has closed shows no toast.
		OnlineChatRoomFragment fragment = owner.fragment();
		if (fragment != null && OnlineChatRoomFragment.access$2000(fragment) != null) {
			OnlineChatRoomFragment.access$2000(fragment).showToast(errorMsg);
		}
	}
	
}
