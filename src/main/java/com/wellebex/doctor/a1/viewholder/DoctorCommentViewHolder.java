package com.wellebex.doctor.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.doctor.DocCommentRes;
import com.wellebex.ui.tageditview.TagCloudEditView;

/**
 * 赞扬信列表
 * 
 */
public class DoctorCommentViewHolder extends ViewHolderBase
{
	private TextView			patLogo;
	private TextView			patNameText;
	private TextView			patDateText;
	private TextView			patSummaryText;
	private TagCloudEditView	patLabelView;
	private Context				mContext;

	/**
	 * Runs once at class initialisation, before any holder is built or bound.
	 */
	static
	{
		fixHelper.fixfunc(new int[]{9523, 9524, 9525});
	}

	/**
	 * Stores the context as passed, with no null check, for use when rows are bound.
	 */
	public DoctorCommentViewHolder(Context context)
	{
		super();
		mContext = context;
	}
	
	@Override
	public native View createView(LayoutInflater layoutInflater);

	/**
	 * Picked only for a statically typed DocCommentRes; base-type calls take the Object overload.
	 */
	public native void showData(int position, DocCommentRes itemData,View convertView);

	@Override
	public native void showData(int position, Object itemData, View convertView);
}
