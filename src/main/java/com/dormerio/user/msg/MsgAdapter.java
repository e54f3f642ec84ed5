package com.dormerio.user.msg;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.base.bean.ActivityParamBean;
import com.base.holder.BaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.MsgInfo;
import com.dormerio.user.msg.msgDetail.MsgDetailActivity;
import com.dormerio.widget.MsgCountView;

import java.util.List;

/**
 * One row per MsgInfo, using item_msg. Tapping a row opens MsgDetailActivity with that row's type
 * and title.
 */
public class MsgAdapter
        extends BaseQuickAdapter<MsgInfo, BaseHolder>
{
    public MsgAdapter(@Nullable List<MsgInfo> data) {
        super(R.layout.item_msg, data);
    }
    
    @Override
    protected
    void convert(BaseHolder helper, final MsgInfo item) {
        helper.setOnClickListener(R.id.msg_layout, new View.OnClickListener() {
            @Override
            public
            void onClick(View v) {
                // The cast below needs the adapter's context to be an ExtraBaseActivity, or the
                // click throws ClassCastException.
                ActivityParamBean paramBean = new ActivityParamBean();
                paramBean.setType(item.getType());
                paramBean.setTitle(item.getTitle());
                ((ExtraBaseActivity)mContext).launchActivityWithParam(MsgDetailActivity.class, paramBean);
            }
        });
        
        helper.setText(R.id.msg_title_txt, item.getTitle());
        helper.setText(R.id.msg_detail_txt, item.getDetail());
        MsgCountView countView = helper.getView(R.id.msg_count_view);
        int count = item.getCount();
        // A zero or negative count hides the badge.
        if (count > 0) {
            countView.setData(count);
            countView.setVisibility(View.VISIBLE);
        } else {
            countView.setVisibility(View.GONE);
        }
        
        // The background color is set for every type. The letter is set only for types 1 to 8.
        TextView textView = helper.getView(R.id.msg_keyword_txt);
        textView.setBackgroundColor(item.getIcon_color());
        // An unknown type hits no case and keeps whatever letter the reused view showed before.
        switch(item.getType()){
            case 1:textView.setText("返");break;//返利提醒
            case 2:textView.setText("提");break;//提现提醒
            case 3:textView.setText("充");break;//充值提醒
            case 4:textView.setText("申");break;//订单申诉回复
            case 5:textView.setText("意");break;//意见反馈回复
            case 6:textView.setText("评");break;//好评
            case 7:textView.setText("人");break;//个人
            case 8:textView.setText("赚");break;//分享赚
        }
    }
}
