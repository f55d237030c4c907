package com.wellebex.doctor.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;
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

    private ArrayList<String> imageList;

    static {
        // Runs once at class initialisation, before any holder is built.
        fixHelper.fixfunc(new int[]{9162, 9163, 9164});
    }

    /**
     * Keeps the caller's list itself, not a copy. Later additions or removals by the caller are
     * therefore seen by this holder.
     */
    public DoctorImageChooseViewHolder(ArrayList<String> imagelist) {
        this.imageList = imagelist;
    }

    @Override
    public native View createView(LayoutInflater layoutInflater);

    /**
     * Picked only for a statically typed OnlineChatImageResDB.
     */
    public native void showData(int position, OnlineChatImageResDB itemData,View convertView);

    @Override
    public native void showData(int position, Object itemData, View convertView);
}
