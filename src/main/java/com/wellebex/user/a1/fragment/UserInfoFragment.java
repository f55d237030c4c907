/*
 * Shows the logged-in doctor's profile and loads it from the server. initLayout sets up the action
 * bar, points every row's click at one shared listener, and picks the sex icon from UserData.
 * Separately, onActivityCreated requests the detail record for UserData.getDocId().
 * DocDetailListener stores a non-null response in docDetailInfoRes and calls displaySucessView to
 * fill the rows and choose the head image; a failure shows a retry view that sends the same
 * request again. The head photo URL is loaded by a Runnable posted to the image view, which reads
 * docDetailInfoRes and imageOption from the fragment when it runs.
 */
package com.wellebex.user.a1.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocDetailInfoRes;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.List;

public class UserInfoFragment extends WellebexBaseFragment {
	@InjectView
	private LinearLayout userRlHeadView;// 整体

	@InjectView
	private RoundedImageView userRoundImageHead;

	@InjectView
	private CustomDetailInfoView userQRView;// 二维码

	@InjectView
	private CustomDetailInfoView userNameView;// 姓名

	@InjectView
	private CustomDetailInfoView userAuthStatusView;// 认证状态

	@InjectView
	private CustomDetailInfoView userSummaryView;// 简介

	@InjectView
	private CustomDetailInfoView userSectionView;// 科室

	@InjectView
	private CustomDetailInfoView userMedLevelView;// 职称

	@InjectView
	private CustomDetailInfoView userWorkPointView;// 执业点

	@InjectView
	private CustomDetailInfoView userGoodAtView;// 擅长
	private DisplayImageOptions imageOption;
	/**
	 * Last non-null response from the detail request; null until the first success, and read by
	 * displaySucessView and DocDetailRunnable.
	 */
	private DocDetailInfoRes docDetailInfoRes;

	@Override
	protected int getLayoutId() {
		return R.layout.a1_fragment_doctor_detail;
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void initLayout() {
		setActionBarTitle(R.string.a1_bar_user_info_title);
		setActionBarRightTextView(R.string.u1_save);
		initViewListener();
		initViewData();
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Placed here rather than in initLayout, so the request is sent each time the host
		// activity is created, and a recreated fragment fetches again.
		getDocDetailInfoHttp();//获取医生个人信息
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	private void initViewListener() {
		// All rows share viewOnClickListener, which decides by view id what a click opens.
		userRoundImageHead.setOnClickListener(viewOnClickListener);// 头像
		userQRView.setOnClickListener(viewOnClickListener);// 二维码
		userNameView.setOnClickListener(viewOnClickListener);// 姓名
		userAuthStatusView.setOnClickListener(viewOnClickListener);// 认证状态
		userSummaryView.setOnClickListener(viewOnClickListener);// 简介
		userSectionView.setOnClickListener(viewOnClickListener);// 科室
		userMedLevelView.setOnClickListener(viewOnClickListener);// 职称
		userWorkPointView.setOnClickListener(viewOnClickListener);// 执业点
		userGoodAtView.setOnClickListener(viewOnClickListener);// 擅长
	}

	private void initViewData() {
		setActionBarVisibility(View.VISIBLE);
		setActionBarNavigationVisibility(View.GONE);
		
		// A sex value of "M" selects the male drawable and any other non-blank value the female
		// one; a blank value leaves the row's default title drawable.
		if (StringUtils.isNotBlank(UserData.getUserSex())) {// 性别
			userNameView.setNameTitleDrawable(UserData.getUserSex().equals("M") ? 
					CustomDetailInfoView.SEX_MALE : CustomDetailInfoView.SEX_FEMALE);
		}
	}

	View.OnClickListener viewOnClickListener = new OnClickEffectiveListener() {
		@Override
		public void onClickEffective(View v) {
			// Only the head image and the QR row have cases; clicks on the other rows match no
			// case and do nothing.
			switch (v.getId()) {
			case R.id.userRoundImageHead:
				OpenMediator.openSetCameraImageViewActivity(mParent);
				break;
			case R.id.userQRView:
				OpenMediator.openUserQRCodeActivity(mParent, null);
				break;
			}
		}
	};

	private void getDocDetailInfoHttp() {
		ActionDocMobileInfoRequestModel requestModel = new ActionDocMobileInfoRequestModel();
		requestModel.put("docId", UserData.getDocId());
		HttpHelper.getInstance().request(new DocDetailListener(this), requestModel);
	}
	
	/**
	 * Static nested class holding an explicit fragment reference. endProgress runs on both
	 * outcomes, and a null body counts as empty data rather than failure.
	 */
	private static class DocDetailListener implements IHttpRequestListener<DocDetailInfoRes> {
		final UserInfoFragment fragment;

		DocDetailListener(UserInfoFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onSuccess(DocDetailInfoRes t, List<DocDetailInfoRes> list, String msg) {
			fragment.endProgress();
			if (t != null) {
				fragment.docDetailInfoRes = t;
				fragment.displaySucessView();
			} else {
				fragment.setViewByStatus(EMPTY_VIEW);
			}
		}

		@Override
		public void onFail(String code, String msg) {
			fragment.endProgress();
			// 加载失败时点击重新请求
			fragment.setViewByStatus(FAIL_VIEW).setOnClickListener(new OnClickEffectiveListener() {
				@Override
				public void onClickEffective(View v) {
					fragment.getDocDetailInfoHttp();
				}
			});
		}
	}
	
	/** 加载用户头像 */
	private static class DocDetailRunnable implements Runnable {
		final UserInfoFragment fragment;

		DocDetailRunnable(UserInfoFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void run() {
			ImageLoader.getInstance().displayImage(fragment.docDetailInfoRes.getHeadPhoto(),
					fragment.userRoundImageHead, fragment.imageOption);
		}
	}
	
	private void displaySucessView() {
		if (docDetailInfoRes != null) {
			userNameView.setTitleText(docDetailInfoRes.getDocName());// 姓名
			// Placeholder text only; the license-status branch below always overwrites it.
			userAuthStatusView.setContentText("暂无");// 认证状态
			userSummaryView.setContentText("暂无");// 简介
			userSectionView.setContentText(docDetailInfoRes.getSectName());// 科室
			userMedLevelView.setContentText(docDetailInfoRes.getTitleShown());// 职务
			userWorkPointView.setContentText(docDetailInfoRes.getHosName());// 执业点
			userGoodAtView.setContentText(docDetailInfoRes.getGoodAt());// 擅长
			// Overrides the placeholder set a few lines above, so the summary row ends up showing
			// the resume.
			userSummaryView.setContentText(docDetailInfoRes.getResume());// 简介

			// The app icon is the fallback. The network photo or the cached file below replaces
			// it, and when neither exists the icon stays.
			userRoundImageHead.setImageResource(R.drawable.app_icon);
			
			setActionBarRightTextView(DoctorDataCenter.getInstance().docResume);

			
			// A photo URL wins over the locally stored file; the file path is used only when the
			// response has no photo.
			if(StringUtils.isNotBlank(docDetailInfoRes.getHeadPhoto())){//设置用户头像
				userRoundImageHead.post(new DocDetailRunnable(this));
			}else if (StringUtils.isNotBlank(FileStore.getUserFileStoreName())) {//设置用户头像缓存
				userRoundImageHead.setImageURI(Uri.fromFile(new File(FileStore.getUserFileStoreName())));
			}
			
			// The constant-first equals tolerates a null status; any value other than "1", null
			// included, shows the unverified text.
			if("1".equals(docDetailInfoRes.getLicenseStatus())){//认证状态
				userAuthStatusView.setContentText("已认证");// 认证状态
			}else{
				userAuthStatusView.setContentText("未认证");// 未认证状态
			}
			
		}
	}
	
	private void showBigImageActivity() {
		if (StringUtils.isNotBlank(docDetailInfoRes.getHeadPhoto())) {
			File f = new File(docDetailInfoRes.getHeadPhoto());
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(f), "image/*");
			startActivity(intent);
		}
	}
}
