/*
 * Lets the user write one message and send it to several patient groups. A header with the
 * chosen-groups text and the message box sits above a list of the chosen groups. The groups come
 * back from PatientTagGroupActivity through onActivityResult, and a long press removes one after a
 * prompt. The adapter's page model is the only store of the choice: chosen() copies it, and
 * showGroups replaces it while updating the header text and the send item together. Sending joins
 * the group ids with commas for PatientRequestManager, and the reply handler closes the screen on
 * success.
 */
package com.wellebex.patient.a1.activity;

import android.content.Intent;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import java.util.List;
import java.util.ArrayList;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.patient.a1.entity.TagResBean;
import com.wellebex.netbus.a1.request.PatientRequestManager;
import com.wellebex.R;
import android.view.View;
import android.view.LayoutInflater;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.response.tag.TagVoRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

import org.json.JSONArray;

/**
 * 发送标签辅助Activity
 */
public class PatientSendGroupMsgActivity extends WellebexBaseActivity implements IUserStatusListener {
    /**
     * Set from the header in initViewData rather than injected, because the header is inflated at
     * run time.
     */
    private TextView patTagGroupSelText;
    private EditText patSendMsgEditText;
    @InjectView
    private ListView patTagSwipeListView;

    //Menu菜单
    @InjectView
    private Toolbar wellebexToolBar;
    private ActionMenuItemView actionMenuItemView;
    /**
     * 发送短信的最大输入字符总数
     */
    private int inputMaxLen;

    /**
     * Holds the chosen groups as its single page. Every read or change of the choice goes through
     * this model.
     */
    private PagedListDataModel<TagVoRes> pageListDataModel;
    private PagedListViewDataAdapter<TagVoRes> mAdapter;

    //data
    private int PAGE_SIZE;

    //toolbar menu listener
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            // Runs when this listener class is first initialized, before onMenuItemClick can be
            // called.
            fixHelper.fixfunc(new int[]{11675, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Only the send item starts sending, and the click is reported as not consumed.
            if (item.getItemId() == R.id.wellebex_send_item) {
                PatientSendGroupMsgActivity.access$800(PatientSendGroupMsgActivity.this);
            }
            return false;
        }
    };

    // 向热修复运行时登记本类的方法编号
    static {
        // Must finish before any method below is called.
        fixHelper.fixfunc(new int[]{8555, 8556, 8557, 8558, 8559, 8560, 8561, 8562, 8563, 8564, 8565, 8566, 8567, 8568,
                8569});
    }

    /**
     * Request code for the group picker. onActivityResult ignores replies that carry any other
     * code.
     */
    static final int REQUEST_GROUPS = 1;

    /**
     * Returns a copy, so callers can add or remove entries without touching the adapter's list.
     * The copied entries are the same objects that the rows show.
     */
    List<TagVoRes> chosen() {
        return new ArrayList<TagVoRes>(pageListDataModel.getListPageInfo().getDataList());
    }

    /**
     * Converts the choice to TagResBean, the form that PatientTagGroupActivity reads from its
     * extra and writes back as its result.
     */
    ArrayList<TagResBean> chosenBeans() {
        ArrayList<TagResBean> beans = new ArrayList<TagResBean>();
        for (TagVoRes tag : chosen()) {
            TagResBean bean = new TagResBean();
            bean.setTagId(tag.getTagId());
            bean.setTagName(tag.getTagName());
            bean.setPatNum(tag.getPatNum());
            beans.add(bean);
        }
        return beans;
    }

    /** Shows the chosen groups; sending needs one and a message. */
    void showGroups(List<TagVoRes> groups) {
        // Loads the groups as a single refreshed page 1 whose total equals its own size, which
        // replaces any earlier choice.
        pageListDataModel.loadSuccess(groups, groups.size(), 1, true);
        // With no group chosen, the prompt text is shown. Otherwise the chosen string is filled
        // with the count; for example, 3 groups fill in 3.
        patTagGroupSelText.setText(groups.isEmpty() ? getString(R.string.pat_group_msg_choose) : getString(R.string.pat_group_msg_chosen, groups.size()));
        // Sending needs at least one group and non-blank text, the same rule the text watcher
        // applies.
        setMenuItemEnable(!groups.isEmpty() && !patSendMsgEditText.getText().toString().trim().isEmpty());
    }

    /**
     * These static methods let the listener classes in this package reach private fields and
     * methods. Each one only reads a field or forwards a call.
     */
    static ListView access$000(PatientSendGroupMsgActivity activity) {
        return activity.patTagSwipeListView;
    }

    static void access$100(PatientSendGroupMsgActivity activity, TagVoRes tagVoRes) {
        activity.showDelConfirmDialog(tagVoRes);
    }

    static void access$200(PatientSendGroupMsgActivity activity) {
        activity.startTagGroupActivityForResult();
    }

    static EditText access$300(PatientSendGroupMsgActivity activity) {
        return activity.patSendMsgEditText;
    }

    static void access$400(PatientSendGroupMsgActivity activity, boolean isEnable) {
        activity.setMenuItemEnable(isEnable);
    }

    static int access$500(PatientSendGroupMsgActivity activity) {
        return activity.inputMaxLen;
    }

    static PagedListViewDataAdapter access$600(PatientSendGroupMsgActivity activity) {
        return activity.mAdapter;
    }

    static void access$700(PatientSendGroupMsgActivity activity, TagVoRes tagVoRes) {
        activity.tagGroupDeleteTask(tagVoRes);
    }

    static void access$800(PatientSendGroupMsgActivity activity) {
        activity.sendGroupMsg();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_patient_activity_send_group_msg;
    }

    @Override
    protected void initLayout() {
        // initViewData must run first, because it sets PAGE_SIZE, which initListAdapter reads, and
        // it inflates the menu that setMenuItemEnable looks up.
        initViewData();
        initListAdapter();
        // Sending starts disabled until both a group and some text are present.
        setMenuItemEnable(false);
    }

    @Override
    public void onUserLogout() {
        // On logout the screen opens the login screen and then closes.
        toLoginJumpIntent();
        finish();
    }

    @Override
    public void onUserLogin() {

    }

    private void initListAdapter() {
        // Row holders come from PatientSendGroupMsgActivity$1, and long presses go to
        // PatientSendGroupMsgActivity$2.
        mAdapter = new PagedListViewDataAdapter<TagVoRes>(new PatientSendGroupMsgActivity$1(this));
        pageListDataModel = new PagedListDataModel<TagVoRes>(PAGE_SIZE);
        mAdapter.setListDataModel(pageListDataModel);
        patTagSwipeListView.setAdapter(mAdapter);
        patTagSwipeListView.setOnItemLongClickListener(new PatientSendGroupMsgActivity$2(this));
    }

    private void initViewData() {
        // The message length limit and the page size both come from integer resources.
        inputMaxLen = getResources().getInteger(R.integer.pat_group_msg_max);
        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_default_page_size);
        wellebexToolBar.setTitle(R.string.pat_group_msg_title);
        wellebexToolBar.inflateMenu(R.menu.a1_patient_menu_send);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        // The chosen groups and the message head the list of groups.
        View header = LayoutInflater.from(this).inflate(R.layout.a1_patient_header_send_group_msg, patTagSwipeListView, false);
        // The header was inflated with the list as its parent but not attached, so its layout
        // parameters suit the list. addHeaderView below attaches it.
        patTagGroupSelText = (TextView) header.findViewById(R.id.patTagGroupSelText);
        patSendMsgEditText = (EditText) header.findViewById(R.id.patSendMsgEditText);
        // The header is added as not selectable and sits before the adapter rows. This is why the
        // long-press listener subtracts the header count.
        patTagSwipeListView.addHeaderView(header, null, false);
        patTagGroupSelText.setOnClickListener(new PatientSendGroupMsgActivity$3(this));
        patSendMsgEditText.addTextChangedListener(new PatientSendGroupMsgActivity$4(this));
    }

    /**
     * 设置发送按钮是否可用
     */
    private void setMenuItemEnable(boolean isEnable) {
        // findItem returns null when the menu lacks the send item, so the check prevents a crash.
        MenuItem item = wellebexToolBar.getMenu().findItem(R.id.wellebex_send_item);
        if (item != null) {
            item.setEnabled(isEnable);
        }
        if (actionMenuItemView != null) {
            actionMenuItemView.setEnabled(isEnable);
        }
    }

    /**
     * 开启标签群组选择页面
     */
    private void startTagGroupActivityForResult() {
        Intent intent = new Intent(this, PatientTagGroupActivity.class);
        // The picker receives the current choice so that it can tick those groups.
        intent.putExtra(PatientTagGroupActivity.INTENT_TAG_LIST, chosenBeans());
        startActivityForResult(intent, REQUEST_GROUPS);
    }

    @Override
    protected void backConfirmEvent() {
        // Typed text is not dropped without asking.
        if (patSendMsgEditText.getText().toString().trim().isEmpty()) {
            // If the text is blank after trimming, the screen closes at once with no prompt.
            finish();
            return;
        }
        // The prompt's buttons are handled in PatientSendGroupMsgActivity$8.
        new MaterialDialog.Builder(this).content(R.string.pat_group_msg_leave_confirm).positiveText(R.string.pat_ok)
                .negativeText(R.string.pat_cancel).callback(new PatientSendGroupMsgActivity$8(this)).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 群发消息事件
     */
    private void sendGroupMsg() {
        String message = patSendMsgEditText.getText().toString().trim();
        List<TagVoRes> groups = chosen();
        // Nothing is sent unless there is both text and at least one group.
        if (message.isEmpty() || groups.isEmpty()) {
            return;
        }
        StringBuilder groupId = new StringBuilder();
        // Ids are joined with commas and no spaces; for example, groups 3 and 7 give "3,7".
        for (TagVoRes tag : groups) {
            if (groupId.length() > 0) {
                groupId.append(",");
            }
            groupId.append(tag.getTagId());
        }
        // An empty JSONArray is passed, and it becomes the text "[]" in the request.
        getSendGroupMsgHttp(message, new JSONArray(), groupId.toString());
    }

    /**
     * 删除提示确认对话框
     */
    private void showDelConfirmDialog(TagVoRes tagVoRes) {
        // The prompt fills the group's name into the remove-confirm string.
        new MaterialDialog.Builder(this).content(getString(R.string.pat_group_msg_remove_confirm, tagVoRes.getTagName()))
                .positiveText(R.string.pat_ok).negativeText(R.string.pat_cancel)
                .callback(new PatientSendGroupMsgActivity$5(this, tagVoRes)).show();
    }

    private void tagGroupDeleteTask(TagVoRes tagVoRes) {
        // Works on a copy taken from chosen(). The copy still holds the same object the adapter
        // gave the long-press listener, so remove can find it.
        List<TagVoRes> groups = chosen();
        groups.remove(tagVoRes);
        // showGroups reloads the list and re-checks the send item, so removing the last group
        // disables sending.
        showGroups(groups);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and a missing result intent, so backing
        // out of the picker keeps the current choice.
        if (requestCode != REQUEST_GROUPS || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<TagVoRes> groups = new ArrayList<TagVoRes>();
        // Reads the list that PatientTagGroupActivity.getTagSeletedList puts under
        // INTENT_TAG_LIST.
        for (TagResBean bean : (List<TagResBean>) data.getSerializableExtra(PatientTagGroupActivity.INTENT_TAG_LIST)) {
            TagVoRes tag = new TagVoRes();
            tag.setTagId(bean.getTagId());
            tag.setTagName(bean.getTagName());
            tag.setPatNum(bean.getPatNum());
            groups.add(tag);
        }
        // The picker's result replaces the whole choice; it is not merged with the old one.
        showGroups(groups);
    }

    /**
     * 发送组消息HTTP
     */
    private void getSendGroupMsgHttp(String message, JSONArray patIdArray, String groupId) {
        // The reply is handled by PatientSendGroupMsgActivity$7.
        PatientRequestManager.sendGroupMsg(this, message, patIdArray.toString(), groupId, new PatientSendGroupMsgActivity$7(this));
    }
}
