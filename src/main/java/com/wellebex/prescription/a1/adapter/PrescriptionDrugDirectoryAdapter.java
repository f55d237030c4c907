package com.wellebex.prescription.a1.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugDirectoryRes;
import com.wellebex.ui.expandablelistview.AnimatedExpandableListView;

import java.util.List;

/**
 * Two-level adapter for the drug directory, with groups and their children and expand/collapse
 * animation.
 */
public class PrescriptionDrugDirectoryAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    /**
     * Stored by reference from the constructor. With no setter, new data means changing this same
     * list or building a new adapter.
     */
    private List<PrescriptionDrugDirectoryRes> drugDirectoryList;

    static {
        // Runs once when the class is initialized, before any native method here can be called.
        fixHelper.fixfunc(new int[]{3696, 3697, 3698, 3699, 3700, 3701, 3702, 3703, 3704, 3705});
    }

    public PrescriptionDrugDirectoryAdapter(List<PrescriptionDrugDirectoryRes> dataList) {
        drugDirectoryList = dataList;
    }

    @Override
    public native boolean hasStableIds();

    @Override
    public native View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent);

    @Override
    public native boolean isChildSelectable(int groupPosition, int childPosition);

    @Override
    public native Object getChild(int groupPosition, int childPosition);

    @Override
    public native long getChildId(int groupPosition, int childPosition);

    /**
     * Child counts are given through this real-count method of the base class; getChildrenCount is
     * not overridden here.
     */
    @Override
    public native int getRealChildrenCount(int groupPosition);

    /**
     * Child rows are built through this real-view method rather than getChildView.
     */
    @Override
    public native View getRealChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent);

    @Override
    public native int getGroupCount();

    @Override
    public native Object getGroup(int groupPosition);

    @Override
    public native long getGroupId(int groupPosition);

    /**
     * parentView caches the group row's text and childView the child row's text.
     */
    private class ViewHolder {

        private TextView parentView;
        private TextView childView;
    }

}
