package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.entity.db.MessageContentResDB;
import com.wellebex.bridge.utils.MessageDataBaseUtils;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.request.GroupConsultRequestManager;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsultDetailRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

import java.util.List;
import java.util.regex.Pattern;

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

    // registers the method ids of this class
    static {
        // Runs once when the class is initialised, before any instance exists, so before any of
        // the methods below can be called.
        fixHelper.fixfunc(new int[]{5920, 5921, 5922, 5923, 5924, 5925, 5926});
    }

    @Override
    public void onUserLogin() {
        pagedListDataModel.firstLoadData();
    }

    @Override
    public void onUserLogout() {
        toLoginJumpIntent();
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_group_consult_out_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initLayout() {
        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_default_page_size);
        wellebexToolBar.setTitle(R.string.a1_referral_title_group_consult_out_list);
        wellebexToolBar.inflateMenu(R.menu.menu_add_item);
        wellebexToolBar.setOnMenuItemClickListener(new GroupConsultOutListMenuListener(this));
        emptyView = findViewById(R.id.emptyView);
        emptyView.setOnClickListener(new GroupConsultOutListClickListener(this));
        groupConsultOutListView.setEmptyView(emptyView);
        initAdapter();
    }

    /** Opens the first step of a new group consultation (menu and empty-view click). */
    void startGroupConsult() {
        startActivity(new Intent(this, GroupConsultStartActivity.class));
    }

    PagedListDataModel<GroupConsultDetailRes> getPagedListDataModel() {
        return pagedListDataModel;
    }

    RefreshAndMoreListView getGroupConsultOutListView() {
        return groupConsultOutListView;
    }


    /******************************************************************************
     ********************************private methods*******************************
     ******************************************************************************/


    private void initAdapter() {
        msgList = MessageDataBaseUtils.getGroupConsUnreadMsgRes();
        mAdapter = new PagedListViewDataAdapter<GroupConsultDetailRes>(new GroupConsultOutListViewHolderCreator(this));
        pagedListDataModel = new PagedListDataModel<GroupConsultDetailRes>(this);
        pagedListDataModel.setPageSize(PAGE_SIZE);
        mAdapter.setListDataModel(pagedListDataModel);
        groupConsultOutListView.setAdapter(mAdapter);
        groupConsultOutListView.setOnRefreshAndLoadMoreListener(this);
        groupConsultOutListView.setOnItemClickListener(itemClickListener);
        pagedListDataModel.firstLoadData();
    }


    /******************************************************************************
     ************************************listener**********************************
     *****************************************************************************/
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{6529, 1});
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            int index = pos - groupConsultOutListView.getHeaderViewsCount();
            if (index < 0 || index >= mAdapter.getCount()) {
                return;
            }
            GroupConsultDetailRes item = mAdapter.getItem(index);
            for (MessageContentResDB msg : msgList) {
                if (msg.getContent() != null && Pattern.compile("\"ctId\":" + item.getCtId() + "(?!\\d)").matcher(msg.getContent()).find()) {
                    MessageDataBaseUtils.updateMsgStateByMessageId(msg.getMessageId());
                }
            }
            Intent intent = new Intent(GroupConsultOutListActivity.this, GroupConsultOutDetailActivity.class);
            intent.putExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_ID, item.getCtId());
            startActivity(intent);
        }
    };


    @Override
    public void loadData(int pageIndex, int pageSize, boolean isRefresh) {
        GroupConsultRequestManager.getConsOutList(this, pageIndex, pageSize, new GroupConsultOutListRequestListener(this, isRefresh));
    }
}
