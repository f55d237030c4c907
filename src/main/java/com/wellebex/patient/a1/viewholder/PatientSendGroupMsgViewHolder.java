/*
 * Renders one tag group row in the group message screen, showing the tag name followed by its
 * patient count in full-width parentheses. createView caches the text view that showData fills.
 */
package com.wellebex.patient.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.tag.TagVoRes;
import com.wellebex.patient.a1.R;

public class PatientSendGroupMsgViewHolder extends ViewHolderBase {

    private TextView patTagGroupName;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.item_send_group_msg, null);
        patTagGroupName = (TextView) convertView.findViewById(R.id.pat_tag_group_name);
        return convertView;
    }

    public void showData(int position, TagVoRes tagVoRes, View convertView) {
        // A count of 12 shows as the tag name followed by "（12）".
        patTagGroupName.setText(tagVoRes.getTagName() + "（" + tagVoRes.getPatNum() + "）");
    }

    @Override
    public void showData(int position, Object itemData, View convertView) {
        showData(position, (TagVoRes) itemData, convertView);
    }
}
