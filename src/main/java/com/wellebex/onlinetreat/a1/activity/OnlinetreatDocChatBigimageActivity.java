/*
 * An activity whose layout, fragment loading, teardown and login-status methods are all native and
 * bound by its static block. It keeps a FragmentManager and one URL string, and initFragment takes
 * two int resource ids.
 */
package com.wellebex.onlinetreat.a1.activity;

import android.support.v4.app.FragmentManager;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

public class OnlinetreatDocChatBigimageActivity extends WellebexBaseActivity implements IUserStatusListener {

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{7485, 7486, 7487, 7488, 7489, 7490});
    }

    @Override
    protected native void initLayout();

    private FragmentManager fragmentManager;

    /**
     * 加载fragment
     * @param layoutID 根布局
     * @param resId
     */
    private native void initFragment(int layoutID, int resId);

    @Override
    protected native void onDestroy();

    @Override
    protected native int getLayoutId();
    /**
     * Starts as null until a native method assigns it.
     */
    private String onlineChatpicUrl;

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();
}
