/*
 * Edits one common phrase, either a new one or an existing one identified by an id from the
 * launching Intent. The Intent is read first, and an edit launch without an id closes the screen
 * at once. The save menu item is enabled only while the trimmed text is non-empty and differs from
 * the starting text. Saving sends the id (null when adding) and the text, and the save listener
 * closes the screen on success. Backing out with unsaved changes asks whether to save or discard.
 */
package com.wellebex.onlinetreat.a1.activity;

import android.content.Intent;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.a1.request.ConsultationRequestManager;
import com.wellebex.onlinetreat.a1.contants.OnlinetreatChatContants;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 添加或更新常用用语
 */
public class OnlineChatCommonPhraseAddOrAlterActivity extends
        WellebexBaseActivity {

    @InjectView
    private EditText CommonPhraseEt;
    @InjectView
    private TextView hintTxt;
    @InjectView
    private Toolbar wellebexToolBar;

    private MaterialDialog saveRemindDialog;// 提示保存对话框
    private ActionMenuItemView saveMenu;

    /**
     * Stays null in add mode; only edit mode sends it with the save request.
     */
    private Long commonPhraseId;// 常用用语id
    private Integer commonPhraseSeq;// 常用用语顺序
    private boolean isAdd;// 判断是修改还是添加
    /**
     * Starting text from the Intent; it is null when none was passed, and any non-empty text then
     * counts as a change.
     */
    private String beforeCommonPhrase;// 更改前常用用语

    static {
        fixHelper.fixfunc(new int[]{7814, 7815, 7816, 7817, 7818, 7819, 7820, 7821});
    }

    /**
     * These static accessors let the listener classes in separate files reach private members.
     */
    static EditText access$000(OnlineChatCommonPhraseAddOrAlterActivity activity) {
        return activity.CommonPhraseEt;
    }

    static String access$100(OnlineChatCommonPhraseAddOrAlterActivity activity) {
        return activity.beforeCommonPhrase;
    }

    static void access$200(OnlineChatCommonPhraseAddOrAlterActivity activity, String commonPhrase) {
        activity.addOrUpdateCommonPhrase(commonPhrase);
    }

    static TextView access$300(OnlineChatCommonPhraseAddOrAlterActivity activity) {
        return activity.hintTxt;
    }

    static void access$400(OnlineChatCommonPhraseAddOrAlterActivity activity, boolean enabled) {
        activity.setSaveMenu(enabled);
    }

    static MaterialDialog access$500(OnlineChatCommonPhraseAddOrAlterActivity activity) {
        return activity.saveRemindDialog;
    }

    /**
     * In add mode a null id is passed instead of commonPhraseId; the reply goes to
     * OnlineChatCommonPhraseAddOrAlterActivity$3.
     */
    private void addOrUpdateCommonPhrase(String commonPhrase) {
        ConsultationRequestManager.addOrUpdateCommonPhrase(this, isAdd ? null : commonPhraseId, commonPhrase, new OnlineChatCommonPhraseAddOrAlterActivity$3(this));
    }

    /**
     * Returns false only in edit mode when the id extra is missing. A missing isAdd extra means
     * add mode, which returns true without reading the id or the sequence.
     */
    private boolean getBundleDate() {
        Intent intent = getIntent();
        isAdd = intent.getBooleanExtra("isAdd", true);
        beforeCommonPhrase = intent.getStringExtra(OnlinetreatChatContants.BUNDLE_DATA_COMMON_PHRASE);
        if (isAdd) {
            return true;
        }
        // hasExtra is checked first because getLongExtra returns its default 0 when the extra is
        // absent, and 0 would look like a real id.
        commonPhraseId = intent.hasExtra(OnlinetreatChatContants.BUNDLE_DATA_COMMON_PHRASE_ID) ? intent.getLongExtra(OnlinetreatChatContants.BUNDLE_DATA_COMMON_PHRASE_ID, 0) : null;
        commonPhraseSeq = intent.hasExtra(OnlinetreatChatContants.BUNDLE_DATA_COMMON_PHRASE_SEQ) ? intent.getIntExtra(OnlinetreatChatContants.BUNDLE_DATA_COMMON_PHRASE_SEQ, 0) : null;
        return commonPhraseId != null;
    }

    /**
     * Depends on isAdd and beforeCommonPhrase, which getBundleDate sets.
     */
    private void initCustomView() {
        getBaseToolBar().setVisibility(View.GONE);
        wellebexToolBar.setTitle(isAdd ? R.string.wellebex_onlinetreat_common_phrase_add_title : R.string.wellebex_onlinetreat_common_phrase_alter_title);
        wellebexToolBar.inflateMenu(R.menu.a1_onlinetreat_menu_common_phrase_save);
        saveMenu = (ActionMenuItemView) findViewById(R.id.saveMenu);
        wellebexToolBar.setOnMenuItemClickListener(onMenuItemClickListener);
        if (beforeCommonPhrase != null) {
            CommonPhraseEt.setText(beforeCommonPhrase);
            // Places the cursor at the end of the prefilled text.
            CommonPhraseEt.setSelection(beforeCommonPhrase.length());
        }
        // The watcher is added after the prefill, so setText does not trigger it, and save starts
        // disabled because the text still equals the start.
        CommonPhraseEt.addTextChangedListener(textWatcher);
        setSaveMenu(false);
    }

    /**
     * Enables or disables both the menu item and its view so the toolbar button's look follows;
     * saveMenu may be null if findViewById found no view.
     */
    private void setSaveMenu(boolean enabled) {
        wellebexToolBar.getMenu().findItem(R.id.saveMenu).setEnabled(enabled);
        if (saveMenu != null) {
            saveMenu.setEnabled(enabled);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_onlinetreat_activity_online_chat_common_phrase_add_or_alter;
    }

    @Override
    protected void initLayout() {
        // The Intent must be read before the views are set up, because the title and the prefill
        // depend on it.
        if (!getBundleDate()) {
            finish();
            return;
        }
        initCustomView();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before the activity's window goes away.
        if (saveRemindDialog != null && saveRemindDialog.isShowing()) {
            saveRemindDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 监听actionmenu
     */
    Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{1232, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Other menu items are consumed without any action.
            if (item.getItemId() == R.id.saveMenu) {
                addOrUpdateCommonPhrase(CommonPhraseEt.getText().toString().trim());
            }
            return true;
        }
    };

    @Override
    protected void backConfirmEvent() {
        String text = CommonPhraseEt.getText().toString().trim();
        if (text.length() > 0 && !text.equals(beforeCommonPhrase)) {
            saveRemindDialog = new MaterialDialog.Builder(this).content(R.string.wellebex_onlinetreat_common_phrase_save_remind)
                    .positiveText(R.string.wellebex_onlinetreat_save).negativeText(R.string.wellebex_onlinetreat_discard)
                    .callback(new OnlineChatCommonPhraseAddOrAlterActivity$5(this)).show();
        } else {
            finish();
        }
    }

    /**
     * 判断内容是否改变
     */
    TextWatcher textWatcher = new TextWatcher() {
        static {
            fixHelper.fixfunc(new int[]{1464, 1465, 1466});
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString().trim();
            // The counter shows the untrimmed length, so spaces count; trimming applies only to
            // the save rule.
            hintTxt.setText(getString(R.string.wellebex_onlinetreat_common_phrase_count, s.length()));
            // Same rule as backConfirmEvent, so the save button and the back prompt agree.
            setSaveMenu(text.length() > 0 && !text.equals(beforeCommonPhrase));
        }
    };
}
