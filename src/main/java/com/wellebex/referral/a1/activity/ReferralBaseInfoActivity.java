package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.dialog.CommonSingleDialog;
import com.wellebex.bridge.dialog.SexDialog;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.event.ReferralOverEvent;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.List;

/**
 * Form screen for a referral's patient details: name, ID card, phone, sex, age and pay type. It
 * also receives sex-selection and login-status callbacks.
 */
public class ReferralBaseInfoActivity extends WellebexBaseActivity implements IUserStatusListener, SexDialog.ISexFillterListener{

    /**
     * Zero until assigned. Listener classes read it only through access$1400.
     */
    private int caller;
    /**
     * The elements are boxed Long values and can be null, and unboxing a null element throws
     * NullPointerException.
     */
    private Long[] docIdArray;
    private String patSex;              //性别
    private String patName;             //姓名
    private String patIdCard;           //身份证号
    private String patAge;              //年龄
    private String patPhoneNo;          //联系电话
    /**
     * Starts at UNKNOWN's value, so the field holds a defined type before anything sets it.
     */
    private int referralType = BridgeContants.ReferralType.UNKNOWN.getValue();
    /**
     * Null until assigned. Listener classes read and replace it through access$900 and access$902.
     */
    private List<SysParamEntity> payTypeList;           //就诊方式

    private final static String DATE_START_TIME = "1900-01-01";

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private CheckBox ruleOneCheckBox;               //规则checkBox1
    @InjectView
    private CheckBox ruleTwoCheckBox;               //规则checkBox2

    @InjectView
    private TextView ruleTwoText;               //规则2

    @InjectView
    private CustomEditText userNameEditText;            //姓名
    @InjectView
    private CustomEditText userIdEditText;              //身份证
    @InjectView
    private CustomEditText userPhoneEditText;           //联系电话
    @InjectView
    private TextView userSexText;                     //性别
    @InjectView
    private TextView userPayTypeText;                 //就诊方式
    @InjectView
    private TextView userAgeText;                 //年龄
    @InjectView
    private TextView baseInfoNextStepText;              //下一步

    @InjectView
    private TextView referralStepOneText;
    @InjectView
    private ImageView referralStepOneImage;

    @InjectView
    private TextView referralStepTwoText;
    @InjectView
    private ImageView referralStepTwoImage;
    @InjectView
    private LinearLayout userOtherLayout;

    /**
     * 性别对话框
     */
    private SexDialog sexDialog;
    /**
     * 就诊方式
     */
    private CommonSingleDialog feeTypeDialog;
    /**
     * 年龄
     */
    private CommonSingleDialog ageDialog;

    // The native method bodies are bound at runtime by fixHelper.
    static {
        // This static initializer runs once, at class initialization. That happens before any
        // instance is created or any static accessor below runs, so the binding is in place before
        // the first native call.
        fixHelper.fixfunc(new int[]{4730, 4731, 4732, 4733, 4734, 4735, 4736, 4737, 4738, 4739, 4740, 4741, 4742, 4743,
                4744, 4745, 4746, 4747, 4748});
    }

    // Accessors used by the listener classes of this activity.
    static String access$002(ReferralBaseInfoActivity activity, String value) {
        activity.patName = value;
        // Returns the value it stores, so a caller can use the write as an expression. Every
        // setter below does the same.
        return value;
    }

    static String access$100(ReferralBaseInfoActivity activity) {
        return activity.patIdCard;
    }

    static void access$1000(ReferralBaseInfoActivity activity) {
        activity.getPayTypeSysCofnigHttp();
    }

    static String access$102(ReferralBaseInfoActivity activity, String value) {
        activity.patIdCard = value;
        return value;
    }

    static void access$1100(ReferralBaseInfoActivity activity) {
        activity.showFeeTypeDialog();
    }

    static void access$1200(ReferralBaseInfoActivity activity) {
        activity.getNoticeHttp();
    }

    static boolean access$1300(ReferralBaseInfoActivity activity) {
        // Hands the form check to the listener classes and passes its result back unchanged.
        return activity.checkFormDataVerify();
    }

    static int access$1400(ReferralBaseInfoActivity activity) {
        return activity.caller;
    }

    static void access$1500(ReferralBaseInfoActivity activity) {
        activity.getConsTicketHttp();
    }

    static void access$1600(ReferralBaseInfoActivity activity) {
        activity.getReferralTicketHttp();
    }

    static CommonSingleDialog access$1700(ReferralBaseInfoActivity activity) {
        return activity.feeTypeDialog;
    }

    static TextView access$1800(ReferralBaseInfoActivity activity) {
        return activity.userPayTypeText;
    }

    static CommonSingleDialog access$1900(ReferralBaseInfoActivity activity) {
        return activity.ageDialog;
    }

    static String access$200(ReferralBaseInfoActivity activity) {
        return activity.patSex;
    }

    static TextView access$2000(ReferralBaseInfoActivity activity) {
        return activity.ruleTwoText;
    }

    static String access$202(ReferralBaseInfoActivity activity, String value) {
        activity.patSex = value;
        return value;
    }

    static int access$2100(ReferralBaseInfoActivity activity) {
        return activity.referralType;
    }

    static TextView access$300(ReferralBaseInfoActivity activity) {
        return activity.userSexText;
    }

    static TextView access$400(ReferralBaseInfoActivity activity) {
        return activity.userAgeText;
    }

    static String access$500(ReferralBaseInfoActivity activity) {
        return activity.patAge;
    }

    static String access$502(ReferralBaseInfoActivity activity, String value) {
        activity.patAge = value;
        return value;
    }

    static String access$602(ReferralBaseInfoActivity activity, String value) {
        activity.patPhoneNo = value;
        return value;
    }

    static SexDialog access$700(ReferralBaseInfoActivity activity) {
        return activity.sexDialog;
    }

    /**
     * sexDialog is null until something assigns it. Listeners read it through access$700 and may
     * replace it through access$702.
     */
    static SexDialog access$702(ReferralBaseInfoActivity activity, SexDialog value) {
        activity.sexDialog = value;
        return value;
    }

    static void access$800(ReferralBaseInfoActivity activity) {
        activity.showAgeDialog();
    }

    static List access$900(ReferralBaseInfoActivity activity) {
        return activity.payTypeList;
    }

    static List access$902(ReferralBaseInfoActivity activity, List value) {
        // Stores the list as given, without copying it, so later changes the caller makes to that
        // list show through payTypeList.
        activity.payTypeList = value;
        return value;
    }

    @Override
    protected native void initLayout();

    private native void getBundleData();

    private native void initViewData();

    private native void initViewListener();

    private native boolean checkFormDataVerify();

    /**
     * 性别 type 选择
     */
    @Override
    public native boolean onSexSelectResult(String sex);

    private native void getNoticeHttp();

    private native void getPayTypeSysCofnigHttp();

    /**
     * 年龄
     */
    private native void showAgeDialog();

    /**
     * 支付方式
     */
    private native void showFeeTypeDialog();

    /**
     * 开具转诊单
     */
    private native void getReferralTicketHttp();

    private native void getConsTicketHttp();

    private native void showWarningDialog(String message);

    public native void onEventMainThread(ReferralOverEvent event);

    @Override
    protected native void backConfirmEvent();

    @Override
    protected native int getLayoutId();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    @Override
    protected native void onDestroy();
}
