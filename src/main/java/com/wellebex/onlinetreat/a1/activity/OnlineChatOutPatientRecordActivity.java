/*
 * Shows one outpatient visit record fetched from the server. initLayout reads the record keys from
 * the intent extras, sets up the order list adapter and calls getMenZhenRecordRes. That method
 * starts progress and sends EmrRequestManager.getMzInfo. The reply listener ends progress, picks
 * the empty, success or failure view and, on success, calls initDataView. The static access
 * methods let that listener and its retry click reach the private members, and the retry click
 * calls getMenZhenRecordRes again.
 */
package com.wellebex.onlinetreat.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import android.os.Bundle;
import android.text.TextUtils;
import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.netbus.a1.request.EmrRequestManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.view.FixedListView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.netbus.a1.response.emr.EmrMzInfoRes;
import com.wellebex.netbus.a1.response.emr.EmrYzInfoRes;

import java.util.List;

public class OnlineChatOutPatientRecordActivity extends WellebexBaseActivity {
    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * patId and hosId come from Bundle.getLong, so a missing extra arrives as 0 rather than null.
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
    /**
     * Record and visit keys; both must be non-empty, or nothing is loaded.
     */
    private String accessEmrId;
    private String accessVisitId;
    /**
     * Text from the feedbackText extra, passed unchanged to getMzInfo.
     */
    private String fb1;

    // Native method bodies are bound by fixHelper when the class is loaded.
    static {
        fixHelper.fixfunc(new int[]{4556, 4557, 4558, 4559, 4560, 4561, 4562, 4563});
    }

    static void access$000(OnlineChatOutPatientRecordActivity activity) {
        activity.endProgress();
    }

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
    protected int getLayoutId() {
        return R.layout.activity_online_chat_out_patient_record;
    }

    @Override
    protected void initLayout() {
        // Without valid extras, the method returns before the toolbar, adapter and request are set
        // up, leaving the layout unfilled.
        if (!getBundleData()) {
            return;
        }
        setWellebexToolBar(wellebexToolBar);
        // The adapter is created before the first request, so initListView always has an adapter
        // to refresh when the reply arrives.
        adapter = new ListViewDataAdapter<EmrYzInfoRes>(new OnlineChatOutPatientRecordActivity$2(this));
        orderInfoLv.setAdapter(adapter);
        getMenZhenRecordRes();
    }

    private boolean getBundleData() {
        Bundle b = getIntent().getExtras();
        if (b == null) {
            return false;
        }
        accessEmrId = b.getString("accessEmrId");
        accessVisitId = b.getString("accessVisitId");
        fb1 = b.getString("feedbackText");
        patId = b.getLong("patId");
        hosId = b.getLong("hosId");
        // The ids are stored even when the check fails; for example, accessEmrId "E1" with an
        // empty accessVisitId returns false, and initLayout stops.
        return !TextUtils.isEmpty(accessEmrId) && !TextUtils.isEmpty(accessVisitId);
    }

    private void getMenZhenRecordRes() {
        // Each call, including a retry from the failure view, starts progress again; the listener
        // ends it on both outcomes.
        startProgress();
        EmrRequestManager.getMzInfo(this, hosId, patId, accessEmrId, accessVisitId, fb1, new OnlineChatOutPatientRecordActivity$1(this));
    }

    private void initDataView(EmrMzInfoRes data) {
        // Reached only with a non-null record; the header is filled before the list.
        initBaseInfo(data);
        initOrderDetail(data);
    }

    private void initBaseInfo(EmrMzInfoRes data) {
        hosNameTxt.setText(data.getHosName());
        // Formatted fields pass through nonNull, so a missing value gives the format an empty
        // string; the plain name fields are set directly.
        orderNoTxt.setText(getString(R.string.wellebex_onlinetreat_record_order_no, nonNull(data.getYzNo())));
        startDateTxt.setText(getString(R.string.wellebex_onlinetreat_record_order_time, nonNull(data.getYzCrtTime())));
        visitIdTxt.setText(getString(R.string.wellebex_onlinetreat_record_visit_id, nonNull(data.getAccessVisitId())));
        visitDateTxt.setText(getString(R.string.wellebex_onlinetreat_record_visit_date, nonNull(data.getExpectDate())));
        deptNameTxt.setText(data.getDeptName());
        docNameTxt.setText(data.getDocName());
        patNameTxt.setText(data.getPatName());
        diagnosisTxt.setText(getString(R.string.wellebex_onlinetreat_record_diagnosis, nonNull(data.getDiagResult())));
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }


    private void initOrderDetail(EmrMzInfoRes res) {
        initListView(res.getYzs());
    }

    private void initListView(List<EmrYzInfoRes> emrYzDetailDtos) {
        // A null order list becomes an empty one, so the adapter always receives a list, and a
        // record without orders shows no rows.
        adapter.refreshDataList(emrYzDetailDtos == null ? new java.util.ArrayList<EmrYzInfoRes>() : emrYzDetailDtos);
    }

}
