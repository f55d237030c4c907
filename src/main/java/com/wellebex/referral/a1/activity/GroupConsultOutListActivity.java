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
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsultDetailRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

import java.util.List;

/**
 * Screen listing group consultations. As a PagedListDataModel.PagedListDataHandler, its page
 * loading goes through loadData below, which receives the page index, the page size and the
 * refresh flag.
 */
public class GroupConsultOutListActivity extends WellebexBaseActivity implements IUserStatusListener, PagedListDataModel.PagedListDataHandler {


    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private RefreshAndMoreListView groupConsultOutListView;


    private View emptyView;

    /**
     * An instance field with no initializer, so it reads 0 until assigned.
     */
    private int PAGE_SIZE;
    private PagedListViewDataAdapter<GroupConsultDetailRes> mAdapter;
    private PagedListDataModel<GroupConsultDetailRes> pagedListDataModel;


    private List<MessageContentResDB> msgList;

    // Binds the native method bodies of this class
    static {
        // Runs once when the class is initialised, before any instance exists, so before any of
        // the native methods below can be called. None of them has a Java body.
        fixHelper.fixfunc(new int[]{5920, 5921, 5922, 5923, 5924, 5925, 5926});
    }

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();


    @Override
    protected native int getLayoutId();

    @Override
    protected native void onDestroy();

    @Override
    protected native void initLayout();


    /******************************************************************************
     ********************************private methods*******************************
     ******************************************************************************/


    private native void initAdapter();


    /******************************************************************************
     ************************************listener**********************************
     *****************************************************************************/
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{6529, 1});
        }

        @Override
        public native void onItemClick(AdapterView<?> parent, View view, int pos, long id);
    };


    @Override
    public native void loadData(int pageIndex, int pageSize, boolean isRefresh);
}
