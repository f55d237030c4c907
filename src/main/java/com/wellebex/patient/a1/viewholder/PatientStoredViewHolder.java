/*
 * Renders one stored patient card showing name and age. createView inflates the card and caches
 * its text views, and showData writes the text for each PatStoredRes, so createView must run
 * before any showData.
 */
package com.wellebex.patient.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.patient.PatStoredRes;
import com.wellebex.patient.a1.R;

public class PatientStoredViewHolder extends ViewHolderBase {

    private Context mContext;
    private TextView patHeadText;
    private TextView patNameText;

    public PatientStoredViewHolder(Context context) {
        mContext = context;
    }


    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.item_patient_card_stored, null);

        patHeadText = (TextView) convertView.findViewById(R.id.pat_head_text);
        patNameText = (TextView) convertView.findViewById(R.id.pat_name_text);
        return convertView;
    }

    public void showData(final int position, PatStoredRes patStoredRes, View convertView) {
        // Name and age are joined by two spaces with the age unit appended, so an age of 45 ends
        // the line with "  45岁".
        patNameText.setText(patStoredRes.getPatName() + "  " + patStoredRes.getPatAge() + "岁");
    }

    @Override
    public void showData(final int position, Object objectData, View convertView) {
        showData(position, (PatStoredRes) objectData, convertView);
    }


}
