/*
 * Row of a drug list that prescriptions draw from. The constructor takes a context and an
 * OnDrugAddListener, and createView inflates the layout and keeps its views. showData shows one
 * PrescriptionDrugsListRes and wires the add button to $1, so a tap reports the row's position and
 * drug to that listener.
 */
package com.wellebex.prescription.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugsListRes;
import com.wellebex.prescription.a1.listener.OnDrugAddListener;

public class PrescriptionDrugListViewHolder extends ViewHolderBase {

	private TextView drugNameTv;
	private TextView drugSpecTv;
	private TextView drugManufaturerTv;
	private LinearLayout drugLayout;
	private TextView drugAddTv;
	private Context mContent;
	private OnDrugAddListener mListener;
	private TextView drugNoDataTv;

	static {
		fixHelper.fixfunc(new int[]{480, 481, 482});
	}

	/**
	 * Gives $1 the listener; it is read at click time, not captured when the row is bound.
	 */
	static OnDrugAddListener access$000(PrescriptionDrugListViewHolder holder) {
		return holder.mListener;
	}

	public PrescriptionDrugListViewHolder(Context context,
			OnDrugAddListener listener) {
		mContent = context;
		mListener = listener;
	}

	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.item_prescription_drugs, null);
		drugLayout = (LinearLayout) view.findViewById(R.id.drugLayout);
		drugNameTv = (TextView) view.findViewById(R.id.drugNameTv);
		drugSpecTv = (TextView) view.findViewById(R.id.drugSpecTv);
		drugManufaturerTv = (TextView) view.findViewById(R.id.drugManufaturerTv);
		drugAddTv = (TextView) view.findViewById(R.id.drugAddTv);
		drugNoDataTv = (TextView) view.findViewById(R.id.drugNoDataTv);
		return view;
	}

	public void showData(int position, PrescriptionDrugsListRes itemData, View groupView) {
		// Every bind sets the drug layout visible and the no-data text gone, whatever state the
		// reused view was in.
		drugLayout.setVisibility(View.VISIBLE);
		drugNoDataTv.setVisibility(View.GONE);
		// Trade name with the chem name in full-width brackets when both are non-empty, e.g.
		// "A（B）". When one is null or empty, the other is shown alone.
		drugNameTv.setText(itemData.getDrugTradeName() == null || itemData.getDrugTradeName().isEmpty() ? itemData.getDrugChemName()
				: itemData.getDrugChemName() == null || itemData.getDrugChemName().isEmpty() ? itemData.getDrugTradeName()
				: itemData.getDrugTradeName() + "（" + itemData.getDrugChemName() + "）");
		drugSpecTv.setText(itemData.getDrugSpec());
		drugManufaturerTv.setText(itemData.getDrugManufaturer());
		// A new $1 per bind captures this position and item, so a reused row reports the drug it
		// shows now.
		drugAddTv.setOnClickListener(new PrescriptionDrugListViewHolder$1(this, position, itemData));
	}

	@Override
	public void showData(int position, Object itemData, View groupView) {
		showData(position, (PrescriptionDrugsListRes) itemData, groupView);
	}
}
