/*
 * Exercises consultation records, notice editing, image queries, image archives and banner
 * articles under Robolectric against the in-process server. Before each test, the server is reset
 * and the seed doctor is logged in. The token is kept so post can read or change server state
 * directly. Each screen is built from an intent with the extras it reads. Outcomes are checked
 * through the intent a screen starts, its dialogs and toasts, or its finishing. Before each
 * guarded click, ClickWindow.open() is called so the double-click guard lets it through.
 */
package com.wellebex.message.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.post;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.rowText;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.rows;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.ClickWindow;
import com.wellebex.article.a1.activity.BannerAdvertActvity;
import com.wellebex.R;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.enums.ReportEnums;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.eimg.a1.activity.EimgWebActivity;
import com.wellebex.eimg.a1.contants.EimgContants;
import com.wellebex.station.a1.activity.StationQueryEimgActivity;
import com.wellebex.stubserver.StubServer;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.ui.wheel.WheelVerticalView;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.onlinetreat.a1.activity.OnlineChatRoomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Consultation records, push notices, articles, image queries and archives against the in-process
 * server (seed-docjobs.json).
 */
@RunWith(RobolectricTestRunner.class)
public class DocJobsScreensTest {

    /**
     * The seed doctor's access token, used by post to check what the server keeps.
     */
    private String token;

    @Before
    public void logInSeedDoctor() throws Exception {
        MainScreenTestSupport.startServer();
        token = logIn(SEED_PHONE);
        // Opens the click window so the first guarded click of any test is not swallowed.
        ClickWindow.open();
    }

    @Test
    public void consultationRecordsOfAPatientAreListedAndATapOpensTheConsultation() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MessageOrderListActivity.class)
                .putExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, 40001L);
        MessageOrderListActivity a = Robolectric.buildActivity(MessageOrderListActivity.class, start).setup().get();
        ListView list = a.findViewById(R.id.messagelvList);
        // rows() excludes header and footer views; waiting for exactly 2 also proves records of
        // other patients are left out.
        waitFor("the records", () -> rows(list) == 2);   // 张三's consultation and check order; not 刘芳's
        // Adapter positions include header rows, so the first data row sits just after them.
        int first = list.getHeaderViewsCount();
        assertEquals("张三", rowText(list, first, R.id.mesIdentityTvName));
        ClickWindow.open();
        // The tapped record must open the chat room with its consultation id, 50001.
        list.performItemClick(list.getAdapter().getView(first, null, list), first, 0);
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(OnlineChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("50001", chat.getStringExtra(BundleDataContants.BUNDLE_DATA_CONS_ID));
    }

    /**
     * Both the notice id and its current text come from the intent, so each call starts from the
     * original text.
     */
    private MessageNoticeEditActivity openNotice() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MessageNoticeEditActivity.class)
                .putExtra("noticeId", 64001L).putExtra("bundleEditContent", "明天上午门诊停诊一次。");
        return Robolectric.buildActivity(MessageNoticeEditActivity.class, start).setup().get();
    }

    @Test
    public void aPendingNoticeIsSavedAfterTheBackPromptAndThenDeleted() throws Exception {
        MessageNoticeEditActivity a = openNotice();
        EditText edit = a.findViewById(R.id.noticeEdit);
        assertEquals("明天上午门诊停诊一次。", edit.getText().toString());
        edit.setText("明天全天停诊。");
        // With edited text, back shows a save prompt instead of finishing.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(a.isFinishing());
        ask.findViewById(R.id.md_button_positive).performClick();
        // Finishing waits for the server's answer to the save, so it is polled rather than
        // asserted at once.
        waitFor("the save", a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        MessageNoticeEditActivity b = openNotice();
        ((Toolbar) b.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.messageNoticeDeleteItem, 0);
        waitFor("the removal", b::isFinishing);
        // post returns the answer's data object; an answer with no data is taken as the notice no
        // longer existing.
        assertNull(post("message.removeNotice", "noticeId=64001", token));   // gone
    }

    /**
     * The archive screen reads patient id, sheet id and the module source type, here the
     * cloud-disk code.
     */
    private EimgWebActivity openArchive(long patId, String sheetId) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EimgWebActivity.class)
                .putExtra(EimgContants.BUNDLE_DATA_PATIENT_ID, patId).putExtra(EimgContants.BUNDLE_DATA_SHEET_ID, sheetId)
                .putExtra(EimgContants.BUNDLE_DATA_MODULE_SRC_TYPE, ReportEnums.ReportModuleSrcType.HosCloudDisk.getCode());
        return Robolectric.buildActivity(EimgWebActivity.class, start).setup().get();
    }

    /** The URL the archive screen hands to the browser. */
    private static String browsed(EimgWebActivity a) {
        // A one-element array lets the lambda keep the intent it found; the loop ends once the
        // screen has started one.
        Intent[] view = new Intent[1];
        waitFor("the browser", () -> (view[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        return view[0].getDataString();
    }

    @Test
    public void anImageArchiveOpensInTheBrowserOrShowsTheEmptyText() {
        // Patient 40001 with sheet S1001 has an image, so its file URL goes to the browser.
        assertEquals(StubServer.baseUrl() + "/files/banner2.png", browsed(openArchive(40001L, "S1001")));

        // Patient 40002 has none, so the screen shows its empty text instead of starting the
        // browser.
        EimgWebActivity none = openArchive(40002L, "S1001");
        waitFor("the empty text", () -> "未查到该患者的影像".equals(String.valueOf(none.getEmptyTextView().getText())));
        assertEquals(View.VISIBLE, none.getEmptyTextView().getVisibility());
    }

    @Test
    public void imageQueryTakesDatesFromTheDialogAndTypesAndOpensTheArchive() {
        StationQueryEimgActivity a = Robolectric.buildActivity(StationQueryEimgActivity.class).setup().get();
        CustomDetailInfoView start = a.findViewById(R.id.startDateView);
        // The start date defaults to 1900-01-01.
        assertEquals("1900-01-01", start.getContentText().toString());

        ClickWindow.open();
        start.performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        ((WheelVerticalView) dates.findViewById(R.id.graDialogWheelOne)).setCurrentItem(100);   // 2000
        dates.findViewById(R.id.dailog_filter_confirm_btn).performClick();
        assertEquals("2000-01-01", start.getContentText().toString());
        assertFalse(dates.isShowing());
        ClickWindow.open();
        // The same dialog instance comes back on the second tap, so the held reference still
        // works.
        start.performClick();
        ((WheelVerticalView) dates.findViewById(R.id.graDialogWheelOne)).setCurrentItem(5);
        // Reset moves the wheel back to index 0; cancel then closes without touching the date,
        // which stays 2000-01-01.
        dates.findViewById(R.id.dailog_filter_reset_btn).performClick();
        assertEquals(0, ((WheelVerticalView) dates.findViewById(R.id.graDialogWheelOne)).getCurrentItem());
        dates.findViewById(R.id.dailog_filter_cancle_btn).performClick();
        assertEquals("2000-01-01", start.getContentText().toString());

        ((EditText) a.findViewById(R.id.patIdEdit)).setText("40001");
        ((EditText) a.findViewById(R.id.sheetIdEdit)).setText("S1001");
        ClickWindow.open();
        a.findViewById(R.id.submitBtn).performClick();
        // Submitting with no image type selected only shows a toast and starts nothing.
        assertEquals("请选择影像类型", ShadowToast.getTextOfLatestToast());
        ClickWindow.open();
        // This tap selects every type, and the button switches to offering to deselect them all.
        a.findViewById(R.id.selectBtn).performClick();
        assertEquals("取消全选", ((TextView) a.findViewById(R.id.selectBtn)).getText().toString());
        ClickWindow.open();
        a.findViewById(R.id.submitBtn).performClick();
        Intent archive = shadowOf(a).getNextStartedActivity();
        assertEquals(EimgWebActivity.class.getName(), archive.getComponent().getClassName());
        assertEquals(40001L, archive.getLongExtra(EimgContants.BUNDLE_DATA_PATIENT_ID, 0));
        assertEquals("S1001", archive.getStringExtra(EimgContants.BUNDLE_DATA_SHEET_ID));
        // all types from 2000: the CT of 2024; the server filters by what the query sends
        assertEquals(StubServer.baseUrl() + "/files/banner2.png", browsed(Robolectric.buildActivity(EimgWebActivity.class, archive).setup().get()));

        ClickWindow.open();
        // A second tap deselects every type.
        a.findViewById(R.id.selectBtn).performClick();   // none
        ViewGroup types = a.findViewById(R.id.eimgTypeDynamicLayout);
        ClickWindow.open();
        ((ViewGroup) types.getChildAt(0)).getChildAt(1).performClick();   // MR
        ClickWindow.open();
        a.findViewById(R.id.submitBtn).performClick();   // the MR of 2023
        Intent mr = shadowOf(a).getNextStartedActivity();
        // The chosen type travels to the archive screen as subType, and with the 2000 date it
        // finds only the MR image.
        assertEquals("MR", mr.getStringExtra("subType"));
        assertEquals(StubServer.baseUrl() + "/files/banner1.png", browsed(Robolectric.buildActivity(EimgWebActivity.class, mr).setup().get()));

        ((EditText) a.findViewById(R.id.patNameEdit)).setText("刘芳");   // not patient 40001's name
        ClickWindow.open();
        a.findViewById(R.id.submitBtn).performClick();
        EimgWebActivity none = Robolectric.buildActivity(EimgWebActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        waitFor("the empty text", () -> "未查到该患者的影像".equals(String.valueOf(none.getEmptyTextView().getText())));
    }

    @Test
    public void aBannerArticleShowsItsPageAndBackGoesThroughTheWebHistoryThenCloses() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BannerAdvertActvity.class)
                .putExtra(BundleDataContants.BUNDLE_DATA_BANNER_ARTICLE_TITLE, "健康讲堂")
                .putExtra(BundleDataContants.BUNDLE_DATA_BANNER_ARTICLE_URL, "http://127.0.0.1/article/1.html")
                .putExtra(BundleDataContants.BUNDLE_DATA_BANNER_ARTICLE_ID, "1");
        // The title and URL come only from the intent extras.
        BannerAdvertActvity a = Robolectric.buildActivity(BannerAdvertActvity.class, start).setup().get();
        assertEquals("健康讲堂", ((Toolbar) a.findViewById(R.id.wellebexToolBar)).getTitle().toString());
        WebView web = ((CustomWebView) a.findViewById(R.id.articleWebView)).getWebView();
        assertEquals("http://127.0.0.1/article/1.html", shadowOf(web).getLastLoadedUrl());

        // With web history, back is consumed, calls goBack once and keeps the screen open.
        shadowOf(web).setCanGoBack(true);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(a.isFinishing());
        // Without history, back closes the screen.
        shadowOf(web).setCanGoBack(false);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }
}
