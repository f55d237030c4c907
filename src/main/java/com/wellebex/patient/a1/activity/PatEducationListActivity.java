package com.wellebex.patient.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ali.fixHelper;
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
    private int source;
    private boolean needRegresh;//是否需要刷新

    static {
        // Runs once at class load, before any instance exists, so these ids reach
        // fixHelper.fixfunc before any native method below can run.
        fixHelper.fixfunc(new int[]{10980, 10981, 10982, 10983, 10984, 10985, 10986, 10987, 10988, 10989, 10990});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();


    /**
     * Same PagedListDataHandler method that PatientAdvicedActivity overrides with other parameter
     * names; go by the interface, not these names.
     */
    @Override
    public native void loadData(int start, int end, boolean isRefresh);

    /**
     * 初始化View
     */
    private native void initViewData();

    /**
     * 条目点击
     */
    private OnItemClickEffectiveListener itemClickListener = new OnItemClickEffectiveListener() {
        static {
            // Loads when the field initializer first creates this listener during activity
            // construction, so registration precedes any item click.
            fixHelper.fixfunc(new int[]{5147, 1});
        }

        @Override
        public native void onItemClickEffective(AdapterView<?> parent, View view, int position, long id);
    };

    /**
     * onClick事件
     */
    private OnClickEffectiveListener viewClickListener = new OnClickEffectiveListener() {
        static {
            // Same as above: registered before the first click can reach onClickEffective.
            fixHelper.fixfunc(new int[]{5137, 1});
        }

        @Override
        public native void onClickEffective(View v);
    };

    @Override
    public native void onResume();

    /**
     * 获取参数
     */
    private native void getIntentData();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 刷新事件
     */
    public native void onEventMainThread(PatArticleListRefreshEvent msgEvent);

    @Override
    protected native void onDestroy();
}
