/*
 * Tests the consultation-service settings screen for each consultation type, plus the
 * personalised-service list and its detail screen, against the in-process server under
 * Robolectric. Each test acts on the screen's views and then reads back what the server stored
 * through post, using the token that logIn returned. open builds the settings screen straight from
 * an Intent. fromMine reaches it the way a user would: from MainActivity's user centre, through
 * the records screen when the tapped service is already open, or through its intro otherwise.
 * settle waits until StubServerSupport reports every request answered, so taps happen only after
 * the service's status has set the screen up.
 */
package com.wellebex.user.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.STOPPED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.click;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.backArrow;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.backsOut;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.barTitle;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.menu;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.next;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.post;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.startServer;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.main.a1.activity.MainActivity;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.netbus.v1.manager.StubServerSupport;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.switchbtn.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Consultation-service settings (UserAdviceSettingActivity and its fragments) against the in-process server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserServiceSettingTest {

    @Before
    public void setUp() {
        startServer();
    }

    /** The service setting screen of that consultation type. */
    static UserAdviceSettingActivity open(String consType) {
        // No login here, so callers log in first; the consultation-type extra picks which service
        // the screen edits.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAdviceSettingActivity.class)
                .putExtra(BundleDataContants.BUNDLE_DATA_CONS_TYPE, consType);
        return Robolectric.buildActivity(UserAdviceSettingActivity.class, intent).setup().get();
    }

    /** Lets the screen's first answers (the service's status) arrive before the test acts. */
    private static void settle() {
        // A tap made before this could act on a toggle that a status answer still arriving would
        // set again.
        waitFor("the first answers", StubServerSupport::allAnswered);
    }

    private static void switchOnAndSave(String consType, String name) throws Exception {
        String token = logIn(SEED_PHONE);
        UserAdviceSettingActivity screen = open(consType);
        // The name text shows the service's label for the type, such as 接收加急患者 for GREAT_PAT.
        assertEquals(name, ((TextView) screen.findViewById(R.id.adviceNameText)).getText().toString());
        ToggleButton toggle = screen.findViewById(R.id.adviceToggleButton);
        settle();
        // For the seeded doctor these services start switched off.
        assertFalse(toggle.isToggleOn());
        // One tap on the toggle saves at once, without the bar's save, and afterwards the server
        // reports dcbStatus NORMAL for the type.
        click(toggle);
        waitFor("the save", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(toggle.isToggleOn());
        assertEquals("NORMAL", post("doctor.getConsBiz", "consType=" + consType, token).getString("dcbStatus"));
    }

    @Test
    public void triageAcceptanceIsSwitchedOn() throws Exception {
        switchOnAndSave("TRIAGE_CONSULT", "接收分诊会诊");
    }

    @Test
    public void urgentPatientServiceIsSwitchedOn() throws Exception {
        switchOnAndSave("GREAT_PAT", "接收加急患者");
    }

    /**
     * 我的 → the service's icon → its settings: through the order records' 服务设置 once the service is
     * open, else through its intro's 开通服务.
     */
    private static UserAdviceSettingActivity fromMine(int icon) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.mainBarGroup)).getChildAt(2));
        JazzyViewPager icons = main.findViewById(R.id.naviViewPager);
        waitFor("the service icons", () -> icons.getAdapter() != null && icons.getChildCount() == 1);
        ClickWindow.open();
        ((GridView) icons.getChildAt(0)).performItemClick(null, icon, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        // getComponent can be null for an Intent with no explicit target; the check sends such an
        // Intent to the intro branch instead of throwing.
        if (UserAdviceOrderRecordActivity.class.getName().equals(opened.getComponent() == null ? null : opened.getComponent().getClassName())) {
            UserAdviceOrderRecordActivity records = Robolectric.buildActivity(UserAdviceOrderRecordActivity.class, opened).setup().get();
            // On an open service, the records screen's settings menu item leads to the settings
            // screen, which next returns.
            menu(records, R.id.userAdviceSettingItem);
            return next(records, UserAdviceSettingActivity.class);
        }
        UserAdviceIntroActivity intro = Robolectric.buildActivity(UserAdviceIntroActivity.class, opened).setup().get();
        TextView open = intro.findViewById(R.id.adviceOpenText);
        // The intro's button reads 开通服务 only after the status arrives, so the tap waits for it.
        waitFor("the service", () -> "开通服务".contentEquals(open.getText()));
        click(open);
        return next(intro, UserAdviceSettingActivity.class);
    }

    @Test
    public void photoTextPriceIsSavedWithTheBarsSave() throws Exception {
        // an open service, from its records: the price is checked, then saved
        String token = logIn(SEED_PHONE);
        UserAdviceSettingActivity screen = fromMine(0);
        EditText price = screen.findViewById(R.id.adviceEtPrice);
        // 50 is the seeded picture-text price; waiting for it also means the service has loaded
        // before the field is edited.
        waitFor("the service", () -> "50".contentEquals(price.getText()));
        assertEquals("图文咨询设置", barTitle(screen));
        assertNotNull(backArrow(screen));
        // Picture text saves through the bar's right-hand view rather than the toggle.
        View save = screen.getBaseToolBarRightView();
        assertTrue(save.isShown());
        assertEquals("保存", ((TextView) save).getText().toString());
        // A price of 0 is refused by the screen itself: the toast is there right after the click,
        // with no wait, and nothing is stored.
        price.setText("0");
        click(save);
        assertEquals("请输入有效的咨询价格", ShadowToast.getTextOfLatestToast());
        price.setText("30");
        click(save);
        waitFor("the save", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored consPrice must then be 30, compared with a 0.001 tolerance because it is read
        // back as a double.
        assertEquals(30.0, post("doctor.getConsBiz", "consType=PHOTO_TEXT", token).getDoubleValue("consPrice"), 0.001);

        // a service not yet open, from its intro: switched on, a listed price picked, saved
        token = logIn("13800000002");
        // 13800000002 has the picture-text service not yet open, so fromMine goes through the
        // intro's 开通服务.
        UserAdviceSettingActivity opening = fromMine(0);
        settle();
        // Switching on shows the price list layout, which the wait below depends on.
        click(opening.findViewById(R.id.adviceToggleButton));
        waitFor("the price list", () -> opening.findViewById(R.id.adviceSelPriceLayout).isShown());
        click(opening.findViewById(R.id.advicePriceSpinner));
        ViewGroup prices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.user_advice_price_list_layout);
        // Row 1 of the list is the 20 price, which is what the server must then hold.
        click(prices.getChildAt(1));
        assertTrue(opening.getBaseToolBarRightView().isShown());
        // the first doctor's save left the same toast: this save's own is the next one shown
        int shown = ShadowToast.shownToastCount();
        click(opening.getBaseToolBarRightView());
        waitFor("the save", () -> ShadowToast.shownToastCount() > shown && "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        com.alibaba.fastjson.JSONObject held = post("doctor.getConsBiz", "consType=PHOTO_TEXT", token);
        assertEquals("NORMAL", held.getString("dcbStatus"));
        // A single save both opens the service (dcbStatus NORMAL) and stores the picked price 20.
        assertEquals(20.0, held.getDoubleValue("consPrice"), 0.001);
    }

    @Test
    public void priceSpinnerShowsItsArrowAndOpensAsHighAsItsRows() throws Exception {
        logIn("13800000002");
        // The second number's service is closed, so the price list appears only after the toggle
        // is switched on.
        UserAdviceSettingActivity screen = open("PHOTO_TEXT");
        settle();
        click(screen.findViewById(R.id.adviceToggleButton));
        waitFor("the price list", () -> screen.findViewById(R.id.adviceSelPriceLayout).isShown());
        TextView spinner = screen.findViewById(R.id.advicePriceSpinner);
        // Index 2 of getCompoundDrawables is the right-hand drawable; non-empty bounds mean the
        // arrow is sized to be drawn.
        assertFalse(spinner.getCompoundDrawables()[2].getBounds().isEmpty());
        click(spinner);
        // The popup's height is checked against four row heights: rows of 40 px would give 160.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup prices = popup.getContentView().findViewById(R.id.user_advice_price_list_layout);
        assertEquals(3, prices.getChildCount());
        // three rows and one spare
        assertEquals(prices.getChildAt(0).getHeight() * 4, popup.getHeight());
    }

    @Test
    public void theOtherServiceSettingsShowTheirTitleAndBackArrow() throws Exception {
        logIn(SEED_PHONE);
        String[] titles = {"复诊咨询设置", "分诊会诊设置", "加急患者接诊设置"};
        // Icons 1 to 3 map to titles[icon - 1]; icon 0, picture text, is covered by the test
        // above.
        for (int icon = 1; icon <= 3; icon++) {
            UserAdviceSettingActivity screen = fromMine(icon);
            settle();
            assertEquals(titles[icon - 1], barTitle(screen));
            // Unlike picture text, these three screens show no save in the bar.
            assertFalse(screen.getBaseToolBarRightView().isShown());
            if (icon == 1) {
                // a changed revisit setting asks before leaving
                click(screen.findViewById(R.id.adviceToggleButton));
                // After the revisit toggle changes, the back arrow opens a confirm dialog instead
                // of finishing, so that screen stays open while the loop moves on.
                click(backArrow(screen));
                assertEquals("复诊设置已修改，是否保存？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.md_content)).getText().toString());
                assertFalse(screen.isFinishing());
            } else {
                backsOut(screen);
            }
        }
    }

    @Test
    public void stoppedServiceCannotBeSwitchedOn() throws Exception {
        logIn(STOPPED_PHONE);
        UserAdviceSettingActivity screen = open("GREAT_PAT");
        ToggleButton toggle = screen.findViewById(R.id.adviceToggleButton);
        settle();
        click(toggle);
        // The refusal depends on the server's answer, hence the wait, and the toggle stays off.
        waitFor("the refusal", () -> "您的服务已停止，请联系客服".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(toggle.isToggleOn());
    }

    @Test
    public void personalisedServicesAreListed() throws Exception {
        logIn(SEED_PHONE);
        UserIndividualityActivity screen = Robolectric.buildActivity(UserIndividualityActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.indiListView);
        waitFor("the services", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // populateItems makes the ListView lay out its rows, so getChildAt(0) returns a real row
        // view.
        shadowOf(list).populateItems();
        View row = list.getChildAt(0);
        assertEquals("术后随访", ((TextView) row.findViewById(R.id.individual_doctor_name)).getText().toString());
        // The price is shown with a ￥ prefix and no unit.
        assertEquals("￥200", ((TextView) row.findViewById(R.id.individual_doctor_price)).getText().toString());
    }

    @Test
    public void newPersonalisedServiceIsSavedAndListed() throws Exception {
        logIn(SEED_PHONE);
        UserIndividualityActivity listScreen = Robolectric.buildActivity(UserIndividualityActivity.class).setup().get();
        ListView list = listScreen.findViewById(R.id.indiListView);
        waitFor("the services", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The add button starts the detail screen with no service id, so it opens empty for a new
        // service.
        click(listScreen.findViewById(R.id.addServiceBtn));
        Intent next = shadowOf(listScreen).getNextStartedActivity();
        UserIndividualityDetailActivity screen = Robolectric.buildActivity(UserIndividualityDetailActivity.class, next).setup().get();
        ((EditText) screen.findViewById(R.id.serviceNameEt)).setText("慢病管理");
        View row = screen.findViewById(R.id.freqPriceContainerOne);
        // Checking the first frequency row enables it; it is set to 4 times in 60 days for 300.
        click(row.findViewById(R.id.freqPriceCheck));
        ((EditText) row.findViewById(R.id.freqPriceNum)).setText("4");
        ((EditText) row.findViewById(R.id.freqPriceDays)).setText("60");
        ((EditText) row.findViewById(R.id.freqPricePrice)).setText("300");
        // Saving without an introduction is refused with a toast, and the screen stays open.
        click(screen.findViewById(R.id.saveBtn));
        assertEquals("请输入服务介绍", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.serviceIntroEt)).setText("每半月一次随访。");
        click(screen.findViewById(R.id.saveBtn));
        waitFor("the save", () -> screen.isFinishing());
        // The list screen is still alive and refreshes to two services once the detail screen
        // finishes.
        waitFor("the list refresh", () -> list.getAdapter().getCount() == 2);
    }

    @Test
    public void personalisedServiceIsDeleted() throws Exception {
        String token = logIn(SEED_PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserIndividualityDetailActivity.class)
                .putExtra(UserIndividualityDetailActivity.KEY_DCB_ID, "70001");
        UserIndividualityDetailActivity screen = Robolectric.buildActivity(UserIndividualityDetailActivity.class, intent).setup().get();
        waitFor("the service", () -> "术后随访".contentEquals(((EditText) screen.findViewById(R.id.serviceNameEt)).getText()));
        // The delete action is waited for because it appears only after the service loads.
        waitFor("the delete item", () -> screen.findViewById(R.id.action_delete_service) != null);
        click(screen.findViewById(R.id.action_delete_service));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.md_button_positive));
        waitFor("the delete", () -> screen.isFinishing());
        // After the delete, post returns null for that id.
        assertNull(post("doctor.getIndividualService", "dcbId=70001", token));
    }

    @Test
    public void revisitPackageNeedsAPriceAndIsSaved() throws Exception {
        String token = logIn(SEED_PHONE);
        UserAdviceSettingActivity screen = open("REVISIT");
        settle();
        // Switching REVISIT on shows two package cards in the dynamic layout.
        click(screen.findViewById(R.id.adviceToggleButton));
        ViewGroup cards = screen.findViewById(R.id.revisitDynamicLayout);
        assertEquals(2, cards.getChildCount());
        View first = cards.getChildAt(0);
        click(first.findViewById(R.id.revisitCardCheck));
        // Saving with a checked package that has no price raises a dialog rather than a toast, and
        // it must be dismissed before the next try.
        click(screen.findViewById(R.id.adviceSaveText));
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals("请为选中的套餐设置价格", ((TextView) refusal.findViewById(R.id.md_content)).getText().toString());
        refusal.dismiss();
        ((EditText) first.findViewById(R.id.revisitCardPrice)).setText("60");
        click(screen.findViewById(R.id.adviceSaveText));
        waitFor("the save", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        com.alibaba.fastjson.JSONObject saved = post("doctor.getRevisitSet", "", token);
        assertEquals("NORMAL", saved.getString("dcbStatus"));
        // The stored revisit set must be NORMAL, with 60 as the first package's revisitPrice.
        assertEquals(60.0, saved.getJSONArray("revisitSetList").getJSONObject(0).getDoubleValue("revisitPrice"), 0.001);
    }
}
