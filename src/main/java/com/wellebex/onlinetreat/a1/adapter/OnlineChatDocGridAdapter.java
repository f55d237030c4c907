/*
 * Shows one grid cell for each consultation doctor in the supplied list. Each cell shows the
 * doctor's head photo through the shared image loader and uses the doctor's name as the photo's
 * content description. A tag appears only when the creator flag is "1". Rows are recycled through
 * a holder stored as the view's tag, so the lookups by id run only when a cell is first inflated.
 */
package com.wellebex.onlinetreat.a1.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OnlineChatDocGridAdapter extends ArrayAdapter {

    private List<ConsDocRes> dataList;

    private final DisplayImageOptions defaultDocOption;

    static {
        fixHelper.fixfunc(new int[]{8534, 8535, 8536, 8537});
    }

    @SuppressWarnings("unchecked")
    public OnlineChatDocGridAdapter(Context context, List<ConsDocRes> list) {
        // Passes 0 as the resource and no items to the base class, because the count and items
        // come from dataList and getView inflates its own layout.
        super(context, 0);
        dataList = list;
        defaultDocOption = Handler_Image.getImageOptions(R.drawable.wellebex_common_doc_default);
    }

    @Override
    public int getCount() {
        // A null list reads as an empty grid rather than failing.
        return dataList == null ? 0 : dataList.size();
    }

    public ConsDocRes getItem(int position) {
        return dataList.get(position);
    }

    /** A participant's photo; the initiator's carries the sponsor tag. */
    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.a1_onlinetreat_item_doc_grid, parent, false);
            holder = new ViewHolder();
            holder.docPhotoIv = (RoundedImageView) convertView.findViewById(R.id.docPhotoIv);
            holder.sponsorTagTv = (TextView) convertView.findViewById(R.id.sponsorTagTv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ConsDocRes doc = getItem(position);
        ImageLoader.getInstance().displayImage(doc.getHeadPhoto(), holder.docPhotoIv, defaultDocOption);
        holder.docPhotoIv.setContentDescription(doc.getDocName());
        // Comparing from the literal makes a null flag hide the tag instead of throwing.
        holder.sponsorTagTv.setVisibility("1".equals(doc.getCreatorFlag()) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private class ViewHolder{

        RoundedImageView docPhotoIv;
        TextView sponsorTagTv;

    }
}
