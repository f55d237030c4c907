/*
 * Builds one cell of an image picker for chat images. The constructor receives a list of selected
 * image URLs held by the caller. createView caches the picture, the two head logos and the
 * selection mark. showData loads the image and the sender's head photo, and marks the cell
 * selected when its URL is in that list. Because the list is shared by reference, changes the
 * caller makes to it show up the next time a cell is bound.
 */
package com.wellebex.doctor.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.bridge.entity.db.OnlineChatImageResDB;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.wellebex.ui.roundTextImageView.RoundedTextImageView;

import java.util.ArrayList;

/**
 * 图片选择
 *
 */
public class DoctorImageChooseViewHolder extends ViewHolderBase {

    private ImageView picUrlIv;

    private RoundedImageView docHeadLogo;

    private RoundedTextImageView patHeadLogo;

    private ImageView selectIv;

    /**
     * URLs of the currently chosen images, held by reference. Membership in this list decides each
     * cell's selected state.
     */
    private ArrayList<String> imageList;

    static {
        fixHelper.fixfunc(new int[]{9162, 9163, 9164});
    }

    public DoctorImageChooseViewHolder(ArrayList<String> imagelist) {
        this.imageList = imagelist;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.a1_doctor_item_image_choose, null);
        picUrlIv = (ImageView) view.findViewById(R.id.picUrlIv);
        docHeadLogo = (RoundedImageView) view.findViewById(R.id.docHeadLogo);
        patHeadLogo = (RoundedTextImageView) view.findViewById(R.id.patHeadLogo);
        selectIv = (ImageView) view.findViewById(R.id.selectIv);
        return view;
    }

    public void showData(int position, OnlineChatImageResDB itemData,View convertView) {
        ImageLoader.getInstance().displayImage(itemData.getImageUrl(), picUrlIv);
        // Left: sent by the patient; right: by the doctor.
        patHeadLogo.setVisibility(itemData.isLeft() ? View.VISIBLE : View.GONE);
        // The doctor logo is the exact complement of the patient logo, so exactly one of the two
        // is visible for any item.
        docHeadLogo.setVisibility(itemData.isLeft() ? View.GONE : View.VISIBLE);
        // The head photo goes into whichever logo view is visible for this sender side.
        ImageLoader.getInstance().displayImage(itemData.getHeadPhoto(), itemData.isLeft() ? patHeadLogo : docHeadLogo);
        // contains compares with equals, so a URL string equal to the item's image URL marks the
        // cell selected, and a missing one clears a mark left by the previous item.
        selectIv.setSelected(imageList.contains(itemData.getImageUrl()));
    }

    @Override
    public void showData(int position, Object itemData, View convertView) {
        showData(position, (OnlineChatImageResDB) itemData, convertView);
    }
}
