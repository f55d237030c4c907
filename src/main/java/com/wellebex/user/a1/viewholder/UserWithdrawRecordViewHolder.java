/*
 * Fills one withdrawal-record row with a name, a date and an amount from a DocWithdrawRes. It
 * reuses the income-record layout and its view ids, so both kinds of record look the same.
 * createView must run before showData on each holder.
 */
package com.wellebex.user.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.doctor.DocWithdrawRes;

public class UserWithdrawRecordViewHolder extends ViewHolderBase {
    private Context mContext;

    private TextView withdrawNameText;   //名称
    private TextView withdrawDateText;         //日期
    private TextView withdrawMoneyText; //金额


    public UserWithdrawRecordViewHolder(Context context){
        mContext = context;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.wellebex_user_income_record_item, null);
        withdrawNameText = (TextView) view.findViewById(R.id.user_income_child_name);
        withdrawDateText = (TextView) view.findViewById(R.id.user_income_child_date);
        withdrawMoneyText = (TextView) view.findViewById(R.id.user_income_child_money);

        return view;
    }

    /**
     * A null model returns without changes, so a reused row keeps the text of its previous item.
     */
    public void showData(int position, DocWithdrawRes model, View rootView) {
        if (model != null){
            withdrawNameText.setText(model.getName());
            withdrawDateText.setText(model.getDate());
            withdrawMoneyText.setText(model.getMoney());

        }
    }

    /**
     * The item must be a DocWithdrawRes or null. Another type throws ClassCastException.
     */
    @Override
    public void showData(int position, Object itemData, View rootView) {
        showData(position, (DocWithdrawRes) itemData, rootView);
    }
}
