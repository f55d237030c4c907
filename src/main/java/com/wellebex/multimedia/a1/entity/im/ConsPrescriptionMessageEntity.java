/*
 * Carries a medication opinion issued for a text, video or phone consultation. It holds the
 * diagnosis text, patient id and name, hospital name, prescription batch number and an external
 * prescription id. toJsonString writes the inherited event and classType and nests these six
 * fields under "data".
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 疾病问诊（图文、视频、电话）用药意见开具实体
 */
public class ConsPrescriptionMessageEntity extends BaseCustomMessageEntity implements Serializable {
	private static final long serialVersionUID = -5354397692852623771L;

	private String diagResult;// 医生建议

	private Long patId;// 就诊人id

	private String patName;// 就诊人名称

	private String hosName;// 医院名称

	private Long batchNo;// 处方id

	private String accessVisitId;//第三方处方id


	public String getDiagResult() {
		return diagResult;
	}

	public void setDiagResult(String diagResult) {
		this.diagResult = diagResult;
	}
    
    /**
     * Overrides the base class's long-typed getPatId, returning this class's own patId field
     * through unboxing.
     */
    @Override
    public long getPatId() {
		return patId;
	}

	public void setPatId(Long patId) {
		this.patId = patId;
	}

	public String getPatName() {
		return patName;
	}

	public void setPatName(String patName) {
		this.patName = patName;
	}

	public String getHosName() {
		return hosName;
	}

	public void setHosName(String hosName) {
		this.hosName = hosName;
	}

    public Long getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(Long batchNo) {
		this.batchNo = batchNo;
	}

	public String getAccessVisitId() {
		return accessVisitId;
	}

	public void setAccessVisitId(String accessVisitId) {
		this.accessVisitId = accessVisitId;
	}

	@Override
	public String toJsonString() {
		BaseJSONObject param = new BaseJSONObject();
		param.put("event", event);
		param.put("classType", classType);
		BaseJSONObject data = new BaseJSONObject();
		data.put("diagResult", diagResult);
		data.put("patId", patId);
		data.put("patName", patName);
		data.put("hosName", hosName);
		data.put("batchNo", batchNo);
		// The external id travels next to the internal batchNo, so receivers can match either
		// system.
		data.put("accessVisitId",accessVisitId);
		param.put("data", data);
		return param.toString();
	}


}
