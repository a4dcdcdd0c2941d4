/*
 * Runs every DateTools method and two UrlTools lookups once, with fixed sample inputs, and prints
 * each result beside its call. It needs no test framework, so the output can be checked by eye
 * against the expectations in the unit tests.
 */
package com.af.plugins;

import java.util.Date;

/**
 * 示例：代替脚本宿主创建插件并调用其函数，打印每个结果。
 */
public class Example {
	public static void main(String[] args) throws Exception {
		DateTools tools = new DateTools();
		System.out.println("getNow: " + tools.getNow());
		System.out.println("getNow2: " + tools.getNow2());
		System.out.println("getNow(yyyy/MM/dd): " + tools.getNow("yyyy/MM/dd"));
		System.out.println("getNowYear: " + tools.getNowYear());
		System.out.println("getNowMonth: " + tools.getNowMonth());
		System.out.println("getNowDay: " + tools.getNowDay());
		System.out.println("getYearMonth(2024-03-05): " + tools.getYearMonth("2024-03-05"));
		System.out.println("formatConvert(2024-03-05): " + tools.formatConvert("2024-03-05"));
		System.out.println("nextMonth(2024-12-20 13:45:10, 5): " + tools.nextMonth("2024-12-20 13:45:10", "5"));
		System.out.println("getDelayDate(2024-01-30 10:00:00, day, 5): " + tools.getDelayDate("2024-01-30 10:00:00", "day", "5"));
		// The date is built from the current year, so the printed start date falls in this year.
		System.out.println("getStairStartDate(03-15, 2, this year-08-10): " + tools.getStairStartDate("03-15", 2, tools.getNowYear() + "-08-10"));
		Date end = new Date();
		System.out.println("dateDisp: " + tools.dateDisp(end, new Date(end.getTime() - 3600000)));
		System.out.println("getUrl(server): " + UrlTools.getUrl("server"));
		// An unknown alias returns null, and string concatenation prints it as "null".
		System.out.println("getUrl(missing): " + UrlTools.getUrl("missing"));
	}
}
