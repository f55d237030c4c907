package com.wellebex.doctor.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.main.a1.activity.MainScreenTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The doctor's work screens against the in-process server (seed-docjobs.json): comments, bonus pool,
 * bonus explanation, check orders and their refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorWorkTest {

    private String token;

    @Before
    public void logInSeedDoctor() throws Exception {
        MainScreenTestSupport.startServer();
        token = logIn(SEED_PHONE);
        ClickWindow.open();
    }

    /** The text of a row's view (the list's header rows come before the adapter's). */
    static String rowText(ListView list, int row, int id) {
        ListAdapter adapter = list.getAdapter();
        View v = adapter.getView(row, null, list);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void commentsListOpensTheDetailOfACommentWithItsConsultation() {
        DoctorCommentListActivity a = Robolectric.buildActivity(DoctorCommentListActivity.class).setup().get();
        ListView list = a.findViewById(R.id.docRefreshListView);
        waitFor("the comments", () -> rows(list) == 2);
        int first = list.getHeaderViewsCount();
        assertEquals("张三", rowText(list, first, R.id.patNameText));
        assertEquals("2024-03-02", rowText(list, first, R.id.patDateText));

        ClickWindow.open();
        list.performItemClick(null, first + 1, 0);   // no consultation: stays
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        ClickWindow.open();
        list.performItemClick(list.getAdapter().getView(first, null, list), first, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        DoctorCommentDetailActivity d = Robolectric.buildActivity(DoctorCommentDetailActivity.class, detail).setup().get();
        assertEquals("三", ((TextView) d.findViewById(R.id.patLogo)).getText().toString());
        assertEquals("医生回复很及时，讲解清楚。", ((TextView) d.findViewById(R.id.patSummaryText)).getText().toString());
    }
}
