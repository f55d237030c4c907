/*
 * Fills one hospital row: createView inflates the row layout and keeps its views, and showData
 * puts the hospital's name in the text view. createView must run before showData on the same
 * holder, because showData writes to the cached view.
 */
package com.wellebex.user.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.identity.HosRes;

/**
 * 就医管理的医院
 */
public class UserHosListViewHolder extends ViewHolderBase {

    private Context mContext;

    private LinearLayout itemLayout;
    private TextView itemHosTv;

    public UserHosListViewHolder(Context context) {
        this.mContext = context;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.wellebex_user_hospital_list_item, null);
        itemLayout = (LinearLayout) view.findViewById(R.id.user_hosptail_list_item);
        itemHosTv = (TextView) view.findViewById(R.id.user_hosptail);
        return view;
    }

    /**
     * The model is used without a null check; only the hospital name is written.
     */
    public void showData(int i, HosRes model, final View rootView) {
        itemHosTv.setText(model.getHosName());

    }

    /**
     * The item must be a HosRes, or the cast throws ClassCastException.
     */
    @Override
    public void showData(int position, Object itemData, final View rootView) {
        showData(position, (HosRes) itemData, rootView);
    }
}
