package com.wellebex.user.a1.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.event.UserConsBizEvent;
import com.wellebex.netbus.a1.response.system.NaviConfigRes;
import com.wellebex.ui.indicator.CirclePageIndicator;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/**
 * 导航页</br>
 */
public class UserNaviFragment extends WellebexBaseFragment {

    // 每页显示导航列数
    private static int NAVI_COLUMNS = 4;
    // 每页显示导航最大条数
    private static int MAX_ITEM_PER_PAGE = 2 * NAVI_COLUMNS;

    /** 导航数据 */
    private List<NaviConfigRes> naviConfigList;

    /** 导航展示 */
    @InjectView
    private JazzyViewPager naviViewPager;
    /** 导航标签 */
    @InjectView
    private CirclePageIndicator naviIndicator;

    /** 消息标记 */
    private TextView naviMsgTag;
    /** logo */
    private ImageView naviLogo;
    /** name */
    private TextView naviName;
    /** 设置标记 */
    private ImageView naviSetTag;

    /** 默认显示图片 */
    private DisplayImageOptions imageOption;

    private boolean needRefresh = true;

    // 按编号注册由 fixHelper 提供实现的本地方法
    static {
        // Runs once when the class loads, before any instance exists. Every method below is native
        // with no Java body, so calling one whose implementation was never registered throws
        // UnsatisfiedLinkError.
        fixHelper.fixfunc(new int[]{10243, 10244, 10245, 10246, 10247, 10248, 10249, 10250, 10251, 10252});
    }

    /**
     * Static pass-throughs that reach private members from code outside this class body. Each one
     * takes the fragment explicitly because it has no instance of its own.
     */
    static void access$000(UserNaviFragment fragment, List list) {
        fragment.updateNaviPager(list);
    }

    static void access$100(UserNaviFragment fragment) {
        fragment.setDefaultNaviPager();
    }

    /**
     * Returns the fragment's own list reference, not a copy, so changes made through it change the
     * navigation data itself.
     */
    static List access$200(UserNaviFragment fragment) {
        return fragment.naviConfigList;
    }

    static void access$300(UserNaviFragment fragment, NaviConfigRes naviConfigRes) {
        fragment.doNaviOnClick(naviConfigRes);
    }

    /**
     * 导航配置网络请求</br>
     */
    private native void getNaviConfigHttp();

    /**
     * 消息接收<br>
     */
    public native void onEventMainThread(UserConsBizEvent event);

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * 初始化各个控件</br>
     */
    private native void initViewData();

    @Override
    public native void onResume();

    @Override
    public native void onDestroy();

    /**
     * 设置默认导航页</br>
     */
    private native void setDefaultNaviPager();

    /**
     * 导航信息处理</br>
     */
    private native void updateNaviPager(List<NaviConfigRes> naviConfigResList);

    /**
     * 导航响应 </br>
     */
    private native void doNaviOnClick(NaviConfigRes naviConfigRes);
}
