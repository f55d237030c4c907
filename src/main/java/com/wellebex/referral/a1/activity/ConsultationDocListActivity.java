/*
 * Shows a paged, filterable list of doctors for consultation. Two text filters open the hospital
 * and section pickers; onActivityResult takes their results, rebuilds hosIdList and
 * conSectId2List, updates the labels and reloads from page one. PagedListDataModel drives paging
 * by calling loadData, and the $6 callback fills the model the adapter reads from. A tapped doctor
 * is either returned to the caller, when the page was opened from the group-consultation start, or
 * opened in ReferralBaseInfoActivity. A ReferralOverEvent from EventBus closes the page.
 */
package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.event.ReferralOverEvent;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.netbus.a1.request.GroupConsultRequestManager;
import com.wellebex.netbus.a1.request.SystemRequestManager;
import com.wellebex.netbus.a1.response.doctor.DocVoRes;
import com.wellebex.netbus.a1.response.referral.ReferralTransfer;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.a1.entity.ReferralSectionEntity;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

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
   * Section ids sent as the filter, rebuilt from selectSectionList by updateConsultSectText. An
   * empty list means no section filter, and the label then shows the all-sections text.
   */
  private List<Long> conSectId2List;

  /**
   * Hospital ids sent as the filter, rebuilt from selHosList by updateConsultHosText. An empty
   * list is shown as all hospitals.
   */
  private List<Long> hosIdList;

  private PagedListDataModel<DocVoRes> pageListDataModel;

  /**
   * True when the page is opened with BUNDLE_DATA_FORM_GROUP_CONSULT_START; it switches row taps
   * from opening a doctor to returning one.
   */
  private boolean isGroupConsultStart;

  /**
   * Rows per page, read from resources in initLayout before the paged model is built.
   */
  private int PAGE_SIZE;

  /**
   * Hospitals picked so far; they are handed to the picker and replaced by the picker's result.
   */
  private ArrayList<ReferralTransfer> selHosList;

  private List<ReferralSectionEntity> selectSectionList;

  private OnItemClickEffectiveListener itemClickListener = new OnItemClickEffectiveListener() {

    static {
      fixHelper.fixfunc(new int[]{5442, 1});
    }

    @Override
    public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
      // Row positions count list headers. With one header, position 1 maps to item 0, and position
      // 0 (the header) gives -1 and is ignored, as is any position past the last item.
      int index = position - consultDocListView.getHeaderViewsCount();
      if (index < 0 || index >= mAdapter.getCount()) {
        return;
      }
      DocVoRes doc = mAdapter.getItem(index);
      if (isGroupConsultStart) {
        // Pick mode: the doctor goes back to the consultation's first step.
        Intent intent = new Intent();
        intent.putExtra(BundleDataContants.BUNDLE_DATA_DOCTOR_LIST, doc);
        setResult(RESULT_OK, intent);
        finish();
      } else {
        Intent intent = new Intent(ConsultationDocListActivity.this, ReferralBaseInfoActivity.class);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_REFERRAL_CASES);
        // The doctor id travels as a one-element long array.
        intent.putExtra(BundleDataContants.BUNDLE_DATA_DOCTOR_ID, new long[]{doc.getDocId()});
        startActivity(intent);
      }
    }
  };

  // 方法体由 fixHelper 在运行时注册
  static {
    fixHelper.fixfunc(new int[]{239, 240, 241, 242, 243, 244, 245, 246, 247, 248, 249, 250, 251, 252});
  }

  /**
   * Static bridges that let the listener classes in the sibling files reach this activity's
   * private fields.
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
  protected int getLayoutId() {
    return R.layout.a1_referral_activity_consultation_doc_list;
  }

  @Override
  protected void onDestroy() {
    // Pairs with the register call in initLayout, so the bus stops delivering events to a
    // destroyed page.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  private void getBundleData() {
    isGroupConsultStart = getIntent().getBooleanExtra(BundleDataContants.BUNDLE_DATA_FORM_GROUP_CONSULT_START, false);
    // Besides the mode flag, every selection list and id list is created empty here, so the update
    // methods and the first load never see null.
    selHosList = new ArrayList<ReferralTransfer>();
    selectSectionList = new ArrayList<ReferralSectionEntity>();
    hosIdList = new ArrayList<Long>();
    conSectId2List = new ArrayList<Long>();
  }

  private void updateConsultHosText() {
    // Ids and label are rebuilt together so they always match. Picking hospitals A and B gives two
    // ids and the text A、B; an empty selection gives no ids and the all-hospitals text.
    hosIdList = new ArrayList<Long>();
    StringBuilder names = new StringBuilder();
    for (ReferralTransfer hos : selHosList) {
      hosIdList.add(hos.getToHosId());
      names.append(names.length() == 0 ? "" : "、").append(hos.getToHosName());
    }
    consultHosText.setText(names.length() == 0 ? getString(R.string.a1_referral_all_hos) : names.toString());
  }

  private void updateConsultSectText() {
    // Same scheme as updateConsultHosText, applied to the sections.
    conSectId2List = new ArrayList<Long>();
    StringBuilder names = new StringBuilder();
    for (ReferralSectionEntity sect : selectSectionList) {
      conSectId2List.add(sect.getId());
      names.append(names.length() == 0 ? "" : "、").append(sect.getSectionName());
    }
    consultSectText.setText(names.length() == 0 ? getString(R.string.a1_referral_all_sect) : names.toString());
  }

  private void getReferralAllowanceConsHttp() {
    // The result is handled by $5, which shows or hides the allowance banner.
    SystemRequestManager.getSysParam(this, "REFERRAL_CONS_ALLOWANCE", new ConsultationDocListActivity$5(this));
  }

  @Override
  protected void initLayout() {
    // Read first because initListAdapter uses PAGE_SIZE.
    PAGE_SIZE = getResources().getInteger(R.integer.wellebex_default_page_size);
    // Must come before the update calls, which loop over the lists created here.
    getBundleData();
    wellebexToolBar.setTitle(R.string.a1_referral_title_doc_list);
    setWellebexToolBar(wellebexToolBar);
    EventBus.getDefault().register(this);
    // The banner stays hidden until the allowance request says otherwise.
    consultAllowanceLayout.setVisibility(View.GONE);
    updateConsultHosText();
    updateConsultSectText();
    initViewOnClickListener();
    initListAdapter();
    getReferralAllowanceConsHttp();
  }

  private void initListAdapter() {
    mAdapter = new PagedListViewDataAdapter<DocVoRes>(new ConsultationDocListActivity$3(this));
    pageListDataModel = new PagedListDataModel<DocVoRes>(this);
    pageListDataModel.setPageSize(PAGE_SIZE);
    mAdapter.setListDataModel(pageListDataModel);
    consultDocListView.setAdapter(mAdapter);
    consultDocListView.setOnRefreshAndLoadMoreListener(this);
    consultDocListView.setOnItemClickListener(itemClickListener);
    // Starts the first page request, which goes out through loadData.
    pageListDataModel.firstLoadData();
  }

  private void initViewOnClickListener() {
    consultHosText.setOnClickListener(new ConsultationDocListActivity$1(this));
    consultSectText.setOnClickListener(new ConsultationDocListActivity$2(this));
  }

  @Override
  public void onUserLogin() {
    // After login the list is reloaded from the first page.
    pageListDataModel.firstLoadData();
  }

  @Override
  public void onUserLogout() {
    toLoginJumpIntent();
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker or an empty result leaves the filters and the list untouched.
    if (resultCode != RESULT_OK || data == null) {
      return;
    }
    if (requestCode == REQUEST_HOS) {
      ArrayList<ReferralTransfer> hosList = data.getParcelableArrayListExtra(Constant.INTENT_REFERRAL_TRANSFER_LIST);
      // A missing list resets the filter to all hospitals.
      selHosList = hosList == null ? new ArrayList<ReferralTransfer>() : hosList;
      updateConsultHosText();
    } else if (requestCode == REQUEST_SECT) {
      String sections = data.getStringExtra(BundleDataContants.BUNDLE_DATA_CONSULT_SECTION_LIST);
      // Missing JSON resets the section filter to all sections.
      selectSectionList = sections == null ? new ArrayList<ReferralSectionEntity>() : JSON.parseArray(sections, ReferralSectionEntity.class);
      updateConsultSectText();
    }
    // Either filter change reloads the list from the first page.
    pageListDataModel.firstLoadData();
  }

  /** Request codes of the hospital and section pickers. */
  static final int REQUEST_HOS = 1, REQUEST_SECT = 2;

  /**
   * @brief 接收到会诊结束事件
   */
  public void onEventMainThread(ReferralOverEvent referralOverEvent) {
    finish();
  }

  @Override
  public void loadData(int page, int startRow, boolean isRefresh) {
    // Called by the paged model for each page. It sends both current id filters with the page and
    // start row, and passes isRefresh to $6 so the result replaces or extends the list.
    GroupConsultRequestManager.getConsDocList(this, hosIdList, conSectId2List, page, startRow, new ConsultationDocListActivity$6(this, isRefresh));
  }
}
