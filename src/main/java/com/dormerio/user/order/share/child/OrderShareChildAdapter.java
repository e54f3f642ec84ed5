/*
 * Binds one order row per list item: it parses the item count, fills in the order's text fields
 * and styles three action buttons by order status. Button clicks send rebate, rebate-detail and
 * hide-order requests. On success the two rebate handlers refresh user info and lock their button,
 * and the hide handler removes the order from the adapter's data. Shown payment is multiplied by
 * the count in decimal, and rebates by the count as int products. Claiming the main rebate also
 * rewrites the order's status.
 */
package com.dormerio.user.order.share.child;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.adapter.BaseAdapter;
import com.base.device.ImageLoader;
import com.base.dialog.TipDialog;
import com.base.holder.BaseHolder;
import com.base.util.ClipboardUtil;
import com.base.widget.BtnView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.OrderInfo;
import com.dormerio.common.enumerate.OrderStatusEnum;
import com.dormerio.common.interfaces.OnAPIListener;
import com.dormerio.common.util.NumberFormatUtil;

import java.math.BigDecimal;
import java.util.List;

public class OrderShareChildAdapter extends BaseAdapter {

    /**
     * Every row inflates item_order_share_child. The list is raw, but convert casts each item to
     * OrderInfo.
     */
    public OrderShareChildAdapter(@Nullable List data) {
        super(R.layout.item_order_share_child, data);
    }

    /**
     * Items must be OrderInfo and holders must be BaseHolder, or the casts below throw
     * ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OrderInfo orderInfo = (OrderInfo) item;
        bindItem((BaseHolder) helper, orderInfo);
    }

    /**
     * Sets every part of the row again on each call, because holders are recycled between orders.
     * Click listeners are replaced on each bind so that they capture the current orderInfo.
     */
    protected void bindItem(BaseHolder holder, final OrderInfo orderInfo) {
        int amount;
        // A missing or unreadable count falls back to 1. For example, "3" gives 3, while "" or
        // null throws inside parseInt and gives 1.
        try {
            amount = Integer.parseInt(orderInfo.getAuctiion_amount());
        } catch (Exception e) {
            amount = 1;
        }
        holder.setText(R.id.order_child_type_txt, orderInfo.getType_msg());
        holder.setText(R.id.order_child_order_txt, "订单号：" + orderInfo.getOrder_id());
        String status = orderInfo.getOrder_status();

        final TextView timeTxt = holder.getView(R.id.order_child_time_txt);
        holder.setText(R.id.order_child_title_txt, orderInfo.getAuction_title());

        // Maps the raw status code to the enum that the switch below branches on.
        OrderStatusEnum statusEnum = OrderStatusEnum.getEnum(status);
        final BtnView jifenbaoBtnView = holder.getView(R.id.order_child_jifenbao_btn_view);
        jifenbaoBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Claims the main rebate by the order's id and order number. Only onSuccess is
                // overridden, so the button changes only after a successful claim.
                ApiRequests2.getRebate(orderInfo.getId() + "", orderInfo.getOrder_id(), new OnAPIListener() {
                    @Override
                    public void onSuccess() {
                        // The count is parsed again here because the outer amount is assigned in
                        // both try and catch. That makes it not effectively final, so the
                        // anonymous class cannot capture it.
                        int amount;
                        try {
                            amount = Integer.parseInt(orderInfo.getAuctiion_amount());
                        } catch (Exception e) {
                            amount = 1;
                        }

                        // Reloads user info with a null listener, so nothing in this callback
                        // waits on that result.
                        ApiRequests2.loadUserInfo(null);
                        // The order is marked claimed, so a later rebind draws it as claimed.
                        orderInfo.setOrder_status(OrderStatusEnum.SUCESS.getCode());
                        // The text and the translucent look match what the SUCESS branch draws, so
                        // the row looks the same before and after a rebind.
                        jifenbaoBtnView.setText("已领取" + NumberFormatUtil.centsToYuan(multiply(orderInfo.getJifenbao(), amount)) + "元");
                        jifenbaoBtnView.setClickable(false);
                        jifenbaoBtnView.setBackgroundColor(Color.parseColor("#7fff2b70"));
                    }
                });
            }
        });
        final BtnView extraJifenbaoBtnView = holder.getView(R.id.order_child_extra_jifenbao_btn_view);
        extraJifenbaoBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Claims the extra reward through the detail request. Unlike the main rebate, it
                // leaves the order status unchanged, so a rebind styles this button from the
                // status again.
                ApiRequests2.getRebateDetail(orderInfo.getId() + "", orderInfo.getOrder_id(), new OnAPIListener() {
                    @Override
                    public void onSuccess() {
                        int amount;
                        try {
                            amount = Integer.parseInt(orderInfo.getAuctiion_amount());
                        } catch (Exception e) {
                            amount = 1;
                        }
                        ApiRequests2.loadUserInfo(null);
                        extraJifenbaoBtnView.setText("已领取" + NumberFormatUtil.centsToYuan(multiply(orderInfo.getExtra_jifenbao(), amount)) + "元");
                        extraJifenbaoBtnView.setClickable(false);
                        extraJifenbaoBtnView.setBackgroundColor(Color.parseColor("#7fff2b70"));
                    }
                });
            }
        });
        // Visibility of the extra button depends only on issue being non-empty. The switch below
        // never changes it.
        if (TextUtils.isEmpty(orderInfo.getIssue())) {
            extraJifenbaoBtnView.setVisibility(View.GONE);
        } else {
            extraJifenbaoBtnView.setVisibility(View.VISIBLE);
        }

        final BtnView invalidBtnView = holder.getView(R.id.order_child_invisable_btn_view);
        invalidBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding an order needs confirmation: the request is sent only from the confirm
                // listener, after the dialog is dismissed.
                final TipDialog dialog = new TipDialog(mContext);
                dialog.setTitle("温馨提示")
                        .setContent("确定要剔除订单吗")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                                ApiRequests2.getOrderInvisible(orderInfo.getId() + "", orderInfo.getOrder_id(), new OnAPIListener() {
                                    @Override
                                    public void onSuccess() {
                                        super.onSuccess();
                                        // The order is found by indexOf rather than by the bound
                                        // position, because rows may have shifted, or the order
                                        // may be gone, by the time the request returns. A result
                                        // of -1 means there is nothing to remove.
                                        int position = getData().indexOf(orderInfo);
                                        if (position >= 0) {
                                            remove(position);
                                        }
                                    }
                                });
                            }
                        }).showWithButtons();
            }
        });

        // Rows are reused, so each branch sets the time label and button state for its own status.
        // OTHER hides the main button and resets the extra button.
        switch (statusEnum) {
            // A new order shows the follow time, an outlined main button for the reward claimable
            // after receipt, and a filled extra button. This is the only state that shows the hide
            // button.
            case CREATE:
                if (TextUtils.isEmpty(orderInfo.getTime())) {
                    timeTxt.setVisibility(View.GONE);
                } else {
                    timeTxt.setVisibility(View.VISIBLE);
                    timeTxt.setText("跟单时间：" + orderInfo.getTime());
                }
                jifenbaoBtnView.setVisibility(View.VISIBLE);
                jifenbaoBtnView.setStrokeColor(Color.parseColor("#ff2b70"));
                jifenbaoBtnView.setBackgroundColor(Color.parseColor("#ffffff"));
                jifenbaoBtnView.setTextColor(Color.parseColor("#ff2b70"));
                jifenbaoBtnView.setText("确认收货后领取" + NumberFormatUtil.centsToYuan(multiply(orderInfo.getJifenbao(), amount)) + "元");

                extraJifenbaoBtnView.setStrokeColor(Color.parseColor("#ff2b70"));
                extraJifenbaoBtnView.setBackgroundColor(Color.parseColor("#ff2b70"));
                extraJifenbaoBtnView.setTextColor(Color.parseColor("#ffffff"));
                extraJifenbaoBtnView.setText("下单奖励" + NumberFormatUtil.centsToYuan(multiply(orderInfo.getExtra_jifenbao(), amount)) + "元");

                invalidBtnView.setVisibility(View.VISIBLE);
                break;
            // A confirmed order fills the main button in pink, offering the claim, and hides the
            // hide button.
            case CONFIRM:
                if (TextUtils.isEmpty(orderInfo.getTime())) {
                    timeTxt.setVisibility(View.GONE);
                } else {
                    timeTxt.setVisibility(View.VISIBLE);
                    timeTxt.setText("跟单时间：" + orderInfo.getTime());
                }
                jifenbaoBtnView.setVisibility(View.VISIBLE);
                jifenbaoBtnView.setStrokeColor(Color.parseColor("#ff2b70"));
                jifenbaoBtnView.setBackgroundColor(Color.parseColor("#ff2b70"));
                jifenbaoBtnView.setTextColor(Color.parseColor("#ffffff"));
                jifenbaoBtnView.setText("点击领取" + NumberFormatUtil.centsToYuan(multiply(orderInfo.getJifenbao(), amount)) + "元");

                extraJifenbaoBtnView.setStrokeColor(Color.parseColor("#ff2b70"));
                extraJifenbaoBtnView.setBackgroundColor(Color.parseColor("#ff2b70"));
                extraJifenbaoBtnView.setTextColor(Color.parseColor("#ffffff"));
                extraJifenbaoBtnView.setText("下单奖励" + NumberFormatUtil.centsToYuan(multiply(orderInfo.getExtra_jifenbao(), amount)) + "元");

                invalidBtnView.setVisibility(View.GONE);
                break;
            // A claimed order shows get_time as the claim time instead of the follow time. Both
            // buttons become unclickable and translucent.
            case SUCESS:
                if (TextUtils.isEmpty(orderInfo.getGet_time())) {
                    timeTxt.setVisibility(View.GONE);
                } else {
                    timeTxt.setVisibility(View.VISIBLE);
                    timeTxt.setText("领取时间：" + orderInfo.getGet_time());
                }
                jifenbaoBtnView.setVisibility(View.VISIBLE);
                jifenbaoBtnView.setText("已领取" + NumberFormatUtil.centsToYuan(multiply(orderInfo.getJifenbao(), amount)) + "元");
                jifenbaoBtnView.setClickable(false);
                jifenbaoBtnView.setStrokeColor(Color.parseColor("#7fff2b70"));
                jifenbaoBtnView.setBackgroundColor(Color.parseColor("#7fff2b70"));
                jifenbaoBtnView.setTextColor(Color.parseColor("#ffffff"));

                extraJifenbaoBtnView.setClickable(false);
                extraJifenbaoBtnView.setText("已领取" + NumberFormatUtil.centsToYuan(multiply(orderInfo.getExtra_jifenbao(), amount)) + "元");
                extraJifenbaoBtnView.setStrokeColor(Color.parseColor("#7fff2b70"));
                extraJifenbaoBtnView.setBackgroundColor(Color.parseColor("#7fff2b70"));
                extraJifenbaoBtnView.setTextColor(Color.parseColor("#ffffff"));

                invalidBtnView.setVisibility(View.GONE);
                break;
            case OTHER:
                if (TextUtils.isEmpty(orderInfo.getTime())) {
                    timeTxt.setVisibility(View.GONE);
                } else {
                    timeTxt.setVisibility(View.VISIBLE);
                    timeTxt.setText("跟单时间：" + orderInfo.getTime());
                }

                jifenbaoBtnView.setVisibility(View.GONE);
                extraJifenbaoBtnView.setStrokeColor(Color.parseColor("#ff2b70"));
                extraJifenbaoBtnView.setBackgroundColor(Color.parseColor("#ff2b70"));
                extraJifenbaoBtnView.setTextColor(Color.parseColor("#ffffff"));
                extraJifenbaoBtnView.setText("下单奖励" + NumberFormatUtil.centsToYuan(multiply(orderInfo.getExtra_jifenbao(), amount)) + "元");

                invalidBtnView.setVisibility(View.GONE);
                break;
        }

        SimpleDraweeView goodsImg = holder.getView(R.id.order_child_img);
        ImageLoader.getInstance().loadUrl(goodsImg, orderInfo.getAuction_pict_url());

        // Payment is scaled in decimal by scalePrice. For example, "9.9" with a count of 3 shows
        // 29.7.
        holder.setText(R.id.order_child_payment_txt, "实付款：" + scalePrice(orderInfo.getPayment(), amount) + "元");
        // The count line uses the same parsed amount, so an unreadable count shows 1 item.
        holder.setText(R.id.order_child_count_txt, "共" + amount + "件");
        TextView payTimeTxt = holder.getView(R.id.order_child_pay_time_txt);
        // INVISIBLE keeps the label's space in the row, while the time label above uses GONE and
        // gives its space up.
        if (TextUtils.isEmpty(orderInfo.getPay_time())) {
            payTimeTxt.setVisibility(View.INVISIBLE);
        } else {
            payTimeTxt.setVisibility(View.VISIBLE);
            payTimeTxt.setText("付款时间：" + orderInfo.getPay_time());
        }

        TextView invalidReasonTxt = holder.getView(R.id.order_child_invalid_reason_txt);
        // The invalid reason is shown only when present, also keeping its space when hidden.
        if (TextUtils.isEmpty(orderInfo.getInvalid_reason())) {
            invalidReasonTxt.setVisibility(View.INVISIBLE);
        } else {
            invalidReasonTxt.setVisibility(View.VISIBLE);
            invalidReasonTxt.setText(orderInfo.getInvalid_reason() + "");
        }

        holder.setOnClickListener(R.id.order_child_copy_btn_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the order number to the clipboard and shows a tip.
                ClipboardUtil.copyWithTip(orderInfo.getOrder_id(), "订单复制成功");
            }
        });

        holder.setOnClickListener(R.id.order_child_goods_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Returns the parsed price times amount as text, using decimal arithmetic. Example: "12.5" and 2
     * give "25.0". A null or unparseable price gives "0.0".
     */
    private String scalePrice(String pri, int amount) {
        BigDecimal price;
        try {
            price = new BigDecimal(pri);
        } catch (Exception e) {
            price = new BigDecimal("0.0");
        }
        // toPlainString avoids exponent notation. The result keeps the price's scale, so "12.50"
        // times 2 gives "25.00".
        return price.multiply(BigDecimal.valueOf(amount)).toPlainString();
    }

    /**
     * 乘法
     */
    int multiply(int price, int amount) {
        // A plain int product that is formatted by centsToYuan at each call site. For example, 150
        // and 3 give 450.
        return price * amount;
    }
}
