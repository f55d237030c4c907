/*
 * Dialog showing a vertical wheel over a list of strings, starting at a given position, with
 * cancel and confirm buttons. Views are made in onCreate, so the wheel exists only once the dialog
 * is first shown. The chosen index and text live in positionSel and itemNameSel. initWheelView
 * sets them from the start position, PrescriptionWheelViewDialog$3 updates them when scrolling
 * stops, and PrescriptionWheelViewDialog$2 passes them to the WheelSelectListener on confirm. The
 * listener classes reach these private fields through the static access methods.
 */
package com.wellebex.prescription.a1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.ui.wheel.WheelVerticalView;
import com.wellebex.ui.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

/**
 * 对话框：滚轮选择弹窗
 */
public class PrescriptionWheelViewDialog extends Dialog {

    /**
     * Null until onCreate runs.
     */
    private WheelVerticalView wheelView;
    private TextView dialogCancelTv;
    private TextView dialogYesTv;

    private Context mContext;
    private WheelSelectListener mListener;
    /**
     * The caller's list, shared with DataAdapter, which shows its items in order.
     */
    private List<String> dataList;

    /**
     * Starts as the constructor's position, then follows the last finished scroll.
     */
    private int positionSel;
    /**
     * Null before onCreate and for an empty list, and confirm then reports nothing.
     */
    private String itemNameSel;

    static {
        fixHelper.fixfunc(new int[]{1791, 1792, 1793});
    }

    // Accessors used by the listener classes
    static WheelSelectListener access$000(PrescriptionWheelViewDialog dialog) {
        return dialog.mListener;
    }

    static int access$100(PrescriptionWheelViewDialog dialog) {
        return dialog.positionSel;
    }

    /**
     * Stores the position and returns the value it stored.
     */
    static int access$102(PrescriptionWheelViewDialog dialog, int position) {
        dialog.positionSel = position;
        return position;
    }

    static String access$200(PrescriptionWheelViewDialog dialog) {
        return dialog.itemNameSel;
    }

    static String access$202(PrescriptionWheelViewDialog dialog, String itemName) {
        dialog.itemNameSel = itemName;
        return itemName;
    }

    static WheelVerticalView access$300(PrescriptionWheelViewDialog dialog) {
        return dialog.wheelView;
    }

    static List access$400(PrescriptionWheelViewDialog dialog) {
        return dialog.dataList;
    }

    public PrescriptionWheelViewDialog(Context context, int position, List<String> sourceList) {
        super(context, R.style.WellebexStyleAlertDialog);
        mContext = context;
        positionSel = position;
        dataList = sourceList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prescription_wheel);
        wheelView = (WheelVerticalView) findViewById(R.id.wheelView);
        dialogCancelTv = (TextView) findViewById(R.id.dialogCancelTv);
        dialogYesTv = (TextView) findViewById(R.id.dialogYesTv);
        dialogCancelTv.setOnClickListener(new PrescriptionWheelViewDialog$1(this));
        dialogYesTv.setOnClickListener(new PrescriptionWheelViewDialog$2(this));
        initWheelView();
    }

    private void initWheelView() {
        wheelView.setViewAdapter(new DataAdapter(mContext, dataList));
        wheelView.setCurrentItem(positionSel);
        // The index is clamped for the name lookup only: start position 5 in a 3-item list picks
        // the item at index 2, the last one.
        itemNameSel = dataList.isEmpty() ? null : dataList.get(Math.min(positionSel, dataList.size() - 1));
        wheelView.addScrollingListener(new PrescriptionWheelViewDialog$3(this));
    }

    public void setItemSelectListener(WheelSelectListener listener) {
        this.mListener = listener;
    }

    public interface WheelSelectListener {

        /**
         * Receives the wheel index and the string shown at that index.
         */
        void onWheelSelect(int position, String itemName);
    }

    /**
     * Text adapter for the wheel over the same strings. Each item uses the
     * threelink_picker_data_layout layout, with its text in country_name.
     */
    private class DataAdapter extends AbstractWheelTextAdapter {

        private List<String> dataList;

        static {
            fixHelper.fixfunc(new int[]{5893, 5894, 5895});
        }

        protected DataAdapter(Context context, List<String> pContents) {
            super(context, R.layout.threelink_picker_data_layout, 0);
            dataList = pContents;
            setItemTextResource(R.id.country_name);
        }

        @Override
        public View getItem(int index, View childView, ViewGroup parent) {
            return super.getItem(index, childView, parent);
        }

        @Override
        public int getItemsCount() {
            // A null list counts as zero items.
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public CharSequence getItemText(int index) {
            return dataList.get(index);
        }
    }
}
