/*
 * Lists contact entities by name in a dialog list, one TextView per row. The list passed to the
 * constructor is held as is. getCount turns a null list into zero rows. Row views are recycled
 * through a tag-held ViewHolder.
 */
package com.wellebex.referral.a1.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.referral.a1.entity.ReferralContactEntity;

import java.util.List;

public class ReferralDialogContactAdapter extends BaseAdapter{
    
    private List<ReferralContactEntity> dataList ;

    static {
        fixHelper.fixfunc(new int[]{7440, 7441, 7442, 7443});
    }

    public ReferralDialogContactAdapter(List<ReferralContactEntity> dataList){
        // Kept by reference; it cannot be replaced later, since no setter exists.
        this.dataList = dataList;
    }

    public int getCount() { return dataList == null ? 0 : dataList.size(); }
    public Object getItem(int position) { return dataList.get(position); }
    public long getItemId(int position) { return position; }
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its TextView cached in the tag; recycled rows skip the
        // lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.referral_dialog_contact_item, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.contactItemText);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the entity's name is shown; other fields of the contact are not read.
        holder.textView.setText(dataList.get(position).getName());
        return convertView;
    }
    
    private class ViewHolder{
        private TextView textView;
    }
}
