/*
 * Puts a sex icon at the left of a text view, chosen by comparing the value with the
 * CustomDetailInfoView constants.
 */
package com.wellebex.referral.a1.viewholder;

import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.bridge.view.CustomDetailInfoView;

/**
 * Description: 列表行的图标设置
 */
class DrawableMethodUtil {

    /**
     * 在性别文字左侧显示性别图标（CustomDetailInfoView.SEX_MALE / SEX_FEMALE），其他值不显示图标
     */
    static void setSexDrawable(TextView sexTxt, Integer sex) {
        // Zero means no drawable, so null or any other value clears a previously set icon.
        int drawable = 0;
        if (null != sex && sex == CustomDetailInfoView.SEX_MALE) {
            drawable = R.drawable.wellebex_sex_male;
        } else if (null != sex && sex == CustomDetailInfoView.SEX_FEMALE) {
            drawable = R.drawable.wellebex_sex_female;
        }
        sexTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
    }
}
