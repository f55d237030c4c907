/*
 * Binds one doctor row in a referral address-book list. createView keeps the name, medical level
 * and divider views, and showData writes the doctor's name and level from a ReferralDocRes. The
 * divider is hidden on position 0 and shown on every other position, so the first row draws none.
 */
package com.wellebex.referral.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.referral.ReferralDocRes;

public class ReferralAdBooksDocListViewHolder extends ViewHolderBase {

	private TextView itemDocTvName;
	private TextView itemDocTvMedLevel;
	private View itemDocLine;

	public ReferralAdBooksDocListViewHolder() {

	}

	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.referral_ad_books_doc_item,
				null);

		itemDocTvName = (TextView) view.findViewById(R.id.item_doc_tv_name);
		itemDocTvMedLevel = (TextView) view
				.findViewById(R.id.item_doc_tv_med_level);
		itemDocLine = (View) view.findViewById(R.id.item_doc_line);
		return view;
	}

	@Override
	public void showData(int position, Object itemData, View convertView) {
		showData(position, (ReferralDocRes) itemData, convertView);
	}

	public void showData(int position, ReferralDocRes itemData, View convertView) {
		itemDocTvName.setText(itemData.getDocName());
		itemDocTvMedLevel.setText(itemData.getDocMidiLevel());
		if (position == 0) {
			itemDocLine.setVisibility(View.GONE);
		} else {
			itemDocLine.setVisibility(View.VISIBLE);
		}
	}

}
