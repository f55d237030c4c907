/*
 * Binds one selectable doctor row for starting a group consultation. showData fills the doctor's
 * text, loads the head photo and sets the checkbox from DocVoRes.isChecked. When a callback
 * exists, each bind reports the row's current state to IConsultDoctorListener and then installs a
 * GroupConsultStartDocCheckListener, so later taps are reported too. showData must follow
 * createView, which looks the views up.
 */
package com.wellebex.referral.a1.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.app.Ioc;
import com.wellebex.core.util.Handler_Image;
import com.wellebex.netbus.a1.response.doctor.DocVoRes;
import com.wellebex.referral.a1.listener.IConsultDoctorListener;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Description: 新发起医生列表
 * 
 */
public class GroupConsultStartDocViewHolder extends ViewHolderBase {
    private Context context;
    private TextView doctorNameText;
    private TextView doctorMedlevelText;
    private TextView doctorHosNameText;
    private TextView doctorConFeeText;

    private CheckBox doctorCheckBox;
    private RoundedImageView doctorRoundHeadImage;
    /** 回调接口 */
    private IConsultDoctorListener listener;

    /**
     * Set from the common doctor drawable in the constructor; each bind replaces it with the
     * portrait options used for the photo.
     */
    private DisplayImageOptions imageOption;

    /** 供同包的选择监听读取回调接口 */
    static IConsultDoctorListener getListener(GroupConsultStartDocViewHolder holder) {
        return holder.listener;
    }

    public GroupConsultStartDocViewHolder(IConsultDoctorListener listener) {
        this.listener = listener;
        // The application context from Ioc is used only to read the fee strings.
        context = Ioc.getIoc().getApplication();
        imageOption = Handler_Image.getImageOptions(R.drawable.wellebex_common_doc_default);
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.consultation_inquiryout_docitem, null);
        doctorNameText = (TextView) view.findViewById(R.id.doctor_name_text);
        doctorMedlevelText = (TextView) view.findViewById(R.id.doctor_diploma);
        doctorHosNameText = (TextView) view.findViewById(R.id.doctor_hospital_context);
        doctorConFeeText = (TextView) view.findViewById(R.id.doctor_capdrug);
        doctorRoundHeadImage = (RoundedImageView) view.findViewById(R.id.doctor_roundedimage);
        doctorCheckBox = (CheckBox) view.findViewById(R.id.doctor_check);
        return view;
    }

    @Override
    public void showData(int position, Object itemData, View convertView) {
        showData(position, (DocVoRes) itemData, convertView);
    }

    /**
     * This binds a selectable doctor row. An empty name, level or hospital is shown as blank.
     */
    public void showData(int position, DocVoRes item, View convertView) {
        // The checkbox is made visible on every bind, whatever the layout's default.
        doctorCheckBox.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.getDocName())) {
            doctorNameText.setText(item.getDocName());
        } else {
            doctorNameText.setText("");
        }
        if (!TextUtils.isEmpty(item.getTitleShown())) {
            doctorMedlevelText.setText(item.getTitleShown());
        } else {
            doctorMedlevelText.setText("");
        }
        if (!TextUtils.isEmpty(item.getHosName())) {
            doctorHosNameText.setText(item.getHosName());
        } else {
            doctorHosNameText.setText("");
        }
        
        // Fee rules: an empty fee shows blank. Any text other than digits and a decimal point, such
        // as a negative fee, shows the free text. Exactly "0" also shows free. Other fees show a
        // price, so "30" gives the price label, 30, then the yuan label, and "12.5" gives 12.5.
        // "00" is not equal to "0" and is shown as a price.
        if(TextUtils.isEmpty(HolderTexts.fee(item.getConFee()))){
            doctorConFeeText.setText("");
        }else if(!TextUtils.isDigitsOnly(HolderTexts.fee(item.getConFee()).replace(".", ""))){
        	
            doctorConFeeText.setText(context.getString(R.string.free_text));
        }else if("0".equals(HolderTexts.fee(item.getConFee()))){
        	
            doctorConFeeText.setText(context.getString(R.string.free_text));
        }else{
        	
            doctorConFeeText.setText(context.getString(R.string.price) + HolderTexts.fee(item.getConFee()) + context.getString(R.string.yuan));
        }
        
        // With sex null, it always becomes "M", so the male portrait options are the ones used.
        String sex = null; // DocVoRes carries no sex
        if (TextUtils.isEmpty(sex)) {
            sex = "M";
        }
        imageOption = Handler_Image.getImageOptions(sex.equals("M") ? R.drawable.male_portrait_default : R.drawable.famale_portrait_default);
        ImageLoader.getInstance().displayImage(item.getHeadPhoto(), doctorRoundHeadImage, imageOption);
        // Removing the old listener before setChecked keeps a recycled row from firing the
        // previous doctor's listener with this doctor's state.
        doctorCheckBox.setOnCheckedChangeListener(null);
        doctorCheckBox.setChecked(item.isChecked());
        // With no callback, the row still shows its check state, but no change listener is
        // attached, so changes go unreported.
        if (listener == null) {
            return;
        }
        // The current state is reported on each bind, checked or not. For example, a checked
        // doctor produces onConsultDoctorSelect(item, true) every time its row is redrawn.
        if (item.isChecked()) {
            listener.onConsultDoctorSelect(item, true);
        } else {
            listener.onConsultDoctorSelect(item, false);
        }
        // The listener is attached last, after setChecked, so only later changes reach it, each
        // carrying the item of this bind.
        doctorCheckBox.setOnCheckedChangeListener(new GroupConsultStartDocCheckListener(this, item));
    }
}
