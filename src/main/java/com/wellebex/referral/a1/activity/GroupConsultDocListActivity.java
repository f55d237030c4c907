/*
 * Read-only list of the doctors in a group consultation, taken from the BUNDLE_DATA_DOCTOR_LIST
 * extra. initLayout reads the extra and then builds the adapter with the $1 row factory. It fills
 * the adapter from that list and shows the doctor count. Tapping a row goes through $2 to
 * openDoctor, which opens ReferralDocDetailActivity with its bottom buttons turned off.
 */
package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.netbus.a1.response.doctor.DocVoRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

import java.util.ArrayList;

/**
 * @file com.wellebex.referral.a1.activity GroupConsultDocListActivity
 * @brief 多学科会诊医生列表页面
 */
public class GroupConsultDocListActivity extends WellebexBaseActivity implements IUserStatusListener {

  private ListViewDataAdapter<DocVoRes> doctorListAdapter;

  @InjectView
  private ListView groupConsultDoctorListView;
  @InjectView
  private Toolbar wellebexToolBar;
  @InjectView
  private TextView groupConsultDoctorSelectText;

  /**
   * Doctors passed in by the caller. It is never null after getBundleData, so a missing extra
   * shows an empty list and a count of 0.
   */
  private ArrayList<DocVoRes> intentDocList;

  // 方法体由 fixHelper 在运行时注册
  static {
    fixHelper.fixfunc(new int[]{1018, 1019, 1020, 1021, 1022, 1023, 1024, 1025});
  }

  @Override
  protected int getLayoutId() {
    return R.layout.a1_referral_activity_group_consult_doc_list;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onUserLogin() {
  }

  @Override
  public void onUserLogout() {
    toLoginJumpIntent();
    finish();
  }

  private void getBundleData() {
    intentDocList = getIntent().getParcelableArrayListExtra(BundleDataContants.BUNDLE_DATA_DOCTOR_LIST);
    if (intentDocList == null) {
      intentDocList = new ArrayList<DocVoRes>();
    }
  }

  @Override
  protected void initLayout() {
    getBundleData();
    initViewData();
  }

  /** A doctor of the list was tapped ($2): the doctor's profile, without the start buttons. */
  void openDoctor(int position) {
    DocVoRes doc = doctorListAdapter.getItem(position);
    Intent intent = new Intent(this, ReferralDocDetailActivity.class);
    // The id is cast so that the extra is stored as a long.
    intent.putExtra(BundleDataContants.BUNDLE_DATA_DOCTOR_ID, (long) doc.getDocId());
    intent.putExtra(BundleDataContants.BUNDLE_DATA_DOCTOR_NAME, doc.getDocName());
    // BUNDLE_DATA_SHOW_BOTTOM false keeps the profile page from offering its bottom actions.
    intent.putExtra(BundleDataContants.BUNDLE_DATA_SHOW_BOTTOM, false);
    startActivity(intent);
  }

  /**
   * @brief 初始化医生列表的数据
   */
  private void initViewData() {
    wellebexToolBar.setTitle(R.string.a1_referral_title_group_consult_doc_list);
    setWellebexToolBar(wellebexToolBar);
    doctorListAdapter = new ListViewDataAdapter<DocVoRes>(new GroupConsultDocListActivity$1(this));
    groupConsultDoctorListView.setAdapter(doctorListAdapter);
    groupConsultDoctorListView.setOnItemClickListener(new GroupConsultDocListActivity$2(this));
    // The adapter is filled from the intent list before the count is shown, and both use the same
    // list.
    doctorListAdapter.refreshDataList(intentDocList);
    updateDoctorSelectCount();
  }

  private void updateDoctorSelectCount() {
    // The count is formatted into a string resource; three doctors pass 3.
    groupConsultDoctorSelectText.setText(getString(R.string.a1_referral_cons_doctor_count, intentDocList.size()));
  }

}
