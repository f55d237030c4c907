package com.wellebex.message.a1.activity;

import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * 待推送消息编辑
 */
public class MessageNoticeEditActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private EditText noticeEdit;
    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * Nested classes can reach actionMenuItemView only through access$000.
     */
    private ActionMenuItemView actionMenuItemView;
    private String bundleEditContent;
    private long noticeId;
    private String titleName;

    // 本类方法的实现在类加载时由 fixHelper 注册
    static {
        // Runs once when the class loads, before any native method below can be called. Every
        // method without a Java body depends on it.
        fixHelper.fixfunc(new int[]{120, 121, 122, 123, 124, 125, 126, 127, 128, 129, 130});
    }

    // 以下 access 方法供内部类访问私有成员
    static ActionMenuItemView access$000(MessageNoticeEditActivity activity) {
        return activity.actionMenuItemView;
    }

    /**
     * A long is returned by value, so nested classes get a copy of noticeId and cannot change it.
     */
    static long access$100(MessageNoticeEditActivity activity) {
        return activity.noticeId;
    }

    static void access$200(MessageNoticeEditActivity activity, String alertContent) {
        activity.showMaterialDialog(alertContent);
    }

    static void access$300(MessageNoticeEditActivity activity) {
        activity.saveNoticeHttp();
    }

    static void access$400(MessageNoticeEditActivity activity) {
        activity.removeNoticeHttp();
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native void getBundleData();

    private native void initViewData();

    /**
     * This is a field initializer, so the listener exists before initLayout runs and holds a
     * reference to this activity.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{3846, 1});
        }

        @Override
        public native boolean onMenuItemClick(MenuItem item);

    };

    @Override
    protected native void onDestroy();

    private native void saveNoticeHttp();

    private native void removeNoticeHttp();

    private native void showMaterialDialog(String alertContent);

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    @Override
    protected native void backConfirmEvent();
}
