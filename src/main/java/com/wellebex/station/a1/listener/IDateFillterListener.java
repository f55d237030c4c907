package com.wellebex.station.a1.listener;

/**
 * <p>日期筛选对话框回调Listener</p>
 */
public interface IDateFillterListener {
	/**
	 * 
	 * @Description 筛选结果回调
	 * @param year
	 * @param month
	 * @param day
	 * @return boolean : true：关闭对话框  false：不关闭对话框
	 */
	public boolean onDateSelectResult(String year,String month,String day);
}
