/*
 * A LinearLayout whose child 0 must be a TextView: setText casts that child, so it fails if the
 * child is missing or of another type.
 */
package com.wellebex.user.a1.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 价格下拉框中的一项（内容由 wellebex_user_advice_price_list_item 填入）
 */
public class UserAdvicePriceItem extends LinearLayout {

    public UserAdvicePriceItem(Context context) {
        super(context);
    }

    /** 该项的价格文字（写入 wellebex_user_advice_price_list_item 填入的文字控件） */
    public void setText(CharSequence text) {
        ((TextView) getChildAt(0)).setText(text);
    }
}
