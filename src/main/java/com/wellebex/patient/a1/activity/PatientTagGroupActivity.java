package com.wellebex.patient.a1.activity;

import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.ali.fixHelper;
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
     * Starts empty rather than null, so reads before the first load see no tags. access$002 can
     * replace the whole list.
     */
    private List<TagVoRes> tagVoResList = new ArrayList<TagVoRes>(); ;

    private PagedListDataModel<TagVoRes> pageListDataModel;
    private PagedListViewDataAdapter<TagVoRes> mAdapter;

    private List<TagResBean> intentTagVoResList;

    //Menu菜单
    @InjectView
    private Toolbar wellebexToolBar;
    private ActionMenuItemView actionMenuItemView;
    //data
    private int PAGE_SIZE;

    /**
     * 标签监听
     */
    ITagGroupListener tagGroupListener = new ITagGroupListener() {
        static {
            // Must run before either callback; both tagGroupDelete and tagGroupSelect get their
            // bodies here.
            fixHelper.fixfunc(new int[]{11103, 11104});
        }

        @Override
        public native void tagGroupDelete(TagVoRes tagVoRes, View view);

        @Override
        public native void tagGroupSelect(TagVoRes tagVoRes, View view);
    };

    //toolbar menu listener
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{11068, 1});
        }

        @Override
        public native boolean onMenuItemClick(MenuItem item);
    };

    // 由热修复组件注册本类 native 方法的实现
    static {
        // Must finish before any native method below is called, or the call throws
        // UnsatisfiedLinkError.
        fixHelper.fixfunc(new int[]{1612, 1613, 1614, 1615, 1616, 1617, 1618, 1619, 1620, 1621, 1622});
    }

    /**
     * Static accessors give the separate listener classes in this package access to private
     * members. access$002 replaces the list, not its contents.
     */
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

    /**
     * Passes isRefresh straight through; the accessor does not interpret it.
     */
    static void access$600(PatientTagGroupActivity activity, List tagVoResList, boolean isRefresh) {
        activity.scanTagVoResList(tagVoResList, isRefresh);
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    @Override
    public native void onUserLogout();

    @Override
    public native void onUserLogin();

    private native void initListAdapter();

    private native void initViewData();

    /**
     * 获取标签
     */
    private native void getBundleData();

    private native void getTagSeletedList();

    @Override
    public native void loadData(int pageIndex, int pageSize, boolean isRefresh);

    /**
     * 扫描加载分组标签
     */
    private native void scanTagVoResList(List<TagVoRes> tagVoResList, boolean isRefresh);

    @Override
    protected native void onDestroy();
}
