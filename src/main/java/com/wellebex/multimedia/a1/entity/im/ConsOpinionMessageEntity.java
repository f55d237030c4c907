/*
 * Carries a doctor's advice for a text consultation. It holds the consultation and visit ids, the
 * opinion text and a list of diagnosis records. toJsonString writes the inherited event and
 * classType, then nests these four fields under "data".
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;

import java.io.Serializable;
import java.util.List;

/**
 * 疾病问诊（图文）建议协商消息实体
 */
public class ConsOpinionMessageEntity extends BaseCustomMessageEntity implements Serializable {
	private static final long serialVersionUID = -4133255216549524014L;
    
    private Long ctId;//咨询单id
    
    private Long ctrId;//问诊id
    
    private String opinion;//医生建议
    
    /**
     * The list is stored by reference and placed into the JSON as is. Changes made through
     * getDiagnosis affect later serialization.
     */
    private List<PrescriptionDiagnosisListRes> diagnosis;//诊断信息

	@Override
	public String toJsonString() {
		BaseJSONObject param = new BaseJSONObject();
		param.put("event", event);
		param.put("classType", classType);
		BaseJSONObject data = new BaseJSONObject();
		data.put("ctId", ctId);
		data.put("ctrId", ctrId);
		data.put("opinion", opinion);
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

	public Long getCtrId() {
		return ctrId;
	}

	public void setCtrId(Long ctrId) {
		this.ctrId = ctrId;
	}

	public String getOpinion() {
		return opinion;
	}

	public void setOpinion(String opinion) {
		this.opinion = opinion;
	}

	public List<PrescriptionDiagnosisListRes> getDiagnosis() {
		return diagnosis;
	}

	public void setDiagnosis(List<PrescriptionDiagnosisListRes> diagnosis) {
		this.diagnosis = diagnosis;
	}
}
