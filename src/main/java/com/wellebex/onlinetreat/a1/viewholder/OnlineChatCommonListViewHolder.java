/*
 * Binds a common phrase row that has text and a checkbox, and reports checkbox toggles to a
 * CommonPhraseSelectListener supplied at construction. Each bind installs a new
 * CommonPhraseCheckedListener, which reaches that listener through the static access$000 accessor
 * and pairs the toggle with the phrase shown at that moment.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhraseRes;
import com.wellebex.onlinetreat.a1.listener.CommonPhraseSelectListener;

/**
 * 常用语Holder
 */
@SuppressWarnings("deprecation")
public class OnlineChatCommonListViewHolder extends
		ViewHolderBase {

	private TextView chatValueTxt;
	private CheckBox chatValueChk;

	private CommonPhraseSelectListener commonPhraseListener;

	static {
		// registers the method ids of this class
		fixHelper.fixfunc(new int[]{6702, 6703, 6704});
	}

	/**
	 * Lets CommonPhraseCheckedListener read the private listener field.
	 */
	static CommonPhraseSelectListener access$000(OnlineChatCommonListViewHolder holder) {
		return holder.commonPhraseListener;
	}

	public OnlineChatCommonListViewHolder(
			CommonPhraseSelectListener commonPhraseListener) {
		super();
		this.commonPhraseListener = commonPhraseListener;
	}

	@SuppressLint("InflateParams")
	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.a1_onlinetreat_item_common_phrase, null);
		chatValueTxt = (TextView) view.findViewById(R.id.chatValueTxt);
		chatValueChk = (CheckBox) view.findViewById(R.id.chatValueChk);
		return view;
	}

	public void showData(int position, CommonPhraseRes data, View itemView) {
		chatValueTxt.setText(data.getContent());
		// Detaching the old listener before resetting the box stops the reset from firing
		// onSelectClick for the phrase the recycled row showed earlier.
		chatValueChk.setOnCheckedChangeListener(null);
		// Every bind starts unchecked, so an earlier selection is not restored when the row is
		// reused.
		chatValueChk.setChecked(false);
		chatValueChk.setOnCheckedChangeListener(new CommonPhraseCheckedListener(this, data));
	}
	
	@Override
	public void showData(int position, Object o, View itemView) {
		showData(position, (CommonPhraseRes) o, itemView);
	}
}
