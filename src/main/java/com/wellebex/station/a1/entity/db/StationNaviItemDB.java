/*
 * Extends the navigation menu bean with a local database id and an image resource id, and makes it
 * Parcelable. The Parcel constructor and writeToParcel must read and write fields in exactly the
 * same order, or every later field is shifted.
 */
package com.wellebex.station.a1.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellebex.core.db.annotation.Id;
import com.wellebex.station.a1.entity.NaviMenuRes;

public class StationNaviItemDB extends NaviMenuRes implements Parcelable {
	
	/**
	 * Marked as the database key; it is not written to the Parcel, so an unparcelled copy has
	 * localId 0.
	 */
	@Id
	protected int localId;
	protected int imgResId;
	
	public static Parcelable.Creator<StationNaviItemDB> CREATOR = new Parcelable.Creator<StationNaviItemDB>() {
		public StationNaviItemDB createFromParcel(Parcel source) {
			return new StationNaviItemDB(source);
		}

		public StationNaviItemDB[] newArray(int size) {
			return new StationNaviItemDB[size];
		}
	};

	public StationNaviItemDB() {
	}
	
	/**
	 * Copies only the inherited string fields. A null argument leaves every field null, and
	 * imgResId and localId stay 0 in all cases.
	 */
	public StationNaviItemDB(NaviMenuRes naviMenuRes) {
		if (naviMenuRes != null) {
			this.appCode = naviMenuRes.getAppCode();
			this.img = naviMenuRes.getImg();
			this.title = naviMenuRes.getTitle();
			this.subTitle = naviMenuRes.getSubTitle();
			this.linkType = naviMenuRes.getLinkType();
			this.link = naviMenuRes.getLink();
			this.minImg = naviMenuRes.getMinImg();
			this.minImgStime = naviMenuRes.getMinImgStime();
			this.minImgEtime = naviMenuRes.getMinImgEtime();
			this.serverTime = naviMenuRes.getServerTime();
		}
	}
	
	public StationNaviItemDB(Parcel in) {
		this.appCode = in.readString();
		this.img = in.readString();
		this.title = in.readString();
		this.subTitle = in.readString();
		this.linkType = in.readString();
		this.link = in.readString();
		// The int is read between link and minImg to match its position in writeToParcel.
		this.imgResId = in.readInt();
		this.minImg = in.readString();
		this.minImgStime = in.readString();
		this.minImgEtime = in.readString();
		this.serverTime = in.readString();
	}
	
	public int describeContents() {
		// Zero, meaning the contents include no file descriptors.
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(appCode);
		dest.writeString(img);
		dest.writeString(title);
		dest.writeString(subTitle);
		dest.writeString(linkType);
		dest.writeString(link);
		dest.writeInt(imgResId);
		dest.writeString(minImg);
		dest.writeString(minImgStime);
		dest.writeString(minImgEtime);
		dest.writeString(serverTime);
	}
	
	/**
	 * @return the imgResId
	 */
	public int getImgResId() {
		return imgResId;
	}
	/**
	 * @param imgResId the imgResId to set
	 */
	public void setImgResId(int imgResId) {
		this.imgResId = imgResId;
	}
	
}
