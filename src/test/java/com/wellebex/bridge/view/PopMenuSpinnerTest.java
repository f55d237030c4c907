/*
 * Opens a pop-up menu from a plain anchor view with one normal item and one built as disabled, and
 * drives it by clicks on the menu's content view. The disabled entry must report nothing, while
 * the other reports its item id and closes the window. The menu is shown again between the two
 * clicks and the latest pop-up is fetched anew. Two seconds of test clock pass before each click
 * so the double-click window does not swallow it.
 */
package com.wellebex.bridge.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.bridge.entity.PopMenuEntity;

import org.junit.Before;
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
public class PopMenuSpinnerTest {

    @Before
    public void forgetClicksOfEarlierTests() throws Exception {
        // the double-click window is static and the test clock restarts with each test
        com.wellebex.ClickWindow.open();
    }

    @Test
    public void reportsThePickedItemAndClosesButNotADisabledOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        TextView anchor = new TextView(activity);
        root.addView(anchor);
        activity.setContentView(root);
        List<PopMenuEntity> items = new ArrayList<>();
        PopMenuEntity history = new PopMenuEntity();
        history.setItemId(PopMenuSpinner.ITEM_HISTORY);
        history.setItemStr("历史");
        items.add(history);
        // The false third argument makes this the item the test treats as disabled; it ends up at
        // child 2 of the menu.
        items.add(new PopMenuEntity(0, "不可用", false));
        List<Integer> picked = new ArrayList<>();
        PopMenuSpinner spinner = new PopMenuSpinner(activity, items, item -> picked.add(item.getItemId()));
        // With this flag set, a divider sits between the entries, so two items give three
        // children.
        spinner.showHoverDivider = true;

        spinner.show(anchor, Gravity.START, 0, 0);
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        LinearLayout menu = (LinearLayout) popup.getContentView();
        assertEquals(3, menu.getChildCount()); // two items and the divider between them
        assertEquals("历史", ((TextView) menu.getChildAt(0)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Child 2 is the disabled item after the divider at child 1, and clicking it calls
        // nothing.
        menu.getChildAt(2).performClick();
        assertEquals(List.of(), picked);

        // The menu is shown again and the newest pop-up window is read again, so the click and the
        // isShowing check below refer to that window.
        spinner.show(anchor, Gravity.START, 0, 0);
        popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((LinearLayout) popup.getContentView()).getChildAt(0).performClick();
        assertEquals(List.of(PopMenuSpinner.ITEM_HISTORY), picked);
        // Picking the enabled item also dismisses the window it was shown in.
        assertFalse(popup.isShowing());
    }
}
