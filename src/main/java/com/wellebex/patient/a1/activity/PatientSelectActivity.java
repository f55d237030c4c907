package com.wellebex.patient.a1.activity;

import android.support.annotation.NonNull;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.ali.fixHelper;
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
     * Starts as an empty list, so it is not null before the first page loads.
     */
    private List<PatStoredRes> patList = new ArrayList<>();
    private PagedListDataModel<PatStoredRes> pageListDataModel;
    private PagedListViewDataAdapter<PatStoredRes> mAdapter;
    private List<TagDetailResBean> intentPatList;

    private boolean isSearchMode; // 是否搜索模式
    private ActionMenuItemView actionMenuItemView;
    /**
     * Not final and not set here, so it holds 0 until it is assigned. loadData gets its own
     * pageSize argument.
     */
    private int PAGE_SIZE;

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

    /**
     * Takes a raw List. scanPatList expects a non-null list of PatStoredRes, so callers must not
     * pass null or other element types.
     */
    static void access$500(PatientSelectActivity activity, List tempList, int listSize, boolean isRefresh) {
        activity.scanPatList(tempList, listSize, isRefresh);
    }

    static void access$600(PatientSelectActivity activity) {
        activity.watchSearchInput();
    }

    @Override
    protected native void initLayout();

    @Override
    protected native int getLayoutId();

    private native void getBundleData();


    private native void initViewData();


    private native void watchSearchInput();

    //获取patList数据
    private native void getPatList();

    private native void initListAdapter();

    /**
     * Like the other listeners below, this is built by a field initializer, so it exists before
     * initLayout runs.
     */
    ITagMemberListener viewHolderListener = new ITagMemberListener() {
        static {
            fixHelper.fixfunc(new int[]{679, 680});
        }

        @Override
        public native void tagMemberDelete(TagDetailRes tag, View v);

        @Override
        public native void tagMemberSelect(Object data, View v);
    };


    //toolbar中search搜索框内容发生change时的回调
    TextWatcher textWatcher = new TextWatcher() {
        static {
            fixHelper.fixfunc(new int[]{882, 883, 884});
        }

        @Override
        public native void beforeTextChanged(CharSequence s, int start, int count, int after);

        @Override
        public native void onTextChanged(CharSequence s, int start, int before, int count);

        @Override
        public native void afterTextChanged(Editable s);
    };

    private native void setMenuItemEnable(boolean enable);

    //菜单项被点击的回调事件
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{966, 1});
        }

        @Override
        public native boolean onMenuItemClick(MenuItem item);
    };

    /**
     * Paging entry point called by PagedListDataModel. The isRefresh flag is passed on to the
     * request listener and later to scanPatList.
     */
    @Override
    public native void loadData(int page, int pageSize, boolean isRefresh);

    /**
     * listSize is passed separately from tempList, so it does not have to equal tempList.size().
     */
    private native void scanPatList(@NonNull List<PatStoredRes> tempList, int listSize, boolean isRefresh);

    @Override
    protected native void onDestroy();

    @Override
    public native void onUserLogout();

    @Override
    public native void onUserLogin();
}
