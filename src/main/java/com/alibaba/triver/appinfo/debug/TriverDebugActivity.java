/*
 * Hosts a debug tool: the activity reads the intent's "type" extra, runs the matching DebugTask,
 * and shows that task's results as toasts through a Handler, closing itself afterwards unless told
 * not to. Only "hotChange" is supported; any other type shows a toast and finishes at once. Tasks
 * get the handler in init and build messages for it with DebugTask.buildMessage.
 */
package com.alibaba.triver.appinfo.debug;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alibaba.triver.R;
import com.alibaba.triver.appinfo.debug.task.HotChangeDebugTask;
import com.alibaba.triver.kit.api.utils.StatusBarUtils;
import com.alibaba.triver.kit.api.utils.TriverToastUtils;

public class TriverDebugActivity extends AppCompatActivity {

    private DebugTask debugTask;
    private View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.changeStyle(this, true);
        DebugMessageHandler debugMessageHandler = new DebugMessageHandler(this);
        String type = getIntent().getStringExtra("type");
        if ("hotChange".equals(type)) {
            debugTask = new HotChangeDebugTask();
        } else {
            TriverToastUtils.showToast(this, "当前debug工具只支持热替换，其他类型暂不支持");
            finish();
            return;
        }
        // init runs before loadingView is looked up, so a showLoading call made inside the task's
        // onInit hits the null guard and does nothing.
        debugTask.init(this, debugMessageHandler);
        loadingView = findViewById(R.id.loading);
    }

    public void showLoading(boolean show){
        if (loadingView == null) {
            return;
        }
        if (show) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatches task results: what 0 shows a short toast and 1 a long toast, both hiding the
     * loading view first; other codes show nothing but still honour autoClose.
     */
    private static class DebugMessageHandler extends Handler{

        private TriverDebugActivity activity;

        private DebugMessageHandler(TriverDebugActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            // A message sent without data is read as an empty bundle, so autoClose defaults to
            // true and the activity finishes.
            if (bundle == null) {
                bundle = new Bundle();
            }
            boolean autoClose = bundle.getBoolean("autoClose", true);
            String message = bundle.getString("message");
            switch (msg.what) {
                case 0:
                    activity.showLoading(false);
                    TriverToastUtils.showToast(activity, message);
                    break;
                case 1:
                    activity.showLoading(false);
                    TriverToastUtils.showLongToast(activity, message);
                    break;
            }
            if (autoClose) {
                activity.finish();
            }
        }
    }

    public abstract static class DebugTask {

        protected TriverDebugActivity activity;

        protected Handler handler;

        /**
         * Must run before buildMessage or getHandler are used, since it stores the handler they
         * rely on; the subclass hook runs after both fields are set.
         */
        protected void init(TriverDebugActivity activity,  Handler handler) {
            this.activity = activity;
            this.handler = handler;
            onInit(activity, handler);
        }

        protected abstract void onInit(TriverDebugActivity activity, Handler handler);

        protected Message buildMessage(boolean longTime, boolean autoClose, String content, Bundle extraInfo) {
            Message msg = handler.obtainMessage();
            if (longTime) {
                msg.what = 1;
            } else {
                msg.what = 0;
            }
            Bundle bundle = new Bundle();
            bundle.putString("message", content);
            bundle.putBoolean("autoClose", autoClose);
            // Extras are merged after the standard keys, so an extra named message or autoClose
            // overrides them; e.g. autoClose true with extras {autoClose=false} yields a message
            // that keeps the activity open.
            if (extraInfo != null) {
                bundle.putAll(extraInfo);
            }
            msg.setData(bundle);
            return msg;
        }

        protected Handler getHandler() {
            return handler;
        }

        protected TriverDebugActivity getActivity() {
            return activity;
        }
    }

}
