/*
 * Click listener that keeps a reference to its UserSelCityAreaSpinner; its static block passes an
 * int array to fixHelper.fixfunc, and onClickEffective is declared native with no Java body.
 */
package com.wellebex.user.a1.view;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class UserSelCityAreaSpinner$3 extends OnClickEffectiveListener {
	final UserSelCityAreaSpinner spinner;

  static {
    fixHelper.fixfunc(new int[]{6162, 1});
  }

  UserSelCityAreaSpinner$3(UserSelCityAreaSpinner spinner) {
    super();
    this.spinner = spinner;
  }

  @Override
  public native void onClickEffective(View view);
}
