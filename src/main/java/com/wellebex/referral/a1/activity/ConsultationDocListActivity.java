package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.event.ReferralOverEvent;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.netbus.a1.response.doctor.DocVoRes;
import com.wellebex.netbus.a1.response.referral.ReferralTransfer;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.a1.entity.ReferralSectionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief 医生列表页面
 */

public class ConsultationDocListActivity extends WellebexBaseActivity implements IUserStatusListener,
    PagedListDataModel.PagedListDataHandler {

  @InjectView
  private Toolbar wellebexToolBar;

  @InjectView
  private TextView consultAllowanceText;

  @InjectView
  private TextView consultHosText;

  @InjectView
  private TextView consultSectText;

  @InjectView
  private RefreshAndMoreListView consultDocListView;

  @InjectView
  private LinearLayout consultAllowanceLayout;

  private PagedListViewDataAdapter<DocVoRes> mAdapter;

  /**
   * No initializer, so this and the lists below are null until assigned.
   */
  private List<Long> conSectId2List;

  private List<Long> hosIdList;

  private PagedListDataModel<DocVoRes> pageListDataModel;

  /**
   * False unless assigned; listener classes read it through access$100.
   */
  private boolean isGroupConsultStart;

  /**
   * Not final and has no initializer, so it stays 0 until assigned; any paging that uses it must
   * run after that.
   */
  private int PAGE_SIZE;

  private ArrayList<ReferralTransfer> selHosList;

  private List<ReferralSectionEntity> selectSectionList;

  /**
   * Created at construction and tied to this instance; it keeps the activity reachable for as long
   * as the list view holds it.
   */
  private OnItemClickEffectiveListener itemClickListener = new OnItemClickEffectiveListener() {

    static {
      fixHelper.fixfunc(new int[]{5442, 1});
    }

    @Override
    public native void onItemClickEffective(AdapterView<?> parent, View view, int position, long id);
  };

  // 方法体由 fixHelper 在运行时注册
  static {
    fixHelper.fixfunc(new int[]{239, 240, 241, 242, 243, 244, 245, 246, 247, 248, 249, 250, 251, 252});
  }

  /**
   * These accessors let the listener classes reach private state. Each returns the field itself,
   * so a later reassignment is seen on the next call, and list contents are shared, not copied.
   */
  static ArrayList access$000(ConsultationDocListActivity activity) {
    return activity.selHosList;
  }

  static boolean access$100(ConsultationDocListActivity activity) {
    return activity.isGroupConsultStart;
  }

  static TextView access$200(ConsultationDocListActivity activity) {
    return activity.consultAllowanceText;
  }

  static LinearLayout access$300(ConsultationDocListActivity activity) {
    return activity.consultAllowanceLayout;
  }

  static PagedListDataModel access$400(ConsultationDocListActivity activity) {
    return activity.pageListDataModel;
  }

  static PagedListViewDataAdapter access$500(ConsultationDocListActivity activity) {
    return activity.mAdapter;
  }

  static RefreshAndMoreListView access$600(ConsultationDocListActivity activity) {
    return activity.consultDocListView;
  }

  @Override
  protected native int getLayoutId();

  @Override
  protected native void onDestroy();

  private native void getBundleData();

  private native void updateConsultHosText();

  private native void updateConsultSectText();

  private native void getReferralAllowanceConsHttp();

  @Override
  protected native void initLayout();

  private native void initListAdapter();

  private native void initViewOnClickListener();

  @Override
  public native void onUserLogin();

  @Override
  public native void onUserLogout();

  @Override
  protected native void onActivityResult(int requestCode, int resultCode, Intent data);

  /**
   * @brief 接收到会诊结束事件
   */
  public native void onEventMainThread(ReferralOverEvent referralOverEvent);

  @Override
  public native void loadData(int page, int startRow, boolean isRefresh);
}
