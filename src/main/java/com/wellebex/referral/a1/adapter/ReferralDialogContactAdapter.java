package com.wellebex.referral.a1.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.referral.a1.entity.ReferralContactEntity;

import java.util.List;

public class ReferralDialogContactAdapter extends BaseAdapter{
    
    private List<ReferralContactEntity> dataList ;

    static {
        fixHelper.fixfunc(new int[]{7440, 7441, 7442, 7443});
    }

    public ReferralDialogContactAdapter(List<ReferralContactEntity> dataList){
        // The list is stored as passed, not copied: a null stays null, and the caller's later
        // edits show through.
        this.dataList = dataList;
    }

    public native int getCount();
    public native Object getItem(int position);
    public native long getItemId(int position);
    public native View getView(int position, View convertView, ViewGroup parent);
    
    private class ViewHolder{
        private TextView textView;
    }
}
