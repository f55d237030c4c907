/*
 * Handles the answer to deleting a patient. On success it shows a toast and posts
 * PatientStoredEvent, so PatientNewTagGroupActivity reloads on its next resume. It then asks for
 * the IM account of usId, passing a MessageIdentityResDB that
 * PatientDetailIMAccountRequestListener completes. On failure only the server's message shows, and
 * the screen stays open.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import de.greenrobot.event.EventBus;
import com.wellebex.patient.a1.event.PatientStoredEvent;
import com.wellebex.netbus.a1.request.PatientRequestManager;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.entity.db.MessageIdentityResDB;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class PatientDetailBoolRequestListener implements IHttpRequestListener<Boolean> {
	/**
	 * PatientDetailIMAccountRequestListener reaches the activity through this field.
	 */
	final PatientDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[]{600, 601, 602});
	}

	PatientDetailBoolRequestListener(PatientDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Boolean entity, List<Boolean> entities, String message) {
		// Removed: the list forgets him, and his conversation goes from the local message store.
		activity.showToast(com.wellebex.R.string.pat_detail_deleted);
		EventBus.getDefault().post(new PatientStoredEvent());
		MessageIdentityResDB identity = new MessageIdentityResDB();
		identity.setRole(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYP.getIdentity());
		identity.setPatId(activity.patId());
		identity.setName(activity.patName());
		PatientRequestManager.getUserImAccount(activity, activity.usId(), new PatientDetailIMAccountRequestListener(this, identity));
	}

	@Override
	public void onFail(String errorId, String message) {
		activity.showToast(message);
	}
}
