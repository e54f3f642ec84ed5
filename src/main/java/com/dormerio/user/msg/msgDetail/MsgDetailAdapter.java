package com.dormerio.user.msg.msgDetail;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseHolder;
import com.dormerio.R;
import com.dormerio.common.bean.MsgDetailInfo;
import com.dormerio.common.util.SkipUtil;

import java.util.List;

public class MsgDetailAdapter extends BaseAdapter<MsgDetailInfo, BaseHolder> {

    private String lastDay = "";//上条信息时间 天

    public MsgDetailAdapter(@Nullable List<MsgDetailInfo> data) {
        super(R.layout.item_msg_detail, data);
    }

    @Override
    protected void convert(BaseHolder helper, final MsgDetailInfo info) {
        helper.setOnClickListener(R.id.msg_detail_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipUtil.navigate(mContext, info);
            }
        });

        TextView timeTxt = helper.getView(R.id.msg_detail_time_txt);
        String currentDay = info.getTime_day();
        int index = getData().indexOf(info);
        lastDay = index > 0 ? getData().get(index - 1).getTime_day() : "";
        if (null == lastDay || lastDay.equals(currentDay)) {//与上条信息时间相同
            timeTxt.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(currentDay)) {
                timeTxt.setVisibility(View.VISIBLE);
                timeTxt.setText("" + currentDay);
            } else {
                timeTxt.setVisibility(View.GONE);
            }
        }

        lastDay = currentDay;

        helper.setText(R.id.msg_detail_title_txt, "" + info.getSort_title());
        helper.setText(R.id.msg_detail_detail_txt, info.getContent());
    }
}
