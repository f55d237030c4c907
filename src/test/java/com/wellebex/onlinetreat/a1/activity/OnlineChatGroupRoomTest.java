/*
 * Robolectric tests that reach the group-consultation room the way a user does, through a
 * consultation list and its detail screen, with the stub HTTP server and IM server running. Every
 * activity is started through start, which records its controller so tearDown can take each one to
 * destroyed before logging out of IM. enter is the shared path: it opens a list row, waits for the
 * detail's enter button, and starts the room from the intent the detail launched. It then checks
 * the room's "+" functions before returning it. The second test acts as the expert on the server
 * with a separately fetched token, then watches both rooms react to the opinion and the report.
 */
package com.wellebex.onlinetreat.a1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.referral.a1.activity.ReferralJobsTest;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.prescription.a1.activity.PrescriptionDiagnoseActivity;
import com.wellebex.prescription.a1.activity.PrescriptionJobsTest;
import com.wellebex.referral.a1.activity.ConsultOpinionReportActivity;
import com.wellebex.referral.a1.activity.GroupConsultInDetailActivity;
import com.wellebex.referral.a1.activity.GroupConsultInListActivity;
import com.wellebex.referral.a1.activity.GroupConsultOutDetailActivity;
import com.wellebex.referral.a1.activity.GroupConsultOutListActivity;
import com.wellebex.stubserver.im.ImServer;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The group-consultation room against the in-process server and its IM side: entered from the
 * consultation's detail it shows the participants with the sponsor tag, the patient and the
 * group's messages; its opinion/report item follows the opinions and report as they come in, and
 * their cards in the room open them.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineChatGroupRoomTest {

    /**
     * Filled by start and emptied of life in tearDown. Every activity in this class is created
     * through start, so none is left running after a test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        MainScreenTestSupport.startServer();
        MainScreenTestSupport.logIn(MainScreenTestSupport.SEED_PHONE);
        // The IM session is opened after the HTTP login and closed in tearDown.
        MainScreenTestSupport.imLogIn();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            // Drives each activity through pause, stop and destroy in that order, as the system
            // would.
            c.pause().stop().destroy();
        }
        MultimediaIMForNeteaseController.getInstance().logout();
    }

    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through creation to resumed and visible before it is
        // returned.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** The room as a user enters it: the consultation's row of a list, then 进入会诊室 on its detail. */
    private OnlineChatGroupRoomActivity enter(Class<? extends Activity> listType, int listId, int row, Class<? extends Activity> detailType, int enterId) {
        Activity list = start(listType, new Intent());
        Activity detail = ReferralJobsTest.openRow(list, ReferralJobsTest.waitForRows(list, listId), row, detailType);
        TextView enter = (TextView) detail.findViewById(enterId);
        // The button is only waited on once it both reads 进入会诊室 and is visible, since the detail
        // fills it in from the server.
        MainScreenTestSupport.waitFor("running", () -> "进入会诊室".equals(enter.getText().toString()) && enter.getVisibility() == View.VISIBLE);
        MainScreenTestSupport.click(enter);
        // The room's intent is the one the detail itself launched, so the room gets exactly the
        // extras the detail sends.
        Intent toRoom = shadowOf(detail).getNextStartedActivity();
        assertEquals(OnlineChatGroupRoomActivity.class.getName(), toRoom.getComponent().getClassName());
        OnlineChatGroupRoomActivity room = start(OnlineChatGroupRoomActivity.class, toRoom);
        // The consultation menu item appearing is the signal that the room has set up its toolbar.
        MainScreenTestSupport.waitFor("room", () -> item(room) != null);
        // its "+" offers a group consultation's functions, with no lookup failing
        GridView grid = OnlineChatRoomTest.openFunctions(room);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each cell is inflated through the adapter to read its function name.
            names.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.chat_function_name)).getText().toString());
        }
        assertEquals(List.of("拍照", "图片", "常用语"), names);
        assertEquals(View.VISIBLE, room.findViewById(R.id.chatFuctionViewpager).getVisibility());
        // Checks that no "consultation not found" toast was shown while the functions loaded.
        assertFalse("咨询单不存在".equals(ShadowToast.getTextOfLatestToast()));
        return room;
    }

    /** The room of 6003, started by the seed doctor (the second of his consultations). */
    private OnlineChatGroupRoomActivity sponsorRoom() {
        // Row 1 of the list of consultations the doctor sent out; its detail's enter button is
        // outDetailSubmitText.
        return enter(GroupConsultOutListActivity.class, R.id.groupConsultOutListView, 1, GroupConsultOutDetailActivity.class, R.id.outDetailSubmitText);
    }

    /** The opinion or report a card opens, as its screen shows it once loaded: read only. */
    private String opened(Intent card) {
        ConsultOpinionReportActivity screen = start(ConsultOpinionReportActivity.class, card);
        EditText text = (EditText) screen.findViewById(R.id.consOpinionReportEv);
        // The text box turns disabled once the opinion or report is loaded read-only, so this
        // waits for the load to finish.
        MainScreenTestSupport.waitFor("the text", () -> !text.isEnabled());
        return text.getText().toString();
    }

    private static MenuItem item(OnlineChatGroupRoomActivity room) {
        // Returns null until the toolbar menu holds the item, which the wait in enter relies on.
        return ((Toolbar) room.findViewById(R.id.wellebexToolBar)).getMenu().findItem(R.id.consOpinionReportMenu);
    }

    private static String expert() throws Exception {
        // A second account logs in directly on the server; its token lets the test act as the
        // expert.
        return MainScreenTestSupport.post("user.getAccessToken", "phone=13800000003&password=abc12345", null).getString("accessToken");
    }

    private static String diagnosis() throws Exception {
        // The diagnosis list is JSON, URL-encoded so it can go into a form body.
        return URLEncoder.encode("[{\"icdCode\":\"R05\",\"icdName\":\"咳嗽\"}]", "UTF-8");
    }

    @Test
    public void entersTheRoomFromTheDetailWithParticipantsPatientAndGroupMessages() throws Exception {
        OnlineChatGroupRoomActivity room = sponsorRoom();

        GridView doctors = (GridView) room.findViewById(R.id.consDocGv);
        // There are two participants, and only the first carries the sponsor tag.
        assertEquals(2, doctors.getAdapter().getCount());
        assertEquals(View.VISIBLE, doctors.getAdapter().getView(0, null, doctors).findViewById(R.id.sponsorTagTv).getVisibility());
        assertEquals(View.GONE, doctors.getAdapter().getView(1, null, doctors).findViewById(R.id.sponsorTagTv).getVisibility());
        String patient = ((TextView) room.findViewById(R.id.consPatInfoTxt)).getText().toString();
        // The patient line starts with name and gender, contains the complaint, and ends with the
        // consultation's purpose.
        assertTrue(patient, patient.startsWith("孙八  男") && patient.contains("咳嗽") && patient.endsWith("会诊目的：排除肺部肿瘤"));
        // the sponsor writes the report only once an expert's opinion is in
        assertEquals("写会诊报告", item(room).getTitle().toString());
        // The report item is disabled until an expert's opinion has come in.
        assertFalse(item(room).isEnabled());

        // the expert writes in the group (from his app): it reaches this room from the group
        ImServer.send("doc20003", "cons6003", 0, "已看过胸片", null);
        MainScreenTestSupport.waitFor("group message", () -> OnlineChatRoomTest.listed(room, "已看过胸片"));
        // The group room does not show the end-treatment button.
        assertEquals(View.GONE, room.findViewById(R.id.endTreatBtn).getVisibility());
        ((EditText) room.findViewById(R.id.chatInputEdit)).setText("请各位专家给出意见");
        MainScreenTestSupport.click(room.findViewById(R.id.chatSendBtn));
        MainScreenTestSupport.waitFor("sent", () -> OnlineChatRoomTest.listed(room, "请各位专家给出意见"));
    }

    @Test
    public void anOpinionLetsTheSponsorReportAndAReportClosesTheExpertsRoom() throws Exception {
        // the expert's opinion comes in: the sponsor is taken to write the report, and may from the menu
        OnlineChatGroupRoomActivity sponsor = sponsorRoom();
        // The expert submits an opinion on 6003 through the server, and the call must answer code
        // 0.
        assertEquals("0", ReferralJobsTest.answer("groupconsult.submitOpinion", "ctId=6003&ctrId=6103&opinion=" + URLEncoder.encode("建议CT复查", "UTF-8")
                + "&diagnosis=" + diagnosis(), expert()).getString("code"));
        // A one-element array lets the lambda keep the intent it finds.
        Intent[] report = new Intent[1];
        // The room starts the report screen by itself once the opinion arrives.
        // getNextStartedActivity consumes that start, so the later call reads the menu's own
        // start.
        MainScreenTestSupport.waitFor("report screen", () -> (report[0] = shadowOf(sponsor).getNextStartedActivity()) != null);
        assertEquals(ConsultOpinionReportActivity.class.getName(), report[0].getComponent().getClassName());
        assertEquals(2, report[0].getIntExtra("opinionReportType", 0));
        // The report screen is opened for the same consultation, 6003.
        assertEquals(6003L, report[0].getLongExtra("ctId", 0));
        MainScreenTestSupport.waitFor("report item", () -> item(sponsor).isEnabled());
        ClickWindow.open();
        ((Toolbar) sponsor.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.consOpinionReportMenu, 0);
        // This intent is the one started by the menu action, since the automatic start was already
        // consumed.
        ConsultOpinionReportActivity reportScreen = start(ConsultOpinionReportActivity.class, shadowOf(sponsor).getNextStartedActivity());
        assertEquals("会诊报告", ((Toolbar) reportScreen.findViewById(R.id.wellebexToolBar)).getTitle().toString());
        // the room lists the opinion's card, which shows the expert's opinion
        MainScreenTestSupport.waitFor("opinion card", () -> OnlineChatCardsTest.card(sponsor, "会诊意见") != null);
        // Opening the opinion card shows the expert's text read-only.
        assertEquals("建议CT复查", opened(OnlineChatCardsTest.open(sponsor, OnlineChatCardsTest.card(sponsor, "会诊意见"))));

        // in the room where I am the expert (a female patient's): my opinion, then the sponsor's report ends the consultation
        OnlineChatGroupRoomActivity expertRoom = enter(GroupConsultInListActivity.class, R.id.groupConsultInListView, 1, GroupConsultInDetailActivity.class, R.id.inDetailSubmitText);
        assertTrue(((TextView) expertRoom.findViewById(R.id.consPatInfoTxt)).getText().toString().startsWith("周九  女"));
        assertEquals("写会诊意见", item(expertRoom).getTitle().toString());
        ClickWindow.open();
        ((Toolbar) expertRoom.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.consOpinionReportMenu, 0);
        ConsultOpinionReportActivity opinion = start(ConsultOpinionReportActivity.class, shadowOf(expertRoom).getNextStartedActivity());
        View submit = opinion.findViewById(R.id.subBtn);
        // Submit only becomes visible once the screen has its permission from the server.
        MainScreenTestSupport.waitFor("the permission", () -> submit.getVisibility() == View.VISIBLE);
        EditText text = (EditText) opinion.findViewById(R.id.consOpinionReportEv);
        text.setText("加用二甲双胍");
        MainScreenTestSupport.click(opinion.findViewById(R.id.firstDiagnosisLayout));
        // The diagnosis picker is started for a result, and its intent is kept to pair that result
        // back.
        Intent toDiagnosis = shadowOf(opinion).getNextStartedActivityForResult().intent;
        PrescriptionDiagnoseActivity diagnose = start(PrescriptionDiagnoseActivity.class, toDiagnosis);
        // The picker is usable once its six common-disease tags have loaded.
        MainScreenTestSupport.waitFor("the common diseases", () -> PrescriptionJobsTest.tags(diagnose, R.id.diseaseSelTcv) == 6);
        PrescriptionJobsTest.tag(diagnose, R.id.diseaseSelTcv, "2型糖尿病").performClick();
        MainScreenTestSupport.click(diagnose.findViewById(R.id.prescriptionBtnNext));
        assertTrue(diagnose.isFinishing());
        // handed back as the system does, a copy: the picker's list is the one the opinion screen sent it
        Parcel copy = Parcel.obtain();
        // The result intent is written to a Parcel and read back, so the opinion screen gets a
        // copy as it would across the system. This checks the list survives parceling.
        shadowOf(diagnose).getResultIntent().writeToParcel(copy, 0);
        // The Parcel is rewound before it is read.
        copy.setDataPosition(0);
        shadowOf(opinion).receiveResult(toDiagnosis, shadowOf(diagnose).getResultCode(), Intent.CREATOR.createFromParcel(copy));
        MainScreenTestSupport.click(submit);
        // Submitting asks for confirmation, and the positive button is pressed.
        MainScreenTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.md_button_positive));
        // The text turns disabled once the opinion has been submitted.
        MainScreenTestSupport.waitFor("the opinion", () -> !text.isEnabled());
        // The other account, as sponsor of 6004, submits the report through the server.
        assertEquals("0", ReferralJobsTest.answer("groupconsult.submitReport", "ctId=6004&content=" + URLEncoder.encode("调整降糖方案", "UTF-8")
                + "&diagnosis=" + diagnosis(), expert()).getString("code"));
        // The item's title changing is how the room shows it has learned of the report.
        MainScreenTestSupport.waitFor("reported", () -> "查看会诊意见".equals(item(expertRoom).getTitle().toString()));
        // Once reported, the input panel is hidden, so no more messages can be sent from this
        // room.
        assertEquals(View.GONE, expertRoom.findViewById(R.id.multimediaInputPanel).getVisibility());
        MainScreenTestSupport.waitFor("report card", () -> OnlineChatCardsTest.card(expertRoom, "会诊报告") != null);
        // The report card opens to the sponsor's report text.
        assertEquals("调整降糖方案", opened(OnlineChatCardsTest.open(expertRoom, OnlineChatCardsTest.card(expertRoom, "会诊报告"))));
    }
}
