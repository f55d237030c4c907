package com.wellebex.onlinetreat.a1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's cards (custom messages the patient's app or the backend sends) each open what they show,
 * and the screens they open show what the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineChatCardsTest {

    private static final String DOC = "doc20001", PAT = "pat40001";
    private static final String EXT = "{\"classType\":\"OLT\",\"orderId\":\"50001\",\"patId\":40001,\"patName\":\"张三\"}";
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        MainScreenTestSupport.startServer();
        MainScreenTestSupport.logIn(MainScreenTestSupport.SEED_PHONE);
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
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        MultimediaIMForNeteaseController.getInstance().logout();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        return controller.setup().get();
    }

    /** The patient's app sends a card: a custom message {event, classType, data}. */
    private static void sendCard(int event, String data) {
        ImServer.send(PAT, DOC, 100, "[卡片]", "{\"event\":" + event + ",\"classType\":\"OLT\",\"data\":" + data + "}", EXT, null);
    }

    /** The chat room of consultation 50001 once the card of that title is listed. */
    private OnlineChatRoomActivity room(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineChatRoomActivity.class);
        intent.putExtra("consId", "50001");
        intent.putExtra("consType", "PHOTO_TEXT");
        intent.putExtra("classType", "OLT");
        OnlineChatRoomActivity room = start(OnlineChatRoomActivity.class, intent);
        MainScreenTestSupport.waitFor("card " + title, () -> card(room, title) != null);
        return room;
    }

    /** The card whose title is that text, as the list shows it; null when not listed. */
    private static View card(OnlineChatRoomActivity room, String title) {
        ListView list = (ListView) room.findViewById(R.id.multimediaMessageList);
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            ViewGroup container = (ViewGroup) list.getAdapter().getView(i, null, list).findViewById(R.id.chatContainer);
            View card = container.getChildCount() == 0 ? null : container.getChildAt(0);
            TextView cardTitle = card == null ? null : (TextView) card.findViewById(R.id.chatCardTitle);
            if (cardTitle != null && title.equals(cardTitle.getText().toString())) {
                return card;
            }
        }
        return null;
    }

    /** Taps the card and returns the screen it started. */
    private static Intent open(OnlineChatRoomActivity room, View card) {
        MainScreenTestSupport.click(card);
        Intent started = shadowOf(room).getNextStartedActivity();
        assertTrue("nothing started", started != null);
        return started;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void prescriptionOpinionReportAndArticleCardsOpenTheirScreens() {
        sendCard(207, "{\"diagResult\":\"原发性高血压\",\"patId\":40001,\"patName\":\"张三\",\"hosName\":\"杭州市第一人民医院\",\"batchNo\":96001,\"accessVisitId\":\"V001\"}");
        sendCard(751, "{\"ctId\":88001,\"ctrId\":88101,\"opinion\":\"建议手术\"}");
        sendCard(752, "{\"ctId\":88002,\"crId\":88201,\"content\":\"会诊结论\"}");
        sendCard(2100, "{\"objId\":90001,\"docName\":\"王医生\",\"infoId\":\"http://127.0.0.1/a.html\",\"title\":\"高血压患者的饮食\"}");
        OnlineChatRoomActivity room = room("高血压患者的饮食");
        MainScreenTestSupport.waitFor("cards", () -> card(room, "会诊报告") != null);

        Intent prescription = open(room, card(room, "处方"));
        assertEquals(com.wellebex.prescription.a1.activity.PrescriptionDetailActivity.class.getName(), prescription.getComponent().getClassName());
        assertEquals("V001", prescription.getStringExtra("accessVisitId"));
        assertEquals(96001L, prescription.getLongExtra("batchNo", 0));
        assertEquals(40001L, prescription.getLongExtra("patId", 0));

        Intent opinion = open(room, card(room, "会诊意见"));
        assertEquals(com.wellebex.referral.a1.activity.ConsultOpinionReportActivity.class.getName(), opinion.getComponent().getClassName());
        assertEquals(88001L, opinion.getLongExtra("ctId", 0));
        assertEquals(88101L, opinion.getLongExtra("ctrId", 0));
        assertEquals(1, opinion.getIntExtra("opinionReportType", 0));
        Intent report = open(room, card(room, "会诊报告"));
        assertEquals(88002L, report.getLongExtra("ctId", 0));
        assertEquals(2, report.getIntExtra("opinionReportType", 0));

        Intent article = open(room, card(room, "高血压患者的饮食"));
        assertEquals(com.wellebex.patient.a1.activity.PatArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(90001L, article.getLongExtra("articleId", 0));
        assertEquals("http://127.0.0.1/a.html", article.getStringExtra("articleUrl"));
    }
}
