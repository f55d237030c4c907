/*
 * Binds one recommended doctor row from a ReferralDocRes and routes its two taps to
 * DocItemViewClickListener through the package-level getListener. A tap anywhere on the row calls
 * onItemSelected, and a tap on the detail text calls gotoDocDetail. showData fills the name, level
 * and fee, shows the check mark for a checked doctor and hides the divider on the first row.
 * showData must follow createView.
 */
package com.wellebex.referral.a1.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.referral.ReferralDocRes;

/**
 * Description: 推荐医生列表
 */
public class ReferralDocListViewHolder extends ViewHolderBase {

    private TextView itemDocNameText;

    private TextView itemDocMedLevelText;

    private ImageView itemDocCheckImage;

    private TextView itemDocFeeText;

    private TextView itemDocDetailText;

    private View itemDocLine;

    private DocItemViewClickListener mListener;

    /**
     * Implemented by the list's owner; both methods receive the bound position and doctor.
     */
    public interface DocItemViewClickListener {
        public void onItemSelected(int position, ReferralDocRes reserveDoc);

        public void gotoDocDetail(int position, ReferralDocRes reserveDoc);
    }

    /** 供同包的点击监听读取回调接口 */
    static DocItemViewClickListener getListener(ReferralDocListViewHolder holder) {
        return holder.mListener;
    }

    public ReferralDocListViewHolder(DocItemViewClickListener listener) {
        mListener = listener;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.referral_doc_list_item, null);

        itemDocNameText = (TextView) view.findViewById(R.id.item_doc_tv_name);
        itemDocMedLevelText = (TextView) view.findViewById(R.id.item_doc_tv_med_level);
        itemDocCheckImage = (ImageView) view.findViewById(R.id.item_doc_image_check);
        itemDocFeeText = (TextView) view.findViewById(R.id.item_doc_tv_fee);
        itemDocDetailText = (TextView) view.findViewById(R.id.item_doc_tv_detail);
        itemDocLine = (View) view.findViewById(R.id.item_doc_line);

        return view;
    }

    @Override
    public void showData(int position, Object itemData, View convertView) {
        showData(position, (ReferralDocRes) itemData, convertView);
    }

    public void showData(final int position, ReferralDocRes itemData, View convertView) {
        itemDocNameText.setText(itemData.getDocName());
        itemDocMedLevelText.setText(itemData.getDocMidiLevel());
        // An empty fee gives blank, exactly "0" gives the free string, and anything else gives the
        // yuan label, the fee, then the a_referral_each string. For example, "50" reads yuan
        // label, 50, each string.
        if (TextUtils.isEmpty(HolderTexts.fee(itemData.getConFee()))) {
            itemDocFeeText.setText("");
        } else if ("0".equals(HolderTexts.fee(itemData.getConFee()))) {
            itemDocFeeText.setText(getString(R.string.a_referral_free));
        } else {
            itemDocFeeText.setText(getString(R.string.yuan) + HolderTexts.fee(itemData.getConFee()) + getString(R.string.a_referral_each));
        }

        // The check mark uses GONE rather than INVISIBLE, so an unchecked row gives up its space.
        if (itemData.isChecked()) {
            itemDocCheckImage.setVisibility(View.VISIBLE);
        } else {
            itemDocCheckImage.setVisibility(View.GONE);
        }
        // New listeners are made on each bind, so a recycled row carries the current position and
        // item to both callbacks.
        convertView.setOnClickListener(new ReferralDocSelectClickListener(this, itemData, position));
        itemDocDetailText.setOnClickListener(new ReferralDocItemClickListener(this, position, itemData));
        if (position == 0) {
            itemDocLine.setVisibility(View.GONE);
        } else {
            itemDocLine.setVisibility(View.VISIBLE);
        }
    }
}
