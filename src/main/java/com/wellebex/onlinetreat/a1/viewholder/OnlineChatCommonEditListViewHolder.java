/*
 * Displays a common phrase's text in an edit-mode list row. createView must run first, because it
 * looks up the text view that showData writes into.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhraseRes;

@SuppressWarnings("deprecation")
public class OnlineChatCommonEditListViewHolder extends ViewHolderBase {

	private TextView chatValueTxt;

	static {
		// registers the method ids of this class
		fixHelper.fixfunc(new int[]{5426, 5427, 5428});
	}

	@SuppressLint("InflateParams")
	@Override
	public View createView(LayoutInflater layoutInflater) {
		// Inflating with a null parent returns the layout root detached from any container, which
		// the lint suppression above accepts.
		View view = layoutInflater.inflate(R.layout.a1_onlinetreat_item_common_phrase_edit, null);
		chatValueTxt = (TextView) view.findViewById(R.id.chatValueTxt);
		return view;
	}
	
	public void showData(int position, CommonPhraseRes data, View itemView) {
		chatValueTxt.setText(data.getContent());
	}
	
	@Override
	public void showData(int position, Object o, View itemView) {
		// The generic entry point casts the item, so any object other than a CommonPhraseRes
		// throws ClassCastException.
		showData(position, (CommonPhraseRes) o, itemView);
	}
}
