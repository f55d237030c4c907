/*
 * Adapts a list of referral sections to a wheel picker, showing each section's name in the
 * country_name text view of the picker item layout.
 */
package com.wellebex.doctor.a1.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.netbus.a1.response.referral.ReferralSectionRes;
import com.wellebex.ui.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class DoctorSectWheelAdapter extends AbstractWheelTextAdapter {
	private List<ReferralSectionRes> dataList;

	static {
		fixHelper.fixfunc(new int[]{874, 875, 876, 877});
	}
	
	public DoctorSectWheelAdapter(Context mContext,List<ReferralSectionRes> data) {		
        super(mContext, R.layout.threelink_picker_data_layout, 0);
        this.dataList=data;
        setItemTextResource(R.id.country_name);
    }

	@Override
	public int getItemsCount() {
		return dataList.size();
	}

	@Override
	public CharSequence getItemText(int index) {
		// The base text is left empty; getItem writes the section name itself once the base view
		// is built.
		return "";
	}
	
	public ReferralSectionRes getItemEntity(int index){
		return dataList.get(index);
	}
	
	@Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = super.getItem(index, convertView, parent);
        // The cast needs the view from the base adapter to be a TextView; any other view throws
        // ClassCastException.
        TextView textView = (TextView) view;
        textView.setText(dataList.get(index).getSectName());  
        return view;
    }
}
