/*
 * Click listener for one package card's check mark. It flips checkedStatus in that card's JSON
 * object, which is the same instance held in revisitSetList and later saved. It then redraws the
 * mark and marks the page modified.
 */
package com.wellebex.user.a1.fragment;

import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.doctor.DocRevisitSetRes;

import org.json.JSONObject;

class UserRevisitSetFragment$11 extends OnClickEffectiveListener {
	final UserRevisitSetFragment this$0;
	final DocRevisitSetRes val$item;
	final JSONObject val$jsonObject;
	final TextView val$revisitCheckBox;
	
	static {
		fixHelper.fixfunc(new int[]{2589, 1});
	}
	
	UserRevisitSetFragment$11(UserRevisitSetFragment this$0, DocRevisitSetRes item, JSONObject jsonObject, TextView revisitCheckBox) {
		this.this$0 = this$0;
		val$item = item;
		val$jsonObject = jsonObject;
		val$revisitCheckBox = revisitCheckBox;
	}
	
	@Override
	public void onClickEffective(View view) {
		// optBoolean reads a missing or non-boolean value as false, so the first click on such an
		// object checks it.
		boolean checked = !val$jsonObject.optBoolean("checkedStatus");
		UserRevisitSetFragment.access$800(this$0, val$jsonObject, "checkedStatus", checked);
		UserRevisitSetFragment.access$1000(this$0, val$revisitCheckBox, checked);
		UserRevisitSetFragment.access$602(this$0, true);
	}
}
