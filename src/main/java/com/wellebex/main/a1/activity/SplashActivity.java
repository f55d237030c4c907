package com.wellebex.main.a1.activity;

import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.util.SharedPreferencesUtil;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.core.app.WellebexJTApplication;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.request.SystemRequestManager;
import com.wellebex.netbus.a1.response.main.BannerInfoRes;
import com.wellebex.netbus.a1.response.system.SysParamRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;

import java.util.List;

/**
 * 应用入口
 * 
 */

public class SplashActivity extends WellebexBaseActivity implements IUserStatusListener {


    @InjectView
    private ImageView splashIvAd;

    /** How long the splash stays, in ms. */
    static final long SPLASH_DELAY = 2000L;
    /** Set once the guide pages were shown: later runs skip them. */
    static final String KEY_FIRST_RUNED = "isFirstRuned";
    static final String MAIN_ACTIVITY_CLASS = "com.wellebex.main.a1.activity.MainActivity";

    private final Handler handler = new Handler();
    private SplashActivity$2 nextTask;

    static {
        // Runs once at class load, before any method here can be called.
        fixHelper.fixfunc(new int[]{6630, 6631, 6632, 6633, 6634, 6635, 6636, 6637, 6638});
    }

    /**
     * Lets nested classes move on to the next screen while gotoNextActivity stays private.
     */
    static void access$000(SplashActivity activity) {
        activity.gotoNextActivity();
    }

    protected int getLayoutId() {
        return R.layout.a1_main_activity_splash;
    }

    protected void initLayout() {
        loadAdvertisePic();
        getHosAreaCodeConfig();
        startService();
        nextTask = new SplashActivity$2(this, SharedPreferencesUtil.getXmlBooleanData(KEY_FIRST_RUNED));
        handler.postDelayed(nextTask, SPLASH_DELAY);
    }

    //加载广告图片
    private void loadAdvertisePic() {
        // The HTTP layer joins here: asks for the advert picture and shows it in splashIvAd.
        SystemRequestManager.getAdvertise(this, new IHttpRequestListener<BannerInfoRes>() {
            @Override
            public void onSuccess(BannerInfoRes result, List<BannerInfoRes> resultList, String message) {
                if (result != null && result.getCover() != null) {
                    ImageLoader.getInstance().displayImage(result.getCover(), splashIvAd);
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
            }
        });
    }

    //获取医院地区码
    private void getHosAreaCodeConfig() {
        // The HTTP layer joins here: asks for the hospital's area code and keeps it.
        // Kept in the wellebexServer preferences: WellebexServerManager.getServerConfig(context, "SELECT_HOS_AREACODE").
        final String paramCode = SystemEnums.ParamCode.SELECT_HOS_AREACODE.getParamCode();
        SystemRequestManager.getSysParam(this, paramCode, new IHttpRequestListener<SysParamRes>() {
            @Override
            public void onSuccess(SysParamRes result, List<SysParamRes> resultList, String message) {
                if (result != null) {
                    getSharedPreferences("wellebexServer", MODE_PRIVATE).edit().putString(paramCode, result.getParamValue()).apply();
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
            }
        });
    }

    //跳转到下一个页面
    private void gotoNextActivity() {
        Intent intent = new Intent();
        intent.setClassName(this, WellebexUserManager.getInstance().isLogin()
                ? MAIN_ACTIVITY_CLASS : WellebexJTApplication.LOGIN_ACTIVITY_CLASS);
        startActivity(intent);
        finish();
    }

    private void startService() {
        // A logged-in user's IM login (the saved login of an earlier run), answered through SplashActivity$1.
        if (WellebexUserManager.getInstance().isLogin()
                && !MultimediaIMForNeteaseController.getInstance().isLogin()) {
            MultimediaIMForNeteaseController.getInstance().login(this, new SplashActivity$1(this));
        }
    }

    @Override
    public void onUserLogin() {
        // The splash decides where to go when its delay ends; nothing to do before.
    }

    @Override
    public void onUserLogout() {
        // As onUserLogin: the delay's end reads the login state.
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(nextTask);
        super.onDestroy();
    }
}
