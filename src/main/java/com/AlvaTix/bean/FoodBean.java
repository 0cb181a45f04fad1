/*
 * Plain holder for six strings plus createEndTime. It is built empty or through the six-argument
 * constructor, and toString prints every field.
 */
package com.AlvaTix.bean;

/**
 * Unlike several other holders here, it neither extends BaseBean nor implements Serializable.
 */
public class FoodBean {
	private String week;
	private String zaocao;
	private String shangwudian;
	private String wucan;
	private String xiawudian;
	private String wancan;
	private String createEndTime;


	/**
	 * Leaves every field null.
	 */
	public FoodBean(){

	}

	public void setCreateEndTime(String createEndTime) {
		this.createEndTime = createEndTime;
	}

	public String getCreateEndTime() {
		return createEndTime;
	}

	/**
	 * Sets the six fields in parameter order. createEndTime stays null until setCreateEndTime is
	 * called.
	 */
	public FoodBean(String week, String zaocao, String shangwudian, String wucan, String xiawudian, String wancan) {
		this.week = week;
		this.zaocao = zaocao;
		this.shangwudian = shangwudian;
		this.wucan = wucan;
		this.xiawudian = xiawudian;
		this.wancan = wancan;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getZaocao() {
		return zaocao;
	}

	public void setZaocao(String zaocao) {
		this.zaocao = zaocao;
	}

	public String getShangwudian() {
		return shangwudian;
	}

	public void setShangwudian(String shangwudian) {
		this.shangwudian = shangwudian;
	}

	public String getWucan() {
		return wucan;
	}

	public void setWucan(String wucan) {
		this.wucan = wucan;
	}

	public String getXiawudian() {
		return xiawudian;
	}

	public void setXiawudian(String xiawudian) {
		this.xiawudian = xiawudian;
	}

	public String getWancan() {
		return wancan;
	}

	public void setWancan(String wancan) {
		this.wancan = wancan;
	}

	@Override
	public String toString() {
		// Prints all seven fields, each value in single quotes. A null field shows as 'null',
		// because string concatenation turns null into that text.
		return "FoodBean{" +
				"week='" + week + '\'' +
				", zaocao='" + zaocao + '\'' +
				", shangwudian='" + shangwudian + '\'' +
				", wucan='" + wucan + '\'' +
				", xiawudian='" + xiawudian + '\'' +
				", wancan='" + wancan + '\'' +
				", createEndTime='" + createEndTime + '\'' +
				'}';
	}
}
