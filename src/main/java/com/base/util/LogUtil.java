/*
 * Logs messages at five levels to Android logcat. For every level except verbose, it also appends
 * a line to a per-day file in the app's private files directory, named from the date. Most level
 * methods first write the file entry through writeLogEntry, then replace an empty tag with the
 * class default and print the caller's file:line from getCallerLocation before the message. The
 * synchronized static methods share the class lock, so appends, reads, clears and copies of day
 * files run one at a time. Reading, clearing, copying to AppConfig.logDir and expiry all find a
 * day's file through getLogFileName.
 */
package com.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.base.BaseApp;
import com.base.config.AppConfig;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*******************************************************************
 * <p>
 * 1.\u8c03\u8bd5\u3001\u63d0\u4f9b\u7cfb\u7edf\u8fd0\u884c\u52a8\u6001
 * </p>
 * <p>
 * 2.\u6839\u636eDEBUG\u53d8\u91cf\u63a7\u5236\u6253\u5370\u3001\u95ee\u9898\u5b9a\u4f4d\u7c7b\u6253\u5370
 * </p>
 * <p>
 * 3.\u94fe\u63a5\u8c03\u7528\u6240\u5728\u7684\u6587\u4ef6
 * </p>
 *******************************************************************/

public class LogUtil {
	/*************** \u5e38\u91cf\u53ca\u53d8\u91cf ***************/
	/**
	 * \u9ed8\u8ba4\u7684TAG\uff0c\u4f20\u5165\u7684TAG\u4e3a\u7a7a\u65f6\u4f7f\u7528
	 */

	private static final String TAG = "LogUtil";

	/********************** DEBUG\u6253\u5370\u63a7\u5236 ***************************/
	/**
	 * DEBUG\u63a7\u5236 true\u6253\u5370DEBUG\u65e5\u5fd7\uff0cfalse\u4e0d\u6253\u5370DEBUG\u65e5\u5fd7
	 */
	private static final boolean DEBUG_ENABLED = true;

	/**************** \u65f6\u95f4\u5e38\u91cf\uff08\u6beb\u79d2\uff09 **************/
	private static final int ONE_MINUTE_MILLIS = 60000;
	/**
	 * 3,600,000 ms, which fits easily in an int.
	 */
	private static final int ONE_HOUR_MILLIS = 60000 * 60;
	/**
	 * 86,400,000 ms, still below the int limit; deleteExpiredLogs widens intervalDay to long
	 * before multiplying, so 30 days gives 2,592,000,000 without overflow.
	 */
	private static final int ONE_DAY_MILLIS = 60000 * 60 * 24;

	/**************** \u65e5\u5fd7\u8f93\u51fa\u7684\u65f6\u95f4\u683c\u5f0f **************/
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

	/**
	 * \u5bf9log.v\u7528Trace\u65b9\u6cd5\u8c03\u7528\u6240\u5728\u7684\u6587\u4ef6\u8fdb\u884c\u5305\u88c5
	 */
	public static void verbose(String tag, String msg) {
		// DEBUG_ENABLED is a compile-time true, so this return is not taken as written; setting it
		// false silences verbose output entirely.
		if (!DEBUG_ENABLED) {
			return;
		}
		// TextUtils.isEmpty treats null and "" alike, so both fall back to the class's default
		// tag.
		if (TextUtils.isEmpty(tag)) {
			tag = TAG;
		}
		// Two separate logcat entries are made: the caller location first, then the message.
		Log.v(tag, getCallerLocation());
		Log.v(tag, msg);
	}

	/**
	 * \u5bf9log.v\u7528Trace\u65b9\u6cd5\u8c03\u7528\u6240\u5728\u7684\u6587\u4ef6\u8fdb\u884c\u5305\u88c5
	 */
	public static void verbose(String tag, String msg, Throwable throwable) {
		if (!DEBUG_ENABLED) {
			return;
		}
		if (TextUtils.isEmpty(tag)) {
			tag = TAG;
		}
		// The throwable overload makes logcat append the stack trace after the message.
		Log.v(tag, getCallerLocation());
		Log.v(tag, msg, throwable);
	}

	public static void debug(String tag, String msg) {
		// The file entry is written before the DEBUG_ENABLED check and before tag defaulting, so
		// it is kept even with debug printing off and records the tag exactly as passed, including
		// null or empty.
		writeLogEntry("DEBUG", tag, msg, null);
		if (!DEBUG_ENABLED) {
			return;
		}
		if (TextUtils.isEmpty(tag)) {
			tag = TAG;
		}
		Log.d(tag, getCallerLocation());
		Log.d(tag, msg);
	}

	public static void debug(String tag, String msg, Throwable throwable) {
		writeLogEntry("DEBUG", tag, msg, throwable);
		if (!DEBUG_ENABLED) {
			return;
		}
		if (TextUtils.isEmpty(tag)) {
			tag = TAG;
		}
		Log.d(tag, getCallerLocation());
		Log.d(tag, msg, throwable);
	}

	/**
	 * Unlike the other levels, this overload prints no caller-location line; infoWithLocation
	 * writes the same file entry and adds it.
	 */
	public static void info(String tag, String msg) {
		writeLogEntry("INFO", tag, msg, null);
		if (TextUtils.isEmpty(tag)) {
			tag = TAG;
		}
        Log.i(tag, msg);
	}

	public static void infoWithLocation(String tag, String msg){
		writeLogEntry("INFO", tag, msg, null);
		if (TextUtils.isEmpty(tag)) {
			tag = TAG;
		}
		Log.i(tag, getCallerLocation());
		Log.i(tag,msg);
	}

	public static void info(String tag, String msg, Throwable throwable) {
		writeLogEntry("INFO", tag, msg, throwable);
		if (TextUtils.isEmpty(tag)) {
			tag = TAG;
		}
		Log.i(tag, getCallerLocation());
		Log.i(tag, msg, throwable);
	}

	/**
	 * WARNING\u7ea7\u522b\u8f93\u51fa\uff0c\u5e76\u5199\u5165\u672c\u5730\u65e5\u5fd7\u6587\u4ef6
	 */
	public static void warn(String tag, String msg) {
		// Warn and error always print to logcat; they have no DEBUG_ENABLED check.
		writeLogEntry("WARN", tag, msg, null);
		if (TextUtils.isEmpty(tag)) {
			tag = TAG;
		}
		Log.w(tag, getCallerLocation());
		Log.w(tag, msg);
	}

	/**
	 * WARNING\u7ea7\u522b\u8f93\u51fa\uff0c\u5e76\u5199\u5165\u672c\u5730\u65e5\u5fd7\u6587\u4ef6
	 */
	public static void warn(String tag, String msg, Throwable throwable) {
		writeLogEntry("WARN", tag, msg, throwable);
		if (TextUtils.isEmpty(tag)) {
			tag = TAG;
		}
		Log.w(tag, getCallerLocation());
		Log.w(tag, msg, throwable);
	}

	/**
	 * \u5bf9\u4e8eERROR\u7684\u8f93\u51fa\uff0c\u628a\u9519\u8bef\u4fe1\u606f\u5199\u5165\u672c\u5730\u65e5\u5fd7\u6587\u4ef6
	 */
	public static void error(String tag, String msg) {
		writeLogEntry("ERROR", tag, msg, null);
		if (TextUtils.isEmpty(tag)) {
			tag = TAG;
		}
		Log.e(tag, getCallerLocation());
		Log.e(tag, msg);
	}

	/**
	 * \u5bf9\u4e8eERROR\u7684\u8f93\u51fa\uff0c\u628a\u9519\u8bef\u4fe1\u606f\u5199\u5165\u672c\u5730\u65e5\u5fd7\u6587\u4ef6
	 */
	public static void error(String tag, String msg, Throwable throwable) {
		writeLogEntry("ERROR", tag, msg, throwable);
		if (TextUtils.isEmpty(tag)) {
			tag = TAG;
		}
		Log.e(tag, getCallerLocation());
		Log.e(tag, msg, throwable);
	}

	/**
	 * \u83b7\u53d6\u672c\u5730\u65e5\u5fd7\u6587\u672c
	 *
	 * @param date
	 *            \u65e5\u671f
	 * @return \u65e5\u5fd7\u6587\u6587\u672c
	 */
	public static synchronized String readLogText(Date date) {
		// Loads the whole day file into memory in 10 KB chunks. A missing file yields a fixed
		// message string, and other failures yield the stack trace text, so the return value is
		// always a string and never an exception.
		String fileName = getLogFileName(date);

		FileInputStream fis = null;
		byte[] data = null;
		StringBuilder sb = new StringBuilder();
		try {
			fis = BaseApp.appContext.openFileInput(fileName);
			data = new byte[1024 * 10];
			int len = 0;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// read returns -1 at end of stream, which ends the loop.
			while ((len = fis.read(data)) > 0) {
				bos.write(data, 0, len);
			}
			// bos.toString decodes with the platform default charset, the same charset
			// writeLogEntry uses through getBytes().
			sb.append(bos.toString());
			fis.close();
		} catch (FileNotFoundException e) {
			return "\u672a\u627e\u5230\u5bf9\u5e94\u7684\u65e5\u5fd7\u6587\u4ef6";
		} catch (Exception e) {
			Log.e(TAG, "\u83b7\u53d6\u65e5\u5fd7\u6587\u672c\u5f02\u5e38", e);
			StringWriter stringWriter = new StringWriter();
			PrintWriter printWriter = new PrintWriter(stringWriter, true);
			e.printStackTrace(printWriter);
			return stringWriter.toString();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					Log.e(TAG, "\u83b7\u53d6\u65e5\u5fd7\u6587\u672c\u5f02\u5e38", e);
				}
			}
		}
		return sb.toString();
	}

	/**
	 * \u628a\u65e5\u5fd7\u6587\u4ef6\u590d\u5236\u5230\u65e5\u5fd7\u76ee\u5f55
	 * 
	 * @param date
	 *            \u65e5\u671f
	 */
	public static synchronized void uploadLogFile(Date date) {
		// Returns without copying anything when ScreenUtils reports too little space.
		if (!ScreenUtils.hasEnoughSdCardSpace()) {
			return;
		}

		String fileName = getLogFileName(date);

		FileInputStream fis = null;
		byte[] data = null;
		StringBuilder sb = new StringBuilder();
		try {
			fis = BaseApp.appContext.openFileInput(fileName);
			data = new byte[1024 * 10];
			int len = 0;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			while ((len = fis.read(data)) > 0) {
				bos.write(data, 0, len);
			}
			sb.append(bos.toString());
			fis.close();
		} catch (FileNotFoundException e) {
			// \u6587\u4ef6\u4e0d\u5b58\u5728\u65f6\u5199\u5165\u7a7a\u5185\u5bb9
		} catch (Exception e) {
			Log.e(TAG, "\u83b7\u53d6\u65e5\u5fd7\u6587\u672c\u5f02\u5e38", e);
			StringWriter stringWriter = new StringWriter();
			PrintWriter printWriter = new PrintWriter(stringWriter, true);
			e.printStackTrace(printWriter);
			stringWriter.toString();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					Log.e(TAG, "\u83b7\u53d6\u65e5\u5fd7\u6587\u672c\u5f02\u5e38", e);
				}
			}
		}
		// If the file is missing or unreadable, sb stays empty and an empty file is still written
		// to logDir, replacing any earlier copy of that day.
		String logContent = sb.toString();

		// The directory and name are joined by plain concatenation, so AppConfig.logDir must end
		// with a separator.
		writeFile(AppConfig.logDir, fileName, logContent);
	}

	/**
	 * mkdirs also creates any missing parent directories.
	 */
	public static void createDirectory(String path) {
		File f = new File(path);
		if (!f.exists()) {
			f.mkdirs();
		}
	}

	/**
	 * Overwrites the target in UTF-8 and returns true only when both the write and the later
	 * flush/close succeed.
	 */
	public static synchronized boolean writeFile(String filePath, String fileName, String fileContent) {
		if (!fileExists(filePath + fileName)) {
			createDirectory(filePath);
			fileExists(filePath + fileName);
		}
		BufferedWriter bw = null;
		boolean written = false;
		try {
			File file = new File(filePath + fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
			// The false flag truncates an existing file instead of appending to it.
			FileOutputStream fos = new FileOutputStream(file, false);
			// \u4ee5UTF-8\u7f16\u7801\u8986\u76d6\u5199\u5165\u6587\u4ef6
			OutputStreamWriter ow = new OutputStreamWriter(fos, "UTF-8");
			bw = new BufferedWriter(ow);
			bw.write(fileContent);
			written = true;
		} catch (UnsupportedEncodingException e) {
			error(TAG, "\u5199\u670d\u52a1\u7aefID\u6587\u4ef6\u5185\u5bb9\u64cd\u4f5c\u51fa\u9519UnsupportedEncodingException");
			ThrowableExtension.printStackTrace(e);
			return false;
		} catch (IOException e) {
			error(TAG, "\u5199\u670d\u52a1\u7aefID\u6587\u4ef6\u5185\u5bb9\u64cd\u4f5c\u51fa\u9519IOException");
			ThrowableExtension.printStackTrace(e);
			return false;
		} finally {
			// Once the writer exists, the return inside finally decides the result; failures
			// before that point return false from the catch blocks.
			if (bw != null) {
				try {
					bw.flush();
					bw.close();
					// \u5199\u5165\u5668\u5df2\u521b\u5efa\u65f6\uff0c\u4ee5\u5173\u95ed\u662f\u5426\u6210\u529f\u4e3a\u51c6
					return written;
				} catch (IOException e) {
					ThrowableExtension.printStackTrace(e);
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * \u6587\u4ef6\u662f\u5426\u5b58\u5728
	 *
	 * @return \u5b58\u5728\uff1atrue\uff0c\u5426\u5219 false
	 */
	public static boolean fileExists(String filePath) {
		File file = new File(filePath);
		return file.exists();
	}

	/**
	 * \u6e05\u7a7a\u672c\u5730\u65e5\u5fd7
	 *
	 * @param date
	 *            \u65e5\u671f
	 */
	public static synchronized void clearLog(Date date) {
		String fileName = getLogFileName(date);
		FileOutputStream fos = null;
		try {
			fos = BaseApp.appContext.openFileOutput(fileName, Context.MODE_PRIVATE);
			// Opening with MODE_PRIVATE rather than MODE_APPEND truncates the file, and zero bytes
			// are written, so the day's file remains but is empty.
			fos.write(new String().getBytes());
			fos.flush();
		} catch (Exception e) {
			Log.e(TAG, "\u6e05\u7a7a\u65e5\u5fd7\u5f02\u5e38", e);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					Log.e(TAG, "\u5173\u95ed\u65e5\u5fd7\u6587\u4ef6\u5f02\u5e38", e);
				}
			}
		}
	}

	/**
	 * \u5220\u9664\u8fc7\u671f\u7684\u65e5\u5fd7
	 * 
	 * @param intervalDay
	 *            \u9694\u591a\u5c11\u5929
	 */
	public static void deleteExpiredLogs(int intervalDay) {
		// Any file in the private files directory whose name starts with "log" is a candidate, not
		// just day logs; listFiles returns null when the directory cannot be listed.
		File[] files = BaseApp.appContext.getFilesDir().listFiles();
		if (files != null) {
			// Cutoff example: intervalDay = 7 removes files last modified more than 604,800,000 ms
			// before now.
			long expiredTimeMillis = System.currentTimeMillis() - (long) intervalDay * ONE_DAY_MILLIS;
			int fileCount = 0;
			int expiredCount = 0;
			for (File file : files) {
				if (file.getName().startsWith("log")) {
					++fileCount;
					// info appends to today's log file, so that file's modification time becomes
					// now and it cannot expire in this pass.
					info(TAG, "file last modified:" + file.lastModified() + ",expiredTimeMillis:" + expiredTimeMillis);
					if (file.lastModified() < expiredTimeMillis) {
						++expiredCount;
						if (file.delete()) {
							info(TAG, "删除过期日志文件成功:" + file.getName());
						} else {
							error(TAG, "删除过期日志文件失败:" + file.getName());
						}
					}
				}
			}
			// files.length counts every file in the directory, while fileCount counts only the
			// "log" candidates.
			info(TAG, "删除过期日志:" + "文件总数=" + files.length + ", 日志文件数=" + fileCount + ", 过期日志文件数=" + expiredCount);
		}
	}

	/**
	 * \u83b7\u53d6\u65e5\u5fd7\u6587\u4ef6\u7684\u5b8c\u6574\u8def\u5f84
	 *
	 * @param date
	 *            \u65e5\u671f
	 * @return \u65e5\u5fd7\u6587\u4ef6
	 */
	public static String getLogFilePath(Date date) {
		// Path in internal storage; getCurrentLogPath instead points at the copy under
		// AppConfig.logDir.
		return BaseApp.appContext.getFilesDir().getPath() + File.separator + getLogFileName(date);
	}

	/**
	 * \u83b7\u53d6\u65e5\u5fd7\u6587\u4ef6\u540d
	 * 
	 * @param date
	 *            \u65e5\u671f
	 * @return \u65e5\u5fd7\u6587\u4ef6\u540d
	 */
	public static String getLogFileName(Date date) {
		// A new formatter per call gives "log" + yyyy-MM-dd + ".log", one file per calendar day in
		// the default time zone.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		return "log" + dateFormat.format(date) + ".log";
	}
	    /**
	     * The file at this path exists only after an upload method has copied today's log there.
	     */
	    public static String getCurrentLogPath() {
        return AppConfig.logDir + getLogFileName(new Date());
    }

	/**
	 * DEBUG\u7ea7\u522b\u9644\u52a0json\u6253\u5370
	 */
	public static void debugWithJson(String tag, String msg, String jsonStr) {
		if (!DEBUG_ENABLED) {
			return;
		}
		// debug writes the message entry and printJson then writes the JSON as a separate entry.
		debug(tag, msg);
		printJson(tag, jsonStr);
	}

	/**
	 * \u6253\u5370json
	 */
	public static void printJson(String tag, String json) {
		if (!DEBUG_ENABLED) {
			return;
		}
		// With empty input, debug writes a placeholder entry, and then a second DEBUG entry holds
		// the raw null or empty value.
		if (TextUtils.isEmpty(json)) {
			debug(tag, "Empty/Null json content");
			writeLogEntry("DEBUG", tag, json, null);
			return;
		}
		try {
			json = json.trim();
			if (json.startsWith("{")) {
				JSONObject jsonObject = new JSONObject(json);
				// toString(4) indents by four spaces, and the whole pretty-printed text goes out
				// as one file entry and one logcat call.
				String msg = jsonObject.toString(4);
				writeLogEntry("JSON", tag, msg, null);
				Log.d(tag, msg);
				return;
			}
			if (json.startsWith("[")) {
				JSONArray jsonArray = new JSONArray(json);
				String msg = jsonArray.toString(4);
				writeLogEntry("JSON", tag, msg, null);
				Log.d(tag, msg);
				return;
			}
			// Text that starts with neither brace nor bracket is reported as invalid, the same as
			// text that fails to parse.
			error(tag, "Invalid Json");
		} catch (JSONException e) {
			error(tag, "Invalid Json");
		}
		// Only invalid input reaches here, because valid objects and arrays return early; the raw
		// trimmed text is kept as a DEBUG entry.
		writeLogEntry("DEBUG", tag, json, null);
	}

	/**
	 * \u7ebf\u7a0b\u5b89\u5168\u8bb0\u5f55\u65e5\u5fd7
	 *
	 * @param level
	 *            \u65e5\u5fd7\u7b49\u7ea7
	 * @param tag
	 *            tag
	 * @param msg
	 *            \u65e5\u5fd7\u5185\u5bb9
	 * @param throwable
	 *            \u5f02\u5e38\u65e5\u5fd7
	 */
	private static synchronized void writeLogEntry(String level, String tag, String msg, Throwable throwable) {
		// The file is chosen by the current time, so entries made after midnight go to the next
		// day's file.
		Date date = new Date();
		String fileName = getLogFileName(date);

		FileOutputStream fos = null;
		try {
			// MODE_APPEND creates the file if it is missing and otherwise adds to its end.
			fos = BaseApp.appContext.openFileOutput(fileName, Context.MODE_APPEND);
			StringBuilder sb = new StringBuilder();
			// Line layout is "LEVEL HH:mm:ss tag msg", for example "WARN 14:03:27 Net timeout"; a
			// null tag or msg is appended as "null".
			sb.append(level).append(" ").append(timeFormat.format(date)).append(" ").append(tag).append(" ").append(msg);

			// The stack trace starts on a new line, and each printed trace line already ends with
			// a separator before the final "\n".
			if (throwable != null) {
				StringWriter stringWriter = new StringWriter();
				sb.append("\n");

				PrintWriter printWriter = new PrintWriter(stringWriter, true);
				throwable.printStackTrace(printWriter);
				sb.append(stringWriter.toString());
			}
			sb.append("\n");
			fos.write(sb.toString().getBytes());
			fos.flush();
		} catch (Exception e) {
			// Exceptions go only to logcat and are not passed to the caller.
			Log.e(TAG, "\u6dfb\u52a0\u65e5\u5fd7\u5f02\u5e38", e);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					Log.e(TAG, "\u5173\u95ed\u65e5\u5fd7\u6587\u4ef6\u5f02\u5e38", e);
				}
			}
		}
	}

	/**
	 * \u83b7\u53d6\u65e5\u5fd7\u8c03\u7528\u5904\u7684\u4f4d\u7f6e
	 */
	private static String getCallerLocation() {
		// Finds the first frame that is not LogUtil but directly follows a LogUtil frame. Frames
		// of Thread itself come first and leave setClassName false. In a stack of getStackTrace,
		// getCallerLocation, debug and MyActivity.onCreate, the MyActivity frame is chosen.
		StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
		boolean setClassName = false;
		StackTraceElement res = null;
		for (StackTraceElement stackTraceElement : stackTraceElements) {
			String className = stackTraceElement.getClassName();
			boolean r = className.equals(LogUtil.class.getName());
			// Consecutive LogUtil frames, as in debugWithJson calling debug, are all skipped, so
			// the location is still the outside caller.
			if (setClassName && !r) {
				res = stackTraceElement;
				break;
			}
			setClassName = r;
		}
		// Produces "(File.java:42)" style text, the form the class comment describes as linking to
		// the calling file.
		return "(" + res.getFileName() + ":" + res.getLineNumber() + ")";
	}

	/**
	 * \u628a\u65e5\u5fd7\u6587\u4ef6\u590d\u5236\u5230\u65e5\u5fd7\u76ee\u5f55
	 *
	 * @param context
	 *            context
	 * @param date
	 *            \u65e5\u671f
	 * @return \u65e5\u5fd7\u6587\u4ef6\u540d
	 */
	public static synchronized String uploadLogFromContext(Context context, Date date) {
		// Returns "" when there is too little space; otherwise it returns the file name whether or
		// not the copy below succeeded.
		if (!ScreenUtils.hasEnoughSdCardSpace()) {
			return "";
		}
		String fileName = getLogFileName(date);

		FileInputStream fis = null;
		byte[] data = null;
		StringBuilder sb = new StringBuilder();
		try {
			// Reads through the passed context's application context instead of
			// BaseApp.appContext, but from the same day file.
			fis = context.getApplicationContext().openFileInput(fileName);
			data = new byte[1024 * 10];
			int len = 0;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			while ((len = fis.read(data)) > 0) {
				bos.write(data, 0, len);
			}
			sb.append(bos.toString());
			fis.close();
		} catch (FileNotFoundException e) {
			// \u6587\u4ef6\u4e0d\u5b58\u5728\u65f6\u5199\u5165\u7a7a\u5185\u5bb9
		} catch (Exception e) {
			Log.e(TAG, "\u83b7\u53d6\u65e5\u5fd7\u6587\u672c\u5f02\u5e38", e);
			StringWriter stringWriter = new StringWriter();
			PrintWriter printWriter = new PrintWriter(stringWriter, true);
			e.printStackTrace(printWriter);
			stringWriter.toString();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					Log.e(TAG, "\u83b7\u53d6\u65e5\u5fd7\u6587\u672c\u5f02\u5e38", e);
				}
			}
		}
		String logContent = sb.toString();
		FileUtil.writeFile(AppConfig.logDir, fileName, logContent);

		return fileName;
	}
}
