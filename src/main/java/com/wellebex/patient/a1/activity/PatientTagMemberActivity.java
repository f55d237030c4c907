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


    static {
        // Runs once when the class is initialized, before any constructor or method of it is
        // called.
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
     * Boxed, so it stays null until assigned; passing it where a long is expected, as
     * getAddTagMemberHttp takes, throws NullPointerException while null.
     */
    private Long tagId;

    /**
     * Instance field without an initializer, so it is 0 until assigned.
     */
    private int PAGE_SIZE;

    private PagedListDataModel<TagDetailRes> pageListDataModel;

    private TextView patTagMemberHint;

    private EditText patTagNameInput;

    private TextView patTagNameLimitHint;

    /**
     * Also 0 until assigned.
     */
    private int inputMaxLen;

    private ActionMenuItemView actionMenuItemView;

    private boolean needRefresh = false;

    private native void getBundleData();

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native void initViewData();

    /**
     * Created once per activity instance; the anonymous class keeps a reference to this activity.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{2095, 1});
        }

        @Override
        public native boolean onMenuItemClick(MenuItem menuItem);
    };

    /**
     * 接收的事件
     *
     * @param event
     */
    public native void onEventMainThread(PatientStoredEvent event);

    /**
     * Overload for PatientTagMemberEvent; the argument's type picks which handler runs.
     */
    public native void onEventMainThread(PatientTagMemberEvent event);

    private native void getTagDetailHttp();

    /**
     * 获取添加用户列表
     *
     * @param tagId
     * @param patientList
     */
    private native void getAddTagMemberHttp(long tagId, JSONArray patientList);

    /**
     * 删除分组用户
     *
     * @param tagDetailRes
     */
    private native void getRemoveTagMemberHttp(final TagDetailRes tagDetailRes);

    /**
     * 保存分组信息
     *
     * @param tagName
     * @param tagTypeList
     */
    private native void getSaveTagMemberHttp(String tagName, JSONArray tagTypeList);

    /**
     * 移除成员
     *
     * @param tagDetailRes
     */
    private native void removeTagMember(final TagDetailRes tagDetailRes);

    /**
     * 保存成员
     */
    private native void saveTagMember();

    /**
     * 设置保存按钮是否可用
     */
    private native void setMenuItemEnable(boolean flag);

    private native void initListAdapter();

    private native void startPatientStoredActivityForResult();

    private native void showDelConfirmDialog(TagDetailRes detailRes);

    @Override
    public native void onUserLogout();

    @Override
    public native void onUserLogin();

    @Override
    public native void onResume();

    @Override
    protected native void onDestroy();

    /**
     * When returning from an activity started for a result, Android calls this before onResume;
     * requestCode tells which request the result answers.
     */
    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    private native void patDeleteTask(final TagDetailRes tagDetailRes);
}
