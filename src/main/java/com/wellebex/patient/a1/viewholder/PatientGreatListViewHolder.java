/*
 * Renders one consultation order row showing the name with age, the send date, the full chief
 * complaint, and a badge holding the complaint's first character. createView inflates the layout,
 * caches the views and attaches a BadgeView to the logo container, using the context stored by the
 * constructor. showData then fills these views for each item. The badge needs the looked-up
 * container, so it is created only after the findViewById calls.
 */
package com.wellebex.patient.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.consult.ConsulationOrderRes;
import com.wellebex.patient.a1.R;
import com.wellebex.ui.viewbadger.BadgeView;

public class PatientGreatListViewHolder extends ViewHolderBase {
    private Context mContext;

    private TextView patHeadText;
    private TextView patNameText;
    private TextView patTimeText;
    private BadgeView badgeView;
    private LinearLayout patLogoTag;
    private TextView patWordText;
    private TextView patDegreeText;

    public PatientGreatListViewHolder(Context context) {
        mContext = context;
    }


    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.item_great_list, null);

        patHeadText = (TextView) convertView.findViewById(R.id.pat_head_text);
        patNameText = (TextView) convertView.findViewById(R.id.pat_name_text);
        patTimeText = (TextView) convertView.findViewById(R.id.pat_time_text);
        patLogoTag = (LinearLayout) convertView.findViewById(R.id.pat_logo_tag);
        patWordText = (TextView) convertView.findViewById(R.id.pat_word_text);
        patDegreeText = (TextView) convertView.findViewById(R.id.pat_degree_text);
        badgeView = new BadgeView(mContext, patLogoTag);
        return convertView;
    }

    public void showData(int position, ConsulationOrderRes orderRes, View convertView) {
        // Two spaces separate name and age, and the age unit is appended, so an age of 30 ends the
        // text with "  30岁"; a null name prints as "null".
        patNameText.setText(orderRes.getPatientName() + "  " + orderRes.getPatientAge() + "岁");
        patTimeText.setText(orderRes.getSendDate());
        // substring(0, 1) requires a non-empty chief complaint: an empty string throws
        // StringIndexOutOfBoundsException, and a null one throws NullPointerException before the
        // complaint text is set.
        badgeView.setText(orderRes.getChiefComplaint().substring(0, 1));
        badgeView.show();
        patWordText.setText(orderRes.getChiefComplaint());
    }

    @Override
    public void showData(int position, Object itemData, View convertView) {
        showData(position, (ConsulationOrderRes) itemData, convertView);
    }
}
