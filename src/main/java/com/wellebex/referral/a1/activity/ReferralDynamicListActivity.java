/*
 * Lists referral-group messages page by page. PagedListDataModel calls back loadData with a page
 * index and size, and loadData forwards the query to the main service filtered by the referral
 * group. Tapping a row opens its URL with the message's extra map plus its id and marks it read; a
 * referral-group row also stores the read reminder and records a tracking event. A login and any
 * MessageListRefreshEvent for the referral group reload the list.
 */
package com.wellebex.referral.a1.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.core.app.WellebexJTApplication;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.entity.db.MessageContentResDB;
import com.wellebex.bridge.event.MessageListRefreshEvent;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.a1.viewholder.ReferralDynamicListViewHolder;

import java.util.HashMap;

/**
 * 审核程
 */
public class ReferralDynamicListActivity extends WellebexBaseActivity implements PagedListDataModel.PagedListDataHandler, IUserStatusListener {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RefreshAndMoreListView dynamicLvList;
    /**
     * Read from the intent with a default of 1.
     */
    private int source;
    private PagedListViewDataAdapter<MessageContentResDB> mAdapter;
    private PagedListDataModel<MessageContentResDB> pagedListDataModel;
    private NotificationManager notificationManager;


    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_dynamic_list;
    }

    @Override
    public void onUserLogin() {

        // Reloads in auto mode with the refresh flag set, after the user logs in.
        pagedListDataModel.loadData(PagedListDataModel.LOAD_MODE_AUTO, true);
    }

    @Override
    public void onUserLogout() {
    }

    @Override
    protected void initLayout() {
        // Registered before the intent check, so onDestroy's removal always has a matching
        // registration.
        WellebexJTApplication.getInstance().addUserStatusListener(this);
        if (!getIntentData()) {
            return;
        }
        initViewData();
    }

    private void initViewData() {
        wellebexToolBar.setTitle(R.string.a1_referral_title_dynamic);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Every position uses the same holder type.
        mAdapter = new PagedListViewDataAdapter<MessageContentResDB>(this, new ViewHolderCreator<MessageContentResDB>() {

            @Override
            public ViewHolderBase<MessageContentResDB> createViewHolder(int position) {
                return new ReferralDynamicListViewHolder(ReferralDynamicListActivity.this);
            }
        });
        // The adapter and the model reference each other; setDataModel is needed because loadData
        // reads the model back from mAdapter.
        pagedListDataModel = new PagedListDataModel<MessageContentResDB>(this, mAdapter, true);
        mAdapter.setDataModel(pagedListDataModel);
        dynamicLvList.setAdapter(mAdapter);
        dynamicLvList.setOnItemClickListener(itemClickListener);
        // This activity supplies the pull-to-refresh and load-more callbacks that drive loadData.
        dynamicLvList.setOnRefreshAndLoadMoreListener(this);
    }

    private boolean getIntentData() {
        if (getIntent() == null) {
            return false;
        } else {
            source = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_SOURCE, 1);
            return true;
        }
    }

    private OnItemClickEffectiveListener itemClickListener = new OnItemClickEffectiveListener() {

        @Override
        public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
            MessageContentResDB dbBean = (MessageContentResDB) parent.getItemAtPosition(position);
            if (null != dbBean) {

                HashMap<String, String> extMap = dbBean.getExtendsMsg();
                // The message id is added as a string to the map the entity returns, and the map
                // is then passed to the URL route.
                extMap.put(NavigationUtil.MESSAGE_ID, dbBean.getMessageId() + "");
                RouteManager.openADUrl(ReferralDynamicListActivity.this, dbBean.getUrl(),  extMap);
                // The row's read state changes on the in-memory item, and notifyDataSetChanged
                // redraws it.
                dbBean.setIsRead(MessageDbConstants.MESSAGE_STATUS_READ);
                if (dbBean.getGroupid() == MessageDbConstants.MESSAGE_GROUP_TYPE_REFERRAL) {
                    RouteManager.getMainService().readAppointMsgMind();//把阅读状态存储属性文件中
                    B1BuryPointImpl.getInstance().getMessagePointer().eventWithMessageListFloatContent(null);
                }
                
                mAdapter.notifyDataSetChanged();
            }

        }
    };
    @SuppressWarnings("unused")
    public void onEventMainThread(MessageListRefreshEvent event) {
        // Only events whose group type is REFERRAL are considered; a reload also needs a
        // group id equal to the REFERRAL constant as a Long.
        if((event != null) && (event.getMessageGroupType() == MessageDbConstants.MESSAGE_GROUP_TYPE_REFERRAL)) {
            Long groupId = event.getMessageGroupId();
            // The constant is boxed as a Long because Long.equals returns false for an Integer,
            // even one with the same value.
            Long transferId = Long.valueOf(MessageDbConstants.MESSAGE_GROUP_TYPE_REFERRAL);
            //群信息或者服务号信息的更新
            if (pagedListDataModel != null && (groupId != null) && groupId.equals(transferId) && mAdapter != null) {
                // Reloads in auto mode without the refresh flag used on login.
                pagedListDataModel.loadData(PagedListDataModel.LOAD_MODE_AUTO);
            }
        }
    }

    @Override
    public void loadData(int pageIndex, int pageSize, boolean refresh) {
        // Results are delivered into the adapter's own data model, limited to the referral group,
        // with the final flag set to true.
        RouteManager.getMainService().queryMessageListByGroupId(this, pageIndex, pageSize, refresh, mAdapter.getDataModel(), MessageDbConstants.MESSAGE_GROUP_TYPE_REFERRAL,true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WellebexJTApplication.getInstance().removeUserStatusListener(this);
    }

}
