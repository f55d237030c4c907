/*
 * Shows a list of diagnoses, each with its name and an add button. The button is disabled and
 * reads as added once the diagnosis is chosen. Data arrives through setDataListWithNotify, which
 * also refreshes the list. Clicks go through PrescriptionDiagnosisAdapter$1 to the listener set by
 * setItemListener, read through access$300 at click time. The adapter never sets the added flag
 * itself, so the handler of onAddDisease must update the item and reload the list before the
 * button changes.
 */
package com.wellebex.prescription.a1.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import android.view.LayoutInflater;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;

import java.util.List;

public class PrescriptionDiagnosisAdapter extends BaseAdapter {

    private List<PrescriptionDiagnosisListRes> dataList;

    /**
     * Null until setItemListener is called; until then, add clicks are dropped.
     */
    private ItemAddViewListener mListener;

    static {
        // Runs once when the class is initialized, before any method here can be called.
        fixHelper.fixfunc(new int[]{10235, 10236, 10237, 10238, 10239, 10240, 10241});
    }

    // Accessor used by the click listener class
    static ItemAddViewListener access$300(PrescriptionDiagnosisAdapter adapter) {
        return adapter.mListener;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public PrescriptionDiagnosisListRes getItem_2(int position) {
        return dataList.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItem_2(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflates with the parent's context, so the adapter needs no context of its own.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescription_diagnosis, parent, false);
            holder = new ViewHolder();
            holder.itemDiseaseNameTv = (TextView) convertView.findViewById(R.id.itemDiseaseNameTv);
            holder.itemDiseaseAddTv = (TextView) convertView.findViewById(R.id.itemDiseaseAddTv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PrescriptionDiagnosisListRes item = getItem_2(position);
        holder.itemDiseaseNameTv.setText(item.getIcdName());
        // A diagnosis already chosen cannot be added twice.
        holder.itemDiseaseAddTv.setEnabled(!item.isAdded());
        holder.itemDiseaseAddTv.setText(item.isAdded() ? R.string.rx_added : R.string.rx_add);
        // A new listener is attached on each bind and replaces the one from the row this recycled
        // view showed before, so a click reports the current position and item.
        holder.itemDiseaseAddTv.setOnClickListener(new PrescriptionDiagnosisAdapter$1(this, position, item));
        return convertView;
    }

    /**
     * Returns the held list itself, so changes made to it appear only after notifyDataSetChanged.
     */
    public List<PrescriptionDiagnosisListRes> getDataList() {
        return dataList;
    }

    public void setDataListWithNotify(List<PrescriptionDiagnosisListRes> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setItemListener(ItemAddViewListener listener) {
        this.mListener = listener;
    }

    public interface ItemAddViewListener {

        /**
         * Called with the row position and its item when the add button of a diagnosis not yet
         * added is clicked.
         */
        void onAddDisease(int position, PrescriptionDiagnosisListRes itemData);
    }

    private class ViewHolder {

        private TextView itemDiseaseNameTv;

        private TextView itemDiseaseAddTv;
    }

}
