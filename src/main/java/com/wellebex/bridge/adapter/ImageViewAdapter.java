/*
 * Backs an image grid with a trailing add cell. getCount adds one extra cell while fewer than
 * imageMaxLimit paths are held, and getView draws each stored path with a delete button and the
 * extra position as an add button. removeItem and addItem edit the path list in place and refresh
 * the grid. Paths load through ImageLoader with a default placeholder image.
 */
package com.wellebex.bridge.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.wellebex.R;
import com.wellebex.core.util.Handler_Image;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageViewAdapter extends ArrayAdapter {

	/**
	 * This is the caller's own list, not a copy, unless null was passed, in which case an empty
	 * list is made; addItem and removeItem change it in place.
	 */
	private List<String> imagePaths;
	private final int imageMaxLimit;

	private final DisplayImageOptions defaultOption;

	private String filePathFormat = "file:///%s";

	private String prePath = "http://";

	/**
	 * 
	 * Contructor
	 * 
	 * @param context
	 * @param imagePaths
	 * @param imageMaxLimit
	 *            允许上传的图片最大限制
	 */
	public ImageViewAdapter(final Context context, List<String> imagePaths,
			int imageMaxLimit) {
		super(context, 0);
		this.imagePaths = imagePaths;
		this.imageMaxLimit = imageMaxLimit;
		defaultOption = Handler_Image
				.getImageOptions(R.drawable.wellebex_image_default_pic);
		if (imagePaths == null) {
			this.imagePaths = new ArrayList<String>();
		}
	}

	@Override
	public int getCount() {
		int localCount = imagePaths.size();
		// Example with limit 9: 3 paths give 4 cells, the last being the add cell, while 9 paths
		// give 9 cells and no add cell. addItem doesn't check the limit, and above it every path
		// is still counted.
		return localCount >= getImageMaxLimit() ? getRealSize() : localCount + 1;
	}

	/**
	 * 图片限制最大个数
	 * 
	 * @return
	 */
	public int getImageMaxLimit() {
		return imageMaxLimit;
	}

	/**
	 * 数据集合个数
	 * 
	 * @return
	 */
	public int getRealSize() {
		return imagePaths.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end of the list are the add cell and yield an empty string
		// instead of a path.
		return position + 1 > getRealSize() ? "" : getItem_2(position);
	}

	/**
	 * 获取指定位置的数据
	 * 
	 * @param position
	 * @return
	 */
	public String getItem_2(int position) {
		return imagePaths.get(position);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (null == convertView) {
			holder = new ViewHolder();
			// The adapter's context must be an Activity, because its layout inflater is used
			// directly.
			convertView = ((Activity) getContext()).getLayoutInflater()
					.inflate(R.layout.layout_gridview_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.ibtnDel = (ImageButton) convertView.findViewById(R.id.ibtnDel);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if (position < imagePaths.size()) {
			String imagePath = imagePaths.get(position);
			// 原始图片
			if (imagePath.toLowerCase().startsWith(prePath)
					|| imagePath.toLowerCase().startsWith("https://")) {
				ImageLoader.getInstance().displayImage(imagePath, holder.image,
						defaultOption);
			} else {
				// sd卡图片
				ImageLoader.getInstance().displayImage(
						String.format(filePathFormat, imagePath), holder.image,
						defaultOption);
			}
			holder.image.setEnabled(true);
			holder.ibtnDel.setVisibility(View.VISIBLE);
			// The listener is set again on every bind because converted views are reused, so a
			// recycled delete button must point at this row; removal drops the first list entry
			// equal to that string.
			holder.ibtnDel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					removeItem((String) getItem(position));
				}
			});
		} else {
			holder.image.setEnabled(false);
			holder.image.setImageResource(R.drawable.wellebex_button_add);
			holder.ibtnDel.setVisibility(View.GONE);
		}

		return convertView;
	}

	static class ViewHolder {
		ImageView image;
		ImageButton ibtnDel;
	}

	/**
	 * 移除指定的item信息
	 * 
	 * @param item
	 */
	public void removeItem(String item) {
		imagePaths.remove(item);
		// Refreshing makes the grid ask getCount and getView again, so an add cell reappears once
		// the count drops below the limit.
		notifyDataSetChanged();
	}

	/**
	 * 添加item
	 * 
	 * @param item
	 */
	public void addItem(String item) {
		imagePaths.add(item);
		notifyDataSetChanged();
	}

}
