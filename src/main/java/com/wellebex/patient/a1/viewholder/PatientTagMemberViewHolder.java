/*
 * Renders one member row inside a tag group's detail, showing the patient's name and age from a
 * TagDetailRes. createView inflates the row and caches its views, which showData then fills.
 */
package com.wellebex.patient.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.tag.TagDetailRes;
import com.wellebex.patient.a1.R;

public class PatientTagMemberViewHolder extends ViewHolderBase {
    private Context mContext;
    private TextView patHeadText;
    private TextView patNameText;


    public PatientTagMemberViewHolder(Context context) {
        mContext = context;

    }



    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.item_group_member, null);
        patHeadText = (TextView) convertView.findViewById(R.id.pat_head_text);
        patNameText = (TextView) convertView.findViewById(R.id.pat_name_text);
        return convertView;
    }

    public void showData(int position, final TagDetailRes tagDetailRes, View convertView) {
        // Uses two spaces and then the age with the age unit, so an age of 7 ends with "  7岁"; a
        // null name prints as "null".
        patNameText.setText(tagDetailRes.getPatName() + "  " + tagDetailRes.getPatAge() + "岁");
    }

    @Override
    public void showData(int position, Object itemData, View convertView) {
        // Items that are not TagDetailRes make the cast throw ClassCastException.
        showData(position, (TagDetailRes) itemData, convertView);
    }

}
