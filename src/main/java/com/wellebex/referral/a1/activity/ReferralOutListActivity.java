package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.entity.db.MessageContentResDB;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.response.referral.ReferralDetailRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.a1.event.ReferralOutListRefreshEvent;

import java.util.List;

/**
 * Paged list of outgoing referrals. It mirrors the incoming list and adds a way to launch a new
 * referral.
 */
public class ReferralOutListActivity extends WellebexBaseActivity implements IUserStatusListener, PagedListDataModel.PagedListDataHandler {
    private List<MessageContentResDB> msgList;

    private PagedListDataModel<ReferralDetailRes> pagedListDataModel;

    private PagedListViewDataAdapter<ReferralDetailRes> mAdapter;

    @InjectView
    private RefreshAndMoreListView outListLv;

    private View emptyView;

    /**
     * Not final and has no initializer, so it holds 0 unless assigned before a load.
     */
    private int PAGE_SIZE;

    @InjectView
    private Toolbar wellebexToolBar;

    //注册本类native方法的实现
    static {
        // Registers this class's native bodies during class initialization, which comes before any
        // call to them.
        fixHelper.fixfunc(new int[]{11562, 11563, 11564, 11565, 11566, 11567, 11568, 11569, 11570});
    }

    /**
     * Lets the nested menu and click handlers start a referral through the private launchReferral.
     */
    static void access$000(ReferralOutListActivity activity) {
        activity.launchReferral();
    }

    /**
     * Read-only static accessors for the nested classes. Each returns the field as it is at the
     * time of the call.
     */
    static List access$100(ReferralOutListActivity activity) {
        return activity.msgList;
    }

    static PagedListViewDataAdapter access$200(ReferralOutListActivity activity) {
        return activity.mAdapter;
    }

    static View access$300(ReferralOutListActivity activity) {
        return activity.emptyView;
    }

    static PagedListDataModel access$400(ReferralOutListActivity activity) {
        return activity.pagedListDataModel;
    }

    static RefreshAndMoreListView access$500(ReferralOutListActivity activity) {
        return activity.outListLv;
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * A field initializer, so the listener exists as soon as the activity is constructed.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{3498, 1});
        }

        @Override
        public native void onItemClick(AdapterView<?> parent, View view, int position, long id);
    };


    private native void initAdapter();

    @Override
    protected native void onDestroy();

    public native void onEventMainThread(ReferralOutListRefreshEvent event);

    @Override
    public native void loadData(int page, int pageSize, boolean isRefresh);

    private native void launchReferral();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();
}
