/*
 * Edits one pending notice: it reads the notice id, its current text and an optional title from
 * the launching intent, fills the edit field and offers save and delete in the toolbar menu. The
 * text watcher keeps the save item enabled only for non-blank text, and a timer raises the
 * keyboard shortly after setup. Save and delete each send a request whose listener shows a toast,
 * sets RESULT_OK and finishes. Going back with changed text opens a dialog whose buttons either
 * save or leave. A logout starts the login flow and closes the screen.
 */
package com.wellebex.message.a1.activity;

import android.os.Bundle;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.a1.request.MessageRequestManager;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import java.util.Timer;

/**
 * 待推送消息编辑
 */
public class MessageNoticeEditActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private EditText noticeEdit;
    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * Toolbar view of the save item, found in initViewData; the text watcher toggles its enabled
     * state.
     */
    private ActionMenuItemView actionMenuItemView;
    /**
     * Text the notice had when the screen opened; backConfirmEvent compares the field with it to
     * detect edits.
     */
    private String bundleEditContent;
    /**
     * Id of the edited notice; it is 0 when the intent has no extras or no such key, because
     * getLong returns 0 then.
     */
    private long noticeId;
    private String titleName;
    /**
     * Created in initViewData and cancelled in onDestroy, so a pending keyboard task does not run
     * after the screen is gone.
     */
    private Timer timer;

    // 本类方法的实现在类加载时由 fixHelper 注册
    static {
        // Runs once when the class loads, before any method below can be called. Every
        // method without a Java body depends on it.
        fixHelper.fixfunc(new int[]{120, 121, 122, 123, 124, 125, 126, 127, 128, 129, 130});
    }

    // 以下 access 方法供内部类访问私有成员
    static ActionMenuItemView access$000(MessageNoticeEditActivity activity) {
        return activity.actionMenuItemView;
    }

    static long access$100(MessageNoticeEditActivity activity) {
        return activity.noticeId;
    }

    static void access$200(MessageNoticeEditActivity activity, String alertContent) {
        activity.showMaterialDialog(alertContent);
    }

    static void access$300(MessageNoticeEditActivity activity) {
        activity.saveNoticeHttp();
    }

    static void access$400(MessageNoticeEditActivity activity) {
        activity.removeNoticeHttp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_message_activity_notice_edit;
    }

    @Override
    protected void initLayout() {
        // Must run first: the title, text and id it loads are used below. A missing title falls
        // back to the default notice title.
        getBundleData();
        wellebexToolBar.setTitle(titleName == null ? getString(R.string.docjobs_notice_title) : titleName);
        wellebexToolBar.inflateMenu(R.menu.a1_message_menu_notice_edit);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        initViewData();
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bundleEditContent = bundle.getString("bundleEditContent");
            noticeId = bundle.getLong("noticeId");
            titleName = bundle.getString("titleName");
        }
    }

    private void initViewData() {
        noticeEdit.setText(bundleEditContent);
        // Puts the cursor after the loaded text; setText(null) leaves the field empty, so the
        // position is then 0.
        noticeEdit.setSelection(noticeEdit.getText().length());
        // Added after setText, so loading the initial text does not trigger it, and the save item
        // keeps its default state until the first edit.
        noticeEdit.addTextChangedListener(new MessageNoticeEditActivity$1(this));
        actionMenuItemView = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.messageNoticeSaveItem);
        // The keyboard comes up once the page is shown.
        timer = new Timer();
        // Fires once, 300 ms from now, on the Timer's thread.
        timer.schedule(new MessageNoticeEditActivity$2(this), 300);
    }

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{3846, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Save and delete reach the private methods through the access helpers. Any other item
            // is reported as handled with no action.
            if (item.getItemId() == R.id.messageNoticeSaveItem) {
                MessageNoticeEditActivity.access$300(MessageNoticeEditActivity.this);
            } else if (item.getItemId() == R.id.messageNoticeDeleteItem) {
                MessageNoticeEditActivity.access$400(MessageNoticeEditActivity.this);
            }
            return true;
        }

    };

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Sends the trimmed text; text made only of whitespace is refused with a toast, and no request
     * is made.
     */
    private void saveNoticeHttp() {
        String content = noticeEdit.getText().toString().trim();
        if (content.isEmpty()) {
            showToast(R.string.docjobs_notice_empty);
            return;
        }
        MessageRequestManager.saveNotice(this, noticeId, content, new MessageNoticeEditActivity$4(this));
    }

    private void removeNoticeHttp() {
        // Deletes without asking first; the $5 listener closes the screen on success.
        MessageRequestManager.removeNotice(this, noticeId, new MessageNoticeEditActivity$5(this));
    }

    private void showMaterialDialog(String alertContent) {
        // Unsaved-changes prompt; the $6 callback saves on the positive button and finishes on the
        // negative one.
        new MaterialDialog.Builder(this).content(alertContent).positiveText(R.string.save).negativeText("不保存")
                .callback(new MessageNoticeEditActivity$6(this)).show();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // Starts the login flow, then closes the editor.
        toLoginJumpIntent();
        finish();
    }

    @Override
    protected void backConfirmEvent() {
        // Leaving with changed text asks whether to save it first.
        if (!noticeEdit.getText().toString().equals(bundleEditContent == null ? "" : bundleEditContent)) {
            // A null original text counts as "", so a blank field closes at once, while an
            // original "a" changed to "ab" asks first. The comparison is untrimmed, so added
            // spaces also count as a change.
            MessageNoticeEditActivity.access$200(this, getString(R.string.docjobs_notice_save_ask));
        } else {
            finish();
        }
    }
}
