/*
 * Array-backed list of parent sections with one selected position. The selection's name is cached
 * when it is set, and getSelectedId looks up the selected entity's id. A selected row shows its
 * marker view and has its selected state set. setSelectedPosition redraws the list;
 * setSelectedPositionNoNotify only updates the fields.
 */
package com.wellebex.referral.a1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.referral.a1.entity.ReferralSectionEntity;

import java.util.ArrayList;
import java.util.List;

public class ReferralSectionParentListAdapter extends ArrayAdapter<ReferralSectionEntity> {
    /**
     * -1 means nothing is selected.
     */
    public int          selectedPos  = -1;
    /**
     * Filled only by setSelectedPositionNoNotify; it stays "" for an out-of-range position.
     */
    private String      selectedText = "";

    static {
        fixHelper.fixfunc(new int[]{8483, 8484, 8485, 8486, 8487, 8488, 8489});
    }

    public ReferralSectionParentListAdapter(Context context, List<ReferralSectionEntity> list) {
        // A null list is swapped for an empty ArrayList, so the adapter always has a backing list.
        super(context, 0, list == null ? (new ArrayList<ReferralSectionEntity>()) : list);
    }

    private class ViewHolder {
        private TextView officeName;
        private View view;
    }

    public Long getSelectedId() {
        // Example: with 5 items, a selectedPos of -1 or 5 returns null; 2 returns the id of item
        // 2.
        return selectedPos < 0 || selectedPos >= getCount() ? null : getItem(selectedPos).getId();
    }
    public int getSelectedPosition() {
        return selectedPos;
    }
    public String getSelectedName() {
        return selectedText;
    }
    public void setSelectedPositionNoNotify(int position) {
        selectedPos = position;
        // The name is read from the item now and kept; later edits to the item do not update it.
        selectedText = position < 0 || position >= getCount() ? "" : getItemText(position);
    }
    public void setSelectedPosition(int position) {
        // Callers that redraw the list themselves can use the NoNotify variant to skip this
        // refresh.
        setSelectedPositionNoNotify(position);
        notifyDataSetChanged();
    }
    public String getItemText(int position) {
        ReferralSectionEntity item = getItem(position);
        // A null item gives "" instead of failing.
        return item == null ? "" : item.getSectionName();
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.referral_section_parent_item, parent, false);
            holder = new ViewHolder();
            holder.officeName = (TextView) convertView.findViewById(R.id.officeName);
            holder.view = convertView.findViewById(R.id.view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.officeName.setText(getItemText(position));
        // The selected parent is marked by its bar and a selected row.
        holder.view.setVisibility(position == selectedPos ? View.VISIBLE : View.INVISIBLE);
        convertView.setSelected(position == selectedPos);
        return convertView;
    }
}
