/*
 * Lists drugs, each row showing a display name, manufacturer, spec and an add button. Rows come
 * from the constructor or from setDataListWithNotify. The add listener comes from the
 * constructor's context when that context implements OnDrugAddListener, and setAddListener can
 * replace it later. Each bind attaches a fresh PrescriptionDrugsAdapter$1 that carries the row's
 * position and item to the listener.
 */
package com.wellebex.prescription.a1.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.content.Context;

import com.ali.fixHelper;
import com.wellebex.R;
import android.view.LayoutInflater;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugsListRes;
import com.wellebex.prescription.a1.listener.OnDrugAddListener;

import java.util.List;

public class PrescriptionDrugsAdapter extends BaseAdapter {

    private List<PrescriptionDrugsListRes> dataList;

    /**
     * Null when the context is not an OnDrugAddListener and setAddListener was never called; add
     * clicks are then ignored.
     */
    private OnDrugAddListener mListener;

    static {
        // Runs once when the class is initialized, before any method here can be called.
        fixHelper.fixfunc(new int[]{9275, 9276, 9277, 9278, 9279, 9280});
    }

    // Accessor used by the click listener class
    static OnDrugAddListener access$700(PrescriptionDrugsAdapter adapter) {
        return adapter.mListener;
    }

    /**
     * A context that is an OnDrugAddListener (the screen) receives the add clicks.
     */
    public PrescriptionDrugsAdapter(Context context, List<PrescriptionDrugsListRes> dataList) {
        // Keeps the caller's list itself, and getCount treats null as empty.
        this.dataList = dataList;
        if (context instanceof OnDrugAddListener) {
            this.mListener = (OnDrugAddListener) context;
        }
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Expects a non-null list and throws for a position outside it.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescription_drugs, parent, false);
            holder = new ViewHolder();
            holder.drugLayout = (LinearLayout) convertView.findViewById(R.id.drugLayout);
            holder.drugNameTv = (TextView) convertView.findViewById(R.id.drugNameTv);
            holder.drugManufaturerTv = (TextView) convertView.findViewById(R.id.drugManufaturerTv);
            holder.drugSpecTv = (TextView) convertView.findViewById(R.id.drugSpecTv);
            holder.drugAddTv = (TextView) convertView.findViewById(R.id.drugAddTv);
            holder.drugNoDataTv = (TextView) convertView.findViewById(R.id.drugNoDataTv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PrescriptionDrugsListRes item = dataList.get(position);
        // Every bind shows the drug block and hides the no-data text, so a recycled view is always
        // reset to a drug row.
        holder.drugLayout.setVisibility(View.VISIBLE);
        holder.drugNoDataTv.setVisibility(View.GONE);
        // A null or empty trade name shows the chemical name. Otherwise, a null or empty chemical
        // name shows the trade name. When both are present, e.g. "A" and "B", it shows "A（B）" with
        // full-width brackets.
        holder.drugNameTv.setText(item.getDrugTradeName() == null || item.getDrugTradeName().isEmpty() ? item.getDrugChemName()
                : item.getDrugChemName() == null || item.getDrugChemName().isEmpty() ? item.getDrugTradeName()
                : item.getDrugTradeName() + "（" + item.getDrugChemName() + "）");
        holder.drugManufaturerTv.setText(item.getDrugManufaturer());
        holder.drugSpecTv.setText(item.getDrugSpec());
        // A new listener is attached on each bind, so a recycled view reports its current row and
        // item.
        holder.drugAddTv.setOnClickListener(new PrescriptionDrugsAdapter$1(this, position, item));
        return convertView;
    }

    /**
     * Replaces the list and redraws straight away.
     */
    public void setDataListWithNotify(List<PrescriptionDrugsListRes> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setAddListener(OnDrugAddListener listener) {
        this.mListener = listener;
    }

    private class ViewHolder {

        private LinearLayout drugLayout;
        private TextView drugNameTv;
        private TextView drugManufaturerTv;
        private TextView drugSpecTv;
        private TextView drugAddTv;
        private TextView drugNoDataTv;
    }

}
