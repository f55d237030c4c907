/*
 * Shows one image archive for a patient or sheet. Ids, the document url and title, and the query
 * filters come from the intent extras. A given url loads in the webview; otherwise EimgFactory
 * asks the image platform, and EimgWebActivity$2 receives the answer, switches the status view and
 * hands a found viewer url to an outside app. EimgWebActivity$1 sets the title from pages and
 * EimgWebActivity$2$1 retries a failed lookup, both reaching private members through the static
 * access methods. A logout sends the user to login and closes the screen.
 */
package com.wellebex.eimg.a1.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.eimg.a1.factory.EimgFactory;
import com.wellebex.eimg.a1.contants.EimgContants;
import com.wellebex.station.a1.contants.StationContants;
import com.wellebex.R;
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

    /**
     * Module source of the lookup, passed as is to EimgFactory; 0 when the extra is absent.
     */
    private int moduleSrcType;
    private long patId;
    private long ytSheetId;
    private String sheetId;
    private String imgId;
    private long hosId;
    private String url;
    private String title;
    /** The image query's filters (StationQueryEimgActivity); absent: any. */
    private String patName;
    private String startDate;
    private String endDate;
    private String subType;

    static {
        // Runs once when the class loads, so it always precedes the first call to any
        // method below. The ids are passed exactly as written.
        fixHelper.fixfunc(new int[]{5445, 5446, 5447, 5448, 5449, 5450, 5451, 5452, 5453, 5454});
    }

    /**
     * access$000, access$300 and access$700 give the empty, success and fail status codes that
     * EimgWebActivity$2 passes to setViewByStatus.
     */
    static int access$000() {
        return EMPTY_VIEW;
    }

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
    protected int getLayoutId() {
        return R.layout.a1_eimg_activity_web;
    }

    @Override
    protected void initLayout() {
        // Without extras there is nothing to look up, so the screen closes before any view is
        // touched.
        if (!getBundleData()) {
            finish();
            return;
        }
        initViewData();
        setCustomWebView();
        // A document url is shown as it is; else the image platform gives the url.
        if (url != null && url.length() > 0) {
            contentWebview.loadUrl(url);
        } else {
            getEimgUrl();
        }
    }

    private boolean getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return false;
        }
        // Absent keys read as 0 for numbers and null for strings, and a value stored under another
        // type also reads as that default, so callers must put int, long or String exactly as read
        // here.
        moduleSrcType = bundle.getInt(EimgContants.BUNDLE_DATA_MODULE_SRC_TYPE);
        patId = bundle.getLong(EimgContants.BUNDLE_DATA_PATIENT_ID);
        ytSheetId = bundle.getLong(EimgContants.BUNDLE_DATA_YT_SHEET_ID);
        sheetId = bundle.getString(EimgContants.BUNDLE_DATA_SHEET_ID);
        imgId = bundle.getString(EimgContants.BUNDLE_DATA_IMG_ID);
        hosId = bundle.getLong(EimgContants.BUNDLE_DATA_HOSPITAL_ID);
        url = bundle.getString(EimgContants.BUNDLE_DATA_ARTICLE_URL);
        title = bundle.getString(EimgContants.BUNDLE_DATA_ARTICLE_TITLE);
        patName = bundle.getString(StationContants.BUNDLE_DATA_PATIENT_NAME);
        startDate = bundle.getString(StationContants.BUNDLE_DATA_START_DATE);
        endDate = bundle.getString(StationContants.BUNDLE_DATA_END_DATE);
        subType = bundle.getString(StationContants.BUNDLE_DATA_SUB_TYPE);
        return true;
    }

    private void initViewData() {
        // Only a null title gets the default string; an empty one leaves the toolbar title blank.
        wellebexToolBar.setTitle(title == null ? getString(R.string.docjobs_eimg_title) : title);
    }

    private void setCustomWebView() {
        EimgWebActivity$1 chromeClient = new EimgWebActivity$1(this);
        chromeClient.setActivity(this);
        contentWebview.setWebChromeClient(chromeClient);
    }

    //获取影像平台url
    private void getEimgUrl() {
        // Paired with endProgress in EimgWebActivity$2, which runs on every outcome.
        startProgress();
        // The filters are set before getEimgTask because the task sends them with its first
        // request.
        new EimgFactory(this, moduleSrcType, patId, ytSheetId, imgId, hosId, sheetId, new EimgWebActivity$2(this))
                .setQuery(patName, startDate, endDate, subType).getEimgTask();
    }

    private void openEimgByBrowser(String url) {
        // The viewer url replaces any document url in the field; ACTION_VIEW leaves the choice of
        // app to the system.
        this.url = url;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    protected void onDestroy() {
        contentWebview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // The login screen opens first, then this screen closes so it is not left behind it.
        toLoginJumpIntent();
        finish();
    }
}
