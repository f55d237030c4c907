/*
 * Loads a two-level drug directory into an expandable list and opens the drug list for a tapped
 * category. initLayout reads addDrugWithUsage from the intent, then starts the request. The
 * response listener fills the list or shows an empty or failure view with retry. The chosen
 * category's result is passed straight back to this screen's caller, and the screen closes.
 */
package com.wellebex.prescription.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;

import com.ali.fixHelper;
import com.wellebex.prescription.a1.contants.PrescriptionContants;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugDirectorySecondRes;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.prescription.a1.adapter.PrescriptionDrugDirectoryAdapter;
import com.wellebex.ui.expandablelistview.AnimatedExpandableListView;

/**
 * The drug directory screen; the accessors let its listeners reach it.
 */
public class PrescriptionDrugDirectoryActivity extends WellebexBaseActivity implements IUserStatusListener {
    /**
     * Read from the intent with a default of true and forwarded unchanged to
     * PrescriptionDrugListActivity.
     */
    private boolean addDrugWithUsage = true; //较为特殊的参数
    @InjectView
    private AnimatedExpandableListView drugDirectoryListView;
    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * Replaced on each successful load; the child-click handler reads it, so it is only used after
     * data has been shown.
     */
    private PrescriptionDrugDirectoryAdapter mAdapter;

    // method bodies are bound at runtime by the hot-fix loader
    static {
        fixHelper.fixfunc(new int[]{12143, 12144, 12145, 12146, 12147, 12148, 12149, 12150});
    }

    static void access$000(PrescriptionDrugDirectoryActivity x0) {
        x0.endProgress();
    }

    static int access$100() {
        return SUCCESS_VIEW;
    }

    static View access$1000(PrescriptionDrugDirectoryActivity x0, int x1) {
        return x0.setViewByStatus(x1);
    }

    static boolean access$1100(PrescriptionDrugDirectoryActivity x0) {
        return x0.addDrugWithUsage;
    }

    static View access$200(PrescriptionDrugDirectoryActivity x0, int x1) {
        return x0.setViewByStatus(x1);
    }

    static PrescriptionDrugDirectoryAdapter access$300(PrescriptionDrugDirectoryActivity x0) {
        return x0.mAdapter;
    }

    static PrescriptionDrugDirectoryAdapter access$302(PrescriptionDrugDirectoryActivity x0,
            PrescriptionDrugDirectoryAdapter x1) {
        x0.mAdapter = x1;
        return x1;
    }

    static AnimatedExpandableListView access$400(PrescriptionDrugDirectoryActivity x0) {
        return x0.drugDirectoryListView;
    }

    static ExpandableListView.OnChildClickListener access$500(PrescriptionDrugDirectoryActivity x0) {
        return x0.childClickListener;
    }

    static int access$600() {
        return EMPTY_VIEW;
    }

    static View access$700(PrescriptionDrugDirectoryActivity x0, int x1) {
        return x0.setViewByStatus(x1);
    }

    static void access$800(PrescriptionDrugDirectoryActivity x0) {
        x0.endProgress();
    }

    static int access$900() {
        return FAIL_VIEW;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescription_drug_directory;
    }

    @Override
    protected void initLayout() {
        // The flag is read before the request so it is set before any category can be tapped.
        getBundleData();
        wellebexToolBar.setTitle(R.string.rx_directory_title);
        getDrugDirectoryHttp();
    }

    private ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
        static {
            fixHelper.fixfunc(new int[]{1151, 1});
        }

        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            // A category opens its drugs; what they return goes up from here.
            PrescriptionDrugDirectorySecondRes type = (PrescriptionDrugDirectorySecondRes) mAdapter.getChild(groupPosition, childPosition);
            Intent intent = new Intent(PrescriptionDrugDirectoryActivity.this, PrescriptionDrugListActivity.class);
            intent.putExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DRUG_TYPE_CODE, type.getDrugTypeCode());
            intent.putExtra(BundleDataContants.BUNDLE_DATA_ADD_DRUG_WITH_USAGE, addDrugWithUsage);
            // The drug list is started for a result, so onActivityResult can pass its answer up.
            startActivityForResult(intent, PrescriptionContants.REQUEST_CODE_PRESCRIPTION_DRUGS);
            // Returning true marks the click as handled by this listener.
            return true;
        }
    };

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        toLoginJumpIntent();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than cancelled, together with its data, is handed straight to this
        // screen's caller and the screen closes; a cancel keeps the directory open for another
        // choice.
        if (requestCode == PrescriptionContants.REQUEST_CODE_PRESCRIPTION_DRUGS && resultCode != RESULT_CANCELED) {
            setResult(resultCode, data);
            finish();
        }
    }

    /**
     * get bundle data
     */
    private void getBundleData() {
        // The default true is used when the caller does not send the flag.
        addDrugWithUsage = getIntent().getBooleanExtra(BundleDataContants.BUNDLE_DATA_ADD_DRUG_WITH_USAGE, true);
    }

    /**
     * 获取目录
     */
    public void getDrugDirectoryHttp() {
        // Progress starts before the request; the response listener ends it on success and on
        // failure.
        startProgress();
        PrescriptionRequestManager.getDrugDirectory(this, new PrescriptionDrugDirectoryActivity$1(this));
    }

}
