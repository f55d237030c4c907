package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.event.ReferralInDetailRefreshEvent;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.request.ReferralRequestManager;
import com.wellebex.netbus.a1.request.SystemRequestManager;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.a1.dialog.ReferralContactDialog;
import com.wellebex.referral.a1.dialog.ReferralDateDialog;
import com.wellebex.referral.a1.entity.ReferralContactEntity;
import com.wellebex.referral.a1.event.ReferraInListRefreshEvent;
import com.wellebex.referral.a1.listener.IReferralDateListener;
import com.wellebex.referral.a1.util.ReferralUtil;

import de.greenrobot.event.EventBus;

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
        public void onClickEffective(View v) {
            if (v == acceptTvDate) {
                if (dateDialog == null) {
                    dateDialog = new ReferralDateDialog(ReferralAcceptActivity.this, getString(R.string.a1_referral_accept_date), ReferralAcceptActivity.this);
                }
                dateDialog.show();
            } else if (v == acceptContactText) {
                // The contacts of the referral service (asset), the same list the incoming detail offers.
                if (contactDialog == null) {
                    contactDialog = new ReferralContactDialog(ReferralAcceptActivity.this, getString(R.string.a1_referral_contact_title),
                            ReferralUtil.getContactListLocal(ReferralAcceptActivity.this, ReferralInDetailActivity.CONTACT_ASSET), contactItemClickListener);
                }
                contactDialog.show();
            }
        }
    };
    private ReferralContactDialog.ContactItemClickListener contactItemClickListener = new ReferralContactDialog.ContactItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{7400, 1});
        }

        @Override
        public void onItemClick(int position, ReferralContactEntity entity) {
            acceptEtContact.setText(entity.getName());
            acceptEtPhone.setText(entity.getPhone());
        }
    };

    // Binds the native method bodies of this class
    static {
        // Runs once at class initialisation. That happens before any instance is built, so before
        // the field initializers above create the two anonymous listeners.
        fixHelper.fixfunc(new int[]{6288, 6289, 6290, 6291, 6292, 6293, 6294, 6295, 6296, 6297, 6298});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_accept;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initLayout() {
        if (!getIntentData()) {
            finish();
            return;
        }
        initViewData();
        getFriendlyTipHttp();
    }


    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        toLoginJumpIntent();
        finish();
    }

    /*********************************************************
     * private method
     ********************************************************/

    /**
     * 得到从其他页面获得的参数
     *
     * @return 参数获取成败
     */
    public boolean getIntentData() {
        long rr = getIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RRID, -1);
        long rt = getIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID, -1);
        rrId = rr == -1 ? null : rr;
        rtId = rt == -1 ? null : rt;
        referralType = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_REFERRALTYPE, 0);
        source = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_REFERRAL_RECEIPT);
        activityTitle = getString(R.string.a1_referral_title_accept);
        return rrId != null && rtId != null;
    }

    private void initViewData() {
        wellebexToolBar.setTitle(activityTitle);
        wellebexToolBar.inflateMenu(R.menu.menu_save_item);
        wellebexToolBar.setOnMenuItemClickListener(new ReferralAcceptMenuListener(this));
        acceptTvDate.setOnClickListener(viewClickListener);
        acceptContactText.setOnClickListener(viewClickListener);
        acceptTipLayout.setVisibility(View.GONE);
        for (EditText edit : new EditText[]{acceptEtDoctor, acceptEtContact, acceptEtPhone, acceptEtAddress, acceptEtRemark, acceptExplainEdit}) {
            setViewEditable(edit, true);
        }
    }

    /** The toolbar's submit (ReferralAcceptMenuListener): checks the form, then accepts. */
    boolean submit() {
        doctorStr = acceptEtDoctor.getText().toString().trim();
        contactStr = acceptEtContact.getText().toString().trim();
        phoneStr = acceptEtPhone.getText().toString().replace(" ", "");
        addressStr = acceptEtAddress.getText().toString().trim();
        remark = acceptEtRemark.getText().toString().trim();
        agreement = acceptExplainEdit.getText().toString().trim();
        if (doctorStr.isEmpty()) {
            showToast(R.string.a1_referral_accept_need_doctor);
        } else if (dateStr == null) {
            showToast(R.string.a1_referral_accept_need_date);
        } else if (!phoneStr.isEmpty() && !phoneStr.matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}|[48]00-?\\d{3}-?\\d{4}")) {
            showToast(R.string.a1_referral_accept_bad_phone);
        } else {
            acceptReferralHttp();
            return true;
        }
        return false;
    }

    /** The answer of the accept request (ReferralAcceptRequestListener). */
    void onAccepted(Boolean result, String message) {
        endProgress();
        if (Boolean.TRUE.equals(result)) {
            EventBus.getDefault().post(new ReferralInDetailRefreshEvent());
            EventBus.getDefault().post(new ReferraInListRefreshEvent());
            finish();
        } else {
            showToast(message);
        }
    }

    /** The tip shown above the form (ReferralAcceptSysParamListener). */
    void showTip(String tip) {
        acceptTipLayout.setVisibility(tip == null || tip.isEmpty() ? View.GONE : View.VISIBLE);
        acceptTipText.setText(tip);
    }

    private void setViewEditable(EditText editText, boolean isEditable) {
        editText.setEnabled(isEditable);
        editText.setFocusable(isEditable);
        editText.setFocusableInTouchMode(isEditable);
    }

    private void acceptReferralHttp() {
        startProgress();
        ReferralRequestManager.acceptReferral(this, rrId, rtId, dateStr, doctorStr, contactStr, phoneStr, addressStr, remark,
                referralType, source, agreement, new ReferralAcceptRequestListener(this));
    }

    private void getFriendlyTipHttp() {
        SystemRequestManager.getSysParam(this, "REFERRAL_ACCEPT_TIP", new ReferralAcceptSysParamListener(this));
    }

    @Override
    public void onDateSelectResult(String yearStr, String monthStr, String dayOfMonth, String evening) {
        dateStr = yearStr + "-" + monthStr + "-" + dayOfMonth + " " + evening;
        acceptTvDate.setText(dateStr);
    }
}
