/*
 * Fills one row of the individual service list with the service's name, description, phone count
 * and price. The holder takes no Context. showData writes into the views cached by createView, so
 * createView must run first.
 */
package com.wellebex.user.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.individual.IndividualServiceRes;

public class UserIndiListViewHolder extends ViewHolderBase{
    private TextView nameTxt;
    private TextView priceTxt;
    private TextView frequencyTxt;
    private TextView describeTxt;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.wellebex_user_individual_adviser_list_item, null);
        nameTxt = (TextView)view.findViewById(R.id.individual_doctor_name);
        priceTxt = (TextView)view.findViewById(R.id.individual_doctor_price);
        frequencyTxt = (TextView)view.findViewById(R.id.individual_doctor_frequence);
        describeTxt = (TextView)view.findViewById(R.id.individual_doctor_describe);
        return view;
    }

    /**
     * A null model leaves all four views unchanged, so a reused row keeps its previous text.
     */
    public void showData(int i, IndividualServiceRes model, View view) {
        if(model != null) {
            nameTxt.setText(model.getName());
            describeTxt.setText(model.getDesc());
            // The frequency view shows the model's phone count.
            frequencyTxt.setText(model.getPhoneCount());
            priceTxt.setText(model.getPrice());
        }
    }

    /**
     * The item must be an IndividualServiceRes or null. Another type throws ClassCastException.
     */
    @Override
    public void showData(final int position, Object itemData, final View convertView) {
        showData(position, (IndividualServiceRes) itemData, convertView);
    }
}
