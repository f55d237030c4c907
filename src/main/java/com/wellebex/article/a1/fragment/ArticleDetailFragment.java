/*
 * Loads one URL into an injected CustomWebView. Its arguments carry the URL plus class names for
 * the web view client, chrome client and script interface. initLayout builds these by reflection,
 * wires them to the host activity and the view, and only then loads the page. The chrome client is
 * kept so that a file-picker result, posted by the activity as a sticky EventBus event, can be
 * turned into a Uri and handed back to the page.
 */
package com.wellebex.article.a1.fragment;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.ali.fixHelper;
import java.io.File;
import de.greenrobot.event.EventBus;
import com.wellebex.bridge.view.web.WellebexWebViewClient;
import com.wellebex.bridge.view.web.WellebexJavascriptInterface;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.R;
import android.provider.MediaStore;
import android.os.Bundle;
import android.database.Cursor;
import android.app.Activity;
import com.wellebex.article.a1.event.WebFileResultEvent;
import com.wellebex.article.a1.listener.IArticleWebViewListener;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.bridge.view.web.WellebexWebChromeClient;

/**
 * 文章链接页面填充
 */
public class ArticleDetailFragment extends WellebexBaseFragment implements IArticleWebViewListener {

    //文章内容布局
    @InjectView
    private CustomWebView articleWebView;

    //url
    private String articleUrl;

    //web chrome客户端
    private WellebexWebChromeClient webChromeClient;

    static {
        // Seven values, one per method in this fragment the packer stripped. The block runs before
        // any instance is created.
        fixHelper.fixfunc(new int[]{9496, 9497, 9498, 9499, 9500, 9501, 9502});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_article_fragment_detail;
    }

    /** Arguments: class names of the page's clients and script interface (the activity's hooks). */
    public static final String ARG_WEB_VIEW_CLIENT = "webViewClient";
    public static final String ARG_WEB_CHROME_CLIENT = "webChromeClient";
    public static final String ARG_JAVASCRIPT_INTERFACE = "javascriptInterface";
    /** The name page scripts reach the interface under. */
    private static final String JS_NAME = "wellebex";

    @Override
    protected void initLayout() {
        // Assumes arguments were set, as ArticleDetailActivity does before committing.
        Bundle args = getArguments();
        articleUrl = args.getString(BundleDataContants.BUNDLE_DATA_ARTICLE_URL);
        // Registered sticky so a file result posted before registration is still delivered.
        EventBus.getDefault().registerSticky(this);
        initSettingAndLoadUrl(articleUrl, args.getString(ARG_JAVASCRIPT_INTERFACE), JS_NAME);
    }

    @Override
    public WebView getCustomWebView() {
        // Null before the view is injected, so callers must check it.
        return articleWebView == null ? null : articleWebView.getWebView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (articleWebView != null) {
            articleWebView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 粘性广播接收方法
     */
    public void onEventMainThread(WebFileResultEvent event) {
        // Removed at once so the result is handled a single time even though the event is sticky.
        EventBus.getDefault().removeStickyEvent(event);
        // Results for other request codes are dropped here, though they were already removed
        // above.
        if (webChromeClient == null || event.getRequestCode() != WellebexWebChromeClient.FILE_CHOOSER_REQUEST_CODE) {
            return;
        }
        // A cancelled or empty pick yields a null Uri, which is still passed on.
        Uri uri = event.getResultCode() == Activity.RESULT_OK && event.getData() != null ? event.getData().getData() : null;
        String path = uri == null ? null : getAbsolutePath(getActivity(), uri);
        // A resolved filesystem path is sent as a file Uri; if no path is found, the original
        // content Uri is sent unchanged.
        webChromeClient.uploadFile(path == null ? uri : Uri.fromFile(new File(path)));
    }
    /**
     * 设置默认属性
     */
    protected void initSettingAndLoadUrl(String articleUrl, final String javascriptInterface, final String articleTag) {
        Bundle args = getArguments();
        // All three objects are built before any is wired, and the page is loaded last so every
        // client and the interface are in place for the first request.
        WellebexWebViewClient webViewClient = newInstance(args.getString(ARG_WEB_VIEW_CLIENT), WellebexWebViewClient.class);
        webChromeClient = newInstance(args.getString(ARG_WEB_CHROME_CLIENT), WellebexWebChromeClient.class);
        WellebexJavascriptInterface jsInterface = newInstance(javascriptInterface, WellebexJavascriptInterface.class);
        webViewClient.setContext(getActivity());
        webViewClient.setCustomWebView(articleWebView);
        jsInterface.setContext((WellebexBaseActivity) getActivity());
        webViewClient.setJavascriptInterface(jsInterface);
        webChromeClient.setActivity((WellebexBaseActivity) getActivity());
        articleWebView.setWebViewClient(webViewClient);
        articleWebView.setWebChromeClient(webChromeClient);
        // Page scripts see the interface under articleTag, which initLayout passes as JS_NAME.
        articleWebView.getWebView().addJavascriptInterface(jsInterface, articleTag);
        articleWebView.loadUrl(articleUrl);
    }

    /** The class the name gives (else the default one). */
    private static <T> T newInstance(String className, Class<T> fallback) {
        try {
            // A null name gives the fallback class itself. A named class must be loadable and have
            // an accessible no-argument constructor; one that is not a subclass of the fallback
            // fails the cast with ClassCastException.
            return fallback.cast(className == null ? fallback.newInstance() : Class.forName(className).newInstance());
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an unchecked exception, so the fragment fails during
            // setup instead of running without a client.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 获取文件在sd中的绝对路径
     */
    private String getAbsolutePath(final Context context, final Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Asks the content resolver for the DATA column; a null cursor or an empty result gives
        // null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
