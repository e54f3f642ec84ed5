/*
 * Renders each task row with the item_newbie_task layout: the title, plus a status button whose
 * text colour, label and border colour depend on the task's status.
 */
package com.dormerio.user.newbieTask;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseHolder;
import com.base.util.DensityUtil;
import com.base.widget.BtnView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.bean.NewbieTaskInfo;

import java.util.List;

public class NewbieTaskAdapter extends BaseAdapter {
    public NewbieTaskAdapter(@Nullable List data) {
        super(R.layout.item_newbie_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Casts the holder to BaseHolder and the item to NewbieTaskInfo, so the list must hold
        // only NewbieTaskInfo objects.
        bindTaskItem((BaseHolder) helper, (NewbieTaskInfo) item);
    }

    protected void bindTaskItem(BaseHolder holder, NewbieTaskInfo info) {
        if (info == null) {
            return;
        }
        holder.setText(R.id.newbie_task_title_txt, info.getTitle());
        int status = info.getStatus();
        BtnView btnView = holder.getView(R.id.newbie_task_status_btn_view);
        // A 0.5 dp stroke width is applied to every bound row, before the status decides the
        // colours.
        btnView.setStrokeWidth(DensityUtil.dpToPx(0.5f));

        // Status 0 and 2 use a white border and status 1 a #ff2b70 border; status 2 also greys the
        // text to #999999. Any other status leaves the colours and label from the row this
        // recycled view showed before.
        switch (status) {
            case 0:
                btnView.setTextColor(Color.parseColor("#ff2b70"));
                // The prize is joined into the label text, so a prize of 50 gives "+50" followed
                // by the unit text.
                btnView.setText("+" + info.getPrize() + "特币");
                btnView.setStrokeColor(Color.parseColor("#ffffff"));
                break;
            case 1:
                btnView.setTextColor(Color.parseColor("#ff2b70"));
                btnView.setText("领+" + info.getPrize() + "特币");
                btnView.setStrokeColor(Color.parseColor("#ff2b70"));
                break;
            case 2:
                btnView.setTextColor(Color.parseColor("#999999"));
                btnView.setText("已领" + info.getPrize() + "特币");
                btnView.setStrokeColor(Color.parseColor("#ffffff"));
                break;
        }
    }

}
