/*
 * Drives the chat-record picker of a triage consultation against the in-process server. Messages
 * are seeded on the IM side with ImServer.send, and the activity is built from an intent that
 * carries the consultation ids and the session. Each test waits for the history list to fill, then
 * clicks rows and fires the toolbar's confirm item. setUp logs in to the server and to IM before
 * any screen is built, and tearDown destroys the screen before logging IM out. The second test
 * checks that a request made after the account's session has ended finishes both this screen and
 * an open group room, and starts the login screen.
 */
package com.wellebex.onlinetreat.a1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.ClickWindow;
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

/**
 * Choosing chat records of a triage consultation and putting the case into the pool with them,
 * against the in-process server and its IM side.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineChatHistorySelTest {

    private String token;
    /**
     * Stays null if a test fails before building the picker, which is why tearDown checks it
     * before driving the lifecycle.
     */
    private ActivityController<OnlineChatHistorySelActivity> controller;

    @Before
    public void setUp() throws Exception {
        MainScreenTestSupport.startServer();
        // The server must already be running, since logIn posts to it. The token is kept for the
        // direct consult.getDetail check at the end of the first test.
        token = MainScreenTestSupport.logIn(MainScreenTestSupport.SEED_PHONE);
        MainScreenTestSupport.imLogIn();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Walks the activity through pause and stop before destroy, the order Android's
            // lifecycle expects, so no picker is left running into the next test.
            controller.pause().stop().destroy();
        }
        MultimediaIMForNeteaseController.getInstance().logout();
    }

    /**
     * Builds row i afresh through the adapter instead of reading a laid-out child, so it works
     * whether or not the list has drawn the row yet. The bubble is the first child of the row's
     * chatContainer, a TextView for text messages.
     */
    private static String text(ListView list, int i) {
        ViewGroup container = (ViewGroup) list.getAdapter().getView(i, null, list).findViewById(R.id.chatContainer);
        return ((TextView) container.getChildAt(0)).getText().toString();
    }

    private static void confirm(Activity screen) {
        ClickWindow.open();
        ((Toolbar) screen.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.confirmMenu, 0);
    }

    @Test
    public void ticksMessagesAndPutsTheCaseIntoThePoolWithThem() throws Exception {
        // Two messages from pat40002 and one from pat40001. Only the session named in the intent
        // (pat40002) is to be listed, so the count of 2 awaited below also proves the other
        // patient's message was left out.
        ImServer.send("pat40002", "doc20001", 0, "胸口闷", null);
        ImServer.send("pat40002", "doc20001", 0, "晚上加重", null);
        ImServer.send("pat40001", "doc20001", 0, "别的患者", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineChatHistorySelActivity.class);
        intent.putExtra("consId", "50002");
        intent.putExtra("consType", "TRIAGE_CONSULT");
        intent.putExtra("patId", 40002L);
        intent.putExtra("sessionId", "pat40002");
        controller = Robolectric.buildActivity(OnlineChatHistorySelActivity.class, intent).setup();
        OnlineChatHistorySelActivity screen = controller.get();
        ListView list = (ListView) screen.findViewById(R.id.multimediaMessageList);
        // The history loads asynchronously, so the row count is polled rather than read once.
        MainScreenTestSupport.waitFor("history", () -> list.getAdapter().getCount() == 2);
        assertEquals("胸口闷", text(list, 0));
        // itemSelIv is the tick each row of this picker shows beside its bubble.
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.itemSelIv).getVisibility());

        // nothing chosen: no question, the case stays
        confirm(screen);
        assertEquals("请选择聊天记录", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // a tick on, on and off again
        for (int i : new int[]{0, 1, 1}) {
            ClickWindow.open();
            // Rows are clicked 0, 1, 1. The second click on row 1 unchecks it again, so only row 0
            // is chosen when confirm fires.
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        }
        assertTrue(list.isItemChecked(0));
        assertFalse(list.isItemChecked(1));
        confirm(screen);
        // With a row chosen, confirm asks first. Only the dialog's positive button sends the pool
        // request.
        MainScreenTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.md_button_positive));
        // The picker finishes only after the server has answered, so the toast and status checks
        // below come after this wait.
        MainScreenTestSupport.waitFor("pooled", screen::isFinishing);
        assertEquals("已转入号池", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Read back from the server with the token from setUp, so the status change is proved on
        // the server side and not only on screen.
        assertEquals("POOL_IN", MainScreenTestSupport.post("consult.getDetail", "consId=50002&consType=TRIAGE_CONSULT", token).getString("consStatus"));
    }

    @Test
    public void screensCloseWhenTheSessionEnds() throws Exception {
        ImServer.send("pat40002", "doc20001", 0, "胸口闷", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineChatHistorySelActivity.class)
                .putExtra("consId", "50002").putExtra("consType", "TRIAGE_CONSULT").putExtra("sessionId", "pat40002");
        controller = Robolectric.buildActivity(OnlineChatHistorySelActivity.class, intent).setup();
        OnlineChatHistorySelActivity screen = controller.get();
        ListView list = (ListView) screen.findViewById(R.id.multimediaMessageList);
        MainScreenTestSupport.waitFor("history", () -> list.getAdapter().getCount() == 1);
        // A group room for another consultation, opened alongside the picker so the test can see
        // that the ended session finishes both screens, not only the one that made the request.
        ActivityController<OnlineChatGroupRoomActivity> room = Robolectric.buildActivity(OnlineChatGroupRoomActivity.class,
                new Intent().putExtra("consId", "6003").putExtra("classType", "CONS")).setup();
        try {
            // Waits until the room has loaded its info, so it is fully up before the session is
            // invalidated.
            MainScreenTestSupport.waitFor("room", () -> room.get().findViewById(R.id.consRoomInfoLayout).getVisibility() == View.VISIBLE);

            // the account logs in on another phone: this session is gone, the next request says so
            MainScreenTestSupport.post("user.getAccessToken", "phone=" + MainScreenTestSupport.SEED_PHONE + "&password=abc12345", null);
            ClickWindow.open();
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            confirm(screen);
            MainScreenTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.md_button_positive));
            MainScreenTestSupport.waitFor("logged out", () -> screen.isFinishing() && room.get().isFinishing());
            // After both screens finish, the next activity started on the application is the login
            // screen.
            assertEquals(MainScreenTestSupport.LOGIN, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The room is not held in the controller field, so it is destroyed here even when an
            // assertion above fails.
            room.pause().stop().destroy();
        }
    }
}
