package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.a1.dialog.ReferralContactDialog;
import com.wellebex.referral.a1.entity.ReferralContactEntity;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 描述：查看/撰写 会诊意见报告
 */

public class ConsultOpinionReportActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private TextView consOpinionReportTitleTv;//title

    @InjectView
    private CheckBox opinionCheckBox;

    @InjectView
    private TextView firstDiagnosisHintTv;

    @InjectView
    private LinearLayout firstDiagnosisLayout;

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private LinearLayout opinionTipLayout;

    @InjectView
    private TextView opinionTipText;

    @InjectView
    private LinearLayout opinionCheckLayout;

    @InjectView
    private LinearLayout acceptBottomLayout;

    @InjectView
    private LinearLayout opinionBottomLayout;

    @InjectView
    private LinearLayout telContainer;

    @InjectView
    private LinearLayout messageContainer;

    @InjectView
    private RoundCornerButton subBtn;


    private String consultOpinion;//会诊意见内容

    @InjectView
    private EditText consOpinionReportEv;//意见详情输入
    @InjectView
    private TagCloudEditView diseaseSelTcv;


    /**
     * Null until assigned, unlike diseaseSelList below, which starts as an empty list.
     */
    private ArrayList<PrescriptionDiagnosisListRes> diagnosis;

    /**
     * Starts at 2001 until changed. Listener classes read it through access$2600.
     */
    private int caller = 2001;


    private ReferralContactDialog contactDialog;
    /**
     * These boxed ids are null until assigned, so unboxing one before that throws
     * NullPointerException.
     */
    private Long ctId;
    private Long ctrId;

    private Long crId;

    private Long docId;

    private String docName;
    private int sourceType;

    /**
     * LinkedHashMap keeps keys in insertion order. Putting an existing key again replaces its flag
     * without moving the key.
     */
    private LinkedHashMap<String, Boolean> diseaseSelMap = new LinkedHashMap<String, Boolean>();//诊断map
    /**
     * Keeps order and allows duplicates. Nothing in this class ties its contents to the map's
     * keys.
     */
    private ArrayList<PrescriptionDiagnosisListRes> diseaseSelList = new ArrayList<PrescriptionDiagnosisListRes>();//诊断list

    static {
        // Runs once at class initialization, before any instance or static accessor is used.
        fixHelper.fixfunc(new int[]{4305, 4306, 4307, 4308, 4309, 4310, 4311, 4312, 4313, 4314, 4315, 4316, 4317, 4318});
    }

    /**
     * The static accessors below let listener classes in this package reach private members. Each
     * one takes the activity as an argument.
     */
    static void access$000(ConsultOpinionReportActivity activity) {
        activity.endProgress();
    }

    /**
     * The SUCCESS_VIEW, EMPTY_VIEW and FAIL_VIEW accessors return the status values that are
     * passed to setViewByStatus.
     */
    static int access$100() {
        return SUCCESS_VIEW;
    }

    static void access$1000(ConsultOpinionReportActivity activity) {
        activity.endProgress();
    }

    static int access$1100() {
        return SUCCESS_VIEW;
    }

    static View access$1200(ConsultOpinionReportActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static int access$1300() {
        return EMPTY_VIEW;
    }

    static View access$1400(ConsultOpinionReportActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static void access$1500(ConsultOpinionReportActivity activity) {
        activity.endProgress();
    }

    static int access$1600() {
        return FAIL_VIEW;
    }

    static View access$1700(ConsultOpinionReportActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static LinearLayout access$1800(ConsultOpinionReportActivity activity) {
        return activity.firstDiagnosisLayout;
    }

    static ArrayList access$1900(ConsultOpinionReportActivity activity) {
        return activity.diagnosis;
    }

    static View access$200(ConsultOpinionReportActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static RoundCornerButton access$2000(ConsultOpinionReportActivity activity) {
        return activity.subBtn;
    }

    static EditText access$2100(ConsultOpinionReportActivity activity) {
        return activity.consOpinionReportEv;
    }

    static int access$2200(ConsultOpinionReportActivity activity) {
        return activity.sourceType;
    }

    static Long access$2300(ConsultOpinionReportActivity activity) {
        return activity.ctId;
    }

    static void access$2400(ConsultOpinionReportActivity activity, String content) {
        activity.subConsReport(content);
    }

    static Long access$2500(ConsultOpinionReportActivity activity) {
        return activity.ctrId;
    }

    static int access$2600(ConsultOpinionReportActivity activity) {
        return activity.caller;
    }

    static CheckBox access$2700(ConsultOpinionReportActivity activity) {
        return activity.opinionCheckBox;
    }

    static void access$2800(ConsultOpinionReportActivity activity, String content) {
        activity.subConsOpinion(content);
    }

    static LinearLayout access$2900(ConsultOpinionReportActivity activity) {
        return activity.opinionTipLayout;
    }

    static ArrayList access$300(ConsultOpinionReportActivity activity) {
        return activity.diseaseSelList;
    }

    static TextView access$3000(ConsultOpinionReportActivity activity) {
        return activity.opinionTipText;
    }

    static Long access$3100(ConsultOpinionReportActivity activity) {
        return activity.docId;
    }

    static ReferralContactDialog access$3200(ConsultOpinionReportActivity activity) {
        return activity.contactDialog;
    }

    /**
     * Assigns contactDialog and returns the same dialog, so a caller can store it and use it in
     * one expression.
     */
    static ReferralContactDialog access$3202(ConsultOpinionReportActivity activity, ReferralContactDialog dialog) {
        activity.contactDialog = dialog;
        return dialog;
    }

    static String access$3300(ConsultOpinionReportActivity activity) {
        return activity.docName;
    }

    /**
     * Returns the listener created with the instance, so it is already set before any lifecycle
     * method runs.
     */
    static ReferralContactDialog.ContactItemClickListener access$3400(ConsultOpinionReportActivity activity) {
        return activity.contactItemClickListener;
    }

    static void access$400(ConsultOpinionReportActivity activity, String detail) {
        activity.handlerDetailView(detail);
    }

    static int access$500() {
        return EMPTY_VIEW;
    }

    static View access$600(ConsultOpinionReportActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static void access$700(ConsultOpinionReportActivity activity) {
        activity.endProgress();
    }

    static int access$800() {
        return FAIL_VIEW;
    }

    static View access$900(ConsultOpinionReportActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    @Override
    protected native int getLayoutId();

    /**
     * 描述：获取意见
     * 入参：无
     * 出参：无
     */
    public native void getConsOpinion();

    /**
     * 描述：获取报告
     * 入参：无
     * 出参：无
     */
    public native void getConsReport();


    private native void handlerDetailView(String detail);

    @Override
    protected native void initLayout();

    public native boolean getIntentData();

    /**
     * 描述：获取提示语
     * 入参：无
     * 出参：无
     */
    private native void getFriendlyTipHttp();

    private native void setAcceptBottomLayout();

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Created during construction, before any lifecycle method runs, so it exists before views are
     * set up.
     */
    private OnClickEffectiveListener onClickListener = new ConsultOpinionReportActivity$3(this);

    /**
     * 描述：提交会诊意见信息到转诊
     * 入参：String consultOpinion
     * 出参：无
     */
    private native void subConsOpinion(String consultOpinion);

    /**
     * 描述：提交会诊报告信息到转诊
     * 入参：String consultReport
     * 出参：无
     */
    private native void subConsReport(String consultReport);

    /**
     * 描述：选择接收人监听
     * 入参：无
     * 出参：无
     */
    private ReferralContactDialog.ContactItemClickListener contactItemClickListener = new ReferralContactDialog.ContactItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{4184, 1});
        }

        // Receives the chosen list position together with its ReferralContactEntity.
        @Override
        public native void onItemClick(int position, ReferralContactEntity docInfoEntity);
    };

    @Override
    protected native void onDestroy();

    /**
     * Login and logout callbacks from IUserStatusListener.
     */
    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

}
