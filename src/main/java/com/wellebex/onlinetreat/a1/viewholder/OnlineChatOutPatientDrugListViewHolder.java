package com.wellebex.onlinetreat.a1.viewholder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.emr.EmrRpDrugRes;

/**
 * 门诊就诊药品列表Holder
 */
public class OnlineChatOutPatientDrugListViewHolder extends
		ViewHolderBase {

	private TextView medNameTxt;
	private TextView specifyTxt;
 
	/**
	 * Set only by the constructor, so it stays fixed for the holder's lifetime.
	 */
	private int size;

	static {
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{3052, 3053, 3054});
	}

	public OnlineChatOutPatientDrugListViewHolder(int size) {
		super();
		this.size = size;
	}

	@SuppressLint("InflateParams")
	@Override
	public native View createView(LayoutInflater layoutInflater);

	/**
	 * Selected over the Object overload when the argument's static type is EmrRpDrugRes.
	 */
	public native void showData(int position, EmrRpDrugRes data, View itemView);
	
	@Override
	public native void showData(int position, Object o, View itemView);
}
