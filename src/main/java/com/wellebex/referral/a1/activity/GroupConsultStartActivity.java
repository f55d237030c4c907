package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.event.ReferralOverEvent;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.netbus.a1.response.doctor.DocVoRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.a1.listener.IConsultDoctorListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 发起多家会诊1/2
 */
public class GroupConsultStartActivity extends WellebexBaseActivity implements IUserStatusListener, IConsultDoctorListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView groupConsultStepOneNextText;
    @InjectView
    private ListView groupConsultDoctorListView;
    @InjectView
    private TextView groupConsultDoctorSelectText;
    @InjectView
    private ImageView referralStepOneImage;

    /**
     * Declared as ArrayList rather than List, and null until assigned.
     */
    private ArrayList<DocVoRes> intentDocList;
    private ArrayList<DocVoRes> totalDocList;
    private ListViewDataAdapter<DocVoRes> doctorListAdapter;

    /**
     * Initialised to an empty list, so it is non-null from construction, unlike the two lists
     * above.
     */
    private List<Long> docIdList = new ArrayList<>();

    // registers the method ids of this class
    static {
        // Runs once at class initialisation, before any instance exists, so before any
        // method here can be called.
        fixHelper.fixfunc(new int[]{1065, 1066, 1067, 1068, 1069, 1070, 1071, 1072, 1073, 1074, 1075, 1076, 1077, 1078,
                1079});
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
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_group_consult_start;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected void initLayout() {
        getBundleData();
        EventBus.getDefault().register(this);
        initViewData();
    }

    /******************************************************************************
     ******************************private methods********************************
     ******************************************************************************/


    private void initViewData() {
        wellebexToolBar.setTitle(R.string.a1_referral_title_group_consult_start);
        setWellebexToolBar(wellebexToolBar);
        referralStepOneImage.setSelected(true);
        totalDocList = new ArrayList<DocVoRes>();
        doctorListAdapter = new ListViewDataAdapter<DocVoRes>(new GroupConsultStartViewHolderCreator(this));
        groupConsultDoctorListView.setAdapter(doctorListAdapter);
        groupConsultDoctorSelectText.setOnClickListener(new GroupConsultStartSelectClickListener(this));
        groupConsultStepOneNextText.setOnClickListener(new GroupConsultStartNextClickListener(this));
        if (intentDocList != null) {
            doResultDocList(intentDocList);
        }
        updateDoctorSelectCount();
    }

    /** "添加医生": the doctor list in pick mode. */
    void selectDoctor() {
        Intent intent = new Intent(this, ConsultationDocListActivity.class);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_FORM_GROUP_CONSULT_START, true);
        startActivityForResult(intent, REQUEST_DOCTOR);
    }

    /** "下一步": the patient's base info for the ticked doctors. */
    void nextStep() {
        if (!checkListVerify()) {
            return;
        }
        long[] ids = new long[docIdList.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = docIdList.get(i);
        }
        Intent intent = new Intent(this, ReferralBaseInfoActivity.class);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_GROUP_CONSULT);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_DOCTOR_ID, ids);
        startActivity(intent);
    }

    static final int REQUEST_DOCTOR = 1;

    private boolean checkListVerify() {
        if (docIdList.isEmpty()) {
            showToast(R.string.a1_referral_cons_need_doctor);
            return false;
        }
        return true;
    }


    private void updateDoctorSelectCount() {
        groupConsultStepOneNextText.setText(getString(R.string.a1_referral_cons_next_count, docIdList.size()));
    }

    private void getBundleData() {
        intentDocList = getIntent().getParcelableArrayListExtra(BundleDataContants.BUNDLE_DATA_DOCTOR_LIST);
    }

    private void doResultDocList(List<DocVoRes> docList) {
        for (DocVoRes doc : docList) {
            boolean known = false;
            for (DocVoRes shown : totalDocList) {
                known |= shown.getDocId().equals(doc.getDocId());
            }
            if (!known) {
                // A doctor just chosen comes ticked.
                doc.setChecked(true);
                totalDocList.add(doc);
                if (!docIdList.contains(doc.getDocId())) {
                    docIdList.add(doc.getDocId());
                }
            }
        }
        doctorListAdapter.refreshDataList(totalDocList);
        updateDoctorSelectCount();
    }

    private void showWarningDialog(String title) {
        new MaterialDialog.Builder(this).content(title).positiveText(R.string.a1_referral_confirm)
                .negativeText(R.string.a1_referral_cancel).callback(new GroupConsultStartDialogCallback(this)).show();
    }





    /******************************************************************************
     ******************************事件************************************
     ******************************************************************************/
    @Override
    public void onConsultDoctorSelect(DocVoRes doc, boolean isDoctorSelected) {
        doc.setChecked(isDoctorSelected);
        if (isDoctorSelected && !docIdList.contains(doc.getDocId())) {
            docIdList.add(doc.getDocId());
        } else if (!isDoctorSelected) {
            docIdList.remove(doc.getDocId());
        }
        updateDoctorSelectCount();
    }

    /**
     * Any handling of requestCode and resultCode
     * therefore has no Java body here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DOCTOR && resultCode == RESULT_OK && data != null) {
            DocVoRes doc = data.getParcelableExtra(BundleDataContants.BUNDLE_DATA_DOCTOR_LIST);
            if (doc != null) {
                doResultDocList(Collections.singletonList(doc));
            }
        }
    }

    @Override
    protected void backConfirmEvent() {
        if (docIdList.isEmpty()) {
            finish();
        } else {
            showWarningDialog(getString(R.string.a1_referral_cons_leave_start));
        }
    }


    /******************************************************************************
     ******************************回调************************************
     ******************************************************************************/

    /**
     * 转诊结束退出事件
     *
     * @param event 退出会诊事件
     */
    public void onEventMainThread(ReferralOverEvent event) {
        finish();
    }


}
