/*
 * Renders each OrderEventDetailInfo row with item_order_event_detail, showing the order count, the
 * event time span and the jifenbao amount as text.
 */
package com.dormerio.user.order.event.detail;

import android.support.annotation.Nullable;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.bean.OrderEventDetailInfo;

import java.util.List;

/**
 * @FileName: com.dormerio.user.order.event.detail.OrderEventDetailAdapter.java
 */
public class OrderEventDetailAdapter extends BaseAdapter {
    public OrderEventDetailAdapter(@Nullable List list) {
        super(R.layout.item_order_event_detail,
                list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The casts require the holder to be a BaseHolder and every list item to be an
        // OrderEventDetailInfo; anything else throws ClassCastException.
        bindItem((BaseHolder) helper, (OrderEventDetailInfo) item);
    }

    /**
     * 显示子项数据
     */
    protected void bindItem(BaseHolder baseHolder, OrderEventDetailInfo item) {
        baseHolder.setText(R.id.order_event_detail_count_txt, item.getOrder_count() + "");
        // Start and end are joined with a tilde after the fixed label. For example, start A and
        // end B display as the label followed by A~B.
        baseHolder.setText(R.id.order_event_detail_time_txt, "活动时间" + item.getStart_time() + "~" + item.getEnd_time());
        baseHolder.setText(R.id.order_event_detail_jfb_txt, item.getJifenbao() + "");
    }
}
