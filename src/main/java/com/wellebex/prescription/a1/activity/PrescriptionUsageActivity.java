/*
 * Lets the user set how one drug is taken (dose, frequency, days, usage mode and remark) and
 * returns the record to the caller. getIntentData accepts either a drug, to start a new record, or
 * an existing record to edit. initLayout sets the input rules and listeners and requests the
 * usage, frequency and remark choices. Only when that answer arrives does
 * PrescriptionUsageRequestListener call initViewData, which fills the views and builds the three
 * wheel dialogs. Listeners write into the shared usageData and call calculateTotal, and
 * PrescriptionUsageFourthClickListener validates the input and sends usageData back.
 */
package com.wellebex.prescription.a1.activity;

import android.support.v7.widget.Toolbar;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;
import java.util.regex.Pattern;
import java.util.regex.Matcher;
import com.wellebex.prescription.a1.contants.PrescriptionContants;
import com.wellebex.R;
import android.text.InputFilter;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugUsageRes;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugUseFrequencyRes;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugUseRemarkRes;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugsListRes;
import com.wellebex.prescription.a1.dialog.PrescriptionWheelViewDialog;
import com.wellebex.prescription.a1.entity.PrescriptionDrugUsageBackRes;
import com.wellebex.prescription.a1.view.PrescriptionNumAddDescView;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionUsageActivity extends WellebexBaseActivity {
    
    @InjectView
    private Toolbar wellebexToolBar;
    
    @InjectView
    private TextView usageDrugNameTv;// 用药信息（名称，规格）
    
    @InjectView
    private TextView usageDrugSpecTv;
    
    @InjectView
    private CustomEditText usageTotalEt;// 总剂量
    
    @InjectView
    private TextView usageTotalUnitTv;
    
    @InjectView
    private CustomEditText usageEachDosageEt;// 单剂量
    
    @InjectView
    private TextView usageEachDosageUnitTv;
    
    @InjectView
    private TextView usageFrequencyTv;// 频次
    
    @InjectView
    private TextView usageTimeTv;
    
    @InjectView
    private PrescriptionNumAddDescView usageDayAddDescView;// 天数
    
    @InjectView
    private TextView usgaeDrugModeTv; // 用药方式
    
    @InjectView
    private CustomEditText usageRemarksEt;// 备注
    
    @InjectView
    private RoundCornerButton usageBtnSure;//确定修改
    
    /**
     * Index of the edited drug in the caller's list, or -1 for a new drug; it is sent back
     * unchanged with the result.
     */
    private int position;
    /**
     * The record every listener writes into; it stays null until getIntentData or initViewData
     * supplies one.
     */
    private PrescriptionDrugUsageBackRes usageData;
    /**
     * True when a record came in to be edited; exposed through access$2600.
     */
    private boolean isEditMode;
    private PrescriptionDrugsListRes  drugData;
    
    /**
     * Built by initViewData from the loaded lists, so all three stay null until the configuration
     * answer arrives.
     */
    private PrescriptionWheelViewDialog frequencyDialog;
    private PrescriptionWheelViewDialog usageDialog;
    private PrescriptionWheelViewDialog remarkDialog;
    
    /**
     * Choices from the server, replaced wholesale by the request listener through access$102,
     * access$302 and access$202; wheel positions index straight into them.
     */
    private List<PrescriptionDrugUsageRes> usageList = new ArrayList<PrescriptionDrugUsageRes>();
    private List<PrescriptionDrugUseFrequencyRes> frequencyList = new ArrayList<PrescriptionDrugUseFrequencyRes>();
    private List<PrescriptionDrugUseRemarkRes> remarkList = new ArrayList<PrescriptionDrugUseRemarkRes>();
    
    // method ids are registered with fixHelper
    static {
        // Runs at class initialization, which always completes before any method here can
        // run.
        fixHelper.fixfunc(new int[]{5320, 5321, 5322, 5323, 5324, 5325, 5326, 5327, 5328, 5329});
    }
    
    /**
     * Static accessors for the listener classes in this package. The ones ending in 2 replace a
     * field and return the value they were given, and access$1800 recomputes the total.
     */
    static void access$000(PrescriptionUsageActivity activity) {
        activity.endProgress();
    }
    
    static List access$100(PrescriptionUsageActivity activity) {
        return activity.usageList;
    }
    
    static int access$1000() {
        return FAIL_VIEW;
    }
    
    static List access$102(PrescriptionUsageActivity activity, List value) {
        activity.usageList = value;
        return value;
    }
    
    static View access$1100(PrescriptionUsageActivity activity, int status) {
        return activity.setViewByStatus(status);
    }
    
    static PrescriptionWheelViewDialog access$1200(PrescriptionUsageActivity activity) {
        return activity.frequencyDialog;
    }
    
    static PrescriptionWheelViewDialog access$1300(PrescriptionUsageActivity activity) {
        return activity.usageDialog;
    }
    
    static PrescriptionWheelViewDialog access$1400(PrescriptionUsageActivity activity) {
        return activity.remarkDialog;
    }
    
    static TextView access$1500(PrescriptionUsageActivity activity) {
        return activity.usageFrequencyTv;
    }
    
    static PrescriptionDrugUsageBackRes access$1600(PrescriptionUsageActivity activity) {
        return activity.usageData;
    }
    
    static PrescriptionDrugUsageBackRes access$1602(PrescriptionUsageActivity activity, PrescriptionDrugUsageBackRes value) {
        activity.usageData = value;
        return value;
    }
    
    static PrescriptionNumAddDescView access$1700(PrescriptionUsageActivity activity) {
        return activity.usageDayAddDescView;
    }
    
    static int access$1800(PrescriptionUsageActivity activity) {
        return activity.calculateTotal();
    }
    
    static TextView access$1900(PrescriptionUsageActivity activity) {
        return activity.usgaeDrugModeTv;
    }
    
    static List access$200(PrescriptionUsageActivity activity) {
        return activity.remarkList;
    }
    
    static TextView access$2000(PrescriptionUsageActivity activity) {
        return activity.usageTimeTv;
    }
    
    static List access$202(PrescriptionUsageActivity activity, List value) {
        activity.remarkList = value;
        return value;
    }
    
    static CustomEditText access$2100(PrescriptionUsageActivity activity) {
        return activity.usageEachDosageEt;
    }
    
    static CustomEditText access$2200(PrescriptionUsageActivity activity) {
        return activity.usageTotalEt;
    }
    
    static boolean access$2300(PrescriptionUsageActivity activity) {
        return activity.checkEachDosage();
    }
    
    static boolean access$2400(PrescriptionUsageActivity activity) {
        return activity.checkToal();
    }
    
    static CustomEditText access$2500(PrescriptionUsageActivity activity) {
        return activity.usageRemarksEt;
    }
    
    static boolean access$2600(PrescriptionUsageActivity activity) {
        return activity.isEditMode;
    }
    
    static int access$2700(PrescriptionUsageActivity activity) {
        return activity.position;
    }
    
    static List access$300(PrescriptionUsageActivity activity) {
        return activity.frequencyList;
    }
    
    static List access$302(PrescriptionUsageActivity activity, List value) {
        activity.frequencyList = value;
        return value;
    }
    
    static void access$400(PrescriptionUsageActivity activity) {
        activity.initViewData();
    }
    
    static int access$500() {
        return EMPTY_VIEW;
    }
    
    static View access$600(PrescriptionUsageActivity activity, int status) {
        return activity.setViewByStatus(status);
    }
    
    static int access$700() {
        return EMPTY_VIEW;
    }
    
    static View access$800(PrescriptionUsageActivity activity, int status) {
        return activity.setViewByStatus(status);
    }
    
    static void access$900(PrescriptionUsageActivity activity) {
        activity.endProgress();
    }
    
    @Override
    protected void initLayout() {
        // finish() does not end this method, so the return keeps the views from being set up with
        // neither a drug nor a record.
        if (!getIntentData()) {
            finish();
            return;
        }
        wellebexToolBar.setTitle(R.string.rx_usage_title);
        // The number filter goes on both fields.
        initEditViewRules(usageEachDosageEt);
        initEditViewRules(usageTotalEt);
        initViewListener();
        getConfigHttp();
    }
    
    private void initEditViewRules(EditText et) {
        // Numbers only (two decimals at most); a new single dose recomputes the total.
        et.setFilters(new InputFilter[]{new PrescriptionUsageInputFilter(this)});
        // Only the single dose gets a watcher: calculateTotal writes into usageTotalEt, and a
        // watcher there would fire on that write as well.
        if (et == usageEachDosageEt) {
            et.addTextChangedListener(new PrescriptionUsageTextWatcher(this));
        }
    }
    
    private void initViewData() {
        // The record being edited, or a new one for the picked drug.
        if (usageData == null) {
            // drugData is non-null here, because getIntentData accepts an intent only when it
            // carries a drug or a record.
            usageData = new PrescriptionDrugUsageBackRes();
            usageData.setDrugCode(drugData.getDrugCode());
            usageData.setDrugTradeName(drugData.getDrugTradeName());
            usageData.setDrugChemName(drugData.getDrugChemName());
            usageData.setDrugManufaturer(drugData.getDrugManufaturer());
            usageData.setDrugSpec(drugData.getDrugSpec());
            usageData.setMinPackNum(drugData.getMinPackNum());
            usageData.setMinPackUnit(drugData.getMinPackUnit());
            usageData.setEachDosageUnit(getString(R.string.rx_dose_unit));
            usageData.setDays(1);
            // The request listener calls this method only with a non-empty frequency list, so an
            // empty list really matters only for usageList below.
            if (!frequencyList.isEmpty()) {
                usageData.setDfCode(frequencyList.get(0).getDfCode());
                usageData.setDfName(frequencyList.get(0).getDfName());
                usageData.setDfExecuteTime(frequencyList.get(0).getDfExecuteTime());
            }
            if (!usageList.isEmpty()) {
                usageData.setUsageCode(usageList.get(0).getUsageCode());
                usageData.setUsage(usageList.get(0).getUsage());
            }
        }
        // The trade name when there is one, otherwise the chemical name.
        usageDrugNameTv.setText(usageData.getDrugTradeName() == null ? usageData.getDrugChemName() : usageData.getDrugTradeName());
        usageDrugSpecTv.setText(usageData.getDrugSpec());
        usageTotalUnitTv.setText(usageData.getMinPackUnit());
        usageEachDosageUnitTv.setText(usageData.getEachDosageUnit());
        usageFrequencyTv.setText(usageData.getDfName());
        usageTimeTv.setText(usageData.getDfExecuteTime());
        usgaeDrugModeTv.setText(usageData.getUsage());
        usageRemarksEt.setText(usageData.getUseRemark());
        // A record without days counts as 1 day.
        usageDayAddDescView.setContent(usageData.getDays() == null ? 1 : usageData.getDays());
        // Setting the dose fires PrescriptionUsageTextWatcher and recomputes the total; the saved
        // drug number is written after that, so an edited record keeps its own total.
        usageEachDosageEt.setText(usageData.getEachDosage());
        if (usageData.getDrugNum() != null) {
            usageTotalEt.setText(String.valueOf(usageData.getDrugNum()));
        }
        List<String> names = new ArrayList<String>();
        int sel = 0;
        for (int i = 0; i < frequencyList.size(); i++) {
            names.add(frequencyList.get(i).getDfName());
            // sel ends as the index of the last frequency whose code matches the record, or 0 when
            // none matches. Names and list share their indexes, and the wheel listeners rely on
            // that.
            sel = frequencyList.get(i).getDfCode().equals(usageData.getDfCode()) ? i : sel;
        }
        frequencyDialog = new PrescriptionWheelViewDialog(this, sel, names);
        frequencyDialog.setItemSelectListener(new PrescriptionUsageFrequencyWheelListener(this));
        names = new ArrayList<String>();
        sel = 0;
        for (int i = 0; i < usageList.size(); i++) {
            names.add(usageList.get(i).getUsage());
            sel = usageList.get(i).getUsageCode().equals(usageData.getUsageCode()) ? i : sel;
        }
        usageDialog = new PrescriptionWheelViewDialog(this, sel, names);
        usageDialog.setItemSelectListener(new PrescriptionUsageDrugUsageWheelListener(this));
        names = new ArrayList<String>();
        for (PrescriptionDrugUseRemarkRes remark : remarkList) {
            names.add(remark.getUseRemark());
        }
        // The remark wheel always starts at its first entry, whatever remark the record holds.
        remarkDialog = new PrescriptionWheelViewDialog(this, 0, names);
        remarkDialog.setItemSelectListener(new PrescriptionUsageRemarkWheelListener(this));
    }
    
    private void initViewListener() {
        usageFrequencyTv.setOnClickListener(new PrescriptionUsageFirstClickListener(this));
        usgaeDrugModeTv.setOnClickListener(new PrescriptionUsageSecondClickListener(this));
        usageRemarksEt.setOnClickListener(new PrescriptionUsageThirdClickListener(this));
        usageBtnSure.setOnClickListener(new PrescriptionUsageFourthClickListener(this));
        usageDayAddDescView.setContentChangedListener(new PrescriptionUsageContentChangedListener(this));
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescription_usage;
    }
    
    public boolean getIntentData() {
        drugData = getIntent().getParcelableExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DRUG);
        Bundle child = getIntent().getBundleExtra(BundleConsts.CHILDREN_DATE);
        if (child != null) {
            // PrescriptionAddDrugsActivity hands its drug in a bundle of its own (Late.startActivity).
            drugData = child.getParcelable(PrescriptionConsts.MONITOR_INFO_DRUG);
        }
        usageData = getIntent().getParcelableExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DRUG_USAGE);
        // The default is -1, which is what a new drug gets.
        position = getIntent().getIntExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DRUG_POSITION, -1);
        isEditMode = usageData != null;
        // False only when neither a drug nor a record came in; initLayout then closes the screen.
        return drugData != null || usageData != null;
    }
    
    public void getConfigHttp() {
        // The progress stays up until PrescriptionUsageRequestListener ends it, on success or on
        // failure.
        startProgress();
        PrescriptionRequestManager.getUsageConfig(this, new PrescriptionUsageRequestListener(this));
    }
    
    private int calculateTotal() {
        // Packs for the whole course: single dose x times a day x days, over the pieces in a pack
        // ("30mg*7片" holds 7), rounded up; 0 while the dose is not a number.
        double dose;
        try {
            // An empty or partial entry such as "" or "." throws here and leaves the total field
            // as it was.
            dose = Double.parseDouble(usageEachDosageEt.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
        // Stays 1 when no frequency matches the record's code, or when the match has no count.
        int times = 1;
        for (PrescriptionDrugUseFrequencyRes frequency : frequencyList) {
            if (frequency.getDfCode().equals(usageData.getDfCode()) && frequency.getDfExecuteNum() != null) {
                times = frequency.getDfExecuteNum();
            }
        }
        int perPack = 1;
        // Without a "*digits" part perPack stays 1; when there are several, only the first counts.
        Matcher matcher = Pattern.compile("\\*(\\d+)").matcher(usageData.getDrugSpec() == null ? "" : usageData.getDrugSpec());
        if (matcher.find()) {
            perPack = Integer.parseInt(matcher.group(1));
        }
        // Example: a dose of 2, 3 times a day, 7 days and 7 per pack gives 2*3*7/7 = 6 packs. A
        // dose of 0.5, 2 times a day, 3 days and 10 per pack gives 0.3, which rounds up to 1.
        int total = (int) Math.ceil(dose * times * usageDayAddDescView.getContent() / perPack);
        // A total of 0 clears the field instead of showing 0.
        usageTotalEt.setText(total > 0 ? String.valueOf(total) : "");
        return total;
    }
    
    private boolean checkEachDosage() {
        try {
            // The dose must be above 0: "0.00" and "" are both refused, with the same message.
            if (Double.parseDouble(usageEachDosageEt.getText().toString()) > 0) {
                return true;
            }
        } catch (NumberFormatException e) {
            // not a number: refused below
        }
        showToast(R.string.rx_usage_dose_wrong);
        return false;
    }
    
    private boolean checkToal() {
        try {
            // The total must be a whole number of at least 1: "1.5" passes the input filter but
            // fails here.
            if (Integer.parseInt(usageTotalEt.getText().toString()) >= 1) {
                return true;
            }
        } catch (NumberFormatException e) {
            // not a whole number: refused below
        }
        showToast(R.string.rx_usage_total_wrong);
        return false;
    }
    
}
