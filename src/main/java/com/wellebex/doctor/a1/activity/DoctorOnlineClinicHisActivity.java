package com.wellebex.doctor.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.netbus.a1.response.doctor.DocOnlieUserRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * Online clinic history list. It pages DocOnlieUserRes rows into a RefreshAndMoreListView and
 * answers paging requests through loadData.
 */
public class DoctorOnlineClinicHisActivity extends WellebexBaseActivity implements IUserStatusListener, PagedListDataModel.PagedListDataHandler {

    static {
        // Eight ids, the same count as the native methods in this class.
        fixHelper.fixfunc(new int[]{11876, 11877, 11878, 11879, 11880, 11881, 11882, 11883});
    }

    @Override
    native protected int getLayoutId();

    @Override
    native protected void initLayout();

    @Override
    native public void onUserLogin();

    @Override
    native public void onUserLogout();


    native private void initViewData();

    native private void initListAdapter();

    @Override
    native public void loadData(int pageIndex, int pageSize, boolean isReload);

    @Override
    native protected void onDestroy();


    /**
     * Anonymous class, so it keeps a reference to this activity. It extends
     * OnItemClickEffectiveListener rather than a plain item listener.
     */
    private OnItemClickEffectiveListener itemClickListener = new OnItemClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{2087, 1});
        }
        
		@Override
        native public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id);
    };


    /**
     * An instance field with no initializer, so it stays 0 until code assigns it.
     */
    private int PAGE_SIZE ;
    private PagedListViewDataAdapter<DocOnlieUserRes> mAdapter;
    private PagedListDataModel<DocOnlieUserRes> pageListDataModel;
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RefreshAndMoreListView docRefreshListView;

}
