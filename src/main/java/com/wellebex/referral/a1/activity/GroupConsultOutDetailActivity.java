/*
 * Shows the detail of one outgoing group consultation, identified by the id extra, and lets a
 * draft be completed and submitted in place. initLayout reads the id, wires the views and starts
 * the detail request. OutDetailHttpListener then calls onDetailLoaded, and setViewData and
 * dispatchStatus fill the views and use the status to decide whether the record fields, the
 * validity options and the images are editable. Edits return through onActivityResult. Images are
 * uploaded and then saved to the server, while ReferralManager's shared image data is kept in step
 * with the grid adapter. The bottom button either submits the draft through saveOrderInfoHttp or
 * opens the room, and detailRes must be loaded before any handler that reads it runs.
 */
package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.adapter.ReferralImageViewAdapter;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.utils.BridgeUtil;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.netbus.a1.request.ReferralRequestManager;
import com.wellebex.prescription.a1.activity.PrescriptionDiagnoseActivity;
import com.wellebex.referral.a1.manager.ReferralManager;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.event.GroupConsultEvent;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.bridge.view.CustomRadioGroupView;
import com.wellebex.bridge.view.ReferralImageGridView;
import com.wellebex.netbus.a1.request.GroupConsultRequestManager;
import com.wellebex.netbus.a1.response.doctor.DocVoRes;
import com.wellebex.netbus.a1.response.groupconsultation.ConsTktRequestVO;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsultDetailRes;
import com.wellebex.netbus.a1.response.groupconsultation.OrderTicketRes;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.onlinetreat.a1.activity.OnlineChatGroupRoomActivity;
import com.wellebex.referral.a1.fragment.ReferralDetailDynamicListFragment;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Description:专家会诊转出详情界面
 */
public class GroupConsultOutDetailActivity extends WellebexBaseActivity implements IUserStatusListener {

    //===========布局的变量参数    start ==========
    @InjectView
    private View consultPatInfoLayout;

    @InjectView
    private TextView patInfoText, doctorNameText, doctorConsultWayText, referralIdTxt;

    @InjectView
    private View doctorLayout, medReportContainer, diagnosisContainer;

    @InjectView
    private View conditionContainer; //病情概要
    @InjectView
    private CustomDetailInfoView diagnosisHintTxt; //病情概要 提示
    @InjectView
    private TextView diagnosisHintText;//病情概要 提示

    @InjectView
    private ReferralImageGridView medicalRecordGridView; //图片上传
    @InjectView
    private TagCloudEditView diagnosisTcv; // 标签
    @InjectView
    private TextView outDetailSubmitText,payStatusText,consultTargetText,conditionTxt, statusTxt;
    @InjectView
    private CustomDetailInfoView conditionHintTxt,expiryDateView;

    @InjectView
    private CustomRadioGroupView expiryDateRadioGroup; //有效日期选择

    @InjectView
    private Toolbar wellebexToolBar; //ToolBar

    @InjectView
    private View consultTargetLayout; //会诊目的、要求

    @InjectView
    private ImageView payStatusRightArrowImage; //向右箭头

    @InjectView
    private View consultPayStatusLayout; //支付信息入口

    //===========布局的变量参数    end==========
    //===========数据变量参数    start==========

    private String expireTimeString;//有效期限传到服务端的日期参数
    /**
     * Starts as the server's diagnoses in setViewData and is replaced by the list returned from
     * the diagnosis picker. It is checked by checkFromDataVerify and sent as JSON by
     * saveOrderInfoHttp.
     */
    private List<PrescriptionDiagnosisListRes> diagListTmp; //标签变量

    /**
     * Null until the first successful load. clickListener, onSubmitClick, invitedDoctors and the
     * detail helpers all read it, so they may only run after onDetailLoaded.
     */
    private GroupConsultDetailRes detailRes; //服务端返回的数据变量

    /**
     * True only for status 0 (or a null status). dispatchStatus sets it before initClickListener
     * and setImageAdapter read it, so that order matters.
     */
    private boolean isCanEdit = false;//图片是否可编辑

    private ReferralImageViewAdapter imageAdapter;//图片adapter
    /**
     * Consultation id taken from the intent, where 0 means absent. It is sent with every request
     * and stamped on each uploaded image.
     */
    private long ctId;

    /**
     * Uploads still in flight: addPhoto adds one and onImageUploaded removes one on every outcome.
     * For example, with two photos taken and one finished, it is 1.
     */
    private int uploadImageNum;//已经上传图片数量
    /**
     * Camera target path, stored when openPhotoSource returns one and read back when
     * REQUEST_TAKE_PHOTO returns OK.
     */
    private String takePhotoPath; //照相路径

    /**
     * Enum code of the chosen validity. It starts from the server detail, follows each radio check
     * and is sent on submit.
     */
    private String validity; //有效日期

    //===========数据变量参数    end==========

    // Method bodies of this class and its listeners are supplied at runtime by fixHelper.
    View.OnClickListener clickListener = new View.OnClickListener() {
        static {
            fixHelper.fixfunc(new int[]{2449, 1});
        }

        @Override
        public void onClick(View v) {
            // The two views that share this listener are told apart by identity.
            if (v == doctorLayout) {
                Intent intent = new Intent(GroupConsultOutDetailActivity.this, GroupConsultDocListActivity.class);
                // invitedDoctors converts the invited doctors into DocVoRes objects so the list
                // screen can receive them as parcelables.
                intent.putParcelableArrayListExtra(BundleDataContants.BUNDLE_DATA_DOCTOR_LIST, invitedDoctors());
                startActivity(intent);
            } else if (v == consultPayStatusLayout) {
                // Copies the loaded detail into an order ticket for the pay-code screen. The pay
                // row is visible only when an order id exists and enabled only for status 1.
                OrderTicketRes ticket = new OrderTicketRes();
                ticket.setCtId(detailRes.getCtId());
                ticket.setCtNo(detailRes.getCtNo());
                ticket.setOrderId(detailRes.getOrderId());
                ticket.setPreChargeAmount(detailRes.getPreChargeAmount());
                ticket.setPayStatus(detailRes.getPayStatus());
                ticket.setCreateTime(detailRes.getCreateTime());
                ticket.setExpireTime(detailRes.getExpireTime());
                Intent intent = new Intent(GroupConsultOutDetailActivity.this, ReferralPayCodeActivity.class);
                intent.putExtra(BundleDataContants.BUNDLE_DATA_ORDER_TICKET, ticket);
                intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_GROUP_CONSULT);
                startActivity(intent);
            }
        }
    };

    /**
     * 图片adapter 回调函数
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{2430, 1});
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tap is handled as a record-image tap; dealOnItemClick opens either the picture
            // source or the image.
            dealOnItemClick(view, position, RES_TYPE_RECORD);
        }
    };

    /**
     * 图片viewAdapter长点击 回调函数
     */
    AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        static {
            fixHelper.fixfunc(new int[]{2399, 1});
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            dealOnItemLongClick(view);
            // Returning true consumes the long press, so no normal item click follows it.
            return true;
        }
    };

    static {
        fixHelper.fixfunc(new int[]{2238, 2239, 2240, 2241, 2242, 2243, 2244, 2245, 2246, 2247, 2248, 2249, 2250, 2251,
                2252, 2253, 2254, 2255, 2256, 2257, 2258, 2259, 2260, 2261, 2262, 2263, 2264, 2265, 2266, 2267, 2268,
                2269, 2270, 2271});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_group_consult_out_detail;
    }

    @Override
    protected void initLayout() {
        // Without an id nothing can be loaded, so the screen closes before any registration,
        // wiring or request.
        if (!getBundleData()) {
            finish();
            return;
        }
        // Registered so that a GroupConsultEvent reloads the detail. It is paired with unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        initViewData();
        getConsultOutDetailHttp();
    }

    /** The detail arrived (OutDetailHttpListener). */
    void onDetailLoaded(GroupConsultDetailRes res) {
        // The progress ends first, then the success view appears, the views fill from res, and the
        // dynamic-list fragment is placed for this ctId.
        endProgress();
        setViewSuccess();
        setViewData(res);
        initFragment(R.id.dynamicFragmentContent, BundleDataContants.SOURCE_GROUP_CONSULT);
    }

    /** The detail could not be loaded: the fail view retries (OutDetailClickEffectiveListener). */
    void onDetailFail(String message, View.OnClickListener retry) {
        endProgress();
        showToast(message);
        // setViewByStatus returns the fail view, and its click listener triggers the retry.
        setViewByStatus(FAIL_VIEW).setOnClickListener(retry);
    }

    void setViewSuccess() {
        setViewByStatus(SUCCESS_VIEW);
    }

    void reload() {
        getConsultOutDetailHttp();
    }

    /**
     * Request codes for startActivityForResult, matched in onActivityResult.
     */
    static final int REQUEST_DIAGNOSIS = 401, REQUEST_CONDITION = 402, REQUEST_PURPOSE = 403, REQUEST_TAKE_PHOTO = 404, REQUEST_GET_PHOTO = 405;
    /** The record images' resource type (how many a consultation takes: ReferralMedicalRecordActivity.IMAGE_MAX). */
    static final int RES_TYPE_RECORD = 1;

    /** The bottom button (ConsultClickEffectiveListener): a draft edited in place is submitted, a running one opens the room. */
    void onSubmitClick() {
        // A null status counts as 0, the same rule dispatchStatus uses. Status null or 0 validates
        // and then submits; any other value opens the room, though the button is visible only for
        // 0 and 3.
        int status = detailRes.getStatus() == null ? 0 : detailRes.getStatus();
        if (status == 0) {
            if (checkFromDataVerify()) {
                saveOrderInfoHttp();
            }
        } else {
            getIntoConsultRoom();
        }
    }

    /** The invited doctors as the doctor list shows them. */
    private ArrayList<DocVoRes> invitedDoctors() {
        ArrayList<DocVoRes> doctors = new ArrayList<DocVoRes>();
        // A null doctor list yields an empty list, never null.
        if (detailRes.getToDoctors() != null) {
            for (ConsTktRequestVO invited : detailRes.getToDoctors()) {
                DocVoRes doc = new DocVoRes();
                doc.setDocId(invited.getDocId());
                doc.setDocName(invited.getDocName());
                doc.setHosName(invited.getHosName());
                doc.setSectName(invited.getSectName());
                doc.setTitleShown(invited.getMediLevelName());
                doc.setHeadPhoto(invited.getHeadPhoto());
                doc.setConFee(invited.getConFee());
                doctors.add(doc);
            }
        }
        return doctors;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 获取上一个画面传过来的数据
     */
    private boolean getBundleData() {
        // A missing extra defaults to 0, which is treated as no id.
        ctId = getIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_ID, 0);
        return ctId != 0;
    }

    private void initClickListener(View view) {
        // An editable view gets a listener that opens an editor for a result, and a read-only view
        // gets a null listener and is made unclickable. This runs again on every load, so the
        // listener always matches the current status.
        view.setOnClickListener(isCanEdit ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The diagnosis container opens the picker with a copy of the current list, or
                // null when there is none.
                if (v == diagnosisContainer) {
                    Intent intent = new Intent(GroupConsultOutDetailActivity.this, PrescriptionDiagnoseActivity.class);
                    intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_GROUP_CONSULT);
                    intent.putParcelableArrayListExtra(BundleDataContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST,
                            diagListTmp == null ? null : new ArrayList<PrescriptionDiagnosisListRes>(diagListTmp));
                    startActivityForResult(intent, REQUEST_DIAGNOSIS);
                } else {
                    // Any other view is treated as the purpose row. For example,
                    // consultTargetLayout gets the purpose title, hint and text, the field
                    // "purpose" and REQUEST_PURPOSE.
                    boolean condition = v == conditionContainer;
                    Intent intent = new Intent(GroupConsultOutDetailActivity.this, ReferralCommonEditActivity.class);
                    intent.putExtra(ReferralCommonEditActivity.EDIT_TITLE, getString(condition ? R.string.a1_referral_condition : R.string.a1_referral_cons_purpose));
                    intent.putExtra(ReferralCommonEditActivity.EDIT_HINT, getString(condition ? R.string.a1_referral_condition_hint : R.string.a1_referral_cons_purpose_hint));
                    intent.putExtra(ReferralCommonEditActivity.EDIT_CONTENT, (condition ? conditionTxt : consultTargetText).getText().toString());
                    intent.putExtra(ReferralCommonEditActivity.EDIT_FIELD, condition ? "conditionDesc" : "purpose");
                    intent.putExtra(ReferralCommonEditActivity.EDIT_MAX, 500);
                    intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_GROUP_CONSULT);
                    startActivityForResult(intent, condition ? REQUEST_CONDITION : REQUEST_PURPOSE);
                }
            }
        } : null);
        view.setClickable(isCanEdit);
    }

    private void initViewData() {
        wellebexToolBar.setTitle(R.string.a1_referral_title_group_consult_out_detail);
        setWellebexToolBar(wellebexToolBar);
        // Both rows share clickListener, which tells them apart by identity.
        doctorLayout.setOnClickListener(clickListener);
        consultPayStatusLayout.setOnClickListener(clickListener);
        outDetailSubmitText.setOnClickListener(new ConsultClickEffectiveListener(this));
    }

    /**
     * 相片处理点击事件
     */
    private void dealOnItemClick(View view, int position, int viewResType) {
        // getRealSize counts only the real images. With 3 images, position 3 (the cell after them)
        // opens the picture source, and positions 0 to 2 open the image.
        if (position >= imageAdapter.getRealSize()) {
            selectPhoto(REQUEST_TAKE_PHOTO, REQUEST_GET_PHOTO, viewResType);
        } else {
            ReferralMedicalRecordActivity.openImage(this, imageAdapter.getItem_2(position));
        }
    }

    /**
     * 图片长点击处理方法
     */
    private void dealOnItemLongClick(View view) {
        // The position is the pressed view's child index in the grid, which is -1 when the view is
        // not a child. The range check rejects that case and the add cell, so only a real image in
        // an editable draft asks for deletion.
        int position = medicalRecordGridView.indexOfChild(view);
        if (isCanEdit && position >= 0 && position < imageAdapter.getRealSize()) {
            ReferralMedicalRecordActivity.confirmImageDelete(this, new ReportDeleteCallback(this, imageAdapter.getItem_2(position)));
        }
    }

    /**
     * 处理相机或相册返回数据回调函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The camera result is checked before the null-data test because the photo was written to
        // takePhotoPath and the result may carry no intent data.
        if (requestCode == REQUEST_TAKE_PHOTO) {
            dealTakePhotoPath(takePhotoPath, RES_TYPE_RECORD);
        } else if (data == null) {
            return;
        } else if (requestCode == REQUEST_GET_PHOTO) {
            // The album returns a content URI, which is turned into a file path before the picture
            // check.
            dealTakePhotoPath(BridgeUtil.getRealFilePath(this, data.getData()), RES_TYPE_RECORD);
        } else if (requestCode == REQUEST_DIAGNOSIS) {
            List<PrescriptionDiagnosisListRes> list = data.getParcelableArrayListExtra(BundleDataContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST);
            // A null list from the picker becomes an empty one, which clears the tags.
            diagListTmp = list == null ? new ArrayList<PrescriptionDiagnosisListRes>() : list;
            setDiagnosisTcv();
        } else if (requestCode == REQUEST_CONDITION) {
            conditionTxt.setText(data.getStringExtra(ReferralCommonEditActivity.EDIT_CONTENT));
        } else if (requestCode == REQUEST_PURPOSE) {
            consultTargetText.setText(data.getStringExtra(ReferralCommonEditActivity.EDIT_CONTENT));
        }
    }

    /**
     * 处理相机返回数据,加载到画面上去.
     *
     * @param picturPath 返回路径
     * @param resType    图片类型
     */
    private void dealTakePhotoPath(String picturPath, Integer resType) {
        // Only paths that isPictureFile accepts are uploaded; any other path is dropped without a
        // message.
        if (ReferralMedicalRecordActivity.isPictureFile(this, picturPath)) {
            addPhoto(picturPath, resType);
        }
    }

    /**
     * 处理从相册拿的图片，加载到画面上去
     */
    private void doPhotoListResult(ArrayList<String> results, int resType) {
        for (String path : results) {
            dealTakePhotoPath(path, resType);
        }
    }

    /**
     * 添加照片
     *
     * @param apath   图片路径
     * @param resType 图片类型
     */
    private void addPhoto(String apath, Integer resType) {
        // The count rises before the upload starts, so checkFromDataVerify sees pending uploads.
        // The matching decrement is in onImageUploaded.
        uploadImageNum++;
        MultimediaIMForNeteaseController.getInstance().uploadFile(apath, apath, new ImageUploadListener(this, resType));
    }

    /** The upload's end (ImageUploadListener): a URL, or null when it failed. */
    void onImageUploaded(String url, Integer resType) {
        // The count falls on success and on failure alike, so it returns to zero once every
        // callback has arrived.
        uploadImageNum--;
        ReferralTicketRes image = ReferralMedicalRecordActivity.uploadedImage(this, url, resType);
        // Only a non-null image is stamped with ctId, added to the shared data, redrawn and saved.
        // Each successful upload triggers its own save.
        if (image != null) {
            image.setCtId(ctId);
            updataImageList(image, true);
            saveImageHttp();
        }
    }

    /** The consultation's images as the server keeps them (ConsultDetailHttpListener). */
    void onImagesSaved(List<ReferralTicketRes> images) {
        // The shared manager data and the adapter both take the server's list, so later save
        // parameters and the grid agree.
        ReferralManager.getInstance().updateConsImageData(images);
        imageAdapter.refreshDataListNotify(images);
    }

    /** Camera (0) or album (1) of the picture-source dialog (DialogSelectListener). */
    void openPhotoSource(int position, int takeCode, int getCode) {
        String path = ReferralMedicalRecordActivity.startPhotoSource(this, position, takeCode, getCode);
        // A null path leaves the previous takePhotoPath in place.
        if (path != null) {
            takePhotoPath = path;
        }
    }

    private void selectPhoto(int takeCode, int getCode, int resType) {
        // The dialog opens only while the adapter reports room for more images; when none is left
        // the tap does nothing.
        if (imageAdapter.getImageLeftCount() > 0) {
            showGetPictureDialog(takeCode, getCode);
        }
    }

    private void saveImageHttp() {
        // The images to save come from ReferralManager's shared data for this ctId, and the reply
        // goes to onImagesSaved.
        GroupConsultRequestManager.saveConsImages(this, ReferralManager.getInstance().getConsultImageAddParam(ctId), new ConsultDetailHttpListener(this));
    }

    //============================业务逻辑部分 start====================================//
    /**
     * 显示获取图片对话框
     */
    private void showGetPictureDialog(int takeCode, int getCode) {
        ReferralMedicalRecordActivity.showPictureSource(this, new DialogSelectListener(this, takeCode, getCode));
    }

    /**
     * 初始化FRAGMENT
     */
    private void initFragment(int rootId, int tabId) {
        // commitNowAllowingStateLoss runs the replace synchronously and does not throw if the
        // state is already saved when a late HTTP answer arrives.
        getSupportFragmentManager().beginTransaction()
                .replace(rootId, ReferralDetailDynamicListFragment.getInstance(ctId, tabId)).commitNowAllowingStateLoss();
    }

    /**
     * 设置图片回调函数
     */
    private void setImageAdapter() {
        // Null records become an empty list. Only an editable draft seeds the manager's shared
        // image data, which later saves and deletions work on.
        List<ReferralTicketRes> images = detailRes.getMedicalRecords() == null ? new ArrayList<ReferralTicketRes>() : detailRes.getMedicalRecords();
        if (isCanEdit) {
            ReferralManager.getInstance().updateConsImageData(images);
        }
        // A new adapter is built on every load, and the item listeners are attached to the grid
        // again.
        imageAdapter = ReferralMedicalRecordActivity.recordImageAdapter(this, medicalRecordGridView, images, isCanEdit);
        medicalRecordGridView.setOnItemClickListener(itemClickListener);
        medicalRecordGridView.setOnItemLongClickListener(itemLongClickListener);
    }

    /**
     * 初始化view
     */
    private void setViewData(GroupConsultDetailRes res) {
        // detailRes is set first because the helpers called below read it.
        detailRes = res;
        diagListTmp = res.getDiagnosis();
        referralIdTxt.setText(getString(R.string.a1_referral_cons_no, res.getCtNo()));
        statusTxt.setText(res.getStatusDesc());
        patInfoText.setText(getPatientInfo());
        doctorNameText.setText(getDoctorNames());
        conditionTxt.setText(res.getConditionDesc());
        consultTargetText.setText(res.getPurpose());
        // An order id marks a billed consultation; only then does the pay row show its status
        // description and pre-charge amount.
        boolean billed = res.getOrderId() != null;
        consultPayStatusLayout.setVisibility(billed ? View.VISIBLE : View.GONE);
        if (billed) {
            payStatusText.setText(getString(R.string.a1_referral_pay_status, res.getPayStatusDesc(), res.getPreChargeAmount()));
        }
        setDiagnosisTcv();
        setExpireTime();
        dispatchStatus();
    }

    private void setDiagnosisTcv() {
        ReferralMedicalRecordActivity.showDiagnoses(diagnosisTcv, diagListTmp);
    }

    private void dispatchStatus() {
        // 0 draft: go on with the record; 1 unpaid: pay from the pay row; 3 in progress: the room.
        int status = detailRes.getStatus() == null ? 0 : detailRes.getStatus();
        // With status 0 the button reads "submit draft", the arrow is hidden, the pay row is
        // disabled and the record is editable. Status 1 hides the button, shows the arrow and
        // enables the pay row. Status 3 shows "enter room" and is read-only.
        outDetailSubmitText.setVisibility(status == 0 || status == 3 ? View.VISIBLE : View.GONE);
        outDetailSubmitText.setText(status == 0 ? R.string.a1_referral_cons_submit_draft : R.string.a1_referral_cons_enter_room);
        payStatusRightArrowImage.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        consultPayStatusLayout.setEnabled(status == 1);
        // A draft is completed in place: record fields, validity and images.
        isCanEdit = status == 0;
        // isCanEdit has just been set, so each of the three rows gets a listener that matches the
        // current status.
        for (View view : new View[]{diagnosisContainer, conditionContainer, consultTargetLayout}) {
            initClickListener(view);
        }
        // The validity options are fetched only for a draft; a read-only consultation shows no
        // radio group.
        expiryDateRadioGroup.setVisibility(isCanEdit ? View.VISIBLE : View.GONE);
        if (isCanEdit) {
            getSystemParamHttp();
        }
        setImageAdapter();
    }

    /**
     * 更新图片list
     *
     * @param entity attach
     * @param isSave 保存开关
     */
    void updataImageList(ReferralTicketRes entity, boolean isSave) {
        // setImageData receives the negation of isSave: an upload passes false and a deletion
        // passes true. The grid is then redrawn.
        ReferralManager.getInstance().setImageData(entity, !isSave);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 删除图片
     */
    void deleteReportImage(ReferralTicketRes entity) {
        // An image without a server id exists only locally and is removed directly. A saved image
        // is deleted on the server first and removed only when the server returns TRUE.
        if (entity.getCtrId() == null) {
            updataImageList(entity, false);
        } else {
            deleteImageHttp(entity);
        }
    }

    /**
     * 删除图片，请求服务器
     */
    private void deleteImageHttp(ReferralTicketRes report) {
        // The progress ends in ReportDeleteHttpListener on both outcomes.
        startProgress();
        GroupConsultRequestManager.deleteConsImage(this, ctId, report.getCtrId(), new ReportDeleteHttpListener(this, report));
    }

    /**
     * 获取系统字段
     */
    private void getSystemParamHttp() {
        // Requests the validity options by their enum key, and SysParamHttpListener delivers the
        // parsed list.
        ReferralRequestManager.getSysEnumList(this, "PRP_CONS_EXPIRE_TIME", new SysParamHttpListener(this));
    }

    /** The validities of a draft arrived (SysParamHttpListener). */
    void setExpireList(List<SysParamEntity> list) {
        // The current validity is handed over before the data. The anonymous listener then updates
        // validity on every check, so the submit sends the last choice.
        expiryDateRadioGroup.setInitValue(validity);
        expiryDateRadioGroup.setDataListWithNofify(list);
        expiryDateRadioGroup.setRadioButtonListener(new CustomRadioGroupView.ICustomRadioButtonListener() {
            @Override
            public void onCustomRadioButtonChecked(SysParamEntity entity) {
                validity = entity.getEnumCode();
            }
        });
    }

    /**
     * 有效期设置
     */
    private void setExpireTime() {
        // Both values come from the loaded detail, and validity is later changed by the radio
        // checks.
        expireTimeString = detailRes.getExpireTime();
        validity = detailRes.getValidity();
    }

    /**
     * 请求转出数据
     */
    private void getConsultOutDetailHttp() {
        // Every load shows progress, which ends in onDetailLoaded or onDetailFail. Loads happen at
        // start, on retry, after a submit, on a GroupConsultEvent and on login.
        startProgress();
        GroupConsultRequestManager.getConsOutDetail(this, ctId, new OutDetailHttpListener(this));
    }

    private void saveOrderInfoHttp() {
        startProgress();
        // Sends the diagnoses as JSON, the trimmed condition and purpose, and the chosen validity.
        // It is only reached after checkFromDataVerify passes.
        GroupConsultRequestManager.saveConsOrderInfo(this, ctId, GroupConsultMedicalRecordActivity.diagnosisJson(diagListTmp), conditionTxt.getText().toString().trim(),
                consultTargetText.getText().toString().trim(), validity, new OrderHttpListener(this));
    }

    /** The answer of the submit (OrderHttpListener): the pay step when a fee is due, else the last step. */
    void onOrderSaved(OrderTicketRes ticket) {
        endProgress();
        // After the next step opens, the detail reloads so this screen shows the new status when
        // the user comes back.
        startActivity(ReferralMedicalRecordActivity.submittedIntent(this, ticket, BundleDataContants.SOURCE_GROUP_CONSULT));
        getConsultOutDetailHttp();
    }

    /**
     * 获取患者信息
     */
    private String getPatientInfo() {
        // Comparing with Integer.valueOf(...).equals avoids unboxing a null sex. Any value other
        // than SEX_MALE, including null, shows 女.
        String sex = Integer.valueOf(CustomDetailInfoView.SEX_MALE).equals(detailRes.getPatSex()) ? "男" : "女";
        return detailRes.getPatName() + "  " + sex + "  " + detailRes.getPatAgeDesc();
    }

    /**
     * 获取会诊医生姓名 字符串
     */
    private String getDoctorNames() {
        StringBuilder names = new StringBuilder();
        if (detailRes.getToDoctors() != null) {
            for (ConsTktRequestVO invited : detailRes.getToDoctors()) {
                // A separator goes before every name but the first: doctors A and B give "A、B",
                // and no doctors give "".
                names.append(names.length() == 0 ? "" : "、").append(invited.getDocName());
            }
        }
        return names.toString();
    }

    /**
     * 进入会诊室
     */
    private void getIntoConsultRoom() {
        Intent intent = new Intent(this, OnlineChatGroupRoomActivity.class);
        // The room receives the id as a String rather than a long.
        intent.putExtra(BundleDataContants.BUNDLE_DATA_CONS_ID, String.valueOf(ctId));
        intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_GROUP_CONSULT);
        intent.putExtra("classType", "CONS");
        startActivity(intent);
    }

    /**
     * 检查表单是否正确，并给于提示
     *
     * @return true:必要项已填,false:必要项未填
     */
    private boolean checkFromDataVerify() {
        // recordComplete checks the current diagnoses, texts, validity and pending-upload count
        // and gives any prompt.
        return GroupConsultMedicalRecordActivity.recordComplete(this, diagListTmp, conditionTxt, consultTargetText, validity, uploadImageNum);
    }

    //============================业务逻辑部分  end ====================================//

    public void onEventMainThread(GroupConsultEvent event) {
        // Any GroupConsultEvent reloads the detail; EventBus delivers it on the main thread.
        getConsultOutDetailHttp();
    }

    @Override
    public void onUserLogin() {
        getConsultOutDetailHttp();
    }

    @Override
    public void onUserLogout() {
        // On logout the login screen opens and this screen closes.
        toLoginJumpIntent();
        finish();
    }
}
