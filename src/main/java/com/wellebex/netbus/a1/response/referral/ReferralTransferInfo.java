/*
 * Extends ReferralTransfer with its own hospital, department and doctor-list fields. Each setter
 * also copies its value into the matching inherited to* field. The inherited writeToParcel writes
 * only the parent's fields, so these values survive a parcel only through those copies.
 */
package com.wellebex.netbus.a1.response.referral;

import com.wellebex.core.util.Handler_Verify;

import java.util.List;

public class ReferralTransferInfo extends ReferralTransfer {

	private Long hosId;
	private String hosName;
	private Long sectId;
	private String sectName;
	private List<ReferralDocRes> toDocs;

	public Long getHosId() {
		return hosId;
	}

	public void setHosId(Long hosId) {
		this.hosId = hosId;
		setToHosId(hosId);
	}

	public String getHosName() {
		return hosName;
	}

	public void setHosName(String hosName) {
		this.hosName = hosName;
		setToHosName(hosName);
	}

	public Long getSectId() {
		return sectId;
	}

	public void setSectId(Long sectId) {
		this.sectId = sectId;
		setToSectId(sectId);
	}

	public String getSectName() {
		return sectName;
	}

	public void setSectName(String sectName) {
		this.sectName = sectName;
		setToSectName(sectName);
	}

	public List<ReferralDocRes> getToDocs() {
		return toDocs;
	}

	public void setToDocs(List<ReferralDocRes> toDocs) {
		this.toDocs = toDocs;
		if (!Handler_Verify.isListTNull(toDocs)) {
			int length = toDocs.size();
			Long[] docId = new Long[length];
			String[] docName = new String[length];
			for (int i = 0; i < length; i++) {
				docId[i] = toDocs.get(i).getDocId();
				docName[i] = toDocs.get(i).getDocName();
			}
			setToDocId(docId);
			setToDocName(docName);
		}
	}
}
