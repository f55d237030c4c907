/*
 * Shows the doctor held by WellebexDoctorManager as a card with a QR code drawn by a background
 * task. initLayout loads the image options and arguments, fills in the name, title, hospital,
 * department and photo, then starts CreateQrCodeTask. The task's callbacks show and hide the
 * progress and put either the bitmap or a failure text on screen.
 */
package com.wellebex.user.a1.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.manager.WellebexDoctorManager;
import com.wellebex.core.util.Handler_Image;
import com.wellebex.netbus.a1.response.doctor.DocBaseInfoRes;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.netbus.a1.response.doctor.DocQrCodeRes;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.wellebex.zxing.task.CreateQrCodeTask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 二维码页面</br>
 */
public class UserQRCodeFragment extends WellebexBaseFragment implements CreateQrCodeTask.QrTaskListener {

    /** 用户头像 */
    @InjectView
    private RoundedImageView userRoundImageHead;
    /** 用户姓名 */
    @InjectView
    private TextView userName;
    /** 用户职称 */
    @InjectView
    private TextView userMedlevel;
    /** 所在医院 */
    @InjectView
    private TextView hosName;
    /** 所在科室 */
    @InjectView
    private TextView sectName;
    /** 用户二维码 */
    @InjectView
    private ImageView userQRCode;
    /** 用户二维码描述 */
    @InjectView
    private TextView userQRCodeText;

    /** 图片默认加载模板 */
    private DisplayImageOptions userImageOption;
    /** 医生二维码数据 */
    private DocQrCodeRes docQrCodeRes;
    /** 界面来源标记 */
    private int fragmentTab;
    /** 二维码类型 */
    private int qrCodeType;

    // 按编号注册由 fixHelper 提供实现的本地方法
    static {
        // Runs once when the class loads, before any instance is created.
        fixHelper.fixfunc(new int[]{10510, 10511, 10512, 10513, 10514, 10515, 10516, 10517});
    }

    /** Argument keys: the doctor's QR data (DocQrCodeRes), the screen it is shown from, the code type. */
    public static final String ARG_DOC_QR_CODE = "docQrCodeRes";
    public static final String ARG_FRAGMENT_TAB = "fragmentTab";
    public static final String ARG_QR_CODE_TYPE = "qrCodeType";

    /**
     * 二维码创建</br>
     */
    private void createQrCode(String url) {
        // Converts 200 dp to pixels: at density 2.0 the size is 400 pixels.
        int size = (int) (200 * getResources().getDisplayMetrics().density);
        new CreateQrCodeTask(size, this).execute(url);
    }

    /**
     * The QR card's layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_fragment_qr_code;
    }

    @Override
    protected void initLayout() {
        // The options must exist before initViewData hands them to the image loader.
        userImageOption = Handler_Image.getImageOptions(R.drawable.a1_user_head_default);
        getBundleData();
        initViewData();
    }

    /**
     * 获得上一页传来的数据</br>
     */
    private void getBundleData() {
        // Without arguments, docQrCodeRes stays null and both ints stay 0; Bundle.getInt also
        // returns 0 for a missing key.
        Bundle bundle = getArguments();
        if (bundle != null) {
            docQrCodeRes = bundle.getParcelable(ARG_DOC_QR_CODE);
            fragmentTab = bundle.getInt(ARG_FRAGMENT_TAB);
            qrCodeType = bundle.getInt(ARG_QR_CODE_TYPE);
        }
    }

    /**
     * 初始化各个控件</br>
     */
    private void initViewData() {
        DocBaseInfoRes docInfo = WellebexDoctorManager.getInstance().getDocBaseInfo();
        // Without doctor info, the text views and photo keep their layout defaults, but a QR code
        // is still attempted.
        if (docInfo != null) {
            userName.setText(docInfo.getDocName());
            userMedlevel.setText(docInfo.getMediLevelName());
            hosName.setText(docInfo.getHosName());
            sectName.setText(docInfo.getSectName());
            ImageLoader.getInstance().displayImage(docInfo.getHeadPhoto(), userRoundImageHead, userImageOption);
        }
        // Content from the arguments wins; otherwise the doctor's own QR content is used, and null
        // when neither exists.
        String content = docQrCodeRes != null ? docQrCodeRes.getQrCodeContent()
                : (docInfo != null ? docInfo.getQrCodeContent() : null);
        createQrCode(content);
    }

    /**
     * 创建二维码任务开始</br>
     */
    @Override
    public void onQrTaskStart() {
        // The fail or success callback ends the progress started here.
        startProgress();
    }

    /**
     * 创建二维码任务失败</br>
     */
    @Override
    public void onQrTaskFail() {
        endProgress();
        // The task can finish after the fragment is detached, so views are touched only while it
        // is added; the progress is ended either way.
        if (isAdded()) {
            userQRCodeText.setText(R.string.a1_user_qr_code_fail);
        }
    }

    /**
     * 创建二维码任务结束</br>
     */
    @Override
    public void onQrTaskSuccess(Bitmap bitmap) {
        endProgress();
        if (isAdded()) {
            userQRCode.setImageBitmap(bitmap);
            userQRCodeText.setText(R.string.a1_main_qr_code_hint);
        }
    }

}
