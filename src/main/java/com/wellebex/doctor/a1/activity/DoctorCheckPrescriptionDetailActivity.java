/*
 * Shows one consultation order for checking: it reads the order from ConsulatingGlobalBean, fills
 * the patient name with age, the send date and the chief complaint, and its fail button opens
 * DoctorCheckFailEditActivity with the order's consId. No network call happens here; every value
 * comes from the shared order.
 */
package com.wellebex.doctor.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.consult.ConsulationOrderRes;

/**
 * 询证详情：列表交给 ConsulatingGlobalBean 的订单；不通过时填写驳回原因
 */
public class DoctorCheckPrescriptionDetailActivity extends WellebexBaseActivity {

	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private TextView patNameText;
	@InjectView
	private TextView patDateText;
	@InjectView
	private TextView patSummaryText;
	@InjectView
	private Button checkFailBtn;

	@Override
	protected int getLayoutId() {
		return R.layout.a1_doc_activity_check_prescription_detail;
	}

	@Override
	protected void initLayout() {
		setWellebexToolBar(wellebexToolBar);
		wellebexToolBar.setTitle(R.string.doctorpat_check_detail_title);
		final ConsulationOrderRes order = ConsulatingGlobalBean.getInstance().getPrescriptionInfo();
		// 进程被回收后恢复时没有订单可显示：关闭页面
		if (order == null) {
			finish();
			return;
		}
		// The age part is added only when an age is present, e.g. age "35" shows as the name, two
		// spaces, then "35岁"; with no age only the name shows.
		patNameText.setText(StringUtils.getDisplayText(order.getPatientName())
				+ (StringUtils.isEmpty(order.getPatientAge()) ? "" : "  " + order.getPatientAge() + "岁"));
		// The send date is read as yyyy-MM-dd HH:mm:ss and shown as yyyy-MM-dd, dropping the time;
		// text in another form is shown as it came.
		patDateText.setText(StringUtils.getDisplayText(order.getSendDate(), StringUtils.DEFAULT_DATETIME_FORMAT, StringUtils.NEW_DATE_FORMAT));
		patSummaryText.setText(StringUtils.getDisplayText(order.getChiefComplaint()));
		checkFailBtn.setOnClickListener(new OnClickEffectiveListener() {
			@Override
			public void onClickEffective(View v) {
				// consId is passed as a primitive long, so the fail page reads it as a long extra
				// under KEY_CONSULTATING_ID.
				startActivity(new Intent(DoctorCheckPrescriptionDetailActivity.this, DoctorCheckFailEditActivity.class)
						.putExtra(ConstDefine.KEY_CONSULTATING_ID, order.getConsId().longValue()));
			}
		});
	}
}
