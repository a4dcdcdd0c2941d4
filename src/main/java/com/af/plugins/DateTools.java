/*
 * Reads parts of the current clock, reformats yyyy-MM-dd and yyyy-MM-dd HH:mm:ss strings, shifts
 * dates by years, months or days, and finds the start of a meter-reading cycle. Each method builds
 * its own SimpleDateFormat and Calendar, so calls share no state. getStairStartDate relies on the
 * private helpers getMonth and isLastYear, and getDelayDate relies on isNull. Calendar fields are
 * set leniently, so an out-of-range month or day rolls into the next month or year.
 */
package com.af.plugins;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * javaScript的时间处理函数
 */
public class DateTools {
	/**
	 * 获得当前时间,返回Date对象
	 */
	public Date getNow() { 
		Date currentTime = new Date(); 
		return currentTime; 
	}
	/**
	 * 获得当前时间，并格式化成：yyyy-MM-dd HH:mm:ss
	 */
	public String getNow2() { 
		Date currentTime = new Date(); 
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss"); 
		String dateString = formatter.format(currentTime); 
		return dateString; 
	}
	/**
	 * 获得当前时间，并按传入的格式进行格式化
	 */
	public String getNow(String pattern) {
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		String dateString = formatter.format(currentTime);
		return dateString;
	}
	/**
	 * 获得当前的年份
	 */
	public String getNowYear() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		return year + "";
	}

	/**
	 * 获得当前的月份
	 */
	public String getNowMonth() {
		Calendar cal = Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence the +1; March gives "3", with no zero padding.
		int month = cal.get(Calendar.MONTH);
		return (month + 1) + "";
	}

	/**
	 * 获得当前日期
	 */
	public String getNowDay() {
		Calendar cal = Calendar.getInstance();
		int day = cal.get(Calendar.DAY_OF_MONTH);
		return day + "";
	}

	/**
	 * 格式化输入时间
	 * 
	 * @throws ParseException
	 */
	public String getYearMonth(String date) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date getDate = format.parse(date);
		Calendar cal = Calendar.getInstance();
		cal.setTime(getDate);
		String year = cal.get(Calendar.YEAR) + "";
		String month = (cal.get(Calendar.MONTH) + 1) + "";
		// Pads single-digit months so "2024-3-05" yields "202403", always six digits for
		// four-digit years.
		month = (month.length() == 1) ? "0" + month : month;
		return year + month;
	}

	/** 
	 * 替换YYYY-MM-dd 为 yyyy-MM-dd HH:mm:ss 
	 * @param date 传入日期参数
	 * @throws ParseException
	 */
	public String formatConvert(String date) throws ParseException {
		// 将当前时分秒变为零
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date getDate = format.parse(date);
		cal.setTime(getDate);
		// A date-only parse already gives midnight, so the output is always the day at 00:00:00,
		// e.g. "2024-03-05" becomes "2024-03-05 00:00:00".
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(cal.getTime());
	}

	/**
	 * 得到传入时间的下个月份
	 */
	public String nextMonth(String date, String day) {
		SimpleDateFormat todate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date target = null;
		try {
			target = todate.parse(date);
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
		Calendar now = Calendar.getInstance();
		now.setTime(target);
		// The month index plus one rolls past December, so a December date gives January of the
		// next year; day must be numeric or parseInt throws, and a day beyond the month's length
		// rolls forward, e.g. 31 in a 30-day month gives the 1st of the month after.
		now.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, Integer.parseInt(day), 0, 0, 0);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String returnDate = formatter.format(now.getTime());
		return returnDate;
	}
	
	/**
	 * 通过获取时间的方式来判断那时间在传入的参数基础上延迟几天
	 * @param date	传入参数日期(yyyy-MM-dd HH:mm:ss)
	 * @param type	参数的分类(year\month\day)
	 * @param param	参数延迟的时间
	 * @throws Exception
	 */
	public String getDelayDate(String date, String type, String param) throws Exception {
		
		// isNull rejects both null and empty strings before any parsing.
		if (isNull(date) || isNull(type) || isNull(param)) {
			throw new Exception("您所传的参数有误，请检查参数是否正确！！");
		} else {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date target = format.parse(date);
			Calendar cal = Calendar.getInstance();
			cal.setTime(target);
			// The type match ignores case; any other type returns the parsed date reformatted with
			// no shift.
			if (type.toLowerCase().equals("year")) {
				cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + Integer.parseInt(param));
			} else if (type.toLowerCase().equals("month")) {
				cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + Integer.parseInt(param));
			} else if (type.toLowerCase().equals("day")) {
				// Adding days rolls over month ends, e.g. "2024-01-30 08:00:00" plus 5 days gives
				// "2024-02-04 08:00:00"; a negative param moves backwards.
				cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + Integer.parseInt(param));
			}
			return format.format(cal.getTime());
		}
	}
	
	/**
	 * 获得需要缴费的开始时间
	 * @param start 阶梯开始时间（MM-dd）
	 * @param cycle 抄表周期
	 * @param handdate 抄表单下发时间
	 * @throws Exception
	 */
	public String getStairStartDate(String start , Object cycle , String handdate) throws Exception {
		if("".equals(start) || start == null) {
			throw new Exception("您所传的阶梯开始时间不能为空!!");
		}
		if("".equals(handdate) || handdate == null) {
			throw new Exception("您所传的抄表单下发时间不能为空!!");
		}
		if(cycle == null) {
			throw new Exception("您所传的阶梯周期不能为空!!");
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar now = Calendar.getInstance();
		String[] sp = start.split("-");
		int beginMonth = Integer.parseInt(sp[0]);
		int nowMonth = this.getMonth(handdate);
		// The year comes from the system clock, not from handdate: current year if handdate is
		// this year or later, current year minus one if earlier.
		if(this.isLastYear(handdate)) { // 抄表不在同一年，需要特殊处理
			now.set(Calendar.YEAR, now.get(Calendar.YEAR) - 1);
		} else { // 同一年
			now.set(Calendar.YEAR, now.get(Calendar.YEAR));
		}
		now.set(Calendar.MONTH, beginMonth - 1);
		now.set(Calendar.DAY_OF_MONTH, Integer.parseInt(sp[1]));
		// Steps whole cycles from the start month. With start "03-01", cycle 2 and handdate month
		// 8: floor(5/2.0)=2, times 2 is 4 months, giving 07-01. Month 2 gives floor(-0.5)=-1, so
		// -2 months and 01-01. cycle must be an Integer for the casts to succeed.
		now.add(Calendar.MONTH, (int)Math.floor((nowMonth - beginMonth) * 1.0 / (Integer)cycle) * (Integer)cycle);
		return format.format(now.getTime());
	}
	
	private int getMonth(String date) throws ParseException { 
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd"); 
		Date getDate = format.parse(date); 
		Calendar cal = Calendar.getInstance(); 
		cal.setTime(getDate); 
		return (cal.get(Calendar.MONTH) + 1);
	}
	
	/**
	 * True only when the date's year is before the clock's year; future years give false.
	 */
	private boolean isLastYear(String date) throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd"); 
		Date getDate = format.parse(date);
		Calendar cal = Calendar.getInstance();
		int currentYear = cal.get(Calendar.YEAR);
		cal.setTime(getDate);
		int year = cal.get(Calendar.YEAR);
		return (year < currentYear);
	}
	
	private boolean isNull(String param) {
		return ("".equals(param) || param == null);
	}
	
	/**
	 * 显示两个时间差
	 */
	public String dateDisp(Date end, Date begin) {
		// Milliseconds from begin to end, positive when end is later.
		long span = end.getTime() - begin.getTime();
		// Produces "begin-end 时间差:span", with both dates in the default locale's format.
		return begin.toLocaleString() + "-" + end.toLocaleString() + " 时间差:" + span;
	}
}
