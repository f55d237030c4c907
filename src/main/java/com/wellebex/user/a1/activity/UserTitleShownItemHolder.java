/*
 * View holder for one title row: createView inflates the row and keeps its text view, then
 * showData fills that view for each position.
 */
package com.wellebex.user.a1.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.titleshown.UserTitleShownRes;

/**
 * 职称列表的一行：当前所选的一项以蓝色显示
 */
class UserTitleShownItemHolder extends ViewHolderBase<UserTitleShownRes> {

    final UserTitleShownSelectActivity activity;

    private TextView titleShownTxt;

    UserTitleShownItemHolder(UserTitleShownSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        // With a null parent, the width and height attributes on the layout's root are not
        // applied.
        View view = layoutInflater.inflate(R.layout.wellebex_user_title_shown_list_item, null);
        titleShownTxt = (TextView) view.findViewById(R.id.user_title_shown_item_text);
        return view;
    }

    @Override
    public void showData(int position, UserTitleShownRes itemData, View convertView) {
        titleShownTxt.setText(itemData.getName());
        // Both colours are set on every call. A reused row must lose the highlight of the item it
        // showed before.
        titleShownTxt.setTextColor(itemData.selectFlag ? Color.parseColor("#4061f6") : Color.parseColor("#333333"));
    }
}
