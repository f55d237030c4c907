package com.wellebex.onlinetreat.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.view.FixedListView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.netbus.a1.response.emr.EmrMzInfoRes;
import com.wellebex.netbus.a1.response.emr.EmrYzInfoRes;

import java.util.List;

/**
 * Shows one outpatient medical record: hospital, visit and doctor details, diagnosis, and a list
 * of EmrYzInfoRes rows.
 */
public class OnlineChatOutPatientRecordActivity extends WellebexBaseActivity {
    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * Boxed, so it can be null. Unboxing it without a check throws NullPointerException.
     */
    private Long patId;


    private Long hosId;
    @InjectView
    private TextView hosNameTxt;
    @InjectView
    private TextView orderNoTxt;
    @InjectView
    private TextView startDateTxt;
    @InjectView
    private TextView visitIdTxt;
    @InjectView
    private TextView visitDateTxt;
    @InjectView
    private TextView deptNameTxt;
    @InjectView

    private TextView docNameTxt;
    @InjectView
    private TextView patNameTxt;
    @InjectView
    private TextView diagnosisTxt;
    @InjectView
    private FixedListView orderInfoLv;
    private ListViewDataAdapter<EmrYzInfoRes> adapter;
    private String accessEmrId;
    private String accessVisitId;
    private String fb1;

    // Native method bodies are bound by fixHelper when the class is loaded.
    static {
        fixHelper.fixfunc(new int[]{4556, 4557, 4558, 4559, 4560, 4561, 4562, 4563});
    }

    /**
     * Accessors for the nested request listener. They cover endProgress, the view status constants
     * and setViewByStatus.
     */
    static void access$000(OnlineChatOutPatientRecordActivity activity) {
        activity.endProgress();
    }

    /**
     * The status constants come from the base class; these wrappers return them unchanged.
     */
    static int access$100() {
        return EMPTY_VIEW;
    }

    static View access$200(OnlineChatOutPatientRecordActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static int access$300() {
        return SUCCESS_VIEW;
    }

    static View access$400(OnlineChatOutPatientRecordActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static void access$500(OnlineChatOutPatientRecordActivity activity, EmrMzInfoRes data) {
        activity.initDataView(data);
    }

    static void access$600(OnlineChatOutPatientRecordActivity activity) {
        activity.endProgress();
    }

    /**
     * Lets a nested class issue the record request again.
     */
    static void access$700(OnlineChatOutPatientRecordActivity activity) {
        activity.getMenZhenRecordRes();
    }

    static int access$800() {
        return FAIL_VIEW;
    }

    static View access$900(OnlineChatOutPatientRecordActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native boolean getBundleData();

    private native void getMenZhenRecordRes();

    private native void initDataView(EmrMzInfoRes data);

    private native void initBaseInfo(EmrMzInfoRes data);


    /**
     * Receives the whole response; initListView takes only its row list.
     */
    private native void initOrderDetail(EmrMzInfoRes res);

    private native void initListView(List<EmrYzInfoRes> emrYzDetailDtos);

}
