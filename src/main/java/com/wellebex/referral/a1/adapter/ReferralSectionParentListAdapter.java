package com.wellebex.referral.a1.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.referral.a1.entity.ReferralSectionEntity;

import java.util.ArrayList;
import java.util.List;

public class ReferralSectionParentListAdapter extends ArrayAdapter<ReferralSectionEntity> {
    /**
     * -1 means no row is selected; the field is public, so direct writes bypass
     * setSelectedPosition.
     */
    public int          selectedPos  = -1;
    private String      selectedText = "";

    static {
        fixHelper.fixfunc(new int[]{8483, 8484, 8485, 8486, 8487, 8488, 8489});
    }

    public ReferralSectionParentListAdapter(Context context, List<ReferralSectionEntity> list) {
        // A null list becomes an empty ArrayList; a non-null one is used as passed, so adapter add
        // or remove change the caller's list. Resource 0 gives the base class no layout, so rows
        // must come from the getView override.
        super(context, 0, list == null ? (new ArrayList<ReferralSectionEntity>()) : list);
    }

    private class ViewHolder {
        private TextView officeName;
        private View view;
    }

    public native Long getSelectedId();
    public native int getSelectedPosition();
    public native String getSelectedName();
    public native void setSelectedPositionNoNotify(int position);
    public native void setSelectedPosition(int position);
    public native String getItemText(int position);
    public native View getView(int position, View convertView, ViewGroup parent);
}
