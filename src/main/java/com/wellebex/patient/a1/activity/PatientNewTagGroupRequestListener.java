/*
 * Delivers one page of tag groups to the activity's data model and stops both the refresh and
 * load-more indicators whatever the outcome.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.tag.TagVoListRes;

import java.util.List;

class PatientNewTagGroupRequestListener implements IHttpRequestListener<TagVoListRes> {
	final PatientNewTagGroupActivity activity;
	final boolean isRefresh;

	static {
		fixHelper.fixfunc(new int[]{8188, 8189, 8190});
	}

	PatientNewTagGroupRequestListener(PatientNewTagGroupActivity activity, boolean isRefresh) {
		this.activity = activity;
		this.isRefresh = isRefresh;
	}

	public void onSuccess(TagVoListRes entity, List<TagVoListRes> entities, String message) {
		activity.setViewByStatus(PatientNewTagGroupActivity.SUCCESS_VIEW);
		// A refresh is page 1; loading more is the model's current page plus one, so page 2
		// becomes 3.
		int page = isRefresh ? 1 : activity.pageListDataModel().getListPageInfo().getPage() + 1;
		// A null answer is passed on as a null list with total 0.
		activity.pageListDataModel().loadSuccess(entity == null ? null : entity.getList(), entity == null ? 0 : entity.getTotalRecord(), page, isRefresh);
		activity.listView().onRefreshComplete();
		activity.listView().onLoadMoreComplete();
	}

	@Override
	public void onFail(String errorId, String message) {
		// Marks the load as finished without data before the indicators stop and the message
		// shows.
		activity.pageListDataModel().loadComplete();
		activity.listView().onRefreshComplete();
		activity.listView().onLoadMoreComplete();
		activity.showToast(message);
	}
}
