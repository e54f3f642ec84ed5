/*
 * Forwards render timings, performance data and resource load events for one App to monitor
 * proxies and extension points. The stage callback a(String, long) passes the finishLoad and
 * firstScreenPaint stages to the trace-debug startup record and every other stage to stage
 * performance. Resource events run as a sequence: a(url) logs the start and notifies the request
 * extension, and a(url, status) stores a status per URL. b(url, status) then logs the finish,
 * removes the stored status and passes it to the response extension. adjustTimestamp converts
 * between boot-based and wall-clock times.
 */
package com.alibaba.triver.triver_render.monitor;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.monitor.RVMonitor;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.resource.api.extension.ResourcePerceptionRequestPoint;
import com.alibaba.ariver.resource.api.extension.ResourcePerceptionResponsePoint;
import com.alibaba.triver.kit.api.monitor.IPerformanceAndErrorTracker;
import com.alibaba.triver.kit.api.proxy.ITriverMonitorProxy;
import com.alibaba.triver.tracedebug.TRTraceDebug;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.HashMap;

public class RenderMonitorListener implements android.taobao.windvane.extra.b.a_2 {
    private App app;
    /**
     * Holds the status from a(url, status) until b(url, status) reads and removes it; a URL that
     * never finishes keeps its entry.
     */
    private HashMap<String, Integer> resourceStatusCodes;

    public RenderMonitorListener(App app) {
        this.app = app;
        resourceStatusCodes = new HashMap<>();
    }

    @Override
    public void a(String stage, final long stamp) {
        // Only this callback checks for a null app.
        if (app == null) {
            return;
        }
        try {
            if (TextUtils.equals(stage, "finishLoad") || TextUtils.equals(stage, "firstScreenPaint")) {
                // The launch start time is read as boot-based and converted to wall-clock time,
                // while the stage stamp is passed on unchanged.
                long startTimeStamp = app.getSceneParams().getLong("jumpAppStartTimeStamp");
                final TRTraceDebug traceDebug = (TRTraceDebug) ExtensionPoint.as(TRTraceDebug.class)
                        .node(app).create();
                if (traceDebug != null) {
                    traceDebug.receiveStartUpTime(adjustTimestamp(startTimeStamp, true), stamp);
                }
                // Both stages are logged under the firstScreenPaint label, whether or not a
                // trace-debug extension exists.
                RVProxy.get(IPerformanceAndErrorTracker.class).sendPerfStageLog("firstScreenPaint","firstScreenPaint");
            } else {
                // Other stages convert their stamp in the opposite direction, from wall-clock to
                // boot-based time.
                RVProxy.get(ITriverMonitorProxy.class).addStagePerformance(app, stage, adjustTimestamp(stamp, false));
            }
        } catch (Throwable e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void b(String key, long data) {
        try {
            RVProxy.get(ITriverMonitorProxy.class).addData2Performance(app, key, String.valueOf(data));
        } catch (Throwable e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void a(String key, Object data) {
        try {
            RVProxy.get(ITriverMonitorProxy.class).addData2Performance(app, key, String.valueOf(data));
        } catch (Throwable e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void a() {

    }

    @Override
    public void a(String url){
        try {
            if (!TextUtils.isEmpty(url)){
                RVProxy.get(RVMonitor.class).flowLog("WEBVIEW_RESOURCE_START", "URL: " + url, "RENDER",app != null ? app.getAppId() : "",null,null);
            }
            ResourcePerceptionRequestPoint extension =(ResourcePerceptionRequestPoint) ExtensionPoint.as(ResourcePerceptionRequestPoint.class).node(app).create();
            if (extension != null) {
                extension.onResourceRequest(url, null, null, System.currentTimeMillis());
            }
        }catch (Throwable e){}
    }

    @Override
    public void a(String url, int status){
        if (!TextUtils.isEmpty(url)){
            // A repeated URL overwrites its earlier status, so only the latest one reaches the
            // finish log.
            resourceStatusCodes.put(url, new Integer(status));
        }
    }

    @Override
    public void b(String url, int status){
        // Stays 0 when no status was stored for the URL; the extension receives both this value
        // and the status argument.
        int statusCode = 0;
        if (resourceStatusCodes.get(url) != null && !TextUtils.isEmpty(url)){
            RVProxy.get(RVMonitor.class).flowLog("WEBVIEW_RESOURCE_FINISHED", "URL: " + url + "，statusCode：" + String.valueOf(resourceStatusCodes.get(url)), "RENDER",app != null ? app.getAppId() : "",null,null);
            statusCode = resourceStatusCodes.get(url).intValue();
            resourceStatusCodes.remove(url);
        }
        ResourcePerceptionResponsePoint extension =(ResourcePerceptionResponsePoint) ExtensionPoint.as(ResourcePerceptionResponsePoint.class).node(app).create();
        if (extension != null) {
            extension.onResourceResponse(url, statusCode, null, null, System.currentTimeMillis(), status);
        }
    }
    @Override
    public void b() {

    }

    public static long adjustTimestamp(long timestamp, boolean chromeToSystem) {
        // The offset between wall-clock time and time since boot. Example: currentTimeMillis
        // 1,000,000 and elapsedRealtime 200,000 give a delta of 800,000. Timestamp 150,000 with
        // true becomes 950,000, and 950,000 with false goes back to 150,000. The offset is taken
        // at each call, so a clock change between calls moves the result.
        long deltaTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        if (chromeToSystem) {
            return timestamp + deltaTime;
        } else {
            return timestamp - deltaTime;
        }
    }
}
