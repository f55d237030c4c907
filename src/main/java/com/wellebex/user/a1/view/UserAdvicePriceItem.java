package com.wellebex.user.a1.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 价格下拉框中的一项（内容由 wellebex_user_advice_price_list_item 填入）
 */
public class UserAdvicePriceItem extends LinearLayout {

    public UserAdvicePriceItem(Context context) {
        super(context);
    }
}
