package com.wellebex.bridge.activity.a1;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;

/**
 * Activity built around a toolbar and a FragmentManager. It is configured by bizTitle, bizUrl and
 * bizType.
 */
public class CustomWebActivity extends WellebexBaseActivity{
    private FragmentManager fragmentManager;
    private String bizTitle;
    private String bizUrl;
    private int bizType;

    /**
     * Filled by InjectView, so it is null until injection has run.
     */
    @InjectView
    private Toolbar wellebexToolBar;

    static {
        fixHelper.fixfunc(new int[]{6362, 6363, 6364, 6365, 6366});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();


    private native void getBundleData();

    private native void initViewData();


    private native void initFragment(int type, int key);
}
