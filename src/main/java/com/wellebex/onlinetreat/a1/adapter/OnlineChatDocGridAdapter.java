package com.wellebex.onlinetreat.a1.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.util.Handler_Image;
import com.wellebex.netbus.a1.response.groupconsultation.ConsDocRes;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/**
 * Adapter for the consultation doctor grid. Items come from dataList, not from ArrayAdapter's own
 * storage.
 */
public class OnlineChatDocGridAdapter extends ArrayAdapter {

    private List<ConsDocRes> dataList;

    private final DisplayImageOptions defaultDocOption;

    static {
        fixHelper.fixfunc(new int[]{8534, 8535, 8536, 8537});
    }

    @SuppressWarnings("unchecked")
    public OnlineChatDocGridAdapter(Context context, List<ConsDocRes> list) {
        // No list is passed to super, so the base adapter holds no items; getCount and getItem
        // must keep reading dataList.
        super(context, 0);
        // Keeps the caller's list reference, so later changes to it show up after
        // notifyDataSetChanged.
        dataList = list;
        // Built once and reused for every row's doctor photo.
        defaultDocOption = Handler_Image.getImageOptions(R.drawable.wellebex_common_doc_default);
    }

    @Override
    public native int getCount();

    public native ConsDocRes getItem(int position);

    @Override
    @NonNull
    public native View getView(int position, View convertView, @NonNull ViewGroup parent);

    /**
     * Caches row views so getView can reuse a recycled row.
     */
    private class ViewHolder{

        RoundedImageView docPhotoIv;
        TextView sponsorTagTv;

    }
}
