/*
 * First step of the referral or group-consult wizard: it collects a patient's name, sex, age,
 * phone, optional ID card number and pay type, checks them and asks the server to create a ticket.
 * initLayout reads caller, referral type and doctor ids from the intent, builds the age wheel and
 * attaches the listener classes, which write typed text into the pat fields and route taps back
 * through the static access methods. The ticket callbacks open the next screen and finish this
 * one. A ReferralOverEvent, a logout or a confirmed back also close it.
 */
package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.dialog.CommonSingleDialog;
import com.wellebex.bridge.dialog.SexDialog;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.event.ReferralOverEvent;
import com.wellebex.netbus.a1.request.GroupConsultRequestManager;
import com.wellebex.netbus.a1.request.ReferralRequestManager;
import com.wellebex.netbus.a1.request.SystemRequestManager;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class ReferralBaseInfoActivity extends WellebexBaseActivity implements IUserStatusListener, SexDialog.ISexFillterListener{

    /**
     * Source of the flow; SOURCE_GROUP_CONSULT switches both the title and the ticket request, and
     * the value is passed on to the next screen.
     */
    private int caller;
    /**
     * Doctor ids boxed from the intent's long array; after getBundleData it is never null, and an
     * empty array fails the form check.
     */
    private Long[] docIdArray;
    /**
     * Set only by onSexSelectResult; a value equal to "男" is sent as 1, any other as 2.
     */
    private String patSex;              //性别
    private String patName;             //姓名
    private String patIdCard;           //身份证号
    /**
     * Code of the chosen age row, a decimal string from "0" to "120"; null until a row is picked.
     */
    private String patAge;              //年龄
    /**
     * Raw phone text as typed; spaces are removed both before the check and before sending.
     */
    private String patPhoneNo;          //联系电话
    /**
     * Keeps UNKNOWN's value unless the intent carries BUNDLE_DATA_REFERRALTYPE.
     */
    private int referralType = BridgeContants.ReferralType.UNKNOWN.getValue();
    /**
     * Null until the pay-type request succeeds; the pay-type click handler uses null to decide
     * whether to fetch.
     */
    private List<SysParamEntity> payTypeList;           //就诊方式

    private final static String DATE_START_TIME = "1900-01-01";

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private CheckBox ruleOneCheckBox;               //规则checkBox1
    @InjectView
    private CheckBox ruleTwoCheckBox;               //规则checkBox2

    /**
     * Its text also serves as the title of the notice dialog opened by tapping it.
     */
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

    // The method ids are registered with fixHelper.
    static {
        // This static initializer runs once, at class initialization. That happens before any
        // instance is created or any static accessor below runs, so the binding is in place before
        // the first call.
        fixHelper.fixfunc(new int[]{4730, 4731, 4732, 4733, 4734, 4735, 4736, 4737, 4738, 4739, 4740, 4741, 4742, 4743,
                4744, 4745, 4746, 4747, 4748});
    }

    // Accessors used by the listener classes of this activity.
    static String access$002(ReferralBaseInfoActivity activity, String value) {
        // Each setter returns the value it stored, so a write can stand as an expression.
        activity.patName = value;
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

    /**
     * The next-step handler calls this as the gate before either ticket request.
     */
    static boolean access$1300(ReferralBaseInfoActivity activity) {
        return activity.checkFormDataVerify();
    }

    /**
     * Read by both ticket callbacks to forward the source to the next screen.
     */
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

    static SexDialog access$702(ReferralBaseInfoActivity activity, SexDialog value) {
        activity.sexDialog = value;
        return value;
    }

    static void access$800(ReferralBaseInfoActivity activity) {
        activity.showAgeDialog();
    }

    /**
     * Raw List type; the entries are the SysParamEntity items built by the pay-type callback.
     */
    static List access$900(ReferralBaseInfoActivity activity) {
        return activity.payTypeList;
    }

    static List access$902(ReferralBaseInfoActivity activity, List value) {
        activity.payTypeList = value;
        return value;
    }

    @Override
    protected void initLayout() {
        // getBundleData must run first because initViewData reads caller for the title;
        // registering on EventBus here is matched by the unregister in onDestroy.
        getBundleData();
        EventBus.getDefault().register(this);
        initViewData();
        initViewListener();
    }

    private void getBundleData() {
        caller = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_REFERRAL_CASES);
        referralType = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_REFERRALTYPE, referralType);
        long[] ids = getIntent().getLongArrayExtra(BundleDataContants.BUNDLE_DATA_DOCTOR_ID);
        // A missing doctor-id extra gives an empty array rather than null, so the length check
        // never meets null; ids {7, 9} become Long[]{7L, 9L}.
        docIdArray = new Long[ids == null ? 0 : ids.length];
        for (int i = 0; i < docIdArray.length; i++) {
            docIdArray[i] = ids[i];
        }
    }

    private void initViewData() {
        wellebexToolBar.setTitle(caller == BundleDataContants.SOURCE_GROUP_CONSULT ? R.string.a1_referral_title_cons_base_info : R.string.a1_referral_title_base_info);
        setWellebexToolBar(wellebexToolBar);
        referralStepOneText.setSelected(true);
        referralStepOneImage.setSelected(true);
        referralStepTwoText.setSelected(false);
        referralStepTwoImage.setSelected(false);
        List<SysParamEntity> ages = new ArrayList<SysParamEntity>();
        // Builds 121 rows for ages 0 through 120 inclusive; row i has code String.valueOf(i) and
        // the text i followed by 岁, for example code "45", text "45岁".
        for (int age = 0; age <= 120; age++) {
            ages.add(new SysParamEntity(String.valueOf(age), age + "岁"));
        }
        // The age dialog is built eagerly, unlike the sex and pay-type dialogs, because its rows
        // need no server data; its wheel starts at row 0.
        ageDialog = new CommonSingleDialog(this, getString(R.string.a1_referral_pat_age), ages, new ReferralBaseInfoActivity$9(this));
        ageDialog.setCurrentItem(0);
    }

    private void initViewListener() {
        // The text listeners only copy text into fields, and nothing is validated until the
        // next-step tap.
        userNameEditText.setAfterTextChangedListener(new ReferralBaseInfoActivity$1(this));
        userIdEditText.setAfterTextChangedListener(new ReferralBaseInfoActivity$2(this));
        userPhoneEditText.setAfterTextChangedListener(new ReferralBaseInfoActivity$3(this));
        userSexText.setOnClickListener(new ReferralBaseInfoActivity$4(this));
        userAgeText.setOnClickListener(new ReferralBaseInfoActivity$5(this));
        userPayTypeText.setOnClickListener(new ReferralBaseInfoActivity$6(this));
        ruleTwoText.setOnClickListener(new ReferralBaseInfoActivity$7(this));
        baseInfoNextStepText.setOnClickListener(new ReferralBaseInfoActivity$8(this));
    }

    /**
     * Checks the fields in a fixed order, toasts only the first failure and returns false; it
     * returns true only when every check passes. The phone, with spaces removed, must be 11 digits
     * starting with 1, so "138 0013 8000" passes and "2380013800" fails. The ID card passes when
     * null or empty; otherwise it must be 15 digits, or 17 digits followed by a digit, X or x.
     * Both rule checkboxes must be ticked.
     */
    private boolean checkFormDataVerify() {
        if (docIdArray.length == 0) {
            showToast(R.string.a1_referral_need_doctor);
        } else if (patName == null || patName.trim().isEmpty()) {
            showToast(R.string.a1_referral_need_pat_name);
        } else if (patSex == null) {
            showToast(R.string.a1_referral_need_pat_sex);
        } else if (patAge == null) {
            showToast(R.string.a1_referral_need_pat_age);
        } else if (patPhoneNo == null || !patPhoneNo.replace(" ", "").matches("1\\d{10}")) {
            showToast(R.string.a1_referral_need_pat_phone);
        } else if (patIdCard != null && !patIdCard.isEmpty() && !patIdCard.matches("\\d{15}|\\d{17}[\\dXx]")) {
            showToast(R.string.a1_referral_bad_id_card);
        } else if (!ruleOneCheckBox.isChecked() || !ruleTwoCheckBox.isChecked()) {
            showToast(R.string.a1_referral_need_rules);
        } else {
            return true;
        }
        return false;
    }

    /**
     * 性别 type 选择
     */
    @Override
    public boolean onSexSelectResult(String sex) {
        // The string from SexDialog is stored and shown as given; only the ticket requests turn it
        // into 1 or 2.
        patSex = sex;
        userSexText.setText(sex);
        return true;
    }

    private void getNoticeHttp() {
        // Each call sends a new request for the REFERRAL_NOTICE parameter.
        SystemRequestManager.getSysParam(this, "REFERRAL_NOTICE", new ReferralBaseInfoActivity$11(this));
    }

    private void getPayTypeSysCofnigHttp() {
        // The callback fills payTypeList and then opens the dialog.
        ReferralRequestManager.getSysEnumMap(this, "PRP_PAY_TYPE", new ReferralBaseInfoActivity$12(this));
    }

    /**
     * 年龄
     */
    private void showAgeDialog() {
        ageDialog.show();
    }

    /**
     * 支付方式
     */
    private void showFeeTypeDialog() {
        // The dialog is built once, from the list present at the first call, which the pay-type
        // click handler makes non-null by fetching first; setting payTypeList again does not
        // rebuild it.
        if (feeTypeDialog == null) {
            feeTypeDialog = new CommonSingleDialog(this, getString(R.string.a1_referral_pat_pay_type), payTypeList, new ReferralBaseInfoActivity$10(this));
            feeTypeDialog.setCurrentItem(0);
        }
        feeTypeDialog.show();
    }

    /**
     * 开具转诊单
     */
    private void getReferralTicketHttp() {
        // Runs only after checkFormDataVerify has passed, so patName and patPhoneNo are non-null
        // here. "男" is sent as 1 and any other sex as 2, the phone goes without spaces, and the
        // pay type is the code kept as the pay-type view's tag.
        ReferralRequestManager.createReferralTicket(this, patName.trim(), "男".equals(patSex) ? 1 : 2, patIdCard, patAge,
                patPhoneNo.replace(" ", ""), (String) userPayTypeText.getTag(), docIdArray, referralType, new ReferralBaseInfoActivity$13(this));
    }

    private void getConsTicketHttp() {
        // Same fields as the referral request apart from referralType; the reply goes to
        // ReferralBaseInfoActivity$14.
        GroupConsultRequestManager.createConsTicket(this, patName.trim(), "男".equals(patSex) ? 1 : 2, patIdCard, patAge,
                patPhoneNo.replace(" ", ""), (String) userPayTypeText.getTag(), docIdArray, new ReferralBaseInfoActivity$14(this));
    }

    private void showWarningDialog(String message) {
        // Confirm finishes the activity through ReferralBaseInfoActivity$15, while cancel keeps
        // the form.
        new MaterialDialog.Builder(this).content(message).positiveText(R.string.a1_referral_confirm)
                .negativeText(R.string.a1_referral_cancel).callback(new ReferralBaseInfoActivity$15(this)).show();
    }

    /**
     * EventBus calls this on the main thread for any ReferralOverEvent posted while this screen is
     * registered, and closes it.
     */
    public void onEventMainThread(ReferralOverEvent event) {
        finish();
    }

    @Override
    protected void backConfirmEvent() {
        // Going back always asks first, even when the form is still empty.
        showWarningDialog(getString(R.string.a1_referral_leave_base_info));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_base_info;
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // Sends the user to login and closes the form, dropping whatever was typed.
        toLoginJumpIntent();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy to pair with the register in initLayout, so the bus
        // keeps no reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
