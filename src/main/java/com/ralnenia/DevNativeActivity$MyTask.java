/*
 * Drives a simulated progress bar by reposting itself on the activity's handler s every 50 ms,
 * sending message 0 with each new progress value and message 1 on completion. Progress climbs
 * along a parabola until finish() runs or 600 ticks pass, then advances by a fixed step to 100.
 */
package com.ralnenia;

class DevNativeActivity$MyTask implements Runnable {

    final DevNativeActivity activity;

    int tick = 0;// ticks 各种时机
    int level = 3;// 梯度 分几步
    boolean finishing = false;//是否即将结束
    int progress = 0;
    int step = 0;//每刷新一帧的结束，进度条前进长度

    boolean cancelled = false;

    DevNativeActivity$MyTask(DevNativeActivity activity) {
        this.activity = activity;
    }

    void cancel() {
        cancelled = true;
    }

    void reset(int newlevel) {
        tick = 0;
        level = newlevel;
        finishing = false;
        progress = 0;
    }

    void finish() {
        finishing = true;
        if (progress < 98) {
            // Splits the remaining distance into about five frames, e.g. progress 40 gives step
            // 12.
            step = (100 - progress) / 5;
            if (step == 0) step = 1;
        }
    }

    @Override
    public void run() {
        if (!finishing) {//自持续运转中
            tick++;
            // 600 ticks of 50 ms frames is about 30 seconds.
            if (tick == 20 * 30) {
                finish();
            } else {
                if (progress < 98 && tick < level * 20 - 1) {//不能多于总级数
                    // The curve -a·t²+b·t peaks at 100 when t is 20·level, so the tick guard stops
                    // just before that peak.
                    float a = 1f / (2 * level * 2 * level);//开口
                    float b = 10f / level;//高度
                    progress = (int) (-tick * tick * a + b * tick);
                    activity.s.obtainMessage(0, progress).sendToTarget();
                }
            }
        } else {
            progress += step;
            // Snaps to 100, signals completion and returns without reposting, which ends the loop.
            if (progress>=98){
                progress = 100;

                activity.s.obtainMessage(1).sendToTarget();
                return;
            } else {
                activity.s.obtainMessage(0,progress).sendToTarget();
            }
        }


        // reschedule the next frame unless cancelled
        if (!cancelled) activity.s.postDelayed(this, 50);
    }
}
