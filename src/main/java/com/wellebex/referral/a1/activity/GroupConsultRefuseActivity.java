package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * 描述:会诊拒绝页面
 */

public class GroupConsultRefuseActivity extends WellebexBaseActivity implements IUserStatusListener {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private EditText refuseReasonEdit;

    /**
     * Before assignment, ctId and ctrId read 0 rather than null, because they are primitive longs.
     * An unset id therefore looks the same as an id of 0.
     */
    private String refuseReason;
    private long ctId;
    private long ctrId;

    // Binds the native method bodies of this class
    static {
        // Runs once at class initialisation, before any instance can call these native methods.
        fixHelper.fixfunc(new int[]{6, 7, 8, 9, 10, 11, 12, 13});
    }

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    @Override
    protected native int getLayoutId();


    @Override
    protected native void onDestroy();

    @Override
    protected native void initLayout();


    /**
     * 设置相关参数
     */
    public native void getBundleData();




    /*********************************************************
     * private method
     ********************************************************/


    private native void setToolBarMenu();

    private native void subRefuseReasonHttp();


}
