/*
 * Renders one row per daily task: an image, a title and a status label whose look and click
 * behaviour depend on the task status. Status 1 turns the label into a claim button. Tapping it
 * requests the task permissions, calls the prize API and restyles the label in place on success.
 * Status 2 shows claimed text with no action. Any other status makes the whole row open a tip
 * dialog, whose confirm action navigates elsewhere for task ids 1 and 2. The context is cast to
 * Activity and ExtraBaseActivity, so the adapter must be hosted in an ExtraBaseActivity.
 */
package com.dormerio.user.taskDay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.base.adapter.BaseAdapter;
import com.base.bean.ActivityParamBean;
import com.base.bean.SimpleBean;
import com.base.device.ApiClient;
import com.base.device.ImageLoader;
import com.base.enumerate.PermissionEntryEnum;
import com.base.holder.BaseHolder;
import com.base.permission.OnGrantedPermissionListener;
import com.base.permission.PermissionManager;
import com.base.request.subscriber.GsonSubscriber;
import com.base.util.ToastUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.TaskDayInfo;
import com.dormerio.common.dialog.TaskDayTipDialog;
import com.dormerio.common.enumerate.LoginEnum;
import com.dormerio.common.enumerate.TabEnum;
import com.dormerio.common.event.TabEvent;
import com.dormerio.goods.rob.RobActivity;
import com.dormerio.main.MainActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskDayAdapter extends BaseAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The holder is cast to BaseHolder and the item to TaskDayInfo. An item of any other type
        // throws ClassCastException here.
        bindItem((BaseHolder) helper, (TaskDayInfo) item);
    }

    public TaskDayAdapter(@Nullable List data) {
        // Every row is inflated from the same item layout.
        super(R.layout.item_task_day, data);
    }

    protected void bindItem(final BaseHolder holder, final TaskDayInfo info) {
        SimpleDraweeView imgView = holder.getView(R.id.task_day_img);
        ImageLoader.getInstance().loadUrl(imgView, info.getPic());

        holder.setText(R.id.task_day_title_txt, info.getTitle());

        final TextView statusText = holder.getView(R.id.task_day_status_txt);
        // Rows are recycled, so click state left by an earlier binding is cleared first. Otherwise
        // a row could keep a label or row listener that belongs to a different task.
        statusText.setOnClickListener(null);
        statusText.setClickable(false);
        holder.setOnClickListener(R.id.task_day_layout, null);

        switch (info.getStatus()) {
            case 1:  // 1、可领取
                statusText.setBackgroundResource(R.drawable.shape_task_day_finish);
                statusText.setTextColor(Color.parseColor("#ff2b70"));
                // The label joins the claim text with the amount: a money value of 10 gives 领10特币.
                statusText.setText("领" + info.getMoney() + "特币");

                statusText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionManager.getInstance()
                                .requestPermissionsForEntry((Activity) mContext,
                                        PermissionEntryEnum.TASK,
                                        new OnGrantedPermissionListener() {
                                            @Override
                                            public void onGranted() {
                                                // Clears the listener registered with the permission
                                                // manager once it has fired.
                                                PermissionManager.getInstance().setGrantedPermissionListener(null);

                                                ((ExtraBaseActivity) mContext).showLoading();
                                                // The task id is turned into a string by
                                                // concatenating it with an empty string before
                                                // building the prize request.
                                                ApiClient.getInstance()
                                                        .request(ApiRequests.taskDayPrize("" + info.getId()))
                                                        .subscribe(new GsonSubscriber<SimpleBean>() {

                                                            @Override
                                                            public void onSuccess(SimpleBean bean) {
                                                                // The response can arrive after the screen has
                                                                // closed; in that case it returns without touching
                                                                // the loading state or the label.
                                                                if (((ExtraBaseActivity) mContext).isFinishing()) {
                                                                    return;
                                                                }

                                                                ((ExtraBaseActivity) mContext).hideLoading();
                                                                // The server message is shown whether or not the
                                                                // claim succeeded.
                                                                ToastUtil.show(bean.getError_message());

                                                                // On success, user info is reloaded and only this
                                                                // label view switches to the claimed style, matching
                                                                // the case-2 look below.
                                                                if (bean.isSuccess()) {
                                                                    ApiRequests2.loadUserInfo(null);

                                                                    statusText.setBackground(null);
                                                                    statusText.setTextColor(Color.parseColor("#999999"));
                                                                    statusText.setText("已领" + info.getMoney() + "特币");
                                                                }
                                                            }

                                                            @Override
                                                            public void onFailure(Throwable e) {
                                                                if (((ExtraBaseActivity) mContext).isFinishing()) {
                                                                    return;
                                                                }

                                                                ((ExtraBaseActivity) mContext).hideLoading();
                                                                // Any failure, of whatever kind, shows the
                                                                // bad-network text.
                                                                ToastUtil.showResText(R.string.bad_network);
                                                            }
                                                        });
                                            }
                                        });

                    }
                });
                break;
            case 2: // 2、已领取
                // Claimed state: no background, grey text, and no click action, since every
                // listener was cleared above.
                statusText.setBackground(null);
                statusText.setTextColor(Color.parseColor("#999999"));
                statusText.setText("已领" + info.getMoney() + "特币");
                break;
            default:
                // Any status other than 1 or 2, including 0 or negative values, shows the amount
                // as "+money". Here the whole row becomes clickable rather than the label.
                statusText.setBackground(null);
                statusText.setTextColor(Color.parseColor("#ff2b70"));
                statusText.setText("+" + info.getMoney() + "特币");

                holder.setOnClickListener(R.id.task_day_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TaskDayTipDialog dialog = new TaskDayTipDialog(mContext);
                        // The confirm action is chosen by task id, not status. For any id other
                        // than 1 or 2, showTaskDay is not called on the dialog.
                        switch (info.getId()) {
                            case 1:
                                dialog.showTaskDay(info)
                                        .setConfirmListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();

                                                // Posts the index tab event and also sends the index
                                                // code as the intent offset, so both the bus
                                                // subscribers and the started activity receive the
                                                // target tab.
                                                EventBus.getDefault().post(new TabEvent(TabEnum.INDEX));

                                                Intent intent = new Intent(mContext, MainActivity.class);
                                                ActivityParamBean bean = new ActivityParamBean();
                                                bean.setOffset(LoginEnum.INDEX.getCode());
                                                // SINGLE_TOP together with CLEAR_TOP reuses an
                                                // existing MainActivity in the task and closes the
                                                // activities above it, instead of stacking a new
                                                // instance.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                intent.putExtra("activity_param", bean);

                                                mContext.startActivity(intent);
                                            }
                                        });

                                break;
                            case 2:
                                dialog.showTaskDay(info)
                                        .setConfirmListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();

                                                ((ExtraBaseActivity) mContext).launchActivity(RobActivity.class);
                                            }
                                        });

                                break;
                        }
                    }
                });

        }


    }

}
