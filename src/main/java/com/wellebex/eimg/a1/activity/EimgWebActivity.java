package com.wellebex.eimg.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * 影像归档展示页面
 */
public class EimgWebActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;//页头

    @InjectView
    private CustomWebView contentWebview;//内容webview

    private int moduleSrcType;
    private long patId;
    private long ytSheetId;
    private String sheetId;
    private String imgId;
    private long hosId;
    private String url;
    private String title;

    static {
        // Runs once when the class loads, so it always precedes the first call to any native
        // method below. The ids are passed exactly as written.
        fixHelper.fixfunc(new int[]{5445, 5446, 5447, 5448, 5449, 5450, 5451, 5452, 5453, 5454});
    }

    /**
     * These static accessors let the nested listener classes reach private methods and the
     * base-class view states without widening their visibility.
     */
    static int access$000() {
        return EMPTY_VIEW;
    }

    /**
     * access$100, access$400 and access$800 all forward to setViewByStatus. The status usually
     * comes from access$000, access$300 or access$700.
     */
    static View access$100(EimgWebActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static TextView access$200(EimgWebActivity activity) {
        return activity.getEmptyTextView();
    }

    static int access$300() {
        return SUCCESS_VIEW;
    }

    static View access$400(EimgWebActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static void access$500(EimgWebActivity activity, String url) {
        activity.openEimgByBrowser(url);
    }

    static void access$600(EimgWebActivity activity) {
        activity.getEimgUrl();
    }

    static int access$700() {
        return FAIL_VIEW;
    }

    static View access$800(EimgWebActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native boolean getBundleData();

    private native void initViewData();

    private native void setCustomWebView();

    //获取影像平台url
    private native void getEimgUrl();

    private native void openEimgByBrowser(String url);

    @Override
    protected native void onDestroy();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();
}
