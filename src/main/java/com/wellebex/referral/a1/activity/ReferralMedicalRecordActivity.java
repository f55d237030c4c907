package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.adapter.ReferralImageViewAdapter;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.event.ReferralOverEvent;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.bridge.view.CustomRadioGroupView;
import com.wellebex.bridge.view.ReferralImageGridView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.a1.dialog.ReferralWheelDialog;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen whose behaviour sits entirely in native methods; the Java side declares only the views,
 * state fields, listener instances and signatures. A native method binds by name and parameter
 * types, so none of these may be renamed or retyped on the Java side alone.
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

    private TextView referralGuideText;
    private ReferralImageViewAdapter imageAdapter;
    /**
     * These fields start at 0 or null. Anything that reads them before the matching request or
     * bundle data has filled them must allow for that.
     */
    private ArrayList<PrescriptionDiagnosisListRes> diagListTmp;
    private int uploadImageNum;
    private String takePhotoPath;
    private long rtId;
    private String dialogTitle;

    private ReferralWheelDialog referralReasonDialog;
    private List<SysParamEntity> expireDateList;
    private List<SysParamEntity> criticalList;
    private List<SysParamEntity> reasonSysParamList;
    private String referralGuideUrl;
    private int referralType;

    // Method bodies are registered natively by the protection runtime.
    static {
        // Holds 37 consecutive values, as many as the native methods this class declares. It runs
        // once at class initialization, which comes before any instance exists or any native
        // method here can be called.
        fixHelper.fixfunc(new int[]{11725, 11726, 11727, 11728, 11729, 11730, 11731, 11732, 11733, 11734, 11735, 11736,
                11737, 11738, 11739, 11740, 11741, 11742, 11743, 11744, 11745, 11746, 11747, 11748, 11749, 11750, 11751,
                11752, 11753, 11754, 11755, 11756, 11757, 11758, 11759, 11760, 11761});
    }

    @Override
    protected native void initBundle(Bundle bundle);

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * The parameter imageAdapter shadows the field of the same name; inside this method the name
     * means the argument.
     */
    private native void initAdapterData(ReferralImageViewAdapter imageAdapter, ReferralImageGridView referralImageGridView);

    private native void initViewData();

    private native void setRadioGroupData();

    private native void initViewListener();

    /**
     * Field initializers run while the activity is constructed, before initLayout or any lifecycle
     * callback. Each listener holds a reference to this activity.
     */
    AdapterView.OnItemClickListener itemImageClickListener = new AdapterView.OnItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{4647, 1});
        }

        @Override
        public native void onItemClick(AdapterView<?> adapterView, View view, int position, long l);
    };


    AdapterView.OnItemLongClickListener itemImageLongClickListener = new AdapterView.OnItemLongClickListener() {
        static {
            fixHelper.fixfunc(new int[]{4638, 1});
        }

        @Override
        public native boolean onItemLongClick(AdapterView<?> parent, View view, int position, long l);
    };


    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{5100, 1});
        }

        @Override
        public native void onClickEffective(View v);
    };

    private native void openCommonEditActivity(String title, String hint, String content, int dialogStyle, String key, int maxCount);

    @Override
    public native void onSaveInstanceState(Bundle outState);

    private native void startReferralGuideActivity();

    public native void onEventMainThread(ReferralOverEvent event);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    protected native void onDestroy();

    /**
     * 全局监听用户登陆事件
     */
    @Override
    public native void onUserLogin();

    /**
     * 全局监听用户退出事件
     */
    @Override
    public native void onUserLogout();

    @Override
    protected native void backConfirmEvent();

    /**
     * Here resType is a boxed Integer, as in dealTakePhotoPath, but a plain int in
     * dealOnItemClick, selectPhoto and doPhotoListResult. A null passed where an int is needed
     * throws on unboxing.
     */
    private native void addPhoto(String path, Integer resType);

    private native boolean checkFromDataVerify();

    private native void dealOnItemClick(View view, int position, int resType);

    private native void dealOnItemLongClick(View view);

    private native void dealTakePhotoPath(String path, Integer resType);

    private native void deleteImageHttp(ReferralTicketRes report);

    private native void deleteReportImage(ReferralTicketRes report);

    private native void doDianosisResult(ArrayList<PrescriptionDiagnosisListRes> diagList);

    private native void doPhotoListResult(ArrayList<String> fileList, int resType);

    private native void getBundleData();

    private native void getExpireDateHttp();

    private native void getReferralGuideHttp();

    private native void getReferralReasonHttp();

    private native void getSystemParamHttp();

    private native void saveImageHttp();

    /**
     * The argument order is takeCode then getCode, the same order the $6 listener constructor
     * takes them in.
     */
    private native void selectPhoto(int takeCode, int getCode, int resType);

    private native void showGetPictureDialog(int takeCode, int getCode);

    private native void showWarningDialog(String message);

    private native void showWheelDialog();

    private native void submitReferralOrderHttp();

    private native void updataImageList(ReferralTicketRes report, boolean remove);
}
