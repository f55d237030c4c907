package com.wellebex.onlinetreat.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.multimedia.a1.entity.im.TriageDoctorEntity;
import com.wellebex.ui.roundImageView.RoundedImageView;

public class OnlineChatDocListViewHolder extends ViewHolderBase {

    private RoundedImageView docPicLl;
    private TextView docNameTv;
    private TextView docTitleTv;
    private TextView docHosTv;
    private TextView docGooaAtTv;
    private TextView priceTv;

    /**
     * Kept for the holder's whole lifetime. The constructor is the only place it is set, and Java
     * code here never clears it.
     */
    private Context mContext;

    static {
        // binds the native method bodies of this class
        fixHelper.fixfunc(new int[]{7433, 7434, 7435});
    }

    public OnlineChatDocListViewHolder(Context context) {
        mContext = context;
    }

    @Override
    public native View createView(LayoutInflater layoutInflater);
    
    /**
     * Typed overload, not an override. It is selected when the argument's static type is
     * TriageDoctorEntity.
     */
    public native void showData(int position, TriageDoctorEntity data, View itemView);
    
    @Override
    public native void showData(int position, Object o, View itemView);
}
