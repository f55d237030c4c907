/*
 * Shared single-field edit screen: the intent supplies title, hint, starting text, field name and
 * minimum and maximum length, and the edited text goes back as an activity result. initLayout
 * reads the extras, adds the toolbar's save item and the length filter, and a text watcher keeps
 * save enabled only for a changed text of at least the minimum length. A save tap reaches
 * saveEditContent through access$100; from the ticket detail the field is first updated on the
 * server and returned only on a true reply, otherwise it is returned at once. Back asks first only
 * when the text changed.
 */
package com.wellebex.referral.a1.activity;

import android.support.v7.view.menu.ActionMenuItemView;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.MenuItem;
import android.widget.EditText;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.netbus.a1.request.ReferralRequestManager;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;

public class ReferralCommonEditActivity extends WellebexBaseActivity implements IUserStatusListener {

    /**
     * View of the save item, looked up after the menu is inflated; it may be null, and
     * setSaveBtnState checks for that.
     */
    private ActionMenuItemView actionMenuItemView;
    /** 公共的编辑界面 */
    @InjectView
    private EditText commonEdit;

    /**
     * Starting text; its trimmed form is the baseline for spotting a change, with null counted as
     * empty.
     */
    private String bundleEditContent;
    private String editHint;
    /**
     * Ticket id sent with the server update; 0 when the extra is missing.
     */
    private long rtId;
    /** 标题 */
    private String titleName;

    /**
     * Least trimmed length that enables save; the default of 1 keeps an empty text from being
     * saved.
     */
    private int bundleEditMin;

    private int referralType;
    /**
     * Decides in saveEditContent whether saving goes through the server first.
     */
    private int caller;

    /**
     * Returned in the result extras with the text, and sent as the field to update on the server.
     */
    private String fieldName;

    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * 右上角 保存
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{9159, 1});
        }

        // Any menu click leads to saveEditContent, which checks the save item's enabled state
        // itself.
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            ReferralCommonEditActivity.access$100(ReferralCommonEditActivity.this);
            return true;
        }
    };

    // The method ids are registered with fixHelper.
    static {
        fixHelper.fixfunc(new int[]{1329, 1330, 1331, 1332, 1333, 1334, 1335, 1336, 1337, 1338, 1339, 1340});
    }

    // Accessors used by the listener classes of this activity.
    static void access$000(ReferralCommonEditActivity activity) {
        activity.setSaveBtnState();
    }

    static void access$100(ReferralCommonEditActivity activity) {
        activity.saveEditContent();
    }

    static void access$200(ReferralCommonEditActivity activity, String content) {
        activity.setEditResult(content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_common_edit;
    }

    /** Extras of the edit: title, hint, current text, field name, least and most length. */
    static final String EDIT_TITLE = "editTitle", EDIT_HINT = "editHint", EDIT_CONTENT = "editContent", EDIT_FIELD = "fieldName",
            EDIT_MIN = "editMin", EDIT_MAX = "editMax";

    @Override
    protected void initLayout() {
        // getBundleData must come first, since initViewData uses the values it reads.
        getBundleData();
        initViewData();
    }

    private void getBundleData() {
        titleName = getIntent().getStringExtra(EDIT_TITLE);
        editHint = getIntent().getStringExtra(EDIT_HINT);
        bundleEditContent = getIntent().getStringExtra(EDIT_CONTENT);
        fieldName = getIntent().getStringExtra(EDIT_FIELD);
        bundleEditMin = getIntent().getIntExtra(EDIT_MIN, 1);
        rtId = getIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID, 0);
        referralType = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_REFERRALTYPE, 0);
        caller = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_REFERRAL_CASES);
    }

    private void initViewData() {
        wellebexToolBar.setTitle(titleName);
        wellebexToolBar.inflateMenu(R.menu.menu_save_item);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        actionMenuItemView = (ActionMenuItemView) findViewById(R.id.wellebex_save_item);
        commonEdit.setHint(editHint);
        // An EDIT_MAX of 0 or less, the default, leaves input unlimited; 50 would cap it at 50
        // characters through a LengthFilter.
        int max = getIntent().getIntExtra(EDIT_MAX, 0);
        if (max > 0) {
            commonEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        }
        // The text is set before the watcher is added, so this call does not reach it; the
        // explicit setSaveBtnState below sets the first state, which is disabled because the text
        // equals the baseline.
        commonEdit.setText(bundleEditContent);
        commonEdit.addTextChangedListener(new ReferralCommonEditActivity$1(this));
        setSaveBtnState();
    }

    private void setSaveBtnState() {
        // Save only a changed text of the least length.
        String text = commonEdit.getText().toString().trim();
        // With bundleEditMin 2 and starting text "abc": "ab" enables save, "a" does not because it
        // is too short, and " abc " does not because it matches once trimmed.
        boolean enabled = text.length() >= bundleEditMin && !text.equals(bundleEditContent == null ? "" : bundleEditContent.trim());
        // The menu item's enabled flag is what saveEditContent reads to allow a save.
        wellebexToolBar.getMenu().findItem(R.id.wellebex_save_item).setEnabled(enabled);
        if (actionMenuItemView != null) {
            actionMenuItemView.setEnabled(enabled);
        }
    }

    /**
     * 保存编辑的内容(根据不同入口处理不同情况下的内容)
     */
    private void saveEditContent() {
        // A click that arrives while the item is disabled saves nothing.
        if (!wellebexToolBar.getMenu().findItem(R.id.wellebex_save_item).isEnabled()) {
            return;
        }
        String content = commonEdit.getText().toString().trim();
        // From a ticket's detail the field is saved on the server first; in the wizard it only goes back.
        if (caller == BundleDataContants.SOURCE_FROM_REFERRAL_DETAIL) {
            saveEditHttp(content);
        } else {
            setEditResult(content);
        }
    }

    /**
     * Sends the trimmed text and the field name back with RESULT_OK and closes; it is the only
     * place in this class that sets a result.
     */
    private void setEditResult(String content) {
        Intent intent = new Intent();
        intent.putExtra(EDIT_CONTENT, content);
        intent.putExtra(EDIT_FIELD, fieldName);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void saveEditHttp(String content) {
        // The progress started here is ended by the callback on either outcome, and the callback
        // keeps the text so it can return it on success.
        startProgress();
        ReferralRequestManager.updateTicketField(this, rtId, fieldName, content, new ReferralCommonEditActivity$3(this, content));
    }

    @Override
    protected void backConfirmEvent() {
        String text = commonEdit.getText().toString().trim();
        // Uses the same trimmed comparison as setSaveBtnState, so an edit that only adds
        // surrounding spaces leaves without asking.
        if (text.equals(bundleEditContent == null ? "" : bundleEditContent.trim())) {
            finish();
        } else {
            new MaterialDialog.Builder(this).content(R.string.a1_referral_leave_edit).positiveText(R.string.a1_referral_confirm)
                    .negativeText(R.string.a1_referral_cancel).callback(new ReferralCommonEditActivity$5(this)).show();
        }
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // Sends the user to login and closes the screen without returning a result.
        toLoginJumpIntent();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
