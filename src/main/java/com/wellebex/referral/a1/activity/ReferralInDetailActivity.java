/*
 * Shows one incoming referral request, named by the rrId and rtId extras, and lets the receiving
 * side accept or refuse it. initLayout checks both ids, then getReferralInDetailRes loads the
 * detail. The answer ($4) fills every view in setViewData and places the ticket's timeline
 * fragment, while a failure shows a fail view whose tap reloads. While the request is pending, the
 * toolbar offers accept, which opens ReferralAcceptActivity, and refuse, which loads the reasons
 * once, shows them in a pop-up, sends the chosen one and reloads on success. Each finish and each
 * successful refusal post ReferraInListRefreshEvent on EventBus.
 */
package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.bridge.event.ReferralInDetailRefreshEvent;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.bridge.view.CustomRadioGroupView;
import com.wellebex.bridge.view.ReferralImageGridView;
import com.wellebex.netbus.a1.request.ReferralRequestManager;
import com.wellebex.netbus.a1.response.groupconsultation.ConsOpinionVO;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.netbus.a1.response.referral.ReferralDetailRes;
import com.wellebex.netbus.a1.response.referral.ReferralDiagnosisRes;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.a1.dialog.ReferralContactDialog;
import com.wellebex.referral.a1.entity.ReferralContactEntity;
import com.wellebex.referral.a1.event.ReferraInListRefreshEvent;
import com.wellebex.referral.a1.fragment.ReferralDetailDynamicListFragment;
import com.wellebex.referral.a1.util.ReferralUtil;
import com.wellebex.referral.a1.view.ReferralPopMenuSpinner;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import de.greenrobot.event.EventBus;

public class ReferralInDetailActivity extends WellebexBaseActivity implements IUserStatusListener {

    /**
     * Both come from the intent; getBundleData turns a missing extra (-1) into null, and the
     * screen closes unless both are set.
     */
    private Long rrId;
    private Long rtId;
    private boolean isProcess;
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private LinearLayout patInfoContainer, inDetailContainer, diagnosisContainer, medReportContainer, suggestMedicalLayout, instructionContainer, telContainer, fromHosContainer,
            messageContainer, expectReferenceContainer, agreeContainer, refuseContainer, consultReceiptLayout;
    @InjectView
    private TextView referralIdTxt, statusTxt, patNameTxt, patSexTxt, patAgeTxt, typeTxt, reasonContentTxt, suggestMedicalText, fromHosText, expectReferenceTxt, consultOpinionText;
    @InjectView
    private CustomDetailInfoView validTxt, reasonTxt, suggestMedicalView, agreePhoneTxt, agreeDateTxt, agreeDocTxt, criticalLevelView;
    @InjectView
    private ReferralImageGridView medicalRecordGridView;
    @InjectView
    private TagCloudEditView diagnosisTcv, consultDiagnosisTcv;
    @InjectView
    private CustomRadioGroupView criticalLevelRadioGroup;
    @InjectView
    private TextView expectMustTxt, instructionRightTxt, refuseReasonDetailTxt, instructionTxt, instructionHintTxt, conditionTxt;
    @InjectView
    private CustomDetailInfoView refuseReasonHintTxt,conditionHintTxt, diagnosisHintTxt;
    private ActionMenuItemView toolbarAcceptBtn;
    /**
     * Null until the first detail arrives, and replaced on every reload.
     */
    private ReferralDetailRes detailRes;
    /**
     * A new dialog is built on each tap of the phone container.
     */
    private ReferralContactDialog contactDialog;

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{11724, 1});
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the same record list that setImageAdapter gave the grid.
            ReferralMedicalRecordActivity.openImage(ReferralInDetailActivity.this, detailRes.getMedicalRecords().get(position));
        }
    };
    View.OnClickListener clickListener = new View.OnClickListener() {
        static {
            fixHelper.fixfunc(new int[]{11894, 1});
        }

        @Override
        public void onClick(View v) {
            // Only the phone container is handled.
            if (v == telContainer) {
                // The patient and the referral service desk.
                List<ReferralContactEntity> contacts = new ArrayList<ReferralContactEntity>();
                ReferralContactEntity patient = new ReferralContactEntity();
                // The patient entry comes first, and its label holds both name and phone.
                patient.setName(getString(R.string.a1_referral_contact_patient, detailRes.getPatName(), detailRes.getPatPhoneNo()));
                patient.setPhone(detailRes.getPatPhoneNo());
                contacts.add(patient);
                // Entries from the asset are appended when ReferralUtil returns a list; a null
                // result leaves only the patient.
                List<ReferralContactEntity> local = ReferralUtil.getContactListLocal(ReferralInDetailActivity.this, CONTACT_ASSET);
                if (local != null) {
                    contacts.addAll(local);
                }
                contactDialog = new ReferralContactDialog(ReferralInDetailActivity.this, getString(R.string.a1_referral_contact_title),
                        contacts, contactItemClickListener);
                contactDialog.show();
            }
        }
    };
    private ReferralContactDialog.ContactItemClickListener contactItemClickListener = new ReferralContactDialog.ContactItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{11930, 1});
        }

        @Override
        public void onItemClick(int position, ReferralContactEntity data) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getPhone())));
        }
    };

    // Registers the hot-fix implementations of the native methods below
    static {
        fixHelper.fixfunc(new int[]{5670, 5671, 5672, 5673, 5674, 5675, 5676, 5677, 5678, 5679, 5680, 5681, 5682, 5683,
                5684, 5685, 5686, 5687});
    }

    private void acceptPatient() {
        Intent intent = new Intent(this, ReferralAcceptActivity.class);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RRID, rrId);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID, rtId);
        // A missing referral type is sent as 0.
        intent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRALTYPE, detailRes.getReferralType() == null ? 0 : detailRes.getReferralType());
        intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_REFERRAL_RECEIPT);
        startActivity(intent);
    }

    private void addBarMenu() {
        // Cleared before inflating because this runs on every load of a pending request; without
        // the clear, the items would repeat.
        wellebexToolBar.getMenu().clear();
        wellebexToolBar.inflateMenu(R.menu.a1_referral_in_detail_menu);
        wellebexToolBar.setOnMenuItemClickListener(new ReferralInDetailActivity$1(this));
        toolbarAcceptBtn = (ActionMenuItemView) findViewById(R.id.a1_referral_accept_item);
    }

    private void dispatchReferralType() {
        // The label comes from the ticket type.
        typeTxt.setText(ReferralUtil.getReferralType(this, detailRes.getTicketType()));
    }

    private void dispatchReqStatus() {
        // A pending request may be accepted; the answer blocks show once given.
        boolean pending = Integer.valueOf(1).equals(detailRes.getReqStatus());
        if (pending) {
            addBarMenu();
        } else {
            wellebexToolBar.getMenu().clear();
        }
        // Status 2 shows the accept block and status 3 the refuse block; any other value,
        // including 1 and null, hides both.
        agreeContainer.setVisibility(Integer.valueOf(2).equals(detailRes.getReqStatus()) ? View.VISIBLE : View.GONE);
        refuseContainer.setVisibility(Integer.valueOf(3).equals(detailRes.getReqStatus()) ? View.VISIBLE : View.GONE);
    }

    private boolean getBundleData() {
        // -1 marks a missing extra.
        long rr = getIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RRID, -1);
        long rt = getIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID, -1);
        rrId = rr == -1 ? null : rr;
        rtId = rt == -1 ? null : rt;
        return rrId != null && rtId != null;
    }

    private void getReferralInDetailRes() {
        // The progress ends either in onDetailLoaded or in the failure handler of $4.
        startProgress();
        ReferralRequestManager.getReferralInDetail(this, rrId, rtId, new ReferralInDetailActivity$4(this));
    }

    /** The toolbar's accept item ($1). */
    void acceptPatientFromMenu() {
        acceptPatient();
    }

    /** The detail arrived ($4). */
    void onDetailLoaded(ReferralDetailRes res) {
        endProgress();
        detailRes = res;
        setViewData();
        // Runs on each load, so the timeline fragment is replaced rather than added again.
        initFragment(rrId.intValue(), rtId.intValue());
    }

    /**
     * commitNowAllowingStateLoss runs the replace at once and does not throw if the state was
     * already saved, which a late network answer can run into.
     */
    private void initFragment(int rrId, int rtId) {
        // The timeline is the ticket's; rrId only says whose request it is.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.dynamicFragmentContent, ReferralDetailDynamicListFragment.getInstance(rtId, BundleDataContants.SOURCE_REFERRAL_RECEIPT))
                .commitNowAllowingStateLoss();
    }

    private void initViewData() {
        wellebexToolBar.setTitle(R.string.a1_referral_title_in_detail);
        // The phone container listens from the start; only the static titles are set here, and the
        // contents follow in setViewData.
        telContainer.setOnClickListener(clickListener);
        reasonTxt.setTitleText(getString(R.string.a1_referral_reason));
        validTxt.setTitleText(getString(R.string.a1_referral_validity));
        criticalLevelView.setTitleText(getString(R.string.a1_referral_criticality));
        suggestMedicalView.setTitleText(getString(R.string.a1_referral_suggest));
        diagnosisHintTxt.setTitleText(getString(R.string.a1_referral_diagnosis));
        conditionHintTxt.setTitleText(getString(R.string.a1_referral_condition));
        refuseReasonHintTxt.setTitleText(getString(R.string.a1_referral_refuse_reason));
    }

    private void setImageAdapter() {
        // A missing record list shows an empty grid.
        List<ReferralTicketRes> images = detailRes.getMedicalRecords() == null ? new ArrayList<ReferralTicketRes>() : detailRes.getMedicalRecords();
        ReferralMedicalRecordActivity.recordImageAdapter(this, medicalRecordGridView, images, false);
        medicalRecordGridView.setOnItemClickListener(itemClickListener);
    }

    private void setViewData() {
        referralIdTxt.setText(getString(R.string.a1_referral_ticket_no, detailRes.getRtNo()));
        // While the request is pending (reqStatus 1), the ticket's status text shows; after an
        // answer, the request's status text shows.
        statusTxt.setText(Integer.valueOf(1).equals(detailRes.getReqStatus()) ? detailRes.getStatusDesc() : detailRes.getReqStatusDesc());
        patNameTxt.setText(detailRes.getPatName());
        // Any value other than SEX_MALE, null included, shows 女.
        patSexTxt.setText(Integer.valueOf(CustomDetailInfoView.SEX_MALE).equals(detailRes.getPatSex()) ? "男" : "女");
        patAgeTxt.setText(detailRes.getPatAgeDesc());
        fromHosText.setText(detailRes.getHosName() + " " + detailRes.getDocName());
        conditionTxt.setText(detailRes.getConditionDesc());
        // A free-text reason, when present, is shown instead of the chosen reason's description.
        reasonContentTxt.setText(detailRes.getOtherReason() != null ? detailRes.getOtherReason() : detailRes.getReferralReasonDesc());
        validTxt.setContentText(detailRes.getValidityDesc());
        criticalLevelView.setContentText(detailRes.getCriticalityDesc());
        suggestMedicalText.setText(detailRes.getTreatPlan());
        expectReferenceTxt.setText(detailRes.getExpectAdmissionTimeDesc());
        instructionTxt.setText(detailRes.getRemark());
        setImageAdapter();
        // A LinkedHashMap keeps the server's order, and diagnoses with the same name collapse into
        // one tag.
        LinkedHashMap<String, Boolean> tags = new LinkedHashMap<String, Boolean>();
        if (detailRes.getDiagnosis() != null) {
            for (ReferralDiagnosisRes diagnosis : detailRes.getDiagnosis()) {
                tags.put(diagnosis.getIcdName(), false);
            }
        }
        diagnosisTcv.setTags(tags);
        agreeDocTxt.setContentText(detailRes.getRcptAttendingDocName());
        agreeDateTxt.setContentText(detailRes.getRcptAdmissionDate());
        agreePhoneTxt.setContentText(detailRes.getRcptContactsPhoneNo());
        refuseReasonDetailTxt.setText(detailRes.getRefuseReasonDesc());
        // The consultation block uses showConsultReceipt, which hides it when there is no opinion.
        showConsultReceipt(detailRes.getConsOpinion(), consultReceiptLayout, consultOpinionText, consultDiagnosisTcv);
        dispatchReferralType();
        // Runs last, so the menu and the answer blocks follow the status of this detail.
        dispatchReqStatus();
    }

    /** The opinion of the group consultation that recommended the referral (its receipt), when there is one. */
    static void showConsultReceipt(ConsOpinionVO opinion, View receiptLayout, TextView opinionText, TagCloudEditView diagnosisTcv) {
        // When the opinion is null, only the visibility changes; the text and tags keep whatever
        // they held before.
        receiptLayout.setVisibility(opinion == null ? View.GONE : View.VISIBLE);
        if (opinion != null) {
            opinionText.setText(opinion.getOpinion());
            LinkedHashMap<String, Boolean> tags = new LinkedHashMap<String, Boolean>();
            if (opinion.getConsDiagnosis() != null) {
                for (PrescriptionDiagnosisListRes diagnosis : opinion.getConsDiagnosis()) {
                    tags.put(diagnosis.getIcdName(), false);
                }
            }
            diagnosisTcv.setTags(tags);
        }
    }

    private void showReplyPopupWindow(ViewGroup parent, View anchor, int xOffset, int yOffset) {
        // On the first tap the reasons are requested and this returns; onRefuseReasons builds the
        // list and comes back here through showRefuseMenu.
        if (refuseReasons == null) {
            ReferralRequestManager.getSysEnumMap(this, "PRP_REFUSE_REASON", new ReferralRefuseReasonListener(this));
            return;
        }
        ReferralPopMenuSpinner spinner = new ReferralPopMenuSpinner(this);
        spinner.setDataList(refuseReasons);
        spinner.setAttachView(parent, anchor);
        // $2 passes the picked reason to refuse.
        spinner.setOnSelectedListener(new ReferralInDetailActivity$2(this));
        spinner.showPopupMenu(xOffset, yOffset);
    }

    /** The refuse reasons arrived (ReferralRefuseReasonListener): the reply menu opens with them. */
    void onRefuseReasons(Map<String, String> reasons) {
        // Rebuilt from each answer. Each key must parse as an int, and it becomes the item id that
        // is sent back on refusal.
        refuseReasons = new ArrayList<PopMenuEntity>();
        // A TreeMap sorts the keys as text, so 10 comes before 2 in the menu.
        for (Map.Entry<String, String> reason : new TreeMap<String, String>(reasons).entrySet()) {
            PopMenuEntity entity = new PopMenuEntity(0, reason.getValue());
            entity.setItemId(Integer.parseInt(reason.getKey()));
            refuseReasons.add(entity);
        }
        showRefuseMenu();
    }

    /** The toolbar's refuse item ($1): the reasons under the toolbar. */
    void showRefuseMenu() {
        // The pop-up anchors to the toolbar within the toolbar's parent, with no offset.
        showReplyPopupWindow((ViewGroup) wellebexToolBar.getParent(), wellebexToolBar, 0, 0);
    }

    /** A reason was chosen ($2): the referral is refused with it. */
    void refuse(PopMenuEntity reason) {
        startProgress();
        // The chosen item's id goes back as the reason key; ReferralRefuseRequestListener reports
        // the answer to onRefused.
        ReferralRequestManager.refuseReferral(this, rrId, rtId, String.valueOf(reason.getItemId()), new ReferralRefuseRequestListener(this));
    }

    /** The answer of the refusal (ReferralRefuseRequestListener). */
    void onRefused(Boolean result, String message) {
        endProgress();
        // A null or false result counts as failure and only shows the message.
        if (Boolean.TRUE.equals(result)) {
            // The list screen is told to refresh, and this screen reloads so its status and menu
            // follow the refusal.
            EventBus.getDefault().post(new ReferraInListRefreshEvent());
            getReferralInDetailRes();
        } else {
            showToast(message);
        }
    }

    /** The asset with the referral service desk's numbers. */
    static final String CONTACT_ASSET = "wellebex_referral_contact.json";

    /** The refuse reasons of the reply menu, loaded once. */
    private List<PopMenuEntity> refuseReasons;

    @Override
    public void finish() {
        // Posted on every finish, including the early one when an id is missing and the one after
        // logout.
        EventBus.getDefault().post(new ReferraInListRefreshEvent());
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_in_detail;
    }

    @Override
    protected void initLayout() {
        // Closes before registering on EventBus or loading anything when either id is missing.
        if (!getBundleData()) {
            finish();
            return;
        }
        EventBus.getDefault().register(this);
        initViewData();
        getReferralInDetailRes();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called when the event is posted on the bus, and also directly by $4$1 after a failed load.
     */
    public void onEventMainThread(ReferralInDetailRefreshEvent refreshEvent) {
        getReferralInDetailRes();
    }

    @Override
    public void onUserLogin() {
        // A new login reloads the detail.
        getReferralInDetailRes();
    }

    @Override
    public void onUserLogout() {
        // Sends the user to login and closes the detail.
        toLoginJumpIntent();
        finish();
    }
}
