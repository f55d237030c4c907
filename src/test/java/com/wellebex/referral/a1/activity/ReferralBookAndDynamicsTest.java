/*
 * Robolectric tests that drive the referral screens against the local test server and check the
 * rows, intents, toasts and notifications that result. setUp starts the server, logs the seed
 * doctor in and keeps his token, then each test reaches its screen through the shared start and
 * waitFor helpers. The dynamics tests log the IM in first, then make a second doctor act on a
 * ticket through the server, so that the pushed message reaches the open detail, the notification
 * manager and the local unread store. imLogout closes the IM session after every test. The wizard
 * test walks the illness and reason steps, then reads the created referral back from the server.
 */
package com.wellebex.referral.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.click;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.post;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static com.wellebex.referral.a1.activity.ReferralJobsTest.start;
import static com.wellebex.referral.a1.activity.ReferralJobsTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.doctor.a1.activity.DoctorCooperationActivity;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.netbus.a1.response.referral.ReferralTransfer;
import com.wellebex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The address book from the cooperation hub, the doctor list's second referral doctor and allowance,
 * the seed's pages under /files, and the referral/consultation dynamics the server pushes by IM when
 * a ticket changes: the open detail's timeline, the notification's tap and the dynamic list's row;
 * the older wizard with its report images.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralBookAndDynamicsTest {

    /**
     * Shared by imLogin and tapNotification: the context the IM login runs with, the owner of the
     * notification manager, and the shadow whose started-activity queue receives intents sent from
     * notifications and list rows.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The seed doctor's access token from setUp; direct server posts use it, such as creating a
     * referral in his name or listing and reading his outgoing referrals.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        // The server has to be running before logIn, because logIn posts to it for the token kept
        // below.
        MainScreenTestSupport.startServer();
        token = logIn(SEED_PHONE);
        // Called here and again right before each item click in the tests below.
        ClickWindow.open();
    }

    @After
    public void imLogout() {
        // Runs after every test, including the tests that never logged the IM in, so no session
        // carries over into the next test.
        MultimediaIMForNeteaseController.getInstance().logout();
    }

    /**
     * Reads the text of the TextView with this id under view; a missing view gives a
     * NullPointerException and another view type gives a ClassCastException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Builds a fresh row view from the adapter with no convert view. The position therefore counts
     * header views, and the returned view is not attached to the list.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void theAddressBookListsHospitalsByCityAndADoctorOfOneOpensTheProfile() {
        DoctorCooperationActivity hub = start(DoctorCooperationActivity.class);
        click(hub.findViewById(R.id.doctorAddressBookLayout));
        // The hub's address-book entry has to start the book screen; the book is then started from
        // that same intent so its extras carry over.
        Intent toBook = shadowOf(hub).getNextStartedActivity();
        assertEquals(ReferralAdBooksActivity.class.getName(), toBook.getComponent().getClassName());

        ReferralAdBooksActivity book = start(ReferralAdBooksActivity.class, toBook);
        ListView hospitals = (ListView) book.findViewById(R.id.hosLvList);
        // Four rows mix city headers with hospitals: row 0 shows the first city's section, row 1
        // is a hospital with its section hidden, and row 2 opens the second city. Row 3 is
        // therefore the second city's hospital.
        waitFor("the hospitals", () -> hospitals.getAdapter().getCount() == 4);
        assertEquals(View.VISIBLE, row(hospitals, 0).findViewById(R.id.itemCityLayout).getVisibility());
        assertEquals("杭州市", text(row(hospitals, 0), R.id.itemTvCityName));
        assertEquals("杭州市第一人民医院", text(row(hospitals, 1), R.id.itemTvHosName));
        assertEquals(View.GONE, row(hospitals, 1).findViewById(R.id.itemCityLayout).getVisibility());
        assertEquals("宁波市", text(row(hospitals, 2), R.id.itemTvCityName));

        // 宁波市中心医院: its two audited doctors.
        ClickWindow.open();
        // Clicks row 3, the second city's hospital, passing the position as the id as well.
        hospitals.performItemClick(row(hospitals, 3), 3, 3);
        // The doctor list only exists after the click, so the test waits for the view before
        // asking for its rows.
        waitFor("the doctors", () -> book.findViewById(R.id.docLvList) != null);
        ListView doctors = waitForRows(book, R.id.docLvList);
        assertEquals("宁波市中心医院", text(book.getWindow().getDecorView(), R.id.docTvHosSect));
        // Data rows are the adapter count minus header and footer views; this hospital has exactly
        // two audited doctors.
        assertEquals(2, doctors.getAdapter().getCount() - doctors.getHeaderViewsCount() - doctors.getFooterViewsCount());
        // Index of the first doctor after any header rows; first + 1 is the second doctor, whose
        // id and name must arrive as the profile intent's extras.
        int first = doctors.getHeaderViewsCount();
        assertEquals("赵医生", text(row(doctors, first), R.id.item_doc_tv_name));
        assertEquals("副主任医师", text(row(doctors, first + 1), R.id.item_doc_tv_med_level));
        ClickWindow.open();
        doctors.performItemClick(row(doctors, first + 1), first + 1, first + 1);
        Intent toProfile = shadowOf(book).getNextStartedActivity();
        assertEquals(ReferralDocDetailActivity.class.getName(), toProfile.getComponent().getClassName());
        assertEquals(20004L, toProfile.getLongExtra("docId", 0));
        assertEquals("孙医生", toProfile.getStringExtra("docName"));

        // Back shows the hospitals again; 杭州市第一人民医院 has only the seed doctor audited.
        book.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        // Drains the main looper so that the back key's switch to the hospital list has taken
        // effect before the list is looked up again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Looked up afresh after back. The wait allows a null adapter until the four rows are
        // back.
        ListView again = (ListView) book.findViewById(R.id.hosLvList);
        waitFor("the hospitals again", () -> again.getAdapter() != null && again.getAdapter().getCount() == 4);
        ClickWindow.open();
        again.performItemClick(row(again, 1), 1, 1);
        waitFor("the doctors", () -> book.findViewById(R.id.docLvList) != null);
        ListView hangzhou = waitForRows(book, R.id.docLvList);
        // The first city's hospital has a single data row, its only audited doctor.
        assertEquals(1, hangzhou.getAdapter().getCount() - hangzhou.getHeaderViewsCount() - hangzhou.getFooterViewsCount());
        assertEquals("王医生", text(row(hangzhou, hangzhou.getHeaderViewsCount()), R.id.item_doc_tv_name));
    }

    @Test
    public void theDoctorListForANewReferralShowsBothReferralDoctorsUnderTheAllowanceNotice() {
        ConsultationDocListActivity doctors = start(ConsultationDocListActivity.class);
        ListView list = waitForRows(doctors, R.id.consultDocListView);
        // Waits for exactly two data rows. The second one sits at headers + 1 and must be the
        // other referral doctor.
        waitFor("both doctors", () -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
        assertEquals("孙医生", text(row(list, list.getHeaderViewsCount() + 1), R.id.doctor_name));
        // The allowance notice starts hidden; the wait passes once it is visible, and its text is
        // then checked.
        waitFor("the allowance notice", () -> doctors.findViewById(R.id.consultAllowanceLayout).getVisibility() == View.VISIBLE);
        assertEquals("平台为每例完成的转诊或会诊补贴接诊医生10元", text(doctors.getWindow().getDecorView(), R.id.consultAllowanceText));
    }

    @Test
    public void theHospitalPickerForReferralsListsOnlyHospitalsWithAReferralDoctor() {
        // The source and referralType extras put the hospital list into its referral-picker mode,
        // which leaves out the hospital whose only referral doctor is not yet audited.
        Intent intent = new Intent().putExtra("source", ReferralDataUtil.TO_REFERRAL).putExtra("referralType", ReferralDataUtil.TYPE_EXPERT);
        ReferralHosListActivity hospitals = start(ReferralHosListActivity.class, intent);
        ListView rows = (ListView) hospitals.findViewById(R.id.hosLvList);
        // 杭州市第一人民医院's doctor with referrals open is not audited yet.
        waitFor("the hospitals", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        // The single remaining row is the second city's hospital.
        assertEquals("宁波市中心医院", text(row(rows, 0), R.id.itemTvHosName));
    }

    /** Logs the app's IM in (as the app does after its login). */
    private void imLogin() throws InterruptedException {
        // done[0] records that the callback ran and done[1] keeps its success flag; the array lets
        // the lambda write both.
        boolean[] done = new boolean[2];
        MultimediaIMForNeteaseController.getInstance().login(app, (success, msg) -> {
            done[0] = true;
            done[1] = success;
        });
        // Polls until the callback fires, so a failed login fails the assertion below instead of
        // timing out.
        waitFor("IM login", () -> done[0]);
        assertTrue(done[1]);
    }

    /** The intent the tap on the latest notification makes the app start. */
    private Intent tapNotification() throws Exception {
        // Takes index 0 of the shadow's notification list as the latest one; the get throws when
        // nothing was posted.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // Fires the notification's content PendingIntent; idling the main looper lets the
        // resulting start reach the application's started-activity queue before it is read.
        shown.contentIntent.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Read from the application's shadow, not from an activity's, because the PendingIntent is
        // not sent from any activity.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anAcceptedReferralReachesItsOpenTimelineAndItsNotificationAndDynamicRowOpenTheDetail() throws Exception {
        // The IM session is opened before the accept, so the server's push for it has a receiver
        // in this process.
        imLogin();
        ReferralOutDetailActivity detail = start(ReferralOutDetailActivity.class, new Intent().putExtra("rtId", 7001L));
        ViewGroup timeline = (ViewGroup) detail.findViewById(R.id.dynamicContainer);
        // The detail starts with a single timeline entry; the test waits for that before the
        // accept.
        waitFor("the timeline", () -> detail.findViewById(R.id.dynamicContainer) != null
                && ((ViewGroup) detail.findViewById(R.id.dynamicContainer)).getChildCount() == 1);

        // The patient pays, then 赵医生 accepts on his own phone.
        assertTrue(StubServer.markOrderPaid(9001));
        // A token for the second doctor, so the accept below is made as him and not as the seed
        // doctor.
        String zhao = post("user.getAccessToken", "phone=13800000003&password=abc12345", null).getString("accessToken");
        // The order is marked paid first, then the accept is posted; the answer's code has to be
        // "0".
        assertEquals("0", ReferralJobsTest.answer("referral.accept",
                "rrId=8001&rtId=7001&rcptAttendingDocName=%E8%B5%B5%E5%8C%BB%E7%94%9F&rcptAdmissionDate=2026-12-20", zhao).getString("code"));
        // Exactly one unread referral message in the local store shows the push was received and
        // stored.
        waitFor("the pushed dynamic", () -> com.wellebex.bridge.utils.MessageDataBaseUtils.getReferralUnreadMsgRes().size() == 1);
        // The newest entry is child 0 and must carry the accepted status title, with the older
        // entry still below it.
        waitFor("the new timeline entry", () -> {
            ViewGroup now = (ViewGroup) detail.findViewById(R.id.dynamicContainer);
            return now.getChildCount() > 1 && "已接诊".equals(text(now.getChildAt(0), R.id.dynamicTitleText));
        });

        // The notification's tap has to reopen the outgoing detail for the same ticket id.
        Intent opened = tapNotification();
        assertEquals(ReferralOutDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7001L, opened.getLongExtra("rtId", 0));

        // Started with an empty intent, so the list is not tied to any one ticket.
        ReferralDynamicListActivity dynamics = start(ReferralDynamicListActivity.class, new Intent());
        ListView list = waitForRows(dynamics, R.id.dynamicLvList);
        int first = list.getHeaderViewsCount();
        // The first data row is the accept's dynamic, whose text starts with the accepting doctor
        // and patient.
        assertTrue(text(row(list, first), R.id.dynamic_tv_content).startsWith("赵医生已接诊患者张三"));
        ClickWindow.open();
        list.performItemClick(row(list, first), first, first);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent fromRow = shadowOf(app).getNextStartedActivity();
        assertEquals(ReferralOutDetailActivity.class.getName(), fromRow.getComponent().getClassName());
        assertEquals(7001L, fromRow.getLongExtra("rtId", 0));
        // Opening the row marks the dynamic read, so the unread store is empty afterwards.
        assertTrue(com.wellebex.bridge.utils.MessageDataBaseUtils.getReferralUnreadMsgRes().isEmpty());
    }

    @Test
    public void anAcceptanceArrivingWhileTheDetailIsInTheBackgroundRefreshesIt() throws Exception {
        imLogin();
        // Built through an ActivityController instead of start, so the test can pause, save the
        // state and stop the screen.
        ActivityController<ReferralOutDetailActivity> screen = Robolectric.buildActivity(ReferralOutDetailActivity.class, new Intent().putExtra("rtId", 7001L)).setup();
        ReferralOutDetailActivity detail = screen.get();
        waitFor("the timeline", () -> detail.findViewById(R.id.dynamicContainer) != null
                && ((ViewGroup) detail.findViewById(R.id.dynamicContainer)).getChildCount() == 1);
        // The doctor switches to another app; the screen saves its state.
        screen.pause().saveInstanceState(new Bundle()).stop();

        // The same pay-then-accept sequence as in the previous test, this time while the detail is
        // stopped.
        assertTrue(StubServer.markOrderPaid(9001));
        String zhao = post("user.getAccessToken", "phone=13800000003&password=abc12345", null).getString("accessToken");
        assertEquals("0", ReferralJobsTest.answer("referral.accept",
                "rrId=8001&rtId=7001&rcptAttendingDocName=%E8%B5%B5%E5%8C%BB%E7%94%9F&rcptAdmissionDate=2026-12-20", zhao).getString("code"));
        // The status view is taken from the stopped activity; the wait passes only if the push
        // refreshes it while the screen is in the background.
        TextView status = (TextView) detail.findViewById(R.id.statusTxt);
        waitFor("the refreshed status", () -> "已接诊".equals(status.getText().toString()));
    }

    @Test
    public void anAcceptedInvitationReachesTheConsultationsTimelineAndItsNotificationOpensIt() throws Exception {
        imLogin();
        // The outgoing consultation detail for ticket 6001, which starts with one timeline entry.
        GroupConsultOutDetailActivity detail = start(GroupConsultOutDetailActivity.class, new Intent().putExtra("ctId", 6001L));
        waitFor("the timeline", () -> detail.findViewById(R.id.dynamicContainer) != null
                && ((ViewGroup) detail.findViewById(R.id.dynamicContainer)).getChildCount() == 1);
        String zhao = post("user.getAccessToken", "phone=13800000003&password=abc12345", null).getString("accessToken");
        // The invited doctor accepts invitation row 6101 of consultation 6001, using his own
        // token.
        assertEquals("0", ReferralJobsTest.answer("groupconsult.accept", "ctId=6001&ctrId=6101", zhao).getString("code"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waiting for the notification first ensures tapNotification below finds an entry at index
        // 0.
        waitFor("the notification", () -> !shadowOf(manager).getAllNotifications().isEmpty());
        waitFor("the new timeline entry", () -> {
            ViewGroup now = (ViewGroup) detail.findViewById(R.id.dynamicContainer);
            // Exactly two entries: the original one, with the accepted invitation now at the top.
            return now.getChildCount() == 2 && "接受邀请".equals(text(now.getChildAt(0), R.id.dynamicTitleText));
        });

        Intent opened = tapNotification();
        assertEquals(GroupConsultOutDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(6001L, opened.getLongExtra("ctId", 0));

        // The invitation 赵医生 sent to this doctor shows its timeline too.
        GroupConsultInDetailActivity invitation = start(GroupConsultInDetailActivity.class, new Intent().putExtra("ctId", 6002L).putExtra("ctrId", 6102L));
        // The incoming invitation needs both the ticket id and its invitation row id; its timeline
        // holds a single entry.
        waitFor("the invitation's timeline", () -> invitation.findViewById(R.id.dynamicContainer) != null
                && ((ViewGroup) invitation.findViewById(R.id.dynamicContainer)).getChildCount() == 1);
        // That single entry is the order-issued title, read through the container.
        assertEquals("开具会诊单", text(invitation.findViewById(R.id.dynamicContainer), R.id.dynamicTitleText));
    }

    @Test
    public void aReferralSentToTheDoctorIsNotifiedAndItsTapOpensTheIncomingDetail() throws Exception {
        // 孙医生's phone runs the app; 王医生 sends her a referral from his.
        logIn("13800000004");
        // The app session now belongs to the receiving doctor, while the referral below is created
        // with the seed doctor's token from setUp.
        imLogin();
        // Each JSON value is URL-encoded as a form field; to_doc_id 20004 is the same doctor id
        // the address-book test reads from the profile intent.
        String form = "patInfo=" + java.net.URLEncoder.encode("{\"patName\":\"李四\",\"patSex\":1,\"patAge\":50,\"patPhoneNo\":\"13700000008\"}", "UTF-8")
                + "&toDoctors=" + java.net.URLEncoder.encode("[{\"to_doc_id\":[20004]}]", "UTF-8")
                + "&diagnosis=" + java.net.URLEncoder.encode("[{\"icdCode\":\"E11.9\",\"icdName\":\"2型糖尿病\"}]", "UTF-8")
                + "&conditionDesc=abc&referralReason=1&validity=7&expectAdmTime=2&referralType=1";
        // The created ticket id is kept to compare with the notification's intent.
        long rtId = post("referral.createReferral", form, token).getLongValue("rtId");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the notification", () -> !shadowOf(manager).getAllNotifications().isEmpty());

        Intent opened = tapNotification();
        assertEquals(ReferralInDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(rtId, opened.getLongExtra("rtId", 0));
        // The incoming detail also needs an rrId, which the test does not know in advance, so only
        // that it is positive is checked.
        assertTrue(opened.getLongExtra("rrId", 0) > 0);
    }

    /** Clicks a view, then the confirm button of the wheel dialog it opens (once its dictionary is there). */
    private static void pickFirst(View view) {
        // Counts the dialogs shown so far, so that the wait detects the new wheel and not a dialog
        // that was already open.
        int shown = ShadowDialog.getShownDialogs().size();
        click(view);
        waitFor("the wheel", () -> ShadowDialog.getShownDialogs().size() > shown);
        // Confirms the wheel's current choice, which is its first entry since nothing was
        // scrolled.
        ReferralJobsTest.clickInLatestDialog(R.id.dialog_common_confirm);
    }

    @Test
    public void theOlderWizardGoesFromIllnessToReasonAndCreatesTheReferral() throws Exception {
        // The chosen target: one hospital, and single-element parallel arrays of doctor ids and
        // names.
        ReferralTransfer target = new ReferralTransfer();
        target.setToHosId(1002L);
        target.setToHosName("宁波市中心医院");
        target.setToDocId(new Long[]{20003L});
        target.setToDocName(new String[]{"赵医生"});
        Intent intent = new Intent().putExtra("patName", "王五").putExtra("sex", 1).putExtra("age", 40)
                .putExtra("phone", "13700000009").putExtra("referralTransfer", target).putExtra("referralType", 1);
        ReferralIllnessActivity illness = start(ReferralIllnessActivity.class, intent);
        Toolbar illnessBar = (Toolbar) illness.findViewById(R.id.wellebexToolBar);
        // Next with no diagnosis fails validation with a toast.
        illnessBar.getMenu().performIdentifierAction(R.id.a1_referral_next_item, 0);
        assertEquals("请添加诊断", ShadowToast.getTextOfLatestToast());
        // Each report grid starts with its add cell.
        assertEquals(1, ((ViewGroup) illness.findViewById(R.id.medReportIg)).getChildCount());
        assertEquals("0/9", text(illness.findViewById(R.id.medReportTxt), R.id.detail_info_content));
        // A report from the album, another from the camera: each uploaded into its grid; one is viewed, the other removed.
        ViewGroup med = (ViewGroup) illness.findViewById(R.id.medReportIg);
        ViewGroup other = (ViewGroup) illness.findViewById(R.id.otherReportIg);
        // Each addPicture call puts one uploaded image into its grid; afterwards both counters
        // read 1 of 9.
        ReferralRecordJobsTest.addPicture(illness, med, 1);
        ReferralRecordJobsTest.addPicture(illness, other, 0);
        assertEquals("1/9", text(illness.findViewById(R.id.medReportTxt), R.id.detail_info_content));
        assertEquals("1/9", text(illness.findViewById(R.id.otherReportTxt), R.id.detail_info_content));
        // Child 0 is now the uploaded image; clicking it opens the zoom screen, and its server URL
        // is kept to compare with the created referral.
        click(med.getChildAt(0));
        Intent zoom = shadowOf(illness).getNextStartedActivity();
        assertEquals(com.wellebex.bridge.activity.a1.ImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        String medUrl = zoom.getStringExtra("imageUrl");
        assertTrue(medUrl.startsWith(StubServer.baseUrl() + "/files/"));
        ClickWindow.open();
        // A long press on the other grid's image asks for confirmation; after the positive button
        // only the add cell is left and the counter returns to 0 of 9.
        other.getChildAt(0).performLongClick();
        ReferralJobsTest.clickInLatestDialog(R.id.md_button_positive);
        assertEquals(1, other.getChildCount());
        assertEquals("0/9", text(illness.findViewById(R.id.otherReportTxt), R.id.detail_info_content));

        // The diagnosis is picked through the shared helper, which works on the screen the click
        // opens.
        click(illness.findViewById(R.id.diagnosisHintTxt));
        ReferralJobsTest.pickDiagnosis(illness, "原发性高血压");
        // With a diagnosis set, next now fails on the empty condition description.
        illnessBar.getMenu().performIdentifierAction(R.id.a1_referral_next_item, 0);
        assertEquals("请填写病情描述", ShadowToast.getTextOfLatestToast());

        click(illness.findViewById(R.id.conditionTxt));
        // The edit screen is started for a result, so the test runs it itself and hands its result
        // intent back to the illness screen.
        ShadowActivity.IntentForResult toEdit = shadowOf(illness).getNextStartedActivityForResult();
        ReferralCommonEditActivity edit = start(ReferralCommonEditActivity.class, toEdit.intent);
        ((EditText) edit.findViewById(R.id.commonEdit)).setText("胸闷加重三天");
        ((Toolbar) edit.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.wellebex_save_item, 0);
        shadowOf(illness).receiveResult(toEdit.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // 6/500 is the six characters entered, counted against a 500-character limit.
        assertEquals("6/500", text(illness.findViewById(R.id.conditionHintTxt), R.id.detail_info_content));
        // With both a diagnosis and a description present, next moves on to the reason screen.
        illnessBar.getMenu().performIdentifierAction(R.id.a1_referral_next_item, 0);
        Intent toReason = shadowOf(illness).getNextStartedActivity();
        assertEquals(ReferralReasonActivity.class.getName(), toReason.getComponent().getClassName());

        ReferralReasonActivity reason = start(ReferralReasonActivity.class, toReason);
        Toolbar reasonBar = (Toolbar) reason.findViewById(R.id.wellebexToolBar);
        // Submit checks reason, validity and expected admission in that order, and each missing
        // one gives its own toast.
        reasonBar.getMenu().performIdentifierAction(R.id.referral_submit, 0);
        assertEquals("请选择转诊原因", ShadowToast.getTextOfLatestToast());
        // The first reason in the wheel; its text shows in the reason content view.
        pickFirst(reason.findViewById(R.id.reasonTxt));
        assertEquals("病情需要上级医院诊治", text(reason.getWindow().getDecorView(), R.id.reasonContentTxt));
        reasonBar.getMenu().performIdentifierAction(R.id.referral_submit, 0);
        assertEquals("请选择转诊单有效期", ShadowToast.getTextOfLatestToast());
        pickFirst(reason.findViewById(R.id.validTxt));
        assertEquals("15天", text(reason.findViewById(R.id.validTxt), R.id.detail_info_content));
        reasonBar.getMenu().performIdentifierAction(R.id.referral_submit, 0);
        assertEquals("请选择期望入院时间", ShadowToast.getTextOfLatestToast());
        pickFirst(reason.findViewById(R.id.expectReferenceTxt));
        assertEquals("三天内", text(reason.getWindow().getDecorView(), R.id.expectReferenceTxt));

        // Drains every intent started so far, so the wait below can only see the one the submit
        // starts.
        while (shadowOf(reason).getNextStartedActivity() != null) {
        }
        reasonBar.getMenu().performIdentifierAction(R.id.referral_submit, 0);
        // peek leaves the intent queued for the getNextStartedActivity call that follows.
        waitFor("the created referral", () -> shadowOf(reason).peekNextStartedActivity() != null);
        Intent toOver = shadowOf(reason).getNextStartedActivity();
        ReferralSubmitOverActivity over = start(ReferralSubmitOverActivity.class, toOver);
        // The newest referral is taken as the first row of the seed doctor's outgoing list, read
        // from the server and not from the app.
        com.alibaba.fastjson.JSONObject row = post("referral.getOutList", "page=1&pageSize=20", token).getJSONArray("list").getJSONObject(0);
        assertEquals("王五", row.getString("patName"));
        assertEquals("待接诊", row.getString("statusDesc"));
        assertEquals("原发性高血压", row.getJSONArray("diagnosis").getJSONObject(0).getString("icdName"));
        // The detail answer holds the expected-admission text and the report list.
        com.alibaba.fastjson.JSONObject detail = post("referral.getOutDetail", "rtId=" + row.getString("rtId"), token);
        // the expected admission under the name the details read
        assertEquals("三天内", detail.getString("expectAdmissionTimeDesc"));
        com.alibaba.fastjson.JSONArray reports = detail.getJSONArray("medicalRecords");
        // Only the medical report remains, because the other report was removed; its URL must
        // match the one the zoom screen showed, and its resType must be 1.
        assertEquals(1, reports.size());
        assertEquals(medUrl, reports.getJSONObject(0).getString("resUrl"));
        assertEquals(1, reports.getJSONObject(0).getIntValue("resType"));
        // The final screen shows the referral number the server assigned.
        assertEquals("转诊单号：" + row.getString("rtNo"), text(over.getWindow().getDecorView(), R.id.orderIdText));
    }
}
