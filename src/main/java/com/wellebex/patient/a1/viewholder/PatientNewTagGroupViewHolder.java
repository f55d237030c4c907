/*
 * Renders one tag group row that shows only the tag name. createView inflates the layout and
 * caches the text view that showData later fills, so createView must be called first.
 */
package com.wellebex.patient.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.tag.TagVoRes;
import com.wellebex.patient.a1.R;

public class PatientNewTagGroupViewHolder extends ViewHolderBase {

    private Context mContext;

    private TextView patTagGroupText;

    public PatientNewTagGroupViewHolder(Context context ) {
        mContext = context;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.item_tag_group_line, null);

        patTagGroupText = (TextView) convertView.findViewById(R.id.pat_tag_group);
        return convertView;
    }

    public void showData(int position, final TagVoRes tagGroupRes, View convertView) {
        patTagGroupText.setText(tagGroupRes.getTagName());
    }

    @Override
    public void showData(int position, Object itemData, View convertView) {
        // The generic entry point casts to TagVoRes; any other item type throws
        // ClassCastException.
        showData(position, (TagVoRes) itemData, convertView);
    }
}
