/*
 * Detail page of a group consultation as seen by an invited doctor. initLayout checks the two ids
 * from the intent, registers for GroupConsultEvent and loads the details. $7 fills the views
 * through setViewData, which also picks the toolbar menu and bottom button in dispatchStatus and
 * embeds the dynamic-list fragment. Accepting goes through a confirmation dialog ($6) and the
 * accept request ($8), which reloads the details on success. Reloads also happen after login and
 * on each GroupConsultEvent, so setViewData has to cope with running more than once.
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
import com.wellebex.referral.a1.fragment.ReferralDetailDynamicListFragment;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.adapter.ReferralImageViewAdapter;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.event.GroupConsultEvent;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.bridge.view.CustomRadioGroupView;
import com.wellebex.bridge.view.ReferralImageGridView;
import com.wellebex.netbus.a1.request.GroupConsultRequestManager;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsultDetailRes;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.onlinetreat.a1.activity.OnlineChatGroupRoomActivity;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * @file com.wellebex.referral.a1.activity GroupConsultInDetailActivity
 * @brief 多学科进行中详情页面
 */
public class GroupConsultInDetailActivity extends WellebexBaseActivity implements IUserStatusListener {

  /**
   * The last details received. It is null until the first successful load and is read by the
   * helpers that setViewData calls.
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
   * Consultation id and request id from the intent. Both must be nonzero or the page closes, and
   * every request and child page is keyed by them.
   */
  private long ctId, ctrId;

  View.OnClickListener clickListener = new View.OnClickListener() {

    static {
      fixHelper.fixfunc(new int[]{3586, 1});
    }

    @Override
    public native void onClick(View v);
  };

  /**
   * Opens the tapped medical-record image through dealOnItemClick.
   */
  AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

    static {
      fixHelper.fixfunc(new int[]{3530, 1});
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      access$1000(GroupConsultInDetailActivity.this, view);
    }
  };

  // 方法体由 fixHelper 在运行时注册
  static {
    fixHelper.fixfunc(new int[]{31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50});
  }

  /**
   * Static bridges that give the listener classes in the sibling files access to private ids,
   * views and methods; the bridges without parameters return the view-state constants.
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

  static void access$1200(GroupConsultInDetailActivity activity) {
    activity.endProgress();
  }

  static int access$1300() {
    return EMPTY_VIEW;
  }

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
  protected int getLayoutId() {
    return R.layout.a1_referral_activity_group_consult_in_detail;
  }

  @Override
  protected void onDestroy() {
    // Pairs with the register call in initLayout.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  protected void initLayout() {
    // A zero id, which is also the default when an extra is missing, ends the page before anything
    // registers or loads.
    if (!getBundleData()) {
      finish();
      return;
    }
    EventBus.getDefault().register(this);
    wellebexToolBar.setTitle(R.string.a1_referral_title_group_consult_in_detail);
    getConsultInDetailHttp();
  }

  private boolean getBundleData() {
    ctId = getIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_ID, 0);
    ctrId = getIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_REQUEST_ID, 0);
    // 0 is the default for an absent extra, so a 0 id is treated as missing.
    return ctId != 0 && ctrId != 0;
  }

  private void getConsultInDetailHttp() {
    // $7 ends this progress on every outcome.
    startProgress();
    GroupConsultRequestManager.getConsInDetail(this, ctId, ctrId, new GroupConsultInDetailActivity$7(this));
  }

  private void showMaterialDialog() {
    new MaterialDialog.Builder(this).content(R.string.a1_referral_cons_accept_confirm).positiveText(R.string.a1_referral_confirm)
        .negativeText(R.string.a1_referral_cancel).callback(new GroupConsultInDetailActivity$6(this)).show();
  }

  private void setViewData(GroupConsultDetailRes detailRes) {
    // Stored first because the helpers below read detailRes rather than the parameter.
    this.detailRes = detailRes;
    referralIdTxt.setText(getString(R.string.a1_referral_cons_no, detailRes.getCtNo()));
    statusTxt.setText(detailRes.getStatusDesc());
    patInfoText.setText(getPatientInfo());
    conditionTxt.setText(detailRes.getConditionDesc());
    consultTargetText.setText(detailRes.getPurpose());
    doctorNameText.setText(detailRes.getDocName());
    doctorSouceText.setText(detailRes.getHosName());
    setDiagnosisTcv();
    setExpireTime();
    setImageAdapter();
    // Runs after the fields are filled, so the menu and button match this response's status.
    dispatchStatus();
    // Each load puts a new fragment in place of the old one.
    initFragment(R.id.dynamicFragmentContent, BundleDataContants.SOURCE_GROUP_CONSULT);
  }

  private void setDiagnosisTcv() {
    // The LinkedHashMap keeps the server's diagnosis order, and a repeated diagnosis name yields a
    // single tag. With no diagnosis list the tags are set empty, which also clears tags from an
    // earlier load.
    LinkedHashMap<String, Boolean> tags = new LinkedHashMap<String, Boolean>();
    if (detailRes.getDiagnosis() != null) {
      for (PrescriptionDiagnosisListRes diagnosis : detailRes.getDiagnosis()) {
        tags.put(diagnosis.getIcdName(), false);
      }
    }
    diagnosisTcv.setTags(tags);
  }

  private void setImageAdapter() {
    // Null records count as none, so the grid gets an empty list.
    List<ReferralTicketRes> images = detailRes.getMedicalRecords() == null ? new ArrayList<ReferralTicketRes>() : detailRes.getMedicalRecords();
    // The adapter is kept so dealOnItemClick can look up the tapped record.
    imageAdapter = ReferralMedicalRecordActivity.recordImageAdapter(this, medicalRecordGridView, images, false);
    medicalRecordGridView.setOnItemClickListener(itemClickListener);
  }

  private void getIntoConsultRoom() {
    Intent intent = new Intent(this, OnlineChatGroupRoomActivity.class);
    // The chat page takes the consultation id as a string.
    intent.putExtra(BundleDataContants.BUNDLE_DATA_CONS_ID, String.valueOf(ctId));
    intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_GROUP_CONSULT);
    intent.putExtra("classType", "CONS");
    startActivity(intent);
  }

  private void acceptConsultHttp() {
    // $8 ends this progress.
    startProgress();
    GroupConsultRequestManager.acceptCons(this, ctId, ctrId, new GroupConsultInDetailActivity$8(this));
  }

  private void createBarMenu() {
    // Cleared before inflating, because this can run on every reload and inflateMenu adds to the
    // items already there.
    wellebexToolBar.getMenu().clear();
    wellebexToolBar.inflateMenu(R.menu.a1_referral_group_consult_in_detail_menu);
    wellebexToolBar.setOnMenuItemClickListener(new GroupConsultInDetailActivity$1(this));
  }

  private void dealOnItemClick(View view) {
    // The tapped cell's index among the grid's child views selects the record image to open.
    ReferralMedicalRecordActivity.openImage(this, imageAdapter.getItem_2(medicalRecordGridView.indexOfChild(view)));
  }

  private void dispatchStatus() {
    // The invitee's view: 2 invited (accept or refuse), 3 accepted (the room), other states read only.
    int status = detailRes.getStatus() == null ? 0 : detailRes.getStatus();
    // A null status has become 0 above and falls into the read-only branch. The bottom button is
    // visible only for statuses 2 and 3, but the else branch still wires it as the enter-room
    // button.
    inDetailSubmitText.setVisibility(status == 2 || status == 3 ? View.VISIBLE : View.GONE);
    if (status == 2) {
      createBarMenu();
      inDetailSubmitText.setText(R.string.a1_referral_cons_accept);
      inDetailSubmitText.setOnClickListener(new GroupConsultInDetailActivity$2(this));
    } else {
      // Removes any menu left from an earlier load before the status-3 menu may be added.
      wellebexToolBar.getMenu().clear();
      if (status == 3) {
        // Accepted: the expert writes the opinion from the menu.
        wellebexToolBar.inflateMenu(R.menu.a1_referral_group_consult_opinion_menu);
        wellebexToolBar.setOnMenuItemClickListener(new GroupConsultInDetailActivity$1(this));
      }
      inDetailSubmitText.setText(R.string.a1_referral_cons_enter_room);
      inDetailSubmitText.setOnClickListener(new GroupConsultInDetailActivity$3(this));
    }
  }

  private String getPatientInfo() {
    // Integer.valueOf(...).equals is false for a null sex, so a missing sex shows 女. The result is
    // name, sex and age description separated by two spaces.
    String sex = Integer.valueOf(CustomDetailInfoView.SEX_MALE).equals(detailRes.getPatSex()) ? "男" : "女";
    return detailRes.getPatName() + "  " + sex + "  " + detailRes.getPatAgeDesc();
  }

  private void initFragment(int position, int type) {
    // commitNowAllowingStateLoss runs the replacement at once and does not throw if the state has
    // already been saved, for example when a response arrives after the page has gone to the
    // background.
    getSupportFragmentManager().beginTransaction()
        .replace(position, ReferralDetailDynamicListFragment.getInstance(ctId, type)).commitNowAllowingStateLoss();
  }

  private void setExpireTime() {
    expiryDateDesText.setText(detailRes.getValidityDesc());
  }

  @Override
  public void onUserLogin() {
    // After login the details are loaded again.
    getConsultInDetailHttp();
  }

  @Override
  public void onUserLogout() {
    toLoginJumpIntent();
    finish();
  }

  /**
   * @brief 接收多学科会诊事件
   */
  public void onEventMainThread(GroupConsultEvent groupConsultEvent) {
    // Any group-consultation event reloads the details, so the status, menu and button are
    // redrawn.
    getConsultInDetailHttp();
  }
}
