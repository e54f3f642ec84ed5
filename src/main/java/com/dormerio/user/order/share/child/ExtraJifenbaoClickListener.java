/*
 * Click handler for an order row's extra reward button. It sends the row's id and order_id to
 * ApiRequests2.getRebateDetail, passing itself to ExtraJifenbaoReceiveCallback, which reads these
 * fields back to update this button.
 */
package com.dormerio.user.order.share.child;

import android.view.View;

import com.base.widget.BtnView;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.OrderInfo;

class ExtraJifenbaoClickListener implements View.OnClickListener {
    final OrderInfo orderInfo;
    final OrderShareChildAdapter adapter;// 列表适配器
    final BtnView btnView;// 下单奖励按钮

    ExtraJifenbaoClickListener(OrderShareChildAdapter adapter, OrderInfo orderInfo, BtnView btnView) {
        this.adapter = adapter;
        this.orderInfo = orderInfo;
        this.btnView = btnView;
    }

    @Override
    public void onClick(View v) {
        // Every click sends a new request, because the button is only made unclickable after a
        // success.
        ApiRequests2.getRebateDetail("" + orderInfo.getId(), orderInfo.getOrder_id(), new ExtraJifenbaoReceiveCallback(this));
    }
}
