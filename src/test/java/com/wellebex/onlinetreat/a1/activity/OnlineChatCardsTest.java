/*
 * Exercises the chat's cards in the doctor's app. Each test pushes custom messages through the
 * in-process IM server, opens the chat room of a consultation and finds the card in the room's
 * list by title or content. It taps the card and checks the intent that starts. Most tests then
 * start the target screen from that intent and check what it shows from the stub's seed data.
 * Several screens first start with the stub marked down, so the base fail view appears; then the
 * server comes back and a tap on the fail view reloads. Every activity built here is kept in
 * controllers and torn down in @After before the IM logout.
 */
package com.wellebex.onlinetreat.a1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.stubserver.im.ImServer;

import org.junit.After;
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
 * The chat's cards (custom messages the patient's or the doctor's app sends) each open what they show,
 * and the screens they open show what the server holds (the group room's opinion and report cards:
 * OnlineChatGroupRoomTest).
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineChatCardsTest {

    private static final String DOC = "doc20001", PAT = "pat40001";
    /**
     * Ties each card to consultation 50001, so the room that room() opens lists them.
     */
    private static final String EXT = "{\"classType\":\"OLT\",\"orderId\":\"50001\",\"patId\":40001,\"patName\":\"张三\"}";
    /**
     * Every controller built through start or room, in the order built.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        MainScreenTestSupport.startServer();
        MainScreenTestSupport.logIn(MainScreenTestSupport.SEED_PHONE);
        MainScreenTestSupport.imLogIn();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            // Takes each activity through pause, stop and destroy in that order before the IM
            // logout.
            controller.pause().stop().destroy();
        }
        MultimediaIMForNeteaseController.getInstance().logout();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // Added before setup, so it is still torn down when setup throws.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        return controller.setup().get();
    }

    /** The patient's app sends a card: a custom message {event, classType, data}. */
    private static void sendCard(int event, String data) {
        // Patient to doctor, the direction most tests use.
        sendCard(PAT, DOC, event, data);
    }

    /** A card from one account to the other, as the app sends it. */
    private static void sendCard(String from, String to, int event, String data) {
        // Type 100 carries the card as custom JSON {event, classType OLT, data}, with EXT as the
        // extension. The data string is spliced in raw, so it must already be valid JSON.
        ImServer.send(from, to, 100, "[卡片]", "{\"event\":" + event + ",\"classType\":\"OLT\",\"data\":" + data + "}", EXT, null);
    }

    /** The chat room of consultation 50001 once the card of that title is listed. */
    private OnlineChatRoomActivity room(String title) {
        // Opens consultation 50001 as a photo-text OLT chat. The named card may appear only after
        // the room has loaded, so the method waits for it.
        ActivityController<OnlineChatRoomActivity> controller = MainScreenTestSupport.chatRoom("50001", "PHOTO_TEXT", "OLT");
        controllers.add(controller);
        OnlineChatRoomActivity room = controller.get();
        MainScreenTestSupport.waitFor("card " + title, () -> card(room, title) != null);
        return room;
    }

    /** The card whose title (or else content) is that text, as the list shows it; null when not listed. */
    public static View card(Activity room, String title) {
        ListView list = (ListView) room.findViewById(R.id.multimediaMessageList);
        // Each row is built fresh through the adapter's getView rather than read from laid-out
        // children, so rows off screen are searched too. A null list yields null.
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            ViewGroup container = (ViewGroup) list.getAdapter().getView(i, null, list).findViewById(R.id.chatContainer);
            // A row with an empty chat container, or whose first child has no card title view, is
            // skipped.
            View card = container.getChildCount() == 0 ? null : container.getChildAt(0);
            TextView cardTitle = card == null ? null : (TextView) card.findViewById(R.id.chatCardTitle);
            // A title match is tried first, then the content. When two cards share a title, the
            // first listed is returned, and the other can be reached only by its content.
            if (cardTitle != null && (title.equals(cardTitle.getText().toString())
                    || title.equals(((TextView) card.findViewById(R.id.chatCardContent)).getText().toString()))) {
                return card;
            }
        }
        return null;
    }

    /** Taps the card and returns the screen it started. */
    static Intent open(Activity room, View card) {
        MainScreenTestSupport.click(card);
        // The shadow hands out started intents in order, so one left over from an earlier tap
        // would be returned here instead.
        Intent started = shadowOf(room).getNextStartedActivity();
        assertTrue("nothing started", started != null);
        return started;
    }

    @Test
    public void prescriptionAndArticleCardsOpenTheirScreensAndAFailedPrescriptionLoadIsRetried() {
        // the doctor's app (here from another device of his) sends them as 开处方 / 推荐文章 do
        sendCard(DOC, PAT, 207, "{\"diagResult\":\"原发性高血压\",\"patId\":40001,\"patName\":\"张三\",\"hosName\":\"杭州市第一人民医院\",\"batchNo\":96001,\"accessVisitId\":\"V001\"}");
        sendCard(DOC, PAT, 2100, "{\"objId\":90001,\"docName\":\"王医生\",\"infoId\":\"http://127.0.0.1/a.html\",\"title\":\"高血压患者的饮食\"}");
        OnlineChatRoomActivity room = room("高血压患者的饮食");
        // The wait above covers only the article card, so the prescription card is awaited
        // separately.
        MainScreenTestSupport.waitFor("cards", () -> card(room, "处方") != null);

        Intent prescription = open(room, card(room, "处方"));
        assertEquals(com.wellebex.prescription.a1.activity.PrescriptionDetailActivity.class.getName(), prescription.getComponent().getClassName());
        // The card's data reaches the detail screen as extras: accessVisitId as a string, batchNo
        // and patId as longs.
        assertEquals("V001", prescription.getStringExtra("accessVisitId"));
        assertEquals(96001L, prescription.getLongExtra("batchNo", 0));
        assertEquals(40001L, prescription.getLongExtra("patId", 0));
        // Marked down before the screen starts, so its first load fails and the shared base fail
        // view shows.
        MainScreenTestSupport.serverDown(true);
        Activity detail = start(com.wellebex.prescription.a1.activity.PrescriptionDetailActivity.class, prescription);
        View fail = detail.findViewById(R.id.wellebexBaseFailView);
        MainScreenTestSupport.waitFor("the fail view", fail::isShown);
        // a retry that fails again tells so and keeps the fail view
        int shown = ShadowToast.shownToastCount();
        MainScreenTestSupport.click(fail);
        // The toast count taken before the tap lets the test require exactly one new toast for the
        // second failure.
        MainScreenTestSupport.waitFor("the second failure", () -> ShadowToast.shownToastCount() == shown + 1);
        assertTrue(fail.isShown());
        MainScreenTestSupport.serverDown(false);
        // With the server back, the same tap reloads, and the drug list must replace the fail
        // view.
        MainScreenTestSupport.click(fail);
        ListView drugs = (ListView) detail.findViewById(R.id.prescriptionDetailLv);
        MainScreenTestSupport.waitFor("the prescription", () -> drugs.getAdapter() != null && drugs.getAdapter().getCount() > 0);
        assertTrue("the detail shows", drugs.isShown());
        assertFalse(fail.isShown());

        Intent article = open(room, card(room, "高血压患者的饮食"));
        assertEquals(com.wellebex.patient.a1.activity.PatArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        // The card's objId becomes the articleId extra and its infoId the articleUrl extra.
        assertEquals(90001L, article.getLongExtra("articleId", 0));
        assertEquals("http://127.0.0.1/a.html", article.getStringExtra("articleUrl"));
    }

    @Test
    public void recordCardsOpenTheOutpatientAndInpatientRecordsAndAFailedLoadIsRetried() {
        // Both record cards use event 7003 and differ in emrType: 1 must open the outpatient
        // screen and 2 the inpatient one.
        sendCard(7003, "{\"emrType\":1,\"emrTypeName\":\"门诊病历\",\"hosId\":1001,\"hosName\":\"杭州市第一人民医院\",\"accessEmrId\":\"MZ001\",\"accessVisitId\":\"V001\",\"deptName\":\"心内科\"}");
        sendCard(7003, "{\"emrType\":2,\"emrTypeName\":\"住院病历\",\"hosId\":1001,\"hosName\":\"杭州市第一人民医院\",\"accessEmrId\":\"ZY001\",\"accessVisitId\":\"V002\",\"deptName\":\"心内科\"}");
        // Waits for the inpatient card, the one sent last.
        OnlineChatRoomActivity room = room("住院病历  杭州市第一人民医院");

        Intent outpatient = open(room, card(room, "门诊病历  杭州市第一人民医院"));
        assertEquals(OnlineChatOutPatientRecordActivity.class.getName(), outpatient.getComponent().getClassName());
        MainScreenTestSupport.serverDown(true);
        OnlineChatOutPatientRecordActivity mz = start(OnlineChatOutPatientRecordActivity.class, outpatient);
        MainScreenTestSupport.waitFor("the fail view", () -> mz.findViewById(R.id.wellebexBaseFailView).getVisibility() == View.VISIBLE);
        MainScreenTestSupport.serverDown(false);
        MainScreenTestSupport.click(mz.findViewById(R.id.wellebexBaseFailView));
        MainScreenTestSupport.waitFor("the record", () -> "王医生".equals(MainScreenTestSupport.text(mz, R.id.docNameTxt)));
        assertEquals("杭州市第一人民医院", MainScreenTestSupport.text(mz, R.id.hosNameTxt));
        assertEquals("诊断：原发性高血压", MainScreenTestSupport.text(mz, R.id.diagnosisTxt));
        ListView orders = (ListView) mz.findViewById(R.id.orderInfoLv);
        // The seeded outpatient record holds two orders: a drug order at row 0 with its own drug
        // list, and a check order at row 1 whose detail container stays hidden.
        assertEquals(2, orders.getAdapter().getCount());
        View drugOrder = orders.getAdapter().getView(0, null, orders);
        assertEquals("药品", ((TextView) drugOrder.findViewById(R.id.orderTypeTxt)).getText().toString());
        ListView drugs = (ListView) drugOrder.findViewById(R.id.medDetailLv);
        assertEquals("硝苯地平缓释片", ((TextView) drugs.getAdapter().getView(0, null, drugs).findViewById(R.id.medNameTxt)).getText().toString());
        View checkOrder = orders.getAdapter().getView(1, null, orders);
        assertEquals("心电图  胸部", ((TextView) checkOrder.findViewById(R.id.checkPartTxt)).getText().toString());
        assertEquals(View.GONE, checkOrder.findViewById(R.id.orderDetailContainer).getVisibility());

        Intent inpatient = open(room, card(room, "住院病历  杭州市第一人民医院"));
        MainScreenTestSupport.serverDown(true);
        OnlineChatInHospitalRecordActivity zy = start(OnlineChatInHospitalRecordActivity.class, inpatient);
        MainScreenTestSupport.waitFor("the fail view", () -> zy.findViewById(R.id.wellebexBaseFailView).getVisibility() == View.VISIBLE);
        MainScreenTestSupport.serverDown(false);
        MainScreenTestSupport.click(zy.findViewById(R.id.wellebexBaseFailView));
        MainScreenTestSupport.waitFor("the record", () -> "住院号：V002".equals(MainScreenTestSupport.text(zy, R.id.visitIdTxt)));
        // The expected date texts end with a space, as the screen formats them.
        assertEquals("入院日期：2026-10-01 ", MainScreenTestSupport.text(zy, R.id.inDateTxt));
        assertEquals("出院日期：2026-10-10 ", MainScreenTestSupport.text(zy, R.id.outDateTxt));
        assertEquals("心内科 - 王医生", MainScreenTestSupport.text(zy, R.id.inDeptTxt));
        assertEquals("出院小结：血压控制平稳，准予出院", MainScreenTestSupport.text(zy, R.id.outConclusionTxt));
    }

    @Test
    public void anInpatientRecordWithoutALeaveTimeShowsNoDischargeDate() {
        // Record ZY003 has no leave time in the stub's seed, so the discharge date text must be
        // empty.
        sendCard(7003, "{\"emrType\":2,\"emrTypeName\":\"住院病历\",\"hosId\":1001,\"hosName\":\"杭州市第一人民医院\",\"accessEmrId\":\"ZY003\",\"accessVisitId\":\"V005\",\"deptName\":\"心内科\"}");
        OnlineChatRoomActivity room = room("住院病历  杭州市第一人民医院");
        // No outage here, so the first load must succeed without a retry.
        OnlineChatInHospitalRecordActivity zy = start(OnlineChatInHospitalRecordActivity.class, open(room, card(room, "住院病历  杭州市第一人民医院")));
        MainScreenTestSupport.waitFor("the record", () -> "住院号：V005".equals(MainScreenTestSupport.text(zy, R.id.visitIdTxt)));
        assertEquals("入院日期：2026-12-20 ", MainScreenTestSupport.text(zy, R.id.inDateTxt));
        assertEquals("", MainScreenTestSupport.text(zy, R.id.outDateTxt));
        assertEquals("心内科 - 王医生", MainScreenTestSupport.text(zy, R.id.inDeptTxt));
        assertEquals("现病史：胸闷三天", MainScreenTestSupport.text(zy, R.id.recentlyTxt));
    }

    /** Taps the first record row of the record list in that frame and returns the screen it started. */
    private static Intent openRecord(Activity screen, int frame) {
        // The record list may exist only after the screen's own load, so it is awaited inside the
        // given frame. Row 0 is then tapped with a freshly built view.
        MainScreenTestSupport.waitFor("the records", () -> screen.findViewById(frame).findViewById(R.id.recordListLv) != null);
        ListView records = (ListView) screen.findViewById(frame).findViewById(R.id.recordListLv);
        records.performItemClick(records.getAdapter().getView(0, null, records), 0, 0);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aPatientInfoCardOpensTheInfoItsPicturesAndItsRecords() {
        // The card's content joins name, sex and age with two spaces between each, checked just
        // below.
        sendCard(401, "{\"patientId\":40002,\"patientUserId\":\"30002\",\"patName\":\"刘芳\",\"sex\":\"女\",\"age\":\"32岁\"}");
        OnlineChatRoomActivity room = room("患者信息");
        assertEquals("刘芳  女  32岁", ((TextView) card(room, "患者信息").findViewById(R.id.chatCardContent)).getText().toString());
        Intent started = open(room, card(room, "患者信息"));
        assertEquals(OnlineChatPatInfoActivity.class.getName(), started.getComponent().getClassName());

        MainScreenTestSupport.serverDown(true);
        OnlineChatPatInfoActivity info = start(OnlineChatPatInfoActivity.class, started);
        MainScreenTestSupport.waitFor("the fail view", () -> info.findViewById(R.id.wellebexBaseFailView).getVisibility() == View.VISIBLE);
        MainScreenTestSupport.serverDown(false);
        MainScreenTestSupport.click(info.findViewById(R.id.wellebexBaseFailView));
        MainScreenTestSupport.waitFor("the info", () -> "刘芳".equals(MainScreenTestSupport.text(info, R.id.patNameTxt)));
        assertEquals("女  32岁", MainScreenTestSupport.text(info, R.id.patAgeSexTxt));
        assertEquals("口渴多饮一个月", MainScreenTestSupport.text(info, R.id.mainSuitText));
        assertEquals("现病史：多饮多尿一个月", MainScreenTestSupport.text(info, R.id.medicalHistoryNowText));
        assertEquals("处理：饮食控制", MainScreenTestSupport.text(info, R.id.handleText));
        assertEquals("辅助检查：空腹血糖9.1mmol/L", MainScreenTestSupport.text(info, R.id.assistCheckText));
        // Fields the seed leaves empty are hidden rather than shown blank: past history for this
        // patient, the handling line for the second.
        assertEquals(View.GONE, info.findViewById(R.id.medicalHistoryAgoText).getVisibility());

        ViewGroup pictures = (ViewGroup) info.findViewById(R.id.picIg);
        // One picture. Tapping it must open the zoom screen with the picture's URL as the imageUrl
        // extra.
        assertEquals(1, pictures.getChildCount());
        MainScreenTestSupport.click(pictures.getChildAt(0));
        Intent zoom = shadowOf(info).getNextStartedActivity();
        assertEquals(com.wellebex.bridge.activity.a1.ImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        assertTrue(zoom.getStringExtra("imageUrl").endsWith("/files/head_doc.png"));

        // The info screen holds an outpatient frame and an inpatient frame, each with its own
        // record list; row 0 of each is opened.
        Intent outpatient = openRecord(info, R.id.outPatientFrame);
        OnlineChatOutPatientRecordActivity mz = start(OnlineChatOutPatientRecordActivity.class, outpatient);
        MainScreenTestSupport.waitFor("the record", () -> "李医生".equals(MainScreenTestSupport.text(mz, R.id.docNameTxt)));
        assertEquals("诊断：2型糖尿病", MainScreenTestSupport.text(mz, R.id.diagnosisTxt));
        Intent inpatient = openRecord(info, R.id.inHospitalFrame);
        OnlineChatInHospitalRecordActivity zy = start(OnlineChatInHospitalRecordActivity.class, inpatient);
        MainScreenTestSupport.waitFor("the record", () -> "急诊科 - 李医生".equals(MainScreenTestSupport.text(zy, R.id.inDeptTxt)));

        // A second info card with the same title. A title search would return the first card, so
        // this one is found by its content.
        sendCard(401, "{\"patientId\":40001,\"patientUserId\":\"30001\",\"patName\":\"张三\",\"sex\":\"男\",\"age\":\"45岁\"}");
        MainScreenTestSupport.waitFor("the second card", () -> card(room, "张三  男  45岁") != null);
        OnlineChatPatInfoActivity other = start(OnlineChatPatInfoActivity.class, open(room, card(room, "张三  男  45岁")));
        MainScreenTestSupport.waitFor("the info", () -> "张三".equals(MainScreenTestSupport.text(other, R.id.patNameTxt)));
        assertEquals("既往史：高血压5年", MainScreenTestSupport.text(other, R.id.medicalHistoryAgoText));
        assertEquals("查体：血压150/95mmHg", MainScreenTestSupport.text(other, R.id.checkUpText));
        assertEquals(View.GONE, other.findViewById(R.id.handleText).getVisibility());
    }

    @Test
    public void aTriageCardListsTheDoctorsItRecommendsInEachConsultation() {
        // Each row holds order id, chat type, class type, patient account, patient name and
        // recommended doctor. One consultation of each class runs through the same assertions.
        String[][] chats = {{"50001", "PHOTO_TEXT", "OLT", PAT, "张三", "李医生"}, {"50002", "TRIAGE_CONSULT", "TRIAGE", "pat40002", "刘芳", "赵医生"}};
        for (String[] chat : chats) {
            // the backend's triage form, in the doctor's name, with the doctors it recommends
            ImServer.send(DOC, chat[3], 100, "[分诊单]", "{\"event\":6006,\"classType\":\"" + chat[2] + "\",\"data\":{\"title\":\"分诊单\",\"patName\":\""
                    + chat[4] + "\",\"docList\":[{\"name\":\"" + chat[5] + "\",\"mediLevelName\":\"主任医师\",\"price\":\"30\"}]}}",
                    "{\"classType\":\"" + chat[2] + "\",\"orderId\":\"" + chat[0] + "\",\"patName\":\"" + chat[4] + "\"}", null);
            // One room per consultation; the first stays alive while the second opens, and both
            // stay until tearDown.
            ActivityController<OnlineChatRoomActivity> controller = MainScreenTestSupport.chatRoom(chat[0], chat[1], chat[2]);
            controllers.add(controller);
            MainScreenTestSupport.waitFor("the triage card", () -> card(controller.get(), "分诊单") != null);
            View card = card(controller.get(), "分诊单");
            assertEquals(chat[4], ((TextView) card.findViewById(R.id.chatCardContent)).getText().toString());
            ListView doctors = (ListView) card.findViewById(R.id.chatCardDocList);
            assertEquals(1, doctors.getAdapter().getCount());
            View doctor = doctors.getAdapter().getView(0, null, doctors);
            assertEquals(chat[5], ((TextView) doctor.findViewById(R.id.docNameTv)).getText().toString());
            assertEquals("主任医师", ((TextView) doctor.findViewById(R.id.docTitleTv)).getText().toString());
            // The price "30" shows with the currency sign appended, as "30元".
            assertEquals("30元", ((TextView) doctor.findViewById(R.id.priceTv)).getText().toString());
        }
    }

    @Test
    public void thePatientDetailsRecordsOpenTheirRecordScreens() {
        // Opened directly with patId and hosId as long extras, with no card involved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.wellebex.patient.a1.activity.PatientDetailActivity.class)
                .putExtra("patId", 40001L).putExtra("hosId", 1001L);
        Activity detail = start(com.wellebex.patient.a1.activity.PatientDetailActivity.class, intent);
        MainScreenTestSupport.waitFor("the detail", () -> "张三".equals(MainScreenTestSupport.text(detail, R.id.patNameText)));
        Intent outpatient = openRecord(detail, R.id.patClinicCaseLayout);
        // Once the section's record list exists, its text view must be gone.
        assertEquals(View.GONE, detail.findViewById(R.id.patClinicCaseText).getVisibility());
        OnlineChatOutPatientRecordActivity mz = start(OnlineChatOutPatientRecordActivity.class, outpatient);
        MainScreenTestSupport.waitFor("the outpatient record", () -> "诊断：原发性高血压".equals(MainScreenTestSupport.text(mz, R.id.diagnosisTxt)));
        Intent inpatient = openRecord(detail, R.id.patHospitalCaseLayout);
        OnlineChatInHospitalRecordActivity zy = start(OnlineChatInHospitalRecordActivity.class, inpatient);
        MainScreenTestSupport.waitFor("the inpatient record", () -> "住院号：V002".equals(MainScreenTestSupport.text(zy, R.id.visitIdTxt)));
    }

    @Test
    public void aCheckOrInspectionReportIsSavedToTheCloudDiskOnceAndTheRefusalShownOnce() {
        sendCard(7001, "{\"patName\":\"张三\",\"sheetName\":\"胸部CT\",\"hosId\":1001,\"hosName\":\"杭州市第一人民医院\",\"sheetId\":\"S1001\",\"checkDate\":\"2026-12-01\"}");
        sendCard(7002, "{\"patName\":\"张三\",\"sheetName\":\"血常规\",\"hosId\":1001,\"hosName\":\"杭州市第一人民医院\",\"sheetId\":\"J2001\",\"checkDate\":\"2026-12-02\"}");
        OnlineChatRoomActivity room = room("血常规");
        // Each report is saved twice. The first confirmation answers with the success toast and
        // the second with the already-saved toast, each adding exactly one toast.
        for (String sheet : new String[]{"胸部CT", "血常规"}) {
            for (String answer : new String[]{"保存成功", "该报告已保存到云盘"}) {
                MainScreenTestSupport.click(card(room, sheet).findViewById(R.id.chatCardSave));
                // The confirmation's content and positive button are found by their ids inside the
                // latest dialog.
                Dialog confirm = ShadowDialog.getLatestDialog();
                assertEquals("确定将该报告保存到云盘吗？", ((TextView) confirm.findViewById(R.id.md_content)).getText().toString());
                int shown = ShadowToast.shownToastCount();
                MainScreenTestSupport.click(confirm.findViewById(R.id.md_button_positive));
                // Waits until that text is the latest toast, then requires exactly one new toast
                // since the snapshot.
                MainScreenTestSupport.waitFor(answer, () -> answer.equals(ShadowToast.getTextOfLatestToast()));
                assertEquals(shown + 1, ShadowToast.shownToastCount());
            }
        }
    }

    @Test
    public void aChatRecordCardOpensTheTitledRecordAndAFailedLoadIsRetried() {
        // Event 402. userTitle must become the history screen's toolbar title, and oriConsId names
        // the consultation whose history it loads.
        sendCard(402, "{\"userTitle\":\"张三的聊天记录\",\"docTitle\":\"王医生\",\"oriConsId\":50001}");
        OnlineChatRoomActivity room = room("张三的聊天记录");
        Intent started = open(room, card(room, "张三的聊天记录"));
        MainScreenTestSupport.serverDown(true);
        OnlineChatHistoryActivity history = start(OnlineChatHistoryActivity.class, started);
        MainScreenTestSupport.waitFor("the fail view", () -> history.findViewById(R.id.wellebexBaseFailView).getVisibility() == View.VISIBLE);
        MainScreenTestSupport.serverDown(false);
        MainScreenTestSupport.click(history.findViewById(R.id.wellebexBaseFailView));
        ListView list = (ListView) history.findViewById(R.id.historyListView);
        // The seeded history holds two messages: the patient's at row 0 and the doctor's at row 1,
        // whose head logo is visible.
        MainScreenTestSupport.waitFor("the record", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("张三的聊天记录", ((android.support.v7.widget.Toolbar) history.findViewById(R.id.wellebexToolBar)).getTitle().toString());
        View patient = list.getAdapter().getView(0, null, list), doctor = list.getAdapter().getView(1, null, list);
        assertEquals("张三", ((TextView) patient.findViewById(R.id.itemName)).getText().toString());
        assertEquals("医生，我血压一直偏高", ((TextView) ((ViewGroup) patient.findViewById(R.id.chatContainer)).getChildAt(0)).getText().toString());
        assertEquals("王医生", ((TextView) doctor.findViewById(R.id.itemName)).getText().toString());
        assertEquals(View.VISIBLE, doctor.findViewById(R.id.docHeadLogo).getVisibility());
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0. The event comes from a pool, so it is
        // recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aLocationOpensTheMapCentredOnItsAddressAndDraggingUpdatesTheAddress() {
        // Type 4 with latitude, longitude and title as JSON. The room lists it as a card found
        // under the given text.
        ImServer.send(PAT, DOC, 4, "[位置]", "{\"lat\":30.274,\"lng\":120.155,\"title\":\"杭州市西湖区湖滨路\"}", EXT, null);
        OnlineChatRoomActivity room = room("位置");
        Intent started = open(room, card(room, "位置"));
        assertEquals(OnlineChatMapActivity.class.getName(), started.getComponent().getClassName());
        OnlineChatMapActivity map = start(OnlineChatMapActivity.class, started);
        assertEquals("杭州市西湖区湖滨路", MainScreenTestSupport.text(map, R.id.bottomAddrInfo));
        com.baidu.mapapi.map.MapView mapView = (com.baidu.mapapi.map.MapView) map.findViewById(R.id.mapView);
        assertEquals(30.274, mapView.getMap().getMapStatus().target.latitude, 1e-9);
        assertEquals(120.155, mapView.getMap().getMapStatus().target.longitude, 1e-9);
        // The map opens at zoom 17, centred exactly on the sent point.
        assertEquals(17f, mapView.getMap().getMapStatus().zoom, 0);

        // A drag of 100 px to the right in three events: down at x 100, move to 150, up at 200.
        touch(mapView, MotionEvent.ACTION_DOWN, 100, 100);
        touch(mapView, MotionEvent.ACTION_MOVE, 150, 100);
        touch(mapView, MotionEvent.ACTION_UP, 200, 100);
        MainScreenTestSupport.waitFor("the new address", () -> !"杭州市西湖区湖滨路".equals(MainScreenTestSupport.text(map, R.id.bottomAddrInfo)));
        // After the drag the address shows the new centre as coordinates with six decimals.
        // Longitude goes from 120.155 to 120.154, 0.001 degrees for the 100 px drag, and latitude
        // stays 30.274.
        assertEquals("30.274000, 120.154000", MainScreenTestSupport.text(map, R.id.bottomAddrInfo));
        assertEquals(View.VISIBLE, map.findViewById(R.id.addressTV).getVisibility());
    }
}
