package com.wellebex.onlinetreat.a1.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.consult.ChatMsgRes;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.wellebex.ui.roundTextImageView.RoundedTextImageView;

import java.util.List;

/**
 * Adapter for chat history rows.
 */
public class OnlineChatHistoryAdapter extends BaseAdapter{

    private List<ChatMsgRes> dataList;

    private String docName;
    private String patName;
    private String docHeadPhoto;

    static {
        fixHelper.fixfunc(new int[]{3903, 3904, 3905, 3906, 3907});
    }

    /**
     * The names and head photo are fixed for the adapter's lifetime and shared by every message
     * row.
     */
    public OnlineChatHistoryAdapter(List<ChatMsgRes> dataList, String docName, String patName, String docHeadPhoto) {
        // Held by reference, not copied; the caller's edits to the list appear on the next
        // refresh.
        this.dataList = dataList;
        this.docName = docName;
        this.patName = patName;
        this.docHeadPhoto = docHeadPhoto;
    }

    @Override
    public native int getCount();

    @Override
    public native ChatMsgRes getItem(int position);

    @Override
    public native long getItemId(int position);

    /**
     * Position is final so inner classes created here can capture it.
     */
    @Override
    public native View getView(final int position, View convertView, ViewGroup parent);

    /**
     * Caches one row's views so a recycled convertView skips view lookups.
     */
    private class ViewHolder{

        private TextView itemTime;
        private LinearLayout chatContainer;
        private RoundedImageView docHeadLogo;
        private RoundedTextImageView mesIdentityTvLogo;
        private TextView itemName;

    }
}
