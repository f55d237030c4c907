/*
 * Lets the user build a list of at most 5 diagnoses from four sources: tags carried from a
 * consultation, server-supplied common diseases, keyword search rows and free text sent to the
 * server through a dialog. Every pick or drop goes through refreshDiseaseSel, which keeps
 * diseaseSelList free of duplicate ICD names and enforces the limit. showSelected then redraws the
 * chosen tags, the common-disease checks and the Next button from that list. The list is seeded
 * from the launching intent or saved state and saved again with the instance. Next either starts
 * PrescriptionListActivity or returns the list as the result, and an EventBus
 * PrescriptionSummaryRes event closes the screen with the prescription details.
 */
package com.wellebex.prescription.a1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import de.greenrobot.event.EventBus;
import com.wellebex.prescription.a1.contants.PrescriptionContants;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.R;
import android.content.Intent;
import com.wellebex.onlinetreat.a1.contants.OnlinetreatChatContants;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.bridge.view.FixedListView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.netbus.a1.response.prescription.PrescriptionSummaryRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.prescription.a1.adapter.PrescriptionDiagnosisAdapter;
import com.wellebex.prescription.a1.dialog.PrescriptionAddDialog;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The diagnosis screen; the static accessors let its listeners reach it.
 */
public class PrescriptionDiagnoseActivity extends WellebexBaseActivity implements IUserStatusListener {
    @InjectView
    private LinearLayout consDiseaseLl;//包裹咨询疾病的整体
    @InjectView
    private TagCloudEditView consDiseaseTcv;//展示咨询过来带过来的疾病，可点击
    @InjectView
    private TagCloudEditView allDiseaseTcv;//展示该诊断所选的疾病，可点击可删除
    /**
     * Shows the keyword search results; its visibility is toggled against commonDiseaseLl by the
     * search box watcher.
     */
    @InjectView
    private FixedListView diagnosisResultLv;
    /**
     * The Next button; it is enabled only while at least one diagnosis is chosen.
     */
    @InjectView
    private RoundCornerButton prescriptionBtnNext;
    @InjectView
    private CustomEditText diagnosisCE;
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private LinearLayout commonDiseaseLl;//获取常见疾病的根布局
    //选择常见疾病
    @InjectView
    private TagCloudEditView diseaseSelTcv;
    @InjectView
    private TextView diseaseSelMaxLimitTv;

    /**
     * consId, patId, usId and rtId stay null when the launching intent lacks their keys, rather
     * than becoming 0.
     */
    private Long consId;
    private Long patId, usId, rtId;
    private String patName;//病人名
    /**
     * Compared with SOURCE_PRESCRIPTION in the Next handler; any other value returns the diagnoses
     * as the activity result.
     */
    private int source;//进入该页面的源
    private ArrayList<PrescriptionDiagnosisListRes> consDiseaseSelList = new ArrayList<PrescriptionDiagnosisListRes>();//咨询过来的疾病列表

    /**
     * Created once in initViewData and reused for every add click.
     */
    private PrescriptionAddDialog addDialog;

    /** source of a prescription (the default); the referral and consultation sources take the diagnoses back. */
    static final int SOURCE_PRESCRIPTION = 0;
    /** The prescription form changing its diagnoses. */
    static final int SOURCE_PRESCRIPTION_EDIT = 1;

    /** The chosen diagnoses: deletable tags; the common ones show checked; Next needs one. */
    void showSelected() {
        // The keys are ICD names, so two chosen diagnoses with the same name would share one tag;
        // refreshDiseaseSel prevents such duplicates.
        LinkedHashMap<String, Boolean> tags = new LinkedHashMap<String, Boolean>();
        for (PrescriptionDiagnosisListRes d : diseaseSelList) {
            tags.put(d.getIcdName(), true);
        }
        // The tag count is floored at 1, so an empty selection still passes 1 rather than 0.
        allDiseaseTcv.setMaxTagLength(Math.max(1, tags.size()));
        allDiseaseTcv.setTags(tags);
        // Only existing keys are overwritten, so the common-disease order and membership stay as
        // the server sent them and only the checks change. For example, choosing "Gastritis" sets
        // that key to true.
        for (String name : diseaseSelMap.keySet()) {
            diseaseSelMap.put(name, tags.containsKey(name));
        }
        diseaseSelTcv.setMaxTagLength(Math.max(1, diseaseSelMap.size()));
        diseaseSelTcv.setTags(diseaseSelMap);
        // This keeps the button in step with the list after every change; the Next handler still
        // checks for an empty list itself.
        prescriptionBtnNext.setEnabled(!diseaseSelList.isEmpty());
    }

    /**
     * Package-private so the common-disease response listener can refill this map.
     */
    LinkedHashMap<String, Boolean> diseaseSelMap() {
        return diseaseSelMap;
    }

    /**
     * The ceiling on the chosen list that refreshDiseaseSel enforces; it is also put into the
     * limit warning text.
     */
    private int maxDiseaseNum = 5;//最大可选的常见疾病选项数量
    /**
     * Maps each common disease's ICD name to whether it is currently chosen, in server order; it
     * is refilled by the common-disease response and updated by showSelected.
     */
    private LinkedHashMap<String, Boolean> diseaseSelMap = new LinkedHashMap<String, Boolean>();//常见疾病选择
    /**
     * The single source of truth for chosen diagnoses; it is saved with the instance, sent on Next
     * and joined into the event result.
     */
    private ArrayList<PrescriptionDiagnosisListRes> diseaseSelList = new ArrayList<PrescriptionDiagnosisListRes>();//常见疾病选择集合
    private PrescriptionDiagnosisAdapter mAdapter;//常见疾病适配器

    /**
     * Handles the Next button.
     */
    private OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{8707, 1});
        }

        @Override
        public void onClickEffective(View view) {
            // Next: a prescription goes on to its drugs; a referral or consultation takes the diagnoses back.
            if (diseaseSelList.isEmpty()) {
                showToast(R.string.rx_diagnosis_empty);
                return;
            }
            // Any source other than SOURCE_PRESCRIPTION skips the drug step and returns the chosen
            // list as this activity's result.
            if (source == SOURCE_PRESCRIPTION) {
                Intent intent = new Intent(PrescriptionDiagnoseActivity.this, PrescriptionListActivity.class);
                intent.putExtra(BundleDataContants.BUNDLE_DATA_CONS_ID, consId);
                intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, patId);
                intent.putExtra(BundleDataContants.BUNDLE_DATA_USER_ID, usId);
                intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_NAME, patName);
                intent.putParcelableArrayListExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST, diseaseSelList);
                // Drugs already selected in the incoming intent are passed on unchanged, so they
                // survive a return through this screen.
                intent.putParcelableArrayListExtra(PrescriptionContants.BUNDLE_DATA_DRUG_SELECTED, getIntent().getParcelableArrayListExtra(PrescriptionContants.BUNDLE_DATA_DRUG_SELECTED));
                startActivity(intent);
            } else {
                setActivityResult();
            }
        }
    };

    // method bodies are bound at runtime by the hot-fix loader
    static {
        fixHelper.fixfunc(new int[]{11402, 11403, 11404, 11405, 11406, 11407, 11408, 11409, 11410, 11411, 11412, 11413,
                11414, 11415, 11416});
    }

    /**
     * Each static accessor either returns one private field or calls one private method for the
     * listener classes; access$302 in the drug directory activity is the setter form.
     */
    static TagCloudEditView access$000(PrescriptionDiagnoseActivity x0) {
        return x0.diseaseSelTcv;
    }

    static ArrayList access$100(PrescriptionDiagnoseActivity x0) {
        return x0.diseaseSelList;
    }

    static PrescriptionAddDialog access$1000(PrescriptionDiagnoseActivity x0) {
        return x0.addDialog;
    }

    static void access$1100(PrescriptionDiagnoseActivity x0, String x1) {
        x0.addNewDianosis(x1);
    }

    static ArrayList access$1200(PrescriptionDiagnoseActivity x0) {
        return x0.consDiseaseSelList;
    }

    static TagCloudEditView access$1300(PrescriptionDiagnoseActivity x0) {
        return x0.allDiseaseTcv;
    }

    static RoundCornerButton access$1400(PrescriptionDiagnoseActivity x0) {
        return x0.prescriptionBtnNext;
    }

    static void access$1500(PrescriptionDiagnoseActivity x0) {
        x0.setActivityResult();
    }

    static Long access$1600(PrescriptionDiagnoseActivity x0) {
        return x0.rtId;
    }

    static String access$1700(PrescriptionDiagnoseActivity x0) {
        return x0.patName;
    }

    static Long access$1800(PrescriptionDiagnoseActivity x0) {
        return x0.patId;
    }

    static Long access$1900(PrescriptionDiagnoseActivity x0) {
        return x0.consId;
    }

    /**
     * Its boolean result tells the search row listener whether to mark the row as added.
     */
    static boolean access$200(PrescriptionDiagnoseActivity x0, boolean x1, PrescriptionDiagnosisListRes x2) {
        return x0.refreshDiseaseSel(x1, x2);
    }

    static Long access$2000(PrescriptionDiagnoseActivity x0) {
        return x0.usId;
    }

    static CustomEditText access$300(PrescriptionDiagnoseActivity x0) {
        return x0.diagnosisCE;
    }

    /**
     * true requests the common diseases and false searches with the box's current text.
     */
    static void access$400(PrescriptionDiagnoseActivity x0, boolean x1) {
        x0.getDiseaseHttp(x1);
    }

    static LinearLayout access$500(PrescriptionDiagnoseActivity x0) {
        return x0.commonDiseaseLl;
    }

    static int access$600(PrescriptionDiagnoseActivity x0) {
        return x0.source;
    }

    static LinearLayout access$700(PrescriptionDiagnoseActivity x0) {
        return x0.consDiseaseLl;
    }

    static FixedListView access$800(PrescriptionDiagnoseActivity x0) {
        return x0.diagnosisResultLv;
    }

    static PrescriptionDiagnosisAdapter access$900(PrescriptionDiagnoseActivity x0) {
        return x0.mAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescription_diagnose;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Intent extras are read first, so a saved list in the bundle replaces the one from the
        // intent when the screen is recreated.
        getBundleData();
        if (bundle != null && bundle.containsKey(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST)) {
            diseaseSelList = bundle.getParcelableArrayList(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that initBundle restores from, so selections survive
        // recreation.
        outState.putParcelableArrayList(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST, diseaseSelList);
    }

    @Override
    protected void initLayout() {
        // Registration makes onEventMainThread receive PrescriptionSummaryRes events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        initViewData();
        // The views and listeners are set up before the common-disease request, so the response
        // finds diseaseSelTcv and the chosen list ready.
        getDiseaseHttp(true);
    }

    /**
     * 刷新选择疾病的tageditview
     */
    private boolean refreshDiseaseSel(boolean isNormalDisease, PrescriptionDiagnosisListRes item) {
        // Matching is by ICD name, not object identity, because the same disease can arrive as
        // different objects from the consultation, search, common list or server add.
        PrescriptionDiagnosisListRes chosen = null;
        for (PrescriptionDiagnosisListRes d : diseaseSelList) {
            if (d.getIcdName().equals(item.getIcdName())) {
                chosen = d;
            }
        }
        // A name that is already chosen is removed only in toggle mode (isNormalDisease true);
        // otherwise the call returns false and nothing changes.
        if (chosen != null) {
            // A common disease tapped again is dropped; elsewhere it is only added once.
            if (!isNormalDisease) {
                return false;
            }
            diseaseSelList.remove(chosen);
            // The matching search row is cleared so its add button works again.
            checkSearchListForDelete(chosen);
        } else {
            // The limit applies only to additions. With 5 chosen, a sixth shows the warning and
            // returns false, while removing one still works.
            if (diseaseSelList.size() >= maxDiseaseNum) {
                diseaseSelMaxLimitTv.setVisibility(View.VISIBLE);
                return false;
            }
            diseaseSelList.add(item);
        }
        // Any successful change hides the limit warning, since the list is now either under the
        // limit or unchanged in size after a removal.
        diseaseSelMaxLimitTv.setVisibility(View.GONE);
        showSelected();
        return true;
    }

    /**
     * Returns the chosen list to the caller and closes; it is used when the screen was opened to
     * edit or collect diagnoses.
     */
    private void setActivityResult() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST, diseaseSelList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Only the adapter's current rows are touched; if no search has filled it yet, nothing
     * happens.
     */
    private void checkSearchListForDelete(PrescriptionDiagnosisListRes disease) {
        // A search row of a diagnosis no longer chosen may be added again.
        if (mAdapter.getDataList() != null) {
            for (PrescriptionDiagnosisListRes d : mAdapter.getDataList()) {
                if (d.getIcdName().equals(disease.getIcdName())) {
                    d.setAdded(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * EventBus calls this on the main thread for each posted PrescriptionSummaryRes while the
     * activity is registered.
     */
    public void onEventMainThread(PrescriptionSummaryRes res) {
        // The prescription went out: the steps before it close, and the chat that started them gets it.
        StringBuilder diagnoses = new StringBuilder();
        for (PrescriptionDiagnosisListRes d : diseaseSelList) {
            // Names are joined with "、" between them; for example, "Cold" and "Cough" become
            // "Cold、Cough".
            diagnoses.append(diagnoses.length() == 0 ? "" : "、").append(d.getIcdName());
        }
        Intent intent = new Intent();
        intent.putExtra(PrescriptionContants.ACCESS_VISITID, res.getAccessVisitId());
        intent.putExtra(PrescriptionContants.PRESCRIPTIONBATCHNO, res.getBatchNo());
        intent.putExtra(PrescriptionContants.PRESCRIPTIONDETAILPATID, res.getPatId());
        intent.putExtra(OnlinetreatChatContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS, diagnoses.toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 初始化界面
     */
    private void initViewData() {
        wellebexToolBar.setTitle(R.string.rx_diagnosis_title);
        // The consultation panel is hidden when no diagnoses came with the intent.
        consDiseaseLl.setVisibility(consDiseaseSelList.isEmpty() ? View.GONE : View.VISIBLE);
        LinkedHashMap<String, Boolean> consTags = new LinkedHashMap<String, Boolean>();
        for (PrescriptionDiagnosisListRes d : consDiseaseSelList) {
            consTags.put(d.getIcdName(), false);
        }
        // The consultation tags are clickable for picking, and all start unchecked.
        consDiseaseTcv.setmCanTagClick(true);
        consDiseaseTcv.setMaxTagLength(Math.max(1, consTags.size()));
        consDiseaseTcv.setOnTagClickListener(new PrescriptionDiagnoseActivity$5(this));
        consDiseaseTcv.setTags(consTags);
        // The chosen tags can be deleted; the delete listener removes the diagnosis from the list.
        allDiseaseTcv.setmCanDelete(true);
        allDiseaseTcv.setOnDeleteClickListener(new PrescriptionDiagnoseActivity$1(this));
        diseaseSelTcv.setmCanTagClick(true);
        // The warning text is filled with maxDiseaseNum (5) but stays hidden until an addition is
        // refused.
        diseaseSelMaxLimitTv.setText(getString(R.string.rx_diagnosis_max, maxDiseaseNum));
        diseaseSelMaxLimitTv.setVisibility(View.GONE);
        // The adapter must exist before any disease response arrives, because the search and
        // delete paths use mAdapter.
        mAdapter = new PrescriptionDiagnosisAdapter();
        mAdapter.setItemListener(new PrescriptionDiagnoseActivity$3(this));
        diagnosisResultLv.setAdapter(mAdapter);
        diagnosisCE.addTextChangedListener(new PrescriptionDiagnoseActivity$2(this));
        findViewById(R.id.diagnosisAddTv).setOnClickListener(new PrescriptionDiagnoseActivity$4(this));
        addDialog = new PrescriptionAddDialog(this);
        prescriptionBtnNext.setOnClickListener(viewOnClickListener);
        // This first redraw shows any diagnoses restored from the intent or saved state before the
        // common-disease response arrives.
        showSelected();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops event delivery to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取bundle数据
     */
    private boolean getBundleData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, every field keeps its initial value: ids and name null, source 0 and
        // empty lists.
        if (bundle == null) {
            return false;
        }
        // containsKey guards each id, because getLong returns 0 for a missing key; an absent id
        // becomes null instead.
        consId = bundle.containsKey(BundleDataContants.BUNDLE_DATA_CONS_ID) ? bundle.getLong(BundleDataContants.BUNDLE_DATA_CONS_ID) : null;
        patId = bundle.containsKey(BundleDataContants.BUNDLE_DATA_PAT_ID) ? bundle.getLong(BundleDataContants.BUNDLE_DATA_PAT_ID) : null;
        usId = bundle.containsKey(BundleDataContants.BUNDLE_DATA_USER_ID) ? bundle.getLong(BundleDataContants.BUNDLE_DATA_USER_ID) : null;
        rtId = bundle.containsKey(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID) ? bundle.getLong(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID) : null;
        patName = bundle.getString(BundleDataContants.BUNDLE_DATA_PAT_NAME);
        // A missing source defaults to SOURCE_PRESCRIPTION, so Next goes on to the drug list.
        source = bundle.getInt(BundleDataContants.BUNDLE_DATA_SOURCE, SOURCE_PRESCRIPTION);
        ArrayList<PrescriptionDiagnosisListRes> cons = bundle.getParcelableArrayList(BundleDataContants.BUNDLE_DATA_PRESCRIPTION_CONS_DIAGNOSIS_LIST);
        // A missing list keeps the empty default instead of null, so later loops over it stay
        // safe.
        if (cons != null) {
            consDiseaseSelList = cons;
        }
        ArrayList<PrescriptionDiagnosisListRes> chosen = bundle.getParcelableArrayList(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST);
        if (chosen != null) {
            diseaseSelList = chosen;
        }
        return true;
    }

    /**
     * Both requests share one listener class; its flag routes the reply to the tag cloud or the
     * search list.
     */
    private void getDiseaseHttp(boolean isNormalDisease) {
        if (isNormalDisease) {
            PrescriptionRequestManager.getCommonDiseases(this, new PrescriptionDiagnoseActivity$6(this, true));
        } else {
            PrescriptionRequestManager.searchDiseases(this, diagnosisCE.getText().toString().trim(), new PrescriptionDiagnoseActivity$6(this, false));
        }
    }

    /**
     * 点击添加便捷诊断
     *
     * @param content
     */
    private void addNewDianosis(String content) {
        // The reply is handled by PrescriptionDiagnoseActivity$7, which adds the returned
        // diagnosis under the same duplicate and limit rules as other additions.
        PrescriptionRequestManager.addDiagnosis(this, content, new PrescriptionDiagnoseActivity$7(this, content));
    }

    /**
     * Both login-state callbacks are required by IUserStatusListener like the rest.
     */
    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // On logout the screen starts the login flow and closes itself.
        toLoginJumpIntent();
        finish();
    }
}
