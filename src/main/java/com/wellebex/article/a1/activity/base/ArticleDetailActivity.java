package com.wellebex.article.a1.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.article.a1.listener.IArticleWebViewListener;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.bridge.event.CallJSFunctionEvent;
import com.wellebex.netbus.a1.response.menu.MenuShareRes;
import com.wellebex.umeng.listener.IShareResultListener;
import com.wellebex.umeng.manager.ShareContentManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Subclasses decide the web view client, chrome client, script interface and sharing through the
 * abstract hooks. Share results come back through the IShareResultListener callbacks.
 */
public abstract class ArticleDetailActivity extends WellebexBaseActivity implements IShareResultListener {
    //当前fragment管理
    private FragmentManager fragmentManager;
    //分享相关
    private ShareContentManager shareContentManager;
    private MenuShareRes shareInfo;
    /**
     * Holds zero until assigned, because a primitive long can never be null.
     */
    private long articleId;

    //文章容器
    @InjectView
    private FrameLayout articleContainer;
    //文章相关
    private String articleUrl;
    private String articleTitle;
    //分享面板按钮
    private TextView tableTvQQ, tableTvWxFriend, tableTvWxCircle, tableTvCopy, tableTvSms;
    //文章管理
    private IArticleWebViewListener articleWebViewListener = null;

    @InjectView
    protected Toolbar wellebexToolBar;

    static {
        // Nineteen values, matching the nineteen native methods in this class. The block runs
        // once, before any activity instance exists.
        fixHelper.fixfunc(new int[]{1772, 1773, 1774, 1775, 1776, 1777, 1778, 1779, 1780, 1781, 1782, 1783, 1784, 1785,
                1786, 1787, 1788, 1789, 1790});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    protected abstract String getWebViewClient();

    protected abstract String getWebChromeClient();

    protected abstract String getJavascriptInterface();

    protected abstract boolean isShareEnabled();

    /**
     * savedInstanceState is null on first creation. It is non-null only when Android recreates the
     * activity.
     */
    @Override
    protected native void initBundle(Bundle savedInstanceState);

    /**
     * 根据action初始化数据
     */
    private native boolean getInitData();

    /**
     * 初始化页面数据
     */
    private native void initViewData();

    /**
     * 初始化fragment
     */
    private native void initFragment(int layoutId, int type, Bundle bundle);

    /**
     * 显示头部菜单
     */
    protected abstract void setCustomToolBarMeun();

    /**
     * 点击头部返回
     */
    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{11261, 1});
        }

        @Override
        public native void onClickEffective(View v);
    };

    /**
     * Anonymous listeners capture this activity. While a toolbar or view holds one, the activity
     * stays reachable.
     */
    Toolbar.OnMenuItemClickListener menuItemOnCLickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{11662, 1});
        }

        @Override
        public native boolean onMenuItemClick(MenuItem item);
    };

    /**
     * 判断webview是否能返回
     */
    private native boolean isWebViewCanGoBack();
    /**
     * 开始分享
     */
    private native void startShare();
    /**
     * 分享成功回调
     */
    @Override
    public native void onShareSuccess(SHARE_MEDIA platform);

    /**
     * 分享取消回调
     */
    @Override
    public native void onShareCancel(SHARE_MEDIA platform);

    /**
     * 分享失败回调
     */
    @Override
    public native void onShareFail(SHARE_MEDIA platform);
    /**
     * 重置item导航
     */
    private native void resetNavigationOnClick();

    /**
     * Returning true consumes the key. Returning false lets default handling, such as finishing on
     * Back, run.
     */
    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    /**
     * data may be null when the started activity returns no Intent.
     */
    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Values stored here come back to initBundle as savedInstanceState when the activity is
     * recreated.
     */
    @Override
    protected native void onSaveInstanceState(Bundle outState);
    @Override
    protected native void onDestroy();
    /**
     * 显示登录对话框
     */
    private native void showLoginedDialog();
    /**
     * 用户退出
     */
    private native void userLogout();
    /**
     * 粘性广播接收
     */
    public native void onEventMainThread(CallJSFunctionEvent event);
}
