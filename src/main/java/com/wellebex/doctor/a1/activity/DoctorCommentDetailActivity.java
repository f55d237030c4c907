/*
 * Shows one comment read from the launching intent: the patient name, a one-character avatar text,
 * the comment date, its labels and its content. Everything is filled in by getBundleData. When the
 * extras hold no DocCommentRes under KEY_DOCTOR_COMMENT, the views keep whatever the layout gives
 * them.
 */
package com.wellebex.doctor.a1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.a1.response.doctor.DocCommentRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.tageditview.TagCloudEditView;

/**
 * 点评详情页面查看
 */
public class DoctorCommentDetailActivity extends WellebexBaseActivity implements IUserStatusListener {

	@InjectView
	private Toolbar wellebexToolBar;

	@InjectView
	private TextView patLogo;

    @InjectView
    private TextView patNameText;
	@InjectView
	private TextView patDateText;

	@InjectView
	private TagCloudEditView patLabelView;

	@InjectView
	private TextView patSummaryText;

	private DocCommentRes commentResBean;
	//////////////////////////////////////////////////////////////////////////////////////////////////
	// ----------------------------------- 生 命 周 期 ----------------------------------------------//
	//////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	protected int getLayoutId() {
		return R.layout.a1_doc_activity_comment_detail;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	protected void initLayout() {
        // The title is set before the extras are read, so it appears even when no comment is
        // passed.
        wellebexToolBar.setTitle(R.string.title_doctor_attestation_detail);
		getBundleData();
		initViewData();
	}
	//////////////////////////////////////////////////////////////////////////////////////////////////
    // ------------------------------------- 业 务 方 法 ------------------------------------------//
    //////////////////////////////////////////////////////////////////////////////////////////////////
	private void getBundleData() {
		Bundle bundle = getIntent().getExtras();
		// commentResBean is assigned inside the condition, so it stays null when the bundle is
		// missing or holds nothing under that key.
		if (bundle != null && (commentResBean = (DocCommentRes)bundle.getSerializable(ConstDefine.KEY_DOCTOR_COMMENT)) != null) {

			String patName = StringUtils.getDisplayText(commentResBean.getPatName());
			patNameText.setText(patName);

            if (StringUtils.isNotEmpty(commentResBean.getPatName())) {
                // The avatar shows the name's last character, so a name of length 3 gives the
                // character at index 2. This runs only for a non-empty name, which keeps length -
                // 1 at zero or above.
                String patLogoText = commentResBean.getPatName().substring((commentResBean.getPatName().length() - 1), commentResBean.getPatName().length());
                patLogo.setText(patLogoText);
            }

			// The date is converted from DEFAULT_DATETIME_FORMAT to NEW_DATE_FORMAT before it is
			// displayed.
			String patDate = StringUtils.getDisplayText(commentResBean.getCmtDate(), StringUtils.DEFAULT_DATETIME_FORMAT, StringUtils.NEW_DATE_FORMAT);
			patDateText.setText(patDate);
			// The tags are added one by one, and then deleting and tag clicks are turned off. With
			// no labels, neither switch is touched.
			if (commentResBean.getCmtLabelList().size()>0) {
                for (String tag : commentResBean.getCmtLabelList()) patLabelView.add(tag);
                patLabelView.setmCanDelete(false);
                patLabelView.setmCanTagClick(false);
            }
			patSummaryText.setText(commentResBean.getCmtContent());
		}

	}

	private void initViewData() {

	}

	//////////////////////////////////////////////////////////////////////////////////////////////////
	// -------------------------------------- 用 户 状 态 监 听 （登录/登出）------------------------------------//
	//////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void onUserLogin() {

	}

	@Override
	public void onUserLogout() {
		// Logout requests the login screen, then closes this one.
		toLoginJumpIntent();
		finish();
	}
}
