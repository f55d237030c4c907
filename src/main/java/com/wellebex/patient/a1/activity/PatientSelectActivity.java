/*
 * Lets the user tick which stored patients belong to a tag group and returns the ticked ones. The
 * screen opens with the group's current members and shows all stored patients in a paged
 * pull-to-refresh list. While the search box holds text, it switches to a second, unpaged list.
 * Both lists share the view holders and the tap listener, and ticks are recorded on the
 * PatStoredRes objects in patList, so a patient keeps its tick across pages and searches. The save
 * item is enabled only while the ticks differ from the starting members, and pressing it returns
 * the ticked patients under INTENT_PAT_LIST.
 */
package com.wellebex.patient.a1.activity;

import android.support.annotation.NonNull;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import com.ali.fixHelper;
import com.wellebex.netbus.a1.request.PatientRequestManager;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.R;
import android.content.Intent;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.response.patient.PatStoredRes;
import com.wellebex.netbus.a1.response.tag.TagDetailRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.patient.a1.entity.TagDetailResBean;
import com.wellebex.patient.a1.listener.ITagMemberListener;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.loadmore.listview.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：标签发送名单列表
 */
public class PatientSelectActivity extends WellebexBaseActivity implements IUserStatusListener, PagedListDataModel.PagedListDataHandler {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RefreshAndMoreListView patRefreshListView;
    @InjectView
    private LoadMoreListView patListView;

    private CustomEditText patSearchEditText;
    /**
     * Every patient loaded into the paged list, plus any patient ticked from the search list.
     * selectionChanged and the save item read ticks from here.
     */
    private List<PatStoredRes> patList = new ArrayList<>();
    private PagedListDataModel<PatStoredRes> pageListDataModel;
    private PagedListViewDataAdapter<PatStoredRes> mAdapter;
    /**
     * The group members passed in; never null after getBundleData, and only read afterwards.
     */
    private List<TagDetailResBean> intentPatList;

    /**
     * True while the trimmed search text is non-empty; only patListView is visible then.
     */
    private boolean isSearchMode; // 是否搜索模式
    private ActionMenuItemView actionMenuItemView;
    /**
     * Read from resources in initViewData, before initListAdapter gives it to the data model.
     */
    private int PAGE_SIZE;
    /** Extra: the group's members (ArrayList of TagDetailResBean); the result: the ticked patients. */
    public static final String INTENT_PAT_LIST = "intentPatList";

    /** The search list's own adapter (the list wraps it with its footer). */
    private ListViewDataAdapter<PatStoredRes> searchAdapter() {
        // The list wraps its adapter in a HeaderViewListAdapter when it has headers or footers;
        // unwrapping reaches the ListViewDataAdapter set in initListAdapter.
        ListAdapter adapter = patListView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return (ListViewDataAdapter<PatStoredRes>) adapter;
    }

    /** The ticks differ from the members the screen came with. */
    private boolean selectionChanged() {
        // Only patients in patList are checked. Example: with members A and B, if A is unticked in
        // the list, member is true and checked is false, so the result is changed.
        for (PatStoredRes p : patList) {
            boolean member = false;
            for (TagDetailResBean bean : intentPatList) {
                member |= bean.getPatId().equals(p.getPatId());
            }
            if (member != p.isHasChecked()) {
                return true;
            }
        }
        return false;
    }

    // 方法体由热修复框架在类加载时绑定
    static {
        fixHelper.fixfunc(new int[]{3636, 3637, 3638, 3639, 3640, 3641, 3642, 3643, 3644, 3645, 3646, 3647, 3648});
    }

    // 供热修复后的内部类访问私有成员
    static PagedListViewDataAdapter access$000(PatientSelectActivity activity) {
        return activity.mAdapter;
    }

    static void access$100(PatientSelectActivity activity, boolean enable) {
        activity.setMenuItemEnable(enable);
    }

    static void access$200(PatientSelectActivity activity) {
        activity.getPatList();
    }

    static PagedListDataModel access$300(PatientSelectActivity activity) {
        return activity.pageListDataModel;
    }

    static RefreshAndMoreListView access$400(PatientSelectActivity activity) {
        return activity.patRefreshListView;
    }

    static void access$500(PatientSelectActivity activity, List tempList, int listSize, boolean isRefresh, String searchText) {
        activity.scanPatList(tempList, listSize, isRefresh, searchText);
    }

    static void access$600(PatientSelectActivity activity) {
        activity.watchSearchInput();
    }

    @Override
    protected void initLayout() {
        // getBundleData and initViewData must run before initListAdapter reads PAGE_SIZE, and
        // before the first load, whose rows are ticked against intentPatList.
        getBundleData();
        initViewData();
        initListAdapter();
        pageListDataModel.firstLoadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_patient_activity_select;
    }

    private void getBundleData() {
        // A missing extra gives an empty member list, so no patient starts ticked.
        intentPatList = (List<TagDetailResBean>) getIntent().getSerializableExtra(INTENT_PAT_LIST);
        if (intentPatList == null) {
            intentPatList = new ArrayList<TagDetailResBean>();
        }
    }


    private void initViewData() {
        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_default_page_size);
        wellebexToolBar.setTitle(R.string.pat_select_title);
        wellebexToolBar.inflateMenu(R.menu.menu_save_item);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        patSearchEditText = (CustomEditText) findViewById(R.id.patSearchEditText);
        patSearchEditText.addTextChangedListener(textWatcher);
        // The save item starts disabled because no tick has changed yet.
        setMenuItemEnable(false);
    }


    private void watchSearchInput() {
        // A name searches all my patients at once; an empty box goes back to the paged list.
        isSearchMode = patSearchEditText.getText().toString().trim().length() > 0;
        // The paged list keeps its rows while it is hidden, so clearing the box shows it again
        // without a reload.
        patRefreshListView.setVisibility(isSearchMode ? View.GONE : View.VISIBLE);
        patListView.setVisibility(isSearchMode ? View.VISIBLE : View.GONE);
        if (isSearchMode) {
            // Every edit that leaves non-empty text sends a new search; scanPatList drops replies
            // for older text.
            getPatList();
        }
    }

    //获取patList数据
    private void getPatList() {
        String searchText = patSearchEditText.getText().toString().trim();
        // Page 1 with Integer.MAX_VALUE as the size asks for all matches in one reply; the
        // non-null searchText marks the reply as a search answer.
        PatientRequestManager.getStoredList(this, 1, Integer.MAX_VALUE, searchText, new PatientSelectActivity$4(this, true, searchText));
    }

    private void initListAdapter() {
        // The paged adapter and the search adapter each get their own creator, but both share
        // viewHolderListener.
        mAdapter = new PagedListViewDataAdapter<PatStoredRes>(new PatientSelectActivity$1(this));
        pageListDataModel = new PagedListDataModel<PatStoredRes>(this);
        pageListDataModel.setPageSize(PAGE_SIZE);
        mAdapter.setListDataModel(pageListDataModel);
        patRefreshListView.setAdapter(mAdapter);
        patRefreshListView.setOnRefreshAndLoadMoreListener(this);
        // The search list has no paging model; scanPatList fills its data list directly.
        patListView.setAdapter(new ListViewDataAdapter<PatStoredRes>(new PatientSelectActivity$1(this)));
        patListView.setVisibility(View.GONE);
    }

    /**
     * Receives taps from the view holders of both lists.
     */
    ITagMemberListener viewHolderListener = new ITagMemberListener() {
        static {
            fixHelper.fixfunc(new int[]{679, 680});
        }

        @Override
        public native void tagMemberDelete(TagDetailRes tag, View v);

        @Override
        public void tagMemberSelect(Object data, View v) {
            // A tap ticks or unticks the patient; the same patient shows in both lists.
            PatStoredRes patient = (PatStoredRes) data;
            // The new tick is the flip of the tapped object's state, copied to every patList entry
            // with the same patId, because search rows are separate objects from the paged rows.
            boolean checked = !patient.isHasChecked();
            boolean known = false;
            for (PatStoredRes p : patList) {
                if (p.getPatId().equals(patient.getPatId())) {
                    p.setHasChecked(checked);
                    known = true;
                }
            }
            patient.setHasChecked(checked);
            if (!known) {
                // A patient found only by search joins patList, so its tick is kept and returned
                // on save.
                patList.add(patient);
            }
            mAdapter.notifyDataSetChanged();
            // Both lists are redrawn, since the same patient may be shown in either one.
            searchAdapter().notifyDataSetChanged();
            // Example: member A starts ticked. Unticking A enables save, and ticking A again
            // restores the starting state, which disables it.
            setMenuItemEnable(selectionChanged());
        }
    };


    //toolbar中search搜索框内容发生change时的回调
    TextWatcher textWatcher = new TextWatcher() {
        static {
            fixHelper.fixfunc(new int[]{882, 883, 884});
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only afterTextChanged acts, once per edit.
            PatientSelectActivity.access$600(PatientSelectActivity.this);
        }
    };

    /**
     * Enables or disables the save item, and also actionMenuItemView when it is set.
     */
    private void setMenuItemEnable(boolean enable) {
        MenuItem item = wellebexToolBar.getMenu().findItem(R.id.wellebex_save_item);
        if (item != null) {
            item.setEnabled(enable);
        }
        if (actionMenuItemView != null) {
            actionMenuItemView.setEnabled(enable);
        }
    }

    //菜单项被点击的回调事件
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{966, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.wellebex_save_item) {
                // The ticked patients go back.
                ArrayList<TagDetailResBean> selected = new ArrayList<TagDetailResBean>();
                for (PatStoredRes p : patList) {
                    boolean added = false;
                    // Skips a patId already in the result, so repeated entries in patList give a
                    // single returned patient.
                    for (TagDetailResBean b : selected) {
                        added |= b.getPatId().equals(p.getPatId());
                    }
                    if (p.isHasChecked() && !added) {
                        // Only patients in patList can be returned; each is copied into a new
                        // TagDetailResBean with its relationId, patId, name and age.
                        TagDetailResBean bean = new TagDetailResBean();
                        bean.setRelationId(p.getRelationId());
                        bean.setPatId(p.getPatId());
                        bean.setPatName(p.getPatName());
                        bean.setPatAge(p.getPatAge());
                        selected.add(bean);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra(INTENT_PAT_LIST, selected);
                setResult(RESULT_OK, intent);
                finish();
            }
            return false;
        }
    };

    @Override
    public void loadData(int page, int pageSize, boolean isRefresh) {
        // Paged requests pass null search text, so their replies go to the paged list whatever the
        // search box holds.
        PatientRequestManager.getStoredList(this, page, pageSize, null, new PatientSelectActivity$4(this, isRefresh, null));
    }

    /**
     * listSize is passed separately from tempList, so it does not have to equal tempList.size().
     * searchText is the search the rows answer (null for a page): they fill the search list only
     * while the box still holds that text.
     */
    private void scanPatList(@NonNull List<PatStoredRes> tempList, int listSize, boolean isRefresh, String searchText) {
        // Members already in the group come ticked; a patient seen before keeps his tick.
        for (PatStoredRes p : tempList) {
            // Starts from group membership, then an earlier tick on a patList entry with the same
            // patId overrides it. Example: member A, unticked earlier, stays unticked when its
            // page is loaded again.
            boolean checked = false;
            for (TagDetailResBean bean : intentPatList) {
                checked |= bean.getPatId().equals(p.getPatId());
            }
            for (PatStoredRes known : patList) {
                if (known.getPatId().equals(p.getPatId())) {
                    checked = known.isHasChecked();
                }
            }
            p.setHasChecked(checked);
        }
        // A search reply whose text no longer matches the box is dropped, so a late reply cannot
        // replace newer results; the tick pass above has already run on its rows.
        if (searchText != null && !searchText.equals(patSearchEditText.getText().toString().trim())) {
            return;
        }
        if (searchText != null) {
            ListViewDataAdapter<PatStoredRes> searchAdapter = searchAdapter();
            // Search rows replace the search list's contents and are not added to patList.
            searchAdapter.getDataList().clear();
            searchAdapter.getDataList().addAll(tempList);
            searchAdapter.notifyDataSetChanged();
            return;
        }
        if (isRefresh) {
            // Cleared only after the tick pass above has read it, so reloaded rows keep their
            // earlier ticks.
            patList.clear();
        }
        patList.addAll(tempList);
        // Example: loading more after page 2 records page 3, while a refresh records page 1.
        int page = isRefresh ? 1 : pageListDataModel.getListPageInfo().getPage() + 1;
        // listSize is the reply's total record count, not the number of rows in this page.
        pageListDataModel.loadSuccess(tempList, listSize, page, isRefresh);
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
