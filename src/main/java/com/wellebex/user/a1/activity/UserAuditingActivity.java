package com.wellebex.user.a1.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.a1.response.identity.AcResultRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * Waiting screen that checks the audit result and can move on depending on it.
 */
public class UserAuditingActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView userLogoutText;

    static {
        fixHelper.fixfunc(new int[]{6188, 6189, 6190, 6191, 6192, 6193, 6194, 6195, 6196});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    //从服务器上拿到当前医生审核结果
    private native void getAuditResultHttp();

    //初始化控件的监听事件
    private native void initViewListener();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    //根据审核结果的状态来确定是否进行页面跳转
    private native void handleAcResultRes(AcResultRes acResultRes);

    /**
     * Widens Activity's protected onResume to public; runs each time the screen comes back to the
     * foreground.
     */
    @Override
    public native void onResume();

    @Override
    protected native void onDestroy();

}
