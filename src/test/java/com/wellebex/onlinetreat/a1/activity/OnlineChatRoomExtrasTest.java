/*
 * Exercises the chat room's quick-phrase panel, the common-phrase edit screen, the unread marks of
 * voice bubbles, the incoming-call screen, and the in-call camera and shrink controls, all against
 * the in-process server. Messages are injected with ImServer.send, and each test waits with
 * MainScreenTestSupport.waitFor on the asynchronous loads and IM delivery before it acts. The
 * helpers bubbles, listed and mark rebuild rows through the adapter, so assertions read what the
 * adapter would show now and not only what is laid out. setUp logs in to the server and IM, and
 * tearDown destroys any room a test opened before logging IM out.
 */
package com.wellebex.onlinetreat.a1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.R;
import io.agora.rtc.RtcEngine;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.multimedia.a1.view.VoiceView;
import com.wellebex.stubserver.StubServer;
import com.wellebex.stubserver.im.ImServer;
import com.wellebex.ui.viewbadger.BadgeView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The chat room's input and video extras against the in-process server and its IM side: quick
 * phrases from the input, the unread mark of a received voice, the calling screen closing when the
 * caller ends the video.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineChatRoomExtrasTest {

    /**
     * IM account ids. A message sent from PAT to DOC arrives in the doctor's chat with patient
     * 40001.
     */
    private static final String DOC = "doc20001", PAT = "pat40001";
    /**
     * Extension data attached to the voice and video messages. Its orderId 50001 and patId 40001
     * tie them to the consultation that open() shows.
     */
    private static final String EXT = "{\"classType\":\"OLT\",\"orderId\":\"50001\",\"patId\":40001,\"patName\":\"张三\"}";
    private String token;
    private ActivityController<OnlineChatRoomActivity> controller;

    @Before
    public void setUp() throws Exception {
        MainScreenTestSupport.startServer();
        token = MainScreenTestSupport.logIn(MainScreenTestSupport.SEED_PHONE);
        MainScreenTestSupport.imLogIn();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        MultimediaIMForNeteaseController.getInstance().logout();
    }

    private OnlineChatRoomActivity open() {
        // Photo-text consultation 50001 of class OLT. Its patient is the one PAT sends as, so
        // injected messages land in this chat.
        controller = MainScreenTestSupport.chatRoom("50001", "PHOTO_TEXT", "OLT");
        return controller.get();
    }

    /** The bubbles of the chat as the list builds them now. */
    private static List<View> bubbles(OnlineChatRoomActivity room) {
        ListView list = (ListView) room.findViewById(R.id.multimediaMessageList);
        List<View> bubbles = new ArrayList<>();
        // A list that is not there yet yields an empty result instead of failing, so callers can
        // poll with waitFor.
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            ViewGroup container = (ViewGroup) list.getAdapter().getView(i, null, list).findViewById(R.id.chatContainer);
            // Rows whose container has no child are skipped, so the indexes of the returned list
            // count bubbles, not rows.
            if (container.getChildCount() > 0) {
                bubbles.add(container.getChildAt(0));
            }
        }
        return bubbles;
    }

    private static boolean listed(OnlineChatRoomActivity room, String text) {
        for (View bubble : bubbles(room)) {
            // Only TextView bubbles are compared. Voice bubbles are frames (see mark) and never
            // match.
            if (bubble instanceof TextView && text.equals(((TextView) bubble).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** Opens the input's phrase panel and taps the row of that text. */
    private static void pickPhrase(OnlineChatRoomActivity room, String text) {
        LinearLayout rows = (LinearLayout) ((ViewGroup) room.findViewById(R.id.chatPhraseScrollView)).getChildAt(0);
        // Emptied first, so the wait below sees rows loaded by this click and not leftovers from
        // an earlier pick.
        rows.removeAllViews();
        MainScreenTestSupport.click(room.findViewById(R.id.chatPhraseBtn));
        MainScreenTestSupport.waitFor("phrases", () -> rows.getChildCount() > 0);
        assertEquals(View.VISIBLE, room.findViewById(R.id.chatPhraseScrollView).getVisibility());
        // The first row whose text matches is clicked. A missing phrase fails the test with the
        // phrase in the message.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text.equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                MainScreenTestSupport.click(rows.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no phrase " + text);
    }

    @Test
    public void sendsAQuickPhraseAndKeepsATypedOneAsCommon() throws Exception {
        // A message from the patient first, so the room has a history to wait for before the panel
        // is used.
        ImServer.send(PAT, DOC, 0, "医生您好", null);
        OnlineChatRoomActivity room = open();
        MainScreenTestSupport.waitFor("history", () -> listed(room, "医生您好"));

        // one of the doctor's phrases: sent, nothing new kept
        pickPhrase(room, "请按时服药，注意休息。");
        MainScreenTestSupport.waitFor("phrase sent", () -> listed(room, "请按时服药，注意休息。"));
        // Still the two seeded phrases: picking one the doctor already has adds none on the
        // server.
        assertEquals(2, OnlineChatCommonPhraseTest.serverPhrases(token).size());

        // the typed text heads the panel; picked, it is sent and kept as a common phrase
        ((EditText) room.findViewById(R.id.chatInputEdit)).setText("三天后复查");
        pickPhrase(room, "三天后复查");
        MainScreenTestSupport.waitFor("typed sent", () -> listed(room, "三天后复查"));
        // Saving happens after sending, so the server list is polled. The checked exception from
        // the call is rethrown as an AssertionError because the lambda cannot throw it.
        MainScreenTestSupport.waitFor("kept", () -> {
            try {
                return OnlineChatCommonPhraseTest.serverPhrases(token).contains("三天后复查");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The input is cleared once the typed phrase has been sent.
        assertEquals("", ((EditText) room.findViewById(R.id.chatInputEdit)).getText().toString());
    }

    @Test
    public void changingAPhraseIntoAnotherOnesTextIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineChatCommonPhraseAddOrAlterActivity.class);
        // Edit mode for the existing phrase with id 60002 at position 2; its current text is
        // passed in as well.
        intent.putExtra("isAdd", false);
        intent.putExtra("commonPhrase", "请按时服药，注意休息。");
        intent.putExtra("commonPhraseId", 60002L);
        intent.putExtra("commonPhraseSeq", 2);
        OnlineChatCommonPhraseAddOrAlterActivity alter = Robolectric.buildActivity(OnlineChatCommonPhraseAddOrAlterActivity.class, intent).setup().get();
        ((EditText) alter.findViewById(R.id.CommonPhraseEt)).setText("您好，请描述一下您的症状。");
        // The count is taken before the save, so the check below proves exactly one toast and not
        // a repeated one.
        int shown = org.robolectric.shadows.ShadowToast.shownToastCount();
        // performIdentifierAction returns true only when the save item was found and handled.
        assertTrue(((android.support.v7.widget.Toolbar) alter.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.saveMenu, 0));
        MainScreenTestSupport.waitFor("refused", () -> "该常用语已存在".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("shown once", shown + 1, org.robolectric.shadows.ShadowToast.shownToastCount());
        assertFalse(alter.isFinishing());
        // The server list is unchanged, in the same order, and the screen stays open for another
        // try.
        assertEquals(List.of("您好，请描述一下您的症状。", "请按时服药，注意休息。"), OnlineChatCommonPhraseTest.serverPhrases(token));
    }

    /** The unread mark of the voice bubble at that index, or null when it has none. */
    private static BadgeView mark(OnlineChatRoomActivity room, int index) {
        // A voice bubble is a frame whose child 0 is the VoiceView and child 1 the BadgeView. Text
        // bubbles are not groups and give null.
        View bubble = bubbles(room).get(index);
        if (!(bubble instanceof ViewGroup)) {
            return null;
        }
        ViewGroup frame = (ViewGroup) bubble;
        return frame.getChildAt(1).getVisibility() == View.VISIBLE ? (BadgeView) frame.getChildAt(1) : null;
    }

    @Test
    public void aReceivedVoiceIsMarkedUntilPlayed() throws Exception {
        // Two type-2 voice messages with files on the stub server and durations of 3000 and 5000
        // ms; both arrive unplayed, so both carry a mark.
        ImServer.send(PAT, DOC, 2, "[语音]", "{\"url\":\"" + StubServer.baseUrl() + "/files/a.amr\",\"dur\":3000}", EXT, null);
        ImServer.send(PAT, DOC, 2, "[语音]", "{\"url\":\"" + StubServer.baseUrl() + "/files/b.amr\",\"dur\":5000}", EXT, null);
        OnlineChatRoomActivity room = open();
        MainScreenTestSupport.waitFor("marked", () -> bubbles(room).size() == 2 && mark(room, 0) != null && mark(room, 1) != null);

        // The shadow media player reports a 3000 ms file, so playback can start under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ListView list = (ListView) room.findViewById(R.id.multimediaMessageList);
        // Row 0 is built afresh and its VoiceView clicked directly, to play the first voice only.
        View row = list.getAdapter().getView(0, null, list);
        ViewGroup frame = (ViewGroup) ((ViewGroup) row.findViewById(R.id.chatContainer)).getChildAt(0);
        MainScreenTestSupport.click((VoiceView) frame.getChildAt(0));
        // The mark of the clicked row is hidden at once, before any rebuild.
        assertEquals(View.GONE, frame.getChildAt(1).getVisibility());
        // kept: built anew, the played voice has no mark, the other still has one
        assertEquals(null, mark(room, 0));
        assertTrue(mark(room, 1) != null);
    }

    @Test
    public void theCallingScreenClosesWhenTheCallerEndsOrBreaksTheVideo() throws Exception {
        // A type-100 message carrying a video invitation with the caller's names and room. It
        // starts the ringing screen without any room being open.
        ImServer.send(PAT, DOC, 100, "[视频邀请]", "{\"event\":5001,\"classType\":\"OLT\",\"data\":{\"docName\":\"张三\","
                + "\"hosName\":\"第一医院\",\"key\":\"k1\",\"roomNo\":\"ROOM1\"}}", EXT, null);
        // Array holder so the lambda can keep the intent it polled.
        Intent[] ringing = new Intent[1];
        MainScreenTestSupport.waitFor("ringing", () -> (ringing[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Two ending messages. Each is tried on a fresh calling screen built from the same ringing
        // intent, so one closing the screen does not hide whether the other does.
        String[] ends = {"{\"event\":5007,\"classType\":\"OLT\",\"data\":{\"duration\":65000}}",
                "{\"event\":5006,\"classType\":\"OLT\",\"data\":{}}"};
        for (String end : ends) {
            ActivityController<OnlinetreatDoctorCallingActivity> call = Robolectric.buildActivity(OnlinetreatDoctorCallingActivity.class, ringing[0]).setup();
            try {
                OnlinetreatDoctorCallingActivity calling = call.get();
                assertFalse(calling.isFinishing());
                ImServer.send(PAT, DOC, 100, "[视频]", end, EXT, null);
                MainScreenTestSupport.waitFor("closed by " + end, calling::isFinishing);
            } finally {
                // Destroyed in finally so a failed wait does not leave a calling screen alive for
                // the next loop pass or test.
                call.pause().stop().destroy();
            }
        }
    }

    @Test
    public void switchesTheCameraAndShrinksAndEnlargesTheVideo() throws Exception {
        ImServer.send(PAT, DOC, 0, "医生您好", null);
        OnlineChatRoomActivity room = open();
        MainScreenTestSupport.waitFor("history", () -> listed(room, "医生您好"));
        OnlineChatRoomTest.pickFunction(room, "视频");
        View video = room.findViewById(R.id.onlineVideoLayout);
        MainScreenTestSupport.waitFor("calling", () -> video.getVisibility() == View.VISIBLE);
        // The patient (40001) joins the call, which puts one view in the remote frame.
        RtcEngine.remoteUserJoined(40001);
        MainScreenTestSupport.waitFor("answered", () -> ((ViewGroup) room.findViewById(R.id.frame_remote_area)).getChildCount() == 1);

        // the preview turns, the other camera films, and it turns back: twice, back to the front one
        View camera = room.findViewById(R.id.onlineCarSwitchLayout);
        // The call starts on the front camera.
        assertTrue(RtcEngine.isFrontCamera());
        // The first click expects the back camera (false), the second the front one again. Each
        // wait also needs the switch button enabled again before the next click.
        for (boolean front : new boolean[]{false, true}) {
            MainScreenTestSupport.click(camera);
            MainScreenTestSupport.waitFor("switched", () -> RtcEngine.isFrontCamera() == front && camera.isEnabled());
        }

        // shrunk into a corner over the chat, then full screen again
        View pane = room.findViewById(R.id.onlineVideoSuperRootLayout);
        View chat = room.findViewById(R.id.multimediaChatFrameLayout);
        // Full-screen video hides the chat underneath.
        assertEquals(View.GONE, chat.getVisibility());
        MainScreenTestSupport.click(room.findViewById(R.id.onlineShrinkSwitchLayout));
        assertEquals(View.VISIBLE, chat.getVisibility());
        // The shrink runs as a ScaleAnimation set on the video pane.
        ScaleAnimation shrink = (ScaleAnimation) pane.getAnimation();
        MainScreenTestSupport.waitFor("shrunk", shrink::hasEnded);
        Transformation small = new Transformation();
        // Reads the transformation at the animation's end time. mapRadius(1f) on a uniform scale
        // of 0.3 gives 0.3, so the pane ends at 30 percent of its size (within 0.01).
        shrink.getTransformation(shrink.getStartTime() + shrink.getDuration(), small);
        assertEquals(0.3f, small.getMatrix().mapRadius(1f), 0.01f);

        MainScreenTestSupport.click(room.findViewById(R.id.onlineShrinkSwitchLayout));
        assertEquals(View.GONE, chat.getVisibility());
        // Enlarging sets a new animation instead of reversing the old one.
        assertTrue(pane.getAnimation() != shrink);
        // Back to full screen, the pane is as wide as the display.
        assertEquals(room.getResources().getDisplayMetrics().widthPixels, pane.getLayoutParams().width);
    }
}
