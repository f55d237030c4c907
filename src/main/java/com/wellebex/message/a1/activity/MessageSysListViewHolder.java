/*
 * Fills the shared message row from a MessageContentResDB: an isRead of 0 marks the row unread,
 * and any other value marks it read.
 */
package com.wellebex.message.a1.activity;

import android.content.Context;
import android.view.View;

import com.wellebex.bridge.entity.db.MessageContentResDB;

/**
 * 系统消息列表的一行：标题（消息内容 JSON 的 title）、时间、摘要，未读时有红点
 */
class MessageSysListViewHolder extends MessageItemViewHolder<MessageContentResDB> {

    MessageSysListViewHolder(Context context) {
        super(context);
    }

    @Override
    public void showData(int position, MessageContentResDB itemData, View convertView) {
        show(MessageSysListActivity.contentField(itemData, "title"), itemData.getDate(), itemData.getSummary(),
                itemData.getIsRead() == 0);
    }
}
