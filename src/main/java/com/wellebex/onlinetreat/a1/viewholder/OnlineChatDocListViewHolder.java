/*
 * Binds one doctor row in a list: an avatar loaded from the doctor's head photo address, plus
 * name, title, hospital, specialty and price text. createView looks up the six views and must run
 * before showData fills them. The untyped showData overload casts the item to TriageDoctorEntity
 * and delegates to the typed one.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.util.Handler_Image;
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

    private Context mContext;

    static {
        // binds the native method bodies of this class
        fixHelper.fixfunc(new int[]{7433, 7434, 7435});
    }

    public OnlineChatDocListViewHolder(Context context) {
        mContext = context;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.a1_onlinetreat_item_doc_list, null);
        docPicLl = (RoundedImageView) view.findViewById(R.id.docPicLl);
        docNameTv = (TextView) view.findViewById(R.id.docNameTv);
        docTitleTv = (TextView) view.findViewById(R.id.docTitleTv);
        docHosTv = (TextView) view.findViewById(R.id.docHosTv);
        docGooaAtTv = (TextView) view.findViewById(R.id.docGooaAtTv);
        priceTv = (TextView) view.findViewById(R.id.priceTv);
        return view;
    }
    
    public void showData(int position, TriageDoctorEntity data, View itemView) {
        // The image loads through Handler_Image with options built from the default doctor
        // drawable.
        Handler_Image.bindImage(docPicLl, data.getHeadPhoto(), Handler_Image.getImageOptions(R.drawable.wellebex_common_doc_default));
        docNameTv.setText(data.getName());
        docTitleTv.setText(data.getMediLevelName());
        docHosTv.setText(data.getHosName());
        docGooaAtTv.setText(data.getGoodAt());
        // A null price leaves the text empty. Otherwise the price is followed by the currency unit
        // string, so a price of 30 shows as 30 with that unit appended.
        priceTv.setText(data.getPrice() == null ? "" : data.getPrice() + getString(R.string.yuan));
    }
    
    @Override
    public void showData(int position, Object o, View itemView) {
        // Any item that is not a TriageDoctorEntity makes this cast throw ClassCastException.
        showData(position, (TriageDoctorEntity) o, itemView);
    }
}
