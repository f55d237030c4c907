/*
 * Holds an examination-sheet card sent as a custom message: patient name, sex, age and avatar, the
 * sheet name and id, the hospital id and name, and the examination time. The entity is filled
 * through the nine-argument constructor or the setters. toJsonString then emits the inherited
 * event and classType at top level and all nine fields inside a nested data object. Dates and ages
 * are kept as Strings and passed through unchanged, so their format is whatever the caller
 * supplies.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * @category 检查单结构
 */
public class InspectionMessageEntity extends BaseCustomMessageEntity implements Serializable {

	private static final long serialVersionUID = 4711044907249037227L;

	/**
	 * 患者名字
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
	 * 检查单名称
	 */
	private String sheetName;
	/**
	 * 医院编码
	 */
	private Long hosId;
	/**
	 * 医院名称
	 */
	private String hosName;
	/**
	 * 检查单id
	 */
	private String sheetId;
	/**
	 * 检查时间
	 */
	private String checkDate;

	public InspectionMessageEntity() {

	}

	/**
	 * Assigns the nine fields by position, and eight of them are Strings, so the argument order
	 * has to match the parameter list exactly.
	 */
	public InspectionMessageEntity(String patName, String patSex, String patAge, String logo,
			String sheetName, Long hosId, String hosName, String sheetId, String checkDate) {
		this.patName = patName;
		this.patSex = patSex;
		this.patAge = patAge;
		this.logo = logo;
		this.sheetName = sheetName;
		this.hosId = hosId;
		this.hosName = hosName;
		this.sheetId = sheetId;
		this.checkDate = checkDate;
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

	public String getSheetName() {
		return sheetName;
	}

	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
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

	public String getSheetId() {
		return sheetId;
	}

	public void setSheetId(String sheetId) {
		this.sheetId = sheetId;
	}

	public String getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(String checkDate) {
		this.checkDate = checkDate;
	}

	@Override
	public String toJsonString() {

		BaseJSONObject param = new BaseJSONObject();
		param.put("event", event);
		param.put("classType", classType);
		BaseJSONObject data = new BaseJSONObject();

		data.put("patName", this.patName);
		data.put("patSex", this.patSex);
		data.put("patAge", this.patAge);
		data.put("logo", this.logo);
		data.put("sheetName", this.sheetName);
		// hosId is a boxed Long and may be null if the no-arg constructor was used and the id was
		// never set.
		data.put("hosId", this.hosId);
		data.put("hosName", this.hosName);
		data.put("sheetId", this.sheetId);
		data.put("checkDate", this.checkDate);
		param.put("data", data);
		// Example output shape:
		// {"event":...,"classType":...,"data":{"sheetName":...,"sheetId":...,...}}.
		return param.toString();
	}

}
