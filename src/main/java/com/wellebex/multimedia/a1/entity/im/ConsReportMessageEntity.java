/*
 * Holds a report-interpretation message: consultation id, report id, the doctor's reading text and
 * diagnosis records. toJsonString nests these under "data" beside the inherited event and
 * classType.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;

import java.io.Serializable;
import java.util.List;

/**
 * 报告解读消息实体
 */
public class ConsReportMessageEntity extends BaseCustomMessageEntity implements Serializable {
	private static final long serialVersionUID = 8212651544866465567L;
    
    private Long ctId;//咨询单id
    
    private Long crId;//报告id
    
    /**
     * Shadows the base class's content, since getContent and setContent below are overrides that
     * use this field.
     */
    private String content;//医生解读文本
    
    private List<PrescriptionDiagnosisListRes> diagnosis;//诊断信息

	@Override
	public String toJsonString() {
		BaseJSONObject param = new BaseJSONObject();
		param.put("event", event);
		param.put("classType", classType);
		BaseJSONObject data = new BaseJSONObject();
		data.put("ctId", ctId);
		data.put("crId", crId);
		data.put("content", content);
		data.put("diagnosis", diagnosis);
		param.put("data", data);
		return param.toString();
	}

    public Long getCtId() {
		return ctId;
	}

	public void setCtId(Long ctId) {
		this.ctId = ctId;
	}

	/**
	 * Because these override the base accessors, any code using the base type reads and writes
	 * this class's content, and that is the value serialized.
	 */
	@Override
	public String getContent() {
		return content;
	}

	@Override
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * The returned list is the stored one, not a copy.
	 */
	public List<PrescriptionDiagnosisListRes> getDiagnosis() {
		return diagnosis;
	}

	public void setDiagnosis(List<PrescriptionDiagnosisListRes> diagnosis) {
		this.diagnosis = diagnosis;
	}

	public Long getCrId() {
		return crId;
	}

	public void setCrId(Long crId) {
		this.crId = crId;
	}
}
