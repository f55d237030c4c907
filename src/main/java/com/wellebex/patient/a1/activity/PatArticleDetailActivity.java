package com.wellebex.patient.a1.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.umeng.manager.ShareContentManager;

/**
 * Function: 文章详情页
 */
public class PatArticleDetailActivity extends WellebexBaseActivity implements IUserStatusListener {
    @InjectView
    private Toolbar wellebexToolBar;
    private FragmentManager fragmentManager;

    /**
     * Boxed, so it holds null until assigned; unboxing it before then throws NullPointerException.
     */
    private Long articleId;//咨询文章Id
    private String url;//咨询文章地址
    private int source;
    private String articleTitle;//咨询文章标题
    private String summary;//咨询文章摘要
    private String picUrl;//咨询文章摘要图片

    @InjectView
    private LinearLayout articleLlShare;
    @InjectView
    private LinearLayout articleLlDelete;
    @InjectView
    private LinearLayout articleShareDelete;
    @InjectView
    private TextView articleDetailTvSend;

    static {
        // Runs once when the class loads, before any instance exists, so these ids reach
        // fixHelper.fixfunc before any native method below can run.
        fixHelper.fixfunc(new int[]{11194, 11195, 11196, 11197, 11198, 11199, 11200, 11201, 11202, 11203});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private ShareContentManager shareContentManager;
    /**
     * 初始化分享信息
     */
    private native void initShareConfig();

    /**
     * onClick事件
     */
    private OnClickEffectiveListener viewOnclickListener = new OnClickEffectiveListener() {
        static {
            // This anonymous class loads when the field initializer first creates it during
            // activity construction, so its registration comes before any click.
            fixHelper.fixfunc(new int[]{9202, 1});
        }

        @Override
        public native void onClickEffective(View v);
    };

    private TextView tableTvWxFriend;
    private TextView tableTvWxCircle;
    private TextView tableTvQQ;
    private TextView tableTvSms;
    private TextView tableTvCopy;

    private native void shareArticle();

    private native void initFragment(int container, int source);

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    /**
     * 获取参数
     */
    public native boolean getIntentData();

    /**
     * 删除文章
     */
    private native void deleteArticle();

    @Override
    protected native void onDestroy();

}
