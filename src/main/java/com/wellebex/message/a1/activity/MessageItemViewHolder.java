/*
 * Shared row for message lists. createView inflates the row and keeps its four views; subclasses
 * map their item onto show, which fills those views. show must come after createView, since it
 * writes to the views createView looks up.
 */
package com.wellebex.message.a1.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.bridge.utils.BridgeUtil;
import com.wellebex.core.adapter.ViewHolderBase;

/**
 * 消息列表的一行（a1_message_item_sys_list）：标题、时间、摘要，未读时有红点
 */
public abstract class MessageItemViewHolder<T> extends ViewHolderBase<T> {
    private final Context context;
    private TextView titleTv;
    private TextView timeTv;
    private TextView summaryTv;
    private View unreadView;

    protected MessageItemViewHolder(Context context) {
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

    protected void show(String title, long date, String summary, boolean unread) {
        titleTv.setText(title);
        // The raw date value is formatted by BridgeUtil.formateTime with this holder's context.
        timeTv.setText(BridgeUtil.formateTime(context, date));
        summaryTv.setText(summary);
        // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows line up.
        unreadView.setVisibility(unread ? View.VISIBLE : View.INVISIBLE);
    }
}
