package com.wellebex.user.a1.fragment;

import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocConsBizRes;
import com.wellebex.ui.switchbtn.ToggleButton;

import java.util.List;

/**
 * 接诊设置界面
 */
public class UserTriageSetFragment extends WellebexBaseFragment {
    @InjectView
    private ToggleButton adviceToggleButton; //接收图文咨询开关按钮

    @InjectView
    private TextView adviceNameText; //图文咨询名称文字

    @InjectView
    private TextView adviceIntroText; //图文咨询介绍文字

    private String dcbStatusTmp; //接诊状态
    private DocConsBizRes docConsBizRes;

    // 本类的native方法由热修复框架注册
    static {
        // Runs once when the class is initialised and registers the native method bodies below
        // with fixHelper. Any native call made before registration throws UnsatisfiedLinkError.
        fixHelper.fixfunc(new int[]{1201, 1202, 1203, 1204, 1205, 1206, 1207, 1208});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native void getBundleData();

    /**
     * 初始化界面数据
     */
    private native void initViewData();

    private native void initViewListener();

    private native void getDocStatusHttp();

    /**
     * 修改配置信息Http请求
     */
    private native void saveConsBizInfoHttp();

//**********************************************更新回调**************************************************************
    /**
     * 获取配置信息回调
     */
    class DocConsBizListener implements IHttpRequestListener<DocConsBizRes>{

        static {
            fixHelper.fixfunc(new int[]{2966, 2967, 2968});
        }

        @Override
        public native void onSuccess(DocConsBizRes obj, List<DocConsBizRes> list, String message);

        @Override
        public native void onFail(String statusCode, String message);

        /**
         * 获取配置信息回调中使用的点击监听
         */
        private class DocConsBizClickListener extends OnClickEffectiveListener{

            static {
                // This is an inner class of DocConsBizListener, so each instance is bound to the
                // DocConsBizListener that created it.
                fixHelper.fixfunc(new int[]{6378, 1});
            }

            @Override
            public native void onClickEffective(View v);
        }
    }

    /**
     * The parameter shadows the docConsBizRes field. Inside this method the bare name means the
     * argument, and the field is reached only through this.docConsBizRes.
     */
    private native void setViewData(DocConsBizRes docConsBizRes);

    /**
     * 修改配置信息回调
     */
    class SaveResultListener implements IHttpRequestListener<Boolean>{

        static {
            fixHelper.fixfunc(new int[]{3022, 3023, 3024});
        }

        @Override
        public native void onSuccess(Boolean obj, List<Boolean> list, String message);

        @Override
        public native void onFail(String statusCode, String message);
    }
    /**
     * ClickListener
     */
    private class TriageClickListener extends OnClickEffectiveListener
    {
        static {
            fixHelper.fixfunc(new int[]{2896, 1});
        }

        @Override
        public native void onClickEffective(View v);
    }

    /**
     * 文字咨询开关接口
     */
    private class AdviceClickListener implements View.OnClickListener{

        static {
            // This class implements View.OnClickListener directly, unlike the
            // OnClickEffectiveListener subclasses here. Its clicks arrive in onClick rather than
            // onClickEffective.
            fixHelper.fixfunc(new int[]{2916, 1});
        }

        @Override
        public native void onClick(View v);
    }
}
