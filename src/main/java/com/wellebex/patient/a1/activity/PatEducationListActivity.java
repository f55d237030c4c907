/*
 * Lists patient-education articles page by page and opens one in PatArticleDetailActivity, in
 * watch or send mode taken from the source extra. PagedListDataModel drives loading through
 * loadData, and PatEducationListActivity$2 writes the replies back through the package accessors.
 * Results from the detail screen and PatArticleListRefreshEvent only set needRegresh; onResume
 * then reloads from the first page. In send mode, a chosen article's Intent is passed on to this
 * screen's caller.
 */
package com.wellebex.patient.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ali.fixHelper;
import de.greenrobot.event.EventBus;
import com.wellebex.netbus.a1.request.PatientRequestManager;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.netbus.a1.response.patient.PatArticleRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.patient.a1.event.PatArticleListRefreshEvent;

/**
 * Function: 健康宣教列表
 */
public class PatEducationListActivity extends WellebexBaseActivity implements IUserStatusListener, PagedListDataModel.PagedListDataHandler {
    @InjectView
    private RefreshAndMoreListView articleListView;
    private PagedListViewDataAdapter<PatArticleRes> pagedListViewDataAdapter;
    private PagedListDataModel<PatArticleRes> pagedListDataModel;
    @InjectView
    private TextView publishTv;
    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * Read once by getIntentData; decides whether the publish button shows, is sent with every
     * list request and is forwarded to the detail screen.
     */
    private int source;
    /**
     * Set by a delete event or an OK result from the detail screen; cleared and acted on in
     * onResume.
     */
    private boolean needRegresh;//是否需要刷新
    private static final int REQUEST_ARTICLE = 1;

    // 供同包的回调类访问
    PagedListDataModel<PatArticleRes> pagedListDataModel() {
        return pagedListDataModel;
    }

    RefreshAndMoreListView articleListView() {
        return articleListView;
    }

    static {
        // Runs once at class load, before any instance exists, so these ids reach
        // fixHelper.fixfunc before any method below can run.
        fixHelper.fixfunc(new int[]{10980, 10981, 10982, 10983, 10984, 10985, 10986, 10987, 10988, 10989, 10990});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_patient_activity_pat_education_list;
    }

    @Override
    protected void initLayout() {
        // Must come before initViewData, which hides the publish button by source.
        getIntentData();
        // Registered here and unregistered in onDestroy; between the two,
        // PatArticleListRefreshEvent reaches onEventMainThread.
        EventBus.getDefault().register(this);
        initViewData();
        // Runs after initViewData so that the model it uses already exists.
        pagedListDataModel.firstLoadData();
    }


    @Override
    public void loadData(int start, int end, boolean isRefresh) {
        // start and end are passed unchanged with source; isRefresh is captured in the reply
        // handler to pick the page number.
        PatientRequestManager.getArticleList(this, source, start, end, new PatEducationListActivity$2(this, isRefresh));
    }

    /**
     * 初始化View
     */
    private void initViewData() {
        wellebexToolBar.setTitle(R.string.pat_education_title);
        // Picking an article for a chat has no publishing.
        publishTv.setVisibility(source == BundleDataContants.SOURCE_PAT_EDUCATION_SEND ? View.GONE : View.VISIBLE);
        publishTv.setOnClickListener(viewClickListener);
        pagedListViewDataAdapter = new PagedListViewDataAdapter<PatArticleRes>(new PatEducationListActivity$1(this));
        // The activity is passed as the model's PagedListDataHandler, whose loadData sends the
        // request.
        pagedListDataModel = new PagedListDataModel<PatArticleRes>(this);
        pagedListViewDataAdapter.setListDataModel(pagedListDataModel);
        articleListView.setAdapter(pagedListViewDataAdapter);
        articleListView.setOnRefreshAndLoadMoreListener(this);
        articleListView.setOnItemClickListener(itemClickListener);
    }

    /**
     * 条目点击
     */
    private OnItemClickEffectiveListener itemClickListener = new OnItemClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{5147, 1});
        }

        @Override
        public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
            // Positions count list headers: with one header, a tap at position 3 is item 2. Taps
            // on headers or beyond the data are ignored.
            int index = position - articleListView.getHeaderViewsCount();
            if (index < 0 || index >= pagedListViewDataAdapter.getCount()) {
                return;
            }
            PatArticleRes article = pagedListViewDataAdapter.getItem(index);
            Intent intent = new Intent(PatEducationListActivity.this, PatArticleDetailActivity.class);
            intent.putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_ID, article.getArticleId());
            intent.putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_URL, article.getUrl());
            intent.putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_TITLE, article.getArticleName());
            intent.putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_SUMMARY, article.getSummary());
            intent.putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_PIC, article.getPicUrl());
            // source goes along so the detail screen shows send, or share and delete, to match
            // this list.
            intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, source);
            // REQUEST_ARTICLE lets onActivityResult pick out this screen's reply.
            startActivityForResult(intent, REQUEST_ARTICLE);
        }
    };

    /**
     * onClick事件
     */
    private OnClickEffectiveListener viewClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{5137, 1});
        }

        @Override
        public void onClickEffective(View v) {
            // A new PatEducationListActivity$4 is made for every click and handles it at once.
            new PatEducationListActivity$4(PatEducationListActivity.this).onClickEffective(v);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (needRegresh) {
            // Cleared before reloading, so several events or results while the screen is away
            // cause a single reload.
            needRegresh = false;
            pagedListDataModel.firstLoadData();
        }
    }

    /**
     * 获取参数
     */
    private void getIntentData() {
        source = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_PAT_EDUCETION_WATCH);
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        toLoginJumpIntent();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without RESULT_OK, or a reply to any other request, changes nothing.
        if (requestCode != REQUEST_ARTICLE || resultCode != RESULT_OK) {
            return;
        }
        // Sending: the chosen article goes back to the chat; else the list changed (deleted).
        if (source == BundleDataContants.SOURCE_PAT_EDUCATION_SEND) {
            // In send mode, data is the detail screen's articleResult Intent, handed on unchanged.
            setResult(RESULT_OK, data);
            finish();
        } else {
            needRegresh = true;
        }
    }

    /**
     * 刷新事件
     */
    public void onEventMainThread(PatArticleListRefreshEvent msgEvent) {
        // Only sets the flag; the reload waits for onResume, so the list sends no request while
        // hidden.
        needRegresh = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initLayout, so no events reach this activity after
        // destruction.
        EventBus.getDefault().unregister(this);
    }
}
