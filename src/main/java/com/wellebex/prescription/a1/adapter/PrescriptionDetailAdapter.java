package com.wellebex.prescription.a1.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.prescription.a1.entity.PrescriptionDetailItemRes;

import java.util.List;

/**
 * List adapter for prescription detail rows. Each row's child views are cached in a ViewHolder.
 */
public class PrescriptionDetailAdapter extends BaseAdapter {

    /**
     * Stays null until setDataList is called. The list is stored by reference, not copied.
     */
    private List<PrescriptionDetailItemRes> dataList;

    static {
        // Runs once when the class is initialized, before any native method here can be called.
        fixHelper.fixfunc(new int[]{1039, 1040, 1041, 1042, 1043});
    }

    @Override
    public native int getCount();

    @Override
    public native Object getItem(int position);

    public native PrescriptionDetailItemRes getItem_2(int position);

    @Override
    public native long getItemId(int position);

    @Override
    public native View getView(int position, View convertView, ViewGroup parent);

    /**
     * Does not call notifyDataSetChanged, so the caller must do that or the view keeps showing the
     * old rows.
     */
    public void setDataList(List<PrescriptionDetailItemRes> dataList) {
        this.dataList = dataList;
    }

    /**
     * Caches a row's child views so a recycled convertView can be reused without looking them up
     * again.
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
