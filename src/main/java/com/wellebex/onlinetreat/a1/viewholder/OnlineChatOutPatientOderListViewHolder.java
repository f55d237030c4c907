/*
 * Binds one medical order row: type, execution time, optional description, check part and specimen
 * sections, and a nested list of drugs. Each optional section is hidden with GONE when its value
 * is null and shown otherwise. When the order carries drugs, showData builds a fresh
 * ListViewDataAdapter for the nested FixedListView, whose DrugViewHolderCreator hands every drug
 * row the list size. createView must run before showData, since it resolves all the views.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.R;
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
 
	@SuppressLint("InflateParams")
	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.a1_onlinetreat_item_out_patient_order, null);
		orderTypeTxt = (TextView) view.findViewById(R.id.orderTypeTxt);
		orderDescribeContainer = (LinearLayout) view.findViewById(R.id.orderDescribeContainer);
		orderDetailContainer = (LinearLayout) view.findViewById(R.id.orderDetailContainer);
		checkPartContainer = (LinearLayout) view.findViewById(R.id.checkPartContainer);
		specimenContainer = (LinearLayout) view.findViewById(R.id.specimenContainer);
		orderDescribeTxt = (TextView) view.findViewById(R.id.orderDescribeTxt);
		executeDateTxt = (TextView) view.findViewById(R.id.executeDateTxt);
		checkPartTxt = (TextView) view.findViewById(R.id.checkPartTxt);
		specimenTxt = (TextView) view.findViewById(R.id.specimenTxt);
		medDetailLv = (FixedListView) view.findViewById(R.id.medDetailLv);
		return view;
	}
	
	public void showData(int position, EmrYzInfoRes data, View itemView) {
		orderTypeTxt.setText(data.getYzTypeName());
		executeDateTxt.setText(data.getYzExecuteTime());
		orderDescribeTxt.setText(data.getYzDescription());
		// Only null hides the description, so an empty string keeps the section visible but blank.
		orderDescribeContainer.setVisibility(data.getYzDescription() == null ? View.GONE : View.VISIBLE);
		// Name and part are joined by two spaces when both exist, so "CT" and "chest" give "CT
		// chest". Either one alone is used as is, and when both are null the result is null, which
		// hides the section below.
		String checkPart = data.getCheckName() == null ? data.getCheckPart()
				: data.getCheckPart() == null ? data.getCheckName() : data.getCheckName() + "  " + data.getCheckPart();
		checkPartTxt.setText(checkPart);
		checkPartContainer.setVisibility(checkPart == null ? View.GONE : View.VISIBLE);
		specimenTxt.setText(data.getSampleType());
		specimenContainer.setVisibility(data.getSampleType() == null ? View.GONE : View.VISIBLE);
		// A null or empty drug list hides the detail section and skips building an adapter, so a
		// reused row keeps its old adapter while hidden.
		boolean drugs = data.getDrugs() != null && !data.getDrugs().isEmpty();
		orderDetailContainer.setVisibility(drugs ? View.VISIBLE : View.GONE);
		if (drugs) {
			initListView(data.getDrugs());
		}
	}
	@Override
	public void showData(int position, Object o, View itemView) {
		showData(position, (EmrYzInfoRes) o, itemView);
	}
	
	private void initListView(List<EmrRpDrugRes> data) {
		// The adapter is attached before refreshDataList fills it with the same list the creator
		// counted.
		ListViewDataAdapter<EmrRpDrugRes> adapter = new ListViewDataAdapter<EmrRpDrugRes>(new DrugViewHolderCreator(this, data));
		medDetailLv.setAdapter(adapter);
		adapter.refreshDataList(data);
	}
}
