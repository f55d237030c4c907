/*
 * Fills one income-record row with a name, a date and an amount from a DocIncomeDetailRes.
 * createView caches the three text views that showData then fills, so createView must run first on
 * each holder.
 */
package com.wellebex.user.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.doctor.DocIncomeDetailRes;

public class UserIncomeRecordViewHolder extends ViewHolderBase{

    private Context mContext;

    private TextView incomeNameText;   //名称
    private TextView incomeDateText;               //日期
    private TextView incomeMoneyText; //金额


    public UserIncomeRecordViewHolder(Context context){
        mContext = context;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.wellebex_user_income_record_item, null);
        incomeNameText = (TextView) view.findViewById(R.id.user_income_child_name);
        incomeDateText = (TextView) view.findViewById(R.id.user_income_child_date);
        incomeMoneyText = (TextView) view.findViewById(R.id.user_income_child_money);

        return view;
    }

    /**
     * A null model returns without changing anything, so a reused row keeps the text of the item
     * it showed before.
     */
    public void showData(int position, DocIncomeDetailRes model, View rootView) {
        if (model != null){
            incomeNameText.setText(model.getPatName());
            incomeDateText.setText(model.getDate());
            incomeMoneyText.setText(model.getMoney());

        }
    }

    /**
     * The item must be a DocIncomeDetailRes or null. Another type throws ClassCastException, while
     * null reaches the typed method and is ignored there.
     */
    @Override
    public void showData(int position, Object itemData, View rootView) {
        showData(position, (DocIncomeDetailRes) itemData, rootView);
    }
}
