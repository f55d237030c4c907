/*
 * Drives the patient area's screens under Robolectric: each test starts an activity, acts on its
 * views, menus and dialogs, then checks both what the screen shows and what the server now holds,
 * read back through post with the field token. setUp starts the server and logs in the seed doctor
 * before every test. A screen that starts another is followed with next. When a screen was started
 * for a result, the test copies the child's result code and intent into the parent with
 * receiveResult. Static helpers such as rows, removeZhang, addFromConsulted and chatFunctions
 * chain these steps so a test can reach a state, like patient 40001 removed, before checking the
 * next job.
 */
package com.wellebex.patient.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.click;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.menu;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.next;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.post;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.serverDown;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.text;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static com.wellebex.prescription.a1.activity.PrescriptionJobsTest.tag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.message.a1.activity.MessageOrderListActivity;
import com.wellebex.netbus.a1.response.consult.ConsulationOrderRes;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;
import com.wellebex.bridge.utils.MessageDataBaseUtils;
import com.wellebex.onlinetreat.a1.activity.OnlineChatRoomActivity;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.doctor.a1.activity.DoctorClinicJobsTest;
import com.wellebex.main.a1.activity.MainActivity;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.stubserver.StubServer;
import com.wellebex.stubserver.im.ImServer;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The patient area's jobs, each from its screen to its visible result, against the in-process server.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientJobsTest {

    /**
     * Session token from logIn(SEED_PHONE), set again before each test. Assertions pass it to post
     * so they read the server's state as the seed doctor.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        // The server is started before logIn, because the token every assertion depends on comes
        // from that login.
        MainScreenTestSupport.startServer();
        token = logIn(SEED_PHONE);
    }

    /**
     * Points the given intent at type against the application context, then builds and runs setup,
     * which takes the activity through create, start, resume and visible. setClass changes the
     * caller's intent in place, so that intent names this class afterwards.
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Extras for a patient-scoped screen: the patient id, plus a hospital id that is always 1001.
     * Both are put as long extras, so the screens must read them as longs.
     */
    static Intent patient(long patId) {
        return new Intent().putExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, patId).putExtra(BundleDataContants.BUNDLE_DATA_HOS_ID, 1001L);
    }

    @Test
    public void aPatientsDetailShowsProfileRemarkTagsRecordsAndLastInquiry() {
        PatientDetailActivity detail = start(PatientDetailActivity.class, patient(40001));
        // The name is awaited first because the detail is filled from the server after setup. The
        // later assertions read fields that arrive in the same load.
        waitFor("the detail", () -> text(detail, R.id.patNameText).equals("张三"));
        assertEquals("男  45岁", text(detail, R.id.patAgeSexText));
        assertEquals("老病号，血压偏高", text(detail, R.id.patRemarkText));
        assertEquals("高血压，复诊", text(detail, R.id.patLabelText));
        waitFor("the records", () -> detail.findViewById(R.id.recordListLv) != null);
        // The record list is looked up inside patClinicCaseLayout rather than anywhere in the
        // activity, so the list under the clinic-case section is the one read.
        ListView records = (ListView) detail.findViewById(R.id.patClinicCaseLayout).findViewById(R.id.recordListLv);
        // Row 0 is bound straight from the adapter and cast to CustomDetailInfoView. This lets the
        // test read its content text without the list having laid out any children.
        assertTrue(((com.wellebex.bridge.view.CustomDetailInfoView) records.getAdapter().getView(0, null, records)).getContentText().toString().contains("心内科"));
        assertTrue(text(detail, R.id.patInquiryRecord).contains("最近头晕"));
        assertEquals("发送医嘱", text(detail, R.id.patSendMsgBtn));
    }

    @Test
    public void aFailedDetailLoadKeepsTheBarAndIsRetriedFromTheFailView() {
        PatientListActivity patients = Robolectric.buildActivity(PatientListActivity.class).setup().get();
        ListView list = (ListView) patients.findViewById(R.id.patStoredListView);
        // Exactly one row is awaited while the server is still up, so the click below opens the
        // seeded patient before loads start failing.
        waitFor("my patients", () -> MainScreenTestSupport.rows(list) == 1);
        // From here the detail's load fails, which should bring up the fail view instead of the
        // content.
        serverDown(true);
        ClickWindow.open();
        // Item positions count header views, so getHeaderViewsCount() is the first data row. The
        // view and id are passed as null and 0 because only the position is used.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        PatientDetailActivity detail = next(patients, PatientDetailActivity.class);
        waitFor("the fail view", () -> detail.findViewById(R.id.wellebexBaseFailView).getVisibility() == View.VISIBLE);
        // Even when the load fails, the toolbar keeps its title and back arrow, so the user can
        // still leave the screen.
        assertEquals("患者详情", MainScreenTestSupport.barTitle(detail));
        assertTrue(MainScreenTestSupport.backArrow(detail) != null);
        serverDown(false);
        // With the server back, tapping the fail view reloads the detail. The name then appears
        // without reopening the screen.
        click(detail.findViewById(R.id.wellebexBaseFailView));
        waitFor("the detail", () -> text(detail, R.id.patNameText).equals("张三"));
    }

    /**
     * Clicks a button of the dialog Robolectric last saw shown, so it must follow the action that
     * opens the dialog. If no dialog has been shown, getLatestDialog returns null and this throws.
     */
    static void dialogButton(int buttonId) {
        click(ShadowDialog.getLatestDialog().findViewById(buttonId));
    }

    @Test
    public void aNewRemarkIsSavedAndShownOnTheDetail() throws Exception {
        PatientDetailActivity detail = start(PatientDetailActivity.class, patient(40001));
        waitFor("the detail", () -> text(detail, R.id.patNameText).equals("张三"));
        // Tapping the remark opens the editor. The editor is pre-filled with the current remark,
        // as the next assertion shows.
        click(detail.findViewById(R.id.patRemarkText));
        PatientRemarkEditActivity edit = next(detail, PatientRemarkEditActivity.class);
        EditText input = (EditText) edit.findViewById(R.id.patCommonEdit);
        assertEquals("老病号，血压偏高", input.getText().toString());
        input.setText("血压已控制");
        // The save menu item sends the remark to the server. The editor finishes only after that
        // succeeds, which is why the test waits for isFinishing.
        menu(edit, R.id.wellebex_save_item);
        waitFor("the save", edit::isFinishing);
        // Robolectric does not carry a finished activity's result to its caller. The test takes
        // the intent the detail started for a result and delivers the editor's result code and
        // intent, which runs the detail's onActivityResult.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("血压已控制", text(detail, R.id.patRemarkText));
        // The server's detail is read back to prove the save reached it, not only the screen.
        assertEquals("血压已控制", post("patient.getDetail", "patId=40001", token).getString("docRemark"));
        MainScreenTestSupport.backsOut(detail);
    }

    @Test
    public void leavingAChangedRemarkAsksAndDiscardingKeepsTheOldOne() throws Exception {
        // The editor is started on its own with relation id 70001 and an initial remark. Its text
        // differs from the server's seed remark for patient 40001.
        Intent intent = new Intent().putExtra(PatientDetailActivity.RELATION_ID, 70001L).putExtra(PatientDetailActivity.REMARK, "老病号");
        PatientRemarkEditActivity edit = start(PatientRemarkEditActivity.class, intent);
        ((EditText) edit.findViewById(R.id.patCommonEdit)).setText("改了");
        // With changed text, the back arrow shows a confirm dialog instead of finishing. The next
        // two assertions check exactly that.
        click(MainScreenTestSupport.backArrow(edit));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(edit.isFinishing());
        // The negative button discards the edit and closes the editor.
        dialogButton(R.id.md_button_negative);
        assertTrue(edit.isFinishing());
        // The server still holds the seed remark, so discarding sent nothing.
        assertEquals("老病号，血压偏高", post("patient.getDetail", "patId=40001", token).getString("docRemark"));
    }

    /** The texts of one view of each row of a list (its adapter binds them, headers left out). */
    static List<String> rows(ListView list, int textId) {
        // Collects the text of one view per data row. Rows are bound afresh through
        // adapter.getView with no recycled view, so the result follows the adapter's data even
        // before the list lays out.
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // Indices run from the header count up to the count minus footers, matching the positions
        // performItemClick takes. For example, 1 header, 3 items and no footer give a count of 4,
        // so i runs 1 to 3 and three strings come back. An adapter holding only headers yields an
        // empty list.
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            // A row layout without textId makes findViewById return null, and this line then
            // throws.
            out.add(((TextView) adapter.getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return out;
    }

    @Test
    public void theTagGroupsAreListedAndANewGroupOpensTheMemberScreen() {
        PatientNewTagGroupActivity groups = start(PatientNewTagGroupActivity.class, new Intent());
        ListView list = (ListView) groups.findViewById(R.id.patTagListView);
        // The count is awaited first because the groups load from the server. The order is
        // asserted only after that.
        waitFor("the groups", () -> rows(list, R.id.pat_tag_group).size() == 3);
        assertEquals(List.of("高血压", "复诊", "糖尿病"), rows(list, R.id.pat_tag_group));
        click(groups.findViewById(R.id.patNewTagLayout));
        // Only the started intent is checked. The member screen itself is not built here.
        assertEquals(PatientTagMemberActivity.class.getName(), shadowOf(groups).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void articlesAreListedReadAndADeletedOneLeavesTheList() throws Exception {
        // The controller is kept so the list can be paused, stopped and restarted around the
        // detail, as it would be if the detail covered it.
        ActivityController<PatEducationListActivity> shown = Robolectric.buildActivity(PatEducationListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatEducationListActivity.class)).setup();
        PatEducationListActivity articles = shown.get();
        ListView list = (ListView) articles.findViewById(R.id.articleListView);
        waitFor("the articles", () -> rows(list, R.id.item_tv_article_title).size() == 2);
        assertEquals(List.of("高血压患者的饮食", "糖尿病的日常监测"), rows(list, R.id.item_tv_article_title));
        assertEquals("王医生  杭州市第一人民医院", rows(list, R.id.item_tv_doc_info).get(0));

        ClickWindow.open();
        // Opens the first article, the one whose title was asserted first above.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        PatArticleDetailActivity detail = next(articles, PatArticleDetailActivity.class);
        // The list leaves the foreground while the detail covers it. Its later restart is what
        // lets it reload.
        shown.pause().stop();
        // The detail adds its WebView at runtime as the first child of the container, so it is
        // looked up by position rather than by id.
        WebView page = (WebView) ((ViewGroup) detail.findViewById(R.id.articleDetailContainer)).getChildAt(0);
        // The page loaded is the server's service.html page, resolved against
        // StubServer.baseUrl().
        assertEquals(StubServer.baseUrl() + "/files/service.html", shadowOf(page).getLastLoadedUrl());
        // Opened from the list rather than for a chat, the detail hides its send action.
        assertEquals(View.GONE, detail.findViewById(R.id.articleDetailTvSend).getVisibility());

        // Delete asks for confirmation. The positive button confirms it, and the detail closes
        // once the server has removed the article.
        click(detail.findViewById(R.id.articleLlDelete));
        dialogButton(R.id.md_button_positive);
        waitFor("the delete", detail::isFinishing);
        // back on the list, which the detail's refresh event marked stale
        shown.restart().resume();
        // After the restart, the list reloads and only the article that was not deleted remains.
        waitFor("the list without it", () -> rows(list, R.id.item_tv_article_title).equals(List.of("糖尿病的日常监测")));
    }

    @Test
    public void anArticlePickedForAChatGoesBackAsTheResult() {
        // The source extra SOURCE_PAT_EDUCATION_SEND opens the detail in picking mode. The id and
        // title name the article to send back.
        Intent intent = new Intent().putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_PAT_EDUCATION_SEND)
                .putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_ID, 90001L).putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_TITLE, "高血压患者的饮食");
        PatArticleDetailActivity detail = start(PatArticleDetailActivity.class, intent);
        // In picking mode the delete and share bar is hidden, and send is offered instead.
        assertEquals(View.GONE, detail.findViewById(R.id.articleShareDelete).getVisibility());
        click(detail.findViewById(R.id.articleDetailTvSend));
        dialogButton(R.id.md_button_positive);
        // The detail finishes as soon as the send is confirmed, with no server round trip to wait
        // for.
        assertTrue(detail.isFinishing());
        // The result intent carries the picked article's id. The default of 0 would show the extra
        // is missing.
        assertEquals(90001L, shadowOf(detail).getResultIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_ID, 0));
    }

    /** 张三 leaves my patients from his detail: more, remove, confirm. */
    static void removeZhang() {
        // Removes patient 40001 from the doctor's patients. Callers then run with that relation
        // gone on the server for the rest of the test.
        PatientDetailActivity detail = start(PatientDetailActivity.class, patient(40001));
        waitFor("the detail", () -> text(detail, R.id.patNameText).equals("张三"));
        menu(detail, R.id.patient_detail_more);
        // The "more" menu shows a PopupWindow, read back as the application's latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's first child is taken as the remove entry, so a change in the popup's order
        // changes which action runs here.
        click(((ViewGroup) popup.getContentView()).getChildAt(0));
        dialogButton(R.id.md_button_positive);
        // The detail closes only after the server accepts the removal, so waiting for it means the
        // relation is gone.
        waitFor("the detail to close", detail::isFinishing);
    }

    @Test
    public void removingAPatientConfirmsClosesTheDetailAndDropsHisConversation() throws Exception {
        // The IM session is opened so the message sent below reaches this app and is stored.
        MainScreenTestSupport.imLogIn();
        // my patient 张三 writes, so his conversation is kept
        ImServer.send("pat40001", "doc20001", 0, "医生您好", null,
                "{\"classType\":\"MYP\",\"orderId\":\"40001\",\"patId\":40001,\"patName\":\"张三\",\"dcbId\":\"30001\"}", null);
        // The message is stored as a conversation identity keyed by class type, account, patient
        // id and the dcbId from the message's extension. The test waits until that identity
        // exists.
        waitFor("his conversation", () -> MessageDataBaseUtils.getIdentityByConditionRes("MYP", "pat40001", 40001L, "30001") != null);
        MultimediaIMForNeteaseController.getInstance().logout();
        removeZhang();
        // A null relationId means patient 40001 is no longer one of this doctor's patients.
        assertEquals(null, post("patient.getDetail", "patId=40001", token).get("relationId"));
        // Removing the patient also deleted his stored conversation identity.
        assertEquals(null, MessageDataBaseUtils.getIdentityByConditionRes("MYP", "pat40001", 40001L, "30001"));
    }

    @Test
    public void aPatientNotYetMineIsAddedByAVerificationRequest() {
        // Patient 40002 is not yet the doctor's patient in the seed data.
        PatientDetailActivity detail = start(PatientDetailActivity.class, patient(40002));
        waitFor("the detail", () -> text(detail, R.id.patNameText).equals("刘芳"));
        // For a patient who is not yet the doctor's, the friend layout stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.patFriendLayout).getVisibility());
        // For such a patient, the send button asks to send a verification request. Confirming
        // sends it, and a toast reports it.
        click(detail.findViewById(R.id.patSendMsgBtn));
        dialogButton(R.id.md_button_positive);
        waitFor("the request", () -> "已发送验证请求".equals(ShadowToast.getTextOfLatestToast()));
        // A second request is refused while the first is still pending, with a toast telling the
        // doctor to wait.
        click(detail.findViewById(R.id.patSendMsgBtn));
        dialogButton(R.id.md_button_positive);
        waitFor("the refusal", () -> "已发送过验证请求，请等待患者确认".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The chat that screen opened, once it has loaded: the names of its "+" functions (their first page); its bar's arrow leaves it. */
    static List<String> chatFunctions(Activity from) {
        // getNextStartedActivity consumes the started intent. Calling this twice for one start
        // therefore finds nothing the second time.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(OnlineChatRoomActivity.class.getName(), started.getComponent().getClassName());
        // The chat is built with the very intent that was started, so it gets the same extras the
        // app passed.
        ActivityController<OnlineChatRoomActivity> chat = Robolectric.buildActivity(OnlineChatRoomActivity.class, started).setup();
        try {
            // A one-element array lets the waitFor lambda store the pager, since a lambda cannot
            // assign a local variable.
            ViewPager[] pager = new ViewPager[1];
            // The functions come from the server after setup, so the wait needs a pager with an
            // adapter that has at least one page.
            waitFor("the functions", () -> (pager[0] = (ViewPager) chat.get().findViewById(R.id.chatFuctionViewpager)) != null
                    && pager[0].getAdapter() != null && pager[0].getAdapter().getCount() > 0);
            click(chat.get().findViewById(R.id.chatMoreBtn));
            // If the pager has not created its pages yet, page 0 is instantiated by hand so that
            // its grid exists as the first child.
            if (pager[0].getChildCount() == 0) {
                pager[0].getAdapter().instantiateItem(pager[0], 0);
            }
            // Only page 0's grid is read, so functions on later pages are not returned.
            ListAdapter grid = ((GridView) pager[0].getChildAt(0)).getAdapter();
            List<String> names = new ArrayList<>();
            for (int i = 0; i < grid.getCount(); i++) {
                names.add(((ChatFunctionRes) grid.getItem(i)).getFunName());
            }
            MainScreenTestSupport.backsOut(chat.get());
            return names;
        } finally {
            // The chat is paused, stopped and destroyed on every exit, including a failed
            // assertion, so it does not outlive this call.
            chat.pause().stop().destroy();
        }
    }

    @Test
    public void theSendButtonOpensTheChatWithMyPatientAndItsFunctions() throws Exception {
        // 刘芳 becomes my patient from the consulted list
        addFromConsulted("刘芳");
        // Both patients are now the doctor's: 40001 from the seed data and 40002 from the add
        // above.
        for (String[] pat : new String[][]{{"40001", "张三"}, {"40002", "刘芳"}}) {
            PatientDetailActivity detail = start(PatientDetailActivity.class, patient(Long.parseLong(pat[0])));
            waitFor("the detail", () -> text(detail, R.id.patNameText).equals(pat[1]));
            click(detail.findViewById(R.id.patSendMsgBtn));
            // a friend chat: the functions the server gives my patients' chats
            assertEquals(List.of("拍照", "图片", "常用语"), chatFunctions(detail));
        }
    }

    /** The consulted list, opened from its home tile, on which the patient of that name has been added to my patients. */
    static PatientAdvicedActivity addFromConsulted(String name) {
        // Opens the consulted list the way the home screen does: the tile labelled with that text
        // is tapped on a freshly set-up MainActivity. The intent it fires is captured.
        Intent tapped = DoctorClinicJobsTest.tapTile(Robolectric.buildActivity(MainActivity.class).setup().get(), "指导就诊");
        // The tapped intent must resolve, through the package manager, to PatientAdvicedActivity.
        assertEquals(PatientAdvicedActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tapped, 0).activityInfo.name);
        // The screen is started with the tapped intent itself, so it sees the extras the tile put.
        PatientAdvicedActivity consulted = start(PatientAdvicedActivity.class, tapped);
        assertEquals("咨询过的患者", ((Toolbar) consulted.findViewById(R.id.wellebexToolBar)).getTitle().toString());
        ListView list = (ListView) consulted.findViewById(R.id.patAdvicedListView);
        // other areas' seed rows are listed too: the patient's row is looked up
        waitFor("the patients", () -> rows(list, R.id.pat_name_text).contains(name));
        // The name's index among data rows is shifted by the header count to get its adapter
        // position. For example, 1 header and the name third in the list give 1 + 2 = 3.
        int row = list.getHeaderViewsCount() + rows(list, R.id.pat_name_text).indexOf(name);
        // The add view comes from a freshly bound row. Its click handler, set when the adapter
        // binds the row, runs even though the view is not on screen.
        click(list.getAdapter().getView(row, null, list).findViewById(R.id.pat_add_text));
        dialogButton(R.id.md_button_positive);
        // The success toast is awaited because the add is confirmed by the server.
        waitFor("the add", () -> "已加入我的患者".equals(ShadowToast.getTextOfLatestToast()));
        return consulted;
    }

    @Test
    public void aConsultedPatientIsAddedToMyPatientsAndHisLatestConsultationOpens() throws Exception {
        // 张三 leaves my patients, so the list offers to add him back
        removeZhang();
        PatientAdvicedActivity consulted = addFromConsulted("张三");
        ListView list = (ListView) consulted.findViewById(R.id.patAdvicedListView);
        int zhang = list.getHeaderViewsCount() + rows(list, R.id.pat_name_text).indexOf("张三");
        // For a consulted patient, the row's date view shows the age.
        assertEquals("45岁", ((TextView) list.getAdapter().getView(zhang, null, list).findViewById(R.id.pat_date_text)).getText().toString());
        // A positive relationId shows the server has patient 40001 back as the doctor's patient.
        assertEquals(true, post("patient.getDetail", "patId=40001", token).getLongValue("relationId") > 0);

        // each row opens the chat of the patient's latest consultation: 张三's online one, 刘芳's triage one
        for (String[] row : new String[][]{{"张三", "结束咨询"}, {"刘芳", "购药"}}) {
            ClickWindow.open();
            list.performItemClick(null, list.getHeaderViewsCount() + rows(list, R.id.pat_name_text).indexOf(row[0]), 0);
            // The row opens the chat only after a further load, so the test waits for a started
            // intent. It only peeks, leaving the intent for chatFunctions to consume.
            waitFor("the chat", () -> shadowOf(consulted).peekNextStartedActivity() != null);
            // One function unique to each consultation kind is enough to tell which chat was
            // opened.
            assertTrue(chatFunctions(consulted).contains(row[1]));
        }
    }

    @Test
    public void aWaitingConsultationShowsItsRequestAndTakingItOpensItsChat() throws Exception {
        // the consultations as the patient list's message button opens them
        MessageOrderListActivity orders = start(MessageOrderListActivity.class, new Intent());
        ListView list = (ListView) orders.findViewById(R.id.messagelvList);
        // More than four rows are awaited so both consultations sought below are loaded.
        waitFor("the consultations", () -> MainScreenTestSupport.rows(list) > 4);
        for (long consId : new long[]{50003, 50004}) {
            // The scan starts at the first data row and stops at the consultation with that id.
            // There is no bound, so an absent id runs past the end and throws.
            int row = list.getHeaderViewsCount();
            while (!((ConsulationOrderRes) list.getAdapter().getItem(row)).getConsId().equals(consId)) {
                row++;
            }
            ClickWindow.open();
            list.performItemClick(null, row, 0);
            PatientReadmeActivity readme = next(orders, PatientReadmeActivity.class);
            // The server's copy of the consultation is the source the readme screen is checked
            // against.
            JSONObject held = post("consult.getDetail", "consId=" + consId, token);
            waitFor("the request", () -> text(readme, R.id.readmeTextView).equals(held.getString("chiefComplaint")));
            ViewGroup images = (ViewGroup) readme.findViewById(R.id.readmeImageLayout);
            if (consId == 50003) {
                // five pictures, four to a row; a tap zooms one
                assertEquals(2, images.getChildCount());
                assertEquals(4, ((ViewGroup) images.getChildAt(0)).getChildCount());
                click(((ViewGroup) images.getChildAt(1)).getChildAt(0));
                assertEquals(held.getJSONArray("pics").getString(4),
                        shadowOf(readme).getNextStartedActivity().getStringExtra(BundleDataContants.BUNDLE_DATA_IMAGE_URL));
                assertEquals(held.getString("docWords"), text(readme, R.id.readmeDocWrodsText));
            } else {
                // A consultation with no pictures and no doctor's words hides both sections.
                assertEquals(View.GONE, images.getVisibility());
                assertEquals(View.GONE, readme.findViewById(R.id.readmeDocWrodsLayout).getVisibility());
            }
            // Taking the consultation closes the readme and changes the consultation's status on
            // the server to CONSULTING.
            click(readme.findViewById(R.id.readmeDoWorkBtn));
            waitFor("the chat", readme::isFinishing);
            assertEquals("CONSULTING", post("consult.getDetail", "consId=" + consId, token).getString("consStatus"));
            assertTrue(chatFunctions(readme).contains("结束咨询"));
        }
    }

    @Test
    public void tagsAreRemovedAddedAndCreatedAndTheDetailShowsThem() throws Exception {
        PatientDetailActivity detail = start(PatientDetailActivity.class, patient(40001));
        waitFor("the detail", () -> text(detail, R.id.patNameText).equals("张三"));
        click(detail.findViewById(R.id.patLabelText));
        PatientTagDetailActivity tags = next(detail, PatientTagDetailActivity.class);
        // The three seed tags in the all-tags view show that the screen has loaded.
        waitFor("the tags", () -> ((ViewGroup) tags.findViewById(R.id.allLabelTcv)).getChildCount() == 3);

        // A long press on one of the patient's tags shows a popup. The looper is idled so the
        // popup is showing before it is read back.
        tag(tags, R.id.patLabelTcv, "高血压").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.delete).performClick();
        // Tapping a tag in the all-tags view adds it to the patient's tags.
        tag(tags, R.id.allLabelTcv, "糖尿病").performClick();
        EditText input = (EditText) tags.findViewById(R.id.patLabelTcv).findViewById(R.id.tag_view_edit);
        input.setText("冠心病");
        // The IME done action on the tag input turns the typed text into a new tag.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        menu(tags, R.id.wellebex_save_item);
        waitFor("the save", tags::isFinishing);

        // As with the remark, the tags screen's result is delivered to the detail by hand.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        // The detail shows the kept tag, then the added one, then the created one, joined by
        // Chinese commas.
        waitFor("the new tags", () -> text(detail, R.id.patLabelText).equals("复诊，糖尿病，冠心病"));
    }

    @Test
    public void leavingUnsavedTagsAsksAndClosingKeepsThem() throws Exception {
        // Started directly with the patient extras, as the detail would start it.
        PatientTagDetailActivity tags = start(PatientTagDetailActivity.class, patient(40001));
        waitFor("the tags", () -> ((ViewGroup) tags.findViewById(R.id.allLabelTcv)).getChildCount() == 3);
        tag(tags, R.id.allLabelTcv, "糖尿病").performClick();
        // The key event calls the hardware back path, which asks before leaving because a tag
        // changed.
        tags.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(tags.isFinishing());
        // The negative button closes the screen without saving, so the server keeps the patient's
        // two seed tags.
        dialogButton(R.id.md_button_negative);
        assertTrue(tags.isFinishing());
        assertEquals(2, post("patient.getDetail", "patId=40001", token).getJSONArray("tagList").size());
    }

    /** Long-presses that row of the list as laid out (its item long-click goes through the list). */
    public static void longPress(ListView list, int row) {
        // Idling the main looper lets the list lay out its children before one is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt indexes the views on screen, so the header count is added and the first
        // visible position subtracted. For example, 1 header, row 0 and first visible 0 give child
        // 1. A row that is not on screen gives null, and this line then throws.
        list.getChildAt(list.getHeaderViewsCount() + row - list.getFirstVisiblePosition()).performLongClick();
    }

    /**
     * Extras for the member screen of an existing group, by id and name. Without them the screen
     * creates a new group.
     */
    static Intent group(long tagId, String name) {
        return new Intent().putExtra(PatientTagMemberActivity.TAG_ID, tagId).putExtra(PatientTagMemberActivity.TAG_NAME, name);
    }

    @Test
    public void aNewGroupGetsANameAndMembersPickedBySearchAndIsSaved() throws Exception {
        PatientTagMemberActivity group = start(PatientTagMemberActivity.class, new Intent());
        EditText name = (EditText) group.findViewById(R.id.patTagNameInput);
        // The name field is capped at 10 characters, so the longer text is cut. The hint then
        // shows the count against the limit.
        name.setText("每月随访的患者名单很长很长");
        assertEquals("每月随访的患者名单很", name.getText().toString());
        assertEquals("10/10", text(group, R.id.patTagNameLimitHint));
        name.setText("随访");

        click(group.findViewById(R.id.patNewTagMemberLayout));
        PatientSelectActivity select = next(group, PatientSelectActivity.class);
        ListView all = (ListView) select.findViewById(R.id.patRefreshListView);
        // The doctor's only patient, 40001, is listed as the name and age separated by two spaces.
        waitFor("my patients", () -> rows(all, R.id.pat_name_text).equals(List.of("张三  45岁")));
        ListView found = (ListView) select.findViewById(R.id.patListView);
        // each search waits for its answer (the list starts empty, so "no match" alone could pass before it)
        ((EditText) select.findViewById(R.id.patSearchEditText)).setText("张");
        waitFor("the match", () -> found.getVisibility() == View.VISIBLE && rows(found, R.id.pat_name_text).equals(List.of("张三  45岁")));
        ((EditText) select.findViewById(R.id.patSearchEditText)).setText("刘");
        waitFor("no match", () -> rows(found, R.id.pat_name_text).isEmpty());
        ((EditText) select.findViewById(R.id.patSearchEditText)).setText("张");
        waitFor("the match", () -> rows(found, R.id.pat_name_text).equals(List.of("张三  45岁")));
        // The row is rebound after the tap, because the first view does not show the new state.
        // The selected icon's drawable shows the patient was picked.
        View row = found.getAdapter().getView(0, null, found);
        click(row.findViewById(R.id.pat_icon_none));
        row = found.getAdapter().getView(0, null, found);
        assertEquals(R.drawable.pat_icon_history, shadowOf(row.findViewById(R.id.pat_icon_none).getBackground()).getCreatedFromResId());
        // Saving returns the picked patients as the result. The group screen receives it by hand
        // on the next line.
        menu(select, R.id.wellebex_save_item);
        shadowOf(group).receiveResult(shadowOf(group).getNextStartedActivityForResult().intent,
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        ListView members = (ListView) group.findViewById(R.id.patTagMemberListView);
        assertEquals(List.of("张三  45岁"), rows(members, R.id.pat_name_text));

        menu(group, R.id.wellebex_save_item);
        waitFor("the save", group::isFinishing);
        // The new group is fourth in the list (index 3), after the three seed groups, and it has
        // one member.
        JSONObject groups = post("tag.getList", "page=1&pageSize=20", token);
        assertEquals("随访", groups.getJSONArray("list").getJSONObject(3).getString("tagName"));
        assertEquals(1, groups.getJSONArray("list").getJSONObject(3).getIntValue("patNum"));
    }

    @Test
    public void aFirstPageAnsweredAfterASearchIsTypedFillsThePatientListNotTheSearch() {
        // The screen is taken up to resume but not made visible, so the first page of patients is
        // still pending when the search is typed.
        ActivityController<PatientSelectActivity> screen = Robolectric.buildActivity(PatientSelectActivity.class, new Intent()).create().start().postCreate(null).resume();
        PatientSelectActivity select = screen.get();
        // typed while the first page is asked (its answer is handled when the main looper next runs)
        ((EditText) select.findViewById(R.id.patSearchEditText)).setText("刘");
        // Making the screen visible lets the main looper run and handle that page's answer.
        screen.visible();
        ListView all = (ListView) select.findViewById(R.id.patRefreshListView);
        waitFor("my patients", () -> rows(all, R.id.pat_name_text).equals(List.of("张三  45岁")));
        // The late first page went to the patient list, and the search list stays empty.
        assertEquals(List.of(), rows((ListView) select.findViewById(R.id.patListView), R.id.pat_name_text));
    }

    @Test
    public void membersAreAddedToAndRemovedFromASavedGroup() throws Exception {
        // Group 80003 is a saved group with no members.
        PatientTagMemberActivity group = start(PatientTagMemberActivity.class, group(80003, "糖尿病"));
        ListView members = (ListView) group.findViewById(R.id.patTagMemberListView);
        // the group's members come first (a late answer of that load would drop the member added below)
        waitFor("the members", () -> text(group, R.id.patTagMemberHint).equals("成员（0）"));
        click(group.findViewById(R.id.patNewTagMemberLayout));
        PatientSelectActivity select = next(group, PatientSelectActivity.class);
        ListView all = (ListView) select.findViewById(R.id.patRefreshListView);
        waitFor("my patients", () -> rows(all, R.id.pat_name_text).equals(List.of("张三  45岁")));
        // Ticks the first data row of the full patient list.
        click(all.getAdapter().getView(all.getHeaderViewsCount(), null, all).findViewById(R.id.pat_icon_none));
        menu(select, R.id.wellebex_save_item);
        shadowOf(group).receiveResult(shadowOf(group).getNextStartedActivityForResult().intent,
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The returned patient is added to the group's member list, and the member count updates.
        waitFor("the new member", () -> rows(members, R.id.pat_name_text).equals(List.of("张三  45岁")));
        assertEquals("成员（1）", text(group, R.id.patTagMemberHint));

        // A long press on the first member asks to remove it. Confirming removes it from the list
        // and from the group on the server.
        longPress(members, 0);
        dialogButton(R.id.md_button_positive);
        waitFor("the member gone", () -> rows(members, R.id.pat_name_text).isEmpty());
        // The server reports zero members for group 80003, the third group in the list (index 2).
        assertEquals(0, post("tag.getList", "page=1&pageSize=20", token).getJSONArray("list").getJSONObject(2).getIntValue("patNum"));
    }

    @Test
    public void aGroupIsRenamedAndADuplicateNameIsRefused() throws Exception {
        PatientTagMemberActivity group = start(PatientTagMemberActivity.class, group(80001, "高血压"));
        EditText name = (EditText) group.findViewById(R.id.patTagNameInput);
        // Renaming to another group's existing name is refused with a toast, and the screen stays
        // open.
        name.setText("复诊");
        menu(group, R.id.wellebex_save_item);
        waitFor("the refusal", () -> "分组名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        // A name not in use is saved, and the screen closes.
        name.setText("高血压随访");
        menu(group, R.id.wellebex_save_item);
        waitFor("the save", group::isFinishing);
        // The renamed group 80001 is still the first in the server's list.
        assertEquals("高血压随访", post("tag.getList", "page=1&pageSize=20", token).getJSONArray("list").getJSONObject(0).getString("tagName"));
    }

    @Test
    public void aMessageGoesToTheChosenGroupsAfterOneIsDropped() {
        PatientSendGroupMsgActivity send = start(PatientSendGroupMsgActivity.class, new Intent());
        click(send.findViewById(R.id.patTagGroupSelText));
        PatientTagGroupActivity groups = next(send, PatientTagGroupActivity.class);
        ListView all = (ListView) groups.findViewById(R.id.patTagListView);
        // Each group's label shows its member count in parentheses.
        waitFor("the groups", () -> rows(all, R.id.pat_tag_group).equals(List.of("高血压（1）", "复诊（1）", "糖尿病（0）")));
        for (int i = 0; i < 2; i++) {
            // Taps the labels of the first two data rows to choose those groups.
            click(all.getAdapter().getView(all.getHeaderViewsCount() + i, null, all).findViewById(R.id.pat_tag_group));
        }
        menu(groups, R.id.wellebex_save_item);
        // The chosen groups come back as the result, delivered to the send screen by hand.
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent,
                shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        ListView chosen = (ListView) send.findViewById(R.id.patTagSwipeListView);
        assertEquals(List.of("高血压（1）", "复诊（1）"), rows(chosen, R.id.pat_tag_group_name));

        // A long press on a chosen group and a confirm drop it. The list updates at once, with no
        // server call to wait for.
        longPress(chosen, 0);
        dialogButton(R.id.md_button_positive);
        assertEquals(List.of("复诊（1）"), rows(chosen, R.id.pat_tag_group_name));

        ((EditText) send.findViewById(R.id.patSendMsgEditText)).setText("本周六义诊，欢迎复诊");
        // The send menu item sends the message. The screen closes after a success toast.
        menu(send, R.id.wellebex_send_item);
        waitFor("the send", send::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingAnUnsentMessageAsks() {
        PatientSendGroupMsgActivity send = start(PatientSendGroupMsgActivity.class, new Intent());
        ((EditText) send.findViewById(R.id.patSendMsgEditText)).setText("草稿");
        // Unsent text makes the hardware back key ask first. Here the positive button is the one
        // that leaves.
        send.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(send.isFinishing());
        dialogButton(R.id.md_button_positive);
        assertTrue(send.isFinishing());
    }

    @Test
    public void myPatientsAreListedFromTheHomeTileAndARowOpensThePatient() {
        // The implicit intent's action is the package name plus ".patient.list", limited to this
        // package. The manifest must map that action to PatientListActivity.
        Intent tile = new Intent(RuntimeEnvironment.getApplication().getPackageName() + ".patient.list")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(PatientListActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tile, 0).activityInfo.name);
        PatientListActivity patients = Robolectric.buildActivity(PatientListActivity.class, tile).setup().get();
        ListView list = (ListView) patients.findViewById(R.id.patStoredListView);
        waitFor("my patients", () -> rows(list, R.id.pat_name_text).equals(List.of("张三  45岁")));
        ClickWindow.open();
        // Opens the first data row. The intent carries the patient id the detail loads.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent detail = shadowOf(patients).getNextStartedActivity();
        assertEquals(PatientDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(40001L, detail.getLongExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, 0));
    }

    @Test
    public void aDoctorWithoutConsultationsSeesTheEmptyRecordsUnderTheirBar() throws Exception {
        // Logs in as a second doctor, who has no consultations.
        logIn("13800000002");
        PatientListActivity patients = Robolectric.buildActivity(PatientListActivity.class).setup().get();
        // The toolbar's message label opens the consultation list.
        click(patients.findViewById(R.id.toolbar_message_label));
        MessageOrderListActivity orders = next(patients, MessageOrderListActivity.class);
        // The empty view shows under the toolbar, which keeps its title.
        waitFor("the empty view", () -> orders.findViewById(R.id.wellebexBaseEmptyView).isShown());
        assertEquals("咨询记录", MainScreenTestSupport.barTitle(orders));
    }

    @Test
    public void theListsBadgeCountsMyPatientsUnreadMessagesAndOpensTheMessages() {
        MainScreenTestSupport.imLogIn();
        PatientListActivity patients = Robolectric.buildActivity(PatientListActivity.class).setup().get();
        // With no unread messages, the badge is hidden.
        assertEquals(View.GONE, patients.getMessageBadge().getVisibility());
        // my patient 张三 writes
        ImServer.send("pat40001", "doc20001", 0, "医生您好", null, "{\"classType\":\"MYP\",\"orderId\":\"40001\",\"patId\":40001,\"patName\":\"张三\"}", null);
        // A message from one of the doctor's patients shows the badge. Its text is the unread
        // count, 1.
        waitFor("the badge", () -> patients.getMessageBadge().getVisibility() == View.VISIBLE);
        MultimediaIMForNeteaseController.getInstance().logout();
        assertEquals("1", patients.getMessageBadge().getText().toString());
        click(patients.findViewById(R.id.toolbar_message_label));
        assertEquals(MessageOrderListActivity.class.getName(), shadowOf(patients).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDoctorWithNoArticlesPublishesHisFirstFromTheEmptyList() throws Exception {
        // 李医生 has written none: 健康宣教 shows 暂无数据, and 发布 over it
        String li = logIn("13800000002");
        PatEducationListActivity empty = start(PatEducationListActivity.class, new Intent());
        waitFor("the empty list", () -> empty.findViewById(R.id.wellebexBaseEmptyView).isShown());
        assertEquals("暂无数据", text(empty, R.id.wellebexBaseEmptyText));
        assertTrue(empty.findViewById(R.id.publishTv).isShown());
        click(empty.findViewById(R.id.publishTv));
        Intent[] editor = new Intent[1];
        // The publish action fires an intent after a short step, so the test waits for it. The
        // array lets the lambda keep the intent.
        waitFor("the publish page", () -> (editor[0] = shadowOf(empty).getNextStartedActivity()) != null);
        assertEquals(StubServer.baseUrl() + "/files/article_editor.html", editor[0].getDataString());
        // he writes his first article on that page and sends it; 健康宣教, opened again, lists it
        post("article.publish", "articleName=" + java.net.URLEncoder.encode("冬季流感的预防", "UTF-8")
                + "&summary=" + java.net.URLEncoder.encode("勤洗手", "UTF-8") + "&content=" + java.net.URLEncoder.encode("勤洗手，多通风", "UTF-8"), li);
        // A newly started list loads again from the server and now shows the published article.
        ListView list = (ListView) start(PatEducationListActivity.class, new Intent()).findViewById(R.id.articleListView);
        waitFor("his article", () -> list.isShown() && rows(list, R.id.item_tv_article_title).equals(List.of("冬季流感的预防")));
    }

    @Test
    public void publishingOpensTheEditorPageAndSharingOffersEachPlatformOrCopiesTheLink() {
        PatEducationListActivity articles = start(PatEducationListActivity.class, new Intent());
        click(articles.findViewById(R.id.publishTv));
        Intent[] editor = new Intent[1];
        waitFor("the editor page", () -> (editor[0] = shadowOf(articles).getNextStartedActivity()) != null);
        // Publishing opens the server's editor page with an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, editor[0].getAction());
        assertEquals(StubServer.baseUrl() + "/files/article_editor.html", editor[0].getDataString());

        // The article URL extra is what sharing sends or copies.
        Intent intent = new Intent().putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_ID, 90001L)
                .putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_TITLE, "高血压患者的饮食")
                .putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_URL, "http://127.0.0.1/a.html");
        PatArticleDetailActivity detail = start(PatArticleDetailActivity.class, intent);
        click(detail.findViewById(R.id.articleLlShare));
        // Sharing by SMS starts an intent whose sms_body is the title, a space, then the URL, and
        // a success toast is shown.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tableTvSms));
        assertEquals("高血压患者的饮食 http://127.0.0.1/a.html", shadowOf(detail).getNextStartedActivity().getStringExtra("sms_body"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        click(detail.findViewById(R.id.articleLlShare));
        // Copy puts the URL on the clipboard as the first item of the primary clip. It shows a
        // toast and closes the share dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tableTvCopy));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/a.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
