/*
 * Drives a system notice end to end through the in-process IM server. Setup runs the server, the
 * app login, the IM login and then the EventBus registration, in that order, and teardown
 * unregisters before logging IM out. The test pushes one custom message with an unknown event code
 * and one event-1000 message. It then checks storage, the unread count, refresh events and posted
 * notifications against a count of exactly one. Finally it taps the listed row, which must start
 * the detail screen and clear the unread count.
 */
package com.wellebex.message.a1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.bridge.event.MessageListRefreshEvent;
import com.wellebex.bridge.utils.MessageDataBaseUtils;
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

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * A system custom message (event 1000, classType SYS) that the IM server pushes to the logged-in
 * doctor is parsed by its event, stored, notified and announced to the badge/list listeners (the
 * list and badge themselves are in ImAppTest); opening it from the list marks it read.
 */
@RunWith(RobolectricTestRunner.class)
public class SysMessageReceiveTest {

    /**
     * Every MessageListRefreshEvent posted while this instance is registered. Its size tells the
     * test that the stored message was announced and, later, that opening it announced again.
     */
    private final List<MessageListRefreshEvent> refreshEvents = new ArrayList<>();

    /**
     * EventBus finds this subscriber by its onEvent name and event type, so renaming it silently
     * stops the collection.
     */
    public void onEvent(MessageListRefreshEvent event) {
        refreshEvents.add(event);
    }

    @Before
    public void logIn() throws Exception {
        com.wellebex.ClickWindow.open();
        MainScreenTestSupport.startServer();
        MainScreenTestSupport.logIn(MainScreenTestSupport.SEED_PHONE);
        MainScreenTestSupport.imLogIn();
        // Registration comes after both logins, so only events posted from here on are counted.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Unregistered before the IM logout so the shared default bus keeps no reference to a
        // finished test instance.
        EventBus.getDefault().unregister(this);
        MultimediaIMForNeteaseController.getInstance().logout();
    }

    @Test
    public void systemMessageIsStoredNotifiedAndListed() {
        // an event code with no entity for its classType is dropped
        ImServer.send("sys", "doc20001", 100, "", "{\"event\":4242,\"classType\":\"SYS\",\"data\":{}}");
        // Exactly one stored message is expected below, so a count of one also proves the 4242
        // message above left nothing in storage.
        ImServer.send("sys", "doc20001", 100, "审核通过", "{\"event\":1000,\"classType\":\"SYS\",\"data\":"
                + "{\"title\":\"审核通过\",\"abstractxt\":\"您的资质已审核通过\",\"notiContent\":\"资质审核通过\"}}");
        // Waits for the first refresh event. The exact-count asserts then check that a single
        // message produced one stored row, one unread mark, one event and one notification.
        MainScreenTestSupport.waitFor("the system message", () -> !refreshEvents.isEmpty());

        assertEquals(1, MessageDataBaseUtils.getSysMessageListCount());
        assertEquals(1, MessageDataBaseUtils.getMessageUnreadCount());
        assertEquals(1, refreshEvents.size());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric's shadow of the notification manager counts posted notifications; only the
        // event-1000 message may add one.
        assertEquals(1, shadowOf(nm).size());

        org.robolectric.android.controller.ActivityController<MessageSysListActivity> open = Robolectric.buildActivity(MessageSysListActivity.class).setup();
        MessageSysListActivity list = open.get();
        ListView listView = (ListView) list.findViewById(R.id.messageListView);
        // The first data row sits after any header views. The adapter count includes headers and
        // footers, so with 1 header and 1 footer the count is 3, and 3 - 1 must equal 1 + 1: one
        // data row.
        int row = listView.getHeaderViewsCount();
        assertEquals(row + 1, listView.getAdapter().getCount() - listView.getFooterViewsCount());
        // Robolectric lays nothing out by itself. Measuring and laying out at a fixed 480x800
        // creates the child views, so getChildAt can return the row.
        listView.measure(0, 0);
        listView.layout(0, 0, 480, 800);
        assertEquals("审核通过", ((TextView) listView.getChildAt(row).findViewById(R.id.msgSysItemTitleTv)).getText().toString());

        // The tap must both start the detail screen and bring the unread count to zero, before the
        // detail activity is even built.
        listView.performItemClick(listView.getChildAt(row), row, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MessageSysDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(0, MessageDataBaseUtils.getMessageUnreadCount());
        MessageSysDetailActivity detailActivity = Robolectric.buildActivity(MessageSysDetailActivity.class, detail).setup().get();
        assertEquals("资质审核通过", ((TextView) detailActivity.findViewById(R.id.msgSysContentTv)).getText().toString());
        // At least two events, the arrival and the read mark; using >= leaves room for further
        // refreshes.
        assertTrue(refreshEvents.size() >= 2);
        open.destroy(); // leaves the IM controller's (process-wide) callbacks
    }
}
