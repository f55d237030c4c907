/*
 * Drives the profile, photo, title, section, label and money screens of the user area, logged in
 * as the seed phone. It checks what the screens show and, through post with the saved token, what
 * the server then stores. start builds an activity through Robolectric's full setup from an
 * intent, or from none. mine, profile and withdraw reach screens the way a user would, clicking
 * through the main screen and building each started intent. Picture tests write a small PNG into
 * the cache directory and hand its file URI back as a picker or camera result. waitFor polls until
 * the server's answers reach the main looper.
 */
package com.wellebex.user.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.backsOut;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.click;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.post;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.rows;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.startServer;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.netbus.a1.response.titleshown.UserTitleShownRes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Profile and money jobs of the user area, through the real screens against the in-process server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileMoneyTest {

    /**
     * The access token logIn returns, kept for direct server reads through post that check what a
     * screen saved.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        startServer();
        token = logIn(SEED_PHONE);
        ClickWindow.open();
        // Moves the shadow system clock forward by two seconds before each test's first screen is
        // built, so the screens do not run with the clock still at its starting time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the whole create, start, resume and visible sequence; a null intent makes
        // Robolectric build a default one for the class.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        return c.get();
    }

    private static boolean toastIs(String text) {
        // Compares only the latest toast, so an earlier toast that a later one replaced is not
        // seen; with no toast shown the result is false.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editSummarySavesItAndLeaves() throws Exception {
        UserSummaryActivity screen = start(UserSummaryActivity.class, null);
        titled(screen, "简介");
        ((EditText) screen.findViewById(R.id.userCeSummary)).setText("专注心血管疾病二十年");
        // The test waits for the confirm view to exist before it reads its state and clicks it.
        waitFor("the confirm item", () -> screen.findViewById(R.id.action_Confirm) != null);
        assertTrue(screen.findViewById(R.id.action_Confirm).isEnabled());
        click(screen.findViewById(R.id.action_Confirm));
        waitFor("the save", () -> toastIs("更新成功"));
        assertTrue(screen.isFinishing());
        // Reads the resume back from the server, so the test proves the text was stored and not
        // only that the success toast appeared.
        assertEquals("专注心血管疾病二十年", post("doctor.getBaseInfo", "", token).getString("resume"));
    }

    @Test
    public void summaryConfirmFollowsTheText() {
        UserSummaryActivity screen = start(UserSummaryActivity.class, null);
        EditText summary = screen.findViewById(R.id.userCeSummary);
        // The confirm item follows the text: disabled while it is empty, enabled once anything is
        // typed, and disabled again when it is cleared.
        assertEquals("", summary.getText().toString());
        assertFalse(screen.findViewById(R.id.action_Confirm).isEnabled());
        summary.setText("专注心血管疾病二十年");
        assertTrue(screen.findViewById(R.id.action_Confirm).isEnabled());
        summary.setText("");
        assertFalse(screen.findViewById(R.id.action_Confirm).isEnabled());
    }

    /** The main screen on 我的. */
    private static com.wellebex.main.a1.activity.MainActivity mine() {
        com.wellebex.main.a1.activity.MainActivity main = start(com.wellebex.main.a1.activity.MainActivity.class, null);
        // Child 2 of the bottom bar is the 我的 tab; a non-empty user name shows that the user
        // centre has loaded.
        click(((ViewGroup) main.findViewById(R.id.mainBarGroup)).getChildAt(2));
        waitFor("the user centre", () -> ((TextView) main.findViewById(R.id.userNameText)).length() > 0);
        return main;
    }

    /** 我的 → the head row → the profile screen. */
    private static UserInfoActivity profile() {
        com.wellebex.main.a1.activity.MainActivity main = mine();
        click(main.findViewById(R.id.userHeadLayout));
        return start(UserInfoActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** 我的 → 我的账户 → 提现. */
    private static UserWithdrawCashActivity withdraw() {
        com.wellebex.main.a1.activity.MainActivity main = mine();
        ClickWindow.open();
        ((ListView) main.findViewById(R.id.userMenuListView)).performItemClick(null, 2, 0);
        UserAccountBalanceActivity balance = start(UserAccountBalanceActivity.class, shadowOf(main).getNextStartedActivity());
        // The balance container's action opens the withdrawal. The income container reuses the
        // same id, so the lookup goes through its container.
        click(balance.findViewById(R.id.userBalanceContainer).findViewById(R.id.userTvBalanceAction));
        return start(UserWithdrawCashActivity.class, shadowOf(balance).getNextStartedActivity());
    }

    /** The screen shows one bar, with the title. */
    static void titled(WellebexBaseActivity screen, String title) {
        assertEquals(title, MainScreenTestSupport.barTitle(screen));
    }

    @Test
    public void backArrowClosesTheScreensReachedFromMine() {
        com.wellebex.main.a1.activity.MainActivity main = mine();
        click(main.findViewById(R.id.userHeadLayout));
        // 个人资料 shows the bar as its fragment sets it: titled, no back arrow
        UserInfoActivity profile = start(UserInfoActivity.class, shadowOf(main).getNextStartedActivity());
        titled(profile, "个人资料");
        // The profile keeps the bar its fragment sets, so no back arrow is expected there.
        assertNull(MainScreenTestSupport.backArrow(profile));
        ClickWindow.open();
        ((ListView) main.findViewById(R.id.userMenuListView)).performItemClick(null, 2, 0);
        UserAccountBalanceActivity balance = start(UserAccountBalanceActivity.class, shadowOf(main).getNextStartedActivity());
        click(balance.findViewById(R.id.userBalanceContainer).findViewById(R.id.userTvBalanceAction));
        UserWithdrawCashActivity withdraw = start(UserWithdrawCashActivity.class, shadowOf(balance).getNextStartedActivity());
        titled(withdraw, "提现");
        backsOut(withdraw);
        backsOut(balance);
        com.wellebex.ui.jazzyviewpager.JazzyViewPager icons = main.findViewById(R.id.naviViewPager);
        // The service icons load asynchronously. The wait needs the adapter and exactly one page
        // of icons before positions are clicked on the first grid.
        waitFor("the service icons", () -> icons.getAdapter() != null && icons.getChildCount() == 1);
        ClickWindow.open();
        ((android.widget.GridView) icons.getChildAt(0)).performItemClick(null, 3, 0);
        backsOut(start(UserAdviceIntroActivity.class, shadowOf(main).getNextStartedActivity()));
        ClickWindow.open();
        ((android.widget.GridView) icons.getChildAt(0)).performItemClick(null, 4, 0);
        UserIndividualityActivity services = start(UserIndividualityActivity.class, shadowOf(main).getNextStartedActivity());
        // adding and editing a service both show its title
        click(services.findViewById(R.id.addServiceBtn));
        UserIndividualityDetailActivity add = start(UserIndividualityDetailActivity.class, shadowOf(services).getNextStartedActivity());
        titled(add, "个性化服务");
        backsOut(add);
        ListView list = services.findViewById(R.id.indiListView);
        waitFor("the services", () -> rows(list) == 1);
        ClickWindow.open();
        // A real row view from the adapter is passed, so the click handler gets the row as it is
        // shown.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        UserIndividualityDetailActivity edit = start(UserIndividualityDetailActivity.class, shadowOf(services).getNextStartedActivity());
        // The edit screen loads the chosen service, so its title is checked only after the name
        // field shows the seed service.
        waitFor("the service", () -> "术后随访".contentEquals(((EditText) edit.findViewById(R.id.serviceNameEt)).getText()));
        titled(edit, "个性化服务");
        backsOut(edit);
        backsOut(services);
        backsOut(start(UserSummaryActivity.class, null));
        backsOut(start(UserUploadPortraitActivity.class, null));
        // These three screens, started with no intent, must each back out on their own.
        backsOut(start(UserTitleShownSelectActivity.class, null));
    }

    /** 重新上传 → 相册 → a picked picture. */
    private static void pickFromGallery(UserModifyHeadPhotoActivity screen) throws Exception {
        click(screen.findViewById(R.id.userTvReUpload));
        // Item 1 of the latest alert dialog is the gallery choice; it has to start an ACTION_PICK
        // for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        java.io.File photo = new java.io.File(screen.getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // A 40×30 bitmap is written as PNG, so the result points at a file that decodes as a
            // picture.
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's answer is handed back with RESULT_OK and the file URI as data, and the
        // upload then has to report success by toast.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        waitFor("the upload", () -> toastIs("头像上传成功"));
    }

    @Test
    public void headImageIsShownLargeBeforeAndAfterANewUpload() throws Exception {
        UserInfoActivity profile = profile();
        click(profile.findViewById(R.id.userRoundImageHead));
        UserModifyHeadPhotoActivity owner = start(UserModifyHeadPhotoActivity.class, shadowOf(profile).getNextStartedActivity());
        click(owner.findViewById(R.id.userIvHeadPhoto));
        // Before any upload, the large view is given the seed head photo URL on the stub server.
        assertEquals(com.wellebex.stubserver.StubServer.baseUrl() + "/files/head_doc.png",
                shadowOf(owner).getNextStartedActivity().getStringExtra(ReqConstants.UMINIMAGE));
        pickFromGallery(owner);
        click(owner.findViewById(R.id.userIvHeadPhoto));
        Intent intent = shadowOf(owner).getNextStartedActivity();
        // After the upload, the URL passed on must be the headPhoto the server now reports.
        assertEquals(post("doctor.getBaseInfo", "", token).getString("headPhoto"), intent.getStringExtra(ReqConstants.UMINIMAGE));
        UserImageShowerActivity screen = start(UserImageShowerActivity.class, intent);
        View loading = screen.findViewById(R.id.imageLoading);
        // The loading view going away marks the end of the load; the image view must then hold a
        // bitmap.
        waitFor("the image", () -> loading.getVisibility() == View.GONE);
        assertTrue(((ImageView) screen.findViewById(R.id.userImageShower)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void chosenPortraitPhotoOpensTheEditor() throws Exception {
        UserUploadPortraitActivity screen = start(UserUploadPortraitActivity.class, null);
        titled(screen, "上传照片");
        click(screen.findViewById(R.id.picChooseBtn));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        java.io.File photo = new java.io.File(screen.getCacheDir(), "portrait.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(30, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertTrue(screen.isFinishing());
        // The edit intent is resolved through the package manager, so the check holds whether the
        // intent names the editor class or matches it another way.
        assertEquals(UserEditPortraitActivity.class.getName(), screen.getPackageManager().resolveActivity(edit, 0).activityInfo.name);
        UserEditPortraitActivity editor = start(UserEditPortraitActivity.class, edit);
        assertTrue(((ImageView) editor.findViewById(R.id.userEditPortraitImage)).getDrawable() instanceof BitmapDrawable);
        titled(editor, "编辑照片");
        backsOut(editor);
    }

    @Test
    public void takenPortraitPhotoOpensTheEditor() throws Exception {
        UserUploadPortraitActivity screen = start(UserUploadPortraitActivity.class, null);
        click(screen.findViewById(R.id.picTakeBtn));
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // the camera writes the photo where it was asked to and answers without data
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // Writes the photo to the path of the EXTRA_OUTPUT URI the camera intent carried.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(output.getPath())) {
            android.graphics.Bitmap.createBitmap(30, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera result carries no intent, so the editor's image must come from the file at
        // that output path.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertTrue(screen.isFinishing());
        UserEditPortraitActivity editor = start(UserEditPortraitActivity.class, edit);
        assertTrue(((ImageView) editor.findViewById(R.id.userEditPortraitImage)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void headPhotoIsReplacedFromTheGallery() throws Exception {
        String before = post("doctor.getBaseInfo", "", token).getString("headPhoto");
        pickFromGallery(start(UserModifyHeadPhotoActivity.class, null));
        String after = post("doctor.getBaseInfo", "", token).getString("headPhoto");
        // The stored name must change, and it must end in .jpg even though a PNG was picked.
        assertTrue(!after.equals(before) && after.endsWith(".jpg"));
    }

    @Test
    public void profileThatFailedToLoadShowsItsRowsOnceARetryLoads() {
        com.wellebex.main.a1.activity.MainActivity main = mine();
        // The server is taken down before the profile is opened, so its first load fails and shows
        // the fail view inside the profile container.
        MainScreenTestSupport.serverDown(true);
        click(main.findViewById(R.id.userHeadLayout));
        UserInfoActivity profile = start(UserInfoActivity.class, shadowOf(main).getNextStartedActivity());
        View fail = profile.findViewById(R.id.userInfoContainer).findViewById(R.id.wellebexBaseFailView);
        waitFor("the fail view", fail::isShown);
        MainScreenTestSupport.serverDown(false);
        // Clicking the fail view retries once the server is back. The name row must then show and
        // the fail view must hide.
        click(fail);
        TextView name = ((com.wellebex.bridge.view.CustomDetailInfoView) profile.findViewById(R.id.userNameView)).getTitleView();
        waitFor("the profile", () -> "王医生".contentEquals(name.getText()));
        assertTrue("the name row shows", name.isShown());
        assertFalse(fail.isShown());
    }

    @Test
    public void profileQrRowShowsMyQrCard() throws Exception {
        UserInfoActivity profile = profile();
        click(profile.findViewById(R.id.userQRView));
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(UserQRCodeActivity.class.getName(), profile.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        UserQRCodeActivity card = start(UserQRCodeActivity.class, next);
        ImageView image = card.findViewById(R.id.userQRCode);
        waitFor("the QR image", () -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals("王医生", ((TextView) card.findViewById(R.id.userName)).getText().toString());
        assertEquals("杭州市第一人民医院", ((TextView) card.findViewById(R.id.hosName)).getText().toString());
    }

    @Test
    public void chooseTitleReturnsIt() {
        UserTitleShownSelectActivity screen = start(UserTitleShownSelectActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), UserTitleShownSelectActivity.class).putExtra("shownCode", 3));
        titled(screen, "职称");
        ListView list = screen.findViewById(R.id.titleShownListView);
        waitFor("the titles", () -> list.getAdapter().getCount() == 4);
        assertTrue(((UserTitleShownRes) list.getAdapter().getItem(2)).selectFlag);
        // populateItems lays out the rows, so performItemClick has a child view to click.
        shadowOf(list).populateItems();
        ClickWindow.open();
        shadowOf(list).performItemClick(1);
        // Runs the main-looper work the click posted before the result code and intent are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        UserTitleShownRes chosen = (UserTitleShownRes) shadowOf(screen).getResultIntent().getSerializableExtra("result");
        assertEquals("副主任医师", chosen.shownName);
    }

    @Test
    public void sectionIsChosenParentThenChild() {
        UserSelSectionActivity screen = start(UserSelSectionActivity.class, null);
        ListView parents = screen.findViewById(R.id.userOffParentLv);
        ListView children = screen.findViewById(R.id.userOffChildList);
        // At first the two parents are shown with the first parent's two children.
        waitFor("the sections", () -> parents.getAdapter().getCount() == 2 && children.getAdapter().getCount() == 2);
        shadowOf(parents).performItemClick(1);
        waitFor("the children", () -> children.getAdapter().getCount() == 1);
        shadowOf(children).populateItems();
        assertEquals("骨科", ((TextView) children.getChildAt(0).findViewById(R.id.user_office_list_child_name)).getText().toString());
        shadowOf(children).performItemClick(0);
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("外科", result.getStringExtra(BundleDataContants.BUNDLE_DATA_PARENT_NAME));
        // Choosing the second parent's single child returns that parent's name and child id 21,
        // then closes the screen.
        assertEquals(21L, result.getLongExtra(BundleDataContants.BUNDLE_DATA_CHILD_ID, 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void childrenArrivingAfterAnotherParentIsTappedStayWithTheirOwnParent() {
        UserSelSectionActivity screen = start(UserSelSectionActivity.class, null);
        ListView parents = screen.findViewById(R.id.userOffParentLv);
        ListView children = screen.findViewById(R.id.userOffChildList);
        waitFor("the sections", () -> parents.getAdapter().getCount() == 2 && children.getAdapter().getCount() == 2);
        // 外科 is tapped, then 内科 again before 外科's children arrive
        shadowOf(parents).performItemClick(1);
        shadowOf(parents).performItemClick(0);
        // allAnswered holds the test until every request has an answer, including the late
        // children of 外科.
        waitFor("外科's children", com.wellebex.netbus.v1.manager.StubServerSupport::allAnswered);
        // The late answer does not replace the list of 内科, which is selected again, so it still
        // holds two children.
        assertEquals(2, children.getAdapter().getCount());
        shadowOf(parents).performItemClick(1);
        // Tapping 外科 again shows its single child, 骨科.
        assertEquals(1, children.getAdapter().getCount());
        shadowOf(children).populateItems();
        assertEquals("骨科", ((TextView) children.getChildAt(0).findViewById(R.id.user_office_list_child_name)).getText().toString());
    }

    @Test
    public void customGoodAtLabelIsAdded() throws Exception {
        UserGoodAtLabelActivity screen = start(UserGoodAtLabelActivity.class, null);
        ViewGroup tags = screen.findViewById(R.id.allLabelTcv);
        // The test waits for at least two tags before it looks at the save item.
        waitFor("the labels", () -> tags.getChildCount() >= 2);
        View save = screen.findViewById(R.id.action_Confirm);
        // Save stays disabled until a custom label is typed.
        assertFalse(save.isEnabled());
        ((EditText) screen.findViewById(R.id.myLabelEt)).setText("冠心病");
        assertTrue(save.isEnabled());
        click(save);
        waitFor("the save", () -> toastIs("保存成功"));
        // The server list must hold the custom label after the two seed labels, in that order. The
        // profile then joins the three with 、.
        assertEquals("[\"高血压\",\"糖尿病\",\"冠心病\"]",
                post("doctor.getIdentityInfo", "", token).getJSONArray("goodAtLabel").toJSONString());
        UserInfoActivity profile = start(UserInfoActivity.class, null);
        com.wellebex.bridge.view.CustomDetailInfoView goodAt = profile.findViewById(R.id.userGoodAtView);
        waitFor("the profile", () -> "高血压、糖尿病、冠心病".contentEquals(goodAt.getContentText()));
    }

    @Test
    public void withdrawKeepsTheMinimumAndPaysOut() throws Exception {
        UserWithdrawCashActivity screen = withdraw();
        com.wellebex.base.view.RoundCornerButton submit = screen.findViewById(R.id.userBtnConfirmWithdraw);
        waitFor("the balance", () -> "提交".contentEquals(submit.getButtonTextView().getText()));
        assertEquals("可用余额：￥520", ((TextView) screen.findViewById(R.id.userTvBalance)).getText().toString());
        waitFor("the card", () -> "王医生".contentEquals(((TextView) screen.findViewById(R.id.userTvCardOwner)).getText()));
        // Both waits pass before any amount is typed, so the card and hotline answers are already
        // on the screen.
        waitFor("the minimum", () -> "400-800-1234".contentEquals(((TextView) screen.findViewById(R.id.userTvBottomHotline)).getText()));
        EditText amount = screen.findViewById(R.id.userEtBalanceMost);
        amount.setText("50");
        click(submit);
        // Read at once with no wait, so the 50-yuan attempt is refused on the screen with the
        // minimum of 100.
        assertEquals("提现金额最低为100元", ShadowToast.getTextOfLatestToast());
        amount.setText("200");
        click(submit);
        // 200 is above the minimum and within the 520 balance, so the server accepts it.
        waitFor("the withdrawal", () -> toastIs("提交成功！"));
        Intent done = shadowOf(screen).getNextStartedActivity();
        UserWithdrawSuccessActivity success = start(UserWithdrawSuccessActivity.class, done);
        assertEquals("提现申请已提交", ((TextView) success.findViewById(R.id.userTvHandleSuc)).getText().toString());
        titled(success, "提现");
        assertEquals(View.VISIBLE, success.findViewById(R.id.userTvWithdrawReminder).getVisibility());
        click(success.findViewById(R.id.userBtnFinish));
        assertTrue(success.isFinishing());
        // A second success screen is built from the same intent, so that the back arrow is checked
        // as well as the finish button.
        backsOut(start(UserWithdrawSuccessActivity.class, done));
        JSONObject income = post("doctor.getMyIncome", "", token);
        // The server's available balance drops by the withdrawal: 520 − 200 = 320.
        assertEquals("320", income.getString("canCash"));

        UserWithdrawRecordActivity records = start(UserWithdrawRecordActivity.class, null);
        ListView list = records.findViewById(R.id.withdrawRecordListView);
        waitFor("the records", () -> rows(list) == 2);
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // The newest record comes first: it shows −200.0 and the tail of the seed card.
        assertEquals("-200.0", ((TextView) first.findViewById(R.id.user_income_child_money)).getText().toString());
        assertEquals("提现到尾号3445的银行卡", ((TextView) first.findViewById(R.id.user_income_child_name)).getText().toString());
    }

    @Test
    public void withdrawWithoutACardAsksForOne() throws Exception {
        logIn("13800000002");
        UserWithdrawCashActivity screen = withdraw();
        // the balance and the card list answer in either order; the button shows whichever came last
        TextView addCard = screen.findViewById(R.id.userTvAddCard);
        waitFor("the card list", () -> "添加收款卡".contentEquals(addCard.getText()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.userAddCardLayout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.userBankInfoLayout).getVisibility());
        click(screen.findViewById(R.id.userAddCardLayout));
        // The add-card row has to start the bank-card binding screen, which is then built from
        // that start.
        UserBindBankCardActivity bind = com.wellebex.main.a1.activity.MainScreenTestSupport.next(screen, UserBindBankCardActivity.class);
        titled(bind, "银行卡");
        backsOut(bind);
    }

    @Test
    public void withdrawOverTheBalanceIsRefused() {
        UserWithdrawCashActivity screen = start(UserWithdrawCashActivity.class, null);
        com.wellebex.base.view.RoundCornerButton submit = screen.findViewById(R.id.userBtnConfirmWithdraw);
        waitFor("the balance", () -> "提交".contentEquals(submit.getButtonTextView().getText()));
        waitFor("the minimum", () -> "400-800-1234".contentEquals(((TextView) screen.findViewById(R.id.userTvBottomHotline)).getText()));
        ((EditText) screen.findViewById(R.id.userEtBalanceMost)).setText("600");
        click(submit);
        waitFor("the refusal", () -> toastIs("可用余额不足"));
    }

    @Test
    public void incomeRecordsAreListed() {
        UserIncomeRecordActivity screen = start(UserIncomeRecordActivity.class, null);
        ListView list = screen.findViewById(R.id.incomeRecordListView);
        waitFor("the records", () -> rows(list) == 3);
        TextView name = list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.user_income_child_name);
        // Three income records are expected, and the first data row names the seed patient.
        assertEquals("李患者", name.getText().toString());
    }
}
