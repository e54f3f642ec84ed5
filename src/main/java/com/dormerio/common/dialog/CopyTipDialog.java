/*
 * Shows copied text in a search/ignore dialog that closes itself after a number of seconds taken
 * from the data. showCopyTip sets the text, shows the dialog, installs a confirm handler and
 * schedules the timed close on the shared Handler. Confirming posts a UrlEvent when the context is
 * already SearchActivity, and otherwise launches SearchActivity with the text as its title. Only
 * the timed close path saves the remind checkbox to ConfigHelper.
 */
package com.dormerio.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.bean.ActivityParamBean;
import com.base.dialog.BaseDialog;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.CopyTipDealData;
import com.dormerio.common.event.UrlEvent;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.search.SearchActivity;

import org.greenrobot.eventbus.EventBus;

public class CopyTipDialog extends BaseDialog {

    @BindView(R.id.dialog_copy_tip_txt)
    TextView dialogCopyTipTxt;                  // 提示信息
    @BindView(R.id.dialog_copy_tip_status_img)
    ImageView dialogCopyTipStatusImg;
    @BindView(R.id.dialog_copy_tip_status_layout)
    LinearLayout dialogCopyTipStatusLayout;

    /**
     * Created with the dialog, so it posts to the constructing thread's Looper. Posted callbacks
     * are not removed when the dialog closes, which is why the runnable rechecks state.
     */
    private Handler handler = new Handler();
    /**
     * Starts false, so a timed close re-enables the copy tip unless the row was tapped.
     */
    boolean selected = false;  // 默认未勾选

    public CopyTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void initUI() {
        setConfirmText("搜索").setCancelText("忽视");

        // 状态点击事件
        dialogCopyTipStatusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selected){// 勾选 ==》 未勾选
                    dialogCopyTipStatusImg.setImageResource(R.mipmap.icon_copy_tip_remind_normal);
                    selected = false;
                }else {// 未勾选 ==》 勾选
                    dialogCopyTipStatusImg.setImageResource(R.mipmap.icon_copy_tip_remind_selected);
                    selected = true;
                }
            }
        });
    }

    /**
     * data must be non-null. getSecond() is multiplied by 1000 to get milliseconds, so 3 gives a
     * 3000 ms delay.
     */
    public void showCopyTip(final CopyTipDealData data){
        String content = data.getContent();
        dialogCopyTipTxt.setText(content);
        dialog.show();

        setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops a dismiss on a finishing activity or an already-closed dialog. The cast
                // requires the context to be an Activity.
                if(context == null){ return;}
                if (( (Activity)context).isFinishing()) {return;}
                if (dialog == null) { return;}
                if (!dialog.isShowing()){ return;}
                dialog.dismiss();

                // Inside SearchActivity the text is handed over by event instead of opening
                // another search screen.
                if (getContext() instanceof SearchActivity){
                    EventBus.getDefault().post(new UrlEvent(data.getContent()));
                }else {
                    ActivityParamBean param = new ActivityParamBean();
                    param.setTitle(data.getContent());
                    ((ExtraBaseActivity)getContext()).launchActivityWithParam(SearchActivity.class, param);
                }
            }
        });

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Same guards as the confirm path: if the user already confirmed or ignored the
                // dialog, nothing runs, including the state save.
                if(context == null){ return;}
                if (( (Activity)context).isFinishing()) {return;}
                if (dialog == null) { return;}
                if (!dialog.isShowing()){ return;}
                dialog.dismiss();

                saveSelectedState();
            }
        },data.getSecond() * 1000);
    }

    private void saveSelectedState() {
        // Checked means stop reminding, so setCopyTipEnabled receives the negation of selected.
        if (selected){
            // 不提示
            ConfigHelper.getInstance().setCopyTipEnabled(false);
        }else {
            // 提示
            ConfigHelper.getInstance().setCopyTipEnabled(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_copy_tip;
    }
}
