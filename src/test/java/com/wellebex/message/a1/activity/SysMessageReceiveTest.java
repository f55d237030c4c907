package com.wellebex.message.a1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.msg.MsgServiceImpl;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.wellebex.R;
import com.wellebex.bridge.event.MessageListRefreshEvent;
import com.wellebex.bridge.utils.MessageDataBaseUtils;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * A system custom message (event 1000, classType SYS) that the IM client receives is parsed by
 * its event, stored, notified, announced to the badge/list listeners, and shown by the system
 * message list; opening it marks it read.
 */
@RunWith(RobolectricTestRunner.class)
public class SysMessageReceiveTest {

    private final List<MessageListRefreshEvent> refreshEvents = new ArrayList<>();

    public void onEvent(MessageListRefreshEvent event) {
        refreshEvents.add(event);
    }

    @Before
    public void logIn() {
        com.wellebex.ClickWindow.open();
        WellebexUserManager.User user = new WellebexUserManager.User();
        user.usId = "10001";
        user.token = "t";
        WellebexUserManager.getInstance().saveCurrentUser(user);
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /** A message record as the IM server pushes it (tags of SessionMessage). */
    private static SparseAttributes record(String uuid, String attach) {
        SparseAttributes record = new SparseAttributes();
        record.put(0, System.currentTimeMillis());
        record.put(1, 7);
        record.put(2, "doc20001");
        record.put(3, "sys");
        record.put(5, 100);
        record.put(6, attach);
        record.put(10, uuid);
        record.put(12, 1L);
        return record;
    }

    @Test
    public void systemMessageIsStoredNotifiedAndListed() {
        MsgServiceImpl.onReceived(Collections.singletonList(record("u-sys-1",
                "{\"event\":1000,\"classType\":\"SYS\",\"data\":{\"title\":\"审核通过\",\"abstractxt\":\"您的资质已审核通过\",\"notiContent\":\"资质审核通过\"}}")));
        // an event code with no entity for its classType is dropped
        MsgServiceImpl.onReceived(Collections.singletonList(record("u-sys-2",
                "{\"event\":4242,\"classType\":\"SYS\",\"data\":{}}")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, MessageDataBaseUtils.getSysMessageListCount());
        assertEquals(1, MessageDataBaseUtils.getMessageUnreadCount());
        assertEquals(1, refreshEvents.size());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());

        org.robolectric.android.controller.ActivityController<MessageSysListActivity> open = Robolectric.buildActivity(MessageSysListActivity.class).setup();
        MessageSysListActivity list = open.get();
        ListView listView = (ListView) list.findViewById(R.id.messageListView);
        int row = listView.getHeaderViewsCount();
        assertEquals(row + 1, listView.getAdapter().getCount() - listView.getFooterViewsCount());
        listView.measure(0, 0);
        listView.layout(0, 0, 480, 800);
        assertEquals("审核通过", ((TextView) listView.getChildAt(row).findViewById(R.id.msgSysItemTitleTv)).getText().toString());

        listView.performItemClick(listView.getChildAt(row), row, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MessageSysDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(0, MessageDataBaseUtils.getMessageUnreadCount());
        MessageSysDetailActivity detailActivity = Robolectric.buildActivity(MessageSysDetailActivity.class, detail).setup().get();
        assertEquals("资质审核通过", ((TextView) detailActivity.findViewById(R.id.msgSysContentTv)).getText().toString());
        assertTrue(refreshEvents.size() >= 2);
        open.destroy(); // leaves the IM controller's (process-wide) callbacks
    }
}
