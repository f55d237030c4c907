/*
 * Shows one outgoing referral ticket, loaded by the rtId in the launching intent, and lets the
 * doctor edit and submit it while it is a draft (status 0). initLayout checks the id, registers
 * for EventBus and requests the detail. The answer flows through onDetailLoaded, setViewData and
 * dispatchReferralType, which set visibility, clickability and the cancel menu by status. Draft
 * edits collect in the ReferralManager singleton, and isChanged guards them against being lost on
 * reload or on leaving. The numbered listener classes carry each network or dialog answer back
 * into the package-private methods here.
 */
package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.utils.BridgeUtil;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.prescription.a1.activity.PrescriptionDiagnoseActivity;
import com.wellebex.referral.a1.manager.ReferralManager;
import com.wellebex.bridge.adapter.ReferralImageViewAdapter;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.event.ReferralOutDetailRefreshEvent;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.bridge.view.CustomRadioGroupView;
import com.wellebex.bridge.view.ReferralImageGridView;
import com.wellebex.netbus.a1.request.ReferralRequestManager;
import com.wellebex.netbus.a1.response.groupconsultation.OrderTicketRes;
import com.wellebex.netbus.a1.response.referral.ReferralDetailRes;
import com.wellebex.netbus.a1.response.referral.ReferralDiagnosisRes;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.a1.dialog.ReferralWheelDialog;
import com.wellebex.referral.a1.event.ReferralOutListRefreshEvent;
import com.wellebex.referral.a1.fragment.ReferralDetailDynamicListFragment;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 已转诊详情界面
 */
public class ReferralOutDetailActivity extends WellebexBaseActivity implements IUserStatusListener {
    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private TextView statusTxt, consultOpinionText, consultHosText, consultDocNameText;
    @InjectView
    private TextView patNameTxt, patSexTxt, patAgeTxt, docNameTxt, toHosTxt, outHosTxt, referralIdTxt;
    @InjectView
    private CustomDetailInfoView expiryDateView, reasonTxt, medReportTxt, agreePhoneTxt, criticalLevelView;
    @InjectView
    private CustomDetailInfoView agreeDocTxt, agreeDateTxt, conditionHintTxt, refuseReasonHintTxt, diagnosisHintTxt;
    @InjectView
    private TextView refuseReasonDetailTxt;
    @InjectView
    private TextView remarksText, conditionTxt, reasonContentTxt, detailNextStepText, diagnosisHintText;
    @InjectView
    private TextView payStatusText, expiryDateDesText, suggestMedicalText;

    @InjectView
    private CustomRadioGroupView expiryDateRadioGroup, criticalLevelRadioGroup;
    @InjectView
    private LinearLayout diagnosisContainer, agreeContainer, conditionContainer, patInfoContainer;
    @InjectView
    private LinearLayout consultReceiptLayout, medReportContainer, remarksLayout, toHosContainer;
    @InjectView
    private LinearLayout suggestMedicalLayout, reasonLayout;

    @InjectView
    private TagCloudEditView diagnosisTcv, consultDiagnosisTcv;
    @InjectView
    private ReferralImageGridView medicalRecordGridView;

    @InjectView
    private ImageView payStatusRightArrowImage;
    @InjectView
    private RelativeLayout referralPayStatusLayout;
    // 转诊数据实体
    private ReferralDetailRes detailRes;
    /**
     * Only referralReasonDialog is built here. It is created once, on the first showWheelDialog
     * call after the reason list has loaded, with item 0 preselected. Later calls reuse it, so a
     * reloaded reason list does not reach a wheel that is already built.
     */
    private ReferralWheelDialog expiryDateDialog, criticalLevelDialog, referralReasonDialog;
    /**
     * Rebuilt by setImageAdapter on each detail answer and null before the first one. The grid
     * click handlers, onImagesSaved and updataImageList all read it, so they assume a detail has
     * loaded.
     */
    private ReferralImageViewAdapter imageAdapter;

    // 当前获取回来的转诊详情界面的数据以及当前界面的数据值
    private String criticality;// 病情危急程度
    private String prpCriticality = "PRP_CRITICALITY";
    private String conditionTitle, conditionFiled, conditionContent; // 病情说明
    // Dialog展示的数据
    private List<SysParamEntity> expiryDateList, criticalLevelList, reasonSysParamList;

    // 信息是否是可以修改
    private boolean isCanEdit = false;

    // 返回前是否保存过数据，提示是否需要保存
    private boolean isChanged = false;

    /**
     * Camera target path kept from the last openPhotoSource call that returned one. It is read
     * back when REQUEST_TAKE_PHOTO returns OK, so it must survive the trip to the camera.
     */
    private String medTakePhotoPath;
    /**
     * Uploads still running: addPhoto adds one before each upload and onImageUploaded takes one
     * off on every callback, whether it succeeded or not. Example: three pictures picked and one
     * finished gives 2, and that count goes to recordComplete when the draft is submitted.
     */
    private int uploadImageNum;

    //有效期
    private String validity;
    //病情稳定性
    private String illStability;

    //转检单Id
    private Long rtId;

    /**
     * Looked up with findViewById in initViewData rather than injected, so it stays null until
     * initLayout has run that step.
     */
    private TextView referralGuideText;

    //转检单申请的对话框的button文字的内容
    private String dialogPositiveText;
    private String dialogNegativeText;
    private String dialogTitle;
    private String dialogContent;

    //已转诊页面的步骤链接地址
    private String referralGuideUrl;
    private String transferTitle;
    private String initCritiValue;

    /**
     * 广播事件(EventBus)
     */
    public void onEventMainThread(ReferralOutDetailRefreshEvent event) {
        // A refresh event and the retry button of the failure view both land here and reload the
        // whole ticket. Events arrive only after initLayout registers the activity, and they stop
        // at onDestroy.
        getReferralOutDetailRes();
    }

    /**
     * Dictionary keys sent to getSysEnumMap and matched again in onEnumMap. A key that is neither
     * PRP_REF_REASON nor PRP_TKT_EXPIRE_TIME is stored as the criticality list.
     */
    private static final String PRP_CRITICALITY = "PRP_CRITICALITY";

    private static final String PRP_TKT_EXPIRE_TIME = "PRP_TKT_EXPIRE_TIME";
    private static final String PRP_ILL_STABILITY = "PRP_ILL_STABILITY";

    // 转诊原因
    private static final String PRP_REF_REASON = "PRP_REF_REASON";

    static {
        fixHelper.fixfunc(new int[]{6304, 6305, 6306, 6307, 6308, 6309, 6310, 6311, 6312, 6313, 6314, 6315, 6316, 6317,
                6318, 6319, 6320, 6321, 6322, 6323, 6324, 6325, 6326, 6327, 6328, 6329, 6330, 6331, 6332, 6333, 6334,
                6335, 6336, 6337, 6338, 6339, 6340, 6341, 6342, 6343, 6344, 6345, 6346, 6347, 6348});
    }

    /**
     * One handler serves several views, told apart by identity. The pay layout, the patient block
     * and the guide text get it in initViewData. The five editable blocks get it only while
     * isCanEdit is true, through initClickListener. The bottom button uses
     * ReferralOutDetailActivity$1 instead.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        static {
            fixHelper.fixfunc(new int[]{8570, 1});
        }

        @Override
        public void onClick(View view) {
            // Reachable only while the pay layout is visible and enabled, which setViewData allows
            // only when the ticket has an order id and status 1. The fields copied below rebuild
            // the order ticket that the pay-code screen receives.
            if (view == referralPayStatusLayout) {
                // A ticket waiting for its fee: the QR screen again.
                OrderTicketRes ticket = new OrderTicketRes();
                ticket.setRtId(detailRes.getRtId());
                ticket.setRtNo(detailRes.getRtNo());
                ticket.setOrderId(detailRes.getOrderId());
                ticket.setPreChargeAmount(detailRes.getPreChargeAmount());
                ticket.setPayStatus(detailRes.getPayStatus());
                ticket.setCreateTime(detailRes.getCreateTime());
                ticket.setExpireTime(detailRes.getExpireTime());
                Intent intent = new Intent(ReferralOutDetailActivity.this, ReferralPayCodeActivity.class);
                intent.putExtra(BundleDataContants.BUNDLE_DATA_ORDER_TICKET, ticket);
                intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_REFERRAL_CASES);
                startActivity(intent);
            } else if (view == patInfoContainer) {
                // The patient's details; editable until the referral reaches its targets.
                int status = detailRes.getStatus() == null ? 0 : detailRes.getStatus();
                Intent intent = new Intent(ReferralOutDetailActivity.this, ReferralPatInfoActivity.class);
                // rtId is unboxed here; getBundleData made sure it is non-null before any view
                // could be clicked.
                intent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID, (long) rtId);
                // Statuses 0 and 1 (a null status counts as 0) open the patient screen with
                // SOURCE_FROM_REFERRAL_DETAIL, and statuses from 2 upward get
                // SOURCE_REFERRAL_DETAIL. Example: status 2 gives SOURCE_REFERRAL_DETAIL.
                intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, status <= 1 ? BundleDataContants.SOURCE_FROM_REFERRAL_DETAIL
                        : BundleDataContants.SOURCE_REFERRAL_DETAIL);
                intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_NAME, detailRes.getPatName());
                // Null numeric fields are sent as defaults: sex 0, age -1 and pay type 0.
                intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_SEX, detailRes.getPatSex() == null ? 0 : detailRes.getPatSex());
                intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_AGE, detailRes.getPatAge() == null ? -1 : detailRes.getPatAge());
                intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_PHONE, detailRes.getPatPhoneNo());
                intent.putExtra(ReferralPatInfoActivity.EXTRA_ID_CARD, detailRes.getPatIdCardNo());
                intent.putExtra(ReferralPatInfoActivity.EXTRA_PAY_TYPE, detailRes.getPatPayType() == null ? 0 : detailRes.getPatPayType());
                intent.putExtra(ReferralPatInfoActivity.EXTRA_PAY_TYPE_DESC, detailRes.getPatPayTypeDesc());
                intent.putExtra(ReferralPatInfoActivity.EXTRA_ADDRESS, detailRes.getPatAddress());
                intent.putExtra(ReferralPatInfoActivity.EXTRA_MED_CARD, detailRes.getMedInsCardNo());
                startActivity(intent);
            } else if (view == diagnosisContainer) {
                Intent intent = new Intent(ReferralOutDetailActivity.this, PrescriptionDiagnoseActivity.class);
                intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_FROM_REFERRAL_DETAIL);
                // The current diagnoses go out here, and the edited list is read back under the
                // same key in onActivityResult for REQUEST_DIAGNOSIS.
                intent.putParcelableArrayListExtra(BundleDataContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST, diagnosisList);
                startActivityForResult(intent, REQUEST_DIAGNOSIS);
            } else if (view == conditionContainer) {
                // The last argument names the draft field; dealEditResult matches on it to decide
                // which text to update.
                openCommonEdit(R.string.a1_referral_condition, R.string.a1_referral_condition_hint, conditionTxt, "conditionDesc");
            } else if (view == suggestMedicalLayout) {
                openCommonEdit(R.string.a1_referral_suggest, R.string.a1_referral_suggest_hint, suggestMedicalText, "treatPlan");
            } else if (view == remarksLayout) {
                openCommonEdit(R.string.a1_referral_remark, R.string.a1_referral_remark_hint, remarksText, "remark");
            } else if (view == reasonLayout) {
                // The first tap may only start loading the reason list; in that case the wheel
                // opens later from onEnumMap.
                showWheelDialog(PRP_REF_REASON);
            } else if (view == referralGuideText) {
                startReferralGuideActivity();
            }
        }
    };

    /**
     * Request codes for startActivityForResult. Each one selects a single branch of
     * onActivityResult, so they must stay distinct.
     */
    static final int REQUEST_DIAGNOSIS = 301, REQUEST_EDIT = 302, REQUEST_TAKE_PHOTO = 303, REQUEST_GET_PHOTO = 304;
    /** The record images' resource type (how many a ticket takes: ReferralMedicalRecordActivity.IMAGE_MAX). */
    static final int RES_TYPE_RECORD = 1;
    /** The chosen diagnoses of a draft. */
    private ArrayList<PrescriptionDiagnosisListRes> diagnosisList = new ArrayList<PrescriptionDiagnosisListRes>();

    /** A text field of the draft, edited and saved to the ticket by the common editor. */
    private void openCommonEdit(int title, int hint, TextView field, String fieldName) {
        Intent intent = new Intent(this, ReferralCommonEditActivity.class);
        intent.putExtra(ReferralCommonEditActivity.EDIT_TITLE, getString(title));
        intent.putExtra(ReferralCommonEditActivity.EDIT_HINT, getString(hint));
        intent.putExtra(ReferralCommonEditActivity.EDIT_CONTENT, field.getText().toString());
        // dealEditResult reads EDIT_FIELD from the result and updates only conditionDesc,
        // treatPlan, remark or otherReason; any other value is ignored there.
        intent.putExtra(ReferralCommonEditActivity.EDIT_FIELD, fieldName);
        intent.putExtra(ReferralCommonEditActivity.EDIT_MAX, 500);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID, (long) rtId);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_FROM_REFERRAL_DETAIL);
        startActivityForResult(intent, REQUEST_EDIT);
    }

    private native void dispatchStatus(BridgeContants.ReferralType referralType);

    // 获取从外面的转诊界面传递过来的数据
    private boolean getBundleData() {
        // An extra of 0, or no extra at all, counts as no ticket: rtId becomes null and initLayout
        // closes the screen. Example: an id of 42 is kept and the method returns true.
        long id = getIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID, 0);
        rtId = id == 0 ? null : id;
        return rtId != null;
    }

    /**
     * 根据病历状态的信息，获取当前页面的每一个组件的填充状态
     */
    private void dispatchReferralType() {
        // A null status counts as 0, and only status 0 makes the draft editable. isCanEdit has to
        // be set before the loop below, which reads it.
        int status = detailRes.getStatus() == null ? 0 : detailRes.getStatus();
        isCanEdit = status == 0;
        for (View view : new View[]{diagnosisContainer, conditionContainer, reasonLayout, suggestMedicalLayout, remarksLayout}) {
            initClickListener(view);
        }
        setViewVisibility(criticalLevelRadioGroup, String.valueOf(status));
        setViewVisibility(expiryDateRadioGroup, String.valueOf(status));
        // The server's treatment plan and remark overwrite the shown text unless this is an
        // editable draft with local changes, so a reload in the middle of editing keeps what the
        // user typed.
        if (!isCanEdit || !isChanged) {
            suggestMedicalText.setText(detailRes.getTreatPlan());
            remarksText.setText(detailRes.getRemark());
        }
        detailNextStepText.setText(isCanEdit ? R.string.a1_referral_submit_draft : R.string.a1_referral_continue_draft);
        // The manager is reset from the server only for an unchanged draft; once isChanged is
        // true, a reload leaves the collected edits in place.
        if (isCanEdit && !isChanged) {
            // The draft's record as the server keeps it; unsubmitted changes stay on this screen.
            ReferralManager manager = ReferralManager.getInstance();
            manager.recycle();
            manager.setReferralType(detailRes.getReferralType());
            manager.setConditionDesc(detailRes.getConditionDesc());
            manager.setReferralReason(detailRes.getReferralReason());
            manager.setParamData("otherReason", detailRes.getOtherReason());
            manager.setCriticality(detailRes.getCriticality());
            manager.setValidity(detailRes.getValidity());
            manager.setTreatPlan(detailRes.getTreatPlan());
            manager.setRemark(detailRes.getRemark());
            // diagnosisList is replaced rather than cleared, and it stays empty when the server
            // sends no diagnoses; the same list object then goes to the manager.
            diagnosisList = new ArrayList<PrescriptionDiagnosisListRes>();
            for (int i = 0; detailRes.getDiagnosis() != null && i < detailRes.getDiagnosis().size(); i++) {
                PrescriptionDiagnosisListRes one = new PrescriptionDiagnosisListRes();
                one.setIcdCode(detailRes.getDiagnosis().get(i).getIcdCode());
                one.setIcdName(detailRes.getDiagnosis().get(i).getIcdName());
                diagnosisList.add(one);
            }
            manager.setDiagnosisList(diagnosisList);
            // Starts the three dictionary requests without opening a wheel; each answer refills
            // its own list and the radio groups.
            loadOtherParamData();
        }
        // Runs last because it reads isCanEdit to decide whether the images feed the manager and
        // whether the grid can be edited.
        setImageAdapter();
    }

    private void setViewVisibility(ViewGroup viewGroup, String tktStatus) {
        // The pickers of a draft ("0") only.
        viewGroup.setVisibility("0".equals(tktStatus) ? View.VISIBLE : View.GONE);
    }

    private void initClickListener(View view) {
        // When the ticket is not editable, the listener is removed and the view made unclickable,
        // so a block that was editable on an earlier load loses its handler.
        view.setOnClickListener(isCanEdit ? clickListener : null);
        view.setClickable(isCanEdit);
    }

    private void initViewData() {
        // Handlers that do not depend on status are set once here; the status-dependent ones are
        // set again on each load by dispatchReferralType.
        wellebexToolBar.setTitle(R.string.a1_referral_title_out_detail);
        referralPayStatusLayout.setOnClickListener(clickListener);
        patInfoContainer.setOnClickListener(clickListener);
        detailNextStepText.setOnClickListener(new ReferralOutDetailActivity$1(this));
        referralGuideText = (TextView) findViewById(R.id.referralGuideText);
        referralGuideText.setOnClickListener(clickListener);
    }

    /** The detail arrived ($21). */
    void onDetailLoaded(ReferralDetailRes res) {
        // The progress started by getReferralOutDetailRes ends here on success. The detail must be
        // stored before setViewData reads it.
        endProgress();
        detailRes = res;
        setViewData();
        // The dynamic-list fragment is replaced on every answer, so reloads do not stack fragments
        // in the container.
        initFragment(R.id.dynamicFragmentContent, BundleDataContants.SOURCE_REFERRAL_CASES);
    }

    /** The bottom button ($1): a draft edited in place is submitted. */
    void continueDraft() {
        // Nothing is sent when checkFromDataVerify returns false; the check receives diagnosisList
        // and the in-flight upload count.
        if (checkFromDataVerify()) {
            submitReferralOrderHttp();
        }
    }

    /** The cancel item ($5). */
    void askCancel() {
        // Passing isCurrentPageData as false makes the dialog's positive button cancel the ticket
        // instead of leaving the screen.
        showMaterialDialog(getString(R.string.a1_referral_cancel_confirm), null, null, false);
    }

    /** The confirm dialog's positive ($23): leave, or cancel the ticket. */
    void confirmed(boolean isBack) {
        if (isBack) {
            // Calling super.finish skips the isChanged check in finish, which would otherwise show
            // the same prompt again.
            super.finish();
        } else {
            cancelReferralOutDetailRes();
        }
    }

    /** The answer of the cancel ($9). */
    void onCancelled(Boolean result, String message) {
        endProgress();
        // A null result counts as a refusal. On success the list screen is told to refresh, and
        // this ticket reloads to show its new status.
        if (Boolean.TRUE.equals(result)) {
            EventBus.getDefault().post(new ReferralOutListRefreshEvent());
            getReferralOutDetailRes();
        } else {
            showToast(message);
        }
    }

    // 设置每一个组件需要填充的对应的数据
    private void setViewData() {
        // Status drives the visibility below: 0 is a draft, 1 is payable when billed, 3 shows the
        // agreement, 4 shows the refusal, and anything up to 2 can be cancelled. A null status
        // counts as 0.
        int status = detailRes.getStatus() == null ? 0 : detailRes.getStatus();
        referralIdTxt.setText(getString(R.string.a1_referral_ticket_no, detailRes.getRtNo()));
        statusTxt.setText(detailRes.getStatusDesc());
        patNameTxt.setText(detailRes.getPatName());
        // Only a patSex equal to SEX_MALE shows 男; null or any other value shows 女.
        patSexTxt.setText(Integer.valueOf(CustomDetailInfoView.SEX_MALE).equals(detailRes.getPatSex()) ? "男" : "女");
        patAgeTxt.setText(detailRes.getPatAgeDesc());
        toHosTxt.setText(detailRes.getToSummary());
        // Condition, reason and diagnosis tags come from the server unless this is a draft (status
        // 0) with local changes, in which case the local values stay on screen.
        if (status != 0 || !isChanged) {
            conditionTxt.setText(detailRes.getConditionDesc());
            // A free-text other reason takes priority over the description of the coded reason.
            reasonContentTxt.setText(detailRes.getOtherReason() != null ? detailRes.getOtherReason() : detailRes.getReferralReasonDesc());
            LinkedHashMap<String, Boolean> tags = new LinkedHashMap<String, Boolean>();
            if (detailRes.getDiagnosis() != null) {
                for (ReferralDiagnosisRes diagnosis : detailRes.getDiagnosis()) {
                    // Tags are keyed by ICD name and kept in server order, so two diagnoses with
                    // the same name show as one tag.
                    tags.put(diagnosis.getIcdName(), false);
                }
            }
            diagnosisTcv.setTags(tags);
        }
        // An order id marks a ticket that carries a fee; without one, the pay row stays hidden.
        boolean billed = detailRes.getOrderId() != null;
        referralPayStatusLayout.setVisibility(billed ? View.VISIBLE : View.GONE);
        if (billed) {
            payStatusText.setText(getString(R.string.a1_referral_pay_status, detailRes.getPayStatusDesc(), detailRes.getPreChargeAmount()));
            // Only an unpaid ticket that was submitted can be paid from here.
            boolean payable = status == 1;
            payStatusRightArrowImage.setVisibility(payable ? View.VISIBLE : View.GONE);
            referralPayStatusLayout.setEnabled(payable);
        }
        // The agreement block shows only for status 3 and the refusal text only for status 4,
        // although both are filled on every load.
        agreeContainer.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
        agreeDocTxt.setContentText(detailRes.getRcptAttendingDocName());
        agreeDateTxt.setContentText(detailRes.getRcptAdmissionDate());
        agreePhoneTxt.setContentText(detailRes.getRcptContactsPhoneNo());
        refuseReasonDetailTxt.setVisibility(status == 4 ? View.VISIBLE : View.GONE);
        refuseReasonDetailTxt.setText(detailRes.getRefuseReasonDesc());
        ReferralInDetailActivity.showConsultReceipt(detailRes.getConsOpinion(), consultReceiptLayout, consultOpinionText, consultDiagnosisTcv);
        if (detailRes.getConsOpinion() != null) {
            consultHosText.setText(detailRes.getConsOpinion().getHosName());
            consultDocNameText.setText(detailRes.getConsOpinion().getDocName());
        }
        // The bottom button appears only for drafts.
        detailNextStepText.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        // The menu is cleared first, so repeated loads never add a second cancel item; statuses 0
        // to 2 get the item.
        wellebexToolBar.getMenu().clear();
        if (status <= 2) {
            addCancelMenu();
        }
        // Called last, after the view data is set, because it may reset the manager and rebuild
        // the image grid.
        dispatchReferralType();
    }

    private void selectPhoto(int takeCode, int getCode, int maxTime) {
        // maxTime is the adapter's count of remaining image slots; with 0 or fewer left, no source
        // dialog opens.
        if (maxTime > 0) {
            showGetPictureDialog(takeCode, getCode);
        }
    }

    private void showGetPictureDialog(int takeCode, int getCode) {
        ReferralMedicalRecordActivity.showPictureSource(this, new ReferralOutDetailActivity$15(this, takeCode, getCode));
    }

    /** Camera (0) or album (1) of the picture-source dialog ($15). */
    void openPhotoSource(int position, int takeCode, int getCode) {
        // A null path leaves the earlier medTakePhotoPath in place.
        String path = ReferralMedicalRecordActivity.startPhotoSource(this, position, takeCode, getCode);
        if (path != null) {
            medTakePhotoPath = path;
        }
    }

    private native void setEndProgressStyle(boolean isShowLogtail);

    private native void setStartProgressStyle(boolean isShowLogtail);

    /**
     * 长按删除图片的方式
     */
    private void dealOnItemLongClick(View view) {
        // The position is the view's index among the grid's children. Only indexes below
        // getRealSize are real images, so a long press on the cell past them, which
        // dealOnItemClick treats as adding, does nothing. Example: with 3 images, index 3 is
        // ignored.
        int position = medicalRecordGridView.indexOfChild(view);
        if (isCanEdit && position >= 0 && position < imageAdapter.getRealSize()) {
            ReferralMedicalRecordActivity.confirmImageDelete(this, new ReferralOutDetailActivity$17(this, imageAdapter.getItem_2(position)));
        }
    }

    /**
     * 有拍照添加或者从本地相册中添加的两种模式，将获取到的图片添加到当前主界面信息中
     *
     * @param imgPath 本地图片的路径
     */
    private void addPhoto(String imgPath, Integer resType) {
        // The count goes up before the upload starts, so a submit made during the upload sees the
        // pending picture.
        uploadImageNum++;
        MultimediaIMForNeteaseController.getInstance().uploadFile(imgPath, imgPath, new ReferralOutDetailActivity$19(this, resType));
    }

    /** The upload's end ($19): a URL, or null when it failed. */
    void onImageUploaded(String url, Integer resType) {
        // The count drops first, so it also falls for failed uploads, where url is null.
        uploadImageNum--;
        ReferralTicketRes image = ReferralMedicalRecordActivity.uploadedImage(this, url, resType);
        // Only an image that uploadedImage accepts is tied to this ticket and added to the local
        // list; the whole list is then saved to the server.
        if (image != null) {
            image.setRtId(rtId);
            updataImageList(image, true);
            saveImageHttp();
        }
    }

    /** The ticket's images as the server keeps them ($20). */
    void onImagesSaved(List<ReferralTicketRes> images) {
        // The server's list replaces both the manager's copy and the grid's data, so the grid
        // shows what the server kept.
        ReferralManager.getInstance().updateReferralImageData(images);
        imageAdapter.refreshDataListNotify(images);
    }

    /**
     * 根据选择的选项的码表数据回填数据的方法
     *
     * @param sysParamList 码表数据（dialog信息集合）
     * @param type         标示是哪一类的Dialog
     * @param hasAgree     标示是否是在最后一个页面设置的Dialog的信息
     */
    private native void dealOtherClickListener(List<SysParamEntity> sysParamList, String type, boolean hasAgree);

    /**
     * 数据返回前的监测，需要检查哪些信息
     */
    private boolean checkFromDataVerify() {
        // recordComplete makes the decision; it receives the running upload count alongside the
        // diagnoses.
        return ReferralMedicalRecordActivity.recordComplete(this, diagnosisList, uploadImageNum);
    }

    /**
     * 处理RadioGroup的点击事件，这里主要是标示点击的时间点是否发生变化
     */
    private void setRadioGroupData() {
        // Each group is filled only after its list has loaded, and it is filled again on every
        // later dictionary answer. Its initial value comes from the manager, so the current draft
        // choice survives the refill.
        if (criticalLevelList != null) {
            criticalLevelRadioGroup.setInitValue(ReferralManager.getInstance().getCriticality());
            criticalLevelRadioGroup.setDataListWithNofify(criticalLevelList);
            criticalLevelRadioGroup.setRadioButtonListener(new ReferralOutDetailActivity$3(this));
        }
        if (expiryDateList != null) {
            expiryDateRadioGroup.setInitValue(ReferralManager.getInstance().getValidity());
            expiryDateRadioGroup.setDataListWithNofify(expiryDateList);
            expiryDateRadioGroup.setRadioButtonListener(new ReferralOutDetailActivity$2(this));
        }
    }

    /** A radio of the draft was chosen ($2 validity, $3 criticality). */
    void onRadioChecked(boolean expiry, SysParamEntity entity) {
        if (expiry) {
            // The enum code, not the display text, is stored in the draft.
            ReferralManager.getInstance().setValidity(entity.getEnumCode());
        } else {
            ReferralManager.getInstance().setCriticality(entity.getEnumCode());
        }
        isChanged = true;
    }

    /** A dictionary arrived ($10); with isWholeview its wheel opens. */
    void onEnumMap(String type, java.util.Map<String, String> map, boolean isWholeview) {
        // Example: type PRP_TKT_EXPIRE_TIME stores the converted map as expiryDateList and
        // refreshes both radio groups. isWholeview is true only for requests made by
        // showWheelDialog, so only those requests reopen the wheel.
        List<SysParamEntity> list = ReferralReasonActivity.toList(map);
        if (PRP_REF_REASON.equals(type)) {
            reasonSysParamList = list;
        } else if (PRP_TKT_EXPIRE_TIME.equals(type)) {
            expiryDateList = list;
        } else {
            criticalLevelList = list;
        }
        setRadioGroupData();
        if (isWholeview) {
            showWheelDialog(type);
        }
    }

    private void showMaterialDialog(String message, String alert, String operation, boolean isCurrentPageData) {
        // A null alert gives an empty title, and a null operation gives the default confirm text.
        // isCurrentPageData becomes the isBack flag of the positive button.
        new MaterialDialog.Builder(this).title(alert == null ? "" : alert).content(message)
                .positiveText(operation == null ? getString(R.string.a1_referral_confirm) : operation)
                .negativeText(R.string.a1_referral_cancel).callback(new ReferralOutDetailActivity$23(this, isCurrentPageData)).show();
    }

    private void showWheelDialog(String type) {
        // Whatever the type, the wheel shows the reason list. When that list has not loaded, one
        // request is sent with isWholeview true, and onEnumMap calls back here once the answer
        // arrives.
        if (reasonSysParamList == null) {
            getSysParamCofnigHttp(type, true);
            return;
        }
        if (referralReasonDialog == null) {
            referralReasonDialog = new ReferralWheelDialog(this, getString(R.string.a1_referral_reason), reasonSysParamList, referralReasonListener);
            referralReasonDialog.setCurrentItem(0);
        }
        referralReasonDialog.show();
    }

    ReferralWheelDialog.IReferralReasonListener referralReasonListener = new ReferralWheelDialog.IReferralReasonListener() {
        static {
            fixHelper.fixfunc(new int[]{5995, 1});
        }

        @Override
        public boolean onReferralReasonSelectResult(SysParamEntity expiryDateEntity) {
            // A new coded reason clears any earlier other-reason text and marks the draft as
            // changed. For the other code, the free-text editor opens, and its result replaces the
            // shown reason through dealEditResult.
            ReferralManager.getInstance().setReferralReason(expiryDateEntity.getEnumCode());
            ReferralManager.getInstance().setParamData("otherReason", null);
            reasonContentTxt.setText(expiryDateEntity.getEnumText());
            isChanged = true;
            if (ReferralMedicalRecordActivity.REASON_OTHER.equals(expiryDateEntity.getEnumCode())) {
                openCommonEdit(R.string.a1_referral_other_reason, R.string.a1_referral_other_reason_hint, reasonContentTxt, "otherReason");
            }
            return true;
        }
    };

    ReferralWheelDialog.IReferralReasonListener expiryDateListener = new ReferralWheelDialog.IReferralReasonListener() {
        static {
            fixHelper.fixfunc(new int[]{6039, 1});
        }

        @Override
        public native boolean onReferralReasonSelectResult(SysParamEntity sysParamEntity);
    };

    ReferralWheelDialog.IReferralReasonListener criticalLevelListener = new ReferralWheelDialog.IReferralReasonListener() {
        static {
            fixHelper.fixfunc(new int[]{6019, 1});
        }

        @Override
        public native boolean onReferralReasonSelectResult(SysParamEntity sysParamEntity);
    };


    /**
     * 获取配置参数的请求
     *
     * @param typeDesc     请求类型
     */
    private void getSysParamCofnigHttp(String typeDesc, final boolean requestStyle) {
        // requestStyle becomes the listener's isWholeview flag, which decides whether the wheel
        // opens when the answer arrives.
        ReferralRequestManager.getSysEnumMap(this, typeDesc, new ReferralOutDetailActivity$10(this, requestStyle, typeDesc));
    }

    /**
     * 加载一些外部提供的其他参数的方法
     */
    private void loadOtherParamData() {
        // All three requests go out together without opening a wheel; onEnumMap handles each
        // answer on its own.
        getSysParamCofnigHttp(PRP_CRITICALITY, false);
        getSysParamCofnigHttp(PRP_TKT_EXPIRE_TIME, false);
        getSysParamCofnigHttp(PRP_REF_REASON, false);
    }

    // 转诊单的详情结果的获取
    private void getReferralOutDetailRes() {
        // The progress ends either in onDetailLoaded or in the listener's failure path.
        startProgress();
        ReferralRequestManager.getReferralOutDetail(this, rtId, new ReferralOutDetailActivity$21(this));
    }

    // 加载图片的方式
    private void setImageAdapter() {
        // A ticket without records gets an empty list. Only a draft's images are copied into the
        // manager, which the submit and the image saves read from.
        List<ReferralTicketRes> images = detailRes.getMedicalRecords() == null ? new ArrayList<ReferralTicketRes>() : detailRes.getMedicalRecords();
        if (isCanEdit) {
            ReferralManager.getInstance().updateReferralImageData(images);
        }
        // The adapter is rebuilt on every load, and the grid listeners are set again against it.
        imageAdapter = ReferralMedicalRecordActivity.recordImageAdapter(this, medicalRecordGridView, images, isCanEdit);
        medicalRecordGridView.setOnItemClickListener(itemClickListener);
        medicalRecordGridView.setOnItemLongClickListener(itemLongClickListener);
    }

    // 加载主界面的Item的布局
    private void initFragment(int containerViewId, int position) {
        // commitNowAllowingStateLoss runs the replace at once and does not throw if the activity
        // state was already saved.
        getSupportFragmentManager().beginTransaction()
                .replace(containerViewId, ReferralDetailDynamicListFragment.getInstance(rtId, position)).commitNowAllowingStateLoss();
    }

    // 权限请求的回调
    private void dealTakePhotoPath(String perName, Integer requestCode) {
        // Paths that isPictureFile rejects are dropped without notice; the second argument is the
        // resource type passed on to the upload.
        if (ReferralMedicalRecordActivity.isPictureFile(this, perName)) {
            addPhoto(perName, requestCode);
        }
    }

    /**
     * 最终发起转诊单申请的方法
     */
    private void submitReferralOrderHttp() {
        // The submit body is built from the manager's draft for this ticket, so every edit must
        // reach the manager before this call.
        startProgress();
        ReferralRequestManager.submitReferralOrder(this, ReferralManager.getInstance().getSubmitReferralOrderParam(rtId),
                new ReferralOutDetailActivity$22(this));
    }

    /** The answer of the submit ($22): the pay step when a fee is due, else the last step. */
    void onOrderSubmitted(OrderTicketRes ticket) {
        endProgress();
        // isChanged is cleared and the manager reset before the reload, so dispatchReferralType
        // refills the draft from the server instead of keeping the submitted edits.
        isChanged = false;
        ReferralManager.getInstance().recycle();
        startActivity(ReferralMedicalRecordActivity.submittedIntent(this, ticket, BundleDataContants.SOURCE_REFERRAL_CASES));
        EventBus.getDefault().post(new ReferralOutListRefreshEvent());
        getReferralOutDetailRes();
    }

    private void addCancelMenu() {
        wellebexToolBar.inflateMenu(R.menu.a1_doc_cancel_menu);
        wellebexToolBar.setOnMenuItemClickListener(new ReferralOutDetailActivity$5(this));
    }

    /**
     * 清洁图片对象的方法，包括上传的图片文件和网络文件
     */
    void deleteReportImage(final ReferralTicketRes imgEntity) {
        // An image without a server id exists only locally and is dropped at once. An image with
        // an id is deleted on the server first and removed from the list when the answer arrives.
        if (imgEntity.getRtrId() == null) {
            updataImageList(imgEntity, false);
        } else {
            deleteImageHttp(imgEntity);
        }
    }

    /** A text saved to the ticket by the common editor: des is the field. */
    private void dealEditResult(String des, String content) {
        // An unknown field name changes nothing. Unlike the radio, wheel and diagnosis paths, this
        // method does not set isChanged, so an edit made here does not by itself raise the leave
        // prompt.
        ReferralManager manager = ReferralManager.getInstance();
        if ("conditionDesc".equals(des)) {
            manager.setConditionDesc(content);
            conditionTxt.setText(content);
        } else if ("treatPlan".equals(des)) {
            manager.setTreatPlan(content);
            suggestMedicalText.setText(content);
        } else if ("remark".equals(des)) {
            manager.setRemark(content);
            remarksText.setText(content);
        } else if ("otherReason".equals(des)) {
            manager.setParamData("otherReason", content);
            reasonContentTxt.setText(content);
        }
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{6090, 1});
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
            // REQUEST_TAKE_PHOTO is the camera code used when the tap lands past the real images.
            dealOnItemClick(view, position, REQUEST_TAKE_PHOTO);
        }
    };

    AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        static {
            fixHelper.fixfunc(new int[]{6115, 1});
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Returning true consumes the long press, so no click follows it.
            dealOnItemLongClick(view);
            return true;
        }
    };

    private void saveImageHttp() {
        // The manager's whole image list is sent, not only the new picture.
        ReferralRequestManager.saveReferralImages(this, ReferralManager.getInstance().getReferralImageAddParam(rtId),
                new ReferralOutDetailActivity$20(this));
    }

    private void cancelReferralOutDetailRes() {
        startProgress();
        // The progress ends in onCancelled for both answers.
        ReferralRequestManager.cancelReferral(this, rtId, new ReferralOutDetailActivity$9(this));
    }

    private void getReferralGuideHttp() {
        com.wellebex.netbus.a1.request.SystemRequestManager.getSysParam(this, ReferralMedicalRecordActivity.GUIDE_PARAM, new ReferralOutDetailActivity$8(this));
    }

    /**
     * 开始转诊指导页面
     */
    private void startReferralGuideActivity() {
        // The guide URL is a system parameter: asked for on the first tap, the page opens when it arrives.
        if (referralGuideUrl == null) {
            getReferralGuideHttp();
            return;
        }
        // The guide page takes the link's text as its title.
        ReferralMedicalRecordActivity.openGuidePage(this, referralGuideText.getText().toString(), referralGuideUrl);
    }

    /** The guide's URL arrived ($8). */
    void onReferralGuideUrl(String url) {
        referralGuideUrl = url;
        // A null URL opens nothing and leaves referralGuideUrl null, so the next tap asks again.
        if (url != null) {
            startReferralGuideActivity();
        }
    }

    private void dealOnItemClick(View view, int showState, int addPhotoRequestCode) {
        // Example with 2 images: positions 0 and 1 open the image, and position 2 starts picking a
        // new one, with REQUEST_GET_PHOTO as the album code.
        if (showState >= imageAdapter.getRealSize()) {
            selectPhoto(addPhotoRequestCode, REQUEST_GET_PHOTO, imageAdapter.getImageLeftCount());
        } else {
            ReferralMedicalRecordActivity.openImage(this, imageAdapter.getItem_2(showState));
        }
    }

    private void doPhotoListResult(ArrayList<String> arrayList, int addPhotoRequestCode) {
        // Each path is checked and uploaded on its own as a record image.
        for (String path : arrayList) {
            dealTakePhotoPath(path, RES_TYPE_RECORD);
        }
    }

    void updataImageList(final ReferralTicketRes imgEntity, final boolean enableUpdata) {
        // The flag is inverted for the manager: an upload passes true here and false to
        // setImageData, and a removal does the reverse.
        ReferralManager.getInstance().setImageData(imgEntity, !enableUpdata);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUserLogin() {
        // Logging in reloads the ticket.
        getReferralOutDetailRes();
    }

    @Override
    public void onUserLogout() {
        // Calling super.finish leaves without the unsaved-changes prompt.
        toLoginJumpIntent();
        super.finish();
    }

    @Override
    public void finish() {
        // Changes of a draft not yet submitted: ask before leaving.
        if (isChanged) {
            showMaterialDialog(getString(R.string.a1_referral_leave_detail), null, null, true);
        } else {
            super.finish();
        }
    }

    @Override
    protected void backConfirmEvent() {
        // Routes the back action through finish, so the unsaved-changes prompt applies to it.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_out_detail;
    }

    @Override
    protected void initLayout() {
        // Without a ticket id, the screen closes before it registers for events or sends any
        // request.
        if (!getBundleData()) {
            super.finish();
            return;
        }
        EventBus.getDefault().register(this);
        initViewData();
        getReferralOutDetailRes();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Checked before the null-data test because the camera path comes from medTakePhotoPath,
        // not from the returned intent.
        if (requestCode == REQUEST_TAKE_PHOTO) {
            dealTakePhotoPath(medTakePhotoPath, RES_TYPE_RECORD);
        } else if (data == null) {
            return;
        } else if (requestCode == REQUEST_GET_PHOTO) {
            // The album's content Uri is turned into a file path before the picture check.
            dealTakePhotoPath(BridgeUtil.getRealFilePath(this, data.getData()), RES_TYPE_RECORD);
        } else if (requestCode == REQUEST_EDIT) {
            dealEditResult(data.getStringExtra(ReferralCommonEditActivity.EDIT_FIELD), data.getStringExtra(ReferralCommonEditActivity.EDIT_CONTENT));
        } else if (requestCode == REQUEST_DIAGNOSIS) {
            ArrayList<PrescriptionDiagnosisListRes> list = data.getParcelableArrayListExtra(BundleDataContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST);
            // A missing list counts as no diagnoses. The tags, the manager and isChanged are all
            // updated, so the leave prompt applies.
            diagnosisList = list == null ? new ArrayList<PrescriptionDiagnosisListRes>() : list;
            ReferralManager.getInstance().setDiagnosisList(diagnosisList);
            ReferralMedicalRecordActivity.showDiagnoses(diagnosisTcv, diagnosisList);
            isChanged = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initLayout.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 删除图片
    private void deleteImageHttp(final ReferralTicketRes imgEntity) {
        // The progress ends in the ReferralOutDetailActivity$18 answer, which also removes the
        // image on success.
        startProgress();
        ReferralRequestManager.deleteReferralImage(this, rtId, imgEntity.getRtrId(), new ReferralOutDetailActivity$18(this, imgEntity));
    }
}
