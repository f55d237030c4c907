/*
 * Shows doctors in a list. Rows below the limit given to the constructor show a doctor's photo,
 * name and section. Rows from that limit onward show only the add picture, with name and section
 * hidden. The row count is the size of the data list, so a placeholder row appears only when the
 * list has an entry at or past the limit.
 */
package com.wellebex.doctor.a1.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.util.Handler_Image;
import com.wellebex.doctor.a1.entity.DocVoResBean;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class DoctorTriageDocAdapter extends ArrayAdapter {

    private final DisplayImageOptions defaultOption;
    private final DisplayImageOptions defaultDocOption;
    private List<DocVoResBean> dataList;

    private int docMaxLimit;

    static {
        fixHelper.fixfunc(new int[]{11105, 11106, 11107, 11108, 11109});
    }

    public DoctorTriageDocAdapter(Context pContext, List<DocVoResBean> data, int docMaxLimit) {
        // No list is passed to the base adapter; getCount, getItem and getView read dataList
        // directly.
        super(pContext, 0);
        this.dataList = data;
        // The limit is stored with 2 added and compared after 2 is subtracted, so the rule in
        // effect is position < the passed limit. With a limit of 3, positions 0 to 2 show doctors
        // and position 3 onward shows the add picture.
        this.docMaxLimit = docMaxLimit + 2;

        this.defaultOption = Handler_Image.getImageOptions(R.drawable.wellebex_doctor_picture_add);
        this.defaultDocOption = Handler_Image.getImageOptions(R.drawable.wellebex_common_doc_default);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    public DocVoResBean getItem_2(int position) {
        return dataList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = View.inflate(getContext(), R.layout.doctor_triage_doc_item, null);
            // 减少viewbyid的频繁检索
            viewHolder.docPhotoIv = (RoundedImageView) convertView.findViewById(R.id.doc_photo_iv);
            viewHolder.docNameTv = (TextView) convertView.findViewById(R.id.doc_name_tv);
            viewHolder.docSectTv = (TextView) convertView.findViewById(R.id.doc_sect_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 绑定图片
        if (position < (docMaxLimit - 2)) {
            // 图片绑定
            DocVoResBean itemData = dataList.get(position);
            Handler_Image.bindImage(viewHolder.docPhotoIv, itemData.getPhotoUrl(),
                    defaultDocOption);
            viewHolder.docNameTv.setText(itemData.getDoctName());
            viewHolder.docSectTv.setText(itemData.getSectionName());
            // Visibility is set again here because a recycled row may come from the placeholder
            // branch, which hid these texts.
            viewHolder.docNameTv.setVisibility(View.VISIBLE);
            viewHolder.docSectTv.setVisibility(View.VISIBLE);
        } else {
            // Binds an empty URL with the add-picture options instead of a doctor photo.
            Handler_Image.bindImage(viewHolder.docPhotoIv, "", defaultOption);
            viewHolder.docNameTv.setVisibility(View.GONE);
            viewHolder.docSectTv.setVisibility(View.GONE);
        }
        return convertView;
    }

    //数据刷新
    public void refreshDataWithNotify(List<DocVoResBean> data) {
        this.dataList = data;
        //刷新
        notifyDataSetChanged();
    }

    // 内部类避免viewbyid的频繁检索
    private class ViewHolder {
        public TextView docNameTv;
        public TextView docSectTv;
        private RoundedImageView docPhotoIv;
    }

}
