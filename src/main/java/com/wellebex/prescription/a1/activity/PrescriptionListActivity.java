/*
 * Keeps the list of drugs being prescribed for one patient and consultation, together with the
 * chosen diagnoses, and sends the form off for submission. The ids, patient name, diagnoses and
 * any starting drugs come from the launch bundle. Drugs are added or edited by screens started for
 * a result; their answers arrive in onActivityResult, which changes medList and then calls
 * loadMedList to copy it into the adapter. The toolbar save item is shown only while medList holds
 * a drug, and saving passes through a confirm dialog to PrescriptionListDialogCallback. Listener
 * and callback classes in this package reach the private state through the static access methods.
 */
package com.wellebex.prescription.a1.activity;

import android.content.Intent;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import android.text.TextUtils;
import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.prescription.a1.contants.PrescriptionContants;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.R;
import android.os.Bundle;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.prescription.a1.entity.PrescriptionDrugUsageBackRes;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionListActivity extends WellebexBaseActivity implements IUserStatusListener {
    
    @InjectView
    private Toolbar wellebexToolBar;
    
    @InjectView
    private ListView prescriptionLvMed;
    
    @InjectView
    private TextView prescriptionTvPatient; // 患者相关信息
    
    @InjectView
    private RoundCornerButton prescriptionBtnAddMed;
    
    /**
     * The drugs on the form. The adapter holds its own copy, so every change here must be followed
     * by loadMedList, both to show it on screen and to update the save item.
     */
    private List<PrescriptionDrugUsageBackRes> medList = new ArrayList<PrescriptionDrugUsageBackRes>();
    private ListViewDataAdapter<PrescriptionDrugUsageBackRes> mAdapter;
    private ActionMenuItemView saveMenu;
    /**
     * Null when the launch bundle lacks the key, not Bundle.getLong's default of 0; other classes
     * read these ids through access$200, access$600 and access$300.
     */
    private Long patId;
    private Long consId;
    private Long usId;
    
    @InjectView
    private TextView prescriptionTvDisease;
    /**
     * Kept as an ArrayList so it can go into a Bundle or an Intent as it is.
     */
    private ArrayList<PrescriptionDiagnosisListRes> diseaseSelList = new ArrayList<PrescriptionDiagnosisListRes>();
    /**
     * Parallel to diseaseSelList: index i of results holds the name of diagnosis i and index i of
     * icdCodes its code. setDiagnoses rebuilds both lists together.
     */
    private List<String> results = new ArrayList<String>();
    private List<String> icdCodes = new ArrayList<String>();
    private String patName;
    
    // method ids are registered with fixHelper
    static {
        // Runs once when the class initializes. Java finishes that before any method of the class
        // can run, so this registration always comes before the first call.
        fixHelper.fixfunc(new int[]{5585, 5586, 5587, 5588, 5589, 5590, 5591, 5592, 5593, 5594, 5595});
    }
    
    /**
     * Request code for the diagnosis screen; onActivityResult acts on it only together with
     * RESULT_OK.
     */
    static final int REQUEST_DIAGNOSIS = 0x43;

    /** The diagnoses of the prescription: their names and codes go with it. */
    private void setDiagnoses(ArrayList<PrescriptionDiagnosisListRes> diagnoses) {
        // A null argument becomes an empty list, so a missing extra clears the diagnoses instead
        // of failing in the loop below.
        diseaseSelList = diagnoses == null ? new ArrayList<PrescriptionDiagnosisListRes>() : diagnoses;
        // Both lists are cleared first, so a second call replaces the old names and codes rather
        // than appending to them.
        results.clear();
        icdCodes.clear();
        for (PrescriptionDiagnosisListRes d : diseaseSelList) {
            results.add(d.getIcdName());
            icdCodes.add(d.getIcdCode());
        }
        // For diagnoses named A and B the text reads A、B; an empty list shows empty text.
        prescriptionTvDisease.setText(TextUtils.join("、", results));
    }

    /**
     * Static accessors for the helper classes in this package. access$000 returns medList itself,
     * so a removal through it changes the form, and access$100 then redraws the list.
     */
    static List access$000(PrescriptionListActivity activity) {
        return activity.medList;
    }
    
    static void access$100(PrescriptionListActivity activity) {
        activity.loadMedList();
    }
    
    static Long access$200(PrescriptionListActivity activity) {
        return activity.patId;
    }
    
    static Long access$300(PrescriptionListActivity activity) {
        return activity.usId;
    }
    
    static List access$400(PrescriptionListActivity activity) {
        return activity.results;
    }
    
    static List access$500(PrescriptionListActivity activity) {
        return activity.icdCodes;
    }
    
    static Long access$600(PrescriptionListActivity activity) {
        return activity.consId;
    }
    
    static RoundCornerButton access$700(PrescriptionListActivity activity) {
        return activity.prescriptionBtnAddMed;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescription_list;
    }
    
    @Override
    protected void initLayout() {
        // Order matters: initViewData uses patName set by getBundleData, and loadMedList needs the
        // adapter that initViewData creates, so drugs from the bundle appear on the first draw.
        getBundleData();
        initViewData();
        loadMedList();
    }
    
    @Override
    protected void backConfirmEvent() {
        // Drugs already on the form are not dropped without asking.
        if (medList.isEmpty()) {
            finish();
            return;
        }
        // With drugs on the form, leaving goes through a confirm dialog whose buttons
        // PrescriptionListBackCallback handles.
        new MaterialDialog.Builder(this).content(R.string.rx_leave_confirm).positiveText(R.string.pat_ok)
                .negativeText(R.string.pat_cancel).callback(new PrescriptionListBackCallback(this)).show();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putParcelableArrayList needs an ArrayList while medList is declared as a List, hence the
        // copy.
        outState.putParcelableArrayList(PrescriptionContants.BUNDLE_DATA_DRUG_SELECTED, new ArrayList<PrescriptionDrugUsageBackRes>(medList));
        outState.putParcelableArrayList(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST, diseaseSelList);
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        List<PrescriptionDrugUsageBackRes> saved = savedInstanceState.getParcelableArrayList(PrescriptionContants.BUNDLE_DATA_DRUG_SELECTED);
        if (saved != null) {
            // Clearing first makes the saved drugs replace what medList already holds, such as
            // drugs taken from the launch bundle, instead of duplicating them.
            medList.clear();
            medList.addAll(saved);
            loadMedList();
        }
        // The key is present whenever onSaveInstanceState stored the state; setDiagnoses also
        // refreshes the diagnosis text.
        if (savedInstanceState.containsKey(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST)) {
            setDiagnoses(savedInstanceState.<PrescriptionDiagnosisListRes>getParcelableArrayList(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST));
        }
    }
    
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras all ids and patName stay null and the diagnoses stay empty; initViewData
        // then shows an empty patient name.
        if (bundle == null) {
            return;
        }
        // The containsKey test keeps a missing id null, because getLong alone would return 0L.
        consId = bundle.containsKey(BundleDataContants.BUNDLE_DATA_CONS_ID) ? bundle.getLong(BundleDataContants.BUNDLE_DATA_CONS_ID) : null;
        patId = bundle.containsKey(BundleDataContants.BUNDLE_DATA_PAT_ID) ? bundle.getLong(BundleDataContants.BUNDLE_DATA_PAT_ID) : null;
        usId = bundle.containsKey(BundleDataContants.BUNDLE_DATA_USER_ID) ? bundle.getLong(BundleDataContants.BUNDLE_DATA_USER_ID) : null;
        patName = bundle.getString(BundleDataContants.BUNDLE_DATA_PAT_NAME);
        // This also sets the diagnosis text, so prescriptionTvDisease must already be injected
        // when it runs.
        setDiagnoses(bundle.<PrescriptionDiagnosisListRes>getParcelableArrayList(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST));
        // drugs entered by hand (PrescriptionDrugOpenActivity) start the form
        List<PrescriptionDrugUsageBackRes> entered = bundle.getParcelableArrayList(PrescriptionContants.BUNDLE_DATA_DRUG_SELECTED);
        if (entered != null) {
            medList.addAll(entered);
        }
    }
    
    private void loadMedList() {
        // Replaces the adapter's list with the contents of medList and redraws it; mAdapter has to
        // exist, so this can't run before initViewData.
        mAdapter.getDataList().clear();
        mAdapter.getDataList().addAll(medList);
        mAdapter.notifyDataSetChanged();
        // No drugs hide the save item; one or more drugs show it.
        setSaveMenu(!medList.isEmpty());
    }
    
    private void initViewData() {
        wellebexToolBar.setTitle(R.string.rx_list_title);
        // The menu is inflated here, before loadMedList first runs, so that setSaveMenu finds the
        // item.
        wellebexToolBar.inflateMenu(R.menu.menu_save_item);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        // A missing name is shown as an empty string instead of null.
        prescriptionTvPatient.setText(getString(R.string.rx_list_patient, patName == null ? "" : patName));
        prescriptionTvDisease.setOnClickListener(viewOnClickListener);
        prescriptionBtnAddMed.setOnClickListener(viewOnClickListener);
        // The adapter starts empty; loadMedList fills it.
        mAdapter = new ListViewDataAdapter<PrescriptionDrugUsageBackRes>(new PrescriptionListViewHolderCreator(this));
        prescriptionLvMed.setAdapter(mAdapter);
        prescriptionLvMed.setOnItemClickListener(new PrescriptionListItemClickListener(this));
        prescriptionLvMed.setOnItemLongClickListener(new PrescriptionListItemLongClickListener(this));
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen can return no Intent, and nothing changes then.
        if (data == null) {
            return;
        }
        // The same result code comes back for a drug that was added and for one that was edited;
        // the request code tells the two apart.
        if (requestCode == PrescriptionContants.REQUEST_CODE_PRESCRIPTION_DRUGS && resultCode == PrescriptionContants.RESULT_CODE_PRESCRIPTION_USAGE) {
            // A drug with its usage joins the form.
            medList.add((PrescriptionDrugUsageBackRes) data.getParcelableExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DRUG_USAGE));
            loadMedList();
        } else if (requestCode == PrescriptionContants.REQUEST_CODE_PRESCRIPTION_USAGE && resultCode == PrescriptionContants.RESULT_CODE_PRESCRIPTION_USAGE) {
            // -1 when the extra is missing. Out-of-range positions are dropped, so a missing or
            // stale index leaves medList untouched.
            int position = data.getIntExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DRUG_POSITION, -1);
            if (position >= 0 && position < medList.size()) {
                medList.set(position, (PrescriptionDrugUsageBackRes) data.getParcelableExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DRUG_USAGE));
                loadMedList();
            }
        } else if (requestCode == REQUEST_DIAGNOSIS && resultCode == RESULT_OK) {
            // The returned list replaces the diagnoses wholly; a null extra clears them.
            setDiagnoses(data.<PrescriptionDiagnosisListRes>getParcelableArrayListExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST));
        }
    }
    
    private void setSaveMenu(boolean show) {
        // findItem returns null when the menu holds no such item, and the item is then left alone.
        MenuItem item = wellebexToolBar.getMenu().findItem(R.id.wellebex_save_item);
        if (item != null) {
            item.setVisible(show);
        }
    }
    
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{10448, 1});
        }
        
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.wellebex_save_item) {
                // Submission waits for confirmation: the positive button goes to
                // PrescriptionListDialogCallback, which starts the request.
                new MaterialDialog.Builder(PrescriptionListActivity.this).content(R.string.rx_submit_confirm).positiveText(R.string.pat_ok)
                        .negativeText(R.string.pat_cancel).callback(new PrescriptionListDialogCallback(PrescriptionListActivity.this)).show();
            }
            return false;
        }
    };
    
    private OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{10469, 1});
        }
        
        @Override
        public void onClickEffective(View v) {
            // Both views share this listener, so the view id picks the action.
            if (v.getId() == R.id.prescriptionTvDisease) {
                // Another diagnosis: the diagnosis screen returns the new choice.
                Intent intent = new Intent(PrescriptionListActivity.this, PrescriptionDiagnoseActivity.class);
                intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, PrescriptionDiagnoseActivity.SOURCE_PRESCRIPTION_EDIT);
                // The current diagnoses go along so the diagnosis screen opens with them; its
                // answer comes back under REQUEST_DIAGNOSIS.
                intent.putParcelableArrayListExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST, diseaseSelList);
                startActivityForResult(intent, REQUEST_DIAGNOSIS);
            } else if (v.getId() == R.id.prescriptionBtnAddMed) {
                Intent intent = new Intent(PrescriptionListActivity.this, PrescriptionDrugDirectoryActivity.class);
                // Asks the directory screen for a drug together with its usage; the answer reaches
                // the REQUEST_CODE_PRESCRIPTION_DRUGS branch of onActivityResult, which appends
                // it.
                intent.putExtra(BundleDataContants.BUNDLE_DATA_ADD_DRUG_WITH_USAGE, true);
                startActivityForResult(intent, PrescriptionContants.REQUEST_CODE_PRESCRIPTION_DRUGS);
            }
        }
    };
    
    @Override
    public void onUserLogout() {
        // On logout the login screen is requested and the form is closed without the leave
        // confirmation of backConfirmEvent.
        toLoginJumpIntent();
        finish();
    }
    
    @Override
    public void onUserLogin() {

    }
}
