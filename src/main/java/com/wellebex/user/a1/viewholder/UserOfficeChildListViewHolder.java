/*
 * Fills one second-level department row with the section's name: createView inflates the row
 * layout and caches its text view, and showData writes into it. createView must run first on the
 * same holder.
 */
package com.wellebex.user.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.identity.SectionRes;

/**
 * 科室信息的二级
 */
public class UserOfficeChildListViewHolder extends ViewHolderBase {

    private TextView officeNameTextView;
    private Context mContext;

    public UserOfficeChildListViewHolder(Context context){
        mContext = context;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.wellebex_user_office_listview_child_item, null);
        officeNameTextView = (TextView) view.findViewById(R.id.user_office_list_child_name);
        return view;
    }

    /**
     * The model is used without a null check; only the name is written.
     */
    public void showData(int i, SectionRes model, final View rootView) {
        officeNameTextView.setText(model.getName());

    }

    /**
     * The item must be a SectionRes, or the cast throws ClassCastException.
     */
    @Override
    public void showData(int position, Object itemData, final View rootView) {
        showData(position, (SectionRes) itemData, rootView);
    }
}
