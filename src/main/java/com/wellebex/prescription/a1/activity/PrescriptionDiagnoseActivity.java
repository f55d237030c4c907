package com.wellebex.prescription.a1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.bridge.view.FixedListView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.netbus.a1.response.prescription.PrescriptionSummaryRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.prescription.a1.adapter.PrescriptionDiagnosisAdapter;
import com.wellebex.prescription.a1.dialog.PrescriptionAddDialog;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * All screen behavior sits in native methods; the static accessors are the only Java bodies. If
 * the static block below fails to bind them, the first call to any native method throws
 * UnsatisfiedLinkError.
 */
public class PrescriptionDiagnoseActivity extends WellebexBaseActivity implements IUserStatusListener {
    @InjectView
    private LinearLayout consDiseaseLl;//包裹咨询疾病的整体
    @InjectView
    private TagCloudEditView consDiseaseTcv;//展示咨询过来带过来的疾病，可点击
    @InjectView
    private TagCloudEditView allDiseaseTcv;//展示该诊断所选的疾病，可点击可删除
    @InjectView
    private FixedListView diagnosisResultLv;
    @InjectView
    private RoundCornerButton prescriptionBtnNext;
    @InjectView
    private CustomEditText diagnosisCE;
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private LinearLayout commonDiseaseLl;//获取常见疾病的根布局
    //选择常见疾病
    @InjectView
    private TagCloudEditView diseaseSelTcv;
    @InjectView
    private TextView diseaseSelMaxLimitTv;

    private Long consId;
    /**
     * These are boxed, so each stays null until assigned. The accessors return them unchanged, and
     * unboxing a null throws NullPointerException.
     */
    private Long patId, usId, rtId;
    private String patName;//病人名
    /**
     * This is 0 until assigned.
     */
    private int source;//进入该页面的源
    /**
     * access$1200 hands out this same list object, so additions made through it are seen here.
     */
    private ArrayList<PrescriptionDiagnosisListRes> consDiseaseSelList = new ArrayList<PrescriptionDiagnosisListRes>();//咨询过来的疾病列表

    /**
     * This starts null, and access$1000 returns it as held, so callers must handle null.
     */
    private PrescriptionAddDialog addDialog;

    private int maxDiseaseNum = 5;//最大可选的常见疾病选项数量
    /**
     * This map keeps insertion order. Putting an existing key again replaces its value but keeps
     * its original position.
     */
    private LinkedHashMap<String, Boolean> diseaseSelMap = new LinkedHashMap<String, Boolean>();//常见疾病选择
    private ArrayList<PrescriptionDiagnosisListRes> diseaseSelList = new ArrayList<PrescriptionDiagnosisListRes>();//常见疾病选择集合
    /**
     * This is null until assigned; access$900 returns it without a check.
     */
    private PrescriptionDiagnosisAdapter mAdapter;//常见疾病适配器

    /**
     * One listener is created per activity instance during field initialization. Like the
     * activity's methods, its click method has no Java body.
     */
    private OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{8707, 1});
        }

        @Override
        public native void onClickEffective(View view);
    };

    // method bodies are bound at runtime by the hot-fix loader
    static {
        // This runs once at class initialization, before any instance exists, so binding happens
        // before any lifecycle method is called.
        fixHelper.fixfunc(new int[]{11402, 11403, 11404, 11405, 11406, 11407, 11408, 11409, 11410, 11411, 11412, 11413,
                11414, 11415, 11416});
    }

    /**
     * These static accessors let the listener classes in this package reach private members. None
     * of them checks x0, so passing null throws NullPointerException.
     */
    static TagCloudEditView access$000(PrescriptionDiagnoseActivity x0) {
        return x0.diseaseSelTcv;
    }

    static ArrayList access$100(PrescriptionDiagnoseActivity x0) {
        return x0.diseaseSelList;
    }

    static PrescriptionAddDialog access$1000(PrescriptionDiagnoseActivity x0) {
        return x0.addDialog;
    }

    static void access$1100(PrescriptionDiagnoseActivity x0, String x1) {
        x0.addNewDianosis(x1);
    }

    static ArrayList access$1200(PrescriptionDiagnoseActivity x0) {
        return x0.consDiseaseSelList;
    }

    static TagCloudEditView access$1300(PrescriptionDiagnoseActivity x0) {
        return x0.allDiseaseTcv;
    }

    static RoundCornerButton access$1400(PrescriptionDiagnoseActivity x0) {
        return x0.prescriptionBtnNext;
    }

    static void access$1500(PrescriptionDiagnoseActivity x0) {
        x0.setActivityResult();
    }

    static Long access$1600(PrescriptionDiagnoseActivity x0) {
        return x0.rtId;
    }

    static String access$1700(PrescriptionDiagnoseActivity x0) {
        return x0.patName;
    }

    static Long access$1800(PrescriptionDiagnoseActivity x0) {
        return x0.patId;
    }

    static Long access$1900(PrescriptionDiagnoseActivity x0) {
        return x0.consId;
    }

    /**
     * The boolean from refreshDiseaseSel is passed back to the caller unchanged.
     */
    static boolean access$200(PrescriptionDiagnoseActivity x0, boolean x1, PrescriptionDiagnosisListRes x2) {
        return x0.refreshDiseaseSel(x1, x2);
    }

    static Long access$2000(PrescriptionDiagnoseActivity x0) {
        return x0.usId;
    }

    static CustomEditText access$300(PrescriptionDiagnoseActivity x0) {
        return x0.diagnosisCE;
    }

    static void access$400(PrescriptionDiagnoseActivity x0, boolean x1) {
        x0.getDiseaseHttp(x1);
    }

    static LinearLayout access$500(PrescriptionDiagnoseActivity x0) {
        return x0.commonDiseaseLl;
    }

    static int access$600(PrescriptionDiagnoseActivity x0) {
        return x0.source;
    }

    static LinearLayout access$700(PrescriptionDiagnoseActivity x0) {
        return x0.consDiseaseLl;
    }

    static FixedListView access$800(PrescriptionDiagnoseActivity x0) {
        return x0.diagnosisResultLv;
    }

    static PrescriptionDiagnosisAdapter access$900(PrescriptionDiagnoseActivity x0) {
        return x0.mAdapter;
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initBundle(Bundle bundle);

    @Override
    public native void onSaveInstanceState(Bundle outState);

    @Override
    protected native void initLayout();

    /**
     * 刷新选择疾病的tageditview
     */
    private native boolean refreshDiseaseSel(boolean isNormalDisease, PrescriptionDiagnosisListRes item);

    private native void setActivityResult();

    private native void checkSearchListForDelete(PrescriptionDiagnosisListRes disease);

    public native void onEventMainThread(PrescriptionSummaryRes res);

    /**
     * 初始化界面
     */
    private native void initViewData();

    @Override
    protected native void onDestroy();

    /**
     * 获取bundle数据
     */
    private native boolean getBundleData();

    private native void getDiseaseHttp(boolean isNormalDisease);

    /**
     * 点击添加便捷诊断
     *
     * @param content
     */
    private native void addNewDianosis(String content);

    /**
     * Both login-state callbacks are required by IUserStatusListener and are native like the rest.
     */
    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();
}
