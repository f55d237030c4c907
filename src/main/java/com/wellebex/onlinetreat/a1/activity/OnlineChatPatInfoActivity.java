package com.wellebex.onlinetreat.a1.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.view.ImageGridView;
import com.wellebex.netbus.a1.response.emr.EmrInfoRes;
import com.wellebex.netbus.a1.response.patient.PatDetailRes;

import java.util.List;

/**
 * Shows a patient's details: name, age and sex, condition texts, an image grid, and separate
 * outpatient and inpatient record frames.
 */
public class OnlineChatPatInfoActivity extends WellebexBaseActivity {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView patNameTxt;
    @InjectView
    private TextView patAgeSexTxt;
    @InjectView
    private TextView patRoundImageHead;
    @InjectView
    private TextView readmeTxt;
    @InjectView
    private TextView mainSuitText;
    /**
     * Not injected, unlike the views, so it must be assigned before any fragment work.
     */
    private FragmentManager fragmentManager;
    @InjectView
    private ImageGridView picIg;
    @InjectView
    private FrameLayout outPatientFrame;
    @InjectView
    private FrameLayout inHospitalFrame;
    @InjectView
    private LinearLayout picContainer;
    @InjectView
    private LinearLayout conditionContainer;
    @InjectView
    private TextView medicalHistoryNowText;
    @InjectView
    private TextView medicalHistoryAgoText;
    @InjectView
    private TextView handleText;
    @InjectView
    private TextView checkUpText;
    @InjectView
    private TextView assistCheckText;
    @InjectView
    private TextView picIgEmptyText;
    @InjectView
    private HorizontalScrollView imageScrollView;
    @InjectView
    private TextView clinicCaseEmptyText;
    @InjectView
    private TextView hospitalCaseEmptyText;

    /**
     * Boxed ids, so each can be null. Unboxing without a check throws NullPointerException.
     */
    private Long orderId;
    private Long patId;
    private Long hosId;

    // Native method bodies are bound by fixHelper when the class is loaded.
    static {
        fixHelper.fixfunc(new int[]{9650, 9651, 9652, 9653, 9654, 9655});
    }

    /**
     * Accessors for the nested request listener. They cover endProgress, the view status constants
     * and setViewByStatus.
     */
    static void access$000(OnlineChatPatInfoActivity activity) {
        activity.endProgress();
    }

    static int access$100() {
        return EMPTY_VIEW;
    }

    static View access$200(OnlineChatPatInfoActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static int access$300() {
        return SUCCESS_VIEW;
    }

    static View access$400(OnlineChatPatInfoActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static void access$500(OnlineChatPatInfoActivity activity, PatDetailRes detail) {
        activity.initViewData(detail);
    }

    static void access$600(OnlineChatPatInfoActivity activity) {
        activity.endProgress();
    }

    /**
     * Lets a nested class issue the patient detail request again.
     */
    static void access$700(OnlineChatPatInfoActivity activity) {
        activity.getPatientDetailRes();
    }

    static int access$800() {
        return FAIL_VIEW;
    }

    static View access$900(OnlineChatPatInfoActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native boolean getBundleData();

    private native void getPatientDetailRes();

    private native void initViewData(PatDetailRes detai);

    /**
     * Package-private rather than private, so other classes in this package can reach it. Its
     * onItemClick body is bound by the static block inside it.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{4113, 1});
        }

        @Override
        public native void onItemClick(AdapterView<?> parent, View view,
                                       int position, long id);
    };

    /**
     * Takes the container id and visit type, so the outpatient and inpatient frames can share one
     * method.
     */
    private native void initFragment(int layoutId, int visitType, List<EmrInfoRes> list);

}
