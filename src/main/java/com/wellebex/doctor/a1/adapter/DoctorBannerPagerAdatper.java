/*
 * Feeds a ViewPager with banner images. Each page is a new ImageView stretched to fill the page,
 * loaded from the banner's picture URL by the shared image loader with the options built in the
 * constructor. A click on a page reports that banner to the listener set through
 * setItemClickListener. refreshInfos swaps the banner list, and because getItemPosition returns
 * POSITION_NONE, the pager rebuilds every existing page on the next notify.
 */
package com.wellebex.doctor.a1.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.util.Handler_Image;
import com.wellebex.netbus.a1.response.referral.ReferralBannerRes;
import com.wellebex.ui.loopviewpager.SimplePagerAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DoctorBannerPagerAdatper extends SimplePagerAdapter {

    /**
     * 我的圆点banner图
     */
    private List<Integer> imageSources = null;
    private List<ReferralBannerRes> bannerInfos = null;
    private DisplayImageOptions option;
    private OnItemClickListener listener;

    static {
        fixHelper.fixfunc(new int[]{8862, 8863, 8864, 8865, 8866, 8867, 8868, 8869, 8870});
    }

    static OnItemClickListener access$000(DoctorBannerPagerAdatper adapter) {
        return adapter.listener;
    }

    public DoctorBannerPagerAdatper() {
        super();
        imageSources = new ArrayList<>();
        bannerInfos = new ArrayList<>();

        option = Handler_Image.getImageOptions(R.drawable.wellebex_doctor_banner_default);
    }

    public void refreshIds(List<Integer> imageSources) {
        this.imageSources = imageSources;
        notifyDataSetChanged();
    }

    public void refreshInfos(List<ReferralBannerRes> infos) {
        this.bannerInfos = infos;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.bannerInfos.size();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ((ViewPager) container).addView(imageView, 0);
        int size = getCount();
        // The modulo keeps the index inside the list if the pager asks for a larger position; for
        // example, position 7 with 3 banners uses banner 1. An empty list makes the modulo throw
        // ArithmeticException.
        ReferralBannerRes bannerInfo = bannerInfos.get(position % size);
        displayImage(imageView, bannerInfo.adPic, bannerInfo);
        return imageView;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    private void displayImage(ImageView image, String url, ReferralBannerRes bannerInfo) {
        ImageLoader.getInstance().displayImage(url, image, option);
        // The click handler reads the listener only when a click happens, so a listener set after
        // the pages exist still takes effect.
        image.setOnClickListener(new DoctorBannerPagerAdatper$1(this, bannerInfo));
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(ReferralBannerRes referralBannerRes);
    }
}
