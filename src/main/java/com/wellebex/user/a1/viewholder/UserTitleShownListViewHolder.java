/*
 * Fills one job-title row with its name and shows the divider under every row except the one at
 * lastPosition. The index is fixed at construction, so a holder stays correct only while the list
 * length does not change.
 */
package com.wellebex.user.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.titleshown.UserTitleShownRes;

/**
 * 职位
 */
public class UserTitleShownListViewHolder extends ViewHolderBase{

    private TextView titleShownTxt;
    private View divideView;
    /**
     * Index of the row that hides its divider; for a list of 4 items, pass 3.
     */
    private int lastPosition;

    public UserTitleShownListViewHolder(int lastPosition){
        this.lastPosition = lastPosition;
    }
    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.wellebex_user_title_shown_list_item, null);
        titleShownTxt = (TextView) view.findViewById(R.id.user_title_shown_item_text);
        divideView = view.findViewById(R.id.user_title_shown_item_divide);

        return view;
    }

    /**
     * The divider is set on every call, not only hidden on the last row, because a reused row that
     * once hid it would otherwise keep it hidden. With lastPosition 3, rows 0 to 2 show it and row
     * 3 hides it. A null model changes nothing.
     */
    public void showData(int position, UserTitleShownRes model, View rootView) {
        if (model != null){
            if (lastPosition == position){
                divideView.setVisibility(View.GONE);
            }else {
                divideView.setVisibility(View.VISIBLE);
            }
            titleShownTxt.setText(model.getName());
        }
    }

    /**
     * The item must be a UserTitleShownRes or null. Another type throws ClassCastException.
     */
    @Override
    public void showData(int position, Object itemData, View rootView) {
        showData(position, (UserTitleShownRes) itemData, rootView);
    }
}
