/*
 * Fragment for the station home page. It returns fragment_station_pdm as its layout id and calls
 * refreshNaviMinLogo on every resume. It keeps an injected container view, a list of extra
 * navigation items, and an insertion-ordered map from image views to navigation items, along with
 * image options and grid size fields.
 */
package com.wellebex.station.a1.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.station.a1.entity.db.StationNaviItemDB;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * <p>检查一体化你主页-划克站项目首页</p>
 */
public class StationFragment extends WellebexBaseFragment {

	/** 个人中心：内容容器View */
	@InjectView
	private LinearLayout wellebexWholeView;

	/** 用于显示 附加内容的 空间数组 */
	private ArrayList<StationNaviItemDB> extraNaviItems = null;

	/** 用于存放最新 配置文件下的 额外图标 */
	private Map<ImageView, StationNaviItemDB> naviMinLogoMap = new LinkedHashMap<ImageView, StationNaviItemDB>();

	/** 显示图片配置项 */
	private DisplayImageOptions imgOptions;

	/** 最大元素个数 */
	private int maxNum;

	/** 布局排版 行列--列数*/
	private int column;

	/** 布局排版 行列--行数*/
	private int row;


	@Override
	protected int getLayoutId() {
		return R.layout.fragment_station_pdm;
	}

	
	@Override
	protected void initLayout() {
		// TODO 加入导航栏
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including the first, after the superclass has resumed.
		refreshNaviMinLogo();
	}

	private void readLocalConfig(List<StationNaviItemDB> naviItems) {
	}

	private void refreshNaviMinLogo() {
	}

}
