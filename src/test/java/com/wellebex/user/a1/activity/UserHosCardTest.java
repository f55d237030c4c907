/*
 * Exercises the profile, hospital picker, detail row, card binding and balance screens against the
 * in-process server, logged in as the seed phone. The helpers come from MainScreenTestSupport
 * rather than UserAuthTestSupport, so click takes a view, not an activity and id. Each test builds
 * real activities with Robolectric and polls with waitFor until the server's answers reach the
 * main looper. It then asserts the texts, extras and results the screens produce. Where one screen
 * starts another, the started intent is read from the shadow and built into the next activity.
 */
package com.wellebex.user.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.click;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.rows;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.startServer;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.wellebex.ClickWindow;
import com.wellebex.netbus.a1.response.identity.HosRes;
import org.robolectric.RuntimeEnvironment;
import com.wellebex.R;
import com.wellebex.bridge.view.CustomDetailInfoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Profile, hospital choice and bank-card jobs of the user area, through the real screens against the
 * in-process server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHosCardTest {

    @Before
    public void setUp() throws Exception {
        startServer();
        logIn(SEED_PHONE);
        // ClickWindow is opened once here and again before any click that closely follows another,
        // so the listeners' double-click guard does not drop it.
        ClickWindow.open();
    }

    @Test
    public void profileShowsTheDoctorsDetails() {
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        CustomDetailInfoView auth = screen.findViewById(R.id.userAuthStatusView);
        // The profile loads asynchronously. The auth-status row switching to the certified text
        // marks that the answer has arrived, and only then are the other rows read without
        // waiting.
        waitFor("the profile", () -> "已认证".contentEquals(auth.getContentText()));
        assertEquals("从事内科临床工作十年。", ((CustomDetailInfoView) screen.findViewById(R.id.userSummaryView)).getContentText().toString());
        assertEquals("主治医师", ((CustomDetailInfoView) screen.findViewById(R.id.userMedLevelView)).getContentText().toString());
        assertEquals("高血压、糖尿病", ((CustomDetailInfoView) screen.findViewById(R.id.userGoodAtView)).getContentText().toString());
    }

    @Test
    public void aDetailRowShowsTheTitleAndContentItsLayoutSets() {
        // Builds the row from an attribute set alone, without inflating a layout, so the test
        // checks that the titleText and contentText attributes reach the title view and the
        // content text.
        android.util.AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleText, "职称").addAttribute(R.attr.contentText, "主治医师").build();
        CustomDetailInfoView row = new CustomDetailInfoView(RuntimeEnvironment.getApplication(), attrs);
        assertEquals("职称", row.getTitleView().getText().toString());
        assertEquals("主治医师", row.getContentText().toString());
    }

    @Test
    public void pickCityThenHospitalReturnsIt() {
        // The province-code extra decides which cities, and so which hospitals, the screen loads;
        // with this code the test expects one hospital for the first city.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserSelHosActivity.class).putExtra("provienceCode", "330000");
        UserSelHosActivity screen = Robolectric.buildActivity(UserSelHosActivity.class, intent).setup().get();
        ListView hospitals = screen.findViewById(R.id.hosListLv);
        waitFor("the first city's hospitals", () -> rows(hospitals) == 1);
        // Position getHeaderViewsCount() is the first data row, whatever header rows the list has;
        // the same offset is used for the click further down.
        assertEquals("杭州市第一人民医院", ((HosRes) hospitals.getItemAtPosition(hospitals.getHeaderViewsCount())).getHosName());

        click(screen.findViewById(R.id.areaSpinner));
        // The area spinner opens a PopupWindow. Robolectric's latest popup gives its content view,
        // where the city list is looked up.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView cities = popup.getContentView().findViewById(R.id.user_city_area_city_list);
        waitFor("the cities", () -> cities.getAdapter() != null && cities.getAdapter().getCount() == 2);
        // Reopened because the spinner click just went through the guard and the item click
        // follows at once.
        ClickWindow.open();
        // Position 1 picks the second of the two cities. The spinner text must change to it before
        // the popup is dismissed and the hospital list is checked for that city's single hospital.
        shadowOf(cities).performItemClick(1);
        waitFor("宁波's areas", () -> "宁波市".contentEquals(((android.widget.TextView) screen.findViewById(R.id.citySpinner)).getText()));
        popup.dismiss();
        waitFor("宁波's hospitals", () -> rows(hospitals) == 1
                && "宁波市中心医院".equals(((HosRes) hospitals.getItemAtPosition(hospitals.getHeaderViewsCount())).getHosName()));

        ClickWindow.open();
        shadowOf(hospitals).performItemClick(hospitals.getHeaderViewsCount());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Picking the hospital row finishes the screen with RESULT_OK. The getLongExtra default is
        // 0, so this assertion also fails if the hosId extra is missing.
        assertEquals(1002L, shadowOf(screen).getResultIntent().getLongExtra("hosId", 0));
    }

    @Test
    public void areaSpinnerShowsItsArrow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserSelHosActivity.class).putExtra("provienceCode", "330000");
        UserSelHosActivity screen = Robolectric.buildActivity(UserSelHosActivity.class, intent).setup().get();
        android.widget.TextView area = screen.findViewById(R.id.areaSpinner);
        assertTrue(area.isShown());
        // Index 2 of getCompoundDrawables is the right-hand drawable. Non-empty bounds show that
        // the arrow was sized as well as set; with no arrow the null element makes the test fail
        // too.
        assertFalse(area.getCompoundDrawables()[2].getBounds().isEmpty());
    }

    @Test
    public void addCardFromWithdrawalBindsItAndCloses() throws Exception {
        // Switches to the second seed phone, whose doctor the test expects to have no bank card
        // yet.
        logIn("13800000002");
        // the main screen's base-info load keeps the doctor
        Robolectric.buildActivity(com.wellebex.main.a1.activity.MainActivity.class).setup();
        // Holds the test until WellebexDoctorManager has the base info, and only then builds the
        // withdrawal screen.
        waitFor("the doctor's info", () -> com.wellebex.bridge.manager.WellebexDoctorManager.getInstance().getDocBaseInfo() != null);
        UserWithdrawCashActivity withdraw = Robolectric.buildActivity(UserWithdrawCashActivity.class).setup().get();
        android.view.View add = withdraw.findViewById(R.id.userAddCardLayout);
        android.widget.TextView addText = withdraw.findViewById(R.id.userTvAddCard);
        waitFor("no card yet", () -> "添加收款卡".contentEquals(addText.getText()) && add.getVisibility() == android.view.View.VISIBLE);
        click(add);
        Intent next = shadowOf(withdraw).getNextStartedActivity();
        UserBindBankCardActivity screen = Robolectric.buildActivity(UserBindBankCardActivity.class, next).setup().get();

        android.widget.EditText cardNo = screen.findViewById(R.id.userEtCardNo);
        cardNo.setText("6222020200198765432");
        ((android.widget.EditText) screen.findViewById(R.id.userEtIdNo)).setText("1234");
        // With a four-digit id number next stays disabled; the fifteen-digit number typed next
        // must enable it before the click.
        assertTrue(!screen.findViewById(R.id.userBtnNext).isEnabled());
        ((android.widget.EditText) screen.findViewById(R.id.userEtIdNo)).setText("330106800101123");
        ClickWindow.open();
        click(screen.findViewById(R.id.userBtnNext));
        // Runs the main-looper work the click posted before polling for the phone step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitFor("the phone step", () -> screen.findViewById(R.id.userEtPhone) != null);
        // The card-type row shows the card kind and the last four digits of the typed number:
        // 6222020200198765432 gives 5432.
        assertEquals("储蓄卡  (5432)", ((android.widget.TextView) screen.findViewById(R.id.userTvCardType)).getText().toString());
        UserProfileMoneyTest.titled(screen, "银行卡");
        assertEquals("如有疑问，请拨打客服热线", ((android.widget.TextView) screen.findViewById(R.id.userTvBottomHotline)).getText().toString());
        ((android.widget.EditText) screen.findViewById(R.id.userEtPhone)).setText("13800000002");
        ClickWindow.open();
        click(screen.findViewById(R.id.userBtnNext));
        // Success finishes the binding screen. A new withdrawal screen then has to load the bound
        // card from the server, with its owner's name and a number ending in 5432.
        waitFor("the binding", screen::isFinishing);
        UserWithdrawCashActivity again = Robolectric.buildActivity(UserWithdrawCashActivity.class).setup().get();
        android.widget.TextView owner = again.findViewById(R.id.userTvCardOwner);
        waitFor("the bound card", () -> "李医生".contentEquals(owner.getText()));
        assertTrue(((android.widget.TextView) again.findViewById(R.id.userTvCardDetail)).getText().toString().endsWith("5432"));
    }

    @Test
    public void balanceShowsWithdrawableAndTotalIncome() {
        UserAccountBalanceActivity screen = Robolectric.buildActivity(UserAccountBalanceActivity.class).setup().get();
        android.view.ViewGroup balance = screen.findViewById(R.id.userBalanceContainer);
        android.view.ViewGroup income = screen.findViewById(R.id.userIncomeInfoContainer);
        // The balance and income containers reuse the same child ids, so each money view is looked
        // up inside its own container: 520 under balance and 860 under income.
        waitFor("the money", () -> "520".contentEquals(((android.widget.TextView) balance.findViewById(R.id.userTvBalanceMoney)).getText())
                && "860".contentEquals(((android.widget.TextView) income.findViewById(R.id.userTvBalanceMoney)).getText()));
        click(income.findViewById(R.id.userTvBalanceAction));
        // The income row's action must start the income record screen.
        assertEquals(UserIncomeRecordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
