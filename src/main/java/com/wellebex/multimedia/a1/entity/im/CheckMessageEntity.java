/*
 * Carries a check-application message from doctor to patient: patient name, sex and age, icon,
 * sheet name, hospital id and name, sheet id, and check date. It is filled through either the
 * nine-argument constructor or the setters. toJsonString emits the inherited event and classType
 * at the top level and all nine fields under "data".
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 检查申请，医生推送给用户的信息，需要使用消息结构传递
 */
public class CheckMessageEntity extends BaseCustomMessageEntity implements Serializable {
	private static final long serialVersionUID = 7197807758052297581L;
    
    private String patName;//患者姓名
    
    private String patSex;//患者性别
    
    /**
     * Kept as a string, so it is never parsed or range-checked here.
     */
    private String patAge;//患者年龄 
    
    private String logo;//图标url
    
    private String sheetName;//申请单名称

    private Long hosId;//医院ID

    private String hosName;//医院名称

	private String sheetId;//申请单id

	/**
	 * Stored and sent as given, with no date parsing.
	 */
	private String checkDate;//检查时间



	public CheckMessageEntity(){

	}

	/**
	 * Sets only the payload fields. The inherited event and classType are not assigned here and
	 * must be set before serializing for the envelope to carry them.
	 */
	public CheckMessageEntity(String patName, String patSex, String patAge, String logo, String sheetName, Long hosId,
							  String hosName, String sheetId, String checkDate){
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
		data.put("patName", patName);
		data.put("patSex", patSex);
		data.put("patAge", patAge);
		data.put("logo", logo);
		data.put("sheetName", sheetName);
		data.put("hosId", hosId);
		data.put("hosName", hosName);
		data.put("sheetId", sheetId);
		data.put("checkDate", checkDate);
		param.put("data", data);
		return param.toString();
	}
}
