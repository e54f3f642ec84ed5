/*
 * Collects named step durations and string properties for one measured operation. It then writes
 * them to logcat, or appends them as Markdown tables to a file in the external cache. The clock
 * starts in the constructor, and each recordStep stores the time since the previous step, or since
 * construction for the first. Total cost runs from construction to the call that computes it:
 * dumpLog recomputes it every time, while dumpToFile and getTotalCost keep a value already set.
 * Both collections are concurrent types, so steps and properties can be added while a dump
 * iterates.
 */
package com.taobao.windmill.timing;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 用于记录关键事件触发时间
 */
public class TimingLogger {
    private static final String LOG_DIR_NAME = "wml.timing.logger";
    private static final String LOG_FILE_NAME = "timing.log";
    private int logLevel;
    private String tag;

    /**
     * Ordered pairs of step name and milliseconds since the previous step.
     */
    private List<Pair<String, Long>> timings = new CopyOnWriteArrayList<>();
    private Map<String, String> properties = new ConcurrentHashMap<>();


    private long startTime = 0;
    private long lastTime;

    //总耗时，等于计算时的时间 - startTime
    private long totalCost = 0;

    public TimingLogger(int logLevel, String tag) {
        this.logLevel = logLevel;
        this.tag = tag;
        startTime = System.currentTimeMillis();
        lastTime = startTime;
    }

    public void setProperty(String key, String value) {
        properties.put(key, value);
    }

    public void putProperties(Map<String, String> props) {
        properties.putAll(props);
    }

    /**
     * Example: constructed at 1000 ms, recordStep("a") at 1250 stores ("a", 250), and
     * recordStep("b") at 1400 stores ("b", 150); lastTime is read again after the cost, so the
     * moment between the two reads falls into no step.
     */
    public void recordStep(String key) {
        long currentTime = System.currentTimeMillis();
        long cost = currentTime - lastTime;
        lastTime = System.currentTimeMillis();
        timings.add(new Pair<>(key, cost));
    }

    public void dumpLog() {
        try {
            // Overwrites any earlier total: a start of 1000 and a dump at 3000 give 2000.
            totalCost = System.currentTimeMillis() - startTime;
            printLog("WMLTimingLogger start");
            if (!timings.isEmpty()) {
                for (Pair<String, Long> entry : timings) {
                    printLog(entry.first + ":" + entry.second);
                }
            }
            printLog("WMLTimingLogger end:" + totalCost);
        } catch (Exception e) {
            Log.e(tag, "WMLTimingLogger dumpLog error", e);
        }
    }

    public void dumpToFile(Context context) {
        try {
            // Keeps a total computed earlier, so a file written after dumpLog shows the same total
            // as the log.
            if (totalCost <= 0) {
                totalCost = System.currentTimeMillis() - startTime;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("## ").append(tag).append(" \n \n");
            if (!properties.isEmpty()) {
                sb.append("### properties \n \n");
                sb.append("| name | value | \n");
                sb.append("|:-:|:-:| \n");
                for (String key : properties.keySet()) {
                    sb.append("| ").append(key).append(" | ").append(properties.get(key)).append("| \n");
                }
                sb.append("\n");
            }
            if (!timings.isEmpty()) {
                sb.append("### log content \n \n");
                sb.append("| name | cost(ms) | \n");
                sb.append("|:-:|:-:| \n");
                for (Pair<String, Long> entry : timings) {
                    sb.append("| ").append(entry.first).append(" | ").append(entry.second).append("| \n");
                }
            }
            //输出总耗时
            sb.append("| total | ").append(totalCost).append("| \n");
            sb.append("\n \n");
            File file = getLogFile(context);
            // An existing file that cannot be written is skipped with an error log; a missing file
            // is created by the append stream.
            if (file.exists()) {
                if (file.canWrite()) {
                    writeToFile(file, sb.toString());
                } else {
                    Log.e(tag, "WMLTimingLogger dumpToFile error");
                }
            } else {
                writeToFile(file, sb.toString());
            }
        } catch (Exception e) {
            Log.e(tag, "WMLTimingLogger dumpToFile error", e);
        }
    }

    public List<Pair<String, Long>> getTimings(){
        // Returns the live list rather than a copy, so changes made by callers show up in later
        // dumps.
        return timings;
    }

    public long getTotalCost(){
        if(totalCost <= 0){
            totalCost = System.currentTimeMillis() - startTime;
        }
        return totalCost;
    }

    public Map<String, String> getProperties(){
        return properties;
    }

    private void printLog(String log){
        // Levels other than the five android.util.Log constants fall back to debug.
        switch (logLevel){
            case Log.VERBOSE:
                Log.v(tag, log);
                break;
            case Log.DEBUG:
                Log.d(tag, log);
                break;
            case Log.INFO:
                Log.i(tag, log);
                break;
            case Log.WARN:
                Log.w(tag, log);
                break;
            case Log.ERROR:
                Log.e(tag, log);
                break;
            default:
                Log.d(tag, log);
        }
    }
    private File getLogFile(Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable; the resulting
        // exception is caught in dumpToFile.
        String logDir = context.getExternalCacheDir().getAbsolutePath() + File.separator + LOG_DIR_NAME;
        File dir = new File(logDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String logFilePath = logDir + File.separator + LOG_FILE_NAME;
        File file = new File(logFilePath);
        return file;
    }

    private String writeToFile(File file, String str) {
        FileOutputStream fos = null;
        try {
            // Opened in append mode, so each dump adds a new section after earlier ones instead of
            // replacing the file.
            fos = new FileOutputStream(file, true);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bos.write(str.getBytes());
            bos.flush();
            // Closing the buffered stream also closes fos, so the close in finally only matters
            // when write or flush threw first.
            bos.close();
        } catch (Exception e) {
            Log.e("WMLTimingLogger", "writeString2LocalFile", e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
        return file.getAbsolutePath();
    }
}
