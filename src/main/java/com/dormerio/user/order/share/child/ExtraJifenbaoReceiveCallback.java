package com.dormerio.user.order.share.child;

import android.graphics.Color;

import com.dormerio.core.api.OrderApi;
import com.dormerio.core.util.PriceFormatter;
import com.dormerio.common.interfaces.OnAPIListener;

class ExtraJifenbaoReceiveCallback extends OnAPIListener {

    final ExtraJifenbaoClickListener listener;

    ExtraJifenbaoReceiveCallback(ExtraJifenbaoClickListener listener){
        this.listener = listener;
    }

    /**
     * Runs only on success. It recounts with the fallback of 1, so the label uses extra_jifenbao
     * times the same count as the row.
     */
    @Override
    public void onSuccess() {
        int count = 1;
        try {
            count = Integer.parseInt(listener.orderInfo.getAuctiion_amount());
        }catch (Exception e){

        }

        // No listener is passed, so the refresh result is not handled here.
        OrderApi.refreshUserInfo(null);

        listener.btnView.setText("已领取" + PriceFormatter.format(listener.adapter.totalPoints(listener.orderInfo.getExtra_jifenbao(), count)) + "元");
        // Only text, clickability and background change here. Stroke and text color stay as they
        // were.
        listener.btnView.setClickable(false);
        listener.btnView.setBackgroundColor(Color.parseColor("#7fff2b70"));
    }
}
