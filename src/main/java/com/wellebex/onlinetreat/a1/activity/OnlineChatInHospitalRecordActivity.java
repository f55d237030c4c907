/*
 * Shows one inpatient medical record. initLayout needs the EMR id and the visit id from the
 * intent's extras; without extras, it stops before the toolbar or the request. getZhuYuanRecordRes
 * shows progress and asks EmrRequestManager for the record, using the hospital, patient, EMR and
 * visit ids and the feedback text. The request's listener sends a result through access$000 to
 * initDataView. A failure goes through access$100 to a fail view whose click repeats the request
 * via access$200.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.wellebex.netbus.a1.request.EmrRequestManager;
import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.a1.response.emr.EmrZyInfoRes;
import com.wellebex.onlinetreat.R;

/**
 * 住院病历
 */
public class OnlineChatInHospitalRecordActivity extends WellebexBaseActivity {

    //控件初始化
    @InjectView
    private TextView patNameTxt;
    @InjectView
    private TextView visitIdTxt;
    @InjectView
    private TextView inDateTxt;
    @InjectView
    private TextView outDateTxt;
    @InjectView
    private TextView inDeptTxt;
    @InjectView
    private TextView outDeptTxt;
    @InjectView
    private TextView outConclusionTxt;
    @InjectView
    private TextView hosNameTxt;
    @InjectView
    private TextView docNameTxt;
    @InjectView
    private TextView historyTxt;
    @InjectView
    private TextView recentlyTxt;
    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * Read once from the extras in getBundleData and reused unchanged by every retry.
     */
    private String accessVisitId;
    private String accessEmrId;
    private String fb1;
    private Long patId;
    private Long hosId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_chat_in_hospital_record;
    }

    @Override
    protected void initLayout() {
        //获取Bundle绑定的数据
        if (!getBundleData()){
            return;
        }

        setWellebexToolBar(wellebexToolBar);

        // Progress is started inside the request method, so a retry from the fail view shows it
        // too.
        getZhuYuanRecordRes();
    }

    private boolean getBundleData(){
        Intent intent = getIntent();
        if (null != intent){
            Bundle b = intent.getExtras();
            if (null != b){
                accessEmrId = b.getString("accessEmrId");
                accessVisitId = b.getString("accessVisitId");
                fb1 = b.getString("feedbackText");
                // Bundle.getLong gives 0 for a missing key, so patId and hosId are then 0 rather
                // than null.
                patId = b.getLong("patId");
                hosId = b.getLong("hosId");
                // Both ids must be non-empty for the screen to load anything.
                if (accessEmrId.equals("") || accessVisitId.equals("")){
                    return false;
                }
                return true;
            }
        } else {
            return false;
        }
        // With no extras the screen loads nothing.
        return false;
    }

    private void getZhuYuanRecordRes(){
        startProgress();
        EmrRequestManager.getZyInfo(this, hosId, patId, accessEmrId, accessVisitId, fb1, new OnlineChatInHospitalRecordActivity$1(this));
    }

    // Ways into the activity for the request listener and its retry click.
    static void access$000(OnlineChatInHospitalRecordActivity activity, EmrZyInfoRes data) {
        activity.endProgress();
        // A null record shows the empty view and leaves every field unfilled.
        if (data == null) {
            activity.setViewByStatus(EMPTY_VIEW);
            return;
        }
        activity.setViewByStatus(SUCCESS_VIEW);
        activity.initDataView(data);
    }

    /**
     * Returns the fail view so the listener can attach the retry click to it.
     */
    static View access$100(OnlineChatInHospitalRecordActivity activity) {
        activity.endProgress();
        return activity.setViewByStatus(FAIL_VIEW);
    }

    static void access$200(OnlineChatInHospitalRecordActivity activity) {
        activity.getZhuYuanRecordRes();
    }

    //请求获取的数据赋值给页面
    private void initDataView(EmrZyInfoRes data){
        String str = data.getLeaveHosTime();
        // Keeps the first 11 characters of each date, so both date strings must be at least 11
        // characters long; a patient not yet discharged has no leave time and no discharge date.
        if (null != str && !(str.trim().equals(""))){
            outDateTxt.setText("出院日期："+str.substring(0,11));
        }
        inDateTxt.setText("入院日期："+data.getInHosTime().substring(0,11));

        // The same doctor name follows both the admission and the discharge department.
        inDeptTxt.setText(data.getInHosDeptName()+" - "+data.getDocName());
        outDeptTxt.setText(data.getLeaveHosDeptName()+" - "+data.getDocName());
        visitIdTxt.setText("住院号："+data.getAccessVisitId());
        hosNameTxt.setText(data.getHosName());
        patNameTxt.setText(data.getPatName());
        docNameTxt.setText(data.getDocName());
        historyTxt.setText("既往史："+data.getPastHistory());
        recentlyTxt.setText("现病史："+data.getPresentHistory());
        outConclusionTxt.setText("出院小结："+data.getLeaveHosSummary());
    }
}
