/*
 * Receives the save result. Only a TRUE result commits the pending status through access$1900 and
 * shows the saved toast; FALSE does nothing, and a failure shows the server's message.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.R;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class UserPhotoTextSetFragment$8 implements IHttpRequestListener {
	final UserPhotoTextSetFragment this$0;

	static {
		fixHelper.fixfunc(new int[]{2446, 2447, 2448});
	}

	UserPhotoTextSetFragment$8(UserPhotoTextSetFragment fragment) {
		this.this$0 = fragment;
	}

	public void onSuccess(Boolean result, List<Boolean> dataList, String message) {
		// Boolean.TRUE.equals also handles a null result without a separate check.
		if (Boolean.TRUE.equals(result)) {
			UserPhotoTextSetFragment.access$1900(this$0);
			UserPhotoTextSetFragment.access$1400(this$0).showToast(R.string.userjobs_save_success);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Object result, List dataList, String message) {
		if (result instanceof Boolean) {
			onSuccess((Boolean) result, (List<Boolean>) dataList, message);
		}
	}

	@Override
	public void onFail(String errorCode, String errorMsg) {
		UserPhotoTextSetFragment.access$1500(this$0).showToast(errorMsg);
	}
}
