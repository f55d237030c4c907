package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * Screen that shows a text description in docTvDescription. It also receives login and logout
 * callbacks through IUserStatusListener.
 */
public class ReferralDocDescriptionActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    /** 详细信息文字 */
    @InjectView
    private TextView docTvDescription;

    /**
     * Null until assigned.
     */
    private String content;

    // The native method bodies are bound at runtime by fixHelper.
    static {
        // This runs once at class initialization, before any instance is created.
        fixHelper.fixfunc(new int[]{314, 315, 316, 317, 318});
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
}
