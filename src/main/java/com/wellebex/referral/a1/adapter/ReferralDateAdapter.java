/*
 * Feeds a list of strings to a wheel picker. Each item's text goes into the country_name TextView
 * of the picker layout, and a null list yields zero items.
 */
package com.wellebex.referral.a1.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.ui.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class ReferralDateAdapter extends AbstractWheelTextAdapter {

    private List<String> dataList;

    static {
        fixHelper.fixfunc(new int[]{6709, 6710, 6711});
    }

    public ReferralDateAdapter(Context context, List<String> dataList) {
        super(context, R.layout.threelink_picker_data_layout, 0);
        this.dataList = dataList;
        // Names the TextView in the layout that receives each string, since the super call gave no
        // text view id.
        setItemTextResource(R.id.country_name);
    }

    public View getItem(int index, View cachedView, ViewGroup parent) { return super.getItem(index, cachedView, parent); }
    /**
     * The wheel sees an empty list instead of failing on null.
     */
    public int getItemsCount() { return dataList == null ? 0 : dataList.size(); }
    public CharSequence getItemText(int index) { return dataList.get(index); }
}
