/*
 * Robolectric tests for the main screen's message tab, which is reached by clicking the second
 * child of the bottom bar. Each test starts the server, logs the seed doctor into the app and IM,
 * then sends IM messages through ImServer or server actions and waits for the tab's rows to
 * reflect them. The private row, rowText and tapRow helpers find rows by their title text instead
 * of by position, because new messages reorder the list. From a row the tests follow the next
 * started activity into order lists, chats or the dynamic list, and check that replies update the
 * row's summary and its unread dot.
 */
package com.wellebex.referral.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.click;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.next;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.post;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.main.a1.activity.MainActivity;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.message.a1.activity.MessageOrderListActivity;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.netbus.a1.response.consult.ConsulationOrderRes;
import com.wellebex.onlinetreat.a1.activity.OnlineChatRoomActivity;
import com.wellebex.onlinetreat.a1.activity.OnlineChatRoomTest;
import com.wellebex.patient.a1.activity.PatientDetailActivity;
import com.wellebex.patient.a1.activity.PatientJobsTest;
import com.wellebex.patient.a1.activity.PatientReadmeActivity;
import com.wellebex.stubserver.StubServer;
import com.wellebex.stubserver.im.ImServer;
import com.wellebex.user.a1.activity.UserLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen's message tab: one row per message identity from the local store; the referral
 * dynamics row (转诊动态) that the server's push creates opens the dynamic list; reading it there clears
 * the row's unread dot. The system row opens the system message list; a patient's row his consultations, a
 * doctor's row the chat with him.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralDynamicMessageTabTest {

    @After
    public void imLogout() {
        // Runs after every test; some tests also log the IM out and back in partway through.
        MultimediaIMForNeteaseController.getInstance().logout();
    }

    @Test
    public void theReferralDynamicsRowOfTheMessageTabOpensTheDynamicList() throws Exception {
        // Sets itself up instead of using messageTab, so that the IM login callback can be checked
        // and the tab seen empty before any push.
        MainScreenTestSupport.startServer();
        logIn(SEED_PHONE);
        boolean[] done = new boolean[2];
        MultimediaIMForNeteaseController.getInstance().login(RuntimeEnvironment.getApplication(), (success, msg) -> {
            done[0] = true;
            done[1] = success;
        });
        waitFor("IM login", () -> done[0]);
        assertTrue(done[1]);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 1 of the bottom bar switches the main screen to the message tab.
        click(((LinearLayout) main.findViewById(R.id.mainBarGroup)).getChildAt(1));
        ListView rows = (ListView) main.findViewById(R.id.messageContactListView);
        // Counts data rows only; none exist before the push.
        assertEquals(0, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());

        // The patient pays referral 7001, then 赵医生 accepts it on his own phone: the server pushes the dynamic.
        assertTrue(StubServer.markOrderPaid(9001));
        String zhao = post("user.getAccessToken", "phone=13800000003&password=abc12345", null).getString("accessToken");
        assertEquals("0", ReferralJobsTest.answer("referral.accept", "rrId=8001&rtId=7001&rcptAttendingDocName=%E8%B5%B5%E5%8C%BB%E7%94%9F&rcptAdmissionDate=2026-12-20", zhao).getString("code"));
        int first = rows.getHeaderViewsCount();
        // Requires both a row count past the headers and a non-null item at the first data
        // position before the row is built.
        waitFor("the referral dynamics row", () -> rows.getAdapter().getCount() > first
                && rows.getAdapter().getItem(first) != null);
        View row = rows.getAdapter().getView(first, null, rows);
        assertEquals("转诊动态", ((TextView) row.findViewById(R.id.msgSysItemTitleTv)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.msgSysItemSummaryTv)).getText().toString().startsWith("赵医生已接诊患者张三"));
        // A fresh dynamic shows the unread dot.
        assertEquals(View.VISIBLE, row.findViewById(R.id.msgSysItemUnreadView).getVisibility());

        ClickWindow.open();
        // Clicking the row has to start the dynamic list, taken from the main activity's
        // started-activity queue.
        rows.performItemClick(row, first, first);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ReferralDynamicListActivity.class.getName(), opened.getComponent().getClassName());

        // Reading the dynamic there clears the row's unread dot here.
        ReferralDynamicListActivity dynamics = ReferralJobsTest.start(ReferralDynamicListActivity.class, opened);
        ListView list = ReferralJobsTest.waitForRows(dynamics, R.id.dynamicLvList);
        int top = list.getHeaderViewsCount();
        ClickWindow.open();
        list.performItemClick(list.getAdapter().getView(top, null, list), top, top);
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh view of the same position, rebuilt from the adapter, now has its dot INVISIBLE
        // after the dynamic was read in the list.
        assertEquals(View.INVISIBLE, rows.getAdapter().getView(first, null, rows).findViewById(R.id.msgSysItemUnreadView).getVisibility());

        // A system message comes on top; its row opens the system message list.
        ImServer.send("sys", "doc20001", 100, "资质审核通过",
                "{\"event\":1000,\"classType\":\"SYS\",\"data\":{\"title\":\"审核通过\",\"abstractxt\":\"您的资质已审核通过\"}}");
        // A second data row has to appear; the newer system row then sits at the first data
        // position, above the dynamics row.
        waitFor("the system row", () -> rows.getAdapter().getCount() > first + 1 && rows.getAdapter().getItem(first + 1) != null);
        View sys = rows.getAdapter().getView(first, null, rows);
        assertEquals("系统消息", ((TextView) sys.findViewById(R.id.msgSysItemTitleTv)).getText().toString());
        ClickWindow.open();
        rows.performItemClick(sys, first, first);
        shadowOf(Looper.getMainLooper()).idle();
        // The system row opens the system message list.
        assertEquals(com.wellebex.message.a1.activity.MessageSysListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPatientsRowOfTheMessageTabOpensHisConsultations() throws Exception {
        MainActivity main = messageTab();
        ListView contacts = (ListView) main.findViewById(R.id.messageContactListView);
        // 张三 (one consultation, one check order) and 刘芳 (four consultations, one check order) write
        String[][] patients = {{"40001", "张三", "2"}, {"40002", "刘芳", "5"}};
        for (String[] p : patients) {
            // Sent from pat<id> to the seed doctor's IM account; the MYP payload carries the
            // patient's id and name, which the tab uses as the row's title.
            ImServer.send("pat" + p[0], "doc20001", 0, "医生您好", null,
                    "{\"classType\":\"MYP\",\"orderId\":\"" + p[0] + "\",\"patId\":" + p[0] + ",\"patName\":\"" + p[1] + "\"}", null);
        }
        // Exactly two rows, with the second one's item already filled in.
        waitFor("the patients' rows", () -> MainScreenTestSupport.rows(contacts) == 2
                && contacts.getAdapter().getItem(contacts.getHeaderViewsCount() + 1) != null);
        for (String[] p : patients) {
            tapRow(contacts, p[1]);
            // next takes the activity started from main; its list has to reach the expected row
            // count for this patient.
            ListView orders = ReferralJobsTest.waitForRows(next(main, MessageOrderListActivity.class), R.id.messagelvList);
            waitFor(p[1] + "'s consultations", () -> MainScreenTestSupport.rows(orders) == Integer.parseInt(p[2]));
            // Every listed order carries this patient's name.
            for (int i = 0; i < MainScreenTestSupport.rows(orders); i++) {
                assertEquals(p[1], MainScreenTestSupport.rowText(orders, orders.getHeaderViewsCount() + i, R.id.mesIdentityTvName));
            }
        }
    }

    @Test
    public void repliesInAConsultationOpenedFromThePatientsRowOrTakenThereMoveHisRow() throws Exception {
        MainActivity main = messageTab();
        ListView contacts = (ListView) main.findViewById(R.id.messageContactListView);
        // 张三 writes in his running consultation, 刘芳 in one that waits to be taken
        String[][] patients = {{"40001", "张三", "50001"}, {"40002", "刘芳", "50003"}};
        for (String[] p : patients) {
            // An OLT message tied to that consultation; each patient's row must show it as its
            // summary, with the unread dot visible.
            ImServer.send("pat" + p[0], "doc20001", 0, "医生您好，我是" + p[1], null,
                    "{\"classType\":\"OLT\",\"orderId\":\"" + p[2] + "\",\"patId\":" + p[0] + ",\"patName\":\"" + p[1] + "\"}", null);
            waitFor(p[1] + "'s message in his row", () -> ("医生您好，我是" + p[1]).equals(rowText(contacts, p[1], R.id.msgSysItemSummaryTv)));
            assertEquals(View.VISIBLE, contacts.getAdapter().getView(row(contacts, p[1]), null, contacts).findViewById(R.id.msgSysItemUnreadView).getVisibility());
        }
        for (String[] p : patients) {
            // his row → 咨询记录 → the consultation: its chat, or its request whose 接诊 opens the chat
            tapRow(contacts, p[1]);
            MessageOrderListActivity orders = next(main, MessageOrderListActivity.class);
            ListView list = ReferralJobsTest.waitForRows(orders, R.id.messagelvList);
            int consultation = list.getHeaderViewsCount();
            // Scans forward from the first data row to the consultation with the matching id; if
            // none matches, getItem eventually fails past the end.
            while (!String.valueOf(((ConsulationOrderRes) list.getAdapter().getItem(consultation)).getConsId()).equals(p[2])) {
                consultation++;
            }
            ClickWindow.open();
            // Item click with a null view at the found position.
            list.performItemClick(null, consultation, 0);
            OnlineChatRoomActivity room;
            // The waiting consultation opens its request screen first; taking it there finishes
            // that screen and starts the chat from it.
            if (p[2].equals("50003")) {
                PatientReadmeActivity readme = next(orders, PatientReadmeActivity.class);
                waitFor("the request", () -> MainScreenTestSupport.text(readme, R.id.readmeTextView).length() > 0);
                click(readme.findViewById(R.id.readmeDoWorkBtn));
                // The readme screen finishes once the taking succeeds, so the chat is then taken
                // from its started-activity queue.
                waitFor("the taking", readme::isFinishing);
                room = next(readme, OnlineChatRoomActivity.class);
            } else {
                room = next(orders, OnlineChatRoomActivity.class);
            }
            // The chat must be connected to this patient's IM account before any reply is sent.
            MainScreenTestSupport.waitForPeer(room, "pat" + p[0]);
            for (String reply : new String[]{"收到", "请按时服药，" + p[1]}) {
                ((EditText) room.findViewById(R.id.chatInputEdit)).setText(reply);
                click(room.findViewById(R.id.chatSendBtn));
                // Each reply is sent and waited for in the chat's list before the next one, so the
                // row's final summary is the second reply.
                waitFor("the reply " + reply, () -> OnlineChatRoomTest.listed(room, reply));
            }
            // back on the message tab his row shows the doctor's last reply
            waitFor("the last reply in " + p[1] + "'s row", () -> ("请按时服药，" + p[1]).equals(rowText(contacts, p[1], R.id.msgSysItemSummaryTv)));
        }
    }

    @Test
    public void repliesInMyPatientsChatFromHisDetailMoveHisRowAndClearItsDot() throws Exception {
        MainActivity main = messageTab();
        ListView contacts = (ListView) main.findViewById(R.id.messageContactListView);
        // my patient 张三 writes
        ImServer.send("pat40001", "doc20001", 0, "医生您好，我是张三", null,
                "{\"classType\":\"MYP\",\"orderId\":\"40001\",\"patId\":40001,\"patName\":\"张三\"}", null);
        // The patient's message becomes his row's summary, with the unread dot showing.
        waitFor("his message in his row", () -> "医生您好，我是张三".equals(rowText(contacts, "张三", R.id.msgSysItemSummaryTv)));
        assertEquals(View.VISIBLE, contacts.getAdapter().getView(row(contacts, "张三"), null, contacts).findViewById(R.id.msgSysItemUnreadView).getVisibility());
        // his detail's 发送医嘱 opens the chat with him, where the doctor replies twice
        PatientDetailActivity detail = PatientJobsTest.start(PatientDetailActivity.class,
                new Intent().putExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, 40001L).putExtra(BundleDataContants.BUNDLE_DATA_HOS_ID, 1001L));
        // Waits for the detail to load the patient before pressing its send-message button.
        waitFor("the detail", () -> "张三".equals(MainScreenTestSupport.text(detail, R.id.patNameText)));
        // This opens the chat directly from the patient's detail, not from his message row.
        click(detail.findViewById(R.id.patSendMsgBtn));
        OnlineChatRoomActivity room = next(detail, OnlineChatRoomActivity.class);
        MainScreenTestSupport.waitForPeer(room, "pat40001");
        for (String reply : new String[]{"收到", "请按时服药，张三"}) {
            ((EditText) room.findViewById(R.id.chatInputEdit)).setText(reply);
            click(room.findViewById(R.id.chatSendBtn));
            waitFor("the reply " + reply, () -> OnlineChatRoomTest.listed(room, reply));
        }
        waitFor("the last reply in his row", () -> "请按时服药，张三".equals(rowText(contacts, "张三", R.id.msgSysItemSummaryTv)));
        // Any state other than VISIBLE passes, so INVISIBLE and GONE are both accepted.
        assertTrue(contacts.getAdapter().getView(row(contacts, "张三"), null, contacts).findViewById(R.id.msgSysItemUnreadView).getVisibility() != View.VISIBLE);
    }

    @Test
    public void doctorsWhoWriteHaveTheirRowsKeepEachMessageAndReadHisRepliesUnderHisName() throws Exception {
        // The server is started without any login, because the messages below are sent while the
        // seed doctor is logged out.
        MainScreenTestSupport.startServer();
        // 李医生 and 赵医生 write over IM while the doctor is logged out, as the app does from a chat with another doctor
        String[][] doctors = {{"20002", "李医生", "会诊资料已收到", "13800000002"}, {"20003", "赵医生", "处方已开好，请查看", "13800000003"}};
        for (String[] d : doctors) {
            // Sent while the seed doctor is logged out; orderId pairs the sender's id with the
            // seed doctor's id.
            ImServer.send("doc" + d[0], "doc20001", 0, d[2], null,
                    "{\"classType\":\"MYDOC\",\"orderId\":\"d2d_:" + d[0] + ":20001\"}", null);
        }
        // he logs in on the login screen; the IM login brings their messages
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userCeAccount)).setText(SEED_PHONE);
        // Requests an SMS code; lastCode returns it once the server has issued it.
        click(login.findViewById(R.id.userSmsCodeText));
        waitFor("the code", () -> StubServer.lastCode(SEED_PHONE) != null);
        ((EditText) login.findViewById(R.id.userCeSmsCode)).setText(StubServer.lastCode(SEED_PHONE));
        click(login.findViewById(R.id.beginUseBtn));
        // The app login is expected to start the IM login, which then delivers the held messages.
        waitFor("the IM login", () -> MultimediaIMForNeteaseController.getInstance().isLogin());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((LinearLayout) main.findViewById(R.id.mainBarGroup)).getChildAt(1));
        ListView contacts = (ListView) main.findViewById(R.id.messageContactListView);
        // One row per writing doctor, both filled in.
        waitFor("the doctors' rows", () -> MainScreenTestSupport.rows(contacts) == 2
                && contacts.getAdapter().getItem(contacts.getHeaderViewsCount() + 1) != null);
        for (String[] d : doctors) {
            // his row opens the chat with him, where the doctor replies
            tapRow(contacts, d[1]);
            OnlineChatRoomActivity room = next(main, OnlineChatRoomActivity.class);
            waitFor(d[1] + "'s messages", () -> OnlineChatRoomTest.listed(room, d[2]));
            // The chat's toolbar title is the other doctor's name.
            assertEquals(d[1], ((Toolbar) room.findViewById(R.id.wellebexToolBar)).getTitle().toString());
            MainScreenTestSupport.waitForPeer(room, "doc" + d[0]);
            ((EditText) room.findViewById(R.id.chatInputEdit)).setText("收到，谢谢" + d[1]);
            click(room.findViewById(R.id.chatSendBtn));
            waitFor("the reply", () -> OnlineChatRoomTest.listed(room, "收到，谢谢" + d[1]));
            // The seed doctor's reply becomes that doctor's row summary.
            waitFor("the reply in " + d[1] + "'s row", () -> ("收到，谢谢" + d[1]).equals(rowText(contacts, d[1], R.id.msgSysItemSummaryTv)));
        }
        // each doctor writes again, as his chat sends it: 李医生 while the doctor is online, 赵医生's waits for his next IM login
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (String[] d : doctors) {
            // Only the second doctor's message is sent while the IM is logged out, so it arrives
            // only at the next IM login.
            boolean waiting = d == doctors[1];
            if (waiting) {
                MultimediaIMForNeteaseController.getInstance().logout();
            }
            ImServer.send("doc" + d[0], "doc20001", 0, "另有检查单" + d[0], null,
                    "{\"classType\":\"MYDOC\",\"orderId\":\"d2d_:" + d[0] + ":20001\",\"patName\":\"" + d[1] + "\"}", null);
            if (waiting) {
                MainScreenTestSupport.imLogIn();
            }
            waitFor(d[1] + "'s second message in his row", () -> ("另有检查单" + d[0]).equals(rowText(contacts, d[1], R.id.msgSysItemSummaryTv)));
            assertEquals(View.VISIBLE, contacts.getAdapter().getView(row(contacts, d[1]), null, contacts).findViewById(R.id.msgSysItemUnreadView).getVisibility());
            // The latest notification's text is the doctor's name, a full-width colon, and the
            // message.
            waitFor(d[1] + "'s second notification", () -> shadowOf(notifications).size() > 0 && (d[1] + "：另有检查单" + d[0]).equals(String.valueOf(
                    shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT))));
        }
        // on each doctor's own side, the reply's notification names the doctor who wrote it
        for (String[] d : doctors) {
            // Switches to each writing doctor in turn: logs out the IM, logs the app and IM in as
            // him, and waits for the seed doctor's reply to be notified under the seed doctor's
            // name.
            MultimediaIMForNeteaseController.getInstance().logout();
            logIn(d[3]);
            MainScreenTestSupport.imLogIn();
            waitFor(d[1] + "'s notification", () -> shadowOf(notifications).size() > 0 && ("王医生：收到，谢谢" + d[1]).equals(String.valueOf(
                    shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT))));
        }
    }

    /** The seed doctor, logged in to the app and IM, on the home screen's message tab. */
    private static MainActivity messageTab() throws Exception {
        // Starts the server and logs the seed doctor into both the app and the IM before the main
        // screen is built.
        MainScreenTestSupport.startServer();
        logIn(SEED_PHONE);
        MainScreenTestSupport.imLogIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicks child 1 of the bottom bar to show the message tab.
        click(((LinearLayout) main.findViewById(R.id.mainBarGroup)).getChildAt(1));
        return main;
    }

    /** Taps the message tab's row titled so, once it shows. */
    private static void tapRow(ListView contacts, String title) {
        // A one-element array lets the waitFor lambda record the position it found.
        int[] row = {-1};
        // Assigns and tests in one expression, so the wait ends with the matching position stored.
        waitFor(title + "'s row", () -> (row[0] = row(contacts, title)) >= 0);
        ClickWindow.open();
        contacts.performItemClick(contacts.getAdapter().getView(row[0], null, contacts), row[0], row[0]);
    }

    /** The position of the message tab's row titled so, -1 while there is none. */
    private static int row(ListView contacts, String title) {
        // Scans the data positions after the headers; MainScreenTestSupport.rows supplies how many
        // there are.
        for (int i = contacts.getHeaderViewsCount(); i < contacts.getHeaderViewsCount() + MainScreenTestSupport.rows(contacts); i++) {
            // Positions whose item is still null are skipped instead of being read.
            if (contacts.getAdapter().getItem(i) != null && title.equals(MainScreenTestSupport.rowText(contacts, i, R.id.msgSysItemTitleTv))) {
                return i;
            }
        }
        // -1 while no row has this title, which tapRow's wait and rowText both check for.
        return -1;
    }

    /** The text of that view in the row titled so (null while there is no such row). */
    private static String rowText(ListView contacts, String title, int id) {
        int row = row(contacts, title);
        // Returns null when the row is missing, so waits comparing against an expected string keep
        // polling.
        return row < 0 ? null : MainScreenTestSupport.rowText(contacts, row, id);
    }
}
