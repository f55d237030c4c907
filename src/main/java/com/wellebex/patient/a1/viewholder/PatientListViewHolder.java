/*
 * Renders one patient row of a consultation order list. It shows name and age, a shortened send
 * date, the chief complaint, and a badge with the complaint's first character. createView inflates
 * the row, caches the views and hangs a BadgeView on the logo container using the stored context.
 * showData fills them for each item and needs createView to have run first.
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

public class PatientListViewHolder extends ViewHolderBase {

    private TextView patNameText;
    private TextView patDateText;
    private TextView patLogo;
    private LinearLayout patLogoTag;
    private TextView patSummaryText;
    private BadgeView badgeView;

    private Context mContext;

    public PatientListViewHolder(Context context) {
        mContext = context;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.item_patient_list, null);

        patNameText = (TextView) convertView.findViewById(R.id.pat_name_text);
        patDateText = (TextView) convertView.findViewById(R.id.pat_date_text);
        patSummaryText=(TextView)convertView.findViewById(R.id.pat_summary_text);
        patLogoTag=(LinearLayout)convertView.findViewById(R.id.pat_logo_tag);
        badgeView = new BadgeView(mContext, patLogoTag);
        return convertView;
    }

    public void showData(int position, ConsulationOrderRes consulationOrderRes, View convertView) {
        patNameText.setText(consulationOrderRes.getPatientName() + "  " + consulationOrderRes.getPatientAge() + "岁");
        // Only the first ten characters of the send date are shown, so a 19-character value is cut
        // to its first 10. A value shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        patDateText.setText(consulationOrderRes.getSendDate().substring(0, 10));
        // The badge takes the first character of the chief complaint, so an empty complaint throws
        // here before the summary text is set.
        badgeView.setText(consulationOrderRes.getChiefComplaint().substring(0, 1));
        badgeView.show();
        patSummaryText.setText(consulationOrderRes.getChiefComplaint());
    }

    @Override
    public void showData(int position, Object itemData, View convertView) {
        showData(position, (ConsulationOrderRes) itemData, convertView);
    }
}
