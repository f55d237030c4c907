package com.wellebex.main.a1.activity;

import android.widget.ImageView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * 应用入口
 * 
 */

public class SplashActivity extends WellebexBaseActivity implements IUserStatusListener {


    @InjectView
    private ImageView splashIvAd;

    static {
        // Runs once at class load, before any native method here can be called.
        fixHelper.fixfunc(new int[]{6630, 6631, 6632, 6633, 6634, 6635, 6636, 6637, 6638});
    }

    /**
     * Lets nested classes move on to the next screen while gotoNextActivity stays private.
     */
    static void access$000(SplashActivity activity) {
        activity.gotoNextActivity();
    }

    protected native int getLayoutId();

    protected native void initLayout();

    //加载广告图片
    private native void loadAdvertisePic();

    //获取医院地区码
    private native void getHosAreaCodeConfig();

    //跳转到下一个页面
    private native void gotoNextActivity();

    private native void startService();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    @Override
    protected native void onDestroy();
}
