/*
 * Binds one medical record row into a CustomDetailInfoView, using the record's expected date as
 * the title and the hospital and department names as the content.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import com.wellebex.R;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.emr.EmrInfoRes;

public class OnlineChatRecordListViewHolder extends ViewHolderBase {
 
	private CustomDetailInfoView reportTxt;

	static {
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{1938, 1939, 1940});
	}

	@SuppressLint("InflateParams")
	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.a1_onlinetreat_item_record, null);
		// This is the only view kept, so createView must run before showData.
		reportTxt = (CustomDetailInfoView) view.findViewById(R.id.reportTxt);
		return view;
	}

	public void showData(int position, EmrInfoRes data, View itemView) {
		reportTxt.setTitleText(data.getExpectDate());
		// Hospital and department are separated by two spaces, so names A and B show as "A  B".
		reportTxt.setContentText(data.getHosName() + "  " + data.getDeptName());
	}
	
	@Override
	public void showData(int position, Object o, View itemView) {
		showData(position, (EmrInfoRes) o, itemView);
	}
}
