/*
 * Plain bean holding a choice's name and value strings, with getters and setters and no other
 * logic; both fields start null.
 */
package com.wellebex.prescription.a1.entity;

/**
 * 开药表单中下拉选择的一项
 */
public class PrescriptionChooseViewRes {

	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
