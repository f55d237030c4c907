package com.wellebex.patient.a1.activity;

import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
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
     * Not final and not set here, so it reads 0 until assigned.
     */
    private int PAGE_SIZE;

    private PagedListViewDataAdapter<PatConsultListRes> mAdapter;
    private PagedListDataModel<PatConsultListRes> pageListDataModel;

    static {
        // Runs once at class load, so these ids reach fixHelper.fixfunc before any native method
        // below can run.
        fixHelper.fixfunc(new int[]{681, 682, 683, 684, 685, 686, 687, 688, 689, 690, 691});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * 初始化View
     */
    private native void initViewData();

    private native void initListAdapter();

    /**
     * Field initializer, so this listener exists before initLayout or any other method runs.
     */
    IPatientStoredListener patientAddListener = new IPatientStoredListener() {
        static {
            fixHelper.fixfunc(new int[]{7466, 1});
        }

        @Override
        public native void patientAdd(PatConsultListRes patConsultListRes);
    };
    /**
     * 弹出添加确认的dialog
     */
    private native void showAddConfirmDialog(PatConsultListRes patConsultListRes);

    /**
     *加入我的患者
     */
    private native void getMyPatientAddHttp(PatConsultListRes patConsultListRes);

    /**
     * Same interface method as PatEducationListActivity's loadData, whose parameter names differ;
     * go by the interface.
     */
    @Override
    public native void loadData(int pageIndex, int pageSize, boolean isPullToRefresh);

    /**
     * 获取最新的一条咨询的消息
     */
    private native void getRecentConsultDetailRes(Long consultId);

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    @Override
    protected native void onDestroy();
}
