/*
 * Screen for creating or editing a patient group: a list header holds the editable name and the
 * member count, and the rows below are the members. With a group id in the extras, members load
 * from the server, and each add or remove goes to the server first. Without one, adds and removes
 * change only the on-screen list until save sends the name and all member ids. The adapter's data
 * model holds the only copy of the members, and the package-level listener classes call back into
 * the helpers here. EventBus events mark the list stale, and onResume reloads it.
 */
package com.wellebex.patient.a1.activity;

import android.content.Intent;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import java.util.List;
import java.util.ArrayList;
import de.greenrobot.event.EventBus;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.patient.a1.entity.TagDetailResBean;
import com.wellebex.netbus.a1.request.PatientRequestManager;
import com.wellebex.R;
import android.view.LayoutInflater;
import android.os.Bundle;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.response.tag.TagDetailRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.patient.a1.event.PatientStoredEvent;
import com.wellebex.patient.a1.event.PatientTagMemberEvent;

import org.json.JSONArray;

/**
 * 成员管理页面(成员详情)
 */
public class PatientTagMemberActivity extends WellebexBaseActivity implements IUserStatusListener {
    /** Extras: the group (absent for a new group) and its name. */
    public static final String TAG_ID = "tagId";
    public static final String TAG_NAME = "tagName";
    /**
     * Request code for the patient picker; onActivityResult ignores any other code.
     */
    static final int REQUEST_SELECT = 1;

    // 供同包的监听类访问
    List<TagDetailRes> members() {
        // Returns a fresh copy, so callers can add or remove items and then pass the result to
        // showMembers without changing the shown data first.
        return new ArrayList<TagDetailRes>(pageListDataModel.getListPageInfo().getDataList());
    }

    /** Shows these members (the whole group) and counts them in the header. */
    void showMembers(List<TagDetailRes> members) {
        // The whole group goes in as page 1, with its size as the total.
        pageListDataModel.loadSuccess(members, members.size(), 1, true);
        patTagMemberHint.setText(getString(R.string.pat_tag_member_count, members.size()));
    }

    /**
     * Patient ids of the current members in list order, as sent by saveTagMember.
     */
    JSONArray memberIds() {
        JSONArray ids = new JSONArray();
        for (TagDetailRes member : members()) {
            ids.put(member.getPatId());
        }
        return ids;
    }

    int inputMaxLen() {
        return inputMaxLen;
    }

    EditText nameInput() {
        return patTagNameInput;
    }

    TextView nameLimitHint() {
        return patTagNameLimitHint;
    }

    ListView listView() {
        return patTagMemberListView;
    }

    PagedListViewDataAdapter<TagDetailRes> adapter() {
        return mAdapter;
    }


    static {
        fixHelper.fixfunc(new int[]{11609, 11610, 11611, 11612, 11613, 11614, 11615, 11616, 11617, 11618, 11619, 11620,
                11621, 11622, 11623, 11624, 11625, 11626, 11627, 11628, 11629, 11630});
    }

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private ListView patTagMemberListView;

    @InjectView
    private View patNewTagMemberLayout;

    private PagedListViewDataAdapter<TagDetailRes> mAdapter;

    private String title;

    /**
     * Null for a new group; that null selects local-only add and remove and skips loading in
     * initLayout and onResume.
     */
    private Long tagId;

    /**
     * Read from resources in initViewData; initListAdapter must run after that, as initLayout
     * does, or the model is built with 0.
     */
    private int PAGE_SIZE;

    private PagedListDataModel<TagDetailRes> pageListDataModel;

    private TextView patTagMemberHint;

    private EditText patTagNameInput;

    private TextView patTagNameLimitHint;

    private int inputMaxLen;

    private ActionMenuItemView actionMenuItemView;

    /**
     * Set by events from other screens; onResume clears it and reloads once, and only for a saved
     * group.
     */
    private boolean needRefresh = false;

    void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        // containsKey is checked because getLong returns 0 for a missing key, and 0 would then
        // look like a saved group's id.
        if (bundle != null && bundle.containsKey(TAG_ID)) {
            tagId = bundle.getLong(TAG_ID);
        }
        title = bundle == null ? null : bundle.getString(TAG_NAME);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_patient_activity_tag_member;
    }

    @Override
    protected void initLayout() {
        // The order matters: the extras supply tagId and title for initViewData, the views exist
        // before initListAdapter binds the adapter, and a load needs the adapter in place.
        getBundleData();
        EventBus.getDefault().register(this);
        initViewData();
        initListAdapter();
        if (tagId != null) {
            getTagDetailHttp();
        }
    }

    void initViewData() {
        inputMaxLen = getResources().getInteger(R.integer.pat_tag_name_max);
        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_default_page_size);
        wellebexToolBar.setTitle(tagId == null ? getString(R.string.pat_tag_group_new) : title);
        wellebexToolBar.inflateMenu(R.menu.menu_save_item);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        // The group's name heads the member list.
        View header = LayoutInflater.from(this).inflate(R.layout.a1_patient_header_tag_member, patTagMemberListView, false);
        patTagMemberHint = (TextView) header.findViewById(R.id.patTagMemberHint);
        patTagNameInput = (EditText) header.findViewById(R.id.patTagNameInput);
        patTagNameLimitHint = (TextView) header.findViewById(R.id.patTagNameLimitHint);
        // Added as a non-selectable header before the adapter is set, so list positions are
        // shifted by the header count, which the click listeners subtract.
        patTagMemberListView.addHeaderView(header, null, false);
        patTagNameInput.addTextChangedListener(new NameTextWatcher(this));
        // Setting the text after the watcher is attached runs it once. The counter then shows the
        // starting length, and for a new group the save item starts disabled; this needs the menu
        // inflated above.
        patTagNameInput.setText(title == null ? "" : title);
        patNewTagMemberLayout.setOnClickListener(new ClickListener(this));
        patTagMemberListView.setOnItemClickListener(new ItemClickListener(this));
        patTagMemberListView.setOnItemLongClickListener(new ItemLongClickListener(this));
    }

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{2095, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.wellebex_save_item) {
                saveTagMember();
            }
            return false;
        }
    };

    /**
     * 接收的事件
     *
     * @param event
     */
    public void onEventMainThread(PatientStoredEvent event) {
        // Events only mark the list stale; the reload waits for onResume, so it runs when the
        // screen is shown again.
        needRefresh = true;
    }

    public void onEventMainThread(PatientTagMemberEvent event) {
        needRefresh = true;
    }

    void getTagDetailHttp() {
        PatientRequestManager.getTagMembers(this, tagId, new TagDetailListener(this));
    }

    /**
     * 获取添加用户列表
     *
     * @param tagId
     * @param patientList
     */
    void getAddTagMemberHttp(long tagId, JSONArray patientList) {
        // Sends only the newly picked ids; BooleanListener then reloads the group from the server
        // rather than showing the locally built list.
        PatientRequestManager.addTagMembers(this, tagId, patientList.toString(), new BooleanListener(this));
    }

    /**
     * 删除分组用户
     *
     * @param tagDetailRes
     */
    void getRemoveTagMemberHttp(final TagDetailRes tagDetailRes) {
        // DeleteTagListener takes the same member object, so it can drop it from the list once the
        // server confirms.
        PatientRequestManager.removeTagMember(this, tagId, tagDetailRes.getPatId(), new DeleteTagListener(this, tagDetailRes));
    }

    /**
     * 保存分组信息
     *
     * @param tagName
     * @param tagTypeList
     */
    void getSaveTagMemberHttp(String tagName, JSONArray tagTypeList) {
        // tagId is null for a new group and is passed as is.
        PatientRequestManager.saveTag(this, tagId, tagName, tagTypeList.toString(), new TagVoListListener(this));
    }

    /**
     * 移除成员
     *
     * @param tagDetailRes
     */
    void removeTagMember(final TagDetailRes tagDetailRes) {
        // A saved group loses the member on the server; a new one only on the screen.
        if (tagId != null) {
            getRemoveTagMemberHttp(tagDetailRes);
        } else {
            patDeleteTask(tagDetailRes);
        }
    }

    /**
     * 保存成员
     */
    void saveTagMember() {
        String tagName = patTagNameInput.getText().toString().trim();
        // The name is trimmed before the check, so a name of only spaces is refused with a toast.
        if (tagName.isEmpty()) {
            showToast(R.string.pat_tag_name_empty);
            return;
        }
        getSaveTagMemberHttp(tagName, memberIds());
    }

    /**
     * 设置保存按钮是否可用
     */
    void setMenuItemEnable(boolean flag) {
        // The item is looked up by id each time and null-checked before enabling.
        MenuItem item = wellebexToolBar.getMenu().findItem(R.id.wellebex_save_item);
        if (item != null) {
            item.setEnabled(flag);
        }
        if (actionMenuItemView != null) {
            actionMenuItemView.setEnabled(flag);
        }
    }

    void initListAdapter() {
        mAdapter = new PagedListViewDataAdapter<TagDetailRes>(new TagMemberViewHolderCreator(this));
        pageListDataModel = new PagedListDataModel<TagDetailRes>(PAGE_SIZE);
        mAdapter.setListDataModel(pageListDataModel);
        patTagMemberListView.setAdapter(mAdapter);
        // Starts with an empty list, so the header count reads zero until members load or are
        // picked.
        showMembers(new ArrayList<TagDetailRes>());
    }

    void startPatientStoredActivityForResult() {
        // Members are copied into TagDetailResBean values to travel in the Intent extra; the
        // picker returns its selection under the same key.
        ArrayList<TagDetailResBean> current = new ArrayList<TagDetailResBean>();
        for (TagDetailRes member : members()) {
            TagDetailResBean bean = new TagDetailResBean();
            bean.setRelationId(member.getRelationId());
            bean.setPatId(member.getPatId());
            bean.setPatName(member.getPatName());
            bean.setPatAge(member.getPatAge());
            current.add(bean);
        }
        Intent intent = new Intent(this, PatientSelectActivity.class);
        intent.putExtra(PatientSelectActivity.INTENT_PAT_LIST, current);
        startActivityForResult(intent, REQUEST_SELECT);
    }

    void showDelConfirmDialog(TagDetailRes detailRes) {
        new MaterialDialog.Builder(this).content(getString(R.string.pat_tag_member_delete_confirm, detailRes.getPatName()))
                .positiveText(R.string.pat_ok).negativeText(R.string.pat_cancel)
                .callback(new DeleteDialogCallback(this, detailRes)).show();
    }

    @Override
    public void onUserLogout() {
        toLoginJumpIntent();
        finish();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh && tagId != null) {
            needRefresh = false;
            getTagDetailHttp();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initLayout, so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, missing data and other request codes are ignored.
        if (requestCode != REQUEST_SELECT || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The picked patients who are not members yet join: on the server for a saved group.
        List<TagDetailResBean> picked = (List<TagDetailResBean>) data.getSerializableExtra(PatientSelectActivity.INTENT_PAT_LIST);
        List<TagDetailRes> members = members();
        JSONArray added = new JSONArray();
        // Each picked patient is compared by patient id with the existing members and with those
        // already added in this loop, so a repeated pick is added once. With members {A, B} and
        // picks {B, C}, only [C] is sent, and C is appended locally.
        for (TagDetailResBean bean : picked) {
            boolean known = false;
            for (TagDetailRes member : members) {
                known |= member.getPatId().equals(bean.getPatId());
            }
            if (!known) {
                added.put(bean.getPatId());
                TagDetailRes member = new TagDetailRes();
                member.setRelationId(bean.getRelationId());
                member.setPatId(bean.getPatId());
                member.setPatName(bean.getPatName());
                member.setPatAge(bean.getPatAge());
                members.add(member);
            }
        }
        // If nothing new was picked, no request is sent and nothing is redrawn.
        if (added.length() == 0) {
            return;
        }
        // A saved group gets its list back from the server after the add; the locally built list
        // is shown only for a new group.
        if (tagId != null) {
            getAddTagMemberHttp(tagId, added);
        } else {
            showMembers(members);
        }
    }

    void patDeleteTask(final TagDetailRes tagDetailRes) {
        // Removes from a copy and redisplays it, so the header count updates too.
        List<TagDetailRes> members = members();
        members.remove(tagDetailRes);
        showMembers(members);
    }
}
