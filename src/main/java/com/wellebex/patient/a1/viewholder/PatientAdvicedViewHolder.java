/*
 * Renders one patient row for picking a patient from consultation results, and reports taps on its
 * add view to a listener given at construction. createView inflates the layout and caches the text
 * views. showData then fills in the name and age text and binds a fresh click handler that hands
 * the row's record to the listener. createView must run before showData, since the fields stay
 * null until then.
 */
package com.wellebex.patient.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.patient.PatConsultListRes;
import com.wellebex.patient.a1.R;
import com.wellebex.patient.a1.listener.IPatientStoredListener;

public class PatientAdvicedViewHolder extends ViewHolderBase {
    private Context mContext;
    private TextView patHeadText;
    private TextView patNameText;
    private TextView patDateText;
    private TextView patAddText;

    public PatientAdvicedViewHolder(Context context , IPatientStoredListener listener) {
        mContext = context;
        this.patientAddListener = listener;
    }

    private IPatientStoredListener patientAddListener;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.item_choose_patient_member, null);

        patHeadText = (TextView)convertView.findViewById(R.id.pat_head_text);
        patNameText = (TextView)convertView.findViewById(R.id.pat_name_text);
        patDateText = (TextView)convertView.findViewById(R.id.pat_date_text);
        patAddText = (TextView)convertView.findViewById(R.id.pat_add_text);

        return convertView;
    }

    public void showData(int position, final PatConsultListRes consultRes, final View convertView) {
        patNameText.setText(consultRes.getPatName());
        patDateText.setText(consultRes.getPatAgeStr());

        // The handler is set again on every bind, replacing the previous one, so a reused row
        // reports the record it currently shows.
        patAddText.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View view) {
                // A null listener passed to the constructor is allowed; taps are then ignored.
                if (patientAddListener == null) {
                    return;
                }
                patientAddListener.patientAdd(consultRes);
            }
        });
    }

    @Override
    public void showData(int position, Object itemData, View convertView) {
        // Items that are not PatConsultListRes make the cast throw ClassCastException.
        showData(position, (PatConsultListRes) itemData, convertView);
    }
}
