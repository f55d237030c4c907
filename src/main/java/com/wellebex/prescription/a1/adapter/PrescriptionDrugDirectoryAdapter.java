/*
 * Feeds a two-level drug type directory to an animated expandable list. Each group is a top-level
 * drug type, and its children are the entries of that group's items list. Both levels show only
 * getDrugTypeName, each in its own layout. Child counts and child views are supplied through
 * getRealChildrenCount and getRealChildView, which the base adapter class asks for. The list is
 * given once to the constructor, and the adapter offers no setter.
 */
package com.wellebex.prescription.a1.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugDirectorySecondRes;
import com.wellebex.R;
import android.view.LayoutInflater;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugDirectoryRes;
import com.wellebex.ui.expandablelistview.AnimatedExpandableListView;

import java.util.List;

public class PrescriptionDrugDirectoryAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    private List<PrescriptionDrugDirectoryRes> drugDirectoryList;

    static {
        // Runs once when the class is initialized, before any method here can be called.
        fixHelper.fixfunc(new int[]{3696, 3697, 3698, 3699, 3700, 3701, 3702, 3703, 3704, 3705});
    }

    public PrescriptionDrugDirectoryAdapter(List<PrescriptionDrugDirectoryRes> dataList) {
        // Keeps the caller's list, and group counts read it live.
        drugDirectoryList = dataList;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescription_drug_directory_group, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.parentView = (TextView) convertView.findViewById(R.id.parentView);
            convertView.setTag(holder);
        }
        ((ViewHolder) convertView.getTag()).parentView.setText(drugDirectoryList.get(groupPosition).getDrugTypeName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Throws when the group's items list is null or the index is out of range. For a null list
        // getRealChildrenCount reports 0, so callers that stay within that count never reach the
        // throw.
        return drugDirectoryList.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is its index within the group, so children of different groups share ids.
        return childPosition;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // A null items list counts as no children.
        return drugDirectoryList.get(groupPosition).getItems() == null ? 0 : drugDirectoryList.get(groupPosition).getItems().size();
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescription_drug_directory_child, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.childView = (TextView) convertView.findViewById(R.id.childView);
            convertView.setTag(holder);
        }
        ((ViewHolder) convertView.getTag()).childView.setText(((PrescriptionDrugDirectorySecondRes) getChild(groupPosition, childPosition)).getDrugTypeName());
        return convertView;
    }

    @Override
    public int getGroupCount() {
        return drugDirectoryList == null ? 0 : drugDirectoryList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return drugDirectoryList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * One holder class serves both levels: a group view fills only parentView, and a child view
     * fills only childView.
     */
    private class ViewHolder {

        private TextView parentView;
        private TextView childView;
    }

}
