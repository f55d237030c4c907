package com.wellebex.user.a1.fragment;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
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
        // Runs once when the class loads, before any instance is created. All methods below,
        // including the QrTaskListener callbacks, are native with no Java body, so one whose
        // implementation was never registered throws UnsatisfiedLinkError when called.
        fixHelper.fixfunc(new int[]{10510, 10511, 10512, 10513, 10514, 10515, 10516, 10517});
    }

    /**
     * 二维码创建</br>
     */
    private native void createQrCode(String url);

    /**
     * Native like the rest, so the layout id comes only from the registered implementation and
     * never from Java code here.
     */
    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * 获得上一页传来的数据</br>
     */
    private native void getBundleData();

    /**
     * 初始化各个控件</br>
     */
    private native void initViewData();

    /**
     * 创建二维码任务开始</br>
     */
    @Override
    public native void onQrTaskStart();

    /**
     * 创建二维码任务失败</br>
     */
    @Override
    public native void onQrTaskFail();

    /**
     * 创建二维码任务结束</br>
     */
    @Override
    public native void onQrTaskSuccess(Bitmap bitmap);

}
