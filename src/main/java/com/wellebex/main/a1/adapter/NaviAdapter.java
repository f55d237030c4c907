/*
 * Grid adapter for navigation entries. Each cell shows an entry's title and an image loaded by
 * URL, and the number of cells is capped at 4 or 8. After binding a cell, it passes the position,
 * view and entry to an optional listener so the caller can change the cell further.
 */
package com.wellebex.main.a1.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.ali.fixHelper;
import com.wellebex.core.util.Handler_Verify;
import com.wellebex.main.a1.listener.INaviInflatedListener;
import com.wellebex.netbus.a1.response.system.NaviConfigRes;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class NaviAdapter extends ArrayAdapter {
    /**
     * This is the cap on visible cells, 8 until setTotalNum changes it.
     */
    private int totalNum = 8;
    private Context context;
    private List<NaviConfigRes> dataList;
    private DisplayImageOptions imageOption;
    private INaviInflatedListener onNaviInflater;

    // Hands the method ids of this class to the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{4600, 4601, 4602, 4603, 4604});
    }

    public NaviAdapter(Context context, List<NaviConfigRes> dataList) {
        super(context, 0, dataList);
        this.context = context;
        // A null or empty list is replaced by an empty one, so this class's own methods need no
        // null checks. The superclass still receives the list that was passed in.
        if (Handler_Verify.isListTNull(dataList)) {
            this.dataList = new ArrayList<NaviConfigRes>();
        } else {
            this.dataList = dataList;
        }
    }

    public void setImageOption(DisplayImageOptions imageOption) {
        this.imageOption = imageOption;
    }

    public void setInflatedListener(INaviInflatedListener onNaviInflater) {
        this.onNaviInflater = onNaviInflater;
    }

    public void setTotalNum(int total) {
        // Any total up to 4, including zero or negative values, gives 4, and anything larger gives
        // 8. For example, 6 gives 8.
        if (total <= 4) {
            totalNum = 4;
        } else {
            totalNum = 8;
        }
    }

    @Override
    public int getCount() {
        // The count is the smaller of list size and cap. For example, 10 entries with cap 8 give 8
        // cells, and 3 entries give 3.
        return dataList.size() > totalNum ? totalNum : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return getNaviItem(position);
    }

    public NaviConfigRes getNaviItem(int position) {
        // An out-of-range position returns null instead of throwing.
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled cell is reused as is. A new one is inflated with the parent's layout
            // params but not attached, because the grid adds it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.a1_main_item_navi, parent, false);
        }
        NaviConfigRes naviItem = getNaviItem(position);
        ImageView naviLogo = (ImageView) convertView.findViewById(R.id.naviLogo);
        TextView naviName = (TextView) convertView.findViewById(R.id.naviName);
        naviName.setText(naviItem.getTitle());
        ImageLoader.getInstance().displayImage(naviItem.getImg(), naviLogo, imageOption);
        // The listener runs after the default title and image are set, so it can override them.
        if (onNaviInflater != null) {
            onNaviInflater.onNaviInflated(position, convertView, naviItem);
        }
        return convertView;
    }

}
