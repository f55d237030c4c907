/*
 * Lists hospital results with a name, a check icon and a divider per row. Data arrives through
 * setDataListWithNotify. Each bound row gets a click handler that passes the position and entity
 * to the OnHosSelListener given to the constructor. The handler then refreshes the icon from the
 * entity's checked flag.
 */
package com.wellebex.referral.a1.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.netbus.a1.response.referral.ReferralHosRes;

import java.util.List;

public class ReferralHosListAdapter extends BaseAdapter {
    private OnHosSelListener mListener;
    private List<ReferralHosRes> dataList;

    static {
        fixHelper.fixfunc(new int[]{6713, 6714, 6715, 6716, 6717});
    }

    /**
     * Called on each row click with the row position and its entity, before the icon is updated.
     */
    public interface OnHosSelListener {
        void onSelHos(int position, ReferralHosRes ReferralHosRes);
    }

    public ReferralHosListAdapter (OnHosSelListener listener) {
        mListener = listener;
    }

    private class ViewHolder{
        private TextView itemTvHosName;
        private ImageView	itemIvCheck;
        private View			itemHosLine;
    }

    /**
     * Zero while no list has been set.
     */
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }
    public Object getItem(int position) {
        return dataList.get(position);
    }
    public long getItemId(int position) {
        return position;
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.referral_hos_list_item, parent, false);
            holder = new ViewHolder();
            holder.itemTvHosName = (TextView) convertView.findViewById(R.id.itemTvHosName);
            holder.itemIvCheck = (ImageView) convertView.findViewById(R.id.itemIvCheck);
            holder.itemHosLine = convertView.findViewById(R.id.itemHosLine);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReferralHosRes item = dataList.get(position);
        holder.itemTvHosName.setText(item.getHosName());
        // The icon's selected state mirrors the entity's isChecked flag on every bind.
        holder.itemIvCheck.setSelected(item.isChecked());
        // Example: with 3 rows, position 2 hides its divider and positions 0 and 1 show it.
        holder.itemHosLine.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        // A new listener is set on each bind because a recycled view now stands for a different
        // item and position.
        convertView.setOnClickListener(new ReferralHosListAdapter$1(this, item, holder.itemIvCheck, position));
        return convertView;
    }

    /**
     * Package-private so the row click handler can reach the listener; may be null.
     */
    OnHosSelListener getListener() {
        return mListener;
    }
    public void setDataListWithNotify(List<ReferralHosRes> dataList) {
        // Held by reference, not copied.
        this.dataList = dataList;
        notifyDataSetChanged();
    }
}
