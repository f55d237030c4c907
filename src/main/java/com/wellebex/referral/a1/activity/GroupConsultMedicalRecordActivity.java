/*
 * Collects the medical record of a group consultation: diagnoses from a picker screen, condition
 * and purpose from a shared text editor, a validity from server-supplied choices, and up to nine
 * record pictures. Each picture is uploaded through the multimedia controller, and the whole set
 * is then saved to the consultation on the server, with ReferralManager holding the image list the
 * grid shows. Submit runs recordComplete and then sends the record. The numbered helper classes
 * carry each server answer or dialog choice back into the package-private callbacks here, and much
 * of the picture and dialog work goes to static helpers of ReferralMedicalRecordActivity.
 */
package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.utils.BridgeUtil;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.referral.a1.manager.ReferralManager;
import com.wellebex.bridge.adapter.ReferralImageViewAdapter;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.event.ReferralOverEvent;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.bridge.view.CustomRadioGroupView;
import com.wellebex.bridge.view.ReferralImageGridView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.request.GroupConsultRequestManager;
import com.wellebex.netbus.a1.request.ReferralRequestManager;
import com.wellebex.netbus.a1.response.groupconsultation.OrderTicketRes;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.prescription.a1.activity.PrescriptionDiagnoseActivity;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 描述:群 医疗记录
 */
public class GroupConsultMedicalRecordActivity extends WellebexBaseActivity implements IUserStatusListener {
    
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private View medReportContainer;
    @InjectView
    private ReferralImageGridView medicalRecordGridView;

    @InjectView
    private View diagnosisContainer;
    @InjectView
    private TagCloudEditView diagnosisTcv;
    @InjectView
    private TextView diagnosisHintText;

    @InjectView
    private View conditionContainer;
    @InjectView
    private TextView conditionTxt;
    @InjectView
    private CustomDetailInfoView conditionHintTxt;

    @InjectView
    private CustomDetailInfoView diagnosisHintTxt;
    @InjectView
    private TextView medicalRecordNextStepText;
    @InjectView
    private ImageView referralStepOneImage;
    @InjectView
    private TextView referralStepOneText;
    private TextView referralGuideText;

    /**
     * Uploads started but not yet reported back: addPhoto adds one, onImageUploaded takes one
     * away, and a value above 0 blocks submit.
     */
    private int uploadImageNum;

    // --------------------------有效期----------------------------
    @InjectView
    private View expiryDateLayout;
    @InjectView
    private CustomDetailInfoView expiryDateView;
    @InjectView
    private TextView expiryDateDesText;
    @InjectView
    private CustomRadioGroupView expiryDateRadioGroup;

    // --------------------------步骤----------------------------
    @InjectView
    private ImageView referralStepTwoImage;
    @InjectView
    private TextView referralStepTwoText;
    @InjectView
    private ImageView referralStepThreeImage;
    @InjectView
    private TextView referralStepThreeText;

    // --------------------------会诊目的----------------------------
    @InjectView
    private View consultTargetLayout;
    @InjectView
    private CustomDetailInfoView consultTargetView;
    @InjectView
    private TextView consultTargetText;

    // --------------------------参数类----------------------------
    private ReferralImageViewAdapter imageAdapter;
    private String takePhotoPath; // 相机中获取的文件路径

    // 开单数据
    private long ctId; // 转诊Id
    /**
     * Null until a choice is made or restored, and recordComplete refuses to submit while it is
     * null.
     */
    private String validity; // 有效时间
    // ----------服务端数据
    private ArrayList<PrescriptionDiagnosisListRes> diagListTmp;

    //点击病例图片列表监听事件
    AdapterView.OnItemClickListener itemImageClickListener = new AdapterView.OnItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{1370, 1});
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            dealOnItemClick(view, position, RES_TYPE_RECORD);
        }
    };
    //长按病例图片列表监听事件
    AdapterView.OnItemLongClickListener itemImageLongClickListener = new AdapterView.OnItemLongClickListener() {
        static {
            fixHelper.fixfunc(new int[]{1414, 1});
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            dealOnItemLongClick(view);
            // Returning true consumes the long press, so no ordinary item click follows it.
            return true;
        }
    };
    // ----------- view控件监听器
    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{1639, 1});
        }

        @Override
        public void onClickEffective(View view) {
            // One listener serves four views and tells them apart by identity; a click on any
            // other view does nothing.
            if (view == diagnosisContainer) {
                Intent intent = new Intent(GroupConsultMedicalRecordActivity.this, PrescriptionDiagnoseActivity.class);
                intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_GROUP_CONSULT);
                // The current diagnoses are handed to the picker, whose result comes back under
                // REQUEST_DIAGNOSIS.
                intent.putParcelableArrayListExtra(BundleDataContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST, diagListTmp);
                startActivityForResult(intent, REQUEST_DIAGNOSIS);
            } else if (view == conditionContainer) {
                // Both editors cap the text at 500 characters and return it under EDIT_CONTENT,
                // which onActivityResult reads back into the matching TextView.
                openCommonEditActivity(getString(R.string.a1_referral_condition), conditionTxt.getText().toString(),
                        getString(R.string.a1_referral_condition_hint), 500, "conditionDesc", REQUEST_CONDITION);
            } else if (view == consultTargetLayout) {
                openCommonEditActivity(getString(R.string.a1_referral_cons_purpose), consultTargetText.getText().toString(),
                        getString(R.string.a1_referral_cons_purpose_hint), 500, "purpose", REQUEST_PURPOSE);
            } else if (view == medicalRecordNextStepText) {
                // The order is sent only when every required part is present; otherwise
                // recordComplete has already shown a toast saying what is missing.
                if (checkFromDataVerify()) {
                    saveOrderInfoHttp();
                }
            }
        }
    };

    static {
        fixHelper.fixfunc(new int[]{10299, 10300, 10301, 10302, 10303, 10304, 10305, 10306, 10307, 10308, 10309, 10310,
                10311, 10312, 10313, 10314, 10315, 10316, 10317, 10318, 10319, 10320, 10321, 10322, 10323, 10324, 10325,
                10326, 10327, 10328, 10329, 10330});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_group_consult_medical_record;
    }

    /** Request codes of the diagnosis picker and the two editors: results are told apart only by them. */
    static final int REQUEST_DIAGNOSIS = 201, REQUEST_CONDITION = 202, REQUEST_PURPOSE = 203, REQUEST_TAKE_PHOTO = 204, REQUEST_GET_PHOTO = 205;
    /** The record images' resource type, and how many a consultation takes. */
    static final int RES_TYPE_RECORD = 1, IMAGE_MAX = 9;

    /** The validity choices arrived ($9). */
    void setExpireList(List<SysParamEntity> list) {
        // The current validity goes to the group ahead of the list; it is null unless saved state
        // restored it or a choice was already made.
        expiryDateRadioGroup.setInitValue(validity);
        expiryDateRadioGroup.setDataListWithNofify(list);
    }

    /** The choices could not be loaded: the retry view loads them again ($9$1). */
    void reloadExpireList() {
        // The content view comes back before the request, replacing the fail view that $9 set.
        setViewByStatus(SUCCESS_VIEW);
        getSystemParamHttp();
    }

    /** The chosen validity ($10). */
    void onExpireChecked(SysParamEntity entity) {
        // Only the enum code is kept, because that is what the submit sends as the validity.
        setExpireTime(entity.getEnumCode());
    }

    /** The answer of the submit ($11): the pay step when a fee is due, else the last step. */
    void onOrderSaved(OrderTicketRes ticket) {
        // Ends the progress begun in saveOrderInfoHttp, then replaces this screen with the one
        // built by the shared helper.
        endProgress();
        startActivity(ReferralMedicalRecordActivity.submittedIntent(this, ticket, BundleDataContants.SOURCE_GROUP_CONSULT));
        finish();
    }

    @Override
    protected void backConfirmEvent() {
        // Leaving asks for confirmation first; only the positive button of $12 finishes the
        // screen.
        showWarningDialog(getString(R.string.a1_referral_leave_cons_record));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // initBundle reads these same keys back, so renaming one loses that value when the
        // activity is recreated.
        outState.putLong(BundleDataContants.BUNDLE_DATA_GROUP_CONS_ID, ctId);
        outState.putString("takePhotoPath", takePhotoPath);
        outState.putString("validity", validity);
        outState.putParcelableArrayList(BundleDataContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST, diagListTmp);
    }

    @Override
    protected void initLayout() {
        // Saved state may already have set ctId, so the intent's id is read only while ctId is
        // still 0.
        if (ctId == 0) {
            getBundleData();
        }
        // Registered here and unregistered in onDestroy; a ReferralOverEvent closes this screen.
        EventBus.getDefault().register(this);
        initViewData();
        initViewListener();
        // The validity choices load at every layout setup, and their answer goes to $9.
        getSystemParamHttp();
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            ctId = savedInstanceState.getLong(BundleDataContants.BUNDLE_DATA_GROUP_CONS_ID);
            takePhotoPath = savedInstanceState.getString("takePhotoPath");
            validity = savedInstanceState.getString("validity");
            diagListTmp = savedInstanceState.getParcelableArrayList(BundleDataContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST);
        }
    }

    private void getSystemParamHttp() {
        ReferralRequestManager.getSysEnumList(this, "PRP_CONS_EXPIRE_TIME", new GroupConsultMedicalRecordActivity$9(this));
    }

    private void getBundleData() {
        // Falls back to 0 when the intent carries no id; ctId is sent with every image and order
        // request.
        ctId = getIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_ID, 0);
    }

    private void setExpireTime(String expireTime) {
        validity = expireTime;
    }

    private void initViewData() {
        wellebexToolBar.setTitle(R.string.a1_referral_title_cons_medical_record);
        setWellebexToolBar(wellebexToolBar);
        // Steps one and two show as reached, while step three stays unselected on this screen.
        referralStepOneImage.setSelected(true);
        referralStepOneText.setSelected(true);
        referralStepTwoImage.setSelected(true);
        referralStepTwoText.setSelected(true);
        // Diagnoses restored from saved state are shown again.
        if (diagListTmp != null) {
            doDianosisResult(diagListTmp);
        }
        // The grid and the record share one list of the consultation's images.
        List<ReferralTicketRes> images = new ArrayList<ReferralTicketRes>();
        ReferralManager.getInstance().updateConsImageData(images);
        // The adapter is given IMAGE_MAX, 9, as its picture limit.
        imageAdapter = new ReferralImageViewAdapter(this, images, IMAGE_MAX);
        initAdapterData(imageAdapter, medicalRecordGridView);
    }

    private void initViewListener() {
        diagnosisContainer.setOnClickListener(viewOnClickListener);
        conditionContainer.setOnClickListener(viewOnClickListener);
        consultTargetLayout.setOnClickListener(viewOnClickListener);
        medicalRecordNextStepText.setOnClickListener(viewOnClickListener);
        expiryDateRadioGroup.setRadioButtonListener(new GroupConsultMedicalRecordActivity$10(this));
    }

    /** A picture not yet saved to the consultation goes locally; a saved one on the server too ($3). */
    void deleteReportImage(ReferralTicketRes report) {
        // A null ctrId means the picture has no server record yet, so it is removed without a
        // request.
        if (report.getCtrId() == null) {
            updataImageList(report, false);
        } else {
            deleteImageHttp(report);
        }
    }

    private void deleteImageHttp(final ReferralTicketRes report) {
        // $8 ends this progress on either answer.
        startProgress();
        GroupConsultRequestManager.deleteConsImage(this, ctId, report.getCtrId(), new GroupConsultMedicalRecordActivity$8(this, report));
    }

    void saveImageHttp() {
        // ReferralManager builds the add parameter from its shared image data for ctId, and $7
        // handles the answer.
        GroupConsultRequestManager.saveConsImages(this, ReferralManager.getInstance().getConsultImageAddParam(ctId),
                new GroupConsultMedicalRecordActivity$7(this));
    }

    /** The consultation's images as the server keeps them ($7). */
    void onImagesSaved(List<ReferralTicketRes> images) {
        // The shared store and the adapter both take the server's list, which keeps the grid and
        // the record in step.
        ReferralManager.getInstance().updateConsImageData(images);
        imageAdapter.refreshDataListNotify(images);
    }

    /** The upload's end ($6): a URL, or null when it failed. */
    void onImageUploaded(String url, Integer resType) {
        // The count drops before the result is checked, so a failed upload also stops blocking
        // submit. For example, two pictures start (2), one fails (1), then the other succeeds (0)
        // and submit may go ahead.
        uploadImageNum--;
        ReferralTicketRes image = ReferralMedicalRecordActivity.uploadedImage(this, url, resType);
        if (image != null) {
            // The picture is added locally first and the set is saved afterwards, so the grid
            // shows it before the server answers.
            image.setCtId(ctId);
            updataImageList(image, true);
            saveImageHttp();
        }
    }

    /** Camera (0) or album (1) of the picture-source dialog ($4). */
    void openPhotoSource(int position, int takeCode, int getCode) {
        // Only a non-null path replaces takePhotoPath, which the camera result reads later.
        String path = ReferralMedicalRecordActivity.startPhotoSource(this, position, takeCode, getCode);
        if (path != null) {
            takePhotoPath = path;
        }
    }

    private void selectPhoto(int maxCount, int takeCode, int getCode) {
        // No dialog opens when no free picture slot is left.
        if (maxCount > 0) {
            showGetPictureDialog(takeCode, getCode);
        }
    }

    private void addPhoto(String photoPath, Integer resType) {
        // Counted up before the upload starts, so submit stays blocked until $6 reports back; the
        // path serves as both of uploadFile's first two arguments.
        uploadImageNum++;
        MultimediaIMForNeteaseController.getInstance().uploadFile(photoPath, photoPath, new GroupConsultMedicalRecordActivity$6(this, resType));
    }

    void updataImageList(ReferralTicketRes report, boolean isAdd) {
        // setImageData receives the negation of isAdd, and the adapter then redraws from the
        // shared list.
        ReferralManager.getInstance().setImageData(report, !isAdd);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result is handled before the data check because it needs only takePhotoPath,
        // not the returned Intent.
        if (resultCode == RESULT_OK && requestCode == REQUEST_TAKE_PHOTO) {
            dealTakePhotoPath(takePhotoPath, RES_TYPE_RECORD);
        }
        // Every other result needs RESULT_OK and non-null data.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_GET_PHOTO) {
            // The album returns a Uri, which is turned into a file path before the picture check.
            dealTakePhotoPath(BridgeUtil.getRealFilePath(this, data.getData()), RES_TYPE_RECORD);
        } else if (requestCode == REQUEST_DIAGNOSIS) {
            ArrayList<PrescriptionDiagnosisListRes> list = data.getParcelableArrayListExtra(BundleDataContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST);
            // A null list from the picker counts as no diagnoses, which brings the hint back.
            doDianosisResult(list == null ? new ArrayList<PrescriptionDiagnosisListRes>() : list);
        } else if (requestCode == REQUEST_CONDITION) {
            conditionTxt.setText(data.getStringExtra(ReferralCommonEditActivity.EDIT_CONTENT));
        } else if (requestCode == REQUEST_PURPOSE) {
            consultTargetText.setText(data.getStringExtra(ReferralCommonEditActivity.EDIT_CONTENT));
        }
    }

    private void dealTakePhotoPath(String photoPath, Integer resType) {
        // Only files the helper accepts as pictures are uploaded; anything else is dropped without
        // a message.
        if (ReferralMedicalRecordActivity.isPictureFile(this, photoPath)) {
            addPhoto(photoPath, resType);
        }
    }

    private void saveOrderInfoHttp() {
        startProgress();
        // Condition and purpose are sent trimmed, the same way recordComplete tested them.
        GroupConsultRequestManager.saveConsOrderInfo(this, ctId, diagnosisJson(diagListTmp), conditionTxt.getText().toString().trim(),
                consultTargetText.getText().toString().trim(), validity, new GroupConsultMedicalRecordActivity$11(this));
    }

    /** The diagnoses as the consultation's record takes them: a JSON array of icdCode and icdName. */
    static String diagnosisJson(List<PrescriptionDiagnosisListRes> diagnoses) {
        // Example: one diagnosis with code A01 and name X gives [{"icdCode":"A01","icdName":"X"}],
        // and an empty list gives []. diagnoses must not be null; the submit path only reaches
        // this point after recordComplete has rejected null or empty.
        JSONArray diagnosis = new JSONArray();
        for (PrescriptionDiagnosisListRes item : diagnoses) {
            JSONObject one = new JSONObject();
            one.put("icdCode", item.getIcdCode());
            one.put("icdName", item.getIcdName());
            diagnosis.add(one);
        }
        return diagnosis.toJSONString();
    }

    private void dealOnItemClick(View view, int position, int type) {
        // Positions at or past the real picture count are the add cell: with 3 pictures, position
        // 3 opens the picture source, while 0 to 2 open that picture.
        if (position >= imageAdapter.getRealSize()) {
            selectPhoto(imageAdapter.getImageLeftCount(), REQUEST_TAKE_PHOTO, REQUEST_GET_PHOTO);
        } else {
            ReferralMedicalRecordActivity.openImage(this, imageAdapter.getItem_2(position));
        }
    }

    private void dealOnItemLongClick(View view) {
        // The position is the view's index among the grid's children, checked against the real
        // picture count so the add cell cannot be deleted.
        int position = medicalRecordGridView.indexOfChild(view);
        if (position >= 0 && position < imageAdapter.getRealSize()) {
            ReferralMedicalRecordActivity.confirmImageDelete(this, new GroupConsultMedicalRecordActivity$3(this, imageAdapter.getItem_2(position)));
        }
    }

    private void doDianosisResult(ArrayList<PrescriptionDiagnosisListRes> diagnosisList) {
        // The list is kept for the submit, the next picker launch and saved state.
        diagListTmp = diagnosisList;
        ReferralMedicalRecordActivity.showDiagnoses(diagnosisTcv, diagnosisList);
        // The hint shows only while no diagnosis is chosen.
        diagnosisHintText.setVisibility(diagnosisList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void doPhotoListResult(ArrayList<String> photoList, int resType) {
        for (String path : photoList) {
            dealTakePhotoPath(path, resType);
        }
    }

    private void showGetPictureDialog(int takeCode, int getCode) {
        ReferralMedicalRecordActivity.showPictureSource(this, new GroupConsultMedicalRecordActivity$4(this, takeCode, getCode));
    }

    private void openCommonEditActivity(String title, String content, String hint, int maxLength,
                                               String tag, int requestCode) {
        Intent intent = new Intent(this, ReferralCommonEditActivity.class);
        intent.putExtra(ReferralCommonEditActivity.EDIT_TITLE, title);
        intent.putExtra(ReferralCommonEditActivity.EDIT_HINT, hint);
        intent.putExtra(ReferralCommonEditActivity.EDIT_CONTENT, content);
        intent.putExtra(ReferralCommonEditActivity.EDIT_FIELD, tag);
        intent.putExtra(ReferralCommonEditActivity.EDIT_MAX, maxLength);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_GROUP_CONSULT);
        startActivityForResult(intent, requestCode);
    }

    private boolean checkFromDataVerify() {
        return recordComplete(this, diagListTmp, conditionTxt, consultTargetText, validity, uploadImageNum);
    }

    /** A consultation's record may be submitted: diagnoses, condition, purpose and validity given, no picture still uploading; else a toast says what is missing. */
    static boolean recordComplete(WellebexBaseActivity activity, List<PrescriptionDiagnosisListRes> diagnoses, TextView condition,
                                  TextView purpose, String validity, int uploading) {
        // Checks run in order and stop at the first gap, so only one toast appears; with diagnoses
        // present and a condition of only spaces, for example, the condition toast is shown.
        if (diagnoses == null || diagnoses.isEmpty()) {
            activity.showToast(R.string.a1_referral_need_diagnosis);
        } else if (condition.getText().toString().trim().isEmpty()) {
            activity.showToast(R.string.a1_referral_need_condition);
        } else if (purpose.getText().toString().trim().isEmpty()) {
            activity.showToast(R.string.a1_referral_cons_need_purpose);
        } else if (validity == null) {
            activity.showToast(R.string.a1_referral_cons_need_validity);
        } else if (uploading > 0) {
            activity.showToast(R.string.a1_referral_uploading);
        } else {
            return true;
        }
        return false;
    }

    private void initAdapterData(ReferralImageViewAdapter adapter,
                                        ReferralImageGridView gridView) {
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(itemImageClickListener);
        gridView.setOnItemLongClickListener(itemImageLongClickListener);
    }

    public void onEventMainThread(ReferralOverEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // Logout sends the user to the login screen and closes this record.
        toLoginJumpIntent();
        finish();
    }

	private void showWarningDialog(String promptMessage) {
		new MaterialDialog.Builder(this).content(promptMessage).positiveText(R.string.a1_referral_confirm)
				.negativeText(R.string.a1_referral_cancel).callback(new GroupConsultMedicalRecordActivity$12(this)).show();
	}

}
