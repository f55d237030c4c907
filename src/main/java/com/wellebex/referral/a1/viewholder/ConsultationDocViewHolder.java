/*
 * Binds one doctor row in a consultation doctor list from a DocVoRes. createView inflates the
 * doctor item layout and keeps its seven text views and round head image, and showData fills them
 * and starts the head photo load. Text fields are written as given, with no empty checks. showData
 * must follow createView, which looks the views up.
 */
package com.wellebex.referral.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.app.Ioc;
import com.wellebex.core.util.Handler_Image;
import com.wellebex.netbus.a1.response.doctor.DocVoRes;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Description: 医生列表
 * 
 */
public class ConsultationDocViewHolder extends ViewHolderBase {

    private Context context = Ioc.getIoc().getApplication();

    private TextView doctorNameText;
    private TextView doctorMedlevelText;
    private TextView doctorHosNameText;
    private TextView doctorSectNameText;
    private TextView doctorGoodAtText;
    private TextView doctorConFeeText;
    private TextView doctorConCountStarText;

    private RoundedImageView doctorRoundHeadImage;

    /**
     * Starts as options built from the common doctor drawable; showData replaces this value on
     * each bind.
     */
    private DisplayImageOptions imageOption = Handler_Image.getImageOptions(R.drawable.wellebex_common_doc_default);

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.consultation_selection_doc_item, null);

        doctorNameText = (TextView) view.findViewById(R.id.doctor_name);
        doctorMedlevelText = (TextView) view.findViewById(R.id.doctor_diploma);
        doctorHosNameText = (TextView) view.findViewById(R.id.doctor_hospital_context);
        doctorSectNameText = (TextView) view.findViewById(R.id.doctor_hospital_section);
        doctorGoodAtText = (TextView) view.findViewById(R.id.doctor_hospital_goodat);
        doctorConFeeText = (TextView) view.findViewById(R.id.doctor_capdrug);
        doctorConCountStarText = (TextView) view.findViewById(R.id.doctor_consult_countstar);
        doctorRoundHeadImage = (RoundedImageView) view.findViewById(R.id.doctor_roundedimage);

        return view;
    }

    @Override
    public void showData(int position, Object itemData, View convertView) {
        showData(position, (DocVoRes) itemData, convertView);
    }

    public void showData(int position, DocVoRes item, View convertView) {
        doctorNameText.setText(item.getDocName());
        doctorMedlevelText.setText(item.getTitleShown());
        doctorHosNameText.setText(item.getHosName());
        doctorSectNameText.setText(item.getSectName());
        doctorGoodAtText.setText("擅长：" + item.getGoodAt());
        // The fee always uses the price-label form, with no special case for an empty or zero fee.
        // For example, "60" reads the price label, then 60, then the yuan label.
        doctorConFeeText.setText(context.getString(R.string.price) + HolderTexts.fee(item.getConFee()) + context.getString(R.string.yuan));
        doctorGoodAtText.setText("擅长：" + item.getGoodAt());
        // Concatenates count and rating. For example, a count of 12 and a star value of 4.8 read
        // "会诊 12次 好评率4.8".
        doctorConCountStarText.setText("会诊 " + item.getConCount() + "次" + " 好评率" + item.getConStar());
        // DocVoRes carries no sex: the male placeholder, as the sibling holders' empty-sex rule.
        String sex = "M";
        imageOption = Handler_Image.getImageOptions(sex.equals("M") ? R.drawable.male_portrait_default : R.drawable.famale_portrait_default);
        // The head photo URL goes to the shared ImageLoader, with options built from the same sex
        // choice as the line above, and the loader fills the round image view.
        ImageLoader.getInstance().displayImage(item.getHeadPhoto(), doctorRoundHeadImage, Handler_Image.getImageOptions(sex.equals("M") ? R.drawable.male_portrait_default : R.drawable.famale_portrait_default));
    }

}
