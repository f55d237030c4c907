/*
 * Shows picked image paths in a list. Positions below the constructor's limit load the image at
 * their path over a no-hospital background. Later positions bind an empty URL with the default
 * options over the layout's original background.
 */
package com.wellebex.doctor.a1.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.util.Handler_Image;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class DoctorTriageImageAdapter extends ArrayAdapter {

    private final DisplayImageOptions defaultOption;
    private ArrayList<String> imagePaths;

    private final int imageMaxLimit;

    static {
        fixHelper.fixfunc(new int[]{7423, 7424, 7425, 7426, 7427});
    }

    public DoctorTriageImageAdapter(Context pContext, ArrayList<String> imagePaths, int imageMaxLimit) {
        super(pContext, 0);
        this.imagePaths = imagePaths;
        // As in the doctor adapter, the +2 here and the -2 in getView cancel out, so a limit of 9
        // lets positions 0 to 8 show images.
        this.imageMaxLimit = imageMaxLimit + 2;

        this.defaultOption = Handler_Image.getImageOptions(R.drawable.wellebex_doctor_default_hospital);
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    public String getItem_2(int position) {
        return imagePaths.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.doctor_triage_image_item, null);
            // The image view's background from the inflated layout is kept in the row tag. A
            // recycled row that had the no-hospital background can then get its original
            // background back in the placeholder branch.
            convertView.setTag(convertView.findViewById(R.id.doc_image_iv).getBackground());
        }

        // 绑定图片
        ImageView imageIv = (ImageView) convertView.findViewById(R.id.doc_image_iv);
        // 绑定图片
        if (position < (imageMaxLimit - 2)) {
            // 图片绑定
            imageIv.setBackgroundResource(R.drawable.wellebex_bg_doctor_nohospital );
            Handler_Image.bindImage(imageIv, imagePaths.get(position), defaultOption);
        } else {
            imageIv.setBackgroundDrawable((Drawable) convertView.getTag());
            Handler_Image.bindImage(imageIv, "", defaultOption);
        }
        return convertView;
    }

    /**
     * Keeps the new list and redraws it; the limit is not changed.
     */
    public void refreshDataWithNotify(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
        notifyDataSetChanged();
    }

}
