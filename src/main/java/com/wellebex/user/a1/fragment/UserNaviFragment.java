/*
 * Shows the doctor's service shortcuts as swipeable pages of a four-column grid, with up to eight
 * per page, fetched from the server. needRefresh starts true, so the first onResume requests the
 * config. A UserConsBizEvent, which the settings screen posts after a save, refetches at once if
 * the fragment is resumed, and otherwise on the next resume. The response, through
 * UserNaviFragment$1, rebuilds every page in updateNaviPager, and a tapped cell, through
 * UserNaviFragment$2, reaches doNaviOnClick. initLayout must run before any response arrives,
 * because it creates naviConfigList.
 */
package com.wellebex.user.a1.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.user.a1.activity.UserAdviceOrderRecordActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.core.util.Handler_Image;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.user.a1.adapter.UserNaviAdapter;
import com.wellebex.user.a1.adapter.UserNaviPagerAdapter;
import com.wellebex.user.a1.config.UserNaviConfig;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.event.UserConsBizEvent;
import com.wellebex.netbus.a1.response.system.NaviConfigRes;
import com.wellebex.ui.indicator.CirclePageIndicator;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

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

    /**
     * True means the config must be fetched on the next onResume; it is cleared as each request is
     * sent.
     */
    private boolean needRefresh = true;

    // 按编号注册由 fixHelper 提供实现的本地方法
    static {
        fixHelper.fixfunc(new int[]{10243, 10244, 10245, 10246, 10247, 10248, 10249, 10250, 10251, 10252});
    }

    static void access$000(UserNaviFragment fragment, List list) {
        fragment.updateNaviPager(list);
    }

    static void access$100(UserNaviFragment fragment) {
        fragment.setDefaultNaviPager();
    }

    static List access$200(UserNaviFragment fragment) {
        return fragment.naviConfigList;
    }

    static void access$300(UserNaviFragment fragment, NaviConfigRes naviConfigRes) {
        fragment.doNaviOnClick(naviConfigRes);
    }

    /**
     * 导航配置网络请求</br>
     */
    private void getNaviConfigHttp() {
        UserRequestManager.getNaviConfig(mParent, new UserNaviFragment$1(this));
    }

    /**
     * 消息接收<br>
     */
    public void onEventMainThread(UserConsBizEvent event) {
        // A service was opened or changed: its icon's tags are read again on the next show.
        needRefresh = true;
        // When the fragment is not resumed, the flag stays set so onResume sends the request
        // instead.
        if (isResumed()) {
            getNaviConfigHttp();
            needRefresh = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_fragment_navi;
    }

    @Override
    protected void initLayout() {
        // Registered here and unregistered in onDestroy, so events reach the fragment for as long
        // as it exists after layout.
        EventBus.getDefault().register(this);
        initViewData();
    }

    /**
     * 初始化各个控件</br>
     */
    private void initViewData() {
        imageOption = Handler_Image.getImageOptions(R.drawable.a1_main_navi_logo_default);
        naviConfigList = new ArrayList<NaviConfigRes>();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            getNaviConfigHttp();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 设置默认导航页</br>
     */
    private void setDefaultNaviPager() {
        // Without the server's list there is nothing to show: no pages.
        updateNaviPager(null);
    }

    /**
     * 导航信息处理</br>
     */
    private void updateNaviPager(List<NaviConfigRes> naviConfigResList) {
        // naviConfigList is cleared and refilled in place because the click listeners read this
        // same list through access$200 at tap time.
        naviConfigList.clear();
        if (naviConfigResList != null) {
            naviConfigList.addAll(naviConfigResList);
        }
        List<View> pageList = new ArrayList<View>();
        // Builds ceil(size / 8) pages: for 10 items, page 0 takes items 0..7 and page 1 takes
        // items 8..9; an empty or null list builds none.
        for (int curPage = 0; curPage * MAX_ITEM_PER_PAGE < naviConfigList.size(); curPage++) {
            int start = curPage * MAX_ITEM_PER_PAGE;
            // The slice is copied because a subList view stops being usable once naviConfigList is
            // cleared on the next update.
            List<NaviConfigRes> pageItems = new ArrayList<NaviConfigRes>(
                    naviConfigList.subList(start, Math.min(start + MAX_ITEM_PER_PAGE, naviConfigList.size())));
            GridView gridView = (GridView) mParent.getLayoutInflater().inflate(R.layout.a1_main_item_navi_page, naviViewPager, false);
            gridView.setNumColumns(NAVI_COLUMNS);
            UserNaviAdapter naviAdapter = new UserNaviAdapter(mParent, pageItems);
            naviAdapter.setImageOption(imageOption);
            naviAdapter.setTotalNum(pageItems.size());
            gridView.setAdapter(naviAdapter);
            // Each page gets its own listener holding its page number, which is needed to rebuild
            // the full-list index.
            gridView.setOnItemClickListener(new UserNaviFragment$2(this, curPage));
            pageList.add(gridView);
        }
        naviViewPager.setAdapter(new UserNaviPagerAdapter(pageList));
        naviIndicator.setViewPager(naviViewPager);
        // The dots appear only with two or more pages.
        naviIndicator.setVisibility(pageList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 导航响应 </br>
     */
    private void doNaviOnClick(NaviConfigRes naviConfigRes) {
        // A null entry, or an app code with no configured action, ends in the same "no screen"
        // toast.
        Map<String, String> action = naviConfigRes == null ? null : UserNaviConfig.getNaviAction(mParent, naviConfigRes.getAppCode());
        if (action == null) {
            mParent.showToast(R.string.a1_user_navi_no_screen);
            return;
        }
        // Key "a" is the intent action, and setting the package keeps this implicit intent inside
        // the app.
        Intent intent = new Intent(action.get("a"));
        intent.setPackage(mParent.getPackageName());
        String dcbStatus = naviConfigRes.getDcbStatus();
        // When key "s" is "true" and the status is set and not NOTHING, the explicit order-record
        // screen replaces the action intent. Either intent then gets the cons type from key "c"
        // and the status.
        if ("true".equals(action.get("s")) && dcbStatus != null && !UserEnums.DcbStatus.NOTHING.getStatus().equals(dcbStatus)) {
            // 已开通的服务先到其服务记录（菜单进设置）
            intent = new Intent(mParent, UserAdviceOrderRecordActivity.class);
        }
        intent.putExtra(BundleDataContants.BUNDLE_DATA_CONS_TYPE, action.get("c"));
        intent.putExtra(BundleDataContants.BUNDLE_DATA_DCB_STATUS, naviConfigRes.getDcbStatus());
        // A missing target activity shows the same toast instead of crashing.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            mParent.showToast(R.string.a1_user_navi_no_screen);
        }
    }
}
