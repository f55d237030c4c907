/*
 * Fills one row of a list of consultation orders: createView inflates the row layout and caches
 * its text views, and showData writes a ConsulationOrderRes into them. The typed showData uses the
 * cached views, so createView must run on the same holder first.
 */
package com.wellebex.user.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.consult.ConsulationOrderRes;

public class UserAdvideOrderRecordViewHolder extends ViewHolderBase {
    private Context mContext;

    private TextView patNameText;   //患者姓名
    private TextView patDateTimeText; //时间
    private TextView patHeadText; //患者头像
    private TextView patDesText;  //病情描述
    private TextView serviceNameText; //服务名称

    public UserAdvideOrderRecordViewHolder(Context context){
        mContext = context;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.wellebex_user_adviser_order_record_child_item, null);
        patNameText = (TextView) view.findViewById(R.id.user_adviser_order_cons_child_num);
        patDateTimeText = (TextView) view.findViewById(R.id.user_adviser_order_cons_child_time);
        patHeadText = (TextView) view.findViewById(R.id.user_adviser_order_cons_child_head);
        patDesText = (TextView) view.findViewById(R.id.user_adviser_order_cons_child_des);
        serviceNameText = (TextView) view.findViewById(R.id.user_adviser_order_cons_child_price);
        return view;
    }

    /**
     * The model is used without a null check. A null patient name becomes "", and the head text
     * shows the name's first UTF-16 character, so "Anna" shows "A" and an empty name shows
     * nothing.
     */
    public void showData(int i, ConsulationOrderRes model, View rootView) {
        String name = model.getPatientName() == null ? "" : model.getPatientName();
        patNameText.setText(name);
        patDateTimeText.setText(model.getSendDate());
        patHeadText.setText(name.isEmpty() ? "" : name.substring(0, 1));
        patDesText.setText(model.getChiefComplaint());
    }

    /**
     * The item must be a ConsulationOrderRes, or the cast throws ClassCastException before any
     * view changes.
     */
    @Override
    public void showData(int position, Object itemData, View rootView) {
        showData(position, (ConsulationOrderRes) itemData, rootView);
    }
}
