/*
 * Turns a TextView into a tap-to-pick price field. setPriceList supplies the options, and a tap
 * shows them in a plain list dialog as the price followed by 元. The pick updates the field's text
 * and the listener. The list is kept by reference, not copied, so the selected flags set by a pick
 * land on the caller's own CooperationPriceRes objects.
 */
package com.wellebex.doctor.a1.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.doctor.a1.entity.CooperationPriceRes;

import java.util.List;

/**
 * 会诊价格选择框：a tap lists the prices, the one picked is shown and reported.
 */
public class DoctorCooperationPriceSpinner extends TextView implements View.OnClickListener {

	public interface OnPriceSelectListener {
		void onSelectedRes(CooperationPriceRes priceRes);
	}

	private List<CooperationPriceRes> priceList;
	private OnPriceSelectListener listener;

	public DoctorCooperationPriceSpinner(Context context) {
		this(context, null);
	}

	public DoctorCooperationPriceSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	public void setPriceList(List<CooperationPriceRes> priceList) {
		this.priceList = priceList;
	}

	public void setOnPriceSelectListener(OnPriceSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// With no prices, or before setPriceList is called, a tap does nothing.
		if (priceList == null || priceList.isEmpty()) {
			return;
		}
		String[] prices = new String[priceList.size()];
		for (int i = 0; i < prices.length; i++) {
			prices[i] = priceList.get(i).getPrice() + "元";
		}
		new AlertDialog.Builder(getContext()).setItems(prices, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Exactly one entry ends up selected: the picked index is set and every other
				// index is cleared. For example, which = 1 of three leaves false, true, false.
				for (int i = 0; i < priceList.size(); i++) {
					priceList.get(i).setSelected(i == which);
				}
				// The field shows the picked price in the same price-plus-元 form as the dialog
				// rows.
				setText(priceList.get(which).getPrice() + "元");
				if (listener != null) {
					listener.onSelectedRes(priceList.get(which));
				}
			}
		}).show();
	}
}
