/*
 * Unit tests that pin the observable behaviour of DateTools, using one shared instance for every
 * test. The "now" accessors are checked against the system clock, and the parsing, formatting and
 * date-arithmetic methods are checked against fixed input strings whose expected outputs are
 * worked out by hand.
 */
package com.af.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

import org.junit.Test;

public class DateToolsTest {
	private final DateTools tools = new DateTools();

	@Test
	public void nowIsTheCurrentTime() throws Exception {
		// getNow2 must produce "yyyy-MM-dd HH:mm:ss" text, because parse throws otherwise, and the
		// parsed time must fall within five seconds of the system clock.
		long now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tools.getNow2()).getTime();
		assertTrue(Math.abs(System.currentTimeMillis() - now) < 5000);
		assertEquals(tools.getNowYear(), tools.getNow("yyyy"));
	}

	@Test
	public void nowYearMonthDayAgreeWithToday() {
		LocalDate today = LocalDate.now();
		assertEquals(String.valueOf(today.getYear()), tools.getNowYear());
		// String.valueOf gives no leading zero, so March is expected as "3", not "03".
		assertEquals(String.valueOf(today.getMonthValue()), tools.getNowMonth());
		assertEquals(String.valueOf(today.getDayOfMonth()), tools.getNowDay());
	}

	@Test
	public void yearMonthPadsTheMonthAndRejectsNonDates() throws Exception {
		// The month keeps two digits, so "2024-03-05" becomes "202403".
		assertEquals("202403", tools.getYearMonth("2024-03-05"));
		assertEquals("202411", tools.getYearMonth("2024-11-05"));
		assertThrows(ParseException.class, () -> tools.getYearMonth("not a date"));
	}

	@Test
	public void formatConvertGoesToMidnight() throws Exception {
		assertEquals("2024-03-05 00:00:00", tools.formatConvert("2024-03-05"));
	}

	@Test
	public void nextMonthRollsDecemberIntoJanuary() {
		// The target is day 5 of the month after the input, at midnight: December 2024 rolls over
		// to 2025-01.
		assertEquals("2025-01-05 00:00:00", tools.nextMonth("2024-12-20 13:45:10", "5"));
	}

	@Test
	public void stairStartDateStepsInWholeCycles() throws Exception {
		int year = LocalDate.now().getYear();
		// Each expected value is the anchor 03-15 moved by whole 2-month steps within the input's
		// year: 07-15 is two steps forward, and 01-15 is one step back.
		assertEquals(year + "-07-15", tools.getStairStartDate("03-15", 2, year + "-08-10"));
		assertEquals(year + "-01-15", tools.getStairStartDate("03-15", 2, year + "-01-10"));
		assertEquals((year - 1) + "-07-15", tools.getStairStartDate("03-15", 2, (year - 1) + "-08-10"));
	}

	@Test
	public void stairStartDateRejectsMissingArguments() {
		assertThrows(Exception.class, () -> tools.getStairStartDate("", 2, "2024-08-10"));
		assertThrows(Exception.class, () -> tools.getStairStartDate("03-15", 2, ""));
		assertThrows(Exception.class, () -> tools.getStairStartDate("03-15", null, "2024-08-10"));
	}

	@Test
	public void delayDateAddsYearsAndDays() throws Exception {
		assertEquals("2026-01-30 10:00:00", tools.getDelayDate("2024-01-30 10:00:00", "year", "2"));
		// January 30 plus 5 days crosses January's 31 days: 30 + 5 − 31 gives February 4.
		assertEquals("2024-02-04 10:00:00", tools.getDelayDate("2024-01-30 10:00:00", "day", "5"));
	}

	@Test
	public void delayDateAddsMonthsAndRollsIntoNextYear() throws Exception {
		assertEquals("2024-08-15 10:00:00", tools.getDelayDate("2024-05-15 10:00:00", "month", "3"));
		// Month 11 plus 3 makes 14, which becomes month 2 of the following year.
		assertEquals("2025-02-15 10:00:00", tools.getDelayDate("2024-11-15 10:00:00", "month", "3"));
	}

	@Test
	public void delayDateRejectsAnEmptyArgument() {
		assertThrows(Exception.class, () -> tools.getDelayDate("2024-01-30 10:00:00", "day", ""));
	}

	@Test
	public void dateDispShowsTheSpanFromBeginToEnd() {
		Date end = new Date();
		// The arguments are passed as (end, begin), one hour apart, so the reported span is
		// 3,600,000 milliseconds.
		assertTrue(tools.dateDisp(end, new Date(end.getTime() - 3600000)).endsWith("时间差:3600000"));
	}
}
