/*
 * Supplies a list of ChatFunctionRes items to an AdapterView and leaves each row's view to a
 * caller-supplied OnChatFunInflatListener. The adapter answers count, item and id queries from its
 * own list. getView passes the position, the recycled view, the parent and the matching item to
 * the listener, and returns whatever the listener builds.
 */
package com.wellebex.ui.chatwidget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.R;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;
import com.wellebex.ui.chatwidget.listener.OnChatFunInflatListener;
import com.wellebex.ui.chatwidget.utils.ChatTools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class ChatFunctionAdapter extends BaseAdapter {
    private Context context;
    private List<ChatFunctionRes> dataList;
    private OnChatFunInflatListener onChatFunInflater;
    private DisplayImageOptions options;

    public ChatFunctionAdapter(Context contexts, List<ChatFunctionRes> listArrays, OnChatFunInflatListener onChatFunInflater) {
        this.context = contexts;
        this.dataList = listArrays;
        // A null list becomes an empty one, so getCount returns 0. A non-null list is kept by
        // reference, so later changes to it are what the adapter reports.
        if (dataList == null) {
            dataList = new ArrayList<ChatFunctionRes>();
        }
        this.onChatFunInflater = onChatFunInflater;
        options = ChatTools.getImageOptions(R.drawable.wellebex_chat_image_loading, R.drawable.wellebex_chat_image_null, R.drawable.wellebex_chat_image_null);
    }

    @Override
    public int getCount() {

        return dataList.size();
    }

    @Override
    public Object getItem(int position) {

        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return onChatFunInflater.onChatFunInflat(position, convertView, parent, dataList.get(position));
    }
}
