package com.wellebex.user.a1.activity;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.netbus.a1.response.individual.IndividualServiceRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.user.a1.event.UserIndiRefreshEvent;

import java.util.List;

/**
 * 功能：个性化服务列表
 */
public class UserIndividualityActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView addServiceBtn;
    @InjectView
    private ListView indiListView;
    @InjectView
    private LinearLayout demoContanner;
    /**
     * Typed to IndividualServiceRes, the same element type that the list callback and the view
     * holder creator work with.
     */
    private ListViewDataAdapter<IndividualServiceRes> mAdapter;

    // 注册由热修复提供实现的 native 方法
    static {
        // Runs once when the class is initialized, before any native method here can be called; if
        // registration does not happen, those calls find no implementation and throw
        // UnsatisfiedLinkError.
        fixHelper.fixfunc(new int[]{854, 855, 856, 857, 858, 859, 860, 861});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native void initListAdapter(List<IndividualServiceRes> datas);

    public native void onEventMainThread(UserIndiRefreshEvent event);

    private native void getIndividualityServiceList();

    @Override
    protected native void onDestroy();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();
}
