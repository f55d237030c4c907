/*
 * Drives the consultation services' order-record, price-list and intro screens under Robolectric.
 * Each test starts the in-process server in setUp and logs a doctor in before any screen is built.
 * openPhotoTextRecords goes from MainActivity's third bottom-bar button to the service icon grid.
 * It then builds the records screen from the Intent that tap started, and can switch the server
 * off just before the tap. pageFrame, page and patientOfFirstRow find each status tab's fragment
 * by its pager tag and read its list. Wherever a screen's data comes back from the server, the
 * test waits for it with waitFor instead of asserting at once.
 */
package com.wellebex.user.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.STOPPED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.click;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.rows;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.serverDown;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.startServer;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.main.a1.activity.MainActivity;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A set-up service's order records (from its icon in the user centre), the picture-text price list and
 * a stopped doctor's service intro, against the in-process server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserServiceRecordTest {

    @Before
    public void setUp() {
        startServer();
        ClickWindow.open();
    }

    /** Logs in, opens the user centre and taps the first service icon (图文咨询); the screen it opens. */
    private static UserAdviceOrderRecordActivity openPhotoTextRecords(String phone) throws Exception {
        // Delegates with the server left up, the case most tests need.
        return openPhotoTextRecords(phone, false);
    }

    /** The same, with the server down (true) from the tap on the icon on. */
    private static UserAdviceOrderRecordActivity openPhotoTextRecords(String phone, boolean down) throws Exception {
        logIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 2 of the bottom bar is the user-centre tab, the one that hosts the service icons.
        click(((LinearLayout) main.findViewById(R.id.mainBarGroup)).getChildAt(2));
        JazzyViewPager icons = (JazzyViewPager) main.findViewById(R.id.naviViewPager);
        // The icon pager fills only after the server answers, and a single page means every
        // service icon sits in the one GridView read below.
        waitFor("the service icons", () -> icons.getAdapter() != null && icons.getChildCount() == 1);
        // The server goes down only after the icons have loaded, so the main screen loads normally
        // and only the records screen's own requests fail.
        if (down) {
            serverDown(true);
        }
        ClickWindow.open();
        ((GridView) icons.getChildAt(0)).performItemClick(null, 0, 0);
        // Robolectric records the started activity instead of launching it, so the Intent is taken
        // from the shadow and the records screen is built from it by hand.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(UserAdviceOrderRecordActivity.class.getName(), opened.getComponent().getClassName());
        // Grid position 0 must carry PHOTO_TEXT as its consultation type.
        assertEquals("PHOTO_TEXT", opened.getStringExtra(BundleDataContants.BUNDLE_DATA_CONS_TYPE));
        return Robolectric.buildActivity(UserAdviceOrderRecordActivity.class, opened).setup().get();
    }

    private static View pageFrame(UserAdviceOrderRecordActivity screen, int position) {
        // FragmentPagerAdapter tags each page fragment as "android:switcher:" plus the pager id
        // and the position, so a tab's fragment is found without the adapter.
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.adviceOrderViewPager + ":" + position);
        return page.getView();
    }

    private static ListView page(UserAdviceOrderRecordActivity screen, int position) {
        return pageFrame(screen, position).findViewById(R.id.adviceOrderListView);
    }

    private static String patientOfFirstRow(ListView list) {
        // Asking the adapter for position getHeaderViewsCount() skips header rows: with one
        // header, the first data row is position 1. Building the row through getView does not
        // depend on which rows are laid out.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        return ((TextView) row.findViewById(R.id.user_adviser_order_cons_child_num)).getText().toString();
    }

    @Test
    public void serviceRecordsAreListedPerStatusAndTheMenuOpensTheSettings() throws Exception {
        UserAdviceOrderRecordActivity screen = openPhotoTextRecords(SEED_PHONE);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.adviceOrderTabIndicator)).getChildAt(0);
        // Three status tabs; the 接诊中 tab is at index 1, and its page is index 1 of the pager.
        assertEquals(3, tabs.getChildCount());
        assertEquals("接诊中", ((TextView) tabs.getChildAt(1)).getText().toString());
        ListView consulting = page(screen, 1);
        waitFor("the consulting orders", () -> rows(consulting) == 1);
        assertEquals("张三", patientOfFirstRow(consulting));
        // For the seeded doctor the in-consultation page holds one order and page 0 holds none.
        assertEquals(0, rows(page(screen, 0)));

        // Tab 2 is tapped before the finished page's list is read, and the wait covers the load
        // that follows.
        click(tabs.getChildAt(2));
        ListView finished = page(screen, 2);
        waitFor("the finished orders", () -> rows(finished) == 1);
        assertEquals("刘芳", patientOfFirstRow(finished));

        // The settings menu item must hand the same consultation type on to the settings screen.
        click(screen.findViewById(R.id.userAdviceSettingItem));
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserAdviceSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("PHOTO_TEXT", settings.getStringExtra(BundleDataContants.BUNDLE_DATA_CONS_TYPE));
    }

    @Test
    public void aTabThatFailedIsReloadedByATapOnItsFailView() throws Exception {
        UserAdviceOrderRecordActivity screen = openPhotoTextRecords(SEED_PHONE, true);
        // With the server down since the icon tap, tab 1's load fails and its page shows the
        // shared fail view.
        click(((ViewGroup) ((ViewGroup) screen.findViewById(R.id.adviceOrderTabIndicator)).getChildAt(0)).getChildAt(1));
        View fail = pageFrame(screen, 1).findViewById(R.id.wellebexBaseFailView);
        waitFor("the fail view", fail::isShown);
        // The server comes back before the tap, so the reload that tapping the fail view starts
        // succeeds and the fail view goes back to GONE.
        serverDown(false);
        click(fail);
        ListView consulting = page(screen, 1);
        waitFor("the consulting orders", () -> rows(consulting) == 1);
        assertEquals("张三", patientOfFirstRow(consulting));
        assertEquals(View.GONE, fail.getVisibility());
    }

    @Test
    public void aFrozenServiceShowsTheFreezeDialogAndCloses() throws Exception {
        UserAdviceOrderRecordActivity screen = openPhotoTextRecords(STOPPED_PHONE);
        // The stopped account's records screen raises the freeze dialog at once, and its positive
        // button finishes the screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的服务已被冻结，请联系客服", ((TextView) dialog.findViewById(R.id.md_content)).getText().toString());
        click(dialog.findViewById(R.id.md_button_positive));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void priceListRowsShowThePricesAndAPickFillsIt() throws Exception {
        logIn(SEED_PHONE);
        // The settings screen is built directly by UserServiceSettingTest.open after the login,
        // not reached through the user centre.
        UserAdviceSettingActivity screen = UserServiceSettingTest.open("PHOTO_TEXT");
        EditText price = screen.findViewById(R.id.adviceEtPrice);
        // The price field reads 50 once the saved service arrives, and the price list layout
        // becomes visible after that.
        waitFor("the service", () -> "50".contentEquals(price.getText()));
        waitFor("the price list", () -> screen.findViewById(R.id.adviceSelPriceLayout).getVisibility() == View.VISIBLE);
        View spinner = screen.findViewById(R.id.advicePriceSpinner);
        click(spinner);
        // The spinner opens a PopupWindow, reached through the application's shadow because it is
        // not part of the activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup rows = popup.getContentView().findViewById(R.id.user_advice_price_list_layout);
        // Three rows: ￥10元/次 first, ￥50元/次 last.
        assertEquals(3, rows.getChildCount());
        assertEquals("￥10元/次", ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("￥50元/次", ((TextView) ((ViewGroup) rows.getChildAt(2)).getChildAt(0)).getText().toString());
        // A pick writes the row's number, 10 here, into the price field and dismisses the popup.
        // That is why the spinner is tapped again before row 1 fills in 20.
        rows.getChildAt(0).performClick();
        assertEquals("10", price.getText().toString());
        assertFalse(popup.isShowing());
        click(spinner);
        rows.getChildAt(1).performClick();
        assertEquals("20", price.getText().toString());
    }

    @Test
    public void aStoppedDoctorsIntroOffersNoOpening() throws Exception {
        logIn(STOPPED_PHONE);
        // A GREAT_PAT intro opened by the stopped account must end with 服务已停止 on a disabled open
        // button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAdviceIntroActivity.class)
                .putExtra(BundleDataContants.BUNDLE_DATA_CONS_TYPE, "GREAT_PAT");
        UserAdviceIntroActivity intro = Robolectric.buildActivity(UserAdviceIntroActivity.class, intent).setup().get();
        TextView open = intro.findViewById(R.id.adviceOpenText);
        waitFor("the service", () -> "服务已停止".contentEquals(open.getText()));
        assertFalse(open.isEnabled());
    }
}
