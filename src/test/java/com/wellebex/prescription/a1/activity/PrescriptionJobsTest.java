package com.wellebex.prescription.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.click;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.prescription.a1.contants.PrescriptionContants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** The texts of one view of each row that shows it. */
    static List<String> rows(ListView list, int textId) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            TextView text = (TextView) adapter.getView(i, null, list).findViewById(textId);
            if (text.getVisibility() == View.VISIBLE && text.getParent() instanceof View && ((View) text.getParent()).getVisibility() == View.VISIBLE) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    @Test
    public void aDrugOrderShowsItsRecipientAndDrugs() {
        DrugOrderListActivity order = start(DrugOrderListActivity.class, new Intent().putExtra(PrescriptionContants.PSCRIPT_ID, 95001L));
        ListView list = (ListView) order.findViewById(R.id.drugListView);
        waitFor("the drugs", () -> rows(list, R.id.drug_name_text).size() == 2);
        assertEquals("收件人：张三", ((TextView) order.findViewById(R.id.patientNameText)).getText().toString());
        assertEquals(List.of("拜新同（硝苯地平缓释片）", "格华止（二甲双胍片）"), rows(list, R.id.drug_name_text));
        assertEquals(List.of("x2盒", "x1盒"), rows(list, R.id.drug_num_text));
    }

    @Test
    public void aPrescriptionShowsPatientNumberDrugsAndDiagnoses() {
        Intent intent = new Intent().putExtra(PrescriptionContants.ACCESS_VISITID, "V001")
                .putExtra(PrescriptionContants.PRESCRIPTIONDETAILPATID, 40001L).putExtra(PrescriptionContants.PRESCRIPTIONBATCHNO, 96001L);
        PrescriptionDetailActivity detail = start(PrescriptionDetailActivity.class, intent);
        ListView list = (ListView) detail.findViewById(R.id.prescriptionDetailLv);
        waitFor("the prescription", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals(List.of("张三"), rows(list, R.id.itemTvPatName));
        assertEquals(List.of("96001"), rows(list, R.id.itemTvPrescriptionNO));
        assertEquals(List.of("拜新同"), rows(list, R.id.itemTvDrugName));
        assertEquals(List.of("口服 每日一次 每次30mg"), rows(list, R.id.itemTvDrugUsage));
        assertEquals(List.of("原发性高血压"), rows(list, R.id.itemTvDiseases));
    }
}
