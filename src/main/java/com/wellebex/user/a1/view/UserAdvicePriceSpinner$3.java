/*
 * Click listener that pairs one UserAdvicePriceSpinner with one UserAdvicePriceRes, the same
 * pairing the spinner's own row listeners capture. Its static block passes an int array to
 * fixHelper.fixfunc, and onClick is declared native with no Java body.
 */
package com.wellebex.user.a1.view;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.user.a1.entity.UserAdvicePriceRes;

class UserAdvicePriceSpinner$3
  implements View.OnClickListener
{
    /**
     * Both fields are set once in the constructor and are final, so each instance stays bound to a
     * single spinner and a single price.
     */
    final UserAdvicePriceSpinner spinner;
    final UserAdvicePriceRes priceRes;

    static {
        fixHelper.fixfunc(new int[]{727, 1});
    }

    UserAdvicePriceSpinner$3(UserAdvicePriceSpinner spinner, UserAdvicePriceRes priceRes) {
        this.spinner = spinner;
        this.priceRes = priceRes;
    }

    @Override
    public native void onClick(View view);
}
