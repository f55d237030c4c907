package com.wellebex.onlinetreat.a1.activity;

import android.app.Activity;

import com.wellebex.R;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Callback for a request whose result is a Boolean; a failure gives an error code and message.
 */
class OnlineChatHistorySelActivity$4 implements IHttpRequestListener<Boolean> {

	final OnlineChatHistorySelActivity this$0;

	OnlineChatHistorySelActivity$4(OnlineChatHistorySelActivity activity) {
		this.this$0 = activity;
	}

	/** The triage case went into the pool with the chosen records: the screen returns. */
	@Override public void onSuccess(Boolean entry, List<Boolean> list, String message) {
		if (Boolean.TRUE.equals(entry)) {
			this$0.showToast(R.string.wellebex_onlinetreat_pool_in_success);
			this$0.setResult(Activity.RESULT_OK);
			this$0.finish();
		}
	}

	@Override public void onFail(String errorCode, String errorMsg) {
		this$0.showToast(errorMsg);
	}

}
