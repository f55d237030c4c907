/*
 * Loads the doctor's cooperation settings and the list of consultation prices when the screen
 * opens. The user can then change the referral department, the two switches and the price, and
 * post them back. The package's listener classes call the package-private hooks below, so every
 * view event and network answer ends up in this activity. setViewData fills the fields from the
 * loaded PrpDocBizRes, which is also kept as the baseline that isChanged compares against. Saving
 * and the back prompt both need that record, so nothing is saved before the load has succeeded.
 */
package com.wellebex.doctor.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.activity.a1.CustomWebActivity;
import com.wellebex.netbus.a1.request.DoctorService;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.doctor.a1.dialog.DoctorSectDialog;
import com.wellebex.doctor.a1.entity.CooperationPriceRes;
import com.wellebex.doctor.a1.view.DoctorCooperationPriceSpinner;
import com.wellebex.netbus.a1.response.doctor.PrpDocBizRes;
import com.wellebex.netbus.a1.response.referral.ReferralSectionRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.switchbtn.ToggleButton;

import java.util.LinkedList;
import java.util.List;

/**
 * Settings screen for referral department, group consultation price and the two toggles.
 * The static block below keeps the packer's ids.
 */
public class DoctorCooperationSetActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView private Toolbar wellebexToolBar;

    @InjectView private View referralOfficeLayout;
    @InjectView private TextView referralOfficeText;

    @InjectView private View groupConsultPriceLayout;
    @InjectView private TextView groupConsultIntroText;

    @InjectView private View groupConsultPriceSetLayout;
    @InjectView private DoctorCooperationPriceSpinner groupConsultPriceSpinner;
    @InjectView private CustomEditText groupConsultPriceEdit;

    @InjectView private View referralOtherLayout;
    @InjectView private TextView referralIntroText;

    @InjectView private ToggleButton referralToggle;
    @InjectView private ToggleButton groupConsultToggle;

    /**
     * Null means no department has been chosen; saving with referral on is refused until one is
     * picked.
     */
    private Long sectId;
    /**
     * Raw price text as last typed or set. serviceFee is parsed from price text only inside
     * setPriceData.
     */
    private String serviceFeeStr;
    private Double serviceFee;

    /**
     * Cached department list. When it is null or empty, showSectDialog fetches it first.
     */
    private List<ReferralSectionRes> sectList;
    private DoctorSectDialog doctorSectDialog; // 科室选择框

    /**
     * Settings as loaded, left unchanged as the baseline for isChanged. It is null until the load
     * succeeds.
     */
    private PrpDocBizRes prpDocBizRes;
    private List<CooperationPriceRes> priceList = new LinkedList<>();

    /**
     * Switch states are held as 1 for on and 0 for off; a null from the server reads as 0.
     */
    private int enableReferral;
    private int enableConsult;
    /**
     * Set to true after a failed load, so going back closes the screen without asking.
     */
    private boolean viewError;

    // 注册由热修复加载实现的本地方法
    static {
        fixHelper.fixfunc(new int[]{3512, 3513, 3514, 3515, 3516, 3517, 3518, 3519, 3520, 3521, 3522, 3523, 3524, 3525,
                3526, 3527});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_doctor_activity_cooperation_set;
    }

    /**
     * The back arrow goes through backConfirmEvent and the toolbar menu goes through the save
     * logic. The settings and price-list requests are started one after the other without waiting,
     * and their answers arrive through the listener classes.
     */
    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.docjobs_cooperation_set_title);
        wellebexToolBar.setNavigationIcon(R.drawable.hs_ctb_back_icon);
        wellebexToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backConfirmEvent();
            }
        });
        wellebexToolBar.inflateMenu(R.menu.menu_save_item);
        // Every menu item triggers a save, not only a specific save item.
        wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                savePrpDocBizHttp();
                return true;
            }
        });
        initViewOnClickListener();
        initSpinner();
        getPrpDocBizHttp();
        getPriceListHttp();
    }

    private void initViewOnClickListener() {
        referralOfficeLayout.setOnClickListener(new DoctorCooperationSetActivityClickListener1(this));
        referralToggle.setOnClickListener(new DoctorCooperationSetActivityClickListener2(this));
        groupConsultToggle.setOnClickListener(new DoctorCooperationSetActivityClickListener3(this));
        referralIntroText.setOnClickListener(new DoctorCooperationSetActivityClickListener4(this));
        groupConsultIntroText.setOnClickListener(new DoctorCooperationSetActivityClickListener5(this));
    }

    private void initSpinner() {
        groupConsultPriceSpinner.setOnPriceSelectListener(new DoctorCooperationSetActivityPriceSelectListener(this));
        groupConsultPriceEdit.setFilters(new InputFilter[]{new PriceInputFilter(this)});
        groupConsultPriceEdit.setAfterTextChangedListener(new PriceTextChangedListener(this));
    }

    private void getPriceListHttp() {
        new DoctorService().getConsultPriceList(new StringListRequestListener(this));
    }

    /**
     * The startProgress here is matched by endProgress in onPrpDocBiz or onPrpDocBizFail.
     */
    private void getPrpDocBizHttp() {
        startProgress();
        new DoctorService().getPrpDocBiz(new PrpDocBizRequestListener(this));
    }

    /**
     * A background fetch only fills the cache: it opens no dialog and shows no error.
     */
    private void getSectListHttp(boolean isBackground) {
        new DoctorService().getReferralSectList(new SectListRequestListener(this, isBackground));
    }

    /**
     * Reads the typed price first, so text entered without a spinner pick still counts. If
     * referral is on and sectId is null, the no-department toast appears. If consultation is on
     * and the field is empty (fee null) or "0" (fee 0.0), the no-price toast appears. In either
     * case nothing is sent.
     */
    private void savePrpDocBizHttp() {
        if (prpDocBizRes == null) {
            return;
        }
        setPriceData(groupConsultPriceEdit.getText().toString().trim());
        if (enableReferral == 1 && sectId == null) {
            mToastor.showToast(R.string.docjobs_cooperation_set_no_sect);
            return;
        }
        if (enableConsult == 1 && (serviceFee == null || serviceFee <= 0)) {
            mToastor.showToast(R.string.docjobs_cooperation_set_no_price);
            return;
        }
        startProgress();
        new DoctorService().savePrpDocBiz(enableReferral, enableConsult, sectId, serviceFee, new PrpDocBizListRequestListener(this));
    }

    /**
     * Examples: "12.50" gives 12.5, "" gives null, and "." gives null because Double.valueOf
     * throws. The field is rewritten only when its text differs, so passing the field's own text
     * leaves it as it is.
     */
    private void setPriceData(String price) {
        serviceFeeStr = price;
        try {
            serviceFee = TextUtils.isEmpty(price) ? null : Double.valueOf(price);
        } catch (NumberFormatException e) {
            serviceFee = null;
        }
        if (!price.equals(groupConsultPriceEdit.getText().toString())) {
            groupConsultPriceEdit.setText(price);
        }
    }

    @Override
    protected void onDestroy() {
        if (doctorSectDialog != null && doctorSectDialog.isShowing()) {
            doctorSectDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Copies the server record into the fields and views. The fee is shown without trailing zeros,
     * so 50.0 appears as "50" and 12.5 as "12.5". A needSetupSect of 1 prefetches the department
     * list in the background.
     */
    private void setViewData(PrpDocBizRes bizRes) {
        prpDocBizRes = bizRes;
        enableReferral = bizRes.getEnableReferral() == null ? 0 : bizRes.getEnableReferral();
        enableConsult = bizRes.getEnableConsult() == null ? 0 : bizRes.getEnableConsult();
        sectId = bizRes.getSectId();
        referralOfficeText.setText(TextUtils.isEmpty(bizRes.getSectName()) ? getString(R.string.docjobs_cooperation_set_pick_sect) : bizRes.getSectName());
        referralToggle.setToggle(enableReferral == 1, false);
        groupConsultToggle.setToggle(enableConsult == 1, false);
        setPriceData(bizRes.getServiceFee() == null ? "" : new java.math.BigDecimal(bizRes.getServiceFee()).stripTrailingZeros().toPlainString());
        groupConsultPriceSetLayout.setVisibility(enableConsult == 1 ? View.VISIBLE : View.GONE);
        if (bizRes.getNeedSetupSect() != null && bizRes.getNeedSetupSect() == 1) {
            getSectListHttp(true);
        }
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        toLoginJumpIntent();
        finish();
    }

    /**
     * Shown instead of flipping a switch when hasPower is false.
     */
    private void showNoPowerDialog() {
        new MaterialDialog.Builder(this).content(R.string.docjobs_cooperation_set_no_power)
                .positiveText(R.string.docjobs_cooperation_set_know).show();
    }

    /** Back with unsaved changes asks whether to save them. */
    @Override
    protected void backConfirmEvent() {
        // Without a loaded record, after a failed load, or with nothing changed, the screen closes
        // at once.
        if (prpDocBizRes == null || viewError || !isChanged()) {
            finish();
            return;
        }
        new MaterialDialog.Builder(this).content(R.string.docjobs_cooperation_set_save_ask)
                .positiveText(R.string.save).negativeText(R.string.docjobs_cooperation_set_not_save)
                .callback(new ConfirmDialogCallback(this)).show();
    }

    /**
     * With no cached list, fetches one in the foreground; onSectList then calls back here to open
     * the dialog. An empty answer opens nothing.
     */
    private void showSectDialog() {
        if (sectList == null || sectList.isEmpty()) {
            getSectListHttp(false);
            return;
        }
        doctorSectDialog = new DoctorSectDialog(this);
        doctorSectDialog.setSectList(sectList);
        doctorSectDialog.setSectWheelListener(new SectWheelListener(this));
        doctorSectDialog.show();
    }

    private boolean isChanged() {
        // Syncs serviceFee with the field first, then compares each setting with the loaded
        // record, reading null switches as 0. For example, a loaded fee of 50.0 and a typed "50"
        // parse to equal Doubles, so the fee alone counts as unchanged.
        setPriceData(groupConsultPriceEdit.getText().toString().trim());
        return enableReferral != (prpDocBizRes.getEnableReferral() == null ? 0 : prpDocBizRes.getEnableReferral())
                || enableConsult != (prpDocBizRes.getEnableConsult() == null ? 0 : prpDocBizRes.getEnableConsult())
                || !same(sectId, prpDocBizRes.getSectId()) || !same(serviceFee, prpDocBizRes.getServiceFee());
    }

    /**
     * Null-safe equality: two nulls are the same, but a null and a value are not.
     */
    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    // 供同包的监听类访问
    void onSectClick() {
        showSectDialog();
    }

    /** 转诊开关 */
    void onReferralToggleClick() {
        // Both switches depend on canEnableConsult being 1 in the loaded record. The switch is
        // flipped first and its new state is then read back into the field.
        if (!hasPower()) {
            showNoPowerDialog();
            return;
        }
        referralToggle.toggle();
        enableReferral = referralToggle.isToggleOn() ? 1 : 0;
    }

    /** 会诊开关: the price is set while it is on */
    void onConsultToggleClick() {
        // Besides flipping the switch, shows or hides the price row to match the new state.
        if (!hasPower()) {
            showNoPowerDialog();
            return;
        }
        groupConsultToggle.toggle();
        enableConsult = groupConsultToggle.isToggleOn() ? 1 : 0;
        groupConsultPriceSetLayout.setVisibility(enableConsult == 1 ? View.VISIBLE : View.GONE);
    }

    private boolean hasPower() {
        return prpDocBizRes != null && prpDocBizRes.getCanEnableConsult() != null && prpDocBizRes.getCanEnableConsult() == 1;
    }

    /**
     * Opens the referral or consultation intro page, titled with the tapped label's text. It does
     * nothing when the record isn't loaded or has no URL.
     */
    void openIntro(boolean referral) {
        String url = prpDocBizRes == null ? null : referral ? prpDocBizRes.getReferralIntro() : prpDocBizRes.getConsIntro();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(this, CustomWebActivity.class);
        intent.putExtra("bizTitle", referral ? referralIntroText.getText().toString() : groupConsultIntroText.getText().toString());
        intent.putExtra("bizUrl", url);
        startActivity(intent);
    }

    /**
     * A spinner pick goes through setPriceData, which parses the price and writes it into the
     * field.
     */
    void onPriceSelected(String price) {
        setPriceData(price);
    }

    /**
     * Typing only keeps the text; serviceFee catches up when save or isChanged calls setPriceData.
     */
    void onPriceTyped(String price) {
        serviceFeeStr = price;
    }

    /**
     * Only the id and the shown name change here; the department reaches the server when the
     * settings are saved.
     */
    void onSectSelected(ReferralSectionRes sect) {
        sectId = sect.getSectId();
        referralOfficeText.setText(sect.getSectName());
    }

    void onSectList(List<ReferralSectionRes> list, boolean isBackground) {
        sectList = list;
        if (!isBackground && list != null && !list.isEmpty()) {
            showSectDialog();
        }
    }

    /**
     * The prices arrive as one comma-separated string: "100, 200,300" gives three entries, "100",
     * "200" and "300". Null or empty text leaves the spinner with an empty list.
     */
    void onPriceList(String prices) {
        priceList.clear();
        if (!TextUtils.isEmpty(prices)) {
            for (String price : prices.split(",")) {
                CooperationPriceRes res = new CooperationPriceRes();
                res.setPrice(price.trim());
                priceList.add(res);
            }
        }
        groupConsultPriceSpinner.setPriceList(priceList);
    }

    /**
     * Clears the error flag so that going back once more checks for changes.
     */
    void onPrpDocBiz(PrpDocBizRes bizRes) {
        endProgress();
        viewError = false;
        setViewByStatus(SUCCESS_VIEW);
        setViewData(bizRes);
    }

    /**
     * The fail view's click reloads through this same listener. If no fail view is returned, no
     * retry is offered.
     */
    void onPrpDocBizFail(PrpDocBizRequestListener listener) {
        endProgress();
        viewError = true;
        View failView = setViewByStatus(FAIL_VIEW);
        if (failView != null) {
            failView.setOnClickListener(new PrpDocBizRequestListenerClickListener(listener));
        }
    }

    /**
     * Re-runs both requests, the price list too, because a price-list failure is only shown as a
     * toast.
     */
    void reloadPrpDocBiz() {
        getPrpDocBizHttp();
        getPriceListHttp();
    }

    /**
     * Success closes the screen. A failed save keeps the screen open through the save listener's
     * onFail.
     */
    void onSaved() {
        endProgress();
        mToastor.showToast(R.string.docjobs_cooperation_set_saved);
        finish();
    }

    /**
     * Entry point for ConfirmDialogCallback. It validates exactly like the menu save, so a missing
     * department or price keeps the screen open with a toast.
     */
    void save() {
        savePrpDocBizHttp();
    }

}
