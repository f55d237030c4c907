/*
 * Turns one prescription detail response into a flat list of rows and draws them all from a single
 * item layout. The constructor builds the rows once, in a fixed order: a title row, then one row
 * per drug, then a diseases row, so its list always has at least two rows. getView inflates the
 * layout only when no recycled view is given and caches the child views in a ViewHolder kept as
 * the view's tag. It then shows only the block that fits the row's type. The dashed line under a
 * drug row depends on the type of the next row, so row order matters to drawing.
 */
package com.wellebex.prescription.a1.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.content.Context;

import com.ali.fixHelper;
import android.view.LayoutInflater;
import com.wellebex.R;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDetailRes;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.prescription.a1.entity.PrescriptionDetailItemRes;
import com.wellebex.prescription.a1.entity.PrescriptionDrugUsageBackRes;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionDetailAdapter extends BaseAdapter {

    /**
     * Rows built by the constructor or replaced through setDataList. getCount treats null as
     * empty, but getItem_2 and getView expect a non-null list.
     */
    private List<PrescriptionDetailItemRes> dataList;

    static {
        // Runs once when the class is initialized, before any method here can be called.
        fixHelper.fixfunc(new int[]{1039, 1040, 1041, 1042, 1043});
    }

    /**
     * Used only to inflate the item layout in getView.
     */
    private Context context;

    /**
     * Flattens the detail into rows: one title row (patient, prescription number), one row per
     * drug, and one row with the diagnoses joined by "、".
     */
    public PrescriptionDetailAdapter(Context context, PrescriptionDetailRes detail) {
        this.context = context;
        List<PrescriptionDetailItemRes> rows = new ArrayList<PrescriptionDetailItemRes>();
        PrescriptionDetailItemRes title = new PrescriptionDetailItemRes();
        title.setItemType(PrescriptionDetailItemRes.TYPE_TITLE);
        title.setPatName(detail.getPatName());
        // The batch number is shown as the prescription number. A null batch number gives an empty
        // string, so the title never shows the text "null".
        title.setPrescriptionNo(detail.getBatchNo() == null ? "" : String.valueOf(detail.getBatchNo()));
        rows.add(title);
        // A null drug list adds no drug rows, so the title row is followed directly by the
        // diseases row.
        if (detail.getDrugs() != null) {
            for (PrescriptionDrugUsageBackRes drug : detail.getDrugs()) {
                PrescriptionDetailItemRes row = new PrescriptionDetailItemRes();
                row.setItemType(PrescriptionDetailItemRes.TYPE_DRUG);
                // The trade name is preferred, and the chemical name is used only when the trade
                // name is null. An empty trade name is kept as it is.
                row.setDrugName(drug.getDrugTradeName() == null ? drug.getDrugChemName() : drug.getDrugTradeName());
                row.setDrugSpec(drug.getDrugSpec());
                row.setDrugUsage(drug.getUsageDesc());
                // The amount is the count followed directly by the unit, e.g. count 2 and unit
                // "box" give "2box". A null unit gives just "2", and a null count gives "" even
                // when a unit is set.
                row.setDrugNum(drug.getDrugNum() == null ? "" : drug.getDrugNum() + (drug.getMinPackUnit() == null ? "" : drug.getMinPackUnit()));
                rows.add(row);
            }
        }
        // Names are joined with "、" only between entries: ["A","B","C"] gives "A、B、C", one entry
        // gives "A", and a null or empty list gives "". The diseases row is added in every case.
        StringBuilder diseases = new StringBuilder();
        if (detail.getDiagnosis() != null) {
            for (PrescriptionDiagnosisListRes diagnosis : detail.getDiagnosis()) {
                if (diseases.length() > 0) {
                    diseases.append("、");
                }
                diseases.append(diagnosis.getIcdName());
            }
        }
        PrescriptionDetailItemRes diseasesRow = new PrescriptionDetailItemRes();
        diseasesRow.setItemType(PrescriptionDetailItemRes.TYPE_DISEASES);
        diseasesRow.setDiseases(diseases.toString());
        rows.add(diseasesRow);
        // Stored without notifyDataSetChanged, which is not needed here because the adapter is
        // still being constructed.
        setDataList(rows);
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return getItem_2(position);
    }

    /**
     * Typed form of getItem; like List.get, it throws for a position outside the list.
     */
    public PrescriptionDetailItemRes getItem_2(int position) {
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
            // The parent is passed with attachToRoot false, so the row takes the parent's layout
            // params while the list view attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_prescription_detail, parent, false);
            holder = new ViewHolder();
            holder.itemTitleLayout = (LinearLayout) convertView.findViewById(R.id.itemTitleLayout);
            holder.itemTvPatName = (TextView) convertView.findViewById(R.id.itemTvPatName);
            holder.itemTvPrescriptionNO = (TextView) convertView.findViewById(R.id.itemTvPrescriptionNO);
            holder.itemDrugLayout = (LinearLayout) convertView.findViewById(R.id.itemDrugLayout);
            holder.itemDrugSawtoothLayout = (LinearLayout) convertView.findViewById(R.id.itemDrugSawtoothLayout);
            holder.itemDrugDashLine = convertView.findViewById(R.id.itemDrugDashLine);
            holder.itemTvDrugName = (TextView) convertView.findViewById(R.id.itemTvDrugName);
            holder.itemTvDrugSpec = (TextView) convertView.findViewById(R.id.itemTvDrugSpec);
            holder.itemTvDrugUsage = (TextView) convertView.findViewById(R.id.itemTvDrugUsage);
            holder.itemTvDrugNum = (TextView) convertView.findViewById(R.id.itemTvDrugNum);
            holder.itemTvDiseases = (TextView) convertView.findViewById(R.id.itemTvDiseases);
            // The holder is kept on the view so that a recycled view skips the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // One layout, three kinds of row: only the block of the row's kind shows.
        PrescriptionDetailItemRes item = getItem_2(position);
        holder.itemTitleLayout.setVisibility(item.getItemType() == PrescriptionDetailItemRes.TYPE_TITLE ? View.VISIBLE : View.GONE);
        holder.itemDrugLayout.setVisibility(item.getItemType() == PrescriptionDetailItemRes.TYPE_DRUG ? View.VISIBLE : View.GONE);
        holder.itemTvDiseases.setVisibility(item.getItemType() == PrescriptionDetailItemRes.TYPE_DISEASES ? View.VISIBLE : View.GONE);
        // The saw-tooth edge closes the title; the dashed line parts one drug from the next.
        holder.itemDrugSawtoothLayout.setVisibility(item.getItemType() == PrescriptionDetailItemRes.TYPE_TITLE ? View.VISIBLE : View.GONE);
        // Shown only between two drug rows. With rows title, drug, drug, diseases, position 1
        // shows it because its next row is a drug, and position 2 hides it because its next row is
        // diseases. The position + 1 < getCount check stops the look-ahead at the last row.
        holder.itemDrugDashLine.setVisibility(item.getItemType() == PrescriptionDetailItemRes.TYPE_DRUG && position + 1 < getCount()
                && getItem_2(position + 1).getItemType() == PrescriptionDetailItemRes.TYPE_DRUG ? View.VISIBLE : View.GONE);
        // Every text field is set on every bind, including those in hidden blocks, so a recycled
        // view keeps no text from a row of another type.
        holder.itemTvPatName.setText(item.getPatName());
        holder.itemTvPrescriptionNO.setText(item.getPrescriptionNo());
        holder.itemTvDrugName.setText(item.getDrugName());
        holder.itemTvDrugSpec.setText(item.getDrugSpec());
        holder.itemTvDrugUsage.setText(item.getDrugUsage());
        holder.itemTvDrugNum.setText(item.getDrugNum());
        holder.itemTvDiseases.setText(item.getDiseases());
        return convertView;
    }

    /**
     * Replaces the rows without notifying the list. A caller that changes rows after the list is
     * shown must call notifyDataSetChanged itself.
     */
    public void setDataList(List<PrescriptionDetailItemRes> dataList) {
        this.dataList = dataList;
    }

    /**
     * Caches the child views of one inflated row. The same set of fields serves all three row
     * types.
     */
    private class ViewHolder {
        private LinearLayout itemTitleLayout;

        private TextView itemTvPatName;
        private TextView itemTvPrescriptionNO;

        private LinearLayout itemDrugLayout;

        private LinearLayout itemDrugSawtoothLayout;
        private View itemDrugDashLine;

        private TextView itemTvDrugName;
        private TextView itemTvDrugSpec;
        private TextView itemTvDrugUsage;
        private TextView itemTvDrugNum;

        private TextView itemTvDiseases;
    }
}
