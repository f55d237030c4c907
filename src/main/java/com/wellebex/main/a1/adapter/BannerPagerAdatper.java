/*
 * Pager adapter for a banner carousel. Pages come either from server banner records, whose cover
 * URLs load through Universal Image Loader with a default placeholder, or from local drawable ids.
 * getCount and instantiateItem both choose the banner list whenever it is non-empty, so one
 * adapter never mixes the two sources. Only banner pages get a click handler.
 */
package com.wellebex.main.a1.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.util.Handler_Image;
import com.wellebex.main.a1.entity.db.BannerItemDB;
import com.wellebex.ui.loopviewpager.SimplePagerAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdatper extends SimplePagerAdapter {
    private List<Integer> imageSources = null;
    private List<BannerItemDB> bannerInfos = null;
    private OnItemClickListener listener;
    private DisplayImageOptions option;

    // Hands the method ids of this class to the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{4349, 4350, 4351, 4352, 4353, 4354, 4355, 4356, 4357});
    }

    // Accessor used by the click listener class
    static OnItemClickListener access$000(BannerPagerAdatper adapter) {
        return adapter.listener;
    }

    public BannerPagerAdatper() {
        this.imageSources = new ArrayList<Integer>();
        this.bannerInfos = new ArrayList<BannerItemDB>();
        // The placeholder options are built once and reused for every banner load.
        this.option = Handler_Image.getImageOptions(R.drawable.wellebex_main_banner_default);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void refreshIds(List<Integer> imageSources) {
        // The list is stored as passed. If it is null and there are no banners, getCount returns
        // 0.
        this.imageSources = imageSources;
        notifyDataSetChanged();
    }

    public void refreshInfos(List<BannerItemDB> bannerInfos) {
        this.bannerInfos = bannerInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Server banners win over local pictures when there are any.
        if (bannerInfos != null && !bannerInfos.isEmpty()) {
            return bannerInfos.size();
        }
        return imageSources == null ? 0 : imageSources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page on
        // notifyDataSetChanged, so a refreshed list shows at once.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // This is the same test getCount uses, so position always indexes the list that was
        // counted. For example, with 3 banners and 5 drawable ids the count is 3, and positions 0
        // to 2 read banners.
        if (bannerInfos != null && !bannerInfos.isEmpty()) {
            BannerItemDB bannerInfo = bannerInfos.get(position);
            displayImage(imageView, bannerInfo.getCover(), bannerInfo);
        } else {
            // Local pictures get no click handler.
            imageView.setImageResource(imageSources.get(position));
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    private void displayImage(ImageView imageView, String url, BannerItemDB bannerInfo) {
        ImageLoader.getInstance().displayImage(url, imageView, option);
        // Each instantiated page gets its own handler, bound to the banner at that position.
        imageView.setOnClickListener(new BannerPagerAdatper$1(this, bannerInfo));
    }

    public interface OnItemClickListener {
        void OnItemClick(BannerItemDB bannerInfo);
    }
}
