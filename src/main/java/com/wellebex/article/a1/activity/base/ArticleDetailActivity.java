/*
 * Hosts one web page inside a fragment and adds navigation and sharing around it. initLayout
 * resolves the page URL, title and id from saved state or intent extras, and finishes at once if
 * no URL is found. It then hands the subclass-chosen client class names to ArticleDetailFragment,
 * which becomes the listener used to reach the WebView. Back presses walk the page history before
 * leaving. Sharing needs a logged-in user, fetches share info once, then shows a panel whose
 * buttons route back through onSharePanelClick.
 */
package com.wellebex.article.a1.activity.base;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import de.greenrobot.event.EventBus;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.article.a1.fragment.ArticleDetailFragment;
import com.wellebex.article.a1.request.ArticleRequestManager;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.article.a1.event.WebFileResultEvent;
import com.wellebex.R;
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
 * Subclasses supply the three class names, the share flag and the toolbar menu; everything else,
 * including the share result callbacks, is handled here.
 */
public abstract class ArticleDetailActivity extends WellebexBaseActivity implements IShareResultListener {
    //当前fragment管理
    private FragmentManager fragmentManager;
    //分享相关
    private ShareContentManager shareContentManager;
    /**
     * Null until the first successful share-info request; once set, later share taps skip the
     * request.
     */
    private MenuShareRes shareInfo;
    /**
     * Zero when the extras carry no usable id; it is sent with the share-info request.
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
    private MaterialDialog sharePanel;

    @InjectView
    protected Toolbar wellebexToolBar;

    static {
        fixHelper.fixfunc(new int[]{1772, 1773, 1774, 1775, 1776, 1777, 1778, 1779, 1780, 1781, 1782, 1783, 1784, 1785,
                1786, 1787, 1788, 1789, 1790});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_article_activity_detail;
    }

    @Override
    protected void initLayout() {
        fragmentManager = getSupportFragmentManager();
        // If neither saved state nor the intent yields a URL, the screen closes without
        // registering on the event bus or building the page.
        if (!getInitData()) {
            finish();
            return;
        }
        // Sticky registration also delivers a CallJSFunctionEvent that was posted before this
        // screen registered.
        EventBus.getDefault().registerSticky(this);
        initViewData();
    }

    protected abstract String getWebViewClient();

    protected abstract String getWebChromeClient();

    protected abstract String getJavascriptInterface();

    protected abstract boolean isShareEnabled();

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // Only a recreated activity has a bundle; these keys match those written by
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            articleId = savedInstanceState.getLong(BundleDataContants.BUNDLE_DATA_ARTICLE_ID);
            articleUrl = savedInstanceState.getString(BundleDataContants.BUNDLE_DATA_ARTICLE_URL);
            articleTitle = savedInstanceState.getString(BundleDataContants.BUNDLE_DATA_ARTICLE_TITLE);
        }
    }

    /**
     * 根据action初始化数据
     */
    private boolean getInitData() {
        // Non-null only when initBundle restored state, so restored values win over the intent
        // extras.
        if (articleUrl != null) {
            return true;
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return false;
        }
        // Banner pages come with the banner keys, other articles with the article keys.
        if (bundle.containsKey(BundleDataContants.BUNDLE_DATA_BANNER_ARTICLE_URL)) {
            articleUrl = bundle.getString(BundleDataContants.BUNDLE_DATA_BANNER_ARTICLE_URL);
            articleTitle = bundle.getString(BundleDataContants.BUNDLE_DATA_BANNER_ARTICLE_TITLE);
            articleId = parseId(bundle.get(BundleDataContants.BUNDLE_DATA_BANNER_ARTICLE_ID));
        } else {
            articleUrl = bundle.getString(BundleDataContants.BUNDLE_DATA_ARTICLE_URL);
            articleTitle = bundle.getString(BundleDataContants.BUNDLE_DATA_ARTICLE_TITLE);
            articleId = parseId(bundle.get(BundleDataContants.BUNDLE_DATA_ARTICLE_ID));
        }
        // An empty URL counts as missing, so the caller finishes the activity.
        return articleUrl != null && articleUrl.length() > 0;
    }

    /**
     * Accepts the id as any Number or its string form: Integer 42 gives 42, Double 3.9 truncates
     * to 3 and the string "123" gives 123, while null or "abc" give 0.
     */
    private static long parseId(Object id) {
        if (id instanceof Number) {
            return ((Number) id).longValue();
        }
        try {
            return id == null ? 0 : Long.parseLong(id.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 初始化页面数据
     */
    private void initViewData() {
        wellebexToolBar.setTitle(articleTitle == null ? "" : articleTitle);
        resetNavigationOnClick();
        // The base listener is set before setCustomToolBarMeun so that a subclass can replace it
        // there with its own.
        wellebexToolBar.setOnMenuItemClickListener(menuItemOnCLickListener);
        setCustomToolBarMeun();
        Bundle bundle = new Bundle();
        bundle.putString(BundleDataContants.BUNDLE_DATA_ARTICLE_URL, articleUrl);
        // Class names, not instances, go into the arguments, and the fragment builds the clients
        // itself through its newInstance.
        bundle.putString(ArticleDetailFragment.ARG_WEB_VIEW_CLIENT, getWebViewClient());
        bundle.putString(ArticleDetailFragment.ARG_WEB_CHROME_CLIENT, getWebChromeClient());
        bundle.putString(ArticleDetailFragment.ARG_JAVASCRIPT_INTERFACE, getJavascriptInterface());
        initFragment(R.id.articleContainer, 0, bundle);
    }

    /**
     * 初始化fragment
     */
    private void initFragment(int layoutId, int type, Bundle bundle) {
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        fragment.setArguments(bundle);
        // commitNow applies the replacement immediately instead of queuing it.
        fragmentManager.beginTransaction().replace(layoutId, fragment).commitNow();
        // Back handling and reloads reach the WebView through this reference; until it is set they
        // do nothing.
        articleWebViewListener = fragment;
    }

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

        // Shared by the toolbar navigation icon through resetNavigationOnClick; onKeyDown applies
        // the same rule to the hardware back key.
        @Override
        public void onClickEffective(View v) {
            // Back inside the page's history first, then out of the page.
            if (isWebViewCanGoBack()) {
                articleWebViewListener.getCustomWebView().goBack();
            } else {
                finish();
            }
        }
    };

    Toolbar.OnMenuItemClickListener menuItemOnCLickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{11662, 1});
        }

        // Returns true only for the share item and leaves other items unhandled.
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.article_share_item) {
                startShare();
                return true;
            }
            return false;
        }
    };

    /**
     * 判断webview是否能返回
     */
    private boolean isWebViewCanGoBack() {
        // False when no fragment is set or it returns no WebView, so callers fall back to closing
        // the screen or to default key handling.
        return articleWebViewListener != null && articleWebViewListener.getCustomWebView() != null
                && articleWebViewListener.getCustomWebView().canGoBack();
    }
    /**
     * 开始分享
     */
    private void startShare() {
        // Login is checked first on every tap, so a logged-out user sees the login prompt even
        // when share info is cached.
        if (!WellebexUserManager.getInstance().isLogin()) {
            showLoginedDialog();
            return;
        }
        if (shareInfo == null) {
            // Asynchronous: on success the listener stores the result and calls startShare again,
            // which then reaches the panel below; on failure an error toast is shown and no panel
            // appears.
            ArticleRequestManager.getShareInfo(this, articleId, new ArticleShareRequestListener(this));
            return;
        }
        if (shareContentManager == null) {
            // Created on first use and kept for later shares; the activity is passed for both
            // arguments.
            shareContentManager = new ShareContentManager(this, this);
        }
        // A fresh panel is inflated on every share, and the five fields below are repointed to its
        // views so that onSharePanelClick can tell the clicked view apart by identity.
        View panel = getLayoutInflater().inflate(R.layout.a1_article_view_share_panel, null);
        ArticleDetailClickListener clickListener = new ArticleDetailClickListener(this);
        tableTvQQ = (TextView) panel.findViewById(R.id.tableTvQQ);
        tableTvWxFriend = (TextView) panel.findViewById(R.id.tableTvWxFriend);
        tableTvWxCircle = (TextView) panel.findViewById(R.id.tableTvWxCircle);
        tableTvCopy = (TextView) panel.findViewById(R.id.tableTvCopy);
        tableTvSms = (TextView) panel.findViewById(R.id.tableTvSms);
        for (TextView tv : new TextView[]{tableTvQQ, tableTvWxFriend, tableTvWxCircle, tableTvCopy, tableTvSms}) {
            tv.setOnClickListener(clickListener);
        }
        // The dialog is kept so a button press can dismiss it before acting.
        sharePanel = new MaterialDialog.Builder(this).title(R.string.doc3_article_share_title).customView(panel, false).show();
    }

    /** 分享面板按钮: 平台分享或复制链接 */
    void onSharePanelClick(View view) {
        sharePanel.dismiss();
        if (view == tableTvCopy) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The share title becomes the clip label and the share URL the copied text; no
            // platform share follows.
            clipboard.setPrimaryClip(ClipData.newPlainText(shareInfo.getTitle(), shareInfo.getUrl()));
            mToastor.showToast(R.string.doc3_article_copied);
            return;
        }
        // QQ and the two WeChat buttons map to their platforms; any other view, in practice the
        // SMS button, falls through to SMS.
        SHARE_MEDIA platform = view == tableTvQQ ? SHARE_MEDIA.QQ : view == tableTvWxFriend ? SHARE_MEDIA.WEIXIN
                : view == tableTvWxCircle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.SMS;
        shareContentManager.share(platform, shareInfo);
    }

    /**
     * Stores fetched share info and retries startShare. ArticleShareRequestListener calls it on
     * success, so with non-null info the retry shows the panel.
     */
    static void access$000(ArticleDetailActivity activity, MenuShareRes shareInfo) {
        activity.shareInfo = shareInfo;
        activity.startShare();
    }
    /**
     * 分享成功回调
     */
    @Override
    public void onShareSuccess(SHARE_MEDIA platform) {
        mToastor.showToast(R.string.doc3_article_share_success);
    }

    /**
     * 分享取消回调
     */
    @Override
    public void onShareCancel(SHARE_MEDIA platform) {
        mToastor.showToast(R.string.doc3_article_share_cancel);
    }

    /**
     * 分享失败回调
     */
    @Override
    public void onShareFail(SHARE_MEDIA platform) {
        mToastor.showToast(R.string.doc3_article_share_fail);
    }
    /**
     * 重置item导航
     */
    private void resetNavigationOnClick() {
        wellebexToolBar.setNavigationOnClickListener(viewOnClickListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key with page history is consumed here; everything else, including back on
        // the first page, goes to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isWebViewCanGoBack()) {
            articleWebViewListener.getCustomWebView().goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A file picked for the page goes to the fragment that holds the page.
        EventBus.getDefault().postSticky(new WebFileResultEvent(requestCode, resultCode, data));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the plain article keys even for banner pages, since initBundle reads only
        // these.
        outState.putLong(BundleDataContants.BUNDLE_DATA_ARTICLE_ID, articleId);
        outState.putString(BundleDataContants.BUNDLE_DATA_ARTICLE_URL, articleUrl);
        outState.putString(BundleDataContants.BUNDLE_DATA_ARTICLE_TITLE, articleTitle);
    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * 显示登录对话框
     */
    private void showLoginedDialog() {
        // The positive button calls the activity's toLoginJumpIntent through
        // ArticleDialogCallback; the negative one only dismisses the dialog.
        new MaterialDialog.Builder(this).content(R.string.doc3_article_login_content).positiveText(R.string.doc3_article_login)
                .negativeText(R.string.doc3_article_cancel).callback(new ArticleDialogCallback(this)).show();
    }
    /**
     * 用户退出
     */
    private native void userLogout();
    /**
     * 粘性广播接收
     */
    public void onEventMainThread(CallJSFunctionEvent event) {
        // Removed first so the same sticky event is not delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event);
        // Events that arrive before the fragment is set are consumed without a reload.
        if (articleWebViewListener != null && articleWebViewListener.getCustomWebView() != null) {
            articleWebViewListener.getCustomWebView().reload();
        }
    }
}
