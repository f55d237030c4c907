package com.wellebex.prescription.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugsListRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.prescription.a1.listener.OnDrugAddListener;

/**
 * One instance receives the user-status, paging and drug-add callbacks, so all three share the
 * fields below.
 */
public class PrescriptionDrugListActivity extends WellebexBaseActivity implements
		IUserStatusListener, PagedListDataModel.PagedListDataHandler,OnDrugAddListener {

	private PrescriptionDrugsListRes selDrug;
	@InjectView private RefreshAndMoreListView drugListView;
	private PagedListDataModel<PrescriptionDrugsListRes> pagedListDataModel;
	private PagedListViewDataAdapter<PrescriptionDrugsListRes> mAdapter;
	private String drugTypeCode;
	/**
	 * Starts true and stays true unless one of the native methods assigns it.
	 */
	private boolean addDrugWithUsage=true;
	@InjectView private Toolbar wellebexToolBar;

	// The native method bodies are bound at runtime by the hotfix loader.
	static {
		// Runs once, at class initialization, so registration always comes before any call to the
		// native methods below.
		fixHelper.fixfunc(new int[]{7139, 7140, 7141, 7142, 7143, 7144, 7145, 7146, 7147, 7148});
	}

	/**
	 * Static getter for the private model; it returns the field as it is now, null before anything
	 * assigns it.
	 */
	static PagedListDataModel access$000(PrescriptionDrugListActivity activity) {
		return activity.pagedListDataModel;
	}

	static PagedListViewDataAdapter access$100(PrescriptionDrugListActivity activity) {
		return activity.mAdapter;
	}

	static RefreshAndMoreListView access$200(PrescriptionDrugListActivity activity) {
		return activity.drugListView;
	}

	/**
	 * A native method that is called with no implementation bound throws UnsatisfiedLinkError.
	 */
	@Override
	protected native int getLayoutId();

	@Override
	protected native void initLayout();

	private native void initViewData();

	@Override
	public native void onUserLogin();

	@Override
	public native void onUserLogout();

	@Override
	public native void loadData(int pageIndex, int pageSize, boolean isMore);

	@Override
	public native void addListener(int position, PrescriptionDrugsListRes prec);

	@Override
	protected native void onActivityResult(int requestCode, int resultCode, Intent data);

	@Override
	protected native void onDestroy();

	public native boolean getIntentData();

}
