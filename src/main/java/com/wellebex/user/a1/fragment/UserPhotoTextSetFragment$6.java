/*
 * Receives the price options. The entity is a JSON array string, and each element's "enumCode"
 * becomes one UserAdvicePriceRes. The finished list goes to access$1800, which replaces the
 * fragment's price list and sets up the spinner. A failure shows the server's message as a toast.
 */
package com.wellebex.user.a1.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.wellebex.user.a1.entity.UserAdvicePriceRes;
import java.util.ArrayList;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class UserPhotoTextSetFragment$6 implements IHttpRequestListener {
	final UserPhotoTextSetFragment this$0;

	static {
		fixHelper.fixfunc(new int[]{2417, 2418, 2419});
	}

	UserPhotoTextSetFragment$6(UserPhotoTextSetFragment fragment) {
		this.this$0 = fragment;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Object entity, List dataList, String message) {
		// A non-String entity is ignored and leaves the price list as it was.
		if (entity instanceof String) {
			onSuccess((String) entity, (List<String>) dataList, message);
		}
	}

	public void onSuccess(String entity, List<String> dataList, String message) {
		List<UserAdvicePriceRes> prices = new ArrayList<UserAdvicePriceRes>();
		JSONArray array = JSON.parseArray(entity);
		// A null parse result yields an empty list, which keeps the price picker hidden.
		for (int i = 0; array != null && i < array.size(); i++) {
			prices.add(new UserAdvicePriceRes(array.getJSONObject(i).getString("enumCode")));
		}
		UserPhotoTextSetFragment.access$1800(this$0, prices);
	}

	@Override
	public void onFail(String errorCode, String errorMsg) {
		UserPhotoTextSetFragment.access$1500(this$0).showToast(errorMsg);
	}
}
