/*
 * Item-click listener that keeps a reference to its UserSelCityAreaSpinner; its static block
 * passes an int array to fixHelper.fixfunc, and onItemClickEffective is declared native with no
 * Java body.
 */
package com.wellebex.user.a1.view;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

class UserSelCityAreaSpinner$2 extends OnItemClickEffectiveListener {
	final UserSelCityAreaSpinner spinner;

	static {
		fixHelper.fixfunc(new int[]{6172, 1});
	}

	UserSelCityAreaSpinner$2(UserSelCityAreaSpinner spinner) {
		super();
		this.spinner = spinner;
	}

	@Override
	public native void onItemClickEffective(AdapterView<?> parent, View view, int position, long id);
}
