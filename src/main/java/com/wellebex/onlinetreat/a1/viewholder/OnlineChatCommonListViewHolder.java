package com.wellebex.onlinetreat.a1.viewholder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ali.fixHelper;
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

	/**
	 * Supplied once at construction and never reassigned in Java code here, so every row bound by
	 * this holder reports to the same listener.
	 */
	private CommonPhraseSelectListener commonPhraseListener;

	static {
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{6702, 6703, 6704});
	}

	public OnlineChatCommonListViewHolder(
			CommonPhraseSelectListener commonPhraseListener) {
		super();
		this.commonPhraseListener = commonPhraseListener;
	}

	@SuppressLint("InflateParams")
	@Override
	public native View createView(LayoutInflater layoutInflater);

	/**
	 * Chosen over the Object overload only when the argument's static type is CommonPhraseRes.
	 */
	public native void showData(int position, CommonPhraseRes data, View itemView);
	
	@Override
	public native void showData(int position, Object o, View itemView);
}
