package com.wellebex.prescription.a1.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.content.Context;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugsListRes;
import com.wellebex.prescription.a1.listener.OnDrugAddListener;

import java.util.List;

/**
 * Lists drugs. Each row has an add view whose action is reported to OnDrugAddListener.
 */
public class PrescriptionDrugsAdapter extends BaseAdapter {

    /**
     * Stays null until setDataListWithNotify is called.
     */
    private List<PrescriptionDrugsListRes> dataList;

    private OnDrugAddListener mListener;

    static {
        // Runs once when the class is initialized, before any native method here can be called.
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
        this.dataList = dataList;
        if (context instanceof OnDrugAddListener) {
            this.mListener = (OnDrugAddListener) context;
        }
    }

    @Override
    public native int getCount();

    @Override
    public native Object getItem(int position);

    @Override
    public native long getItemId(int position);

    @Override
    public native View getView(int position, View convertView, ViewGroup parent);

    public void setDataListWithNotify(List<PrescriptionDrugsListRes> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setAddListener(OnDrugAddListener listener) {
        this.mListener = listener;
    }

    /**
     * Caches a row's child views so a recycled convertView can be reused without looking them up
     * again.
     */
    private class ViewHolder {

        private LinearLayout drugLayout;
        private TextView drugNameTv;
        private TextView drugManufaturerTv;
        private TextView drugSpecTv;
        private TextView drugAddTv;
        private TextView drugNoDataTv;
    }

}
