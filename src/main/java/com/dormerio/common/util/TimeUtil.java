/*
 * Formats the current time as strings in fixed patterns and checks whether enough calendar days
 * have passed since a stored date string. Each method builds its own SimpleDateFormat with the
 * default time zone and locale, so the calls share no state.
 */
package com.dormerio.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import com.base.util.LogUtil;

/**
 * Static class. provide some methods convert different date format
 */
public class TimeUtil {
    private static final String TAG = "TimeUtil";

    /**
     * 获取当前毫秒数
     */
    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 获取当前的日期时间 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getCurrentDateTime() {
        Date date = new Date();
        // A new formatter is built on every call, because SimpleDateFormat instances are not safe
        // to share across threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * 获取当前日期 (年-月-日)
     */
    public static String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 判断从给定日期到今天是否已过去指定天数
     */
    public static boolean isDaysPassed(String time, int days) {
        // 记录下提现时间
        int withdrawYear, withdrawMonth, withdrawDay;
        try {
            String prevDateTime = time;
            // Only the part before the first space is read and split on '-'. Null, or input
            // without three numeric fields, throws and the method returns false.
            String[] mWithdrawData = prevDateTime.split(" ")[0].split("-");
            withdrawYear = Integer.parseInt(mWithdrawData[0]);
            withdrawMonth = Integer.parseInt(mWithdrawData[1]);
            withdrawDay = Integer.parseInt(mWithdrawData[2]);
        } catch (Exception ignored) {
            return false;
        }

        // 记录下现在时间
        int currentYear, currentMonth, currentDay;
        try {
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Today is formatted in the same pattern and parsed back the same way, using the
            // default time zone.
            String curDateTime = sdf.format(date);
            String[] mCurrentData = curDateTime.split(" ")[0].split("-");
            currentYear = Integer.parseInt(mCurrentData[0]);
            currentMonth = Integer.parseInt(mCurrentData[1]);
            currentDay = Integer.parseInt(mCurrentData[2]);
        } catch (Exception ignored) {
            return false;
        }

        LogUtil.info(TAG, "withdraw year:" + withdrawYear + ",month:" + withdrawMonth + ",day:" + withdrawDay);
        LogUtil.info(TAG, "current year:" + currentYear + ",month:" + currentMonth + ",day:" + currentDay);

        // Only calendar dates are compared. The whole days between them, across months and
        // years, must reach days, for example the 3rd against the 10th with days 7 gives true.
        Calendar withdrawCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() drops the time of day, so both calendars sit at midnight and the difference
        // divides evenly. Calendar months are zero-based, so month 5 is set as 4.
        withdrawCal.clear();
        withdrawCal.set(withdrawYear, withdrawMonth - 1, withdrawDay);
        Calendar currentCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        currentCal.clear();
        currentCal.set(currentYear, currentMonth - 1, currentDay);
        // 86400000 is the number of milliseconds in a day. UTC has no daylight-saving shifts, so
        // the division is exact.
        long passedDays = (currentCal.getTimeInMillis() - withdrawCal.getTimeInMillis()) / 86400000L;
        // A date in a later year, or a later month of the same year, gives false whatever days is.
        // Within one month, the plain day difference equals passedDays.
        if (currentYear > withdrawYear) {
            return passedDays >= days;
        } else if (currentYear < withdrawYear) {
            return false;
        } else {
            if (currentMonth > withdrawMonth) {
                return passedDays >= days;
            } else if (currentMonth < withdrawMonth) {
                return false;
            } else {
                return (currentDay - withdrawDay) >= days;
            }
        }
    }

    public static String getCurrentDateCompact() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(date);
    }

    /**
     * Hours use the 24-hour clock and are zero-padded, as are minutes.
     */
    public static String getCurrentTimeHm() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }
}
