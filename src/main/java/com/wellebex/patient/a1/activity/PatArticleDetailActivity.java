/*
 * Shows one patient-education article in a WebView. Depending on the source extra, it offers
 * either share and delete, or a send button wired to PatArticleDetailActivity$1. getIntentData
 * must succeed before initLayout builds anything; without an article id the screen finishes at
 * once. One click listener routes the share and delete buttons and every share-panel item, and
 * panel items go through onSharePanelClick to the clipboard or to ShareContentManager. Delete goes
 * through a confirm dialog and the request callbacks, which end the screen with RESULT_OK, so
 * PatEducationListActivity refreshes.
 */
package com.wellebex.patient.a1.activity;

import com.wellebex.ui.materialdialogs.MaterialDialog;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.content.Intent;
import com.ali.fixHelper;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.R;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.os.Bundle;
import android.content.ClipboardManager;
import android.content.ClipData;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.umeng.manager.ShareContentManager;
import com.wellebex.umeng.listener.IShareResultListener;
import com.wellebex.netbus.a1.response.menu.MenuShareRes;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Function: 文章详情页
 */
public class PatArticleDetailActivity extends WellebexBaseActivity implements IUserStatusListener, IShareResultListener {
    @InjectView
    private Toolbar wellebexToolBar;
    private FragmentManager fragmentManager;

    /**
     * Set only by getIntentData; also sent with the delete request and in articleResult.
     */
    private Long articleId;//咨询文章Id
    private String url;//咨询文章地址
    /**
     * Defaults to SOURCE_PAT_EDUCETION_WATCH when the extra is absent; only
     * SOURCE_PAT_EDUCATION_SEND switches the screen to the send button.
     */
    private int source;
    private String articleTitle;//咨询文章标题
    private String summary;//咨询文章摘要
    private String picUrl;//咨询文章摘要图片

    @InjectView
    private LinearLayout articleLlShare;
    @InjectView
    private LinearLayout articleLlDelete;
    @InjectView
    private LinearLayout articleShareDelete;
    @InjectView
    private TextView articleDetailTvSend;

    static {
        // Runs once when the class loads, before any instance exists, so these ids reach
        // fixHelper.fixfunc before any method below can run.
        fixHelper.fixfunc(new int[]{11194, 11195, 11196, 11197, 11198, 11199, 11200, 11201, 11202, 11203});
    }

    // 供同包的回调类访问
    Long articleId() {
        return articleId;
    }

    /** The article as the chat sends it: id, title, summary, picture, link. */
    Intent articleResult() {
        // Keys match the ones PatEducationListActivity uses to open this screen, and in send mode
        // that activity passes this Intent unchanged to its own caller. Strings absent from the
        // launching extras go in as null.
        Intent intent = new Intent();
        intent.putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_ID, articleId);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_TITLE, articleTitle);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_SUMMARY, summary);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_PIC, picUrl);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_URL, url);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_patient_activity_pat_article_detail;
    }

    @Override
    protected void initLayout() {
        // getIntentData fails only when there are no extras or no article id; returning right
        // after finish() keeps the views from being set up with null data.
        if (!getIntentData()) {
            finish();
            return;
        }
        fragmentManager = getSupportFragmentManager();
        wellebexToolBar.setTitle(articleTitle);
        // Watching: share or delete; picking for a chat: send.
        boolean send = source == BundleDataContants.SOURCE_PAT_EDUCATION_SEND;
        articleShareDelete.setVisibility(send ? View.GONE : View.VISIBLE);
        articleDetailTvSend.setVisibility(send ? View.VISIBLE : View.GONE);
        // Both buttons share viewOnclickListener, which tells them apart by view id.
        articleLlShare.setOnClickListener(viewOnclickListener);
        articleLlDelete.setOnClickListener(viewOnclickListener);
        articleDetailTvSend.setOnClickListener(new PatArticleDetailActivity$1(this));
        initShareConfig();
        // Despite its name, initFragment adds a new WebView to articleDetailContainer and loads
        // url; no fragment is involved.
        initFragment(R.id.articleDetailContainer, source);
    }

    private ShareContentManager shareContentManager;
    /**
     * 初始化分享信息
     */
    private void initShareConfig() {
        // The activity is passed for both arguments; it implements IShareResultListener, whose
        // three callbacks below toast the outcome.
        shareContentManager = new ShareContentManager(this, this);
    }

    /**
     * onClick事件
     */
    private OnClickEffectiveListener viewOnclickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{9202, 1});
        }

        @Override
        public void onClickEffective(View v) {
            // Only the two bottom buttons are checked by id; every other view that uses this
            // listener is one of the five share-panel items set up in shareArticle.
            if (v.getId() == R.id.articleLlShare) {
                shareArticle();
            } else if (v.getId() == R.id.articleLlDelete) {
                deleteArticle();
            } else {
                onSharePanelClick(v);
            }
        }
    };

    private TextView tableTvWxFriend;
    private TextView tableTvWxCircle;
    private TextView tableTvQQ;
    private TextView tableTvSms;
    private TextView tableTvCopy;

    private MaterialDialog sharePanel;

    /** The share panel: each platform through ShareContentManager, or the link copied. */
    private void shareArticle() {
        // Each call inflates a fresh panel and rebinds the five item fields, so onSharePanelClick
        // compares against the views of the panel most recently shown.
        View panel = getLayoutInflater().inflate(R.layout.a1_article_view_share_panel, null);
        tableTvWxFriend = (TextView) panel.findViewById(R.id.tableTvWxFriend);
        tableTvWxCircle = (TextView) panel.findViewById(R.id.tableTvWxCircle);
        tableTvQQ = (TextView) panel.findViewById(R.id.tableTvQQ);
        tableTvSms = (TextView) panel.findViewById(R.id.tableTvSms);
        tableTvCopy = (TextView) panel.findViewById(R.id.tableTvCopy);
        for (TextView tv : new TextView[]{tableTvWxFriend, tableTvWxCircle, tableTvQQ, tableTvSms, tableTvCopy}) {
            tv.setOnClickListener(viewOnclickListener);
        }
        // sharePanel keeps the dialog so that a tap on any item can dismiss it.
        sharePanel = new MaterialDialog.Builder(this).title(R.string.doc3_article_share_title).customView(panel, false).show();
    }

    private void onSharePanelClick(View view) {
        // The panel closes first for every item, copy included.
        sharePanel.dismiss();
        if (view == tableTvCopy) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The title is the clip label and the article url is the copied text.
            clipboard.setPrimaryClip(ClipData.newPlainText(articleTitle, url));
            showToast(R.string.pat_article_copied);
            return;
        }
        MenuShareRes shareInfo = new MenuShareRes();
        shareInfo.setTitle(articleTitle);
        shareInfo.setContent(summary);
        shareInfo.setUrl(url);
        shareInfo.setImgUrl(picUrl);
        // Any item that is not QQ, WEIXIN or WEIXIN_CIRCLE falls through to SMS, so the SMS item
        // needs no test of its own.
        SHARE_MEDIA platform = view == tableTvQQ ? SHARE_MEDIA.QQ : view == tableTvWxFriend ? SHARE_MEDIA.WEIXIN
                : view == tableTvWxCircle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.SMS;
        shareContentManager.share(platform, shareInfo);
    }

    @Override
    public void onShareSuccess(SHARE_MEDIA platform) {
        showToast(R.string.doc3_article_share_success);
    }

    @Override
    public void onShareCancel(SHARE_MEDIA platform) {
        showToast(R.string.doc3_article_share_cancel);
    }

    @Override
    public void onShareFail(SHARE_MEDIA platform) {
        showToast(R.string.doc3_article_share_fail);
    }

    private WebView webView;

    private void initFragment(int container, int source) {
        // The article page itself, in the screen's content block.
        webView = new WebView(this);
        ((ViewGroup) findViewById(container)).addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.loadUrl(url);
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // A logout jumps to login through the base-class helper and closes this screen.
        toLoginJumpIntent();
        finish();
    }

    /**
     * 获取参数
     */
    public boolean getIntentData() {
        Bundle bundle = getIntent().getExtras();
        // Only the article id is required; url, title, summary and picture come back as null when
        // missing.
        if (bundle == null || !bundle.containsKey(BundleDataContants.BUNDLE_DATA_ARTICLE_ID)) {
            return false;
        }
        // getLong returns a primitive that is boxed into the Long field.
        articleId = bundle.getLong(BundleDataContants.BUNDLE_DATA_ARTICLE_ID);
        url = bundle.getString(BundleDataContants.BUNDLE_DATA_ARTICLE_URL);
        articleTitle = bundle.getString(BundleDataContants.BUNDLE_DATA_ARTICLE_TITLE);
        summary = bundle.getString(BundleDataContants.BUNDLE_DATA_ARTICLE_SUMMARY);
        picUrl = bundle.getString(BundleDataContants.BUNDLE_DATA_ARTICLE_PIC);
        source = bundle.getInt(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_PAT_EDUCETION_WATCH);
        return true;
    }

    /**
     * 删除文章
     */
    private void deleteArticle() {
        // PatArticleDetailActivity$2 handles only the positive button, which sends the delete
        // request; cancel sends nothing.
        new MaterialDialog.Builder(this).content(R.string.pat_article_delete_confirm).positiveText(R.string.pat_ok)
                .negativeText(R.string.pat_cancel).callback(new PatArticleDetailActivity$2(this)).show();
    }

    @Override
    protected void onDestroy() {
        // webView stays null when initLayout finished early for missing extras, so nothing is torn
        // down then.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

}
