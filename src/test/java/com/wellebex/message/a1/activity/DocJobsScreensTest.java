package com.wellebex.message.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.onlinetreat.a1.activity.OnlineChatRoomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Consultation records, push notices, articles, image queries and archives against the in-process
 * server (seed-docjobs.json).
 */
@RunWith(RobolectricTestRunner.class)
public class DocJobsScreensTest {

    private String token;

    @Before
    public void logInSeedDoctor() throws Exception {
        MainScreenTestSupport.startServer();
        token = logIn(SEED_PHONE);
        ClickWindow.open();
    }

    static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static String rowText(ListView list, int row, int id) {
        View v = list.getAdapter().getView(row, null, list);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void consultationRecordsOfAPatientAreListedAndATapOpensTheConsultation() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MessageOrderListActivity.class)
                .putExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, 40001L);
        MessageOrderListActivity a = Robolectric.buildActivity(MessageOrderListActivity.class, start).setup().get();
        ListView list = a.findViewById(R.id.messagelvList);
        waitFor("the records", () -> rows(list) == 2);   // 张三's consultation and check order; not 刘芳's
        int first = list.getHeaderViewsCount();
        assertEquals("张三", rowText(list, first, R.id.mesIdentityTvName));
        ClickWindow.open();
        list.performItemClick(list.getAdapter().getView(first, null, list), first, 0);
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(OnlineChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("50001", chat.getStringExtra(BundleDataContants.BUNDLE_DATA_CONS_ID));
    }
}
