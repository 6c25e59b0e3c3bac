/*
 * Shared constants: Handler message codes, a menu id and the web service URL that callers pass to
 * SOAPUtil.
 */
package com.dl.airport;

public class SysConstant {
	/**
	 * static final 常量的意思不用说了吧。public说明所有类都可以直接访问。
	 * **/
	public static final int MENU_EXITAPPLICATION=1;// 菜单常量
	// Handler处理：获取数据完成
	public static final int GET_DATA_COMPLETE=0;

	// Handler处理：初始化数据完成
	public static final int INIT_COMPLETE=2;

	// WEBSERVICE访问地址
	public static final String WSURL="http://203.0.113.55/Service1.asmx";
	
}
