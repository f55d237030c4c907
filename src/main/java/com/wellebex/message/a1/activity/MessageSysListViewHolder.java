package com.wellebex.message.a1.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.bridge.entity.db.MessageContentResDB;
import com.wellebex.bridge.utils.BridgeUtil;
import com.wellebex.core.adapter.ViewHolderBase;

import org.json.JSONObject;

/**
 * 系统消息列表的一行：标题（消息内容 JSON 的 title）、时间、摘要，未读时有红点
 */
class MessageSysListViewHolder extends ViewHolderBase<MessageContentResDB> {
    private final Context context;
    private TextView titleTv;
    private TextView timeTv;
    private TextView summaryTv;
    private View unreadView;

    MessageSysListViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.a1_message_item_sys_list, null);
        titleTv = (TextView) view.findViewById(R.id.msgSysItemTitleTv);
        timeTv = (TextView) view.findViewById(R.id.msgSysItemTimeTv);
        summaryTv = (TextView) view.findViewById(R.id.msgSysItemSummaryTv);
        unreadView = view.findViewById(R.id.msgSysItemUnreadView);
        return view;
    }

    @Override
    public void showData(int position, MessageContentResDB itemData, View convertView) {
        titleTv.setText(MessageSysListActivity.contentField(itemData, "title"));
        timeTv.setText(BridgeUtil.formateTime(context, itemData.getDate()));
        summaryTv.setText(itemData.getSummary());
        unreadView.setVisibility(itemData.getIsRead() == 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
