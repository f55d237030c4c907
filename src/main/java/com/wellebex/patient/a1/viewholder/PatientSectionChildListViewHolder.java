/*
 * Renders one row of a section list showing the section name alone. createView inflates the row
 * and caches its text view, and showData writes each SectionRes name into that cached view.
 */
package com.wellebex.patient.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.identity.SectionRes;
import com.wellebex.patient.a1.R;

public class PatientSectionChildListViewHolder extends ViewHolderBase {
    private Context mContext;
    private TextView officeNameTextView;

    public PatientSectionChildListViewHolder(Context context) {
        mContext = context;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.item_patient_section_list, null);
        officeNameTextView = (TextView) convertView.findViewById(R.id.office_name_text);
        return convertView;
    }

    public void showData(int position, SectionRes res, View convertView) {
        officeNameTextView.setText(res.getName());
    }

    @Override
    public void showData(int position, Object itemData, View convertView) {
        // This delegates through a cast, so the adapter's items must be SectionRes or the call
        // throws ClassCastException.
        showData(position, (SectionRes) itemData, convertView);
    }

}
