/*
 * Renders one patient row for choosing tag group members, with name and age and a mark whose
 * drawable reflects the record's checked flag. createView inflates the row and caches the views.
 * showData fills them, draws the mark through setPatCheckBox, and binds a click handler that
 * passes the record and the tapped view to the listener from the constructor. showData never
 * changes the flag itself, so a new state appears only when the row is bound again.
 */
package com.wellebex.patient.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.patient.PatStoredRes;
import com.wellebex.patient.a1.R;
import com.wellebex.patient.a1.listener.ITagMemberListener;

public class PatientSelectViewHolder extends ViewHolderBase {
    private Context mContext;
    private TextView patHeadText;
    private TextView patNameText;
    private TextView patCheckBox;

    public PatientSelectViewHolder(Context context, ITagMemberListener listener) {
        mContext = context;
        this.tagMemberListener = listener;
    }

    private ITagMemberListener tagMemberListener;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.item_choose_group_member, null);
        patHeadText = (TextView) convertView.findViewById(R.id.pat_head_text);
        patNameText = (TextView) convertView.findViewById(R.id.pat_name_text);
        patCheckBox = (TextView) convertView.findViewById(R.id.pat_icon_none);
        return convertView;
    }

    public void showData(int position, final PatStoredRes consultRes, View convertView) {
        patNameText.setText(consultRes.getPatName() + "  " + consultRes.getPatAge() + "岁");
        // The drawable is set on every bind; otherwise a reused row would keep the previous
        // patient's mark.
        setPatCheckBox(consultRes.isHasChecked());
        patCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if (tagMemberListener == null) {
                    return;
                }
                tagMemberListener.tagMemberSelect(consultRes, v);
            }
        });
    }

    @Override
    public void showData(int position, Object itemData, View convertView) {
        showData(position, (PatStoredRes) itemData, convertView);
    }


    /**
     * Picks between two drawables only: true shows pat_icon_history and false shows pat_icon_none.
     */
    private void setPatCheckBox(boolean check) {
        if (check) {
            patCheckBox.setBackgroundResource(com.wellebex.patient.a1.R.drawable.pat_icon_history);
        } else {
            patCheckBox.setBackgroundResource(com.wellebex.patient.a1.R.drawable.pat_icon_none);
        }
    }


}
