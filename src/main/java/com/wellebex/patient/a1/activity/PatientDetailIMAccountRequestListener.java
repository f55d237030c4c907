/*
 * Completes the local cleanup after a delete. The patient's IM account becomes the lookup code and
 * the account's user id becomes the dcbId, and then the activity removes the conversation. The
 * screen closes in every case, whether the account request succeeds or fails.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.db.MessageIdentityResDB;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserIMAccountRes;

import java.util.List;

class PatientDetailIMAccountRequestListener implements IHttpRequestListener<UserIMAccountRes> {
	final PatientDetailBoolRequestListener listener;
	final MessageIdentityResDB identityResDB;

	static {
		fixHelper.fixfunc(new int[]{8040, 8041, 8042});
	}

	PatientDetailIMAccountRequestListener(PatientDetailBoolRequestListener listener, MessageIdentityResDB identityResDB) {
		this.listener = listener;
		this.identityResDB = identityResDB;
	}

	@Override
	public void onSuccess(UserIMAccountRes entity, List<UserIMAccountRes> entities, String message) {
		// A null answer skips the cleanup but still closes the screen.
		if (entity != null) {
			identityResDB.setDcbId(String.valueOf(entity.getUsId()));
			listener.activity.doLocalMessageOperation(entity.getImAccount(), identityResDB);
		}
		listener.activity.finish();
	}

	@Override
	public void onFail(String errorId, String message) {
		// The server side is done; only the local conversation stays until the next sync.
		listener.activity.finish();
	}
}
