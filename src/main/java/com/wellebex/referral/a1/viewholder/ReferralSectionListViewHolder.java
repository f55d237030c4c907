/*
 * Binds one department row from a ReferralSectionRes. createView keeps the name, doctor-count and
 * divider views, and showData writes the department name and the count followed by the
 * a_referral_imdoctor string, hiding the divider only at position 0. The constructor's context
 * supplies that string. showData must follow createView, which looks the views up.
 */
package com.wellebex.referral.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.referral.ReferralSectionRes;

/**
 * 科室列表
 * 
 */
public class ReferralSectionListViewHolder extends ViewHolderBase {

	private TextView itemTvSectName;
	private TextView itemTvSectDocNum;
	private View itemSectLine;

	private Context context;

	public ReferralSectionListViewHolder(Context context) {
		this.context = context;
	}

	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.referral_section_list_item, null);

		itemTvSectName = (TextView) view.findViewById(R.id.item_sect_tv_name);
		itemTvSectDocNum = (TextView) view.findViewById(R.id.item_sect_tv_doc_num);
		itemSectLine = (View) view.findViewById(R.id.item_sect_line);

		return view;
	}

	@Override
	public void showData(int position, Object itemData, View convertView) {
		showData(position, (ReferralSectionRes) itemData, convertView);
	}

	public void showData(int position, ReferralSectionRes itemData, View convertView) {
		itemTvSectName.setText(itemData.getSectName());
		// For example, a count of 8 reads 8, then that string.
		itemTvSectDocNum.setText(itemData.getPrDocCount() + context.getString(R.string.a_referral_imdoctor));
		if (position == 0) {
			itemSectLine.setVisibility(View.GONE);
		} else {
			itemSectLine.setVisibility(View.VISIBLE);
		}
		
	}
}
