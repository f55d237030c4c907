/*
 * An item-select listener that keeps the click listener it was created for. Its onItemSelect is a
 * native method, so the Java class only carries that link.
 */
package com.wellebex.onlinetreat.a1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.bridge.listener.IDialogSelectListener;

class FirstItemSelectListener implements IDialogSelectListener {
	
	final View.OnClickListener owner;

	static {
		fixHelper.fixfunc(new int[]{483, 1});
	}
	
	FirstItemSelectListener(View.OnClickListener owner){
		this.owner = owner;
	}
	
	@Override
	public native void onItemSelect(String s, int order);
}
