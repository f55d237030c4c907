/*
 * Turns the end reason picked in the reason dialog into a confirm dialog. Confirming it hands the
 * reason's code to EndTreatButtonCallback, which sends the finish request.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.R;
import com.wellebex.bridge.listener.IDialogSelectListener;

class ChatDialogSelectListener implements IDialogSelectListener {
	
	final OnlineChatRoomFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{3283, 1});
	}
	
	ChatDialogSelectListener(OnlineChatRoomFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemSelect(String s, int order) {
		// order indexes endTreatList in the same order that startEndTreat used to build the reason
		// names, so order 1 picks the second entry's code.
		String endType = OnlineChatRoomFragment.access$500(fragment).get(order).getCode();
		OnlineChatRoomFragment.access$702(fragment, new MaterialDialog.Builder(fragment.getActivity())
				.content(fragment.getString(R.string.wellebex_onlinetreat_end_confirm, s))
				.positiveText(R.string.wellebex_onlinetreat_ok).negativeText(R.string.wellebex_onlinetreat_cancel)
				.callback(new EndTreatButtonCallback(fragment, endType)).show());
	}

}
