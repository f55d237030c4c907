/*
 * Collects the final part of a referral form (reason, ticket validity, expected admission time and
 * instructions) and submits it. initLayout requests three system dictionaries;
 * ReferralReasonActivity$9 stores each one as a code-sorted list. The click listeners open wheel
 * dialogs or a text editor over these lists. Choices are written into the ReferralManager
 * singleton, which also supplies the create-request parameters. The toolbar's submit item checks
 * the form and sends the request; on success, onReferralCreated opens ReferralSubmitOverActivity
 * and posts a list refresh.
 */
package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.dialog.CommonSingleDialog;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.a1.dialog.ReferralWheelDialog;

import java.util.List;

import com.wellebex.R;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.referral.a1.event.ReferralOutListRefreshEvent;
import com.wellebex.netbus.a1.request.ReferralRequestManager;
import com.wellebex.netbus.a1.response.groupconsultation.OrderTicketRes;
import com.wellebex.netbus.a1.response.referral.ReferralCreateRes;
import com.wellebex.referral.a1.manager.ReferralManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import de.greenrobot.event.EventBus;

public class ReferralReasonActivity extends WellebexBaseActivity implements IUserStatusListener,
        CommonSingleDialog.ICommonSingleWheelListener, ReferralWheelDialog.IReferralReasonListener{

    // Registers the native method bodies with the hotfix helper
    static{fixHelper.fixfunc(new int[]{8334,8335,8336,8337,8338,8339,8340,8341,8342,8343,8344,8345,8346,8347,8348});}
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private ImageView referralBaseInfoIcon;
    @InjectView
    private ImageView referralIllnessIcon;
    @InjectView
    private TextView instructionTxt;
    @InjectView
    private TextView instructionHintTxt;
    @InjectView
    private TextView instructionRightTxt;
    @InjectView
    private TextView reasonContentTxt;
    @InjectView
    private ImageView referralSelectIcon;
    @InjectView
    private ImageView referralReasonIcon;
    @InjectView
    private CustomDetailInfoView reasonTxt;
    @InjectView
    private CustomDetailInfoView validTxt;
    @InjectView
    private TextView expectMustTxt;
    @InjectView
    private CustomDetailInfoView expectReferenceHintTxt;
    @InjectView
    private TextView expectReferenceTxt;

    /**
     * The three dictionaries, filled by type in ReferralReasonActivity$9. Each is null until its
     * reply arrives, and showWheelDialog fetches again when its list is null or empty.
     */
    private List<SysParamEntity> reasonSysParamList;
    private List<SysParamEntity> expectSysParamList;
    private List<SysParamEntity> expireSysParamList;
    /**
     * The row the expected-admission wheel opens on: the last pick, 0 at first.
     */
    private int expectIndex;
    /**
     * The row the validity wheel opens on, set by setDefaultViewData; 0 when nothing matches.
     */
    private int expireIndex;
    /**
     * The CommonSingleDialog opened last. onCommonWheelSelectResult uses it to tell a validity
     * pick from an expected-time pick.
     */
    private CommonSingleDialog currentDateDialog;
    private CommonSingleDialog expectDialog;
    private CommonSingleDialog expireDialog;

    /**
     * Built on the first reason tap, using the list loaded at that moment; later replies are not
     * passed to it.
     */
    private ReferralWheelDialog referralReasonDialog;

    /**
     * Each string is both the dictionary type sent to the server and the selector passed through
     * showWheelDialog and $9. The listener classes use the same literals.
     */
    private static final String PRP_REF_REASON = "PRP_REF_REASON";
    private static final String PRP_EXPECT_ADM_TIME = "PRP_EXPECT_ADM_TIME";
    private static final String PRP_TKT_EXPIRE_TIME = "PRP_TKT_EXPIRE_TIME";

    // Accessors called by name from the native bodies of the nested listeners
    static List access$000(ReferralReasonActivity activity) {
        return activity.reasonSysParamList;
    }

    /**
     * Sets reasonSysParamList and returns the same value; access$302 and access$402 do the same
     * for the other two lists.
     */
    static List access$002(ReferralReasonActivity activity, List value) {
        activity.reasonSysParamList = value;
        return value;
    }

    static void access$100(ReferralReasonActivity activity, String type, boolean needDialog) {
        activity.getSysParamCofnigHttp(type, needDialog);
    }

    static void access$1000(ReferralReasonActivity activity, String value) {
        activity.setDefaultViewData(value);
    }

    static void access$200(ReferralReasonActivity activity, String type) {
        activity.showWheelDialog(type);
    }

    static List access$300(ReferralReasonActivity activity) {
        return activity.expectSysParamList;
    }

    static List access$302(ReferralReasonActivity activity, List value) {
        activity.expectSysParamList = value;
        return value;
    }

    static List access$400(ReferralReasonActivity activity) {
        return activity.expireSysParamList;
    }

    static List access$402(ReferralReasonActivity activity, List value) {
        activity.expireSysParamList = value;
        return value;
    }

    static TextView access$500(ReferralReasonActivity activity) {
        return activity.instructionTxt;
    }

    static TextView access$600(ReferralReasonActivity activity) {
        return activity.expectReferenceTxt;
    }

    static TextView access$700(ReferralReasonActivity activity) {
        return activity.expectMustTxt;
    }

    /**
     * Used by the toolbar listener to check the form before submitting.
     */
    static boolean access$800(ReferralReasonActivity activity) {
        return activity.checkFormDataVerify();
    }

    static void access$900(ReferralReasonActivity activity) {
        activity.getReferralCreateHttp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_reason;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initLayout() {
        // Views and listeners are set before the requests go out, so each reply can update its row
        // at once.
        initViewData();
        initViewListener();
        // All three dictionaries load without opening a wheel. A tap that comes before a reply
        // starts its own fetch, which then opens the wheel.
        getSysParamCofnigHttp(PRP_REF_REASON, false);
        getSysParamCofnigHttp(PRP_TKT_EXPIRE_TIME, false);
        getSysParamCofnigHttp(PRP_EXPECT_ADM_TIME, false);
    }

    /** A dictionary (value = its type) arrived or was chosen from: the reason or validity chosen is shown. */
    private void setDefaultViewData(String value) {
        ReferralManager manager = ReferralManager.getInstance();
        if (PRP_REF_REASON.equals(value)) {
            // The reason text comes from the dictionary entry whose code ReferralManager holds; no
            // list or no match clears the text.
            SysParamEntity reason = find(reasonSysParamList, manager.getReferralReason());
            reasonContentTxt.setText(reason == null ? null : reason.getEnumText());
        } else if (PRP_TKT_EXPIRE_TIME.equals(value)) {
            SysParamEntity expire = find(expireSysParamList, manager.getValidity());
            validTxt.setContentText(expire == null ? null : expire.getEnumText());
            // Example: codes sorted "1", "3", "7" with validity "3" give index 1, so the validity
            // wheel opens on the second row.
            expireIndex = expire == null ? 0 : expireSysParamList.indexOf(expire);
        }
    }

    /**
     * Linear search that returns the first entry whose code equals code. A null list, a null code
     * or no match gives null.
     */
    private static SysParamEntity find(List<SysParamEntity> list, String code) {
        for (int i = 0; list != null && code != null && i < list.size(); i++) {
            if (code.equals(list.get(i).getEnumCode())) {
                return list.get(i);
            }
        }
        return null;
    }

    /** The request key of the expected admission time, and the reason whose text the doctor writes. */
    static final String EXPECT_KEY = "expectAdmTime", REASON_OTHER = "9";
    /**
     * The two request codes route editor results in onActivityResult. INSTRUCTION_MAX is both the
     * editor's limit and the counter's denominator.
     */
    static final int REQUEST_INSTRUCTION = 106, REQUEST_OTHER_REASON = 105, INSTRUCTION_MAX = 200;

    /** A dictionary arrived ($9): code order, as the wheels show it. */
    static List<SysParamEntity> toList(Map<String, String> map) {
        List<SysParamEntity> list = new ArrayList<SysParamEntity>();
        // TreeMap sorts keys as strings, not numbers: keys "10", "2", "9" come out in that order.
        // A null map makes the TreeMap constructor throw NullPointerException.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(map).entrySet()) {
            list.add(new SysParamEntity(entry.getKey(), entry.getValue()));
        }
        return list;
    }

    /** The reason (with "other": its text), the instructions: the text editor. */
    void openCommonEditActivity(int title, int hint, String content, String key, int requestCode) {
        // Instructions and the other-reason text share the INSTRUCTION_MAX limit; requestCode
        // tells onActivityResult which field the result fills.
        Intent intent = new Intent(this, ReferralCommonEditActivity.class);
        intent.putExtra(ReferralCommonEditActivity.EDIT_TITLE, getString(title));
        intent.putExtra(ReferralCommonEditActivity.EDIT_HINT, getString(hint));
        intent.putExtra(ReferralCommonEditActivity.EDIT_CONTENT, content);
        intent.putExtra(ReferralCommonEditActivity.EDIT_FIELD, key);
        intent.putExtra(ReferralCommonEditActivity.EDIT_MAX, INSTRUCTION_MAX);
        startActivityForResult(intent, requestCode);
    }

    /** The referral was created ($8): the last step shows its number and times. */
    void onReferralCreated(ReferralCreateRes res) {
        endProgress();
        // The ticket is rebuilt from the create reply and marked with pay status 1 before it is
        // passed on.
        OrderTicketRes ticket = new OrderTicketRes();
        ticket.setRtId(res.getRtId());
        ticket.setRtNo(res.getRtNo());
        ticket.setCreateTime(res.getCreateTime());
        ticket.setExpireTime(res.getExpireTime());
        ticket.setPayStatus(1);
        Intent intent = new Intent(this, ReferralSubmitOverActivity.class);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_ORDER_TICKET, ticket);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_REFERRAL_CASES);
        Integer referralType = ReferralManager.getInstance().getReferralType();
        // A null referral type from the manager is sent as 0.
        intent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRALTYPE, referralType == null ? 0 : referralType);
        startActivity(intent);
        // recycle() is called only after the referral type has been read for the intent.
        ReferralManager.getInstance().recycle();
        EventBus.getDefault().post(new ReferralOutListRefreshEvent());
        finish();
    }

    private void initViewListener() {
        reasonTxt.setOnClickListener(new ReferralReasonActivity$1(this));
        // The title row and the content text each get a listener of the same class, so tapping
        // either opens the reason wheel; the pairs below follow the same pattern.
        reasonContentTxt.setOnClickListener(new ReferralReasonActivity$1(this));
        validTxt.setOnClickListener(new ReferralReasonActivity$2(this));
        expectReferenceHintTxt.setOnClickListener(new ReferralReasonActivity$3(this));
        expectReferenceTxt.setOnClickListener(new ReferralReasonActivity$3(this));
        instructionHintTxt.setOnClickListener(new ReferralReasonActivity$4(this));
        instructionTxt.setOnClickListener(new ReferralReasonActivity$4(this));
    }

    private void initViewData() {
        wellebexToolBar.setTitle(R.string.a1_referral_title_reason);
        wellebexToolBar.inflateMenu(R.menu.referral_menu);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        // All four step icons are shown selected.
        for (ImageView step : new ImageView[]{referralBaseInfoIcon, referralIllnessIcon, referralSelectIcon, referralReasonIcon}) {
            step.setSelected(true);
        }
        reasonTxt.setTitleText(getString(R.string.a1_referral_reason));
        validTxt.setTitleText(getString(R.string.a1_referral_validity));
        expectReferenceHintTxt.setTitleText(getString(R.string.a1_referral_expect_adm_time));
        // The counter starts at "0/" plus INSTRUCTION_MAX; onActivityResult updates it.
        instructionRightTxt.setText("0/" + INSTRUCTION_MAX);
    }

    /**
     * Checks run in order: reason, then validity, then expected-admission text. Only the first
     * missing item gets a toast, and instructions are not required.
     */
    private boolean checkFormDataVerify() {
        ReferralManager manager = ReferralManager.getInstance();
        if (manager.getReferralReason() == null) {
            showToast(R.string.a1_referral_need_reason);
        } else if (manager.getValidity() == null) {
            showToast(R.string.a1_referral_need_validity);
        } else if (expectReferenceTxt.getText().length() == 0) {
            showToast(R.string.a1_referral_need_expect);
        } else {
            return true;
        }
        return false;
    }

    private void getReferralCreateHttp() {
        // ReferralReasonActivity$8 ends this progress indicator on both outcomes.
        startProgress();
        // The request parameters come from ReferralManager, so every choice must already be stored
        // there when submit runs.
        ReferralRequestManager.createReferral(this, ReferralManager.getInstance().getCreateReferralOrderParam(), new ReferralReasonActivity$8(this));
    }

    /**
     * 查询sysParam配置
     */
    private void getSysParamCofnigHttp(String type, boolean needDialog) {
        // The callback carries needDialog, so a wheel opens only after a fetch that a tap started.
        ReferralRequestManager.getSysEnumMap(this, type, new ReferralReasonActivity$9(this, type, needDialog));
    }

    //Open Dialog
    private void showWheelDialog(String type) {
        // Any type other than reason or expiry selects the expected-admission list.
        List<SysParamEntity> list = PRP_REF_REASON.equals(type) ? reasonSysParamList
                : PRP_TKT_EXPIRE_TIME.equals(type) ? expireSysParamList : expectSysParamList;
        if (list == null || list.isEmpty()) {
            // Fetches with needDialog true; ReferralReasonActivity$9 calls back into this method
            // once the list is stored.
            getSysParamCofnigHttp(type, true);
            return;
        }
        if (PRP_REF_REASON.equals(type)) {
            // The reason wheel is built once and starts at row 0; later openings keep whatever row
            // it was left on.
            if (referralReasonDialog == null) {
                referralReasonDialog = new ReferralWheelDialog(this, getString(R.string.a1_referral_reason), list, this);
                referralReasonDialog.setCurrentItem(0);
            }
            referralReasonDialog.show();
            return;
        }
        if (PRP_TKT_EXPIRE_TIME.equals(type)) {
            if (expireDialog == null) {
                expireDialog = new CommonSingleDialog(this, getString(R.string.a1_referral_validity), list, this);
            }
            // Unlike the reason wheel, these wheels are reset to their stored index on every
            // opening.
            expireDialog.setCurrentItem(expireIndex);
            // Recorded so that the selection callback knows which wheel answered.
            currentDateDialog = expireDialog;
        } else {
            if (expectDialog == null) {
                expectDialog = new CommonSingleDialog(this, getString(R.string.a1_referral_expect_adm_time), list, this);
            }
            expectDialog.setCurrentItem(expectIndex);
            currentDateDialog = expectDialog;
        }
        currentDateDialog.show();
    }

    @Override
    public boolean onCommonWheelSelectResult(SysParamEntity referral) {
        // An identity comparison: when the wheel opened last is not expireDialog, the pick is
        // treated as the expected admission time.
        if (currentDateDialog == expireDialog) {
            ReferralManager.getInstance().setValidity(referral.getEnumCode());
            setDefaultViewData(PRP_TKT_EXPIRE_TIME);
        } else {
            ReferralManager.getInstance().setParamData(EXPECT_KEY, referral.getEnumCode());
            // indexOf finds the row because the picked entity comes from expectSysParamList, so
            // the wheel reopens on it.
            expectIndex = expectSysParamList.indexOf(referral);
            expectReferenceTxt.setText(referral.getEnumText());
        }
        return true;
    }

    @Override
    public boolean onReferralReasonSelectResult(SysParamEntity time) {
        // The parameter holds the chosen reason entry.
        ReferralManager.getInstance().setReferralReason(time.getEnumCode());
        setDefaultViewData(PRP_REF_REASON);
        // Reason code "9" asks for free text. The editor opens empty, and its result sets
        // otherReason and replaces the shown reason text. Any other reason clears otherReason.
        if (REASON_OTHER.equals(time.getEnumCode())) {
            openCommonEditActivity(R.string.a1_referral_other_reason, R.string.a1_referral_other_reason_hint, null, "otherReason", REQUEST_OTHER_REASON);
        } else {
            ReferralManager.getInstance().setParamData("otherReason", null);
        }
        return true;
    }

    /**
     * Assigned when the activity object is constructed, so it already exists when initViewData
     * sets it on the toolbar.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{800, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Submits only for the submit item and only when the form check passes; every item
            // returns true.
            if (menuItem.getItemId() == R.id.referral_submit && access$800(ReferralReasonActivity.this)) {
                access$900(ReferralReasonActivity.this);
            }
            return true;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit or missing data leaves the stored values and views unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String content = data.getStringExtra(ReferralCommonEditActivity.EDIT_CONTENT);
        if (requestCode == REQUEST_INSTRUCTION) {
            ReferralManager.getInstance().setParamData("instructions", content);
            instructionTxt.setText(content);
            // Example: content "abc" shows "3/200"; null content shows "0/200".
            instructionRightTxt.setText((content == null ? 0 : content.length()) + "/" + INSTRUCTION_MAX);
        } else if (requestCode == REQUEST_OTHER_REASON) {
            ReferralManager.getInstance().setParamData("otherReason", content);
            reasonContentTxt.setText(content);
        }
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // Opens the login screen and closes this one.
        toLoginJumpIntent();
        finish();
    }
}
