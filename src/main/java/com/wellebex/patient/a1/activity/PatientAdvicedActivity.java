/*
 * Lists consulted patients page by page; from each row the user can open the latest consultation
 * chat or add the patient to my patients. PagedListDataModel drives loading through loadData, and
 * the reply handlers PatientAdvicedActivity$3, $4 and $7 reach back through the package accessors
 * and methods. Adding goes through patientAddListener, a confirm dialog and the add request;
 * opening a chat goes through a progress indicator and a detail request.
 */
package com.wellebex.patient.a1.activity;

import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.netbus.a1.request.PatientRequestManager;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.response.patient.PatConsultListRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.patient.a1.listener.IPatientStoredListener;

/**
 * Function: 指导就诊
 */
public class PatientAdvicedActivity extends WellebexBaseActivity implements IUserStatusListener, PagedListDataModel.PagedListDataHandler {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RefreshAndMoreListView patAdvicedListView;
    /**
     * Read from the wellebex_default_page_size resource in initViewData and given to the model in
     * initListAdapter; it is zero until then.
     */
    private int PAGE_SIZE;

    private PagedListViewDataAdapter<PatConsultListRes> mAdapter;
    private PagedListDataModel<PatConsultListRes> pageListDataModel;

    static {
        // Runs once at class load, so these ids reach fixHelper.fixfunc before any method
        // below can run.
        fixHelper.fixfunc(new int[]{681, 682, 683, 684, 685, 686, 687, 688, 689, 690, 691});
    }

    // 供同包的回调类访问
    PagedListDataModel<PatConsultListRes> pageListDataModel() {
        return pageListDataModel;
    }

    PagedListViewDataAdapter<PatConsultListRes> adapter() {
        return mAdapter;
    }

    RefreshAndMoreListView listView() {
        return patAdvicedListView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_patient_activity_adviced;
    }

    @Override
    protected void initLayout() {
        // initViewData must run first so PAGE_SIZE is set before initListAdapter uses it.
        initViewData();
        initListAdapter();
        // Requests the first page only once the model, adapter and listeners are in place.
        pageListDataModel.firstLoadData();
    }

    /**
     * 初始化View
     */
    private void initViewData() {
        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_default_page_size);
        wellebexToolBar.setTitle(R.string.pat_adviced_title);
    }

    private void initListAdapter() {
        mAdapter = new PagedListViewDataAdapter<PatConsultListRes>(new PatientAdvicedActivity$1(this));
        pageListDataModel = new PagedListDataModel<PatConsultListRes>(this);
        pageListDataModel.setPageSize(PAGE_SIZE);
        mAdapter.setListDataModel(pageListDataModel);
        patAdvicedListView.setAdapter(mAdapter);
        patAdvicedListView.setOnRefreshAndLoadMoreListener(this);
        patAdvicedListView.setOnItemClickListener(new PatientAdvicedActivity$2(this));
    }

    /**
     * Built when the activity is constructed, so it exists before initListAdapter hands it to the
     * row holders through PatientAdvicedActivity$1.
     */
    IPatientStoredListener patientAddListener = new IPatientStoredListener() {
        static {
            fixHelper.fixfunc(new int[]{7466, 1});
        }

        @Override
        public void patientAdd(PatConsultListRes patConsultListRes) {
            // Already my patient: nothing to add.
            if (Boolean.TRUE.equals(patConsultListRes.getMyPat())) {
                showToast(R.string.pat_adviced_already);
                return;
            }
            showAddConfirmDialog(patConsultListRes);
        }
    };
    /**
     * 弹出添加确认的dialog
     */
    void showAddConfirmDialog(PatConsultListRes patConsultListRes) {
        // The patient's name fills the confirm message, and the row object is passed on to the
        // dialog callback.
        new MaterialDialog.Builder(this).content(getString(R.string.pat_detail_add_confirm, patConsultListRes.getPatName()))
                .positiveText(R.string.pat_ok).negativeText(R.string.pat_cancel)
                .callback(new PatientAdvicedActivity$6(this, patConsultListRes)).show();
    }

    /**
     *加入我的患者
     */
    void getMyPatientAddHttp(PatConsultListRes patConsultListRes) {
        // A null user id is sent as 0; the row goes to PatientAdvicedActivity$7 so it can be
        // marked on success.
        PatientRequestManager.addMyPatient(this, patConsultListRes.getPatId(), patConsultListRes.getUsId() == null ? 0 : patConsultListRes.getUsId(),
                new PatientAdvicedActivity$7(this, patConsultListRes));
    }

    @Override
    public void loadData(int pageIndex, int pageSize, boolean isPullToRefresh) {
        // isPullToRefresh is captured so the reply can tell a refresh, stored as page 1, from a
        // load-more.
        PatientRequestManager.getConsultedList(this, pageIndex, pageSize, new PatientAdvicedActivity$4(this, isPullToRefresh));
    }

    /**
     * 获取最新的一条咨询的消息
     */
    void getRecentConsultDetailRes(Long consultId) {
        // PatientAdvicedActivity$3 ends this progress on success, on a null detail and on failure
        // alike.
        startProgress();
        PatientRequestManager.getConsultDetail(this, consultId, new PatientAdvicedActivity$3(this));
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        toLoginJumpIntent();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
