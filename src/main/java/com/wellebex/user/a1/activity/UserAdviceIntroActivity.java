package com.wellebex.user.a1.activity;

import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.event.UserConsBizEvent;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.netbus.a1.response.doctor.DocConsBizRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * Intro page for a consultation service with an open button; reacts to login state and a payment
 * event.
 */
public class UserAdviceIntroActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private FrameLayout adviceIntroGroupView;  //图文页面
    @InjectView
    private CustomWebView adviceWebView;  //加载页面

    @InjectView
    private TextView adviceOpenText; //开通按钮

    /**
     * Starts null, so code that reads it before a response or bundle fills it must allow for that.
     */
    private DocConsBizRes docConsBizRes;

    //用来判断服务类型的
    private String consType;

    static {
        // Runs once on class initialization, before any native method here can be called.
        fixHelper.fixfunc(new int[]{8730, 8731, 8732, 8733, 8734, 8735, 8736, 8737, 8738, 8739});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    //获取跳转页面中携带的对象
    private native void getBundleData();

    //要先获取到提交方法所要的对象
    private native void getDocConsInfoHttp();

    //初始化页面布局
    private native void initViewData();

    //处理开通按钮提示
    private native void setViewData(DocConsBizRes docConsBizRes);

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    //支付回调处理方法
    public native void onEventMainThread(final UserConsBizEvent bizEvent);

    @Override
    protected native void onDestroy();
}
