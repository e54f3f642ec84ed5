/*
 * When the reward request succeeds, this reloads user info and marks the clicked button as
 * claimed, showing getJifenbao combined with the auction amount.
 */
package com.dormerio.user.order.share.child;

import android.graphics.Color;

import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.interfaces.OnAPIListener;
import com.dormerio.common.util.NumberFormatUtil;

/**
 * 积分宝领取
 */
class JifenbaoReceiveCallback extends OnAPIListener {

    final JifenbaoClickListener listener;

    JifenbaoReceiveCallback(JifenbaoClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        int count = 1;
        try {
            // An unparseable or null amount leaves count at 1.
            count = Integer.parseInt(listener.orderInfo.getAuctiion_amount());
        }catch (Exception e){

        }

        ApiRequests2.loadUserInfo(null);

        // Same text as the extra callback, but built from getJifenbao instead of
        // getExtra_jifenbao.
        listener.btnView.setText("已领取" + NumberFormatUtil.centsToYuan(listener.adapter.multiply(listener.orderInfo.getJifenbao(), count)) + "元");
        listener.btnView.setClickable(false);
        // Alpha 0x7f gives a half-transparent background for the disabled state.
        listener.btnView.setBackgroundColor(Color.parseColor("#7fff2b70"));
    }
}
