/*
 * Backs an image grid over ReferralTicketRes entries, drawing each entry's getResUrl image with a
 * delete button and adding one add cell while fewer than imageMaxLimit entries are held. Web URLs
 * load as given and other paths load as local files, all through ImageLoader with a default
 * placeholder. Callers can edit the list one entry at a time, swap it whole with
 * refreshDataListNotify, and ask how many more uploads fit with getImageLeftCount.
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
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ReferralImageViewAdapter extends ArrayAdapter {

	/**
	 * This is the caller's own list unless null was passed or refreshDataListNotify later replaced
	 * it; addItem and removeItem change it in place.
	 */
	private List<ReferralTicketRes> imagePaths;
	private final int imageMaxLimit;

	private final DisplayImageOptions defaultOption;

	private String filePathFormat = "file:///%s";

	private String preHttpPath = "http://";
	
	private String preHttpsPath = "https://";

	/**
	 * 
	 * Constructor
	 * 
	 * @param  context
	 * @param  imagePaths
	 * @param  imageMaxLimit
	 * 			  允许上传的图片最大限制
	 */
	public ReferralImageViewAdapter(final Context context,
			List<ReferralTicketRes> imagePaths, int imageMaxLimit) {
		super(context, 0);
		this.imagePaths = imagePaths;
		this.imageMaxLimit = imageMaxLimit;
		defaultOption = Handler_Image
				.getImageOptions(R.drawable.wellebex_image_default_pic);
		if (imagePaths == null) {
			this.imagePaths = new ArrayList<ReferralTicketRes>();
		}
	}

	@Override
	public int getCount() {
		int localCount = imagePaths.size();
		// Example with limit 5: 2 entries give 3 cells, and 5 or more entries give exactly that
		// many cells, with no add cell.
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
		// For the add cell this returns an empty String, so the result is not always a
		// ReferralTicketRes.
		return position + 1 > getRealSize() ? "" : getItem_2(position);
	}

	/**
	 * 获取指定位置的数据
	 * 
	 * @param position
	 * @return
	 */
	public ReferralTicketRes getItem_2(int position) {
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

		// 超出数据集合的位置为添加按钮
		ReferralTicketRes metaData = position < imagePaths.size() ? imagePaths.get(position) : null;
		if (null == metaData) {
			holder.image.setEnabled(false);
			holder.image.setImageResource(R.drawable.wellebex_button_add);
			holder.ibtnDel.setVisibility(View.GONE);
		} else {
			String imagePath = metaData.getResUrl();
			// 原始图片
			if (imagePath.toLowerCase().startsWith(preHttpPath) || imagePath.toLowerCase().startsWith(preHttpsPath)) {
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
			// The listener is reset on each bind because views are recycled. The entry is looked
			// up only when tapped, and remove drops the first element equal to it by
			// ReferralTicketRes.equals.
			holder.ibtnDel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					removeItem(imagePaths.get(position));
				}
			});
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
	public void removeItem(ReferralTicketRes item) {		
		imagePaths.remove(item);
		notifyDataSetChanged();
	}

	/**
	 * 添加item
	 * 
	 * @param item
	 */
	public void addItem(ReferralTicketRes item) {
		imagePaths.add(item);
		notifyDataSetChanged();
	}
	
	/**
	 * 刷新数据源
	 */
	public void refreshDataListNotify(List<ReferralTicketRes> imagePaths)
	{
		// Replaces the reference rather than copying, so later add and remove calls edit the new
		// list. Null becomes an empty list, which shows only the add cell when the limit is above
		// 0.
		this.imagePaths=imagePaths;
		if (imagePaths == null) {
			this.imagePaths = new ArrayList<ReferralTicketRes>();
		}
		notifyDataSetChanged();
	}
	
	/**
	 * 获取剩余的可上传图片数量
	 * @return
	 */
	public int getImageLeftCount()
	{
		// Example: limit 9 with 6 entries leaves 3, while 11 entries give -2, which is clamped to
		// 0.
		int len=getImageMaxLimit()-imagePaths.size();
		return len>0?len:0;
	}

}
