/*
 * Drives the consultation chat room against the in-process server and its IM side. It covers
 * history paging, the long-press menu, common phrases, camera and gallery pictures, voice, phone
 * and video calls, incoming calls, the revisit tip, entry from patient detail, the triage pool and
 * ending a consultation. Messages are injected with ImServer.send before or while a room is open,
 * and every check on asynchronous work goes through MainScreenTestSupport.waitFor. Server state is
 * read back with post and the token kept from setUp. listed, pickFunction and openFunctions are
 * not private, and OnlineChatRoomExtrasTest calls pickFunction.
 */
package com.wellebex.onlinetreat.a1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.onlinetreat.a1.fragment.OnlineChatRoomFragment;
import io.agora.rtc.RtcEngine;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;
import com.wellebex.stubserver.im.ImServer;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The consultation chat room against the in-process server and its IM side: the patient's earlier
 * message is listed under the patient's name, the doctor's text goes out (the first reply marks the
 * consultation answered) and the patient's live answer comes in; ending it with a reason closes it
 * and leaves the room read-only.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineChatRoomTest {

    private static final String DOC = "doc20001", PAT = "pat40001";
    private String token;
    /**
     * Some tests destroy the room and open another, which replaces this controller; tearDown
     * destroys only the latest one.
     */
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
        // Photo-text consultation 50001 of class OLT, whose patient is PAT.
        return open("50001", "PHOTO_TEXT", "OLT");
    }

    private OnlineChatRoomActivity open(String consId, String consType, String classType) {
        controller = MainScreenTestSupport.chatRoom(consId, consType, classType);
        return controller.get();
    }

    /** The room once the patient's earlier message is listed (the chat knows its peer). */
    private OnlineChatRoomActivity openWithHistory() throws Exception {
        ImServer.send(PAT, DOC, 0, "医生您好", null);
        OnlineChatRoomActivity room = open();
        MainScreenTestSupport.waitFor("history", () -> listed(room, "医生您好"));
        return room;
    }

    /** Whether a bubble of the room's chat shows that text. */
    public static boolean listed(Activity room, String text) {
        ListView list = (ListView) room.findViewById(R.id.multimediaMessageList);
        // The list is absent until the chat part has been added, so polling callers get false
        // instead of a NullPointerException.
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built through the adapter, so a match is found even for rows not laid out
            // on screen.
            View row = list.getAdapter().getView(i, null, list);
            ViewGroup container = (ViewGroup) row.findViewById(R.id.chatContainer);
            if (container.getChildCount() > 0 && text.equals(((TextView) container.getChildAt(0)).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    private JSONObject detail() throws Exception {
        // Always the details of consultation 50001, the one open() shows.
        return MainScreenTestSupport.post("consult.getDetail", "consId=50001&consType=PHOTO_TEXT", token);
    }

    /** The items of the toolbar's "more" popup. */
    private static LinearLayout menu(OnlineChatRoomActivity room) {
        Toolbar bar = (Toolbar) room.findViewById(R.id.wellebexToolBar);
        // The toolbar menu is filled asynchronously, so it is awaited before the item is fired.
        MainScreenTestSupport.waitFor("menu", () -> bar.getMenu().size() > 0);
        ClickWindow.open();
        bar.getMenu().performIdentifierAction(R.id.triageMenu, 0);
        // The item opens a popup. Its content view holds one child per menu entry.
        return (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void loadsOlderMessagesAtTheTop() throws Exception {
        // 55 messages from the patient, numbered 1 to 55 in the order sent.
        for (int i = 1; i <= 55; i++) {
            ImServer.send(PAT, DOC, 0, "第" + i + "条", null);
        }
        OnlineChatRoomActivity room = open();
        MainScreenTestSupport.waitFor("latest page", () -> listed(room, "第55条"));
        ListView list = (ListView) room.findViewById(R.id.multimediaMessageList);
        // The first page holds the newest 50, messages 6 to 55, so 5 older ones are left out and
        // message 5 is absent.
        assertEquals(50, list.getAdapter().getCount());
        assertTrue(!listed(room, "第5条"));

        // Scrolling to the top loads the older page. All 55 rows are then listed and the loading
        // bar is hidden again.
        list.setSelection(0);
        MainScreenTestSupport.waitFor("older page", () -> listed(room, "第1条"));
        assertEquals(55, list.getAdapter().getCount());
        assertEquals(View.GONE, room.findViewById(R.id.mulpbloadPb).getVisibility());
    }

    /** The bubble of that text as the list shows it (the list lays a new row out a frame after it is added). */
    private static View bubble(OnlineChatRoomActivity room, String text) {
        View[] found = new View[1];
        // The first bubble found is kept in the array so the lambda can hand it out.
        MainScreenTestSupport.waitFor("the bubble " + text, () -> (found[0] = shownBubble(room, text)) != null);
        return found[0];
    }

    private static View shownBubble(OnlineChatRoomActivity room, String text) {
        ListView list = (ListView) room.findViewById(R.id.multimediaMessageList);
        // Walks the laid-out children instead of the adapter, so the view returned is attached and
        // can take a long click and anchor a popup.
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup container = (ViewGroup) list.getChildAt(i).findViewById(R.id.chatContainer);
            if (container != null && container.getChildCount() > 0 && text.equals(((TextView) container.getChildAt(0)).getText().toString())) {
                return container.getChildAt(0);
            }
        }
        return null;
    }

    /** Long-presses the bubble and picks that item of its menu; false when the menu lacks it. */
    private static boolean longPressMenu(OnlineChatRoomActivity room, String text, String item) {
        // performLongClick returns true only when the bubble handled the press. The menu is read
        // from the latest popup on the application.
        assertTrue(bubble(room, text).performLongClick());
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView found = find(menu, item);
        if (found != null) {
            found.performClick();
            // Called with a condition that holds at once, as after other actions here that leave
            // nothing particular to poll for.
            MainScreenTestSupport.waitFor("menu", () -> true);
        }
        return found != null;
    }

    /**
     * Depth-first search through nested groups. It returns the first TextView whose text matches,
     * or null.
     */
    private static TextView find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return (TextView) child;
            } else if (child instanceof ViewGroup && find((ViewGroup) child, text) != null) {
                return find((ViewGroup) child, text);
            }
        }
        return null;
    }

    @Test
    public void copiesSavesAndRecallsAMessage() throws Exception {
        ImServer.send(PAT, DOC, 0, "头还是疼", null);
        OnlineChatRoomActivity room = open();
        MainScreenTestSupport.waitFor("history", () -> listed(room, "头还是疼"));
        EditText input = (EditText) room.findViewById(R.id.chatInputEdit);
        input.setText("多喝温水，按时休息");
        // The send button sends the typed text as the doctor's message.
        MainScreenTestSupport.click(room.findViewById(R.id.chatSendBtn));
        MainScreenTestSupport.waitFor("sent row", () -> listed(room, "多喝温水，按时休息"));

        assertTrue(longPressMenu(room, "多喝温水，按时休息", "复制"));
        ClipboardManager clipboard = (ClipboardManager) room.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the bubble's text on the clipboard as the first item of the primary clip.
        assertEquals("多喝温水，按时休息", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertTrue(longPressMenu(room, "多喝温水，按时休息", "保存"));
        MainScreenTestSupport.waitFor("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Save stores the text as a common phrase on the server. A page size of 100 reads the
        // whole seeded list in one call.
        assertTrue(MainScreenTestSupport.post("commonPhrase.getList", "page=1&pageSize=100", token).getJSONArray("list").toJSONString().contains("多喝温水，按时休息"));

        // the patient's message can be copied but not recalled
        assertFalse(longPressMenu(room, "头还是疼", "撤回"));
        assertTrue(longPressMenu(room, "多喝温水，按时休息", "撤回"));
        // A recalled message is replaced by a notice row, so its text is no longer listed.
        MainScreenTestSupport.waitFor("recalled", () -> listed(room, "消息已撤回"));
        assertFalse(listed(room, "多喝温水，按时休息"));
    }

    /** Opens the input's "+" panel and picks the function of that name. */
    static void pickFunction(OnlineChatRoomActivity room, String name) {
        // Functions are matched by their name. Only the first page of the panel is searched, and a
        // missing name fails the test.
        GridView grid = openFunctions(room);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((ChatFunctionRes) grid.getAdapter().getItem(i)).getFunName())) {
                ClickWindow.open();
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return;
            }
        }
        throw new AssertionError("no function " + name);
    }

    /** Opens the input's "+" panel once the room has its functions: their first page. */
    static GridView openFunctions(Activity room) {
        ViewPager pager = (ViewPager) room.findViewById(R.id.chatFuctionViewpager);
        // Waits until the pager has pages, since the room loads its function list asynchronously.
        MainScreenTestSupport.waitFor("functions", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        MainScreenTestSupport.click(room.findViewById(R.id.chatMoreBtn));
        // If the pager has not created a page yet, the first one is built by hand so a grid can be
        // returned.
        if (pager.getChildCount() == 0) {
            pager.getAdapter().instantiateItem(pager, 0);
        }
        return (GridView) pager.getChildAt(0);
    }

    @Test
    public void sendsChosenCommonPhrases() throws Exception {
        OnlineChatRoomActivity room = openWithHistory();
        pickFunction(room, "常用语");
        // The phrase picker is started for a result; the room does not send anything itself here.
        ShadowActivity.IntentForResult started = shadowOf(room).getNextStartedActivityForResult();
        assertEquals(OnlineChatCommonPhraseActivity.class.getName(), started.intent.getComponent().getClassName());

        // the picker sends nothing until a phrase is ticked, then hands the ticked ones back
        OnlineChatCommonPhraseActivity picker = Robolectric.buildActivity(OnlineChatCommonPhraseActivity.class, started.intent).setup().get();
        ListView list = OnlineChatCommonPhraseTest.listOf(picker, 2);
        View send = picker.findViewById(R.id.sendBtn);
        assertFalse(send.isEnabled());
        // Ticks the first two data rows, offset past any header views, by setting their check
        // boxes directly.
        for (int i = 0; i < 2; i++) {
            ((CheckBox) list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list).findViewById(R.id.chatValueChk)).setChecked(true);
        }
        assertTrue(send.isEnabled());
        MainScreenTestSupport.click(send);
        assertTrue(picker.isFinishing());
        // The picker and the room are separate activities here, so the picker's result code and
        // intent are delivered to the room by hand.
        shadowOf(room).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        MainScreenTestSupport.waitFor("phrases sent", () -> listed(room, "您好，请描述一下您的症状。") && listed(room, "请按时服药，注意休息。"));
    }

    /** The picture bubbles of the chat, as the list shows them. */
    private static List<ImageView> pictures(OnlineChatRoomActivity room) {
        ListView list = (ListView) room.findViewById(R.id.multimediaMessageList);
        List<ImageView> pictures = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ViewGroup container = (ViewGroup) list.getAdapter().getView(i, null, list).findViewById(R.id.chatContainer);
            // Only bubbles that are ImageViews count as pictures, so text rows are passed over.
            if (container.getChildCount() > 0 && container.getChildAt(0) instanceof ImageView) {
                pictures.add((ImageView) container.getChildAt(0));
            }
        }
        return pictures;
    }

    private static void writePicture(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 64 by 48 JPEG at quality 90, enough for the room to decode and send.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void sendsACameraAndAGalleryPictureAndOpensOne() throws Exception {
        OnlineChatRoomActivity room = openWithHistory();
        pickFunction(room, "拍照");
        ShadowActivity.IntentForResult camera = shadowOf(room).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera intent names the output file. The picture is written there before the result
        // is delivered with no data intent, since the room reads the file itself.
        writePicture(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(room).receiveResult(camera.intent, Activity.RESULT_OK, null);
        MainScreenTestSupport.waitFor("camera picture", () -> pictures(room).size() == 1);

        pickFunction(room, "图片");
        ShadowActivity.IntentForResult gallery = shadowOf(room).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File picked = new File(room.getCacheDir(), "picked.jpg");
        writePicture(picked);
        // The gallery answers with a file Uri as the intent's data.
        shadowOf(room).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        MainScreenTestSupport.waitFor("gallery picture", () -> pictures(room).size() == 2);

        // a gallery pick that gives no picture sends nothing
        pickFunction(room, "图片");
        // An empty result intent carries no Uri, so the room shows a toast and adds no row.
        shadowOf(room).receiveResult(shadowOf(room).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals("图片获取失败", ShadowToast.getTextOfLatestToast());

        // Clicking the second picture opens the zoom screen with that picture's URL.
        MainScreenTestSupport.click(pictures(room).get(1));
        Intent zoom = shadowOf(room).getNextStartedActivity();
        assertEquals(com.wellebex.bridge.activity.a1.ImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        assertTrue(zoom.getStringExtra("imageUrl").endsWith(".png"));
        // Still two: neither the failed pick nor the zoom added a picture.
        assertEquals(2, pictures(room).size());
    }

    private static void touch(View view, int action, float y) {
        // Down time and event time are the same instant. x is fixed at 10, so only y moves the
        // touch in and out of the button.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void sendsAHeldVoiceMessageButNotACancelledOneAndPlaysIt() throws Exception {
        OnlineChatRoomActivity room = openWithHistory();
        View input = room.findViewById(R.id.multimediaInputPanel);
        MainScreenTestSupport.waitFor("room", () -> input.getVisibility() == View.VISIBLE);
        // Switches the input from keyboard to the hold-to-talk button.
        MainScreenTestSupport.click(room.findViewById(R.id.chatAudioOrKeyboardBtn));
        View hold = room.findViewById(R.id.chatAudioImage);
        TextView hint = (TextView) room.findViewById(R.id.chatAudioHintText);
        // Recordings are expected in an audio folder under the external cache, or the internal
        // cache when there is none.
        File recordings = new File(room.getExternalCacheDir() != null ? room.getExternalCacheDir() : room.getCacheDir(), "audio");

        // Pressing starts a recording and shows the hint.
        touch(hold, MotionEvent.ACTION_DOWN, 10);
        assertEquals("松开 发送，上滑取消", hint.getText().toString());
        // Advances the main looper by 3100 ms, so the recording lasts a little over 3 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        // what the microphone would have given (the host's recorder writes nothing)
        Field audioPath = OnlineChatRoomFragment.class.getDeclaredField("audioPath");
        audioPath.setAccessible(true);
        File recorded = new File((String) audioPath.get(room.getSupportFragmentManager().findFragmentById(R.id.multimediaChatFrameLayout)));
        assertEquals(recordings, recorded.getParentFile());
        // The six-byte AMR header is written so the file exists and is not empty when the release
        // sends it.
        Files.write(recorded.toPath(), "#!AMR\n".getBytes(StandardCharsets.US_ASCII));
        touch(hold, MotionEvent.ACTION_UP, 10);
        // 3100 ms of recording is shown as 3 whole seconds in the row text.
        MainScreenTestSupport.waitFor("voice row", () -> listed(room, "[语音] 3\""));
        // The row count after the sent voice, used to prove the cancelled one adds nothing.
        int rows = ((ListView) room.findViewById(R.id.multimediaMessageList)).getAdapter().getCount();

        // slid out of the button: release cancels, nothing is sent and the recording is dropped
        touch(hold, MotionEvent.ACTION_DOWN, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // Moving to y -500 leaves the button upward, which turns the hint into the cancel prompt.
        touch(hold, MotionEvent.ACTION_MOVE, -500);
        assertEquals("松开手指，取消发送", hint.getText().toString());
        // A file is written at the cancelled recording's path so its removal can be checked.
        File cancelled = new File((String) audioPath.get(room.getSupportFragmentManager().findFragmentById(R.id.multimediaChatFrameLayout)));
        Files.write(cancelled.toPath(), "#!AMR\n".getBytes(StandardCharsets.US_ASCII));
        touch(hold, MotionEvent.ACTION_UP, -500);
        MainScreenTestSupport.waitFor("idle", () -> true);
        assertEquals(rows, ((ListView) room.findViewById(R.id.multimediaMessageList)).getAdapter().getCount());
        assertFalse(cancelled.exists());

        // tapping the voice bubble plays it with the horn animating; a second tap stops it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ListView list = (ListView) room.findViewById(R.id.multimediaMessageList);
        // The last row is the voice sent above, since the cancelled one added no row.
        TextView voice = (TextView) ((ViewGroup) list.getAdapter().getView(rows - 1, null, list).findViewById(R.id.chatContainer)).getChildAt(0);
        // The horn is the bubble's right-hand compound drawable (index 2) and animates while the
        // voice plays.
        AnimationDrawable horn = (AnimationDrawable) voice.getCompoundDrawables()[2];
        MainScreenTestSupport.click(voice);
        assertTrue(horn.isRunning());
        MainScreenTestSupport.click(voice);
        assertFalse(horn.isRunning());
    }

    @Test
    public void callsThePatientsPhone() throws Exception {
        OnlineChatRoomActivity room = openWithHistory();
        pickFunction(room, "电话");
        Intent dial = shadowOf(room).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number comes from the seeded patient's record on the server.
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void startsAVideoCallAndHangsUp() throws Exception {
        OnlineChatRoomActivity room = openWithHistory();
        pickFunction(room, "视频");
        View video = room.findViewById(R.id.onlineVideoLayout);
        MainScreenTestSupport.waitFor("calling", () -> video.getVisibility() == View.VISIBLE);
        // The local camera preview is placed as soon as the call starts, before anyone answers.
        assertEquals(1, ((ViewGroup) room.findViewById(R.id.frame_local_area)).getChildCount());

        long beforeJoin = System.currentTimeMillis();
        // Timestamps around the join bound when the call began, as seen by the test.
        RtcEngine.remoteUserJoined(40001);
        MainScreenTestSupport.waitFor("answered", () -> ((ViewGroup) room.findViewById(R.id.frame_remote_area)).getChildCount() == 1);
        long joined = System.currentTimeMillis();
        // An answered call hides the chat behind the video.
        assertEquals(View.GONE, room.findViewById(R.id.multimediaChatFrameLayout).getVisibility());
        Thread.sleep(2100); // the call's length is wall-clock time

        long beforeEnd = System.currentTimeMillis();
        MainScreenTestSupport.click(room.findViewById(R.id.onlineBtnVideoEndses));
        MainScreenTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.md_button_positive));
        MainScreenTestSupport.waitFor("hung up", () -> video.getVisibility() == View.GONE);
        long ended = System.currentTimeMillis();
        assertEquals(View.VISIBLE, room.findViewById(R.id.multimediaChatFrameLayout).getVisibility());
        // the length shown lies between what the test itself saw of the call
        MainScreenTestSupport.waitFor("duration row", () -> java.util.stream.LongStream
                .rangeClosed((beforeEnd - joined) / 1000, (ended - beforeJoin) / 1000 + 1)
                .anyMatch(seconds -> listed(room, String.format("视频聊天 00:00:%02d", seconds))));
    }

    @Test
    public void cancelsAnUnansweredCallAfterShrinkingIt() throws Exception {
        OnlineChatRoomActivity room = openWithHistory();
        pickFunction(room, "视频");
        View video = room.findViewById(R.id.onlineVideoLayout);
        MainScreenTestSupport.waitFor("calling", () -> video.getVisibility() == View.VISIBLE);
        View chat = room.findViewById(R.id.multimediaChatFrameLayout);
        // Records the chat's visibility before the shrink, so the test assumes neither state for
        // an unanswered call. Each click flips it and the second click restores it.
        int shown = chat.getVisibility();
        MainScreenTestSupport.click(room.findViewById(R.id.onlineShrinkSwitchLayout));
        assertEquals(shown == View.VISIBLE ? View.GONE : View.VISIBLE, chat.getVisibility());
        MainScreenTestSupport.click(room.findViewById(R.id.onlineShrinkSwitchLayout));
        assertEquals(shown, chat.getVisibility());

        ListView list = (ListView) room.findViewById(R.id.multimediaMessageList);
        int rows = list.getAdapter().getCount();
        MainScreenTestSupport.click(room.findViewById(R.id.onlineBtnVideoEndses));
        MainScreenTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.md_button_positive));
        MainScreenTestSupport.waitFor("cancelled", () -> video.getVisibility() == View.GONE);
        MainScreenTestSupport.waitFor("cancel row", () -> listed(room, "[已取消视频]"));
        // Cancelling adds exactly one row: the cancellation notice.
        assertEquals(rows + 1, list.getAdapter().getCount());
    }

    @Test
    public void answersRefusesOrLosesAnIncomingCall() throws Exception {
        // Extension data tying the call messages to consultation 50001 of patient 40001.
        String ext = "{\"classType\":\"OLT\",\"orderId\":\"50001\",\"patId\":40001,\"patName\":\"张三\"}";
        ImServer.send(PAT, DOC, 100, "[视频邀请]", "{\"event\":5001,\"classType\":\"OLT\",\"data\":{\"docName\":\"张三\","
                + "\"hosName\":\"第一医院\",\"key\":\"k1\",\"roomNo\":\"ROOM1\"}}", ext, null);
        Intent[] ringing = new Intent[1];
        // Array holder so the lambda can keep the polled intent.
        MainScreenTestSupport.waitFor("ringing", () -> (ringing[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Every calling screen built is kept here so finally can destroy them all, even when a
        // step fails.
        List<ActivityController<OnlinetreatDoctorCallingActivity>> calls = new ArrayList<>();
        try {
            // the caller withdraws: the screen closes by itself
            calls.add(Robolectric.buildActivity(OnlinetreatDoctorCallingActivity.class, ringing[0]).setup());
            OnlinetreatDoctorCallingActivity calling = calls.get(0).get();
            // The caller's names are taken from the invitation's data.
            assertEquals("张三", ((TextView) calling.findViewById(R.id.docNameTxt)).getText().toString());
            assertEquals("第一医院", ((TextView) calling.findViewById(R.id.hosNameTxt)).getText().toString());
            ImServer.send(PAT, DOC, 100, "[视频已取消]", "{\"event\":5002,\"classType\":\"OLT\",\"data\":{}}", ext, null);
            MainScreenTestSupport.waitFor("withdrawn", calling::isFinishing);

            // refused
            calls.add(Robolectric.buildActivity(OnlinetreatDoctorCallingActivity.class, ringing[0]).setup());
            OnlinetreatDoctorCallingActivity refused = calls.get(1).get();
            MainScreenTestSupport.click(refused.findViewById(R.id.refuseIv));
            assertTrue(refused.isFinishing());

            // answered: the chat room opens in the call
            calls.add(Robolectric.buildActivity(OnlinetreatDoctorCallingActivity.class, ringing[0]).setup());
            OnlinetreatDoctorCallingActivity answered = calls.get(2).get();
            MainScreenTestSupport.click(answered.findViewById(R.id.receiveIv));
            assertTrue(answered.isFinishing());
            // Answering finishes the calling screen and starts the chat room.
            Intent chat = shadowOf(answered).getNextStartedActivity();
            assertEquals(OnlineChatRoomActivity.class.getName(), chat.getComponent().getClassName());
            // Kept in the controller field so tearDown destroys the room.
            controller = Robolectric.buildActivity(OnlineChatRoomActivity.class, chat).setup();
            OnlineChatRoomActivity room = controller.get();
            MainScreenTestSupport.waitFor("in the call", () -> room.findViewById(R.id.onlineVideoLayout).getVisibility() == View.VISIBLE);
            assertEquals(1, ((ViewGroup) room.findViewById(R.id.frame_local_area)).getChildCount());
            assertEquals("张三", ((Toolbar) room.findViewById(R.id.wellebexToolBar)).getTitle().toString());
        } finally {
            for (ActivityController<OnlinetreatDoctorCallingActivity> call : calls) {
                call.pause().stop().destroy();
            }
        }
    }

    @Test
    public void showsTheRevisitTipAndItsDetail() throws Exception {
        // Triage consultation 50002, whose seeded data carries a registered revisit.
        OnlineChatRoomActivity room = open("50002", "TRIAGE_CONSULT", "TRIAGE");
        // the room's fragment, and its tip with it, comes once the consultation has loaded
        MainScreenTestSupport.waitFor("tip", () -> room.findViewById(R.id.topTip) != null
                && room.findViewById(R.id.topTip).getVisibility() == View.VISIBLE);
        View tip = room.findViewById(R.id.topTip);
        assertEquals("该患者已挂号复诊：心内科 李医生", ((TextView) room.findViewById(R.id.topTipTxt)).getText().toString());
        // Clicking the tip opens a dialog with the full detail.
        MainScreenTestSupport.click(tip);
        assertEquals("患者已于本院挂号心内科李医生明日上午的复诊号，请提醒患者按时就诊。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.md_content)).getText().toString());
    }

    @Test
    public void chatsWithAPatientFromPatientDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineChatRoomActivity.class);
        // The patient and user ids and the name are passed in without any consultation id.
        intent.putExtra(com.wellebex.bridge.contants.BundleDataContants.BUNDLE_DATA_PAT_ID, 40001L);
        intent.putExtra(com.wellebex.bridge.contants.BundleDataContants.BUNDLE_DATA_USER_ID, 30001L);
        intent.putExtra(com.wellebex.bridge.contants.BundleDataContants.BUNDLE_DATA_PAT_NAME, "张三");
        intent.putExtra("isFromPatFrom", true); // as PatientDetailActivity.sendMssage starts it
        controller = Robolectric.buildActivity(OnlineChatRoomActivity.class, intent).setup();
        OnlineChatRoomActivity room = controller.get();
        // the chat part, and its input with it, comes once the patient's detail has answered
        MainScreenTestSupport.waitFor("room", () -> room.findViewById(R.id.multimediaInputPanel) != null
                && room.findViewById(R.id.multimediaInputPanel).getVisibility() == View.VISIBLE);
        assertEquals("张三", ((Toolbar) room.findViewById(R.id.wellebexToolBar)).getTitle().toString());
        // Opened without a consultation, the room offers no end button.
        assertEquals(View.GONE, room.findViewById(R.id.endTreatBtn).getVisibility());
        MainScreenTestSupport.waitForPeer(room, "pat40001");
        EditText edit = (EditText) room.findViewById(R.id.chatInputEdit);
        edit.setText("记得复查血压");
        MainScreenTestSupport.click(room.findViewById(R.id.chatSendBtn));
        MainScreenTestSupport.waitFor("sent row", () -> listed(room, "记得复查血压"));
    }

    @Test
    public void putsATriageConsultationIntoThePool() throws Exception {
        // an ordinary consultation offers no pool
        LinearLayout items = menu(open());
        // The ordinary consultation's menu has a single item, continuing the chat with the
        // patient, and no pool entry.
        assertEquals(1, items.getChildCount());
        assertEquals("与患者继续聊天", ((TextView) items.getChildAt(0)).getText().toString());
        // Destroyed by hand before the triage room replaces the controller, since tearDown only
        // sees the latest one.
        controller.pause().stop().destroy();

        OnlineChatRoomActivity room = open("50002", "TRIAGE_CONSULT", "TRIAGE");
        items = menu(room);
        // For a triage consultation the pool entry comes first.
        assertEquals("转入号池", ((TextView) items.getChildAt(0)).getText().toString());
        MainScreenTestSupport.click(items.getChildAt(0));
        Dialog confirm = ShadowDialog.getLatestDialog();
        MainScreenTestSupport.click(confirm.findViewById(R.id.md_button_positive));

        MainScreenTestSupport.waitFor("closed", room::isFinishing);
        assertEquals("已转入号池", ShadowToast.getTextOfLatestToast());
        // The status is read from the server, not from the screen.
        assertEquals("POOL_IN", MainScreenTestSupport.post("consult.getDetail", "consId=50002&consType=TRIAGE_CONSULT", token).getString("consStatus"));
    }

    @Test
    public void opensWithHistorySendsTextAndReceivesLive() throws Exception {
        ImServer.send(PAT, DOC, 0, "医生您好，我头疼三天了", null);
        OnlineChatRoomActivity room = open();

        MainScreenTestSupport.waitFor("history", () -> listed(room, "医生您好，我头疼三天了"));
        assertEquals("张三", ((Toolbar) room.findViewById(R.id.wellebexToolBar)).getTitle().toString());
        assertEquals(View.VISIBLE, room.findViewById(R.id.multimediaInputPanel).getVisibility());
        // No first-reply time is recorded before the doctor has sent anything.
        assertEquals(null, detail().get("docFirstReplyTime"));

        EditText input = (EditText) room.findViewById(R.id.chatInputEdit);
        input.setText("请问有没有发烧？");
        MainScreenTestSupport.click(room.findViewById(R.id.chatSendBtn));
        MainScreenTestSupport.waitFor("sent row", () -> listed(room, "请问有没有发烧？"));
        // The input is cleared once the message is sent.
        assertEquals("", input.getText().toString());
        // The first-reply time is written after the send, so it is polled. The checked exception
        // is rethrown as an AssertionError because the lambda cannot throw it.
        MainScreenTestSupport.waitFor("first reply", () -> {
            try {
                return detail().get("docFirstReplyTime") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        ImServer.send(PAT, DOC, 0, "没有发烧", null);
        MainScreenTestSupport.waitFor("live message", () -> listed(room, "没有发烧"));
        // a message of another patient does not enter this chat
        ImServer.send("pat40002", DOC, 0, "别的患者", null);
        MainScreenTestSupport.waitFor("idle", () -> true);
        // Absent after the wait: the other patient's message was not added to this chat.
        assertTrue(!listed(room, "别的患者"));
    }

    @Test
    public void endsTheConsultationWithAReason() throws Exception {
        OnlineChatRoomActivity room = open();
        View end = room.findViewById(R.id.endTreatBtn);
        MainScreenTestSupport.waitFor("room", () -> end.getVisibility() == View.VISIBLE);

        MainScreenTestSupport.click(end);
        // The reasons are loaded before their dialog shows, so the dialog is awaited.
        MainScreenTestSupport.waitFor("reasons", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog reasons = ShadowDialog.getLatestDialog();
        ViewGroup rows = (ViewGroup) reasons.findViewById(R.id.endReasonContainer);
        // The reason checked is the second child of the reason container.
        assertEquals("病情不适合在线咨询", ((TextView) rows.getChildAt(1)).getText().toString());
        MainScreenTestSupport.click(rows.getChildAt(1));

        Dialog confirm = ShadowDialog.getLatestDialog();
        // Choosing a reason opens a separate confirm dialog; only its positive button ends the
        // consultation.
        assertTrue(confirm != reasons && confirm.isShowing());
        MainScreenTestSupport.click(confirm.findViewById(R.id.md_button_positive));

        TextView finished = (TextView) room.findViewById(R.id.multimediaChatFinishTxt);
        MainScreenTestSupport.waitFor("finished", () -> finished.getVisibility() == View.VISIBLE);
        assertEquals("本次咨询已结束", finished.getText().toString());
        // Once ended, the input and the end button are hidden.
        assertEquals(View.GONE, room.findViewById(R.id.multimediaInputPanel).getVisibility());
        assertEquals(View.GONE, end.getVisibility());
        assertEquals("FINISH", detail().getString("consStatus"));

        // reopened, the ended consultation is read-only
        controller.pause().stop().destroy();
        OnlineChatRoomActivity again = open();
        // the chat part joins once the consultation's detail has come
        MainScreenTestSupport.waitFor("read-only", () -> again.findViewById(R.id.multimediaChatFinishTxt) != null
                && again.findViewById(R.id.multimediaChatFinishTxt).getVisibility() == View.VISIBLE);
        // The input panel is part of the reopened room but stays hidden.
        assertNotNull(again.findViewById(R.id.multimediaInputPanel));
        assertEquals(View.GONE, again.findViewById(R.id.multimediaInputPanel).getVisibility());
    }

    @Test
    public void aFailedLoadOfTheEndReasonsSaysWhy() throws Exception {
        OnlineChatRoomActivity room = open();
        View end = room.findViewById(R.id.endTreatBtn);
        MainScreenTestSupport.waitFor("room", () -> end.getVisibility() == View.VISIBLE);

        // Requests fail while the server is down. The toast count taken before the click lets the
        // wait spot the one new toast.
        MainScreenTestSupport.serverDown(true);
        int shown = ShadowToast.shownToastCount();
        MainScreenTestSupport.click(end);
        MainScreenTestSupport.waitFor("the failure", () -> ShadowToast.shownToastCount() == shown + 1);
        // The server is brought back before the assertion, so a failing check does not leave it
        // down for the next test.
        MainScreenTestSupport.serverDown(false);
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
