package com.wellebex.onlinetreat.a1.viewholder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.bridge.view.FixedListView;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.emr.EmrRpDrugRes;
import com.wellebex.netbus.a1.response.emr.EmrYzInfoRes;

import java.util.List;

/**
 * 门诊就诊医嘱列表Holder
 */
public class OnlineChatOutPatientOderListViewHolder extends
		ViewHolderBase {

	private TextView orderTypeTxt;
	private LinearLayout orderDescribeContainer;
	private LinearLayout orderDetailContainer;
	private LinearLayout checkPartContainer;
	private LinearLayout specimenContainer;
	private TextView orderDescribeTxt;
	private TextView executeDateTxt;
	private TextView checkPartTxt;
	private TextView specimenTxt;
	private FixedListView medDetailLv;

	static {
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{1748, 1749, 1750, 1751});
	}
 
	/**
	 * Suppresses the warning lint gives when a layout is inflated with a null parent.
	 */
	@SuppressLint("InflateParams")
	@Override
	public native View createView(LayoutInflater layoutInflater);
	
	public native void showData(int position, EmrYzInfoRes data, View itemView);
	@Override
	public native void showData(int position, Object o, View itemView);
	
	/**
	 * Private, so only this class's own methods call it. The element type matches the one
	 * DrugViewHolderCreator creates holders for.
	 */
	private native void initListView(List<EmrRpDrugRes> data);
}
