package com.wellebex.doctor.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.consult.ConsulationOrderRes;
import com.wellebex.ui.roundTextImageView.RoundedTextImageView;
import com.wellebex.ui.viewbadger.BadgeView;

/**
 * 处方列表项
 * 
 */
public class DoctorCheckPrescriptionViewHolder extends ViewHolderBase
{
	private RoundedTextImageView	mesIdentityTvLogo;
	private TextView				mesIdentityTvName;
	private TextView				mesIdentityTvAgeSex;
	
	private TextView				mesIdentityTvDate;
	private TextView				mesIdentityTvSummary;
	private LinearLayout			mesIdentityBadgeContainer;

	private View					mesIdentityVLine;
	
	private BadgeView 				badgeView;
	private Context					mContext;

	/**
	 * Runs once at class initialisation, before the constructor or any native method here
	 * executes.
	 */
	static
	{
		fixHelper.fixfunc(new int[]{5002, 5003, 5004});
	}

	/**
	 * Keeps the context for later use; the holder holds a reference to it for as long as the
	 * holder lives.
	 */
	public DoctorCheckPrescriptionViewHolder(Context mContext)
	{
		super();
		this.mContext = mContext;
	}

	@Override
	public native View createView(LayoutInflater layoutInflater);

	/**
	 * Used only when the argument is statically a ConsulationOrderRes; calls through the base type
	 * reach the Object version.
	 */
	public native void showData(final int position, final ConsulationOrderRes item,final View convertView);

	@Override
	public native void showData(int position, Object item, View convertView);
}
