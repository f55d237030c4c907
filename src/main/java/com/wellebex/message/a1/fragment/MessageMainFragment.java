/*
 * Lists the message contacts from the local message store through a PagedListDataModel. The list
 * reloads from the first page whenever the tab shows again, the fragment resumes, or EventBus
 * reports that a message was saved or its read state changed. loadData reads a page straight from
 * the store, reports it with the total count to the model, then ends the refresh and load-more
 * indicators. EventBus registration lasts from initLayout to onDestroyView. A tap branches on the
 * contact's role to choose the screen it opens.
 */
package com.wellebex.message.a1.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.R;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.entity.db.MessageContactResDB;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.event.MessageListRefreshEvent;
import com.wellebex.bridge.event.MessageSaveEvent;
import com.wellebex.bridge.utils.MessageDataBaseUtils;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.message.a1.activity.MessageItemViewHolder;
import com.wellebex.message.a1.activity.MessageOrderListActivity;
import com.wellebex.message.a1.activity.MessageSysListActivity;
import com.wellebex.onlinetreat.a1.activity.OnlineChatRoomActivity;
import com.wellebex.referral.a1.activity.ReferralDynamicListActivity;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * 首页的消息标签：每个消息身份一行（名称、最新一条的摘要与时间、未读红点），
 * 来自本地消息库的联系人列表（MessageDataBaseUtils.getMessageContactListRes）。
 * 系统消息打开系统消息列表，转诊动态打开转诊动态列表，患者的一行打开其咨询记录，医生的一行打开与他的聊天。
 */
public class MessageMainFragment extends WellebexBaseFragment implements PagedListDataModel.PagedListDataHandler {

    @InjectView
    private RefreshAndMoreListView messageContactListView;
    private PagedListDataModel<MessageContactResDB> pagedListDataModel;
    private PagedListViewDataAdapter<MessageContactResDB> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.a1_message_fragment_main;
    }

    @Override
    protected void initLayout() {
        mAdapter = new PagedListViewDataAdapter<MessageContactResDB>(mParent, new ViewHolderCreator<MessageContactResDB>() {
            @Override
            public ViewHolderBase<MessageContactResDB> createViewHolder(int position) {
                return new ContactViewHolder();
            }
        });
        pagedListDataModel = new PagedListDataModel<MessageContactResDB>(this, mAdapter, false);
        messageContactListView.setAdapter(mAdapter);
        messageContactListView.setOnItemClickListener(itemClickListener);
        messageContactListView.setOnRefreshAndLoadMoreListener(this);
        EventBus.getDefault().register(this);
        pagedListDataModel.queryFirstPage();
    }

    @Override
    public void loadData(int startIndex, int pageSize, boolean isRefresh) {
        // Pages count from 1; the store counts from 0.
        pagedListDataModel.loadSuccess(MessageDataBaseUtils.getMessageContactListRes(startIndex - 1, pageSize),
                MessageDataBaseUtils.getMessageContactCount(), startIndex, isRefresh);
        // Both indicators are ended whichever gesture asked, since loadData serves refresh and
        // load-more alike.
        messageContactListView.onRefreshComplete();
        messageContactListView.onLoadMoreComplete();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // pagedListDataModel is null until initLayout runs, hence the check.
        if (!hidden && pagedListDataModel != null) {
            pagedListDataModel.queryFirstPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pagedListDataModel != null) {
            pagedListDataModel.queryFirstPage();
        }
    }

    /** 新消息已存入本地库 */
    public void onEventMainThread(MessageSaveEvent event) {
        // No null check is needed here, because registration in initLayout happens only after the
        // model is built.
        pagedListDataModel.queryFirstPage();
    }

    /** 消息的阅读状态已变 */
    public void onEventMainThread(MessageListRefreshEvent event) {
        pagedListDataModel.queryFirstPage();
    }

    @Override
    public void onDestroyView() {
        // Unregistered together with the view, so events stop once the list is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private OnItemClickEffectiveListener itemClickListener = new OnItemClickEffectiveListener() {
        @Override
        public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
            // getItemAtPosition skips the list's refresh header.
            Object item = parent.getItemAtPosition(position);
            // Any other item, or null, is ignored.
            if (!(item instanceof MessageContactResDB)) {
                return;
            }
            String role = ((MessageContactResDB) item).getRole();
            // Referral and system rows open their lists without reading the content.
            if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL.getIdentity().equals(role)) {
                mParent.startActivity(new Intent(mParent, ReferralDynamicListActivity.class));
            } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_SYS.getIdentity().equals(role)) {
                mParent.startActivity(new Intent(mParent, MessageSysListActivity.class));
            } else {
                // 患者的一行（内容 JSON 带 patId）打开该患者的咨询记录；医生的一行（patId 处存他的 docId）打开与他的聊天
                long patId = 0;
                // Unparsable or null content leaves patId at 0, and optLong gives 0 when the key
                // is missing; either case stops the tap.
                try {
                    patId = new JSONObject(((MessageContactResDB) item).getContent()).optLong("patId");
                } catch (Exception e) {
                }
                if (patId <= 0) {
                    return;
                }
                // The MYDOC identity opens the chat, passing the stored id as docId and the role
                // as classType; every other identity opens that patient's order list.
                if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYDOC.getIdentity().equals(role)) {
                    mParent.startActivity(new Intent(mParent, OnlineChatRoomActivity.class)
                            .putExtra("classType", role).putExtra("docId", patId));
                } else {
                    mParent.startActivity(new Intent(mParent, MessageOrderListActivity.class)
                            .putExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, patId));
                }
            }
        }
    };

    /** 一行：身份名称、最新一条的摘要（内容 JSON 的 abstractxt）与时间，有未读时红点 */
    private class ContactViewHolder extends MessageItemViewHolder<MessageContactResDB> {

        ContactViewHolder() {
            super(mParent);
        }

        @Override
        public void showData(int position, MessageContactResDB itemData, View convertView) {
            // The summary stays empty when the content is not valid JSON or lacks abstractxt.
            String summary = "";
            try {
                summary = new JSONObject(itemData.getContent()).optString("abstractxt", "");
            } catch (Exception e) {
            }
            // The dot shows while any unread count remains: 3 shows it, 0 hides it.
            show(itemData.getName(), itemData.getDate(), summary, itemData.getUnReadNum() > 0);
        }
    }
}
