package com.wellebex.user.a1.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * Screen shown after a withdrawal. Its content is a fragment placed by initFragment, and it reacts
 * to login and logout.
 */
public class UserWithdrawSuccessActivity extends WellebexBaseActivity implements IUserStatusListener{
    private FragmentManager fragmentManager;
    @InjectView
    private Toolbar wellebexToolBar;

    // 注册本类 native 方法的实现
    static {
        // Runs once when the class loads, before any native method of this class can be called.
        fixHelper.fixfunc(new int[]{11365, 11366, 11367, 11368, 11369, 11370});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    @Override
    protected native void onDestroy();

    private native void initFragment(int container, int fragmentType);
}
