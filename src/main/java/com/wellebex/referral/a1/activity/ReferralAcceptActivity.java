package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.a1.dialog.ReferralContactDialog;
import com.wellebex.referral.a1.dialog.ReferralDateDialog;
import com.wellebex.referral.a1.entity.ReferralContactEntity;
import com.wellebex.referral.a1.listener.IReferralDateListener;

/**
 * description: 接收转诊
 */
public class ReferralAcceptActivity extends WellebexBaseActivity implements IUserStatusListener, IReferralDateListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private EditText acceptEtDoctor;
    @InjectView
    private TextView acceptTvDoctorHint;
    @InjectView
    private TextView acceptTvDate;
    @InjectView
    private TextView acceptTvDateHint;
    @InjectView
    private LinearLayout acceptLlRemark;
    @InjectView
    private EditText acceptEtRemark;
    @InjectView
    private LinearLayout telContainer;
    @InjectView
    private TextView acceptTipText;
    @InjectView
    private LinearLayout messageContainer;
    @InjectView
    private TextView acceptContactText;
    @InjectView
    private EditText acceptEtContact;
    @InjectView
    private TextView acceptContactPhoneText;
    @InjectView
    private EditText acceptEtPhone;
    @InjectView
    private TextView acceptTvAddressHint;
    @InjectView
    private EditText acceptEtAddress;//取药地址
    @InjectView
    private LinearLayout acceptBottomLayout;
    @InjectView
    private EditText acceptExplainEdit;
    @InjectView
    private LinearLayout acceptExplainLayout;
    @InjectView
    private LinearLayout acceptTipLayout;
    /**
     * Boxed Long ids: each is null until assigned, and unboxing one while it is null throws
     * NullPointerException.
     */
    private Long rrId;//转诊登记id
    private Long docId;//医生id
    private Long rtId;//行动id
    private String dateStr;//就诊时间
    private String doctorStr;//接受转诊的医生姓名
    private String contactStr;//与病人关系
    private String phoneStr;//联系方式
    private String addressStr;//取药地址
    private String remark;//接诊备注
    /**
     * Reads 0 until assigned, so an unset referral type looks the same as a type of 0.
     */
    private int referralType;//转诊类型
    private String activityTitle;
    /**
     * Also reads 0 until assigned, with the same ambiguity as referralType.
     */
    private int source;//接收渠道
    private String agreement;

    /**
     * Both dialogs are null until they are created.
     */
    private ReferralContactDialog contactDialog;
    private ReferralDateDialog dateDialog;


    /**
     * Field initializers run in declaration order before the constructor body, so both listeners
     * exist before any lifecycle method runs. Each anonymous class holds a reference to this
     * activity.
     */
    private OnClickEffectiveListener viewClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{7451, 1});
        }

        @Override
        public native void onClickEffective(View v);
    };
    private ReferralContactDialog.ContactItemClickListener contactItemClickListener = new ReferralContactDialog.ContactItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{7400, 1});
        }

        @Override
        public native void onItemClick(int position, ReferralContactEntity entity);
    };

    // Binds the native method bodies of this class
    static {
        // Runs once at class initialisation. That happens before any instance is built, so before
        // the field initializers above create the two anonymous listeners.
        fixHelper.fixfunc(new int[]{6288, 6289, 6290, 6291, 6292, 6293, 6294, 6295, 6296, 6297, 6298});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void onDestroy();

    @Override
    protected native void initLayout();


    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    /*********************************************************
     * private method
     ********************************************************/

    /**
     * 得到从其他页面获得的参数
     *
     * @return 参数获取成败
     */
    public native boolean getIntentData();

    private native void initViewData();

    private native void setViewEditable(EditText editText, boolean isEditable);

    private native void acceptReferralHttp();

    private native void getFriendlyTipHttp();

    @Override
    public native void onDateSelectResult(String yearStr, String monthStr, String dayOfMonth, String evening);
}
