package com.wellebex.patient.a1.activity;

import android.content.Intent;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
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

    private PagedListDataModel<TagVoRes> pageListDataModel;
    private PagedListViewDataAdapter<TagVoRes> mAdapter;

    //data
    private int PAGE_SIZE;

    //toolbar menu listener
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            // Runs when this listener class is first initialized, before onMenuItemClick can be
            // called; without it the native method has no body.
            fixHelper.fixfunc(new int[]{11675, 1});
        }

        @Override
        public native boolean onMenuItemClick(MenuItem item);
    };

    // 由热修复组件注册本类 native 方法的实现
    static {
        // Must finish before any native method below is called; a native method with no registered
        // body throws UnsatisfiedLinkError when invoked.
        fixHelper.fixfunc(new int[]{8555, 8556, 8557, 8558, 8559, 8560, 8561, 8562, 8563, 8564, 8565, 8566, 8567, 8568,
                8569});
    }

    /**
     * These static accessors give the separate listener classes in this package access to private
     * fields and methods. They add no logic, so renaming a member means updating its accessor too.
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

    /**
     * Only path for the listener classes to toggle the send button.
     */
    static void access$400(PatientSendGroupMsgActivity activity, boolean isEnable) {
        activity.setMenuItemEnable(isEnable);
    }

    static int access$500(PatientSendGroupMsgActivity activity) {
        return activity.inputMaxLen;
    }

    /**
     * Returns the raw adapter type, so callers get no TagVoRes type checking.
     */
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
     * 设置发送按钮是否可用
     */
    private native void setMenuItemEnable(boolean isEnable);

    /**
     * 开启标签群组选择页面
     */
    private native void startTagGroupActivityForResult();

    @Override
    protected native void backConfirmEvent();

    @Override
    protected native void onDestroy();

    /**
     * 群发消息事件
     */
    private native void sendGroupMsg();

    /**
     * 删除提示确认对话框
     */
    private native void showDelConfirmDialog(TagVoRes tagVoRes);

    private native void tagGroupDeleteTask(TagVoRes tagVoRes);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 发送组消息HTTP
     */
    private native void getSendGroupMsgHttp(String message, JSONArray patIdArray, String groupId);
}
