/*
 * Checks that ChatInputWidget's send button passes typed text to its listener, clears the field
 * and hides itself, and that whitespace-only text sends nothing. The widget is built in code, so
 * onFinishInflate is called by hand before it is used. The main looper's clock is moved two
 * seconds before each press; @Config instruments the listener package so its double-click check
 * reads Robolectric's clock, and neither press then falls inside that window.
 */
package com.wellebex.ui.chatwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.wellebex.R;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;
import com.wellebex.ui.chatwidget.listener.OnChatOperationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// the double-click window reads System.currentTimeMillis: let the test clock drive it
@Config(instrumentedPackages = "com.wellebex.ui.chatwidget.listener")
public class ChatInputWidgetTest {

    @org.junit.Before
    public void openClickWindow() {
        com.wellebex.ClickWindow.open();
    }

    @Test
    public void sendsTypedTextToItsListenerAndClearsButSendsNothingWhenEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null AttributeSet means no layout attributes are given.
        ChatInputWidget widget = new ChatInputWidget(activity, null);
        widget.onFinishInflate(); // what inflating it from a screen's layout does
        activity.setContentView(widget);
        final List<String> sent = new ArrayList<>();
        // Only onChatSendMessage records anything; the other callbacks stay empty.
        widget.setOnOperationListener(new OnChatOperationListener() {
            public void onChatSendMessage(String msg) { sent.add(msg); }
            public void onChatFunctionSelect(View view, ChatFunctionRes res) { }
            public void onChatRequestAudio() { }
            public void onChatAudioEnd(long duration) { }
            public void onChatPhraseSelect(boolean saveInCommon, String phrase) { }
        });
        View send = widget.findViewById(R.id.chatSendBtn);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        widget.getEditText().setText("今天感觉好些了吗？");
        // Non-empty text shows the send button; after sending, the cleared field hides it again.
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        assertEquals(List.of("今天感觉好些了吗？"), sent);
        assertEquals("", widget.getEditText().getText().toString());
        assertEquals(View.GONE, send.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the double-click window
        // Three spaces make the field non-empty, yet nothing is sent, so the list still holds just
        // the first message.
        widget.getEditText().setText("   ");
        send.performClick();
        assertEquals(1, sent.size());
    }
}
