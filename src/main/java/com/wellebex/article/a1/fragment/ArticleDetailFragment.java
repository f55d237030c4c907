package com.wellebex.article.a1.fragment;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.ali.fixHelper;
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
        // Seven values, matching the seven native methods in this fragment. The block runs before
        // any instance is created.
        fixHelper.fixfunc(new int[]{9496, 9497, 9498, 9499, 9500, 9501, 9502});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * The return type is WebView, so callers going through IArticleWebViewListener see only the
     * plain WebView API of the CustomWebView field.
     */
    @Override
    public native WebView getCustomWebView();

    /**
     * This override is public because Fragment.onDestroy is public, unlike the activity's
     * protected onDestroy.
     */
    @Override
    public native void onDestroy();

    /**
     * 粘性广播接收方法
     */
    public native void onEventMainThread(WebFileResultEvent event);
    /**
     * 设置默认属性
     */
    protected native void initSettingAndLoadUrl(String articleUrl, final String javascriptInterface, final String articleTag);

    /**
     * 获取文件在sd中的绝对路径
     */
    private native String getAbsolutePath(final Context context, final Uri uri);
}
