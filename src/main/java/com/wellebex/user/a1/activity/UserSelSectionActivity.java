/*
 * Lets the user pick a department in two levels: a list of parent sections, and for the chosen
 * parent a refreshable list of its child sections. initLayout requests the parents, and
 * SectionRequestListener returns them through access$000 or access$100. displaySuccessView then
 * selects a parent, whose children are loaded by a refresh request answered through access$200.
 * Child lists are cached per parent position, so switching back to a parent shows its children
 * without a new request. Tapping a child returns both levels' ids and names as the activity
 * result.
 */
package com.wellebex.user.a1.activity;

import com.wellebex.R;
import android.content.Intent;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.netbus.v1.request.UserRequestManager;
import java.util.ArrayList;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshListView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.netbus.a1.response.identity.SectionRes;
import com.wellebex.user.a1.adapter.UserOfficeParentListAdapter;

import java.util.List;

/**
 *
 * 就医用户--选择科室界面
 */
public class UserSelSectionActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar		wellebexToolBar;

    @InjectView
    private View cityListItemLeft;

    @InjectView
    private TextView cityListItem;
    @InjectView
    private RefreshListView userOffChildLv;
    @InjectView
    private ListView userOffParentLv;

    private UserOfficeParentListAdapter parentAdapter;
    private ListViewDataAdapter<SectionRes> childAdapter;
    private SectionRes selectedParent;
    private SectionRes selectedChild;
    private String     productId;
    private Long       parentId;
    private Long       childId;

    // 本类本地方法的实现由 fixHelper 绑定
    static {
        // Runs once at class initialization, so the ids of the methods declared below are registered
        // before any of them is called.
        fixHelper.fixfunc(new int[]{7221, 7222, 7223, 7224, 7225, 7226, 7227, 7228, 7229, 7230});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_activity_sel_section;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.hs_ctb_back_icon);
        // getIntentData must run before the parent request, because displaySuccessView matches
        // parents against parentId. initParentListView must also run first, because the reply is
        // copied into parentOffList.
        getIntentData();
        initViewData();
        initParentListView();
        initChildListView();
        getParentOfficeList();
    }

    private void getSectListHttp() {
        // Passes no parent id, unlike onChildListRefreshListener, which passes the chosen parent's
        // id.
        UserRequestManager.getSectionList(this, null, new SectionRequestListener(this));
    }

    /**
     * Child lists already received, keyed by each parent's position in parentOffList. The cache is
     * cleared whenever the parent list reloads, because old positions may then belong to other
     * parents.
     */
    private SparseArray<List<SectionRes>> childListGroup = new SparseArray<>();
    /**
     * Position of the parent whose children are on screen. access$200 shows a reply only if the
     * reply's position still equals this value.
     */
    private int currentParentPosition = 0;

    /**
     * 初始化一级科室列表
     */
    private void initParentListView() {
        // parentOffList stays null until this point. displaySuccessView later fills this same list
        // object and notifies parentAdapter.
        parentOffList = new ArrayList<SectionRes>();
        parentAdapter = new UserOfficeParentListAdapter(this, parentOffList);
        userOffParentLv.setAdapter(parentAdapter);
        userOffParentLv.setOnItemClickListener(parentListItemClickListener);
        userOffParentLv.setOnScrollListener(parentListScrollListener);
    }

    public void getParentOfficeList() {
        getSectListHttp();
    }

    private void initChildListView() {
        childAdapter = new ListViewDataAdapter<SectionRes>(new SectionViewHolderCreator(this));
        userOffChildLv.setAdapter(childAdapter);
        userOffChildLv.setOnRefreshListener(onChildListRefreshListener);
        // Taps on child rows go through SectionParentItemClickListener to access$300.
        userOffChildLv.setOnItemClickListener(new SectionParentItemClickListener(this));
    }

    // 初始化展示数据
    private void initViewData() {
        wellebexToolBar.setTitle(R.string.userjobs_sel_section_title);
        cityListItem.setText(R.string.userjobs_sel_section_hint);
    }

    public void getIntentData() {
        productId = getIntent().getStringExtra("productId");
        // A missing extra yields -1, and any negative id becomes null. With parentId null,
        // displaySuccessView falls back to the first parent.
        long parent = getIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_PARENT_ID, -1);
        long child = getIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_CHILD_ID, -1);
        parentId = parent < 0 ? null : parent;
        childId = child < 0 ? null : child;
    }
    /**
     * 一级科室项击离事件
     */
    AdapterView.OnItemClickListener parentListItemClickListener = new AdapterView.OnItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{9799, 1});
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The position is recorded first, so that a reply for a previously chosen parent is
            // cached but not shown.
            currentParentPosition = i;
            parentAdapter.setSelectedPosition(i);
            selectedParent = parentOffList.get(i);
            List<SectionRes> children = childListGroup.get(i);
            // Cached children are shown immediately. Otherwise the list is emptied and a request
            // is sent, whose reply is cached under position i.
            if (children != null) {
                childAdapter.refreshDataList(children);
            } else {
                childAdapter.refreshDataList(new ArrayList<SectionRes>());
                // onRefresh reads selectedParent and currentParentPosition, both of which are set
                // just above.
                onChildListRefreshListener.onRefresh();
            }
        }
    };

    /**
     * 一级科室滑动监听事件
     */
    AbsListView.OnScrollListener parentListScrollListener = new AbsListView.OnScrollListener() {
        static {
            fixHelper.fixfunc(new int[]{9810, 9811});
        }

        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
        }
        @Override
        public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        }
    };

    private void displayFailView() {
        // A tap on the failure view reruns the whole parent request.
        setViewByStatus(FAIL_VIEW).setOnClickListener(new SectionClickListener(this));
    }

    private void displaySuccessView(List<SectionRes> obj) {
        setViewByStatus(SUCCESS_VIEW);
        parentOffList.clear();
        // Clearing the cache keeps old children from appearing under the new positions.
        childListGroup.clear();
        if (obj != null) {
            parentOffList.addAll(obj);
        }
        // -1 means there is no parent to select; otherwise the default is position 0. The loop has
        // no break, so the last parent whose id equals parentId wins. For example, with 5 parents
        // and a match at index 3, position 3 is selected.
        int position = parentOffList.isEmpty() ? -1 : 0;
        for (int i = 0; i < parentOffList.size(); i++) {
            if (parentOffList.get(i).getConSectId().equals(parentId)) {
                position = i;
            }
        }
        parentAdapter.notifyDataSetChanged();
        if (position >= 0) {
            // Reuses the click handler to select the parent and load its children. The view
            // argument is null, and the handler never reads it.
            parentListItemClickListener.onItemClick(userOffParentLv, null, position, position);
        }
    }

    /**
     * Static bridge used by SectionRequestListener, which holds the activity.
     */
    static void access$000(UserSelSectionActivity activity, List<SectionRes> parents) {
        activity.displaySuccessView(parents);
    }

    static void access$100(UserSelSectionActivity activity) {
        activity.displayFailView();
    }

    /**
     * 子科室到达：listener 为发出请求的下拉刷新监听（本页的匿名类，外层页面在其 this$0 中）
     */
    static void access$200(SwipeRefreshLayout.OnRefreshListener listener, int parentPosition, List<SectionRes> children, boolean success) {
        UserSelSectionActivity activity = ownerOf(listener);
        // The refresh indicator stops on failure as well. A failure caches nothing, so the next
        // tap on that parent requests its children again.
        activity.userOffChildLv.stopRefreshing();
        if (success) {
            activity.childListGroup.put(parentPosition, children);
            // A reply for a parent the user has since left is cached but not shown. For example,
            // if a request is sent for position 1 and the user then taps position 2, the reply for
            // 1 only goes into the cache.
            if (parentPosition == activity.currentParentPosition) {
                activity.childAdapter.refreshDataList(children);
            }
        }
    }

    private static UserSelSectionActivity ownerOf(SwipeRefreshLayout.OnRefreshListener listener) {
        try {
            // getDeclaredField searches only the listener's own class. The listener must therefore
            // be an inner-class instance whose enclosing instance is this activity; a class
            // without its own this$0 ends in IllegalStateException.
            java.lang.reflect.Field outer = listener.getClass().getDeclaredField("this$0");
            outer.setAccessible(true);
            return (UserSelSectionActivity) outer.get(listener);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 选中子科室：带回一级、二级科室 */
    static void access$300(UserSelSectionActivity activity, int position) {
        // Relies on selectedParent, which only parentListItemClickListener sets. position indexes
        // childAdapter.
        activity.selectedChild = activity.childAdapter.getItem(position);
        Intent data = new Intent();
        data.putExtra(BundleDataContants.BUNDLE_DATA_PARENT_ID, activity.selectedParent.getConSectId());
        data.putExtra(BundleDataContants.BUNDLE_DATA_PARENT_NAME, activity.selectedParent.getName());
        data.putExtra(BundleDataContants.BUNDLE_DATA_CHILD_ID, activity.selectedChild.getConSectId());
        data.putExtra(BundleDataContants.BUNDLE_DATA_CHILD_NAME, activity.selectedChild.getName());
        activity.setResult(RESULT_OK, data);
        activity.finish();
    }

    /**
     * This field has no initializer, so it is null until initParentListView runs inside
     * initLayout.
     */
    private List<SectionRes> parentOffList;

    /**
     * 二级科室列表下拉事件
     */
    SwipeRefreshLayout.OnRefreshListener onChildListRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        static {
            fixHelper.fixfunc(new int[]{11304, 1});
        }

        @Override
        public void onRefresh() {
            // There is no parent to request for yet, for example on a pull before the parent list
            // has loaded.
            if (selectedParent == null) {
                return;
            }
            // this is the anonymous listener itself, which access$200 maps back to the activity.
            // currentParentPosition is captured at send time, so the reply lands in the right
            // cache slot.
            UserRequestManager.getSectionList(UserSelSectionActivity.this, selectedParent.getConSectId(),
                    new SectionChildRequestListener(this, currentParentPosition));
        }
    };
}
