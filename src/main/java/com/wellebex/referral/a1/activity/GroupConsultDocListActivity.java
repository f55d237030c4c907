package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.netbus.a1.response.doctor.DocVoRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

import java.util.ArrayList;

/**
 * @file com.wellebex.referral.a1.activity GroupConsultDocListActivity
 * @brief 多学科会诊医生列表页面
 */
public class GroupConsultDocListActivity extends WellebexBaseActivity implements IUserStatusListener {

  /**
   * Null until assigned; anything that updates the list must run after the adapter is set.
   */
  private ListViewDataAdapter<DocVoRes> doctorListAdapter;

  @InjectView
  private ListView groupConsultDoctorListView;
  @InjectView
  private Toolbar wellebexToolBar;
  @InjectView
  private TextView groupConsultDoctorSelectText;

  /**
   * No initializer, so it is null until assigned; code that reads it must run after that.
   */
  private ArrayList<DocVoRes> intentDocList;

  // 方法体由 fixHelper 在运行时注册
  static {
    fixHelper.fixfunc(new int[]{1018, 1019, 1020, 1021, 1022, 1023, 1024, 1025});
  }

  @Override
  protected native int getLayoutId();

  @Override
  protected native void onDestroy();

  @Override
  public native void onUserLogin();

  @Override
  public native void onUserLogout();

  private native void getBundleData();

  @Override
  protected native void initLayout();

  /**
   * @brief 初始化医生列表的数据
   */
  private native void initViewData();

  private native void updateDoctorSelectCount();

}
