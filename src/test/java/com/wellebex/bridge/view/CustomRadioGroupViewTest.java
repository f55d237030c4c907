/*
 * Builds a nine-item radio group inside an activity under Robolectric, fills it, and checks that
 * the initial pick is shown but not reported. It then taps an item, opens the folded row and taps
 * again. Before each tap the main looper's clock moves on two seconds, so the shared double-click
 * window lets every click through.
 */
package com.wellebex.bridge.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.bridge.entity.SysParamEntity;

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
public class CustomRadioGroupViewTest {

    @org.junit.Before
    public void forgetClicksOfEarlierTests() {
        // the double-click window is static and the test clock restarts with each test
        com.wellebex.ClickWindow.open();
    }

    @Test
    public void reportsThePickedItemAndFoldsRowsBehindMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomRadioGroupView group = new CustomRadioGroupView(activity);
        activity.setContentView(group);
        List<SysParamEntity> data = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            data.add(new SysParamEntity(String.valueOf(i), "科室" + i));
        }
        List<String> picked = new ArrayList<>();
        group.setRadioButtonListener(entity -> picked.add(entity.getEnumCode()));
        group.setInitValue("2");
        group.setDataListWithNofify(data);

        // 9 items, 4 a row: rows of 4, 4, 1, the third folded behind "more"
        assertEquals(4, group.getChildCount());
        assertEquals(View.GONE, group.getChildAt(2).getVisibility());
        // Tags are zero-based positions, so tag 1 is the item with code "2", the value given to
        // setInitValue; being selected shows as the white text colour.
        TextView initial = (TextView) group.findViewWithTag(1);
        assertEquals(activity.getResources().getColor(R.color.wellebex_white_color), initial.getCurrentTextColor());
        // An empty list here means setting the initial value does not call the listener.
        assertEquals(List.of(), picked); // the initial value is shown, not reported

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Tag 5 is the sixth item, so the listener gets code "6", and the initial item goes back
        // to the dark text colour.
        group.findViewWithTag(5).performClick();
        assertEquals(List.of("6"), picked);
        assertEquals(activity.getResources().getColor(R.color.text_dark_color), initial.getCurrentTextColor());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the double-click window
        // Child 3 comes after the three rows, so it is the "more" control that unfolds the hidden
        // third row.
        group.getChildAt(3).performClick(); // "more"
        assertEquals(View.VISIBLE, group.getChildAt(2).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Tag 8 is the ninth item, the only one in the row just unfolded, and it is reported after
        // the earlier "6".
        group.findViewWithTag(8).performClick();
        assertEquals(List.of("6", "9"), picked);
    }
}
