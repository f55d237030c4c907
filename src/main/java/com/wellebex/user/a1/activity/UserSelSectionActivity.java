package com.wellebex.user.a1.activity;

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
    /**
     * Both ids are boxed and can be null; unboxing either while null throws NullPointerException.
     */
    private Long       parentId;
    private Long       childId;

    // 本类本地方法的实现由 fixHelper 绑定
    static {
        // Runs once at class initialization, so the native methods declared below are bound before
        // any of them is called.
        fixHelper.fixfunc(new int[]{7221, 7222, 7223, 7224, 7225, 7226, 7227, 7228, 7229, 7230});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native void getSectListHttp();

    /**
     * Keyed by int. SparseArray.get returns null for a key never put, so a group must be checked
     * before use.
     */
    private SparseArray<List<SectionRes>> childListGroup = new SparseArray<>();
    /**
     * Starts at 0, the first position of the parent list.
     */
    private int currentParentPosition = 0;

    /**
     * 初始化一级科室列表
     */
    private native void initParentListView();

    public native void getParentOfficeList();

    private native void initChildListView();

    // 初始化展示数据
    private native void initViewData();

    public native void getIntentData();
    /**
     * 一级科室项击离事件
     */
    AdapterView.OnItemClickListener parentListItemClickListener = new AdapterView.OnItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{9799, 1});
        }

        @Override
        public native void onItemClick(AdapterView<?> adapterView, View view, int i, long l);
    };

    /**
     * 一级科室滑动监听事件
     */
    AbsListView.OnScrollListener parentListScrollListener = new AbsListView.OnScrollListener() {
        static {
            fixHelper.fixfunc(new int[]{9810, 9811});
        }

        @Override
        public native void onScrollStateChanged(AbsListView absListView, int i);
        @Override
        public native void onScroll(AbsListView absListView, int i, int i2, int i3);
    };

    private native void displayFailView();

    private native void displaySuccessView(List<SectionRes> obj);

    /**
     * Although declared below the methods, this instance field exists from construction; it is
     * null until assigned.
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
        public native void onRefresh();
    };
}
