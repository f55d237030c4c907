package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.adapter.ReferralImageViewAdapter;
import com.wellebex.bridge.event.GroupConsultEvent;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.bridge.view.CustomRadioGroupView;
import com.wellebex.bridge.view.ReferralImageGridView;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsultDetailRes;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.List;

/**
 * @file com.wellebex.referral.a1.activity GroupConsultInDetailActivity
 * @brief 多学科进行中详情页面
 */
public class GroupConsultInDetailActivity extends WellebexBaseActivity implements IUserStatusListener {

  /**
   * Null until assigned; access$500 returns it as it stands, so readers must allow for null.
   */
  private GroupConsultDetailRes detailRes;
  // 患者相关信息View
  @InjectView
  private View consultPatInfoLayout;
  @InjectView
  private TextView patInfoText;
  @InjectView
  private TagCloudEditView diagnosisTcv;
  @InjectView
  private TextView referralIdTxt;
  @InjectView
  private TextView statusTxt;
  @InjectView
  private TextView conditionTxt;
  @InjectView
  private CustomDetailInfoView conditionHintTxt;
  @InjectView
  private CustomDetailInfoView diagnosisHintTxt;
  @InjectView
  private View medReportContainer;
  @InjectView
  private ReferralImageGridView medicalRecordGridView;
  // 针对期望会诊结果
  @InjectView
  private CustomDetailInfoView consultTargetView;
  @InjectView
  private TextView consultTargetText;
  @InjectView
  private CustomDetailInfoView expiryDateView;
  @InjectView
  private TextView expiryDateDesText;
  @InjectView
  private CustomRadioGroupView expiryDateRadioGroup;
  // 针对医生信息
  @InjectView
  private View doctorLayout;
  @InjectView
  private TextView doctorNameText;
  @InjectView
  private TextView doctorSouceText;
  @InjectView
  private TextView doctorConsultWayText;
  @InjectView
  private TextView diagnosisHintText;
  @InjectView
  private ImageView payStatusRightArrowImage;
  @InjectView
  private TextView inDetailSubmitText;
  @InjectView
  private Toolbar wellebexToolBar;
  private List<PrescriptionDiagnosisListRes> diagListTmp;
  private ReferralImageViewAdapter imageAdapter;
  /**
   * Both default to 0; listener classes read them through access$000 and access$100 and get 0 if
   * they were never set.
   */
  private long ctId, ctrId;

  /**
   * Built as a field initializer, so it exists from construction and keeps the activity reachable
   * while any view holds it.
   */
  View.OnClickListener clickListener = new View.OnClickListener() {

    static {
      fixHelper.fixfunc(new int[]{3586, 1});
    }

    @Override
    public native void onClick(View v);
  };

  /**
   * Same lifetime as clickListener; it is created with the activity and holds it.
   */
  AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

    static {
      fixHelper.fixfunc(new int[]{3530, 1});
    }

    @Override
    public native void onItemClick(AdapterView<?> parent, View view, int position, long id);
  };

  // 方法体由 fixHelper 在运行时注册
  static {
    fixHelper.fixfunc(new int[]{31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50});
  }

  /**
   * Accessors for the listener classes. Those taking a view or status forward to the private
   * method of that name; they add no checks of their own.
   */
  static long access$000(GroupConsultInDetailActivity activity) {
    return activity.ctId;
  }

  static long access$100(GroupConsultInDetailActivity activity) {
    return activity.ctrId;
  }

  static void access$1000(GroupConsultInDetailActivity activity, View view) {
    activity.dealOnItemClick(view);
  }

  static void access$1100(GroupConsultInDetailActivity activity) {
    activity.acceptConsultHttp();
  }

  /**
   * access$1200 and access$1800 both end the progress display; either one has the same effect.
   */
  static void access$1200(GroupConsultInDetailActivity activity) {
    activity.endProgress();
  }

  /**
   * EMPTY_VIEW, SUCCESS_VIEW and FAIL_VIEW are not declared in this class, so they come from a
   * supertype.
   */
  static int access$1300() {
    return EMPTY_VIEW;
  }

  /**
   * access$1400, access$1600 and access$2100 are identical wrappers; any of them reaches the same
   * setViewByStatus.
   */
  static View access$1400(GroupConsultInDetailActivity activity, int status) {
    return activity.setViewByStatus(status);
  }

  static int access$1500() {
    return SUCCESS_VIEW;
  }

  static View access$1600(GroupConsultInDetailActivity activity, int status) {
    return activity.setViewByStatus(status);
  }

  static void access$1700(GroupConsultInDetailActivity activity, GroupConsultDetailRes detailRes) {
    activity.setViewData(detailRes);
  }

  static void access$1800(GroupConsultInDetailActivity activity) {
    activity.endProgress();
  }

  static void access$1900(GroupConsultInDetailActivity activity) {
    activity.getConsultInDetailHttp();
  }

  static void access$200(GroupConsultInDetailActivity activity) {
    activity.showMaterialDialog();
  }

  static int access$2000() {
    return FAIL_VIEW;
  }

  static View access$2100(GroupConsultInDetailActivity activity, int status) {
    return activity.setViewByStatus(status);
  }

  static void access$300(GroupConsultInDetailActivity activity) {
    activity.getIntoConsultRoom();
  }

  static View access$400(GroupConsultInDetailActivity activity) {
    return activity.consultPatInfoLayout;
  }

  static GroupConsultDetailRes access$500(GroupConsultInDetailActivity activity) {
    return activity.detailRes;
  }

  static TextView access$600(GroupConsultInDetailActivity activity) {
    return activity.diagnosisHintText;
  }

  static CustomDetailInfoView access$700(GroupConsultInDetailActivity activity) {
    return activity.diagnosisHintTxt;
  }

  static TextView access$800(GroupConsultInDetailActivity activity) {
    return activity.conditionTxt;
  }

  static View access$900(GroupConsultInDetailActivity activity) {
    return activity.doctorLayout;
  }

  @Override
  protected native int getLayoutId();

  @Override
  protected native void onDestroy();

  @Override
  protected native void initLayout();

  /**
   * Returns a boolean, unlike the void getBundleData in the list activities, so callers can act on
   * its result.
   */
  private native boolean getBundleData();

  private native void getConsultInDetailHttp();

  private native void showMaterialDialog();

  private native void setViewData(GroupConsultDetailRes detailRes);

  private native void setDiagnosisTcv();

  private native void setImageAdapter();

  private native void getIntoConsultRoom();

  private native void acceptConsultHttp();

  private native void createBarMenu();

  private native void dealOnItemClick(View view);

  private native void dispatchStatus();

  private native String getPatientInfo();

  private native void initFragment(int position, int type);

  private native void setExpireTime();

  @Override
  public native void onUserLogin();

  @Override
  public native void onUserLogout();

  /**
   * @brief 接收多学科会诊事件
   */
  public native void onEventMainThread(GroupConsultEvent groupConsultEvent);
}
