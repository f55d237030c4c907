/*
 * Holds an electronic medical record card sent as a custom message: patient identity and avatar,
 * record type and name, diagnosis, hospital, record and visit ids, visit time and department. It
 * is filled either through the all-fields constructor or through the setters. toJsonString then
 * places the inherited event and classType at top level and every field, under its own name,
 * inside a nested data object. Some sibling message classes use a flat payload instead, so
 * receivers must read these fields from data.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * @category 病历自定义消息
 */
public class DocumentMessageEntity extends BaseCustomMessageEntity implements Serializable {

	private static final long serialVersionUID = -4942672416613499369L;
	/**
	 * 患者名称
	 */
	private String patName;
	/**
	 * 患者性别
	 */
	private String patSex;
	/**
	 * 患者年龄
	 */
	private String patAge;
	/**
	 * 患者头像
	 */
	private String logo;
	/**
	 * 电子病历类型
	 */
	private int emrType;
	/**
	 * 病历名称
	 */
	private String emrTypeName;
	/**
	 * 诊断结果
	 */
	private String diagResult;
	/**
	 * 医院编码
	 */
	private Long hosId;
	/**
	 * 医院名称
	 */
	private String hosName;
	/**
	 * 病历id
	 */
	private String accessEmrId;
	/**
	 * 就诊序号
	 */
	private String accessVisitId;
	/**
	 * 就诊时间
	 */
	private String expectDate;
	/**
	 * 科室名称
	 */
	private String deptName;

	public DocumentMessageEntity() {
	}

	/**
	 * Assigns all thirteen fields by position, and eleven of the parameters are Strings. Swapping
	 * two adjacent arguments still compiles and silently puts values in the wrong fields.
	 */
	public DocumentMessageEntity(String patName, String patSex, String patAge, String logo, int emrType,
			String emrTypeName, String diagResult, Long hosId, String hosName, String accessEmrId,
			String accessVisitId, String expectDate, String deptName) {
		this.patName = patName;
		this.patSex = patSex;
		this.patAge = patAge;
		this.logo = logo;
		this.emrType = emrType;
		this.emrTypeName = emrTypeName;
		this.diagResult = diagResult;
		this.hosId = hosId;
		this.hosName = hosName;
		this.accessEmrId = accessEmrId;
		this.accessVisitId = accessVisitId;
		this.expectDate = expectDate;
		this.deptName = deptName;
	}

	public String getPatName() {
		return patName;
	}

	public void setPatName(String patName) {
		this.patName = patName;
	}

	public String getPatSex() {
		return patSex;
	}

	public void setPatSex(String patSex) {
		this.patSex = patSex;
	}

	public String getPatAge() {
		return patAge;
	}

	public void setPatAge(String patAge) {
		this.patAge = patAge;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public int getEmrType() {
		return emrType;
	}

	public void setEmrType(int emrType) {
		this.emrType = emrType;
	}

	public String getEmrTypeName() {
		return emrTypeName;
	}

	public void setEmrTypeName(String emrTypeName) {
		this.emrTypeName = emrTypeName;
	}

	public String getDiagResult() {
		return diagResult;
	}

	public void setDiagResult(String diagResult) {
		this.diagResult = diagResult;
	}

	public Long getHosId() {
		return hosId;
	}

	public void setHosId(Long hosId) {
		this.hosId = hosId;
	}

	public String getHosName() {
		return hosName;
	}

	public void setHosName(String hosName) {
		this.hosName = hosName;
	}

	public String getAccessEmrId() {
		return accessEmrId;
	}

	public void setAccessEmrId(String accessEmrId) {
		this.accessEmrId = accessEmrId;
	}

	public String getAccessVisitId() {
		return accessVisitId;
	}

	public void setAccessVisitId(String accessVisitId) {
		this.accessVisitId = accessVisitId;
	}

	public String getExpectDate() {
		return expectDate;
	}

	public void setExpectDate(String expectDate) {
		this.expectDate = expectDate;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	@Override
	public String toJsonString() {

		// This is the envelope: event and classType sit at top level, and the record fields go
		// into a separate data object that is attached last.
		BaseJSONObject param = new BaseJSONObject();
		param.put("event", event);
		param.put("classType", classType);
		BaseJSONObject data = new BaseJSONObject();

		data.put("patName", this.patName);
		data.put("patSex", this.patSex);
		data.put("patAge", this.patAge);
		data.put("logo", this.logo);
		// emrType is a primitive int, so it is always written; an entity built with the no-arg
		// constructor and never given a type sends 0.
		data.put("emrType", this.emrType);
		data.put("emrTypeName", this.emrTypeName);
		data.put("diagResult", this.diagResult);
		data.put("hosId", this.hosId);
		data.put("hosName", this.hosName);
		data.put("accessEmrId", this.accessEmrId);
		data.put("accessVisitId", this.accessVisitId);
		data.put("expectDate", this.expectDate);
		data.put("deptName", this.deptName);

		param.put("data", data);
		// Example: event "e", classType "c" and patName "A" give
		// {"event":"e","classType":"c","data":{"patName":"A",...}}.
		return param.toString();
	}

}
