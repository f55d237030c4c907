/*
 * Edits the remark for one patient relation and saves it to the server. initLayout reads the
 * current remark and relationId from the extras, sets up the toolbar with a save item and a back
 * arrow, then fills the editor. A text watcher keeps the save item enabled only while the text
 * differs from the starting remark. Saving sends the trimmed text through
 * PatientRequestManager.saveRemark, and the reply hands it back to the caller. Leaving with
 * changed text asks whether to save or discard.
 */
package com.wellebex.patient.a1.activity;

import android.os.Bundle;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.netbus.a1.request.PatientRequestManager;
import com.wellebex.R;
import android.view.View;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * 功能描述：修改备注
 */
public class PatientRemarkEditActivity extends WellebexBaseActivity implements IUserStatusListener {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private EditText patCommonEdit;

    /**
     * The remark as the screen opened with it; never null after getBundleData, and the reference
     * every change check compares against.
     */
    private String bundleEditContent;
    /**
     * Stays 0 when no extras are given; sent as the relation the remark is saved under.
     */
    private long relationId;
    /**
     * Set only when the save item's action view is an ActionMenuItemView; otherwise only the
     * MenuItem itself is enabled or disabled.
     */
    private ActionMenuItemView actionMenuItemView;

    // 方法体由热修复框架在类加载时绑定
    static {
        fixHelper.fixfunc(new int[]{1239, 1240, 1241, 1242, 1243, 1244, 1245, 1246, 1247, 1248});
    }

    // 供热修复后的内部类访问私有成员
    static void access$000(PatientRemarkEditActivity activity) {
        activity.setSaveBtnState();
    }

    static void access$100(PatientRemarkEditActivity activity) {
        activity.getDocRemarkHttp();
    }

    @Override
    protected void initLayout() {
        getBundleData();
        wellebexToolBar.setTitle(R.string.pat_remark_title);
        wellebexToolBar.inflateMenu(R.menu.menu_save_item);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        // The back arrow goes through the same change check as backConfirmEvent.
        wellebexToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backConfirmEvent();
            }
        });
        // The menu is inflated above, so the save item can be looked up here and again in
        // setSaveBtnState.
        MenuItem item = wellebexToolBar.getMenu().findItem(R.id.wellebex_save_item);
        if (item != null && item.getActionView() instanceof ActionMenuItemView) {
            actionMenuItemView = (ActionMenuItemView) item.getActionView();
        }
        // Runs last, after the menu exists, so setSaveBtnState finds the save item and starts it
        // disabled.
        initViewData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_patient_activity_remark_edit;
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bundleEditContent = bundle.getString(PatientDetailActivity.REMARK);
            relationId = bundle.getLong(PatientDetailActivity.RELATION_ID);
        }
        if (bundleEditContent == null) {
            // The empty default keeps the equals checks and setSelection working when no remark
            // was passed.
            bundleEditContent = "";
        }
    }

    private void initViewData() {
        patCommonEdit.setText(bundleEditContent);
        // Puts the cursor at the end of the existing remark.
        patCommonEdit.setSelection(bundleEditContent.length());
        // The watcher is added after setText, so filling in the starting text does not trigger it.
        patCommonEdit.addTextChangedListener(new PatientRemarkEditActivity$1(this));
        setSaveBtnState();
    }

    private void setSaveBtnState() {
        // Saving makes sense only once the text differs from the remark the screen was opened with.
        boolean changed = !bundleEditContent.equals(patCommonEdit.getText().toString());
        MenuItem item = wellebexToolBar.getMenu().findItem(R.id.wellebex_save_item);
        if (item != null) {
            item.setEnabled(changed);
        }
        if (actionMenuItemView != null) {
            actionMenuItemView.setEnabled(changed);
        }
    }

    private void getDocRemarkHttp() {
        // The trimmed text is both sent and captured by the reply handler, which returns it on
        // success.
        String curEditText = patCommonEdit.getText().toString().trim();
        PatientRequestManager.saveRemark(this, relationId, curEditText, new PatientRemarkEditActivity$3(this, curEditText));
    }

    //菜单项被点击的回调事件
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{2702, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.wellebex_save_item) {
                // Saves directly, without the confirmation dialog.
                getDocRemarkHttp();
            }
            return false;
        }
    };

    //确定为返回按钮
    @Override
    protected void backConfirmEvent() {
        // Same untrimmed comparison as setSaveBtnState; unchanged text closes the screen straight
        // away.
        if (bundleEditContent.equals(patCommonEdit.getText().toString())) {
            finish();
            return;
        }
        // Changed text shows the save-or-discard dialog, and its buttons are handled by
        // PatientRemarkEditActivity$4.
        new MaterialDialog.Builder(this).content(R.string.pat_remark_leave_confirm).positiveText(R.string.save)
                .negativeText(R.string.pat_remark_discard).callback(new PatientRemarkEditActivity$4(this)).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUserLogout() {
        toLoginJumpIntent();
        finish();
    }

    @Override
    public void onUserLogin() {

    }


}
