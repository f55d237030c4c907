/*
 * Screen for reading or writing one group consultation's opinion (type 1) or report (type 2).
 * initLayout checks the intent ids, sets the titles by type and wires the diagnosis picker,
 * referral row and submit button. It then asks for the tip text, the write permission and the
 * existing opinion or report. Replies arrive in the numbered listener classes, which reach private
 * state through the static access methods. An existing text locks the form, while no text leaves
 * it open for writing. Submitting sends the text, the chosen diagnoses as JSON and, for an
 * opinion, an optional referral receiver; success posts a GroupConsultEvent and reloads.
 */
package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSON;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.request.GroupConsultRequestManager;
import com.wellebex.netbus.a1.request.SystemRequestManager;
import com.wellebex.netbus.a1.response.groupconsultation.ConsTktRequestVO;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsultDetailRes;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.prescription.a1.activity.PrescriptionDiagnoseActivity;
import com.wellebex.referral.a1.dialog.ReferralContactDialog;
import com.wellebex.referral.a1.entity.ReferralContactEntity;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 描述：查看/撰写 会诊意见报告
 */

public class ConsultOpinionReportActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private TextView consOpinionReportTitleTv;//title

    /**
     * Ticked only after a receiver is picked in the contact dialog; while it is ticked,
     * subConsOpinion sends docId.
     */
    @InjectView
    private CheckBox opinionCheckBox;

    @InjectView
    private TextView firstDiagnosisHintTv;

    @InjectView
    private LinearLayout firstDiagnosisLayout;

    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * Shown, with opinionTipText filled in, only when the tip parameter loads ($7).
     */
    @InjectView
    private LinearLayout opinionTipLayout;

    @InjectView
    private TextView opinionTipText;

    @InjectView
    private LinearLayout opinionCheckLayout;

    /**
     * Hidden by handlerDetailView once an existing opinion or report is shown.
     */
    @InjectView
    private LinearLayout acceptBottomLayout;

    @InjectView
    private LinearLayout opinionBottomLayout;

    @InjectView
    private LinearLayout telContainer;

    @InjectView
    private LinearLayout messageContainer;

    /**
     * Visible only when the write check returns canWrite true ($5); hidden otherwise.
     */
    @InjectView
    private RoundCornerButton subBtn;


    private String consultOpinion;//会诊意见内容

    @InjectView
    private EditText consOpinionReportEv;//意见详情输入
    @InjectView
    private TagCloudEditView diseaseSelTcv;


    private ArrayList<PrescriptionDiagnosisListRes> diagnosis;

    /**
     * Taken from the intent's source extra, keeping 2001 when that extra is absent; read through
     * access$2600.
     */
    private int caller = 2001;


    /**
     * Built on the first referral tap that finds no dialog, then reused by $9, so receivers are
     * fetched only until a dialog exists.
     */
    private ReferralContactDialog contactDialog;
    /**
     * Null when the intent carries 0 or no value. The screen finishes at start-up without it.
     */
    private Long ctId;
    /**
     * Null when absent. Opinions require it; reports may go without it.
     */
    private Long ctrId;

    private Long crId;

    /**
     * With docName, this is the receiver picked in the contact dialog. Both stay set after the box
     * is unticked, but docId is sent only while the box is ticked.
     */
    private Long docId;

    private String docName;
    /**
     * Defaults to TYPE_OPINION. Any other value gets the report title and the report request.
     */
    private int sourceType;

    /**
     * Rebuilt together with diseaseSelList in showDiagnosis, so both describe the same selection.
     */
    private LinkedHashMap<String, Boolean> diseaseSelMap = new LinkedHashMap<String, Boolean>();//诊断map
    /**
     * The selection handed to the picker and serialized into every submit.
     */
    private ArrayList<PrescriptionDiagnosisListRes> diseaseSelList = new ArrayList<PrescriptionDiagnosisListRes>();//诊断list

    static {
        fixHelper.fixfunc(new int[]{4305, 4306, 4307, 4308, 4309, 4310, 4311, 4312, 4313, 4314, 4315, 4316, 4317, 4318});
    }

    /**
     * Static helpers the listener classes use to reach this activity's private members. Each
     * returns one field, sets the dialog, forwards to one method, or returns one of the
     * SUCCESS_VIEW, EMPTY_VIEW and FAIL_VIEW statuses. Several of them do the same thing.
     */
    static void access$000(ConsultOpinionReportActivity activity) {
        activity.endProgress();
    }

    static int access$100() {
        return SUCCESS_VIEW;
    }

    static void access$1000(ConsultOpinionReportActivity activity) {
        activity.endProgress();
    }

    static int access$1100() {
        return SUCCESS_VIEW;
    }

    static View access$1200(ConsultOpinionReportActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static int access$1300() {
        return EMPTY_VIEW;
    }

    static View access$1400(ConsultOpinionReportActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static void access$1500(ConsultOpinionReportActivity activity) {
        activity.endProgress();
    }

    static int access$1600() {
        return FAIL_VIEW;
    }

    static View access$1700(ConsultOpinionReportActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static LinearLayout access$1800(ConsultOpinionReportActivity activity) {
        return activity.firstDiagnosisLayout;
    }

    static ArrayList access$1900(ConsultOpinionReportActivity activity) {
        return activity.diagnosis;
    }

    static View access$200(ConsultOpinionReportActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static RoundCornerButton access$2000(ConsultOpinionReportActivity activity) {
        return activity.subBtn;
    }

    static EditText access$2100(ConsultOpinionReportActivity activity) {
        return activity.consOpinionReportEv;
    }

    static int access$2200(ConsultOpinionReportActivity activity) {
        return activity.sourceType;
    }

    static Long access$2300(ConsultOpinionReportActivity activity) {
        return activity.ctId;
    }

    static void access$2400(ConsultOpinionReportActivity activity, String content) {
        activity.subConsReport(content);
    }

    static Long access$2500(ConsultOpinionReportActivity activity) {
        return activity.ctrId;
    }

    static int access$2600(ConsultOpinionReportActivity activity) {
        return activity.caller;
    }

    static CheckBox access$2700(ConsultOpinionReportActivity activity) {
        return activity.opinionCheckBox;
    }

    static void access$2800(ConsultOpinionReportActivity activity, String content) {
        activity.subConsOpinion(content);
    }

    static LinearLayout access$2900(ConsultOpinionReportActivity activity) {
        return activity.opinionTipLayout;
    }

    static ArrayList access$300(ConsultOpinionReportActivity activity) {
        return activity.diseaseSelList;
    }

    static TextView access$3000(ConsultOpinionReportActivity activity) {
        return activity.opinionTipText;
    }

    static Long access$3100(ConsultOpinionReportActivity activity) {
        return activity.docId;
    }

    static ReferralContactDialog access$3200(ConsultOpinionReportActivity activity) {
        return activity.contactDialog;
    }

    /**
     * Stores the new dialog and returns it, so getReceivers can cache it and show it in one
     * expression.
     */
    static ReferralContactDialog access$3202(ConsultOpinionReportActivity activity, ReferralContactDialog dialog) {
        activity.contactDialog = dialog;
        return dialog;
    }

    static String access$3300(ConsultOpinionReportActivity activity) {
        return activity.docName;
    }

    static ReferralContactDialog.ContactItemClickListener access$3400(ConsultOpinionReportActivity activity) {
        return activity.contactItemClickListener;
    }

    static void access$400(ConsultOpinionReportActivity activity, String detail) {
        activity.handlerDetailView(detail);
    }

    static int access$500() {
        return EMPTY_VIEW;
    }

    static View access$600(ConsultOpinionReportActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static void access$700(ConsultOpinionReportActivity activity) {
        activity.endProgress();
    }

    static int access$800() {
        return FAIL_VIEW;
    }

    static View access$900(ConsultOpinionReportActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_consult_opinion_report;
    }

    /** opinionReportType: an invited expert's opinion, or the initiator's report. */
    static final int TYPE_OPINION = 1, TYPE_REPORT = 2;
    /**
     * Request code for the diagnosis picker, matched in onActivityResult.
     */
    static final int REQUEST_DIAGNOSIS = 301;

    /**
     * 描述：获取意见
     * 入参：无
     * 出参：无
     */
    public void getConsOpinion() {
        startProgress();
        // Sends ctId and ctrId. The reply goes to $2, which locks the form if an opinion exists.
        GroupConsultRequestManager.getConsOpinion(this, ctId, ctrId, new ConsultOpinionReportActivity$2(this));
    }

    /**
     * 描述：获取报告
     * 入参：无
     * 出参：无
     */
    public void getConsReport() {
        startProgress();
        // Only ctId is sent for a report. The reply goes to $1.
        GroupConsultRequestManager.getConsReport(this, ctId, new ConsultOpinionReportActivity$1(this));
    }


    private void handlerDetailView(String detail) {
        // A submitted opinion or report is read only.
        consOpinionReportEv.setText(detail);
        // The text stays visible but cannot be edited. The diagnosis area is disabled, and the
        // referral row and accept bar are hidden.
        consOpinionReportEv.setEnabled(false);
        firstDiagnosisLayout.setEnabled(false);
        opinionCheckLayout.setVisibility(View.GONE);
        acceptBottomLayout.setVisibility(View.GONE);
    }

    /** The diagnoses of a loaded or chosen opinion/report as tags. */
    void showDiagnosis(List<PrescriptionDiagnosisListRes> list) {
        // Both collections are cleared first, so a null list empties the selection and brings the
        // hint back.
        diseaseSelList.clear();
        diseaseSelMap.clear();
        if (list != null) {
            diseaseSelList.addAll(list);
            for (PrescriptionDiagnosisListRes item : list) {
                // Every tag gets the value false. The LinkedHashMap keeps tags in list order, and
                // two diagnoses with the same getIcdName give one tag while diseaseSelList keeps
                // both.
                diseaseSelMap.put(item.getIcdName(), false);
            }
        }
        diseaseSelTcv.setTags(diseaseSelMap);
        firstDiagnosisHintTv.setVisibility(diseaseSelList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initLayout() {
        // Intent data must be read first, because the titles, the visible rows and which content
        // request follows all depend on sourceType.
        if (!getIntentData()) {
            finish();
            return;
        }
        boolean opinion = sourceType == TYPE_OPINION;
        wellebexToolBar.setTitle(opinion ? R.string.a1_referral_title_cons_opinion : R.string.a1_referral_title_cons_report);
        consOpinionReportTitleTv.setText(opinion ? R.string.a1_referral_cons_opinion_label : R.string.a1_referral_cons_report_label);
        // Recommending a referral belongs to an opinion only.
        opinionCheckLayout.setVisibility(opinion ? View.VISIBLE : View.GONE);
        subBtn.setOnClickListener(onClickListener);
        firstDiagnosisLayout.setOnClickListener(new ConsultOpinionReportActivity$8(this));
        opinionCheckLayout.setOnClickListener(new ConsultOpinionReportActivity$9(this));
        // Three requests follow, each answered by its own listener: the tip ($7), the write
        // permission ($5), then the content ($2 or $1).
        getFriendlyTipHttp();
        setAcceptBottomLayout();
        if (opinion) {
            getConsOpinion();
        } else {
            getConsReport();
        }
    }

    /** The diagnosis picker ($8). */
    void pickDiagnosis() {
        Intent intent = new Intent(this, PrescriptionDiagnoseActivity.class);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_FROM_CONS_OPINION_REPORT);
        // The current selection goes under the same key that onActivityResult reads back, so the
        // picker receives what is already chosen.
        intent.putParcelableArrayListExtra(BundleDataContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST, diseaseSelList);
        startActivityForResult(intent, REQUEST_DIAGNOSIS);
    }

    public boolean getIntentData() {
        // A missing extra comes back as the default 0, which is turned into null below, so 0 and
        // absent mean the same.
        long ct = getIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_ID, 0);
        long ctr = getIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_REQUEST_ID, 0);
        long cr = getIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_REPORT_ID, 0);
        ctId = ct == 0 ? null : ct;
        ctrId = ctr == 0 ? null : ctr;
        crId = cr == 0 ? null : cr;
        sourceType = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_OPINION_REPORT_TYPR, TYPE_OPINION);
        caller = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_SOURCE, caller);
        // Valid when ctId is set and, for anything but a report, ctrId is set too. For example,
        // type 2 with ct 5 and ctr 0 passes, while type 1 with the same values fails and
        // initLayout finishes the screen.
        return ctId != null && (sourceType == TYPE_REPORT || ctrId != null);
    }

    /**
     * 描述：获取提示语
     * 入参：无
     * 出参：无
     */
    private void getFriendlyTipHttp() {
        // The reply goes to $7, which shows or hides the tip layout.
        SystemRequestManager.getSysParam(this, "CONS_OPINION_TIP", new ConsultOpinionReportActivity$7(this));
    }

    private void setAcceptBottomLayout() {
        // ctrId is sent as held and may be null for a report. $5 shows subBtn only when canWrite
        // is true.
        GroupConsultRequestManager.checkOpinionState(this, ctId, ctrId, new ConsultOpinionReportActivity$5(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request with an OK result and data updates the selection; a cancelled
        // picker leaves it unchanged.
        if (requestCode == REQUEST_DIAGNOSIS && resultCode == RESULT_OK && data != null) {
            ArrayList<PrescriptionDiagnosisListRes> list = data.getParcelableArrayListExtra(BundleDataContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST);
            showDiagnosis(list);
        }
    }

    /**
     * Submit button listener, attached in initLayout. The confirm callbacks $3$1 and $3$2 belong
     * to it and submit a report or an opinion on a positive answer.
     */
    private OnClickEffectiveListener onClickListener = new ConsultOpinionReportActivity$3(this);

    /**
     * 描述：提交会诊意见信息到转诊
     * 入参：String consultOpinion
     * 出参：无
     */
    private void subConsOpinion(String consultOpinion) {
        this.consultOpinion = consultOpinion;
        startProgress();
        // Diagnoses go as a fastjson string of diseaseSelList. docId goes only when the box is
        // ticked and is null otherwise, while docName is sent either way. The reply goes to $4.
        GroupConsultRequestManager.subConsOpinion(this, ctId, ctrId, consultOpinion, JSON.toJSONString(diseaseSelList),
                opinionCheckBox.isChecked() ? docId : null, docName, new ConsultOpinionReportActivity$4(this));
    }

    /**
     * 描述：提交会诊报告信息到转诊
     * 入参：String consultReport
     * 出参：无
     */
    private void subConsReport(String consultReport) {
        startProgress();
        // A report carries no ctrId or receiver. The reply goes to $6, which reloads the report.
        GroupConsultRequestManager.subConsReport(this, ctId, consultReport, JSON.toJSONString(diseaseSelList), new ConsultOpinionReportActivity$6(this));
    }

    /**
     * 描述：选择接收人监听
     * 入参：无
     * 出参：无
     */
    private ReferralContactDialog.ContactItemClickListener contactItemClickListener = new ReferralContactDialog.ContactItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{4184, 1});
        }

        @Override
        public void onItemClick(int position, ReferralContactEntity docInfoEntity) {
            // The receiver is taken from receivers by position, not from docInfoEntity. This works
            // because getReceivers builds the contact list in the same order as receivers.
            docId = receivers.get(position).getDocId();
            docName = receivers.get(position).getDocName();
            opinionCheckBox.setChecked(true);
        }
    };

    /** The consultation's experts, to one of whom a referral may be recommended. */
    private List<ConsTktRequestVO> receivers;

    /** The receivers are asked for, then chosen from a list ($9). */
    void getReceivers() {
        GroupConsultRequestManager.getConsInDetail(this, ctId, ctrId, new IHttpRequestListener<GroupConsultDetailRes>() {
            @Override
            public void onSuccess(GroupConsultDetailRes res, List<GroupConsultDetailRes> list, String message) {
                // One contact per receiver, in the same order, named by getHosName and getDocName
                // joined by a space. onItemClick depends on that order.
                receivers = res.getToDoctors();
                List<ReferralContactEntity> contacts = new ArrayList<ReferralContactEntity>();
                for (ConsTktRequestVO doctor : receivers) {
                    ReferralContactEntity contact = new ReferralContactEntity();
                    contact.setName(doctor.getHosName() + " " + doctor.getDocName());
                    contacts.add(contact);
                }
                // The dialog is stored through access$3202 before it is shown, so later taps in $9
                // reopen it without another request.
                access$3202(ConsultOpinionReportActivity.this, new ReferralContactDialog(ConsultOpinionReportActivity.this,
                        getString(R.string.a1_referral_cons_receiver), contacts, contactItemClickListener)).show();
            }

            @Override
            public void onFail(String errorId, String errorMsg) {
                // On failure no dialog is stored, so the next tap on the referral row asks again.
                showToast(errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // Logout sends the user to the login screen and closes this screen.
        toLoginJumpIntent();
        finish();
    }

}
