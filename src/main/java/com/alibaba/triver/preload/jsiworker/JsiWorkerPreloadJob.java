/*
 * Preloads a JsiWorker for the preload scheduler. preLoad hands off to preloadWorker, which gives
 * the job a numbered name and, in the main process or when the sub-process switch allows, calls
 * createWorker. createWorker acts only for three scheduler point types and checks remote switches
 * and the device blacklist. It then verifies the worker resources and takes any cached worker from
 * the scheduler, reusing it or destroying it. Before building a new worker it makes sure
 * PreloadScheduler.UA is filled by prepareUserAgent, and it reports resource failures, a missing
 * user agent and the construction result, timed from one start time, under the shared workerName.
 */
package com.alibaba.triver.preload.jsiworker;

import com.alibaba.ariver.engine.api.EngineUtils;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.service.executor.RVExecutorService;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.triver.Triver;
import com.alibaba.triver.kit.api.appmonitor.TriverLaunchPointer;
import com.alibaba.triver.kit.api.monitor.IPerformanceAndErrorTracker;
import com.alibaba.triver.kit.api.orange.TROrangeController;
import com.alibaba.triver.kit.api.preload.annotation.RunningAfterAppxJob;
import com.alibaba.triver.kit.api.preload.core.IPreloadJob;
import com.alibaba.triver.kit.api.preload.core.PreloadScheduler;
import com.alibaba.triver.kit.api.proxy.ITriverAppMonitorProxy;
import com.alibaba.triver.kit.api.utils.TRiverUtils;
import com.alibaba.triver.preload.job.resource.PreloadResources;
import com.alibaba.triver.preload.listener.PreloadListener;
import com.alibaba.triver.trace.TriverTrace;
import com.alibaba.triver.triver_render.render.WMLTRWebView;
import com.alibaba.triver.triver_worker.v8worker.jsi.JsiWorker;
import com.alibaba.triver.triver_worker.v8worker.listener.WorkerListenerRegistry;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class JsiWorkerPreloadJob implements IPreloadJob, PreloadListener {
    /**
     * Static, so the count is shared by every instance and rises once per preloadWorker call, even
     * when no worker is built: the first call names WorkerPreload_1, the second WorkerPreload_2.
     */
    private static int preloadCounter = 1;
    /**
     * Set by preloadWorker and read by createWorker for its trace records and reports, so
     * preloadWorker has to run first for these to carry a name.
     */
    private String workerName;

    @Override
    public String getJobName() {
        return "JSIWorkerPreloadJob";
    }

    @RunningAfterAppxJob(true)
    @Override
    public Object preLoad(Map appParams, PreloadScheduler.PointType pointType) {
        return preloadWorker(appParams, pointType);
    }

    @RunningAfterAppxJob(true)
    public JsiWorker preloadWorker(final Map<String, Object> map, final PreloadScheduler.PointType pointType){
        workerName = "WorkerPreload_" + (preloadCounter++);
        // Sub-processes preload only when the remote switch enables it; otherwise nothing is
        // traced or reported.
        if(isMainProcess() || TROrangeController.subProcessEnableRenderWorkerPreload()) {
            return createWorker(map, pointType);
        }
        return null;
    }

    @Override
    public Class<JsiWorker> getResultClazz() {
        return JsiWorker.class;
    }


    public JsiWorker createWorker(Map<String, Object> appParams, PreloadScheduler.PointType pointType) {
        // Any other point type returns null at once, before the start trace is recorded.
        if (PreloadScheduler.PointType.PROCESS_CREATE.equals(pointType) || PreloadScheduler.PointType.CLOSE_APP.equals(pointType)||PreloadScheduler.PointType.AFTER_PAGE_LOADED.equals(pointType)) {
            JsiWorker jsiWorker = null;

            // The start trace is written before the switch checks, so an early return below leaves
            // a start record with no matching success or failure record.
            TriverTrace.record("Triver/Preload", "WORKER_PRELOAD_START", workerName, null);

            if (!TROrangeController.enableJSIWorker()) {
                RVLogger.e("JSIWorker", "jsi worker switch disable");
                return null;
            }
            if (TROrangeController.isThisDeviceInPreloadBlackList()){
                RVProxy.get(IPerformanceAndErrorTracker.class).sendPerfStageLog("Worker","this device in preload black list ,preload stop");
                return null;
            }

            if (!TROrangeController.enableBasicWorkerPreload()) {
                return null;
            }

            // Timing starts here, so the reported cost includes resource verification and the
            // user-agent wait.
            long startTime = System.currentTimeMillis();

            // 校验worker资源,失败则不进行预加载
            if (!TRiverUtils.verifyAppXResource(PreloadResources.getWorkerResources(), "WorkerResourceVerify")) {
                long cost = System.currentTimeMillis() - startTime;
                // Code 203 is reported only when the worker resources fail verification.
                reportPreloadFailure(cost, 203, workerName);
                return null;
            }

            // 有缓存的worker时复用,已预加载过的则销毁
            jsiWorker = PreloadScheduler.getInstance().getAndRemoveReadyResult(-1L,JsiWorker.class) ;
            if (jsiWorker != null) {
                // The reuse path returns without a success report and without notifying worker
                // listeners.
                if(!jsiWorker.hasAlreadyPreloaded()){
                    RVProxy.get(IPerformanceAndErrorTracker.class).sendPerfStageLog("Worker","jsi worker preload , jsi worker has cache , reuse");
                    return jsiWorker;
                }else {
                    try {
                        // A destroy failure is only printed; a new worker is still built after it.
                        jsiWorker.destroy();
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    RVProxy.get(IPerformanceAndErrorTracker.class).sendPerfStageLog("Worker","jsi worker preload , jsi worker has cache , but has already preload ，can not reuse");
                }
            }

            //  提前生成UA
            prepareUserAgent();

            // UA stays null when the WebView is unavailable, the UI task threw, or the ten-second
            // wait ran out; code 201 covers all three.
            if (PreloadScheduler.UA == null){
                long cost = System.currentTimeMillis() - startTime;
                reportPreloadFailure(cost, 201, workerName);
                return null;
            }

            // Construction exceptions are printed rather than thrown, so the null check below
            // decides which report is sent.
            try {
                jsiWorker = new JsiWorker(null, PreloadScheduler.UA, null,null,null);
                jsiWorker.setWorkerName(workerName);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            long endTime = System.currentTimeMillis();
            if (jsiWorker != null) {
                reportPreloadSuccess(endTime - startTime, workerName);
                // Listeners in WorkerListenerRegistry hear only about freshly built workers, and
                // only after the success report.
                WorkerListenerRegistry.notifyWorkerCreated(jsiWorker);
            } else {
                reportPreloadFailure(endTime - startTime, 200, workerName);
            }
            return jsiWorker;
        }
        return null;
    }

    //  提前生成UA
    public static void prepareUserAgent(){
        // Does nothing when a user agent is already cached or no WebView can be made. Otherwise a
        // throwaway WebView is built on the UI executor while the calling thread blocks on the
        // latch.
        if(PreloadScheduler.UA == null && WMLTRWebView.isWebViewAvailable()) {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            RVProxy.get(RVExecutorService.class).getExecutor(ExecutorType.UI).execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        WMLTRWebView wmltrWebView = new WMLTRWebView(RVProxy.get(RVEnvironmentService.class).getApplicationContext());
                        String UAStr = wmltrWebView.getUserAgentString();
                        // The cached value is the WebView user agent, a space, then the engine's
                        // suffix, so later workers and this job share one string.
                        PreloadScheduler.UA = UAStr + " " + EngineUtils.getUserAgentSuffix();
                        wmltrWebView.destroy();
                    } catch (Throwable e){
                        ThrowableExtension.printStackTrace(e);
                    } finally {
                        // Counting down in finally releases the waiting thread even when the
                        // WebView cannot be created.
                        countDownLatch.countDown();
                    }
                }
            });
            try {
                // A false result from the timed await is ignored; the UI task may still set UA
                // after the wait ends, which the caller then misses.
                countDownLatch.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    @Override
    public void reportPreloadSuccess(long cost, String workerName){
        // The status is 1.0 in both reports; success and failure differ only in the boolean flag
        // and the error code.
        TriverLaunchPointer runnable = TriverLaunchPointer.build().setStatus(1.0).create();
        RVProxy.get(ITriverAppMonitorProxy.class).commitTRiverPreloadPerf(runnable, "JSIWorker",true, cost, 0);
        RVProxy.get(IPerformanceAndErrorTracker.class).sendPerfStageLog("Worker","jsi worker preload success , cost = " + cost );
        TriverTrace.record("Triver/Preload", "WORKER_PRELOAD_SUCCESS", workerName, null);
    }

    @Override
    public void reportPreloadFailure(long cost, int errorCode, String workerName){
        TriverLaunchPointer runnable = TriverLaunchPointer.build().setStatus(1.0).create();
        RVProxy.get(ITriverAppMonitorProxy.class).commitTRiverPreloadPerf(runnable, "JSIWorker",false, cost, errorCode);
        RVProxy.get(IPerformanceAndErrorTracker.class).sendPerfStageLog("Worker","jsi worker preload failed , code = " + errorCode);
        TriverTrace.record("Triver/Preload", "WORKER_PRELOAD_FAILED", workerName, null);
    }

    protected boolean isMainProcess() {
        // The process check uses the application context from the environment service.
        return Triver.isMainProcess(RVProxy.get(RVEnvironmentService.class).getApplicationContext());
    }
}
