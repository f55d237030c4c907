package com.wellebex.user.a1.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * Balance screen that follows its own lifecycle and login state through IUserStatusListener.
 */
public class UserAccountBalanceActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
    private Toolbar wellebexToolBar;
    private FragmentManager fragmentManager;

    static {
        // Runs once on class initialization, before any method of this activity is used.
        fixHelper.fixfunc(new int[]{8114, 8115, 8116, 8117, 8118, 8119});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    //初始化各Fragment
    private native void initFragment(int balance, int incomeInfo);

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    @Override
    protected native void onDestroy();
}
