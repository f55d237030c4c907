/*
 * Builds the home tab in initLayout. The banners kept in the local store show at once, then three
 * requests start: banners, navigation entries and the doctor's base info. Each reply updates only
 * its own part. Fresh banners replace the stored set before they are shown, so a later start can
 * show them before the server answers. Navigation entries are split into GridView pages held in
 * naviPageList, which NaviPagerAdapter pages through. Each cell's "new" tag and tap target are
 * resolved through NaviConfig.getNaviAction using the entry's app code.
 */
package com.wellebex.main.a1.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.manager.WellebexDoctorManager;
import com.wellebex.core.app.Ioc;
import com.wellebex.core.db.sqlite.Selector;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.core.util.Handler_Image;
import com.wellebex.core.util.Handler_Verify;
import com.wellebex.main.a1.activity.MainActivity;
import com.wellebex.main.a1.adapter.BannerPagerAdatper;
import com.wellebex.main.a1.adapter.NaviAdapter;
import com.wellebex.main.a1.adapter.NaviPagerAdapter;
import com.wellebex.main.a1.config.NaviConfig;
import com.wellebex.main.a1.entity.db.BannerItemDB;
import com.wellebex.main.a1.listener.INaviInflatedListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.request.MainRequestManager;
import com.wellebex.netbus.a1.response.doctor.DocBaseInfoRes;
import com.wellebex.netbus.a1.response.system.NaviConfigRes;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 首页: the home tab of the main screen. Banners (the last ones kept in the local store until
 * the server answers; a tap opens the banner's page) over the navigation grid the server gives
 * (pages of 2 x 4; a tap opens the screen the navigation asset maps the entry's app code to).
 * It also fetches the doctor's base info, which the main screen's QR code and visit switch use.
 */
public class MainHomeFragment extends WellebexBaseFragment implements INaviInflatedListener {

    /** 每页显示导航最大条数 */
    private static final int MAX_ITEM_PER_PAGE = 8;

    @InjectView
    private ViewPager mainBannerPager;
    @InjectView
    private JazzyViewPager mainNaviPager;

    private BannerPagerAdatper bannerAdapter;
    private NaviPagerAdapter naviPagerAdapter;
    /**
     * Final and refilled in place, because naviPagerAdapter is built around this list and is told
     * of changes by notifyDataSetChanged.
     */
    private final List<View> naviPageList = new ArrayList<View>();
    private DisplayImageOptions naviImageOption;

    @Override
    protected int getLayoutId() {
        return R.layout.a1_main_fragment_home;
    }

    @Override
    protected void initLayout() {
        // Built once and handed to every page's NaviAdapter.
        naviImageOption = Handler_Image.getImageOptions(R.drawable.a1_main_navi_logo_default);
        bannerAdapter = new BannerPagerAdatper();
        bannerAdapter.setItemClickListener(new BannerPagerAdatper.OnItemClickListener() {
            @Override
            public void OnItemClick(BannerItemDB bannerInfo) {
                openBanner(bannerInfo);
            }
        });
        mainBannerPager.setAdapter(bannerAdapter);
        // The adapter is attached first, then the stored banners, or the default image when none
        // are kept, show while the request is pending.
        showBanners(loadBanners());
        naviPagerAdapter = new NaviPagerAdapter(naviPageList);
        mainNaviPager.setAdapter(naviPagerAdapter);
        getBannersHttp();
        getNaviConfigHttp();
        getDocBaseInfoHttp();
    }

    private void showBanners(List<BannerItemDB> banners) {
        // With no banners to show, the pager gets an empty info list and the default drawable as
        // its only image.
        if (Handler_Verify.isListTNull(banners)) {
            bannerAdapter.refreshInfos(new ArrayList<BannerItemDB>());
            bannerAdapter.refreshIds(Collections.singletonList(R.drawable.wellebex_main_banner_default));
        } else {
            bannerAdapter.refreshInfos(banners);
        }
    }

    private List<BannerItemDB> loadBanners() {
        try {
            // Any read error is logged and turned into null, which showBanners treats as having no
            // banners.
            return Ioc.getIoc().getDb().findAll(Selector.from(BannerItemDB.class));
        } catch (Exception e) {
            Ioc.getIoc().getLogger().e(e);
            return null;
        }
    }

    private void saveBanners(List<BannerItemDB> banners) {
        try {
            // Delete-then-save leaves the store holding exactly the last server answer.
            Ioc.getIoc().getDb().deleteAll(BannerItemDB.class);
            Ioc.getIoc().getDb().saveAll(banners);
        } catch (Exception e) {
            Ioc.getIoc().getLogger().e(e);
        }
    }

    private void getBannersHttp() {
        MainRequestManager.getHomeBanners(mParent, new IHttpRequestListener<BannerItemDB>() {
            @Override
            public void onSuccess(BannerItemDB result, List<BannerItemDB> resultList, String msg) {
                // A null list counts as no banners, so the store is cleared and the default image
                // shows.
                List<BannerItemDB> banners = resultList == null ? new ArrayList<BannerItemDB>() : resultList;
                saveBanners(banners);
                showBanners(banners);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                // The kept banners stay.
            }
        });
    }

    /**
     * The banner's page: its link in the advert screen.
     */
    private void openBanner(BannerItemDB bannerInfo) {
        // A banner without a link does nothing when tapped.
        if (bannerInfo == null || TextUtils.isEmpty(bannerInfo.getLink())) {
            return;
        }
        Intent intent = new Intent();
        // The activity is named by a string, so the compiler does not check that it exists.
        intent.setClassName(mParent, "com.wellebex.article.a1.activity.BannerAdvertActvity");
        intent.putExtra(BundleDataContants.BUNDLE_DATA_BANNER_ARTICLE_TITLE, bannerInfo.getTitle());
        intent.putExtra(BundleDataContants.BUNDLE_DATA_BANNER_ARTICLE_URL, bannerInfo.getLink());
        // The archive id is sent as a String; for example, 1024 becomes "1024".
        intent.putExtra(BundleDataContants.BUNDLE_DATA_BANNER_ARTICLE_ID, String.valueOf(bannerInfo.getArchiveId()));
        startActivity(intent);
    }

    private void getNaviConfigHttp() {
        MainRequestManager.getNaviConfig(mParent, new IHttpRequestListener<NaviConfigRes>() {
            @Override
            public void onSuccess(NaviConfigRes result, List<NaviConfigRes> resultList, String msg) {
                updateNaviPager(resultList);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                // A failed request clears the pager, because null produces no pages.
                updateNaviPager(null);
            }
        });
    }

    /**
     * One grid page per eight entries.
     */
    private void updateNaviPager(List<NaviConfigRes> naviList) {
        naviPageList.clear();
        if (!Handler_Verify.isListTNull(naviList)) {
            // start steps by eight and each page takes up to eight entries; for example, 19
            // entries give pages of 8, 8 and 3.
            for (int start = 0; start < naviList.size(); start += MAX_ITEM_PER_PAGE) {
                // subList is copied into a new list, so each page holds its own entries apart from
                // naviList.
                final List<NaviConfigRes> pageList = new ArrayList<NaviConfigRes>(
                        naviList.subList(start, Math.min(start + MAX_ITEM_PER_PAGE, naviList.size())));
                // Inflated with the pager as parent so it gets layout params, but not attached
                // here (false).
                GridView gridView = (GridView) mParent.getLayoutInflater().inflate(R.layout.a1_main_item_navi_page, mainNaviPager, false);
                final NaviAdapter naviAdapter = new NaviAdapter(mParent, pageList);
                naviAdapter.setImageOption(naviImageOption);
                // Each page's total is its own count, not the count of the whole list.
                naviAdapter.setTotalNum(pageList.size());
                naviAdapter.setInflatedListener(this);
                gridView.setAdapter(naviAdapter);
                gridView.setOnItemClickListener(new OnItemClickEffectiveListener() {
                    @Override
                    public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
                        // position counts within this page only, so this page's adapter maps it to
                        // the entry.
                        doNaviOnClick(naviAdapter.getNaviItem(position));
                    }
                });
                naviPageList.add(gridView);
            }
        }
        naviPagerAdapter.notifyDataSetChanged();
    }

    /**
     * The "new" tag the navigation asset gives the entry.
     */
    @Override
    public void onNaviInflated(int position, View itemView, NaviConfigRes naviItem) {
        TextView newTag = (TextView) itemView.findViewById(R.id.naviNewTag);
        Map<String, String> action = NaviConfig.getNaviAction(mParent, naviItem.getAppCode());
        // The action map's "n" value is the tag text. The tag is hidden when the app code has no
        // entry (null map) or the text is empty.
        if (action != null && !TextUtils.isEmpty(action.get("n"))) {
            newTag.setText(action.get("n"));
            newTag.setVisibility(View.VISIBLE);
        } else {
            newTag.setVisibility(View.GONE);
        }
    }

    private void doNaviOnClick(NaviConfigRes naviItem) {
        // No item, or no entry for its app code, ends in a toast instead of an intent.
        Map<String, String> action = naviItem == null ? null : NaviConfig.getNaviAction(mParent, naviItem.getAppCode());
        if (action == null) {
            mParent.showToast(R.string.a1_user_navi_no_screen);
            return;
        }
        // In the map, "a" is the intent action and "c" the consultation type sent as an extra.
        Intent intent = new Intent(action.get("a"));
        // Restricting the package keeps the implicit action inside this app.
        intent.setPackage(mParent.getPackageName());
        intent.putExtra(BundleDataContants.BUNDLE_DATA_CONS_TYPE, action.get("c"));
        intent.putExtra(BundleDataContants.BUNDLE_DATA_MODULE_TITLE, naviItem.getTitle());
        // An action that no activity handles throws ActivityNotFoundException, which gets the same
        // toast as an unmapped code.
        try {
            mParent.startActivityWithLogin(intent);
        } catch (ActivityNotFoundException e) {
            mParent.showToast(R.string.a1_user_navi_no_screen);
        }
    }

    /**
     * The doctor's base info: kept for the QR code and the visit switch of the main screen.
     */
    private void getDocBaseInfoHttp() {
        // Logged-out users skip the request.
        if (!WellebexUserManager.getInstance().isLogin()) {
            return;
        }
        UserRequestManager.getDocBaseInfo(mParent, new IHttpRequestListener<DocBaseInfoRes>() {
            @Override
            public void onSuccess(DocBaseInfoRes result, List<DocBaseInfoRes> resultList, String msg) {
                // A null result keeps whatever base info was held before.
                if (result == null) {
                    return;
                }
                WellebexDoctorManager.getInstance().setDocBaseInfo(result);
                // Only MainActivity has refreshVisitStatus; any other host just keeps the stored
                // info.
                if (mParent instanceof MainActivity) {
                    ((MainActivity) mParent).refreshVisitStatus();
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
            }
        });
    }
}
