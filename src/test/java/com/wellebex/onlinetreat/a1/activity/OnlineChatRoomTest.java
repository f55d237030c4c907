package com.wellebex.onlinetreat.a1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;
import com.wellebex.R;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.stubserver.StubServer;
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
    private ActivityController<OnlineChatRoomActivity> controller;

    @Before
    public void setUp() throws Exception {
        MainScreenTestSupport.startServer();
        token = MainScreenTestSupport.logIn(MainScreenTestSupport.SEED_PHONE);
        SDKOptions options = new SDKOptions();
        options.appKey = "test";
        options.serverConfig = new ServerAddresses();
        options.serverConfig.lbs = StubServer.baseUrl() + "/lbs";
        NIMClient.init(RuntimeEnvironment.getApplication(), null, options);
        final boolean[] done = {false};
        MultimediaIMForNeteaseController.getInstance().login(RuntimeEnvironment.getApplication(), (success, message) -> done[0] = success);
        MainScreenTestSupport.waitFor("IM login", () -> done[0]);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        MultimediaIMForNeteaseController.getInstance().logout();
    }

    private OnlineChatRoomActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineChatRoomActivity.class);
        intent.putExtra("consId", "50001");
        intent.putExtra("consType", "PHOTO_TEXT");
        intent.putExtra("classType", "OLT");
        controller = Robolectric.buildActivity(OnlineChatRoomActivity.class, intent).setup();
        return controller.get();
    }

    private static boolean listed(OnlineChatRoomActivity room, String text) {
        ListView list = (ListView) room.findViewById(R.id.multimediaMessageList);
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            ViewGroup container = (ViewGroup) row.findViewById(R.id.chatContainer);
            if (container.getChildCount() > 0 && text.equals(((TextView) container.getChildAt(0)).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    private JSONObject detail() throws Exception {
        return MainScreenTestSupport.post("consult.getDetail", "consId=50001&consType=PHOTO_TEXT", token);
    }

    @Test
    public void opensWithHistorySendsTextAndReceivesLive() throws Exception {
        ImServer.send(PAT, DOC, 0, "医生您好，我头疼三天了", null);
        OnlineChatRoomActivity room = open();

        MainScreenTestSupport.waitFor("history", () -> listed(room, "医生您好，我头疼三天了"));
        assertEquals("张三", ((Toolbar) room.findViewById(R.id.wellebexToolBar)).getTitle().toString());
        assertEquals(View.VISIBLE, room.findViewById(R.id.multimediaInputPanel).getVisibility());
        assertEquals(null, detail().get("docFirstReplyTime"));

        EditText input = (EditText) room.findViewById(R.id.chatInputEdit);
        input.setText("请问有没有发烧？");
        MainScreenTestSupport.click(room.findViewById(R.id.chatSendBtn));
        MainScreenTestSupport.waitFor("sent row", () -> listed(room, "请问有没有发烧？"));
        assertEquals("", input.getText().toString());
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
        assertTrue(!listed(room, "别的患者"));
    }

    @Test
    public void endsTheConsultationWithAReason() throws Exception {
        OnlineChatRoomActivity room = open();
        View end = room.findViewById(R.id.endTreatBtn);
        MainScreenTestSupport.waitFor("room", () -> end.getVisibility() == View.VISIBLE);

        MainScreenTestSupport.click(end);
        MainScreenTestSupport.waitFor("reasons", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog reasons = ShadowDialog.getLatestDialog();
        ViewGroup rows = (ViewGroup) reasons.findViewById(R.id.endReasonContainer);
        assertEquals("病情不适合在线咨询", ((TextView) rows.getChildAt(1)).getText().toString());
        MainScreenTestSupport.click(rows.getChildAt(1));

        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm != reasons && confirm.isShowing());
        MainScreenTestSupport.click(confirm.findViewById(R.id.md_button_positive));

        TextView finished = (TextView) room.findViewById(R.id.multimediaChatFinishTxt);
        MainScreenTestSupport.waitFor("finished", () -> finished.getVisibility() == View.VISIBLE);
        assertEquals("本次咨询已结束", finished.getText().toString());
        assertEquals(View.GONE, room.findViewById(R.id.multimediaInputPanel).getVisibility());
        assertEquals(View.GONE, end.getVisibility());
        assertEquals("FINISH", detail().getString("consStatus"));

        // reopened, the ended consultation is read-only
        controller.pause().stop().destroy();
        OnlineChatRoomActivity again = open();
        TextView label = (TextView) again.findViewById(R.id.multimediaChatFinishTxt);
        MainScreenTestSupport.waitFor("read-only", () -> label != null && label.getVisibility() == View.VISIBLE);
        assertNotNull(again.findViewById(R.id.multimediaInputPanel));
        assertEquals(View.GONE, again.findViewById(R.id.multimediaInputPanel).getVisibility());
    }
}
