/*
 * Holds one page of drugs within a drug type along with the total count across all pages.
 */
package com.wellebex.netbus.a1.response.prescription;

import java.util.List;

/**
 * 某一药品类型下的药品（分页）
 */
public class PrescriptionDrugSearchRes {

	/**
	 * Primitive int, so an unset total reads 0 rather than null.
	 */
	private int totalRecord;
	private List<PrescriptionDrugsListRes> list;

	public int getTotalRecord() {
		return totalRecord;
	}

	public void setTotalRecord(int totalRecord) {
		this.totalRecord = totalRecord;
	}

	public List<PrescriptionDrugsListRes> getList() {
		return list;
	}

	public void setList(List<PrescriptionDrugsListRes> list) {
		this.list = list;
	}
}
