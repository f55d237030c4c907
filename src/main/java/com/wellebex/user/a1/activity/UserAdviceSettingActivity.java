package com.wellebex.user.a1.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.a1.response.doctor.DocConsBizRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.user.a1.listener.IBackConfirmListener;

/**
 * Advice settings screen; fills its content with fragments and also handles back confirmation and
 * login state.
 */
public class UserAdviceSettingActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
    private Toolbar wellebexToolBar;
    private FragmentManager fragmentManager;

    /**
     * Starts null until filled from the data passed to this screen.
     */
    private DocConsBizRes docConsBizRes;

    /**
     * Starts null, so any use of it has to expect that until it is assigned.
     */
    private IBackConfirmListener backConfirmListener;

    static {
        fixHelper.fixfunc(new int[]{7663, 7664, 7665, 7666, 7667, 7668, 7669, 7670, 7671});
    }

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    /**
     * Overridden from the base activity to step in when the user backs out of this screen.
     */
    @Override
    protected native void backConfirmEvent();

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    //获取参数对象
    private native void getBundleData();

    //初始化布局数据以及对应的Fragment
    private native void initViewData();

    //初始化Fragment
    private native void initFragment(int position, String consultTime);

    @Override
    protected native void onDestroy();
}
