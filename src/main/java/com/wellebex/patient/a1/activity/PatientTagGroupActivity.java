/*
 * Lets the user pick patient groups from a paged list with pull-to-refresh and load-more. The
 * caller passes the groups already chosen under INTENT_TAG_LIST. loadData requests a page from
 * PatientRequestManager, and its reply in PatientTagGroupActivity$4 feeds both the page model and
 * scanTagVoResList. scanTagVoResList ticks the chosen groups and keeps every loaded row in
 * tagVoResList. Tapping a row toggles its tick through tagGroupListener. The save item returns
 * every ticked row as TagResBean under the same key, with RESULT_OK.
 */
package com.wellebex.patient.a1.activity;

import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.request.PatientRequestManager;
import com.wellebex.R;
import android.content.Intent;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.response.tag.TagVoRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.patient.a1.entity.TagResBean;
import com.wellebex.patient.a1.listener.ITagGroupListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签群组
 */
public class PatientTagGroupActivity extends WellebexBaseActivity
        implements IUserStatusListener, PagedListDataModel.PagedListDataHandler {
    @InjectView
    private RefreshAndMoreListView patTagListView;

    /**
     * Every loaded row in order, the same objects the adapter shows. Ticks are read from here when
     * saving, and a refresh clears it first.
     */
    private List<TagVoRes> tagVoResList = new ArrayList<TagVoRes>(); ;

    private PagedListDataModel<TagVoRes> pageListDataModel;
    private PagedListViewDataAdapter<TagVoRes> mAdapter;

    /**
     * The groups chosen before the picker opened. It is never null after getBundleData.
     */
    private List<TagResBean> intentTagVoResList;

    //Menu菜单
    @InjectView
    private Toolbar wellebexToolBar;
    private ActionMenuItemView actionMenuItemView;
    //data
    private int PAGE_SIZE;
    /** Extra: the groups already chosen (ArrayList of TagResBean); the result: the ticked groups. */
    public static final String INTENT_TAG_LIST = "intentTagVoResList";

    /**
     * 标签监听
     */
    ITagGroupListener tagGroupListener = new ITagGroupListener() {
        static {
            fixHelper.fixfunc(new int[]{11103, 11104});
        }

        @Override
        public native void tagGroupDelete(TagVoRes tagVoRes, View view);

        @Override
        public void tagGroupSelect(TagVoRes tagVoRes, View view) {
            // A tap ticks or unticks the group; confirming needs one ticked.
            tagVoRes.setChecked(!tagVoRes.isChecked());
            view.setSelected(tagVoRes.isChecked());
            // Every loaded row is scanned, so the save item stays enabled while any group is
            // ticked. Unticking the last one disables it.
            boolean any = false;
            for (TagVoRes tag : tagVoResList) {
                any |= tag.isChecked();
            }
            MenuItem item = wellebexToolBar.getMenu().findItem(R.id.wellebex_save_item);
            if (item != null) {
                item.setEnabled(any);
            }
        }
    };

    //toolbar menu listener
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{11068, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.wellebex_save_item) {
                // Save returns the ticked groups and closes the picker.
                PatientTagGroupActivity.access$300(PatientTagGroupActivity.this);
            }
            return false;
        }
    };

    // 向热修复运行时登记本类的方法编号
    static {
        // Must finish before any method below is called, or the call throws
        // UnsatisfiedLinkError.
        fixHelper.fixfunc(new int[]{1612, 1613, 1614, 1615, 1616, 1617, 1618, 1619, 1620, 1621, 1622});
    }

    static List access$000(PatientTagGroupActivity activity) {
        return activity.tagVoResList;
    }

    static List access$002(PatientTagGroupActivity activity, List value) {
        activity.tagVoResList = value;
        return value;
    }

    static PagedListViewDataAdapter access$100(PatientTagGroupActivity activity) {
        return activity.mAdapter;
    }

    static ActionMenuItemView access$200(PatientTagGroupActivity activity) {
        return activity.actionMenuItemView;
    }

    static void access$300(PatientTagGroupActivity activity) {
        activity.getTagSeletedList();
    }

    static PagedListDataModel access$400(PatientTagGroupActivity activity) {
        return activity.pageListDataModel;
    }

    static RefreshAndMoreListView access$500(PatientTagGroupActivity activity) {
        return activity.patTagListView;
    }

    static void access$600(PatientTagGroupActivity activity, List tagVoResList, boolean isRefresh) {
        activity.scanTagVoResList(tagVoResList, isRefresh);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_patient_activity_tag_group;
    }

    @Override
    protected void initLayout() {
        // The chosen groups are read before loading so the first page can be ticked. initViewData
        // sets PAGE_SIZE before initListAdapter uses it, and loading starts only after the adapter
        // is attached.
        getBundleData();
        initViewData();
        initListAdapter();
        pageListDataModel.firstLoadData();
    }

    @Override
    public void onUserLogout() {
        toLoginJumpIntent();
        // On logout the screen opens the login screen and then closes.
        finish();
    }

    @Override
    public void onUserLogin() {

    }

    private void initListAdapter() {
        mAdapter = new PagedListViewDataAdapter<TagVoRes>(new PatientTagGroupActivity$1(this));
        pageListDataModel = new PagedListDataModel<TagVoRes>(this);
        pageListDataModel.setPageSize(PAGE_SIZE);
        mAdapter.setListDataModel(pageListDataModel);
        patTagListView.setAdapter(mAdapter);
        // The list view's refresh and load-more events go to this activity.
        patTagListView.setOnRefreshAndLoadMoreListener(this);
    }

    private void initViewData() {
        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_default_page_size);
        wellebexToolBar.setTitle(R.string.pat_tag_group_title);
        wellebexToolBar.inflateMenu(R.menu.menu_save_item);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
    }

    /**
     * 获取标签
     */
    private void getBundleData() {
        // A missing extra gives an empty list, so nothing is pre-ticked.
        intentTagVoResList = (List<TagResBean>) getIntent().getSerializableExtra(INTENT_TAG_LIST);
        if (intentTagVoResList == null) {
            intentTagVoResList = new ArrayList<TagResBean>();
        }
    }

    private void getTagSeletedList() {
        // Only ticked rows are returned, each with its id, name and patient count. With none
        // ticked the list is empty, which the send screen shows as no choice.
        ArrayList<TagResBean> selected = new ArrayList<TagResBean>();
        for (TagVoRes tag : tagVoResList) {
            if (tag.isChecked()) {
                TagResBean bean = new TagResBean();
                bean.setTagId(tag.getTagId());
                bean.setTagName(tag.getTagName());
                bean.setPatNum(tag.getPatNum());
                selected.add(bean);
            }
        }
        Intent intent = new Intent();
        intent.putExtra(INTENT_TAG_LIST, selected);
        // The result is set before finish so that it reaches the caller's onActivityResult.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void loadData(int pageIndex, int pageSize, boolean isRefresh) {
        // pageIndex and pageSize go straight into the request; isRefresh is kept for the reply.
        PatientRequestManager.getTagList(this, pageIndex, pageSize, new PatientTagGroupActivity$4(this, isRefresh));
    }

    /**
     * 扫描加载分组标签
     */
    private void scanTagVoResList(List<TagVoRes> tagVoResList, boolean isRefresh) {
        // The caller's groups come ticked.
        for (TagVoRes tag : tagVoResList) {
            // Each row is compared with every chosen group using equals on the ids. A row is
            // ticked when any chosen group has the same id.
            for (TagResBean bean : intentTagVoResList) {
                if (bean.getTagId().equals(tag.getTagId())) {
                    tag.setChecked(true);
                }
            }
        }
        if (isRefresh) {
            // A refresh clears the old rows first so they are not listed twice.
            this.tagVoResList.clear();
        }
        this.tagVoResList.addAll(tagVoResList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
