/*
 * Runs the diagnosis, condition and report-picture step of the referral wizard, and stores each
 * change in ReferralManager as it happens. Taps open sub-screens (diagnosis picker, text editor,
 * camera or album), and their answers come back through onActivityResult, where gridOf maps
 * request codes 111-118 back to their grid. Picked pictures are uploaded through addPhoto, and the
 * upload callback ($8) adds the item to its grid and to ReferralManager. A counter of pending
 * uploads keeps the next item from moving on until every upload has ended. The next item stores
 * the trimmed condition and opens ReferralReasonActivity.
 */
package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.netbus.a1.request.SystemRequestManager;
import com.wellebex.netbus.a1.response.referral.ReferralTransfer;
import com.wellebex.prescription.a1.activity.PrescriptionDiagnoseActivity;
import com.wellebex.referral.a1.manager.ReferralManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.adapter.ReferralImageViewAdapter;
import com.wellebex.bridge.event.ReferralOverEvent;
import com.wellebex.bridge.utils.BridgeUtil;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.bridge.view.ReferralImageGridView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.ArrayList;
import java.util.Collections;

import de.greenrobot.event.EventBus;

/**
 * 转诊申请界面（旧版向导第二步）：诊断、病情描述与四类报告，再到 ReferralReasonActivity。
 * 首次打开时从启动它的 Intent 取患者（patName、sex、age、phone）、目标（referralTransfer：医院与
 * toDocId/toDocName）与 referralType，放进 ReferralManager；之后各步都从 ReferralManager 读写。
 */
public class ReferralIllnessActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private ImageView referralBaseInfoIcon, referralIllnessIcon, referralSelectIcon;
    @InjectView
    private ReferralImageGridView inspectReportIg, checkReportIg, medReportIg, otherReportIg;
    @InjectView
    private TextView conditionTxt;
    @InjectView
    private CustomDetailInfoView diagnosisHintTxt, checkReportTxt, inspectReportTxt, medReportTxt, otherReportTxt, conditionHintTxt;
    @InjectView
    private TagCloudEditView diagnosisTcv;

    /**
     * Null until the guide parameter has arrived; startReferralGuideActivity requests it while it
     * is null.
     */
    private String referralGuideUrl;
    /**
     * The diagnoses last chosen, null until the picker answers. It is handed back to the picker so
     * the picker starts from them, and it is saved in onSaveInstanceState.
     */
    private ArrayList<PrescriptionDiagnosisListRes> diagListTmp;

    private TextView conditionView, conditionCountView, checkReportView, inspectReportView, medReportView, otherReportView;
    /**
     * The file each grid's camera was told to write. It is read back when the camera returns and
     * kept in the saved state, because the activity can be recreated while the camera runs.
     */
    private String checkTakePhotoPath, inspectTakePhotoPath, medTakePhotoPath, otherTakePhotoPath;
    /**
     * Uploads started but not yet ended: addPhoto adds one, onImageUploaded takes one away on any
     * outcome, and checkFromDataVerify blocks the next step while the count is above zero.
     */
    private int uploadImageNum;
    /**
     * Created empty in initViewData with a cap of IMAGE_MAX; adapters() holds nulls until then.
     */
    private ReferralImageViewAdapter checkAdapter, inspectAdapter, medAdapter, otherAdapter;
    @InjectView
    private TextView diagnosisHintText;

    /**
     * Shared by the four report grids; a tap either opens an existing image or, on the add cell,
     * asks for a new picture.
     */
    AdapterView.OnItemClickListener itemImageClickListener = new AdapterView.OnItemClickListener() {
        static {
            // Runs when this listener class is first initialized, before any onItemClick.
            fixHelper.fixfunc(new int[]{9936, 1});
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The report grids hand no parent: the cell's own parent is its grid.
            int grid = java.util.Arrays.asList(grids()).indexOf(view.getParent());
            // Grid 1 (check) gives 113 and 114; dealOnItemClick takes the camera code first, then
            // the album code.
            dealOnItemClick(view, REQUEST_PHOTO + 2 * grid, REQUEST_PHOTO + 2 * grid + 1);
        }
    };

    AdapterView.OnItemLongClickListener itemImageLongClickListener = new AdapterView.OnItemLongClickListener() {
        static {
            // The long-click listener's class registers the same way.
            fixHelper.fixfunc(new int[]{9772, 1});
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            dealOnItemLongClick(view);
            // Returning true consumes the long press, so the grid does not also fire an item
            // click.
            return true;
        }
    };

    /**
     * Routes taps on the diagnosis views, the condition views and the guide link; any other view
     * passed here does nothing.
     */
    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{9812, 1});
        }

        @Override
        public void onClickEffective(View v) {
            if (v == diagnosisHintTxt || v == diagnosisTcv || v == diagnosisHintText) {
                Intent intent = new Intent(ReferralIllnessActivity.this, PrescriptionDiagnoseActivity.class);
                intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_REFERRAL_CASES);
                // The current list, which may be null, lets the picker start from the earlier
                // choice; its answer comes back under REQUEST_DIAGNOSIS.
                intent.putParcelableArrayListExtra(BundleDataContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST, diagListTmp);
                startActivityForResult(intent, REQUEST_DIAGNOSIS);
            } else if (v == conditionHintTxt || v == conditionTxt) {
                Intent intent = new Intent(ReferralIllnessActivity.this, ReferralCommonEditActivity.class);
                intent.putExtra(ReferralCommonEditActivity.EDIT_TITLE, getString(R.string.a1_referral_condition));
                intent.putExtra(ReferralCommonEditActivity.EDIT_HINT, getString(R.string.a1_referral_condition_hint));
                // The editor starts from the text on screen and returns the edited text as
                // EDIT_CONTENT under REQUEST_CONDITION, limited to CONDITION_MAX.
                intent.putExtra(ReferralCommonEditActivity.EDIT_CONTENT, conditionTxt.getText().toString());
                intent.putExtra(ReferralCommonEditActivity.EDIT_FIELD, "conditionDesc");
                intent.putExtra(ReferralCommonEditActivity.EDIT_MAX, CONDITION_MAX);
                startActivityForResult(intent, REQUEST_CONDITION);
            } else if (v.getId() == R.id.referralGuideText) {
                startReferralGuideActivity();
            }
        }
    };

    /**
     * Both lie below REQUEST_PHOTO, so gridOf maps them to -1 and onActivityResult does not
     * confuse them with picture results.
     */
    static final int REQUEST_DIAGNOSIS = 101, REQUEST_CONDITION = 102;
    /** 病情描述最多字数，每类报告最多图片数 */
    static final int CONDITION_MAX = 500, IMAGE_MAX = 9;
    /**
     * The report grids in the order inspect, check, med, other: grid i takes pictures with
     * REQUEST_PHOTO + 2i (camera) and REQUEST_PHOTO + 2i + 1 (album), its images have RES_TYPES[i].
     */
    static final int REQUEST_PHOTO = 111;
    /**
     * updataImageList finds an image's grid by searching this array for its type, so this order
     * must match grids() and adapters().
     */
    static final int[] RES_TYPES = {3, 2, ReferralMedicalRecordActivity.RES_TYPE_RECORD, 4};

    /**
     * Builds a new array on each call in the RES_TYPES order; indexOf on it turns a grid view back
     * into its index.
     */
    private ReferralImageGridView[] grids() {
        return new ReferralImageGridView[]{inspectReportIg, checkReportIg, medReportIg, otherReportIg};
    }

    /**
     * Same order as grids(); the adapter fields are null until initViewData creates them.
     */
    private ReferralImageViewAdapter[] adapters() {
        return new ReferralImageViewAdapter[]{inspectAdapter, checkAdapter, medAdapter, otherAdapter};
    }

    /** The grid (0-3) of a picture request code, -1 for other requests. */
    private static int gridOf(int requestCode) {
        // Integer division rounds toward zero, so 110 would also give 0, and the requestCode >=
        // REQUEST_PHOTO test keeps it out. For example, 114 gives 3/2 = 1 (the check grid), while
        // 119 gives 4, which is past the last grid, so the result is -1.
        int grid = (requestCode - REQUEST_PHOTO) / 2;
        return requestCode >= REQUEST_PHOTO && grid < RES_TYPES.length ? grid : -1;
    }

    /** The camera's picture file of a grid; a path given replaces it. */
    private String takePhotoPath(int grid, String path) {
        // A null path only reads the stored value, which is how onActivityResult gets the camera
        // file back.
        if (path != null) {
            if (grid == 0) {
                inspectTakePhotoPath = path;
            } else if (grid == 1) {
                checkTakePhotoPath = path;
            } else if (grid == 2) {
                medTakePhotoPath = path;
            } else {
                otherTakePhotoPath = path;
            }
        }
        // Any index other than 0-2, including -1, falls through to the other grid's path.
        return grid == 0 ? inspectTakePhotoPath : grid == 1 ? checkTakePhotoPath : grid == 2 ? medTakePhotoPath : otherTakePhotoPath;
    }

    /** Camera (0) or album (1) of the picture-source dialog ($4). */
    void openPhotoSource(int position, int takeCode, int getCode) {
        // A non-null return is kept as the camera file. It is stored under the grid of takeCode,
        // the grid's camera code, so the result can find it later.
        String path = ReferralMedicalRecordActivity.startPhotoSource(this, position, takeCode, getCode);
        if (path != null) {
            takePhotoPath(gridOf(takeCode), path);
        }
    }

    /** The upload's end ($8): the picture joins its grid and the referral. */
    void onImageUploaded(String url, Integer resType) {
        // Runs for failed uploads too, so the pending count drops whether or not a picture
        // results.
        uploadImageNum--;
        // When no item comes back, nothing is added to the grid or to ReferralManager.
        ReferralTicketRes image = ReferralMedicalRecordActivity.uploadedImage(this, url, resType);
        if (image != null) {
            updataImageList(image, true);
        }
    }

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{11303, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Moving on needs a diagnosis, a condition text and no upload in progress; otherwise
            // checkFromDataVerify shows the reason and the step stays open.
            if (item.getItemId() == R.id.a1_referral_next_item && checkFromDataVerify()) {
                // The trimmed text is stored here, in addition to the untrimmed copy that the
                // REQUEST_CONDITION result stored.
                ReferralManager.getInstance().setConditionDesc(conditionTxt.getText().toString().trim());
                startActivity(new Intent(ReferralIllnessActivity.this, ReferralReasonActivity.class));
            }
            // True in every case, so the toolbar treats each item as handled.
            return true;
        }
    };

    // Registers the hot-fix implementations of the native methods below
    static {
        fixHelper.fixfunc(new int[]{8946, 8947, 8948, 8949, 8950, 8951, 8952, 8953, 8954, 8955, 8956, 8957, 8958, 8959,
                8960, 8961, 8962, 8963, 8964, 8965, 8966, 8967, 8968, 8969, 8970, 8971});
    }

    private void addPhoto(String filePath, Integer resType) {
        // Counted before the upload starts, so the next item is blocked at once; the result
        // arrives in $8 together with the grid's resource type.
        uploadImageNum++;
        MultimediaIMForNeteaseController.getInstance().uploadFile(filePath, filePath, new ReferralIllnessActivity$8(this, resType));
    }

    private boolean checkFromDataVerify() {
        // Checked in this order, and only the first problem is shown: diagnosis, then condition,
        // then pending uploads.
        if (diagListTmp == null || diagListTmp.isEmpty()) {
            showToast(R.string.a1_referral_need_diagnosis);
        } else if (conditionTxt.getText().toString().trim().isEmpty()) {
            showToast(R.string.a1_referral_need_condition);
        } else if (uploadImageNum > 0) {
            showToast(R.string.a1_referral_uploading);
        } else {
            return true;
        }
        return false;
    }

    /**
     * resultCode here carries the grid's camera request code and requestCode its album code; the
     * grid is found from the camera code.
     */
    private void dealOnItemClick(View parent, int resultCode, int requestCode) {
        int grid = gridOf(resultCode);
        int position = grids()[grid].indexOfChild(parent);
        // Cells at or past the adapter's real image count are treated as the add cell and ask for
        // a new picture; earlier cells open their image.
        if (position >= adapters()[grid].getRealSize()) {
            selectPhoto(resultCode, requestCode, RES_TYPES[grid]);
        } else {
            ReferralMedicalRecordActivity.openImage(this, adapters()[grid].getItem_2(position));
        }
    }

    private void dealOnItemLongClick(View parent) {
        // The grid is the parent of the pressed cell; a cell outside the four grids gives -1, and
        // nothing happens.
        int grid = java.util.Arrays.asList(grids()).indexOf(parent.getParent());
        int position = grid < 0 ? -1 : grids()[grid].indexOfChild(parent);
        // Only real images can be deleted, and the add cell is ignored; the removal runs only if
        // the dialog's positive button is pressed ($3).
        if (position >= 0 && position < adapters()[grid].getRealSize()) {
            ReferralMedicalRecordActivity.confirmImageDelete(this, new ReferralIllnessActivity$3(this, adapters()[grid].getItem_2(position)));
        }
    }

    private void dealTakePhotoPath(String path, Integer resType) {
        // Only files the helper accepts as pictures are uploaded and counted; other files are not
        // added.
        if (ReferralMedicalRecordActivity.isPictureFile(this, path)) {
            addPhoto(path, resType);
        }
    }

    /** The pictures are kept with the referral until it is created: removed here only ($3). */
    void deleteReportImage(ReferralTicketRes item) {
        updataImageList(item, false);
    }

    /**
     * Keeps the list in three places: the field (for the picker and the saved state),
     * ReferralManager, and the tag view.
     */
    private void doDianosisResult(ArrayList<PrescriptionDiagnosisListRes> diagList) {
        diagListTmp = diagList;
        ReferralManager.getInstance().setDiagnosisList(diagList);
        ReferralMedicalRecordActivity.showDiagnoses(diagnosisTcv, diagList);
        // The extra hint shows only while no diagnosis is chosen.
        diagnosisHintText.setVisibility(diagList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private native void doPhotoListResult(ArrayList<String> returnPaths, int requestCode);

    private void getReferralGuideHttp() {
        // The answer goes to $7, which calls onReferralGuideUrl.
        SystemRequestManager.getSysParam(this, ReferralMedicalRecordActivity.GUIDE_PARAM, new ReferralIllnessActivity$7(this));
    }

    /**
     * Both listeners are shared; they tell the grids apart by the parent of the pressed cell.
     */
    private void initAdapterData(ReferralImageViewAdapter adapter, ReferralImageGridView gridView) {
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(itemImageClickListener);
        gridView.setOnItemLongClickListener(itemImageLongClickListener);
    }

    /**
     * Fills the screen from ReferralManager and the restored fields. It also creates the adapters,
     * so it must run before any grid tap can be handled.
     */
    private void initViewData() {
        wellebexToolBar.setTitle(R.string.a1_referral_title_illness);
        wellebexToolBar.inflateMenu(R.menu.a1_referral_menu_next);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        // Marks the first two of the three step icons for this step.
        referralBaseInfoIcon.setSelected(true);
        referralIllnessIcon.setSelected(true);
        diagnosisHintTxt.setTitleText(getString(R.string.a1_referral_diagnosis));
        conditionHintTxt.setTitleText(getString(R.string.a1_referral_condition));
        inspectReportTxt.setTitleText(getString(R.string.a1_referral_inspect_report));
        checkReportTxt.setTitleText(getString(R.string.a1_referral_check_report));
        medReportTxt.setTitleText(getString(R.string.a1_referral_med_report));
        otherReportTxt.setTitleText(getString(R.string.a1_referral_other_report));
        conditionView = conditionTxt;
        conditionCountView = conditionHintTxt.getContentView();
        inspectReportView = inspectReportTxt.getContentView();
        checkReportView = checkReportTxt.getContentView();
        medReportView = medReportTxt.getContentView();
        otherReportView = otherReportTxt.getContentView();
        // The condition is read back from ReferralManager, and its length is shown against
        // CONDITION_MAX, for example 120/500.
        conditionView.setText(ReferralManager.getInstance().getConditionDesc());
        setCondistionHint(String.valueOf(conditionView.length()), conditionCountView);
        // Each adapter starts with no items and holds at most IMAGE_MAX pictures, so every count
        // label below starts at 0/9.
        inspectAdapter = new ReferralImageViewAdapter(this, null, IMAGE_MAX);
        checkAdapter = new ReferralImageViewAdapter(this, null, IMAGE_MAX);
        medAdapter = new ReferralImageViewAdapter(this, null, IMAGE_MAX);
        otherAdapter = new ReferralImageViewAdapter(this, null, IMAGE_MAX);
        initAdapterData(inspectAdapter, inspectReportIg);
        initAdapterData(checkAdapter, checkReportIg);
        initAdapterData(medAdapter, medReportIg);
        initAdapterData(otherAdapter, otherReportIg);
        for (TextView count : new TextView[]{inspectReportView, checkReportView, medReportView, otherReportView}) {
            count.setText("0/" + IMAGE_MAX);
        }
        // Set here only when initBundle restored it after a recreation; otherwise the picker
        // result sets it.
        if (diagListTmp != null) {
            doDianosisResult(diagListTmp);
        }
    }

    private void initViewListener() {
        diagnosisHintTxt.setOnClickListener(viewOnClickListener);
        diagnosisHintText.setOnClickListener(viewOnClickListener);
        conditionHintTxt.setOnClickListener(viewOnClickListener);
        conditionTxt.setOnClickListener(viewOnClickListener);
        // The guide link is looked up by id rather than injected, and viewOnClickListener matches
        // it by that same id.
        findViewById(R.id.referralGuideText).setOnClickListener(viewOnClickListener);
    }

    private void selectPhoto(int resultCode, int requestCode, int type) {
        // When the adapter reports no room left, the tap does nothing.
        if (adapters()[gridOf(resultCode)].getImageLeftCount() > 0) {
            showGetPictureDialog(resultCode, requestCode);
        }
    }

    private void setCondistionHint(String lenghNum, TextView contLimitTxt) {
        // Gives the label as length/limit, for example 37/500.
        contLimitTxt.setText(lenghNum + "/" + CONDITION_MAX);
    }

    private void showGetPictureDialog(int resultCode, int requestCode) {
        ReferralMedicalRecordActivity.showPictureSource(this, new ReferralIllnessActivity$4(this, resultCode, requestCode));
    }

    private void startReferralGuideActivity() {
        // The guide URL is a system parameter: asked for on the first tap, the page opens when it arrives.
        if (referralGuideUrl == null) {
            getReferralGuideHttp();
            return;
        }
        ReferralMedicalRecordActivity.openGuidePage(this, getString(R.string.a1_referral_guide), referralGuideUrl);
    }

    /** The guide's URL arrived ($7). */
    void onReferralGuideUrl(String url) {
        // A null URL is stored as null, so the next tap fetches again instead of calling back in a
        // loop.
        referralGuideUrl = url;
        if (url != null) {
            startReferralGuideActivity();
        }
    }

    private void updataImageList(ReferralTicketRes items, boolean isAddData) {
        int grid = 0;
        // The loop stops at the last index even without a match, so a type outside RES_TYPES lands
        // in the other grid. For example, type 2 stops at index 1, the check grid.
        while (grid < RES_TYPES.length - 1 && RES_TYPES[grid] != items.getResType()) {
            grid++;
        }
        ReferralImageViewAdapter adapter = adapters()[grid];
        if (isAddData) {
            adapter.addItem(items);
        } else {
            adapter.removeItem(items);
        }
        // The second argument is !isAddData, which is true when an image is removed.
        ReferralManager.getInstance().setImageData(items, !isAddData);
        // The grid's label shows its real image count, for example 4/9 after the fourth picture.
        new TextView[]{inspectReportView, checkReportView, medReportView, otherReportView}[grid].setText(adapter.getRealSize() + "/" + IMAGE_MAX);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_illness;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // A recreation leaves ReferralManager untouched and restores only these fields; a fresh
        // start fills the manager from the intent.
        if (savedInstanceState != null) {
            diagListTmp = savedInstanceState.getParcelableArrayList(BundleDataContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST);
            checkTakePhotoPath = savedInstanceState.getString("checkTakePhotoPath");
            inspectTakePhotoPath = savedInstanceState.getString("inspectTakePhotoPath");
            medTakePhotoPath = savedInstanceState.getString("medTakePhotoPath");
            otherTakePhotoPath = savedInstanceState.getString("otherTakePhotoPath");
        } else {
            getBundleData();
        }
    }

    /** The wizard's patient, targets and type from the starting intent, into a fresh ReferralManager. */
    private void getBundleData() {
        ReferralManager manager = ReferralManager.getInstance();
        manager.recycle();
        Intent intent = getIntent();
        manager.setPatInfo("patName", intent.getStringExtra(BundleDataContants.BUNDLE_DATA_PAT_NAME));
        // A missing sex or age extra becomes 0, and a missing referral type becomes -1.
        manager.setPatInfo("patSex", intent.getIntExtra(BundleDataContants.BUNDLE_DATA_PAT_SEX, 0));
        manager.setPatInfo("patAge", intent.getIntExtra(BundleDataContants.BUNDLE_DATA_PAT_AGE, 0));
        manager.setPatInfo("patPhoneNo", intent.getStringExtra(BundleDataContants.BUNDLE_DATA_PAT_PHONE));
        ReferralTransfer transfer = intent.getParcelableExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_TRANSFER);
        // A missing target stores null; otherwise the manager gets a one-element list from
        // Collections.singletonList, which cannot be changed.
        manager.setReferralList(transfer == null ? null : Collections.singletonList(transfer));
        manager.setReferralType(intent.getIntExtra(BundleDataContants.BUNDLE_DATA_REFERRALTYPE, -1));
    }

    @Override
    protected void initLayout() {
        // Registered here and unregistered in onDestroy; while it is registered, a
        // ReferralOverEvent closes the screen.
        EventBus.getDefault().register(this);
        initViewData();
        initViewListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int grid = gridOf(requestCode);
        // Camera results (even offset) are handled before the data check, because the picture is
        // in the file stored by openPhotoSource, so this branch runs even when data is null.
        if (grid >= 0 && resultCode == RESULT_OK && (requestCode - REQUEST_PHOTO) % 2 == 0) {
            dealTakePhotoPath(takePhotoPath(grid, null), RES_TYPES[grid]);
        }
        // Everything below needs both RESULT_OK and a data intent.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Album results (odd offset) carry the picture's URI in data, which is turned into a file
        // path.
        if (grid >= 0 && (requestCode - REQUEST_PHOTO) % 2 == 1) {
            dealTakePhotoPath(BridgeUtil.getRealFilePath(this, data.getData()), RES_TYPES[grid]);
        } else if (requestCode == REQUEST_DIAGNOSIS) {
            ArrayList<PrescriptionDiagnosisListRes> list = data.getParcelableArrayListExtra(BundleDataContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST);
            // A missing list counts as no diagnosis chosen, so the hint shows again.
            doDianosisResult(list == null ? new ArrayList<PrescriptionDiagnosisListRes>() : list);
        } else if (requestCode == REQUEST_CONDITION) {
            String content = data.getStringExtra(ReferralCommonEditActivity.EDIT_CONTENT);
            // Stored untrimmed here; the next item later stores a trimmed copy.
            ReferralManager.getInstance().setConditionDesc(content);
            conditionView.setText(content);
            setCondistionHint(String.valueOf(conditionView.length()), conditionCountView);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any ReferralOverEvent posted on the bus closes this step, and it is delivered on the main
     * thread.
     */
    public void onEventMainThread(ReferralOverEvent overEvent) {
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the diagnoses and the camera paths go into the state; the condition comes back from
        // ReferralManager, and the adapters are rebuilt empty.
        outState.putParcelableArrayList(BundleDataContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST, diagListTmp);
        outState.putString("checkTakePhotoPath", checkTakePhotoPath);
        outState.putString("inspectTakePhotoPath", inspectTakePhotoPath);
        outState.putString("medTakePhotoPath", medTakePhotoPath);
        outState.putString("otherTakePhotoPath", otherTakePhotoPath);
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // Sends the user to login and closes this step; a login needs no action here.
        toLoginJumpIntent();
        finish();
    }
}
