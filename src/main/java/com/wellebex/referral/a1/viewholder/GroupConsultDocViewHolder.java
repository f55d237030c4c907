/*
 * Binds one invited doctor row from a DocVoRes into the inquiry list item layout. createView keeps
 * the name, title, hospital and fee views plus the round head image, and showData fills them and
 * starts the head photo load. Each text view is written on every bind, either to its value or to
 * blank, so a recycled row does not keep the previous doctor's text. showData must follow
 * createView.
 */
package com.wellebex.referral.a1.viewholder;

import android.content.Context;
import android.text.TextUtils;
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
 * Description: 被邀请医生列表
 * 
 */
public class GroupConsultDocViewHolder extends ViewHolderBase {
    private Context context = Ioc.getIoc().getApplication();
    private TextView doctorNameText;
    private TextView doctorMedlevelText;
    private TextView doctorHosNameText;
    private TextView doctorConFeeText;
    private RoundedImageView doctorRoundHeadImage;
    /**
     * Initial options come from the common doctor drawable; each showData replaces them with
     * options for the portrait chosen from sex.
     */
    private DisplayImageOptions imageOption = Handler_Image.getImageOptions(R.drawable.wellebex_common_doc_default);

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.consultation_inquirylist_docitem, null);
        doctorNameText = (TextView) view.findViewById(R.id.doctor_name_text);
        doctorMedlevelText = (TextView) view.findViewById(R.id.doctor_diploma);
        doctorHosNameText = (TextView) view.findViewById(R.id.doctor_hospital_context);
        doctorConFeeText = (TextView) view.findViewById(R.id.doctor_capdrug);
        doctorRoundHeadImage = (RoundedImageView) view.findViewById(R.id.doctor_roundedimage);
        return view;
    }

    @Override
    public void showData(int position, Object itemData, View convertView) {
        showData(position, (DocVoRes) itemData, convertView);

    }

    /**
     * An empty name, title, hospital or fee clears its view.
     */
    public void showData(int position, DocVoRes item, View convertView) {
        // TextUtils.isEmpty treats null and "" alike, so either one writes "" here and in the
        // title and hospital checks below.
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
        if (!TextUtils.isEmpty(HolderTexts.fee(item.getConFee()))) {
            // The fee text is the price label, the fee and the yuan label. For example, "80" shows
            // the price label, then 80, then the yuan label.
            doctorConFeeText.setText(context.getString(R.string.price) + HolderTexts.fee(item.getConFee()) + context.getString(R.string.yuan));
        } else {
            doctorConFeeText.setText("");
        }
        // With sex null, the check below turns it into "M", so the male portrait options are used
        // on every bind.
        String sex = null; // DocVoRes carries no sex
        if (TextUtils.isEmpty(sex)) {
            sex = "M";
        }
        imageOption = Handler_Image.getImageOptions(sex.equals("M") ? R.drawable.male_portrait_default : R.drawable.famale_portrait_default);
        // The head photo URL is handed to the shared ImageLoader, which fills the round image
        // using the options chosen just above.
        ImageLoader.getInstance().displayImage(item.getHeadPhoto(), doctorRoundHeadImage, imageOption);
    }
}
