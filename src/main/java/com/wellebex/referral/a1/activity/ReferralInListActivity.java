package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.entity.db.MessageContentResDB;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.response.referral.ReferralDetailRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.a1.event.ReferraInListRefreshEvent;

import java.util.List;

/**
 * Paged list of incoming referrals. Pages arrive through the PagedListDataHandler callback
 * loadData, and login or logout changes reach it through IUserStatusListener.
 */
public class ReferralInListActivity extends WellebexBaseActivity implements IUserStatusListener, PagedListDataModel.PagedListDataHandler {
    private List<MessageContentResDB> msgList;

    @InjectView
    private RefreshAndMoreListView inListLv;

    @InjectView
    private TextView hintTxt;

    @InjectView
    private Toolbar wellebexToolBar;

    private View emptyView;

    private PagedListDataModel<ReferralDetailRes> pagedListDataModel;

    private PagedListViewDataAdapter<ReferralDetailRes> mAdapter;

    /**
     * Not final and has no initializer, so it holds 0 unless assigned before a load.
     */
    private int PAGE_SIZE;

    //注册本类native方法的实现
    static {
        // Runs once when the class is initialized, so the native method bodies are registered
        // before any of them can be called. Keep the numbers unchanged.
        fixHelper.fixfunc(new int[]{457, 458, 459, 460, 461, 462, 463, 464});
    }

    /**
     * These static accessors let the nested listener and callback classes reach private fields.
     * Each call reads the field's current value.
     */
    static List access$000(ReferralInListActivity activity) {
        return activity.msgList;
    }

    static PagedListViewDataAdapter access$100(ReferralInListActivity activity) {
        return activity.mAdapter;
    }

    static View access$200(ReferralInListActivity activity) {
        return activity.emptyView;
    }

    static TextView access$300(ReferralInListActivity activity) {
        return activity.hintTxt;
    }

    static PagedListDataModel access$400(ReferralInListActivity activity) {
        return activity.pagedListDataModel;
    }

    static RefreshAndMoreListView access$500(ReferralInListActivity activity) {
        return activity.inListLv;
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    //点击事件
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{10103, 1});
        }

        @Override
        public native void onItemClick(AdapterView<?> parent, View view, int position, long id);
    };

    private native void initAdapter();

    @Override
    protected native void onDestroy();

    public native void onEventMainThread(ReferraInListRefreshEvent event);

    @Override
    public native void loadData(int page, int pageSize, boolean isRefresh);

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();
}
