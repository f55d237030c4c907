/*
 * Turns a TextView into a hospital picker that asks the server again on every tap; nothing is
 * cached between taps. DoctorService.getSelectHosList returns the hospitals, which fill a
 * ListViewDataAdapter drawn by DoctorHosViewHolder inside an AlertDialog. Picking a row writes its
 * hosName into the field and passes OnHosSelectListener the hospital and its index.
 */
package com.wellebex.doctor.a1.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.core.util.Handler_Image;
import com.wellebex.doctor.a1.viewholder.DoctorHosViewHolder;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.request.DoctorService;
import com.wellebex.netbus.a1.response.doctor.DocHospitalVoRes;

import java.util.List;

/**
 * 医院选择框：a tap lists the hospitals whose doctors can be picked; the one chosen is shown and
 * reported.
 */
public class DoctorHosSelectSpinner extends TextView implements View.OnClickListener {

	public interface OnHosSelectListener {
		void onHosSelectedRes(DocHospitalVoRes hosRes, int position);
	}

	private OnHosSelectListener listener;

	public DoctorHosSelectSpinner(Context context) {
		this(context, null);
	}

	public DoctorHosSelectSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	public void setOnHosSelectListener(OnHosSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		new DoctorService().getSelectHosList(new IHttpRequestListener<DocHospitalVoRes>() {
			@Override
			public void onSuccess(DocHospitalVoRes result, final List<DocHospitalVoRes> list, String msg) {
				// The view's Context must be a WellebexBaseActivity, or this cast throws
				// ClassCastException; the row holders are built with that activity.
				final WellebexBaseActivity activity = (WellebexBaseActivity) getContext();
				ListViewDataAdapter<DocHospitalVoRes> adapter = new ListViewDataAdapter<DocHospitalVoRes>(new ViewHolderCreator<DocHospitalVoRes>() {
					@Override
					public ViewHolderBase<DocHospitalVoRes> createViewHolder(int position) {
						return new DoctorHosViewHolder(activity, Handler_Image.getImageOptions(0));
					}
				});
				adapter.refreshData(list);
				new AlertDialog.Builder(activity).setAdapter(adapter, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which indexes the same list the adapter was filled from, so the clicked
						// row and its data match.
						setText(list.get(which).getHosName());
						if (listener != null) {
							listener.onHosSelectedRes(list.get(which), which);
						}
					}
				}).show();
			}

			// On failure no dialog opens and the field keeps its text.
			@Override
			public void onFail(String errorCode, String errorMsg) {
			}
		});
	}
}
