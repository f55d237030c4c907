package com.wellebex.referral.a1.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.referral.ReferralHosRes;

import java.util.List;

public class ReferralHosListAdapter extends BaseAdapter {
    private OnHosSelListener mListener;
    private List<ReferralHosRes> dataList;

    static {
        fixHelper.fixfunc(new int[]{6713, 6714, 6715, 6716, 6717});
    }

    /**
     * Receives both the row position and its item, so handlers need not look the item up again.
     */
    public interface OnHosSelListener {
        void onSelHos(int position, ReferralHosRes ReferralHosRes);
    }

    /**
     * Only the listener is set; dataList stays null until setDataListWithNotify is called.
     */
    public ReferralHosListAdapter (OnHosSelListener listener) {
        mListener = listener;
    }

    private class ViewHolder{
        private TextView itemTvHosName;
        private ImageView	itemIvCheck;
        private View			itemHosLine;
    }

    public native int getCount();
    public native Object getItem(int position);
    public native long getItemId(int position);
    public native View getView(int position, View convertView, ViewGroup parent);
    public native void setDataListWithNotify(List<ReferralHosRes> dataList);
}
