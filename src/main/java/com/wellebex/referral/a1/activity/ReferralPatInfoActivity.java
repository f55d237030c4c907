/*
 * Edits a referral patient's details and saves them to the server. initLayout reads the referral
 * id and current values from the intent extras, finishing at once if the id is missing, then fills
 * the form and enables the inputs only for the referral-detail source. Sex, age and pay type are
 * picked in dialogs that write patSex, patAge, feeTypeEdit and feeTypeDesc, and the pay type
 * options are fetched through ReferralPatInfoActivity$4 the first time they are needed. The
 * toolbar's save item calls subPatEdit, which validates the input and sends updatePatInfo. onSaved
 * then posts ReferralOutDetailRefreshEvent and closes on success, or shows the message; back asks
 * for confirmation through ReferralPatInfoActivity$8.
 */
package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.dialog.CommonSingleDialog;
import com.wellebex.bridge.dialog.DateDialog;
import com.wellebex.bridge.dialog.SexDialog;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.event.ReferralOutDetailRefreshEvent;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.util.Handler_Time;
import com.wellebex.netbus.a1.request.ReferralRequestManager;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import java.util.Calendar;
import java.util.List;

import de.greenrobot.event.EventBus;

public class ReferralPatInfoActivity extends WellebexBaseActivity implements IUserStatusListener, CommonSingleDialog.ICommonSingleWheelListener {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private EditText patNameEt;

    @InjectView
    private TextView patSexTxt;

    @InjectView
    private TextView patAgeTxt;

    @InjectView
    private EditText patPhoneEt;

    @InjectView
    private EditText patIdCardEt;

    @InjectView
    private TextView feeTypeTxt;

    @InjectView
    private EditText patAddressEt;

    @InjectView
    private View userOptionalLayout;

    @InjectView
    private RelativeLayout userPayTypeLayout;

    @InjectView
    private RelativeLayout userMedCardLayout;

    @InjectView
    private RelativeLayout userIdEditLayout;

    @InjectView
    private RelativeLayout userAdressLayout;

    @InjectView
    private EditText medCardEt;

    /**
     * Stays null until the pay type request succeeds; the pay type row uses null to decide whether
     * to fetch the options or open the picker.
     */
    private List<SysParamEntity> payTypeList;

    private CommonSingleDialog commonDialog;

    private SexDialog sexDialog;

    private DateDialog dateDialog;

    /**
     * Compared with SOURCE_FROM_REFERRAL_DETAIL to decide whether the form can be edited.
     */
    private int source;

    private String patName;
    /**
     * null means unknown. Otherwise 1 is shown as 男 and any other value as 女, and the sex dialog
     * writes 1 or 2.
     */
    private Integer patSex;
    /**
     * Age in whole years, or null when none was given. 0 is a valid age.
     */
    private Integer patAge;
    private String patPhone;
    private String patIdCard;
    /**
     * Numeric pay type code sent to the server, with feeTypeDesc as its display text; null when
     * none is set.
     */
    private Integer feeTypeEdit;
    private String feeTypeDesc;
    private String patAddress;
    private String medCard;

    private static final String DATE_START_TIME = "1900-01-01";

    /**
     * Id of the referral being edited. Without it the screen closes in initLayout.
     */
    private Long rtId;

    //注册本类native方法的实现
    static {
        // Registers the method ids when the class is initialized, before any of them can run.
        // Keep the list unchanged.
        fixHelper.fixfunc(new int[]{1578, 1579, 1580, 1581, 1582, 1583, 1584, 1585, 1586, 1587, 1588, 1589, 1590});
    }

    /**
     * Static accessors let the listener classes call private methods and read fields. The $302,
     * $602 and $902 forms assign a field and return the assigned value.
     */
    static void access$000(ReferralPatInfoActivity activity) {
        activity.subPatEdit();
    }

    static TextView access$100(ReferralPatInfoActivity activity) {
        return activity.patSexTxt;
    }

    static void access$1000(ReferralPatInfoActivity activity) {
        activity.getPayTypeSysCofnigHttp();
    }

    static void access$1100(ReferralPatInfoActivity activity) {
        activity.showCommonDialog();
    }

    static TextView access$200(ReferralPatInfoActivity activity) {
        return activity.patAgeTxt;
    }

    static SexDialog access$300(ReferralPatInfoActivity activity) {
        return activity.sexDialog;
    }

    static SexDialog access$302(ReferralPatInfoActivity activity, SexDialog dialog) {
        activity.sexDialog = dialog;
        return dialog;
    }

    static Integer access$400(ReferralPatInfoActivity activity) {
        return activity.patSex;
    }

    static SexDialog.ISexFillterListener access$500(ReferralPatInfoActivity activity) {
        return activity.sexSelectListener;
    }

    static DateDialog access$600(ReferralPatInfoActivity activity) {
        return activity.dateDialog;
    }

    static DateDialog access$602(ReferralPatInfoActivity activity, DateDialog dialog) {
        activity.dateDialog = dialog;
        return dialog;
    }

    static DateDialog.IDateFillterListener access$700(ReferralPatInfoActivity activity) {
        return activity.dateSelectListener;
    }

    static TextView access$800(ReferralPatInfoActivity activity) {
        return activity.feeTypeTxt;
    }

    static List access$900(ReferralPatInfoActivity activity) {
        return activity.payTypeList;
    }

    static List access$902(ReferralPatInfoActivity activity, List list) {
        activity.payTypeList = list;
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_pat_info;
    }

    @Override
    protected void initLayout() {
        // Without a referral id there is nothing to save against, so the activity closes before
        // any view is filled.
        if (!getBundleData()) {
            finish();
            return;
        }
        initDataView();
    }

    private void initDataView() {
        wellebexToolBar.setTitle(R.string.a1_referral_title_pat_info);
        wellebexToolBar.inflateMenu(R.menu.menu_save_item);
        wellebexToolBar.setOnMenuItemClickListener(new ReferralPatInfoActivity$1(this));
        patNameEt.setText(patName);
        patSexTxt.setText(patSex == null ? "" : patSex == 1 ? "男" : "女");
        patAgeTxt.setText(patAge == null ? "" : patAge + "岁");
        patPhoneEt.setText(patPhone);
        patIdCardEt.setText(patIdCard);
        feeTypeTxt.setText(feeTypeDesc);
        patAddressEt.setText(patAddress);
        medCardEt.setText(medCard);
        // All three pickers share one listener, which tells them apart by view identity.
        patSexTxt.setOnClickListener(viewOnclickListener);
        patAgeTxt.setOnClickListener(viewOnclickListener);
        userPayTypeLayout.setOnClickListener(viewOnclickListener);
        // Once the referral reached its targets, the patient stays as it is.
        boolean editable = source == BundleDataContants.SOURCE_FROM_REFERRAL_DETAIL;
        // Both the text fields and the picker triggers are switched, so a disabled sex, age or pay
        // type row also stops opening its dialog.
        for (View view : new View[]{patNameEt, patSexTxt, patAgeTxt, patPhoneEt, patIdCardEt, userPayTypeLayout, patAddressEt, medCardEt}) {
            setViewEditable(view, editable);
        }
    }

    /**
     * Disabled EditTexts are also made unfocusable, so they cannot take focus or bring up the
     * keyboard.
     */
    private void setViewEditable(View view, boolean isEdite) {
        view.setEnabled(isEdite);
        if (view instanceof EditText) {
            view.setFocusable(isEdite);
            view.setFocusableInTouchMode(isEdite);
        }
    }

    private void subPatEdit() {
        // Fields are copied into the members before validation, so they keep the typed values even
        // when a check fails.
        patName = patNameEt.getText().toString().trim();
        // Every space is removed from the phone, so an entry like "1xx xxxx xxxx" is checked as 11
        // digits.
        patPhone = patPhoneEt.getText().toString().replace(" ", "");
        patIdCard = patIdCardEt.getText().toString().trim();
        patAddress = patAddressEt.getText().toString().trim();
        medCard = medCardEt.getText().toString().trim();
        // Only the first failing check shows a toast. The name is required, and the phone must be
        // 1 followed by ten digits.
        if (patName.isEmpty()) {
            showToast(R.string.a1_referral_need_pat_name);
        } else if (!patPhone.matches("1\\d{10}")) {
            showToast(R.string.a1_referral_need_pat_phone);
        } else if (!patIdCard.isEmpty() && !patIdCard.matches("\\d{15}|\\d{17}[\\dXx]")) {
            showToast(R.string.a1_referral_bad_id_card);
        } else {
            // This progress indicator is ended in onSaved, which both outcomes of
            // ReferralPatInfoActivity$7 call.
            startProgress();
            // patSex, patAge and feeTypeEdit are sent as they are and may be null when neither the
            // extras nor the dialogs set them.
            ReferralRequestManager.updatePatInfo(this, rtId, patName, patSex, patAge, patPhone, patIdCard, feeTypeEdit, patAddress, medCard,
                    new ReferralPatInfoActivity$7(this));
        }
    }

    /** The answer of the save ($7): the detail reloads. */
    void onSaved(Boolean result, String message) {
        endProgress();
        // Boolean.TRUE.equals treats a null result like false, so a success without data still
        // shows the message and keeps the form open.
        if (Boolean.TRUE.equals(result)) {
            EventBus.getDefault().post(new ReferralOutDetailRefreshEvent());
            finish();
        } else {
            showToast(message);
        }
    }

    private void getPayTypeSysCofnigHttp() {
        // Asks for the PRP_PAY_TYPE enum map; ReferralPatInfoActivity$4 turns it into payTypeList
        // and opens the picker.
        ReferralRequestManager.getSysEnumMap(this, "PRP_PAY_TYPE", new ReferralPatInfoActivity$4(this));
    }

    private boolean getBundleData() {
        // A missing id reads as 0 and is turned into null, which makes getBundleData return false.
        long id = getIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID, 0);
        rtId = id == 0 ? null : id;
        // When no source extra is given, the screen behaves as opened from the referral detail and
        // is therefore editable.
        source = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_FROM_REFERRAL_DETAIL);
        patName = getIntent().getStringExtra(BundleDataContants.BUNDLE_DATA_PAT_NAME);
        int sex = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_PAT_SEX, 0);
        // Sex 0, which is also the default for a missing extra, means unknown.
        patSex = sex == 0 ? null : sex;
        int age = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_PAT_AGE, -1);
        // Age defaults to -1, so only negative values mean unknown.
        patAge = age < 0 ? null : age;
        patPhone = getIntent().getStringExtra(BundleDataContants.BUNDLE_DATA_PAT_PHONE);
        patIdCard = getIntent().getStringExtra(EXTRA_ID_CARD);
        int feeType = getIntent().getIntExtra(EXTRA_PAY_TYPE, 0);
        // Pay type 0 or a missing extra leaves no pay type selected.
        feeTypeEdit = feeType == 0 ? null : feeType;
        feeTypeDesc = getIntent().getStringExtra(EXTRA_PAY_TYPE_DESC);
        patAddress = getIntent().getStringExtra(EXTRA_ADDRESS);
        medCard = getIntent().getStringExtra(EXTRA_MED_CARD);
        return rtId != null;
    }

    /** Extras of the patient's other details (the names the ticket carries them under). */
    static final String EXTRA_ID_CARD = "patIdCardNo", EXTRA_PAY_TYPE = "patPayType", EXTRA_PAY_TYPE_DESC = "patPayTypeDesc",
            EXTRA_ADDRESS = "patAddress", EXTRA_MED_CARD = "medInsCardNo";

    @Override
    protected void backConfirmEvent() {
        // Leaving the form goes through a confirmation dialog; ReferralPatInfoActivity$8 finishes
        // only on the positive button.
        new MaterialDialog.Builder(this).content(R.string.a1_referral_leave_edit).positiveText(R.string.a1_referral_confirm)
                .negativeText(R.string.a1_referral_cancel).callback(new ReferralPatInfoActivity$8(this)).show();
    }

    @Override
    protected void onDestroy() {
        // This screen only posts to EventBus and never registers with it, so nothing needs
        // unregistering here.
        super.onDestroy();
    }

    //点击监听
    private OnClickEffectiveListener viewOnclickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{2519, 1});
        }

        @Override
        public void onClickEffective(View view) {
            if (view == patSexTxt) {
                // The sex dialog is built once, preselected with the label shown at that moment,
                // and reused on later taps.
                if (ReferralPatInfoActivity.access$300(ReferralPatInfoActivity.this) == null) {
                    ReferralPatInfoActivity.access$302(ReferralPatInfoActivity.this, new SexDialog(ReferralPatInfoActivity.this,
                            getString(R.string.a1_referral_pat_sex), patSexTxt.getText().toString(), ReferralPatInfoActivity.access$500(ReferralPatInfoActivity.this)));
                }
                ReferralPatInfoActivity.access$300(ReferralPatInfoActivity.this).show();
            } else if (view == patAgeTxt) {
                if (ReferralPatInfoActivity.access$600(ReferralPatInfoActivity.this) == null) {
                    // The date dialog is also built once; its range runs from DATE_START_TIME to
                    // the time of that first build, which stays its upper bound.
                    ReferralPatInfoActivity.access$602(ReferralPatInfoActivity.this, new DateDialog(ReferralPatInfoActivity.this,
                            getString(R.string.a1_referral_pat_birthday), Handler_Time.getInstance(DATE_START_TIME).getTimeInMillis(),
                            System.currentTimeMillis(), ReferralPatInfoActivity.access$700(ReferralPatInfoActivity.this)));
                }
                ReferralPatInfoActivity.access$600(ReferralPatInfoActivity.this).show();
            } else if (view == userPayTypeLayout) {
                // Fetches the pay type options first if they are not loaded; the fetch opens the
                // picker itself once it succeeds.
                if (ReferralPatInfoActivity.access$900(ReferralPatInfoActivity.this) == null) {
                    ReferralPatInfoActivity.access$1000(ReferralPatInfoActivity.this);
                } else {
                    ReferralPatInfoActivity.access$1100(ReferralPatInfoActivity.this);
                }
            }
        }
    };

    private DateDialog.IDateFillterListener dateSelectListener = new DateDialog.IDateFillterListener() {
        static {
            fixHelper.fixfunc(new int[]{2499, 1});
        }

        // Although named selected, start and now, the strings are read as birth year, month
        // (1-based) and day. Each must parse as an integer, or parseInt throws
        // NumberFormatException.
        @Override
        public boolean onDateSelectResult(String selected, String start, String now) {
            // year, month, day of birth → age in whole years
            Calendar today = Calendar.getInstance();
            int age = today.get(Calendar.YEAR) - Integer.parseInt(selected);
            int month = Integer.parseInt(start), day = Integer.parseInt(now);
            // Subtracts one year if this year's birthday is still ahead. Birth month 5 while today
            // is month 3 gives one less; the same month with a later birth day does too.
            if (today.get(Calendar.MONTH) + 1 < month || today.get(Calendar.MONTH) + 1 == month && today.get(Calendar.DAY_OF_MONTH) < day) {
                age--;
            }
            // Clamped so a birth date later in the current year shows 0 rather than a negative
            // age.
            patAge = Math.max(0, age);
            ReferralPatInfoActivity.access$200(ReferralPatInfoActivity.this).setText(patAge + "岁");
            return true;
        }
    };

    private SexDialog.ISexFillterListener sexSelectListener = new SexDialog.ISexFillterListener() {
        static {
            fixHelper.fixfunc(new int[]{2471, 1});
        }

        @Override
        public boolean onSexSelectResult(String selected) {
            // Any choice other than 男 is stored as 2, which initDataView shows as 女.
            patSex = "男".equals(selected) ? 1 : 2;
            ReferralPatInfoActivity.access$100(ReferralPatInfoActivity.this).setText(selected);
            return true;
        }
    };

    private void showCommonDialog() {
        // The picker is built once from the payTypeList present at that moment, and item 0 is
        // preselected only at that point.
        if (commonDialog == null) {
            commonDialog = new CommonSingleDialog(this, getString(R.string.a1_referral_pat_pay_type), payTypeList, this);
            commonDialog.setCurrentItem(0);
        }
        commonDialog.show();
    }

    @Override
    public boolean onCommonWheelSelectResult(SysParamEntity selected) {
        // The enum code must be decimal integer text, or Integer.valueOf throws
        // NumberFormatException.
        feeTypeEdit = Integer.valueOf(selected.getEnumCode());
        feeTypeDesc = selected.getEnumText();
        ReferralPatInfoActivity.access$800(this).setText(feeTypeDesc);
        return true;
    }


    /**
     * Login needs no reload here; the form keeps its current values.
     */
    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // On logout, opens login and closes the form without saving.
        toLoginJumpIntent();
        finish();
    }
}
