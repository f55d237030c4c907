package com.wellebex.prescription.a1.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;

import java.util.List;

/**
 * Lists diagnosis entries. Each row has an add view whose action is reported to
 * ItemAddViewListener.
 */
public class PrescriptionDiagnosisAdapter extends BaseAdapter {

    /**
     * Null until set. getDataList returns this same list, so edits made through it change what the
     * adapter holds.
     */
    private List<PrescriptionDiagnosisListRes> dataList;

    private ItemAddViewListener mListener;

    static {
        // Runs once when the class is initialized, before any native method here can be called.
        fixHelper.fixfunc(new int[]{10235, 10236, 10237, 10238, 10239, 10240, 10241});
    }

    // Accessor used by the click listener class
    static ItemAddViewListener access$300(PrescriptionDiagnosisAdapter adapter) {
        return adapter.mListener;
    }

    @Override
    public native int getCount();

    public native PrescriptionDiagnosisListRes getItem_2(int position);

    @Override
    public native Object getItem(int position);

    @Override
    public native long getItemId(int position);

    @Override
    public native View getView(int position, View convertView, ViewGroup parent);

    public List<PrescriptionDiagnosisListRes> getDataList() {
        return dataList;
    }

    public native void setDataListWithNotify(List<PrescriptionDiagnosisListRes> dataList);

    public native void setItemListener(ItemAddViewListener listener);

    /**
     * Callback for a row's add action. position is the row index, and itemData is that row's
     * entry.
     */
    public interface ItemAddViewListener {

        void onAddDisease(int position, PrescriptionDiagnosisListRes itemData);
    }

    private class ViewHolder {

        private TextView itemDiseaseNameTv;

        private TextView itemDiseaseAddTv;
    }

}
