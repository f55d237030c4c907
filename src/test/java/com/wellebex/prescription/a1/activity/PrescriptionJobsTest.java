/*
 * Robolectric tests drive the prescription screens (drug orders, drug search, diagnoses, the
 * prescription form, usage entry and the drug catalogue) against the in-process stub server, and
 * check what each screen shows or returns. Robolectric only records the activities a screen
 * starts, so the helpers build each next screen from the recorded intent. They then pass its
 * result code and intent back to the screen that started it. `rows` and `tag` read lists and tag
 * clouds the way a user sees them. Tests also read global state: the latest toast, the latest
 * dialog, and the server address kept in shared preferences.
 */
package com.wellebex.prescription.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.click;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static com.wellebex.patient.a1.activity.PatientJobsTest.longPress;
import static com.wellebex.patient.a1.activity.PatientJobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.os.Looper;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.core.app.Ioc;
import com.wellebex.stubserver.StubServer;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugsListRes;
import com.wellebex.prescription.a1.entity.PrescriptionDrugUsageBackRes;
import com.wellebex.prescription.a1.view.PrescriptionNumAddDescView;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.prescription.a1.contants.PrescriptionContants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The prescription area's jobs, each from its screen to its visible result, against the in-process server.
 */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionJobsTest {

    @Before
    public void setUp() throws Exception {
        MainScreenTestSupport.startServer();
        logIn(SEED_PHONE);
    }

    /** The texts of one view of each row that shows it. */
    static List<String> rows(ListView list, int textId) {
        // Builds a fresh view for each adapter position through getView with a null convertView,
        // so the result does not depend on what the ListView has laid out. The loop skips header
        // positions at the start and footer positions at the end. For example, with one header,
        // one footer and an adapter count of 5, only positions 1 to 3 are read.
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            TextView text = (TextView) adapter.getView(i, null, list).findViewById(textId);
            // A row counts only when the text view and its direct parent are both VISIBLE. A row
            // type that hides this field therefore adds nothing, which lets one list mix different
            // kinds of row.
            if (text.getVisibility() == View.VISIBLE && text.getParent() instanceof View && ((View) text.getParent()).getVisibility() == View.VISIBLE) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    @Test
    public void aDrugOrderShowsItsRecipientAndDrugs() {
        // The names, counts and recipient asserted below are what the stub server returns for
        // prescription id 95001.
        DrugOrderListActivity order = start(DrugOrderListActivity.class, new Intent().putExtra(PrescriptionContants.PSCRIPT_ID, 95001L));
        ListView list = (ListView) order.findViewById(R.id.drugListView);
        // Two visible drug names is the signal that the order has loaded. Asserting earlier would
        // read an empty or partial list.
        waitFor("the drugs", () -> rows(list, R.id.drug_name_text).size() == 2);
        assertEquals("收件人：张三", ((TextView) order.findViewById(R.id.patientNameText)).getText().toString());
        assertEquals(List.of("拜新同（硝苯地平缓释片）", "格华止（二甲双胍片）"), rows(list, R.id.drug_name_text));
        // Counts are compared in the same order as the names, so "x2盒" belongs to the first drug
        // and "x1盒" to the second.
        assertEquals(List.of("x2盒", "x1盒"), rows(list, R.id.drug_num_text));
    }

    @Test
    public void aPrescriptionShowsPatientNumberDrugsAndDiagnoses() {
        Intent intent = new Intent().putExtra(PrescriptionContants.ACCESS_VISITID, "V001")
                .putExtra(PrescriptionContants.PRESCRIPTIONDETAILPATID, 40001L).putExtra(PrescriptionContants.PRESCRIPTIONBATCHNO, 96001L);
        PrescriptionDetailActivity detail = start(PrescriptionDetailActivity.class, intent);
        ListView list = (ListView) detail.findViewById(R.id.prescriptionDetailLv);
        // The detail list has three rows of different kinds. Because `rows` keeps only visible
        // fields, each assertion below expects exactly one entry, taken from whichever row shows
        // that field.
        waitFor("the prescription", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals(List.of("张三"), rows(list, R.id.itemTvPatName));
        assertEquals(List.of("96001"), rows(list, R.id.itemTvPrescriptionNO));
        assertEquals(List.of("拜新同"), rows(list, R.id.itemTvDrugName));
        assertEquals(List.of("口服 每日一次 每次30mg"), rows(list, R.id.itemTvDrugUsage));
        assertEquals(List.of("原发性高血压"), rows(list, R.id.itemTvDiseases));
    }

    /**
     * Builds a usage entity in which only the drug code and trade name vary. Spec, the unit "盒"
     * and a count of 1 are fixed.
     */
    static PrescriptionDrugUsageBackRes drug(String code, String name) {
        PrescriptionDrugUsageBackRes drug = new PrescriptionDrugUsageBackRes();
        drug.setDrugCode(code);
        drug.setDrugTradeName(name);
        drug.setDrugSpec("30mg*7片");
        drug.setMinPackUnit("盒");
        drug.setDrugNum(1);
        return drug;
    }

    /** Picks the first drug found by that name, with its usage (one a dose), as a user adds it to the order. */
    static void returnDrug(DrugOrderCreateActivity order, String name) {
        ClickWindow.open();
        order.findViewById(R.id.drugAddText).performClick();
        Intent picker = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(PrescriptionAddDrugsActivity.class.getName(), picker.getComponent().getClassName());
        // Robolectric does not launch the started activity itself. The test builds the picker from
        // the captured intent and takes it through setup.
        PrescriptionAddDrugsActivity search = Robolectric.buildActivity(PrescriptionAddDrugsActivity.class, picker).setup().get();
        ListView found = (ListView) search.findViewById(R.id.drugsLv);
        ((TextView) search.findViewById(R.id.drugETv)).setText(name);
        // Waits until the list is shown and has at least one visible name. Row 0, the first match,
        // is then picked.
        waitFor("the drug", () -> found.getVisibility() == View.VISIBLE && rows(found, R.id.drugNameTv).size() > 0);
        click(found.getAdapter().getView(0, null, found).findViewById(R.id.drugAddTv));
        Intent toUsage = shadowOf(search).getNextStartedActivityForResult().intent;
        PrescriptionUsageActivity usage = Robolectric.buildActivity(PrescriptionUsageActivity.class, toUsage).setup().get();
        // An empty frequency text means the usage options have not loaded yet, so the dose is
        // entered only after it fills in.
        waitFor("the usage options", () -> ((TextView) usage.findViewById(R.id.usageFrequencyTv)).getText().length() > 0);
        ((TextView) usage.findViewById(R.id.usageEachDosageEt)).setText("1");
        click(usage.findViewById(R.id.usageBtnSure));
        shadowOf(search).receiveResult(toUsage, shadowOf(usage).getResultCode(), shadowOf(usage).getResultIntent());
        assertTrue(search.isFinishing());
        shadowOf(order).receiveResult(picker, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    @Test
    public void aDrugOrderGetsItsDrugsAndCountsAndIsSubmitted() {
        // Consultation 50001 is the one the stub server resolves to patient 张三.
        DrugOrderCreateActivity order = start(DrugOrderCreateActivity.class, new Intent().putExtra(PrescriptionContants.CONSUILT_ID, 50001L));
        // Drugs are added only after the patient name shows, which marks the consultation as
        // loaded.
        waitFor("the patient", () -> ((TextView) order.findViewById(R.id.patientNameText)).getText().toString().equals("张三"));
        returnDrug(order, "拜新同");
        ListView list = (ListView) order.findViewById(R.id.drugListView);
        assertEquals(List.of("拜新同"), rows(list, R.id.drug_name_text));
        // Once a drug is on the order, the add link's text changes to "再添加药品".
        assertEquals("再添加药品", ((TextView) order.findViewById(R.id.drugAddText)).getText().toString());
        // A single row view is built here, and both the plus click and the read-back happen on it.
        // A count of 1, for example, must then read "2".
        View row = list.getAdapter().getView(0, null, list);
        int count = Integer.parseInt(((TextView) row.findViewById(R.id.drug_num_text)).getText().toString());
        row.findViewById(R.id.drug_num_add_text).performClick();
        assertEquals(String.valueOf(count + 1), ((TextView) row.findViewById(R.id.drug_num_text)).getText().toString());

        // Uses the shared submit path: click the button, confirm the dialog, then wait until the
        // screen closes. The success toast is checked afterwards.
        submit(order, R.id.referral_submit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDrugOrderTakesAtMostFiveDrugs() {
        DrugOrderCreateActivity order = start(DrugOrderCreateActivity.class, new Intent().putExtra(PrescriptionContants.CONSUILT_ID, 50001L));
        // The same drug is added five times. Because the sixth attempt is refused, each addition
        // counts toward the limit of five even when the drug repeats.
        for (int i = 1; i <= 5; i++) {
            returnDrug(order, "格华止");
        }
        ClickWindow.open();
        order.findViewById(R.id.drugAddText).performClick();
        // A null here means the refused click started no picker screen at all.
        assertEquals(null, shadowOf(order).getNextStartedActivityForResult());
        assertEquals("每张处方单最多开5种药品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drugsAreFoundByNameAndAPickedOneGoesBackToTheOrder() {
        // The extra is false, so picking a drug returns at once with no usage screen in between,
        // unlike the flow in `returnDrug`.
        PrescriptionAddDrugsActivity search = start(PrescriptionAddDrugsActivity.class,
                new Intent().putExtra(HsActivityConsts.PRESCRIPTION_ADD_DRUG_WITH_USAGE, false));
        ListView list = (ListView) search.findViewById(R.id.drugsLv);
        ((TextView) search.findViewById(R.id.drugETv)).setText("地平");
        // The search text "地平" matches exactly two drug names, asserted in server order.
        waitFor("the drugs", () -> rows(list, R.id.drugNameTv).size() == 2);
        assertEquals(List.of("拜新同（硝苯地平缓释片）", "络活喜（苯磺酸氨氯地平片）"), rows(list, R.id.drugNameTv));

        ((TextView) search.findViewById(R.id.drugETv)).setText("没有这种药");
        // With no match, the directory link appears and the result list is hidden (GONE).
        waitFor("the directory link", () -> search.findViewById(R.id.drugsLlDirectory).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        ((TextView) search.findViewById(R.id.drugETv)).setText("格华止");
        // After a matching search the list is visible again and shows the single result.
        waitFor("the drug", () -> list.getVisibility() == View.VISIBLE && rows(list, R.id.drugNameTv).size() == 1);
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.drugAddTv));
        // Picking finishes the search screen, and its result carries the picked drug under the
        // add-to-consultation key.
        assertTrue(search.isFinishing());
        PrescriptionDrugsListRes picked = shadowOf(search).getResultIntent().getParcelableExtra(HsActivityConsts.PRESCRIPTION_ADD_DRUGS_TO_CONS);
        assertEquals("D002", picked.getDrugCode());
    }

    public static TextView tag(Activity a, int cloudId, String name) {
        // Scans only the cloud's direct children. Each tag is a ViewGroup whose first child is the
        // TextView carrying the name, and that TextView is returned so clicks land on it. If no
        // tag has that name, the method throws an AssertionError, so a missing tag fails the test
        // with its name.
        ViewGroup cloud = (ViewGroup) a.findViewById(cloudId);
        for (int i = 0; i < cloud.getChildCount(); i++) {
            View child = cloud.getChildAt(i);
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0) instanceof TextView
                    && ((TextView) ((ViewGroup) child).getChildAt(0)).getText().toString().equals(name)) {
                return (TextView) ((ViewGroup) child).getChildAt(0);
            }
        }
        throw new AssertionError("no tag " + name);
    }

    public static int tags(Activity a, int cloudId) {
        // Counts direct children, one per tag, so it can serve as a readiness check or a count of
        // chosen diagnoses.
        return ((ViewGroup) a.findViewById(cloudId)).getChildCount();
    }

    @Test
    public void diagnosesArePickedSearchedAndAddedUpToFiveAndGoBackToAReferral() {
        // The referral-initiate source makes Next finish with a result instead of opening the
        // prescription form, as `form` does.
        PrescriptionDiagnoseActivity diagnose = start(PrescriptionDiagnoseActivity.class,
                new Intent().putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_FROM_REFERRAL_INITIATE));
        // Six common diseases in the cloud means the screen has loaded.
        waitFor("the common diseases", () -> tags(diagnose, R.id.diseaseSelTcv) == 6);
        tag(diagnose, R.id.diseaseSelTcv, "原发性高血压").performClick();
        tag(diagnose, R.id.diseaseSelTcv, "2型糖尿病").performClick();

        ((TextView) diagnose.findViewById(R.id.diagnosisCE)).setText("心脏");
        ListView found = (ListView) diagnose.findViewById(R.id.diagnosisResultLv);
        // "心脏" yields two search results, and the second (index 1) is added.
        waitFor("the search", () -> rows(found, R.id.itemDiseaseNameTv).size() == 2);
        click(found.getAdapter().getView(1, null, found).findViewById(R.id.itemDiseaseAddTv));
        // The row's add label changes to "已添加" once its diagnosis is chosen.
        assertEquals("已添加", ((TextView) found.getAdapter().getView(1, null, found).findViewById(R.id.itemDiseaseAddTv)).getText().toString());

        // Opens the custom-diagnosis dialog. Its text "头晕待查" is confirmed with the sure button.
        click(diagnose.findViewById(R.id.diagnosisAddTv));
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.editView)).setText("头晕待查");
        click(add.findViewById(R.id.sureTv));
        // The count of 4 is two ticked tags, one search result and one custom entry.
        waitFor("the custom diagnosis", () -> tags(diagnose, R.id.allDiseaseTcv) == 4);

        ((TextView) diagnose.findViewById(R.id.diagnosisCE)).setText("");
        // Ticking "高脂血症" brings the total to five. Ticking "慢性胃炎" after it would make six, so it
        // is refused and the limit notice shows.
        tag(diagnose, R.id.diseaseSelTcv, "高脂血症").performClick();
        tag(diagnose, R.id.diseaseSelTcv, "慢性胃炎").performClick();
        assertEquals(View.VISIBLE, diagnose.findViewById(R.id.diseaseSelMaxLimitTv).getVisibility());
        // Clicking an already chosen tag removes it, so the total falls from 5 back to 4.
        tag(diagnose, R.id.diseaseSelTcv, "原发性高血压").performClick();
        assertEquals(4, tags(diagnose, R.id.allDiseaseTcv));

        click(diagnose.findViewById(R.id.prescriptionBtnNext));
        assertTrue(diagnose.isFinishing());
        List<PrescriptionDiagnosisListRes> chosen = shadowOf(diagnose).getResultIntent()
                .getParcelableArrayListExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST);
        List<String> names = new ArrayList<>();
        for (PrescriptionDiagnosisListRes d : chosen) {
            names.add(d.getIcdName());
        }
        // Chosen diagnoses come back in the order they were added, with the removed "原发性高血压" left
        // out.
        assertEquals(List.of("2型糖尿病", "高血压性心脏病", "头晕待查", "高脂血症"), names);
    }

    /** The diagnosis screen of a prescription for 张三. */
    static PrescriptionDiagnoseActivity diagnose() {
        // Opens the screen with patient id, user id and name and no referral source, so Next leads
        // on to the prescription form.
        PrescriptionDiagnoseActivity diagnose = start(PrescriptionDiagnoseActivity.class, new Intent().putExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, 40001L)
                .putExtra(BundleDataContants.BUNDLE_DATA_USER_ID, 30001L).putExtra(BundleDataContants.BUNDLE_DATA_PAT_NAME, "张三"));
        waitFor("the common diseases", () -> tags(diagnose, R.id.diseaseSelTcv) == 6);
        return diagnose;
    }

    /** The prescription form the diagnosis screen goes on to once 原发性高血压 is ticked. */
    static PrescriptionListActivity form() {
        PrescriptionDiagnoseActivity diagnose = diagnose();
        tag(diagnose, R.id.diseaseSelTcv, "原发性高血压").performClick();
        click(diagnose.findViewById(R.id.prescriptionBtnNext));
        // Next started a plain activity, not one for result. Its intent is built into the form
        // below.
        Intent next = shadowOf(diagnose).getNextStartedActivity();
        assertEquals(PrescriptionListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PrescriptionListActivity.class, next).setup().get();
    }

    @Test
    public void aPrescriptionNeedsADiagnosisBeforeItsDrugs() {
        // Nothing is ticked, so Next shows the "请至少选择一个诊断" toast and starts no screen.
        PrescriptionDiagnoseActivity diagnose = diagnose();
        click(diagnose.findViewById(R.id.prescriptionBtnNext));
        assertEquals("请至少选择一个诊断", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(diagnose).getNextStartedActivity());
    }

    /** Submits the screen by that button, confirms, and waits until the screen closes. */
    static void submit(Activity screen, int buttonId) {
        // Idles the main looper first so pending posted work has run before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(screen.findViewById(buttonId));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.md_button_positive));
        waitFor("the submit", screen::isFinishing);
    }

    /** The screen's result handed to the one that started it. */
    public static void handBack(Activity from, Activity to) {
        // Takes the destination's recorded request and answers it with the source's result. Calls
        // must follow the reverse of the start order: in `addFromCatalogue`, usage to drug list,
        // drug list to directory, then directory to form.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /**
     * Adds the drug of that type of the catalogue (its group, and the type's place in it) with its usage: dose a time,
     * three times a day, by mouth, for days; each screen's result is handed back. Returns the usage screen.
     */
    static PrescriptionUsageActivity addFromCatalogue(PrescriptionListActivity rx, int group, int type, String drug, String dose, int days) {
        click(rx.findViewById(R.id.prescriptionBtnAddMed));
        Intent toDirectory = shadowOf(rx).peekNextStartedActivityForResult().intent;
        PrescriptionDrugDirectoryActivity directory = Robolectric.buildActivity(PrescriptionDrugDirectoryActivity.class, toDirectory).setup().get();
        ExpandableListView types = (ExpandableListView) directory.findViewById(R.id.drugDirectoryListView);
        waitFor("the catalogue", () -> types.getExpandableListAdapter() != null);
        // The group is expanded and the looper idled so its child rows exist before the flat
        // position is worked out.
        types.expandGroup(group);
        shadowOf(Looper.getMainLooper()).idle();
        // Converts (group, type) to a flat list position. In a freshly built directory, group 0
        // type 1 is flat 2 (header 0, child 0 at 1), and group 1 type 0 is also flat 2 (group 0
        // collapsed at 0, group 1 at 1).
        types.performItemClick(null, types.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, type)), 0);

        Intent toDrugs = shadowOf(directory).peekNextStartedActivityForResult().intent;
        PrescriptionDrugListActivity drugs = Robolectric.buildActivity(PrescriptionDrugListActivity.class, toDrugs).setup().get();
        ListView drugList = (ListView) drugs.findViewById(R.id.drugListView);
        waitFor("the drugs of the type", () -> rows(drugList, R.id.drugNameTv).size() > 0);
        int row = 0;
        while (!rows(drugList, R.id.drugNameTv).get(row).startsWith(drug)) {
            row++;
        }
        click(drugList.getAdapter().getView(drugList.getHeaderViewsCount() + row, null, drugList).findViewById(R.id.drugAddTv));

        Intent toUsage = shadowOf(drugs).peekNextStartedActivityForResult().intent;
        PrescriptionUsageActivity usage = Robolectric.buildActivity(PrescriptionUsageActivity.class, toUsage).setup().get();
        // The usage screen is ready once the frequency shows its option "每日三次".
        waitFor("the usage options", () -> ((TextView) usage.findViewById(R.id.usageFrequencyTv)).getText().toString().equals("每日三次"));
        ((TextView) usage.findViewById(R.id.usageEachDosageEt)).setText(dose);
        PrescriptionNumAddDescView dayCount = (PrescriptionNumAddDescView) usage.findViewById(R.id.usageDayAddDescView);
        // Clicks plus days-1 times. For 7 days that is six clicks, matching the "7天" the form
        // later shows, so the counter starts at one day.
        for (int i = 1; i < days; i++) {
            dayCount.getAddView().performClick();
        }
        click(usage.findViewById(R.id.usgaeDrugModeTv));
        // Confirming the mode dialog sets the mode text to "口服", which the line below checks.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogYesTv));
        assertEquals("口服", ((TextView) usage.findViewById(R.id.usgaeDrugModeTv)).getText().toString());
        click(usage.findViewById(R.id.usageBtnSure));
        assertTrue(usage.isFinishing());

        handBack(usage, drugs);
        handBack(drugs, directory);
        handBack(directory, rx);
        // The finished usage screen is returned so a caller can read values it computed, such as
        // the total.
        return usage;
    }

    @Test
    public void aPrescriptionGetsDrugsFromTheCatalogueLosesOneAndIsSubmitted() throws Exception {
        PrescriptionListActivity rx = form();
        assertEquals("患者：张三", ((TextView) rx.findViewById(R.id.prescriptionTvPatient)).getText().toString());
        assertEquals("原发性高血压", ((TextView) rx.findViewById(R.id.prescriptionTvDisease)).getText().toString());
        // Group 0, type 1 of the catalogue holds "立普妥", taken at one per dose for seven days.
        PrescriptionUsageActivity usage = addFromCatalogue(rx, 0, 1, "立普妥", "1", 7);
        assertEquals("3", ((TextView) usage.findViewById(R.id.usageTotalEt)).getText().toString());
        addFromCatalogue(rx, 1, 0, "格华止", "0.5", 14);
        ListView meds = (ListView) rx.findViewById(R.id.prescriptionLvMed);
        assertEquals(List.of("立普妥", "格华止"), rows(meds, R.id.drugNameTv));
        // Each usage line joins dose, frequency, mode and days, separated by double spaces.
        assertEquals(List.of("每次 1片  每日三次  口服  7天", "每次 0.5片  每日三次  口服  14天"), rows(meds, R.id.drugUsageTv));
        assertEquals("x3盒", rows(meds, R.id.drugNumTv).get(0));

        // Long-pressing the second row and confirming its dialog removes "格华止" from the list.
        longPress(meds, 1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.md_button_positive));
        assertEquals(List.of("立普妥"), rows(meds, R.id.drugNameTv));

        // This screen submits through the save item. The toast it then shows is "处方已提交".
        submit(rx, R.id.wellebex_save_item);
        assertEquals("处方已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPrescriptionKeepsItsDrugsWhenTheScreenIsRecreated() {
        PrescriptionDiagnoseActivity diagnose = diagnose();
        tag(diagnose, R.id.diseaseSelTcv, "原发性高血压").performClick();
        click(diagnose.findViewById(R.id.prescriptionBtnNext));
        // Built through a controller so the same activity can later be recreated.
        ActivityController<PrescriptionListActivity> form = Robolectric.buildActivity(PrescriptionListActivity.class, shadowOf(diagnose).getNextStartedActivity()).setup();
        addFromCatalogue(form.get(), 0, 0, "拜新同", "1", 7);
        // Recreation destroys and rebuilds the activity, so the drug still listed afterwards must
        // come from its saved state.
        form.recreate();
        assertEquals(List.of("拜新同"), rows((ListView) form.get().findViewById(R.id.prescriptionLvMed), R.id.drugNameTv));
    }

    @Test
    public void leavingAPrescriptionWithDrugsAsks() {
        PrescriptionListActivity rx = form();
        addFromCatalogue(rx, 0, 0, "拜新同", "1", 7);
        // With a drug on the form, Back only opens a prompt. The screen finishes once the prompt
        // is confirmed.
        rx.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(false, rx.isFinishing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.md_button_positive));
        assertTrue(rx.isFinishing());
    }

    @Test
    public void aUsageNeedsAPositiveDose() {
        PrescriptionDrugsListRes drug = drug("D001", "拜新同");
        PrescriptionUsageActivity usage = start(PrescriptionUsageActivity.class, new Intent().putExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DRUG, drug));
        waitFor("the usage options", () -> ((TextView) usage.findViewById(R.id.usageFrequencyTv)).getText().length() > 0);
        ((TextView) usage.findViewById(R.id.usageEachDosageEt)).setText("0");
        click(usage.findViewById(R.id.usageBtnSure));
        assertEquals("请输入正确的单次剂量", ShadowToast.getTextOfLatestToast());
        assertEquals(false, usage.isFinishing());
    }

    @Test
    public void aPrescribedDrugsUsageIsEditedInPlace() {
        PrescriptionListActivity rx = form();
        addFromCatalogue(rx, 0, 0, "拜新同", "1", 7);
        ListView meds = (ListView) rx.findViewById(R.id.prescriptionLvMed);
        ClickWindow.open();
        // Clicking a prescribed drug opens its usage screen with the current values filled in,
        // here a dose of "1".
        meds.performItemClick(null, 0, 0);
        Intent toUsage = shadowOf(rx).peekNextStartedActivityForResult().intent;
        PrescriptionUsageActivity usage = Robolectric.buildActivity(PrescriptionUsageActivity.class, toUsage).setup().get();
        waitFor("the usage options", () -> ((TextView) usage.findViewById(R.id.usageFrequencyTv)).getText().length() > 0);
        assertEquals("1", ((TextView) usage.findViewById(R.id.usageEachDosageEt)).getText().toString());
        ((TextView) usage.findViewById(R.id.usageEachDosageEt)).setText("2");
        click(usage.findViewById(R.id.usageBtnSure));
        // The edited usage replaces the row's line in place rather than adding a second drug.
        handBack(usage, rx);
        assertEquals(List.of("每次 2片  每日三次  口服  7天"), rows(meds, R.id.drugUsageTv));
    }

    @Test
    public void aFailedCatalogueLoadIsRetriedFromTheFailView() {
        Context app = RuntimeEnvironment.getApplication();
        // Points the rest server at loopback port 1 and re-initialises the server manager, so the
        // catalogue load fails and the fail view appears.
        app.getSharedPreferences("wellebexServer", Context.MODE_PRIVATE).edit().putString("restServer", "http://127.0.0.1:1").commit();
        Ioc.getIoc().getServerManager().initServer(app);
        PrescriptionDrugDirectoryActivity directory = start(PrescriptionDrugDirectoryActivity.class, new Intent());
        waitFor("the fail view", () -> directory.findViewById(R.id.wellebexBaseFailView).getVisibility() == View.VISIBLE);
        // Restores the stub server address before clicking the fail view, so the retried load
        // succeeds with two catalogue groups.
        app.getSharedPreferences("wellebexServer", Context.MODE_PRIVATE).edit().putString("restServer", StubServer.baseUrl()).commit();
        Ioc.getIoc().getServerManager().initServer(app);
        click(directory.findViewById(R.id.wellebexBaseFailView));
        ExpandableListView types = (ExpandableListView) directory.findViewById(R.id.drugDirectoryListView);
        waitFor("the catalogue", () -> types.getExpandableListAdapter() != null && types.getExpandableListAdapter().getGroupCount() == 2);
    }

    @Test
    public void leavingADrugOrderWarnsItIsUnfinished() {
        DrugOrderCreateActivity order = start(DrugOrderCreateActivity.class, new Intent().putExtra(PrescriptionContants.CONSUILT_ID, 50001L));
        waitFor("the patient", () -> ((TextView) order.findViewById(R.id.patientNameText)).getText().toString().equals("张三"));
        // Back on a freshly loaded drug order opens a dialog with the unfinished-form message.
        order.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("您的处方填写还未完成，确认要离开吗？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.md_content)).getText().toString());
    }

    @Test
    public void confirmingTheLeavePromptLeavesTheDrugOrder() {
        DrugOrderCreateActivity order = start(DrugOrderCreateActivity.class, new Intent().putExtra(PrescriptionContants.CONSUILT_ID, 50001L));
        waitFor("the patient", () -> ((TextView) order.findViewById(R.id.patientNameText)).getText().toString().equals("张三"));
        order.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Confirming that dialog closes the drug order.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.md_button_positive));
        assertTrue(order.isFinishing());
    }

    @Test
    public void leavingADrugOrderWhoseConsultationFailedToLoadWarnsItIsUnfinished() {
        // The consultation load fails for id 59999, yet Back still shows the same unfinished-form
        // warning.
        DrugOrderCreateActivity order = start(DrugOrderCreateActivity.class, new Intent().putExtra(PrescriptionContants.CONSUILT_ID, 59999L));
        waitFor("the fail view", () -> order.findViewById(R.id.wellebexBaseFailView).getVisibility() == View.VISIBLE);
        order.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("您的处方填写还未完成，确认要离开吗？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.md_content)).getText().toString());
    }
}
