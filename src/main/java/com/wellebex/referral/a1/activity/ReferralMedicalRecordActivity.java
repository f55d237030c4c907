/*
 * Second step of the referral wizard: the doctor fills in the medical record (diagnoses,
 * condition, reason, criticality, validity, suggestion, remarks and up to IMAGE_MAX pictures).
 * Entered values go into the ReferralManager singleton, which the numbered callback classes also
 * write to, and the next-step button checks them with recordComplete before submitting. Three enum
 * dictionaries are requested at start and fill the radio groups and the reason wheel. Text fields
 * and diagnoses are edited in child activities whose answers return through onActivityResult.
 * Pictures are taken or picked, uploaded, added to the grid, then saved to ticket rtId, and the
 * server's image list then replaces the grid's.
 */
package com.wellebex.referral.a1.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.activity.a1.ImageZoomActivity;
import com.wellebex.bridge.utils.BridgeUtil;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.user.a1.activity.DialogFactory;
import com.wellebex.user.a1.activity.FrogViewFactory;
import com.wellebex.bridge.adapter.ReferralImageViewAdapter;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.event.ReferralOverEvent;
import com.wellebex.bridge.listener.IDialogSelectListener;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.bridge.view.CustomRadioGroupView;
import com.wellebex.bridge.view.ReferralImageGridView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.request.ReferralRequestManager;
import com.wellebex.netbus.a1.response.groupconsultation.OrderTicketRes;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.prescription.a1.activity.PrescriptionDiagnoseActivity;
import com.wellebex.referral.a1.dialog.ReferralWheelDialog;
import com.wellebex.referral.a1.event.ReferralOutListRefreshEvent;
import com.wellebex.referral.a1.manager.ReferralManager;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * Registered on EventBus from initLayout until onDestroy, so a ReferralOverEvent posted anywhere
 * closes this step.
 */
public class ReferralMedicalRecordActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private TextView medicalRecordNextStepText;
    @InjectView
    private ImageView referralStepOneImage;
    @InjectView
    private TextView referralStepOneText;
    @InjectView
    private ImageView referralStepTwoImage;
    @InjectView
    private TextView referralStepTwoText;
    @InjectView
    private ImageView referralStepThreeImage;
    @InjectView
    private TextView referralStepThreeText;

    @InjectView
    private CustomDetailInfoView diagnosisHintTxt;
    @InjectView
    private CustomDetailInfoView conditionHintTxt;

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private CustomDetailInfoView reasonTxt;
    @InjectView
    private CustomDetailInfoView criticalLevelView;
    @InjectView
    private CustomDetailInfoView expiryDateView;
    @InjectView
    private CustomDetailInfoView suggestMedicalView;
    @InjectView
    private CustomDetailInfoView remarksView;
    @InjectView
    private TextView reasonContentTxt;
    @InjectView
    private TextView conditionTxt;
    @InjectView
    private CustomRadioGroupView expiryDateRadioGroup;
    @InjectView
    private CustomRadioGroupView criticalLevelRadioGroup;
    @InjectView
    private ReferralImageGridView medicalRecordGridView;
    @InjectView
    private TagCloudEditView diagnosisTcv;
    @InjectView
    private TextView suggestMedicalText;
    @InjectView
    private TextView expiryDateDesText;
    @InjectView
    private TextView remarksText;

    @InjectView
    private View reasonLayout;
    @InjectView
    private View criticalLevelLayout;
    @InjectView
    private View expiryDateLayout;
    @InjectView
    private View suggestMedicalLayout;
    @InjectView
    private View remarksLayout;
    @InjectView
    private View diagnosisContainer;
    @InjectView
    private View conditionContainer;
    @InjectView
    private View medReportContainer;
    @InjectView
    private TextView diagnosisHintText;

    /**
     * Found by id in initViewListener instead of being injected; it must be set there before its
     * click listener is attached.
     */
    private TextView referralGuideText;
    private ReferralImageViewAdapter imageAdapter;
    /**
     * The chosen diagnoses. This field, not the manager's copy, is what recordComplete checks, and
     * it survives recreation through onSaveInstanceState and initBundle.
     */
    private ArrayList<PrescriptionDiagnosisListRes> diagListTmp;
    /**
     * Uploads in flight: addPhoto raises it and onImageUploaded lowers it for every outcome. Any
     * positive value blocks the submit with the uploading toast.
     */
    private int uploadImageNum;
    /**
     * The file the camera writes to. It is kept in the saved state because Android may recreate
     * the activity while the camera is open, and it is read back when REQUEST_TAKE_PHOTO returns.
     */
    private String takePhotoPath;
    /**
     * Referral ticket id. 0 means not yet known, which makes initLayout read it from the intent.
     */
    private long rtId;
    private String dialogTitle;

    /**
     * Built once on first use from the reason list of that moment; later reloads of
     * reasonSysParamList do not rebuild it.
     */
    private ReferralWheelDialog referralReasonDialog;
    /**
     * Null until its dictionary arrives; onEnumMap replaces the whole list on each answer.
     */
    private List<SysParamEntity> expireDateList;
    private List<SysParamEntity> criticalList;
    private List<SysParamEntity> reasonSysParamList;
    /**
     * Null until the guide parameter arrives; while it is null, each tap on the guide text
     * requests it again.
     */
    private String referralGuideUrl;
    private int referralType;

    // Method bodies are registered natively by the protection runtime.
    static {
        fixHelper.fixfunc(new int[]{11725, 11726, 11727, 11728, 11729, 11730, 11731, 11732, 11733, 11734, 11735, 11736,
                11737, 11738, 11739, 11740, 11741, 11742, 11743, 11744, 11745, 11746, 11747, 11748, 11749, 11750, 11751,
                11752, 11753, 11754, 11755, 11756, 11757, 11758, 11759, 11760, 11761});
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            // Reads back what onSaveInstanceState wrote. With a null bundle nothing changes and
            // rtId stays 0, so initLayout takes the ids from the intent instead.
            rtId = bundle.getLong(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID);
            takePhotoPath = bundle.getString("takePhotoPath");
            diagListTmp = bundle.getParcelableArrayList(BundleDataContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST);
            referralType = bundle.getInt(BundleDataContants.BUNDLE_DATA_REFERRALTYPE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_medical_record;
    }

    @Override
    protected void initLayout() {
        // Only a start without a restored ticket id reads the intent, and only then is the manager
        // recycled, so a recreated screen keeps the values already entered.
        if (rtId == 0) {
            getBundleData();
        }
        // Registered before any request goes out; onDestroy unregisters it before the base
        // teardown.
        EventBus.getDefault().register(this);
        initViewData();
        initViewListener();
        // All three dictionary requests run at once; each answer reaches onEnumMap on its own, in
        // any order.
        getExpireDateHttp();
        getReferralReasonHttp();
        getSystemParamHttp();
    }

    private void initAdapterData(ReferralImageViewAdapter imageAdapter, ReferralImageGridView referralImageGridView) {
        referralImageGridView.setAdapter(imageAdapter);
        referralImageGridView.setOnItemClickListener(itemImageClickListener);
        referralImageGridView.setOnItemLongClickListener(itemImageLongClickListener);
    }

    private void initViewData() {
        wellebexToolBar.setTitle(R.string.a1_referral_title_medical_record);
        setWellebexToolBar(wellebexToolBar);
        // Steps one and two of the progress indicator are marked selected; step three stays
        // unselected on this screen.
        referralStepOneImage.setSelected(true);
        referralStepOneText.setSelected(true);
        referralStepTwoImage.setSelected(true);
        referralStepTwoText.setSelected(true);
        dialogTitle = getString(R.string.a1_referral_reason);
        if (diagListTmp != null) {
            // A restored diagnosis list is pushed to the manager and the tag view again.
            doDianosisResult(diagListTmp);
        }
        // The grid and the record share one list of the ticket's images.
        List<ReferralTicketRes> images = new ArrayList<ReferralTicketRes>();
        // updataImageList relies on this sharing: it changes the manager's data and then only
        // notifies this adapter.
        ReferralManager.getInstance().updateReferralImageData(images);
        // IMAGE_MAX sets the grid's capacity, which getImageLeftCount uses to refuse further
        // pictures once the grid is full.
        imageAdapter = new ReferralImageViewAdapter(this, images, IMAGE_MAX);
        initAdapterData(imageAdapter, medicalRecordGridView);
    }

    /**
     * Runs after each dictionary arrives, so a group that is already filled is filled again, using
     * the manager's current choice as its initial value. A list that is still null leaves its
     * group untouched.
     */
    private void setRadioGroupData() {
        if (criticalList != null) {
            criticalLevelRadioGroup.setInitValue(ReferralManager.getInstance().getCriticality());
            criticalLevelRadioGroup.setDataListWithNofify(criticalList);
        }
        if (expireDateList != null) {
            expiryDateRadioGroup.setInitValue(ReferralManager.getInstance().getValidity());
            expiryDateRadioGroup.setDataListWithNofify(expireDateList);
        }
    }

    /** A dictionary arrived ($12 expiry, $13 reasons, $14 criticality). */
    void onEnumMap(String enumType, Map<String, String> map) {
        List<SysParamEntity> list = ReferralReasonActivity.toList(map);
        // The type string decides the target list; anything other than expiry or reason is stored
        // as criticality.
        if (ENUM_EXPIRE.equals(enumType)) {
            expireDateList = list;
        } else if (ENUM_REASON.equals(enumType)) {
            reasonSysParamList = list;
        } else {
            criticalList = list;
        }
        // The reason list is not shown in a radio group; it is read later by showWheelDialog.
        setRadioGroupData();
    }

    /** A dictionary could not be loaded: the retry view reloads all three. */
    void reloadEnums() {
        // The page returns to the normal view first, and the three requests then refill the lists;
        // a new failure swaps it back.
        setViewByStatus(SUCCESS_VIEW);
        getExpireDateHttp();
        getReferralReasonHttp();
        getSystemParamHttp();
    }

    /** The chosen referral reason ($15); "other" asks for the text. */
    boolean onReasonSelected(SysParamEntity reason) {
        // The enum code goes to the manager and the text to the screen.
        ReferralManager.getInstance().setReferralReason(reason.getEnumCode());
        reasonContentTxt.setText(reason.getEnumText());
        // The other reason opens the edit screen with no prefilled text and a 200-character limit;
        // its answer arrives as REQUEST_OTHER_REASON and replaces the shown text. Any other reason
        // clears an earlier other-reason text in the manager.
        if (REASON_OTHER.equals(reason.getEnumCode())) {
            openCommonEditActivity(getString(R.string.a1_referral_other_reason), getString(R.string.a1_referral_other_reason_hint),
                    null, REQUEST_OTHER_REASON, "otherReason", 200);
        } else {
            ReferralManager.getInstance().setParamData("otherReason", null);
        }
        return true;
    }

    /** The answer of the submit ($16): the pay step when a fee is due, else the last step. */
    void onOrderSubmitted(OrderTicketRes ticket) {
        // Order matters: the progress ends, the manager is cleared, the next screen starts, the
        // out-list refresh event is posted, and only then does this screen close.
        endProgress();
        ReferralManager.getInstance().recycle();
        Intent intent = submittedIntent(this, ticket, BundleDataContants.SOURCE_REFERRAL_CASES);
        // The referral type rides along with the ticket and source that submittedIntent sets.
        intent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRALTYPE, referralType);
        startActivity(intent);
        EventBus.getDefault().post(new ReferralOutListRefreshEvent());
        finish();
    }

    /** The step after a submit (referral or consultation): the pay step when a fee is due, else the last step. */
    static Intent submittedIntent(Activity activity, OrderTicketRes ticket, int source) {
        // Unpaid needs pay status 0 and a positive pre-charge. For example, status 0 with amount
        // 50 opens ReferralPayCodeActivity, while status 0 with amount 0 or null, or any other
        // status, opens ReferralSubmitOverActivity. Integer.valueOf(0).equals avoids unboxing a
        // null pay status.
        boolean unpaid = Integer.valueOf(0).equals(ticket.getPayStatus()) && ticket.getPreChargeAmount() != null && ticket.getPreChargeAmount() > 0;
        Intent intent = new Intent(activity, unpaid ? ReferralPayCodeActivity.class : ReferralSubmitOverActivity.class);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_ORDER_TICKET, ticket);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, source);
        return intent;
    }

    /**
     * Dictionary keys sent to getSysEnumMap; onEnumMap compares against them to tell the three
     * answers apart.
     */
    static final String ENUM_EXPIRE = "PRP_TKT_EXPIRE_TIME", ENUM_REASON = "PRP_REF_REASON", ENUM_CRITICALITY = "PRP_CRITICALITY";
    /** The reason whose text the doctor writes. */
    static final String REASON_OTHER = "9";
    /**
     * Request codes for the child screens; onActivityResult switches on them, so each value must
     * be distinct.
     */
    static final int REQUEST_DIAGNOSIS = 101, REQUEST_CONDITION = 102, REQUEST_SUGGEST = 103, REQUEST_REMARK = 104, REQUEST_OTHER_REASON = 105;
    static final int REQUEST_TAKE_PHOTO = 106, REQUEST_GET_PHOTO = 107;
    /** The record images' resource type, and how many a ticket takes. */
    static final int RES_TYPE_RECORD = 1, IMAGE_MAX = 9;

    private void initViewListener() {
        diagnosisContainer.setOnClickListener(viewOnClickListener);
        conditionContainer.setOnClickListener(viewOnClickListener);
        reasonLayout.setOnClickListener(viewOnClickListener);
        suggestMedicalLayout.setOnClickListener(viewOnClickListener);
        remarksLayout.setOnClickListener(viewOnClickListener);
        medicalRecordNextStepText.setOnClickListener(viewOnClickListener);
        // The guide text is looked up here and must be assigned before its listener is set on the
        // next line.
        referralGuideText = (TextView) findViewById(R.id.referralGuideText);
        referralGuideText.setOnClickListener(viewOnClickListener);
        // The radio listeners write choices straight into the manager ($1 criticality, $2
        // validity).
        criticalLevelRadioGroup.setRadioButtonListener(new ReferralMedicalRecordActivity$1(this));
        expiryDateRadioGroup.setRadioButtonListener(new ReferralMedicalRecordActivity$2(this));
    }

    /**
     * A tap on a grid cell either opens that image or, on the add cell, offers a new picture of
     * the record type.
     */
    AdapterView.OnItemClickListener itemImageClickListener = new AdapterView.OnItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{4647, 1});
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            dealOnItemClick(view, position, RES_TYPE_RECORD);
        }
    };


    /**
     * Returning true consumes the long press, so no ordinary click follows it.
     */
    AdapterView.OnItemLongClickListener itemImageLongClickListener = new AdapterView.OnItemLongClickListener() {
        static {
            fixHelper.fixfunc(new int[]{4638, 1});
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long l) {
            dealOnItemLongClick(view);
            return true;
        }
    };


    /**
     * One listener serves every clickable view and tells them apart by identity.
     */
    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{5100, 1});
        }

        @Override
        public void onClickEffective(View v) {
            if (v == diagnosisContainer) {
                // The diagnosis screen gets the ticket, the source and the current list to start
                // from; its answer comes back as REQUEST_DIAGNOSIS.
                Intent intent = new Intent(ReferralMedicalRecordActivity.this, PrescriptionDiagnoseActivity.class);
                intent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID, rtId);
                intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_REFERRAL_CASES);
                intent.putParcelableArrayListExtra(BundleDataContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST, diagListTmp);
                startActivityForResult(intent, REQUEST_DIAGNOSIS);
            } else if (v == conditionContainer) {
                // The shown text prefills the editor; the key names the manager field and 500 is
                // the length limit.
                openCommonEditActivity(getString(R.string.a1_referral_condition), getString(R.string.a1_referral_condition_hint),
                        conditionTxt.getText().toString(), REQUEST_CONDITION, "conditionDesc", 500);
            } else if (v == reasonLayout) {
                showWheelDialog();
            } else if (v == suggestMedicalLayout) {
                openCommonEditActivity(getString(R.string.a1_referral_suggest), getString(R.string.a1_referral_suggest_hint),
                        suggestMedicalText.getText().toString(), REQUEST_SUGGEST, "treatPlan", 500);
            } else if (v == remarksLayout) {
                openCommonEditActivity(getString(R.string.a1_referral_remark), getString(R.string.a1_referral_remark_hint),
                        remarksText.getText().toString(), REQUEST_REMARK, "remark", 500);
            } else if (v == medicalRecordNextStepText) {
                // Nothing is sent until recordComplete passes; otherwise it has already shown a
                // toast for the first missing item.
                if (checkFromDataVerify()) {
                    submitReferralOrderHttp();
                }
            } else if (v == referralGuideText) {
                startReferralGuideActivity();
            }
        }
    };

    /**
     * dialogStyle is used as the request code, so onActivityResult matches the answer by it. The
     * key and maxCount tell the edit screen which field it edits and how long the text may be.
     */
    private void openCommonEditActivity(String title, String hint, String content, int dialogStyle, String key, int maxCount) {
        Intent intent = new Intent(this, ReferralCommonEditActivity.class);
        intent.putExtra(ReferralCommonEditActivity.EDIT_TITLE, title);
        intent.putExtra(ReferralCommonEditActivity.EDIT_HINT, hint);
        intent.putExtra(ReferralCommonEditActivity.EDIT_CONTENT, content);
        intent.putExtra(ReferralCommonEditActivity.EDIT_FIELD, key);
        intent.putExtra(ReferralCommonEditActivity.EDIT_MAX, maxCount);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID, rtId);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_REFERRAL_CASES);
        startActivityForResult(intent, dialogStyle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These four values are what initBundle reads back after recreation.
        outState.putLong(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID, rtId);
        outState.putString("takePhotoPath", takePhotoPath);
        outState.putInt(BundleDataContants.BUNDLE_DATA_REFERRALTYPE, referralType);
        outState.putParcelableArrayList(BundleDataContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST, diagListTmp);
    }

    private void startReferralGuideActivity() {
        // The guide URL is a system parameter: asked for on the first tap, the page opens when it arrives.
        if (referralGuideUrl == null) {
            getReferralGuideHttp();
            return;
        }
        // The guide page uses the tapped text as its title.
        openGuidePage(this, referralGuideText.getText().toString(), referralGuideUrl);
    }

    /** The referral guide page (a system parameter's URL) under the given title. */
    static void openGuidePage(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, com.wellebex.bridge.activity.a1.CustomWebActivity.class);
        intent.putExtra("bizTitle", title);
        intent.putExtra("bizUrl", url);
        activity.startActivity(intent);
    }

    /** The guide's URL arrived ($8). */
    void onReferralGuideUrl(String url) {
        // A null URL is stored too, so the next tap asks again instead of opening an empty page.
        referralGuideUrl = url;
        if (url != null) {
            startReferralGuideActivity();
        }
    }

    /**
     * EventBus delivers this on the main thread; it closes this step once the referral is over.
     */
    public void onEventMainThread(ReferralOverEvent event) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera's result is handled before the data check below, because the picture is
        // already at takePhotoPath and the returned intent may be null.
        if (resultCode == RESULT_OK && requestCode == REQUEST_TAKE_PHOTO) {
            dealTakePhotoPath(takePhotoPath, RES_TYPE_RECORD);
        }
        // Cancelled results and answers without data stop here; a camera result with data falls
        // through to the switch, where no case matches it.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Read once for the text cases; for other request codes it is simply unused.
        String content = data.getStringExtra(ReferralCommonEditActivity.EDIT_CONTENT);
        switch (requestCode) {
            case REQUEST_DIAGNOSIS:
                ArrayList<PrescriptionDiagnosisListRes> list = data.getParcelableArrayListExtra(BundleDataContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST);
                // A null list is treated as empty, which clears the tags and shows the diagnosis
                // hint.
                doDianosisResult(list == null ? new ArrayList<PrescriptionDiagnosisListRes>() : list);
                break;
            case REQUEST_CONDITION:
                ReferralManager.getInstance().setConditionDesc(content);
                conditionTxt.setText(content);
                break;
            case REQUEST_SUGGEST:
                ReferralManager.getInstance().setTreatPlan(content);
                suggestMedicalText.setText(content);
                break;
            case REQUEST_REMARK:
                ReferralManager.getInstance().setRemark(content);
                remarksText.setText(content);
                break;
            case REQUEST_GET_PHOTO:
                // The album's URI is turned into a file path; a null path is rejected by
                // isPictureFile with a toast.
                dealTakePhotoPath(BridgeUtil.getRealFilePath(this, data.getData()), RES_TYPE_RECORD);
                break;
            case REQUEST_OTHER_REASON:
                // The written text replaces the reason's label on screen, while the manager keeps
                // the reason code set earlier.
                ReferralManager.getInstance().setParamData("otherReason", content);
                reasonContentTxt.setText(content);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown, balancing the register in initLayout.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 全局监听用户登陆事件
     */
    @Override
    public void onUserLogin() {
    }

    /**
     * 全局监听用户退出事件
     */
    @Override
    public void onUserLogout() {
        // After a logout, the login screen is started and this step is closed.
        toLoginJumpIntent();
        finish();
    }

    @Override
    protected void backConfirmEvent() {
        // A back press asks first; the positive button of $17 finishes the screen.
        showWarningDialog(getString(R.string.a1_referral_leave_record));
    }

    private void addPhoto(String path, Integer resType) {
        // The counter is raised before the upload starts, so a submit during the upload is
        // refused.
        uploadImageNum++;
        MultimediaIMForNeteaseController.getInstance().uploadFile(path, path, new ReferralMedicalRecordActivity$9(this, resType));
    }

    private boolean checkFromDataVerify() {
        // The check uses diagListTmp, the list last returned by the diagnosis screen or restored
        // from the saved state.
        return recordComplete(this, diagListTmp, uploadImageNum);
    }

    /** A referral's record may be submitted: diagnoses, condition, reason, criticality and validity given, no picture still uploading; else a toast says what is missing. */
    static boolean recordComplete(WellebexBaseActivity activity, List<PrescriptionDiagnosisListRes> diagnoses, int uploading) {
        ReferralManager manager = ReferralManager.getInstance();
        if (diagnoses == null || diagnoses.isEmpty()) {
            activity.showToast(R.string.a1_referral_need_diagnosis);
        } else if (manager.getConditionDesc() == null || manager.getConditionDesc().trim().isEmpty()) {
            activity.showToast(R.string.a1_referral_need_condition);
        } else if (manager.getReferralReason() == null) {
            activity.showToast(R.string.a1_referral_need_reason);
        } else if (manager.getCriticality() == null) {
            activity.showToast(R.string.a1_referral_need_criticality);
        } else if (manager.getValidity() == null) {
            activity.showToast(R.string.a1_referral_need_validity);
        } else if (uploading > 0) {
            activity.showToast(R.string.a1_referral_uploading);
        } else {
            return true;
        }
        return false;
    }

    private void dealOnItemClick(View view, int position, int resType) {
        // Positions at or past getRealSize belong to the add cell rather than an image.
        if (position >= imageAdapter.getRealSize()) {
            selectPhoto(REQUEST_TAKE_PHOTO, REQUEST_GET_PHOTO, resType);
        } else {
            openImage(this, imageAdapter.getItem_2(position));
        }
    }

    /** A record image, large (the older wizard's report grids too). */
    static void openImage(Activity activity, ReferralTicketRes image) {
        Intent intent = new Intent(activity, ImageZoomActivity.class);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_IMAGE_URL, image.getResUrl());
        activity.startActivity(intent);
    }

    private void dealOnItemLongClick(View view) {
        // The position comes from the pressed view's index among the grid's children.
        int position = medicalRecordGridView.indexOfChild(view);
        // The add cell and any index outside the real images get no delete dialog.
        if (position >= 0 && position < imageAdapter.getRealSize()) {
            confirmImageDelete(this, new ReferralMedicalRecordActivity$5(this, imageAdapter.getItem_2(position)));
        }
    }

    /** Asks before an image goes; the callback's positive button removes it. */
    static void confirmImageDelete(Activity activity, MaterialDialog.ButtonCallback callback) {
        new MaterialDialog.Builder(activity).content(R.string.a1_referral_image_delete).positiveText(R.string.a1_referral_confirm)
                .negativeText(R.string.a1_referral_cancel).callback(callback).show();
    }

    private void dealTakePhotoPath(String path, Integer resType) {
        // Only an existing regular file is uploaded; anything else ends with the failure toast.
        if (isPictureFile(this, path)) {
            addPhoto(path, resType);
        }
    }

    /** A picture file to upload; else a toast says the picture could not be had. */
    static boolean isPictureFile(WellebexBaseActivity activity, String path) {
        // A null path and a path that is missing or is a directory both fail the same way.
        if (path == null || !new java.io.File(path).isFile()) {
            activity.showToast(R.string.hs_selected_picture_fail);
            return false;
        }
        return true;
    }

    void deleteImageHttp(ReferralTicketRes report) {
        // The progress started here is ended by $11 on both outcomes.
        startProgress();
        ReferralRequestManager.deleteReferralImage(this, rtId, report.getRtrId(), new ReferralMedicalRecordActivity$11(this, report));
    }

    /** A picture not yet saved to the ticket goes locally; a saved one on the server too. */
    void deleteReportImage(ReferralTicketRes report) {
        // An image without rtrId has not been saved to the ticket yet, so removing it from the
        // list is enough.
        if (report.getRtrId() == null) {
            updataImageList(report, true);
        } else {
            deleteImageHttp(report);
        }
    }

    private void doDianosisResult(ArrayList<PrescriptionDiagnosisListRes> diagList) {
        // The field, the manager and the tags all take the same list; the hint shows only when it
        // is empty.
        diagListTmp = diagList;
        ReferralManager.getInstance().setDiagnosisList(diagList);
        showDiagnoses(diagnosisTcv, diagList);
        diagnosisHintText.setVisibility(diagList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The chosen diagnoses as tags (none for null). */
    static void showDiagnoses(TagCloudEditView diagnosisTcv, List<PrescriptionDiagnosisListRes> diagnoses) {
        // LinkedHashMap keeps the diagnoses in order; two diagnoses with the same icdName collapse
        // into one tag.
        LinkedHashMap<String, Boolean> tags = new LinkedHashMap<String, Boolean>();
        if (diagnoses != null) {
            for (PrescriptionDiagnosisListRes diagnosis : diagnoses) {
                tags.put(diagnosis.getIcdName(), false);
            }
        }
        diagnosisTcv.setTags(tags);
    }

    private void doPhotoListResult(ArrayList<String> fileList, int resType) {
        // Each path is checked and uploaded on its own; a bad one shows a toast without stopping
        // the others.
        for (String path : fileList) {
            dealTakePhotoPath(path, resType);
        }
    }

    private void getBundleData() {
        // Missing extras give 0 for both the ticket id and the type.
        rtId = getIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID, 0);
        referralType = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_REFERRALTYPE, 0);
        // Recycling comes first, so the type set next survives the reset.
        ReferralManager.getInstance().recycle();
        ReferralManager.getInstance().setReferralType(referralType);
    }

    private void getExpireDateHttp() {
        ReferralRequestManager.getSysEnumMap(this, ENUM_EXPIRE, new ReferralMedicalRecordActivity$12(this));
    }

    private void getReferralGuideHttp() {
        com.wellebex.netbus.a1.request.SystemRequestManager.getSysParam(this, GUIDE_PARAM, new ReferralMedicalRecordActivity$8(this));
    }

    /** The system parameter holding the referral guide page's URL. */
    static final String GUIDE_PARAM = "REFERRAL_GUIDE_URL";

    private void getReferralReasonHttp() {
        ReferralRequestManager.getSysEnumMap(this, ENUM_REASON, new ReferralMedicalRecordActivity$13(this));
    }

    private void getSystemParamHttp() {
        ReferralRequestManager.getSysEnumMap(this, ENUM_CRITICALITY, new ReferralMedicalRecordActivity$14(this));
    }

    void saveImageHttp() {
        // The manager builds the save request for ticket rtId from its image list; $10 replaces
        // the grid with the server's answer.
        ReferralRequestManager.saveReferralImages(this, ReferralManager.getInstance().getReferralImageAddParam(rtId),
                new ReferralMedicalRecordActivity$10(this));
    }

    /** The ticket's images as the server keeps them ($10), or the upload's end ($9). */
    void onImagesSaved(List<ReferralTicketRes> images) {
        // The server's list becomes both the manager's data and the adapter's, so later local
        // changes start from it.
        ReferralManager.getInstance().updateReferralImageData(images);
        imageAdapter.refreshDataListNotify(images);
    }

    void onImageUploaded(String url, Integer resType) {
        // The decrement comes first, for success and failure alike, so a failed upload no longer
        // blocks the submit.
        uploadImageNum--;
        ReferralTicketRes image = uploadedImage(this, url, resType);
        if (image != null) {
            // The new image is tagged with the ticket, shown at once, and then the whole image
            // list is saved to the server.
            image.setRtId(rtId);
            updataImageList(image, false);
            saveImageHttp();
        }
    }

    /** The upload's end: the new image of resType at url, or null (a toast says so) when it failed. */
    static ReferralTicketRes uploadedImage(WellebexBaseActivity activity, String url, Integer resType) {
        // A null URL means the upload failed: a toast is shown and no image is made.
        if (url == null) {
            activity.showToast(R.string.a1_referral_image_fail);
            return null;
        }
        ReferralTicketRes image = new ReferralTicketRes();
        image.setResType(resType);
        image.setResUrl(url);
        return image;
    }

    /** A detail's record images: with the add cell when editable, else to look at only (no add cell, no delete). */
    static ReferralImageViewAdapter recordImageAdapter(Activity activity, ReferralImageGridView grid, List<ReferralTicketRes> images, boolean editable) {
        // Editable grids get capacity IMAGE_MAX, which includes the add cell; a read-only grid
        // with 3 images gets capacity 3. A read-only grid has its adapter removed and shows the
        // URLs instead, so the returned adapter is not attached to it.
        ReferralImageViewAdapter adapter = new ReferralImageViewAdapter(activity, images, editable ? IMAGE_MAX : images.size());
        if (editable) {
            grid.setAdapter(adapter);
        } else {
            List<String> urls = new ArrayList<String>();
            for (ReferralTicketRes image : images) {
                urls.add(image.getResUrl());
            }
            grid.setAdapter(null);
            grid.setPicturesUrls(urls);
        }
        return adapter;
    }

    /** Camera (0) or album (1) of the picture-source dialog ($6). */
    void openPhotoSource(int position, int takeCode, int getCode) {
        // Only the camera returns a path; choosing the album leaves the earlier takePhotoPath in
        // place.
        String path = startPhotoSource(this, position, takeCode, getCode);
        if (path != null) {
            takePhotoPath = path;
        }
    }

    /** Starts the camera (0) or the album (1) for a result; answers the camera's picture file, null for the album. */
    static String startPhotoSource(Activity activity, int position, int takeCode, int getCode) {
        // Any position other than 0 opens the album picker.
        if (position != 0) {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), getCode);
            return null;
        }
        // The directory is created first so the camera has a place to write the file.
        new java.io.File(BridgeUtil.getImagePath(activity)).mkdirs();
        String path = BridgeUtil.getImagePath(activity) + BridgeUtil.getImageName();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the picture to this file, which is why its result is
        // read from takePhotoPath rather than from the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new java.io.File(path)));
        activity.startActivityForResult(intent, takeCode);
        return path;
    }

    private void selectPhoto(int takeCode, int getCode, int resType) {
        // When the grid is full, nothing happens and no message is shown.
        if (imageAdapter.getImageLeftCount() > 0) {
            showGetPictureDialog(takeCode, getCode);
        }
    }

    private void showGetPictureDialog(int takeCode, int getCode) {
        showPictureSource(this, new ReferralMedicalRecordActivity$6(this, takeCode, getCode));
    }

    /** The picture-source dialog (camera, album). */
    static void showPictureSource(Activity activity, IDialogSelectListener listener) {
        DialogFactory.getInstance().showDialog(activity, activity.getString(R.string.a1_referral_image_source), activity.getString(R.string.a1_referral_cancel),
                FrogViewFactory.getImageSelectSource(), listener);
    }

    private void showWarningDialog(String message) {
        new MaterialDialog.Builder(this).content(message).positiveText(R.string.a1_referral_confirm)
                .negativeText(R.string.a1_referral_cancel).callback(new ReferralMedicalRecordActivity$17(this)).show();
    }

    private void showWheelDialog() {
        // With no reasons loaded yet, the tap only requests them; the user has to tap again once
        // they arrive.
        if (reasonSysParamList == null || reasonSysParamList.isEmpty()) {
            getReferralReasonHttp();
            return;
        }
        // Built once with the current list; the first entry is preselected.
        if (referralReasonDialog == null) {
            referralReasonDialog = new ReferralWheelDialog(this, dialogTitle, reasonSysParamList, new ReferralMedicalRecordActivity$15(this));
            referralReasonDialog.setCurrentItem(0);
        }
        referralReasonDialog.show();
    }

    private void submitReferralOrderHttp() {
        // The progress is ended by $16 on failure and by onOrderSubmitted on success.
        startProgress();
        ReferralRequestManager.submitReferralOrder(this, ReferralManager.getInstance().getSubmitReferralOrderParam(rtId),
                new ReferralMedicalRecordActivity$16(this));
    }

    void updataImageList(ReferralTicketRes report, boolean remove) {
        // The manager adds or removes the image in the list shared with the adapter, and the
        // notify then redraws the grid.
        ReferralManager.getInstance().setImageData(report, remove);
        imageAdapter.notifyDataSetChanged();
    }
}
