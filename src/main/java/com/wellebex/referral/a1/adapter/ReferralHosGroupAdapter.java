/*
 * Adapter for a list of city and hospital entries that carry a check state. Its ViewHolder has a
 * checkbox along with city and hospital layouts, names and dividers. It holds a
 * ReferralHosInterface listener and a source value from its constructor. The data list starts
 * empty, and the BaseAdapter methods and setDataListWithNotify are declared native.
 */
package com.wellebex.referral.a1.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.util.Handler_Verify;
import com.wellebex.referral.a1.entity.ReferralAdBooksHosLocalRes;
import com.wellebex.referral.a1.listener.ReferralHosInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 医院列表与列表是否选取的Adapter</p>
 */

public class ReferralHosGroupAdapter extends BaseAdapter {
    /**
     * Starts as an empty ArrayList made by the constructor, not null.
     */
    private List<ReferralAdBooksHosLocalRes> dataList ;
    private ReferralHosInterface listener;
    /**
     * Holds the constructor's second argument, named resto there.
     */
    private int          source;

    static {
        fixHelper.fixfunc(new int[]{9784, 9785, 9786, 9787, 9788});
    }

    public ReferralHosGroupAdapter(ReferralHosInterface listener,int resto) {
        this.listener = listener;
        this.source = resto;
        // dataList has no value yet when the constructor runs, so this gives the adapter an empty
        // list before any data is set.
        if (Handler_Verify.isListTNull(dataList)) {
            dataList = new ArrayList<ReferralAdBooksHosLocalRes>();
        }
    }

    private class ViewHolder{
        private LinearLayout	itemCityLayout;
        private LinearLayout	itemHosLayout;
        private TextView			itemTvCityName;
        private TextView			itemTvHosName;
        private CheckBox			itemCheckBox;
        private View					itemCityLine;
        private View					itemHosLine;
    }

    /**
     * All four BaseAdapter overrides and the data setter below are native.
     */
    public native int getCount();
    public native Object getItem(int position);
    public native long getItemId(int position);
    public native View getView(int position, View convertView, ViewGroup parent);
    public native void setDataListWithNotify(List<ReferralAdBooksHosLocalRes> dataList);
}
