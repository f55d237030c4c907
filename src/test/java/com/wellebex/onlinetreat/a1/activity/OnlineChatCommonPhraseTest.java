/*
 * Robolectric tests that drive the doctor's common-phrase edit list and its add/alter screen
 * against the stub server started in setUp. Each test checks both the rows on screen and what
 * commonPhrase.getList returns directly from the server. The edit list starts the phrase screen
 * for a result. follow builds that screen from the recorded intent and keeps the intent in
 * followed. handBack must run only after the phrase screen has finished, so that its result code
 * and intent exist to deliver back to the list. The seed doctor starts with two phrases, so the
 * counts go 2, 3, then 2 again.
 */
package com.wellebex.onlinetreat.a1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.main.a1.activity.MainScreenTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctor's common phrases against the in-process server (picking them to send: OnlineChatRoomTest): adding,
 * changing and deleting one, and the question before leaving an unsaved change.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineChatCommonPhraseTest {

    private String token;

    @Before
    public void setUp() throws Exception {
        MainScreenTestSupport.startServer();
        // The token is kept for serverPhrases, which reads the server directly without going
        // through any screen.
        token = MainScreenTestSupport.logIn(MainScreenTestSupport.SEED_PHONE);
        ClickWindow.open();
    }

    /** The texts of the doctor's phrases as the server holds them. */
    static List<String> serverPhrases(String token) throws Exception {
        // Only page 1 with up to 100 entries is read, in the server's own order, which the
        // assertions compare against exactly.
        JSONArray list = MainScreenTestSupport.post("commonPhrase.getList", "page=1&pageSize=100", token).getJSONArray("list");
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            texts.add(list.getJSONObject(i).getString("content"));
        }
        return texts;
    }

    private static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        // Header and footer views are skipped. For example, with one header, no footer and an
        // adapter count of 4, positions 1 to 3 are read. Passing null to getView inflates each row
        // fresh, so rows that are off screen are read too.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            texts.add(((TextView) row.findViewById(R.id.chatValueTxt)).getText().toString());
        }
        return texts;
    }

    static ListView listOf(Activity activity, int rowsExpected) {
        ListView list = (ListView) activity.findViewById(R.id.commonPhraseLv);
        // Loading is asynchronous, so this waits until exactly rowsExpected phrase rows are shown
        // before returning the list.
        MainScreenTestSupport.waitFor("phrases", () -> rows(list).size() == rowsExpected);
        return list;
    }

    /** Saves the phrase screen's text through its toolbar item; false when the item is disabled. */
    private static boolean save(Activity editor) {
        Toolbar bar = (Toolbar) editor.findViewById(R.id.wellebexToolBar);
        // The && short-circuits, so the action is only performed on an enabled item. A false
        // result means the item was disabled or the action was not handled.
        return bar.getMenu().findItem(R.id.saveMenu).isEnabled() && bar.getMenu().performIdentifierAction(R.id.saveMenu, 0);
    }

    /**
     * Holds the intent of the most recent phrase screen started by the edit list. It is set by
     * follow and read by handBack, so each handBack pairs with the latest follow.
     */
    private Intent followed;

    /** The phrase screen the edit list started for its result. */
    private Activity follow(Activity from) {
        followed = shadowOf(from).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(OnlineChatCommonPhraseAddOrAlterActivity.class, followed).setup().get();
    }

    /** The finished phrase screen's own result handed back to the edit list. */
    private void handBack(Activity phrase, Activity to) {
        shadowOf(to).receiveResult(followed, shadowOf(phrase).getResultCode(), shadowOf(phrase).getResultIntent());
    }

    @Test
    public void addsChangesAndDeletesAPhrase() throws Exception {
        OnlineChatCommonPhraseEditActivity edit = Robolectric.buildActivity(OnlineChatCommonPhraseEditActivity.class).setup().get();
        ListView list = listOf(edit, 2);

        // add: save is enabled only once there is text
        MainScreenTestSupport.click(edit.findViewById(R.id.addBtn));
        Activity add = follow(edit);
        // With the text still empty, the save item is disabled.
        assertFalse(save(add));
        ((EditText) add.findViewById(R.id.CommonPhraseEt)).setText("三天后复查");
        assertTrue(save(add));
        // Saving goes through the server, so the test waits for the screen to finish itself.
        MainScreenTestSupport.waitFor("added", add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Robolectric does not route results between separately built activities, so the result is
        // delivered by hand before the list is expected to show 3 rows.
        handBack(add, edit);
        listOf(edit, 3);
        assertEquals(List.of("您好，请描述一下您的症状。", "请按时服药，注意休息。", "三天后复查"), rows(list));

        // change: the text comes pre-filled
        int first = list.getHeaderViewsCount();
        // Position first + 2 is the third phrase, the one just added.
        list.performItemClick(null, first + 2, 0);
        Activity alter = follow(edit);
        EditText text = (EditText) alter.findViewById(R.id.CommonPhraseEt);
        assertEquals("三天后复查", text.getText().toString());
        // The pre-filled text is unchanged here, so save stays disabled.
        assertFalse(save(alter));
        text.setText("一周后复查");
        assertTrue(save(alter));
        MainScreenTestSupport.waitFor("changed", alter::isFinishing);
        handBack(alter, edit);
        // The wait is on the new text rather than on the count, since the count stays at 3.
        MainScreenTestSupport.waitFor("reloaded", () -> rows(list).contains("一周后复查"));
        assertEquals(List.of("您好，请描述一下您的症状。", "请按时服药，注意休息。", "一周后复查"), serverPhrases(token));

        // delete: long press, confirm
        assertTrue(list.getChildAt(first - list.getFirstVisiblePosition()).performLongClick());
        Dialog confirm = ShadowDialog.getLatestDialog();
        MainScreenTestSupport.click(confirm.findViewById(R.id.md_button_positive));
        MainScreenTestSupport.waitFor("deleted", () -> rows(list).size() == 2);
        assertEquals(List.of("请按时服药，注意休息。", "一周后复查"), rows(list));
        // After the delete, the screen and the server hold the same two phrases in the same order.
        assertEquals(rows(list), serverPhrases(token));
    }

    @Test
    public void asksBeforeLeavingAnUnsavedPhrase() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineChatCommonPhraseAddOrAlterActivity.class);
        intent.putExtra("isAdd", true);
        Activity add = Robolectric.buildActivity(OnlineChatCommonPhraseAddOrAlterActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.CommonPhraseEt)).setText("多喝水");

        // Back on an edited screen shows a question instead of finishing.
        add.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(add.isFinishing());
        // The negative button leaves without saving, so the server still holds two phrases.
        MainScreenTestSupport.click(ask.findViewById(R.id.md_button_negative));
        assertTrue(add.isFinishing());
        assertEquals(2, serverPhrases(token).size());

        // the same text again is refused by the server: the screen stays
        Activity again = Robolectric.buildActivity(OnlineChatCommonPhraseAddOrAlterActivity.class, intent).setup().get();
        ((EditText) again.findViewById(R.id.CommonPhraseEt)).setText("请按时服药，注意休息。");
        // The same isAdd intent is reused. The duplicate text enables save, but the server refuses
        // it with the toast checked next.
        assertTrue(save(again));
        MainScreenTestSupport.waitFor("refused", () -> "该常用语已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }
}
