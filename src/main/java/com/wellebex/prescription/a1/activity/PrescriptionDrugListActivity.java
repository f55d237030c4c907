/*
 * Lists the drugs of one drug type page by page and hands the drug the user picks back to the
 * caller, optionally after a usage screen. initLayout reads the intent, builds the adapter and
 * paged model, and starts the first load. The model asks for pages through loadData, whose replies
 * land in PrescriptionDrugListActivity$2. A pick arrives in addListener and leaves either through
 * PrescriptionUsageActivity and onActivityResult or directly as this screen's result.
 */
package com.wellebex.prescription.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.prescription.a1.contants.PrescriptionContants;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugsListRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.prescription.a1.listener.OnDrugAddListener;

public class PrescriptionDrugListActivity extends WellebexBaseActivity implements
		IUserStatusListener, PagedListDataModel.PagedListDataHandler,OnDrugAddListener {

	private PrescriptionDrugsListRes selDrug;
	@InjectView private RefreshAndMoreListView drugListView;
	private PagedListDataModel<PrescriptionDrugsListRes> pagedListDataModel;
	private PagedListViewDataAdapter<PrescriptionDrugsListRes> mAdapter;
	/**
	 * Required intent extra; without it the activity finishes before any view or model is built.
	 */
	private String drugTypeCode;
	/**
	 * Starts true and stays true unless one of the methods assigns it.
	 */
	private boolean addDrugWithUsage=true;
	@InjectView private Toolbar wellebexToolBar;

	// The method ids are registered with the hotfix loader.
	static {
		// Runs once, at class initialization, so registration always comes before any call to the
		// methods below.
		fixHelper.fixfunc(new int[]{7139, 7140, 7141, 7142, 7143, 7144, 7145, 7146, 7147, 7148});
	}

	/**
	 * Static accessors for the listener classes. Each returns the field as it stands, which is
	 * null before initViewData runs.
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

	@Override
	protected int getLayoutId() {
		return R.layout.activity_prescription_drug_list;
	}

	@Override
	protected void initLayout() {
		// A missing type code ends the screen here, so initViewData and the first load never run.
		if (!getIntentData()) {
			finish();
			return;
		}
		initViewData();
		// Must come after initViewData, which creates the model.
		pagedListDataModel.firstLoadData();
	}

	private void initViewData() {
		wellebexToolBar.setTitle(R.string.rx_drug_list_title);
		mAdapter = new PagedListViewDataAdapter<PrescriptionDrugsListRes>(new PrescriptionDrugListActivity$1(this));
		// The activity is the model's data handler, so the model's page requests come back to
		// loadData.
		pagedListDataModel = new PagedListDataModel<PrescriptionDrugsListRes>(this);
		mAdapter.setListDataModel(pagedListDataModel);
		drugListView.setAdapter(mAdapter);
		drugListView.setOnRefreshAndLoadMoreListener(this);
	}

	@Override
	public void onUserLogin() {

	}

	@Override
	public void onUserLogout() {
		toLoginJumpIntent();
		finish();
	}

	@Override
	public void loadData(int pageIndex, int pageSize, boolean isMore) {
		// The type code from the intent filters the request. isMore goes to the callback, which
		// reports page 1 to the model when it is true.
		PrescriptionRequestManager.getDrugsByType(this, drugTypeCode, pageIndex, pageSize, new PrescriptionDrugListActivity$2(this, isMore));
	}

	@Override
	public void addListener(int position, PrescriptionDrugsListRes prec) {
		// With usage, the usage screen comes next; else the drug goes back as it is.
		selDrug = prec;
		if (addDrugWithUsage) {
			Intent intent = new Intent(this, PrescriptionUsageActivity.class);
			intent.putExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DRUG, prec);
			startActivityForResult(intent, PrescriptionContants.REQUEST_CODE_PRESCRIPTION_USAGE);
		} else {
			Intent intent = new Intent();
			intent.putExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DRUG, prec);
			setResult(PrescriptionContants.RESULT_CODE_PRESCRIPTION_DRUGS, intent);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a finished usage screen closes this one. Its data is passed on unchanged with the
		// same result code, and any other outcome leaves the list open for another pick.
		if (requestCode == PrescriptionContants.REQUEST_CODE_PRESCRIPTION_USAGE && resultCode == PrescriptionContants.RESULT_CODE_PRESCRIPTION_USAGE) {
			setResult(resultCode, data);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public boolean getIntentData() {
		drugTypeCode = getIntent().getStringExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DRUG_TYPE_CODE);
		// Defaults to true when the extra is absent, which keeps the usage step.
		addDrugWithUsage = getIntent().getBooleanExtra(BundleDataContants.BUNDLE_DATA_ADD_DRUG_WITH_USAGE, true);
		// Only the type code decides whether the screen can be shown.
		return drugTypeCode != null;
	}

}
