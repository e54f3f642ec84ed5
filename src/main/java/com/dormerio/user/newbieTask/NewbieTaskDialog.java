/*
 * Dialog for a task that is not yet claimable. bindTaskInfo fills in the tip as HTML, sets the
 * confirm button text and shows the dialog. It then returns the dialog itself, so the caller can
 * attach a confirm listener.
 */
package com.dormerio.user.newbieTask;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.base.dialog.BaseDialog;
import com.dormerio.R;
import com.dormerio.common.bean.NewbieTaskInfo;

/**
 * 新手任务弹窗
 */

public class NewbieTaskDialog extends BaseDialog {

    @BindView(R.id.dialog_newbie_task_tip_txt)
    TextView dialogNewbieTaskTipTxt;

    public NewbieTaskDialog(Context context) {
        super(context);
    }

    /**
     * Nothing to set up here; the tip is filled only in bindTaskInfo.
     */
    @Override
    protected void initUI() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_newbie_task;
    }

    public NewbieTaskDialog bindTaskInfo(NewbieTaskInfo taskInfo) {
        // Html.fromHtml renders markup in the tip string, and the dialog is already showing before
        // the caller's setConfirmListener runs.
        dialogNewbieTaskTipTxt.setText(Html.fromHtml(taskInfo.getDialog_tip()));
        setConfirmText(taskInfo.getDialog_confirm_btn()).showWithButtons();
        return this;
    }
}
