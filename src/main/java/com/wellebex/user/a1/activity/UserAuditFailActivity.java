package com.wellebex.user.a1.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * Shows why an audit failed, with a re-audit action, and reacts to login state.
 */
public class UserAuditFailActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView userAuditFailText;
    @InjectView
    private TextView userReauditText;

    static {
        // Runs once on class initialization, before any native method of this activity is used.
        fixHelper.fixfunc(new int[]{12043, 12044, 12045, 12046, 12047, 12048, 12049});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    //初始化页面布局数据
    private native void initViewData();

    //从服务器上拿到失败原因列表数据
    private native void getAuditFailReasonHttp();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    @Override
    protected native void onDestroy();

}
