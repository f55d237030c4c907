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
import com.wellebex.bridge.event.ReferralOverEvent;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.bridge.view.CustomRadioGroupView;
import com.wellebex.bridge.view.ReferralImageGridView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.ArrayList;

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
    private String validity; // 有效时间
    // ----------服务端数据
    private ArrayList<PrescriptionDiagnosisListRes> diagListTmp;

    //点击病例图片列表监听事件
    AdapterView.OnItemClickListener itemImageClickListener = new AdapterView.OnItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{1370, 1});
        }

        @Override
        public native void onItemClick(AdapterView<?> parent, View view, int position, long id);
    };
    //长按病例图片列表监听事件
    AdapterView.OnItemLongClickListener itemImageLongClickListener = new AdapterView.OnItemLongClickListener() {
        static {
            fixHelper.fixfunc(new int[]{1414, 1});
        }

        // Per the AdapterView contract, returning true consumes the long press, so no item click
        // follows it.
        @Override
        public native boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
    };
    // ----------- view控件监听器
    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{1639, 1});
        }

        @Override
        public native void onClickEffective(View view);
    };

    static {
        // Runs once at class initialization, so always before any native method of this activity
        // can be called.
        fixHelper.fixfunc(new int[]{10299, 10300, 10301, 10302, 10303, 10304, 10305, 10306, 10307, 10308, 10309, 10310,
                10311, 10312, 10313, 10314, 10315, 10316, 10317, 10318, 10319, 10320, 10321, 10322, 10323, 10324, 10325,
                10326, 10327, 10328, 10329, 10330});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void backConfirmEvent();

    /**
     * Whatever is written into outState comes back as the savedInstanceState handed to initBundle
     * after the activity is recreated. A trip out to the camera can cause that, so keep the two
     * methods in step.
     */
    @Override
    public native void onSaveInstanceState(Bundle outState);

    @Override
    protected native void initLayout();

    @Override
    protected native void initBundle(Bundle savedInstanceState);

    private native void getSystemParamHttp();

    private native void getBundleData();

    private native void setExpireTime(String expireTime);

    private native void initViewData();

    private native void initViewListener();

    private native void deleteReportImage(ReferralTicketRes report);

    private native void deleteImageHttp(final ReferralTicketRes report);

    private native void saveImageHttp();

    /**
     * takeCode and getCode are two request codes. They must differ so the result can tell which
     * way the picture was taken.
     */
    private native void selectPhoto(int maxCount, int takeCode, int getCode);

    private native void addPhoto(String photoPath, Integer resType);

    private native void updataImageList(ReferralTicketRes report, boolean isAdd);

    /**
     * Results of every activity started for a result arrive here and are told apart only by
     * requestCode. Each code used on this screen must therefore be distinct.
     */
    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    private native void dealTakePhotoPath(String photoPath, Integer resType);

    private native void saveOrderInfoHttp();

    private native void dealOnItemClick(View view, int position, int type);

    private native void dealOnItemLongClick(View view);

    private native void doDianosisResult(ArrayList<PrescriptionDiagnosisListRes> diagnosisList);

    private native void doPhotoListResult(ArrayList<String> photoList, int resType);

    private native void showGetPictureDialog(int takeCode, int getCode);

    /**
     * requestCode is how onActivityResult matches the edited text to the field that opened the
     * editor. Reusing a code mixes up fields.
     */
    private native void openCommonEditActivity(String title, String content, String hint, int maxLength,
                                               String tag, int requestCode);

    private native boolean checkFromDataVerify();

    private native void initAdapterData(ReferralImageViewAdapter adapter,
                                        ReferralImageGridView gridView);

    public native void onEventMainThread(ReferralOverEvent event);

    @Override
    protected native void onDestroy();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

	private native void showWarningDialog(String promptMessage);

}
