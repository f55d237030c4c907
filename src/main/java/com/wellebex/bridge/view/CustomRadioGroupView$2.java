/*
 * Click handler for the group's more/collapse row. It flips the group's open flag, relabels the
 * row it was built with to match the new state, then shows or hides the rows past the second.
 */
package com.wellebex.bridge.view;

import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.listener.OnClickEffectiveListener;

class CustomRadioGroupView$2 extends OnClickEffectiveListener {
    final CustomRadioGroupView outer;
    final TextView moreText;

    static {
        fixHelper.fixfunc(new int[]{9374, 1});
    }

    CustomRadioGroupView$2(CustomRadioGroupView customradiogroupview, TextView textview) {
        super();
        outer = customradiogroupview;
        moreText = textview;
    }

    @Override
    public void onClickEffective(View view) {
        // access$102 stores and returns the negated flag, so open holds the state after the tap.
        boolean open = CustomRadioGroupView.access$102(outer, !CustomRadioGroupView.access$100(outer));
        moreText.setText(open ? R.string.wellebex_radio_collapse : R.string.wellebex_radio_more);
        CustomRadioGroupView.access$200(outer);
    }
}
