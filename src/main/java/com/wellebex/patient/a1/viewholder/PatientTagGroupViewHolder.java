/*
 * Renders one tag group row with its name and patient count, and forwards taps on it to a listener
 * given at construction. createView inflates the row and caches the text view. showData sets the
 * text and rebinds a click handler to the current TagVoRes each time, so a reused row reports the
 * group it now shows.
 */
package com.wellebex.patient.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.tag.TagVoRes;
import com.wellebex.patient.a1.R;
import com.wellebex.patient.a1.listener.ITagGroupListener;

public class PatientTagGroupViewHolder extends ViewHolderBase {
    private Context mContext;

    private TextView patTagGroupText;

    private ITagGroupListener tagGroupListener;

    public PatientTagGroupViewHolder(Context context , ITagGroupListener listener) {
        mContext = context;
        this.tagGroupListener = listener;
    }


    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.item_patient_tag_group, null);

        patTagGroupText = (TextView) convertView.findViewById(R.id.pat_tag_group);
        return convertView;
    }

    public void showData(int position, final TagVoRes tagGroupRes, View convertView) {
        // Full-width parentheses enclose the count, so a count of 8 appears as the name followed
        // by "（8）".
        patTagGroupText.setText(tagGroupRes.getTagName() + "（" + tagGroupRes.getPatNum() + "）");
        patTagGroupText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no listener was supplied.
                if (tagGroupListener == null) {
                    return;
                }
                tagGroupListener.tagGroupSelect(tagGroupRes, v);
            }
        });
    }

    @Override
    public void showData(int position, Object itemData, View convertView) {
        showData(position, (TagVoRes) itemData, convertView);
    }
}
