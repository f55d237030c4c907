/*
 * Builds MaterialDialog and TagCloudEditView inside a bare Robolectric activity and uses them the
 * way screens do. The dialog test sends a positive press and then a negative press through one
 * callback, checking that both reach it in order and that each press closes its dialog. The tag
 * cloud test checks that a tag click reports position and text, and that the long-press popup's
 * delete button reports the tag and removes it from both the view and the map the cloud was given.
 */
package com.wellebex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.tageditview.TagCloudEditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The material dialog and the tag cloud, used the way the screens use them.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @org.junit.Before
    public void openClickWindow() {
        com.wellebex.ClickWindow.open();
    }

    /**
     * JUnit creates a fresh instance for each test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void materialDialogButtonsReachTheCallbackAndDismiss() {
        final List<String> calls = new ArrayList<>();
        MaterialDialog.ButtonCallback callback = new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                // Calls the base onPositive before recording, as a screen's override would; the
                // recorded order stays positive, then negative.
                super.onPositive(dialog);
                calls.add("positive");
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                calls.add("negative");
            }
        };
        // show() on the builder builds and shows in one call; the second dialog uses build() and
        // then show(), so both paths are run.
        MaterialDialog dialog = new MaterialDialog.Builder(activity).title("提示").content("是否确认删除药品？")
                .positiveText("确定").negativeText("取消").callback(callback).show();
        assertEquals("确定", ((TextView) dialog.findViewById(R.id.md_button_positive)).getText().toString());
        dialog.findViewById(R.id.md_button_positive).performClick();
        assertFalse(dialog.isShowing());

        dialog = new MaterialDialog.Builder(activity).content("x").positiveText("确定").negativeText("取消")
                .callback(callback).build();
        dialog.show();
        dialog.findViewById(R.id.md_button_negative).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("positive", "negative"), calls);
    }

    @Test
    public void tagCloudAddsReportsClickedTagsAndDeletesThroughItsBubble() {
        TagCloudEditView tagCloud = new TagCloudEditView(activity);
        activity.setContentView(tagCloud);
        tagCloud.setmCanTagClick(true);
        tagCloud.setmCanDelete(true);
        LinkedHashMap<String, Boolean> tags = new LinkedHashMap<>();
        tags.put("高血压", false);
        // Each tag's Boolean is kept: 糖尿病 starts true and is still true after the delete.
        tags.put("糖尿病", true);
        tagCloud.setTags(tags);
        // add() appends a third child and, as the later key check shows, also puts the tag into
        // the same map given to setTags.
        tagCloud.add("冠心病");
        assertEquals(3, tagCloud.getChildCount());

        final List<String> reported = new ArrayList<>();
        tagCloud.setOnTagClickListener((view, position, text) -> reported.add(position + ":" + text));
        tagCloud.setOnDeleteClickListener((view, text) -> reported.add("deleted:" + text));
        tagCloud.setTags(tags);
        // Clicking the second tag's text reports position 1 with that text.
        tagText(tagCloud, 1).performClick();

        tagText(tagCloud, 0).performLongClick();
        // Runs pending main-looper work so the long press's popup is showing before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow bubble = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(bubble.isShowing());
        bubble.getContentView().findViewById(R.id.delete).performClick();

        assertEquals(List.of("1:糖尿病", "deleted:高血压"), reported);
        // The delete edits the caller's map in place and keeps the order of the remaining keys.
        assertEquals(List.of("糖尿病", "冠心病"), new ArrayList<>(tags.keySet()));
        assertTrue(tags.get("糖尿病"));
        assertEquals(2, tagCloud.getChildCount());
        assertFalse(bubble.isShowing());
    }

    /**
     * Each tag is a ViewGroup whose first child is the TextView that takes clicks.
     */
    private static TextView tagText(TagCloudEditView tagCloud, int index) {
        return (TextView) ((ViewGroup) tagCloud.getChildAt(index)).getChildAt(0);
    }
}
