/*
 * Binds each order row of a recycler list: texts, picture, status-dependent reward buttons and
 * per-order actions. convert casts the item to OrderInfo, and bindOrder sets every view and
 * listener again, because rows are reused. A quantity parsed from the amount field scales both the
 * reward amounts (integer cents through multiply) and the payment (decimal through multiplyPrice).
 * Button taps call ApiRequests2. On success the reward buttons restyle in place and the hide
 * action removes the order from the adapter's data.
 */
package com.dormerio.user.order.taobao.child;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Html;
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
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.OrderInfo;
import com.dormerio.common.enumerate.OrderStatusEnum;
import com.dormerio.common.enumerate.OrderTypeEnum;
import com.dormerio.common.interfaces.OnAPIListener;
import com.dormerio.common.util.NumberFormatUtil;
import com.dormerio.third.baiChuan.BaiChuanHelper;
import com.dormerio.third.jd.JDHelper;
import com.dormerio.third.pdd.PddHelper;

import java.math.BigDecimal;
import java.util.List;

public class OrderChildAdapter extends BaseAdapter {
    /**
     * Every item in data must be an OrderInfo, since convert casts each one.
     */
    public OrderChildAdapter(@Nullable List data) {
        super(R.layout.item_order_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        BaseHolder baseHolder = (BaseHolder) helper;
        bindOrder(baseHolder, (OrderInfo) item);
    }

    protected void bindOrder(BaseHolder helper, final OrderInfo orderInfo) {
        // quantity defaults to 1 when the amount can't be parsed
        int auc = 1;
        try {
            // For example "3" gives 3, while null, "" or "2.0" throw and leave 1. "0" parses as 0,
            // so every amount and the payment then show zero.
            auc = Integer.parseInt(orderInfo.getAuctiion_amount());
        } catch (Exception ee) {

        }

        helper.setText(R.id.order_child_type_txt, orderInfo.getType_msg());
        helper.setText(R.id.order_child_order_txt, "订单号：" + orderInfo.getOrder_id());

        String order_status = orderInfo.getOrder_status();
        TextView timeView = helper.getView(R.id.order_child_time_txt);

        helper.setText(R.id.order_child_title_txt, orderInfo.getAuction_title());
        OrderStatusEnum orderStatusEnum = OrderStatusEnum.getEnum(order_status);
        final BtnView jifenbaoBtn = helper.getView(R.id.order_child_jifenbao_btn_view);

        // A new listener is set on each bind, so it always refers to the order this reused row is
        // showing now.
        jifenbaoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row id and order id are sent as strings, and only the success callback is
                // overridden here.
                ApiRequests2.getRebate(orderInfo.getId() + "", orderInfo.getOrder_id(), new OnAPIListener() {
                    @Override
                    public void onSuccess() {
                        // The quantity is parsed again inside the callback under the same rule: 1
                        // if parsing fails.
                        int auc = 1;
                        try {
                            auc = Integer.parseInt(orderInfo.getAuctiion_amount());
                        } catch (Exception ee) {

                        }

                        // Refreshes user info and restyles the button in place. The order is
                        // marked claimed, so a later rebind styles it as claimed too.
                        ApiRequests2.loadUserInfo(null);
                        orderInfo.setOrder_status(OrderStatusEnum.SUCESS.getCode());
                        // Reward times quantity, in cents: a reward of 150 with quantity 2 passes
                        // 300 to centsToYuan.
                        jifenbaoBtn.setText("已领取" + NumberFormatUtil.centsToYuan(multiply(orderInfo.getJifenbao(), auc)) + "元");
                        jifenbaoBtn.setClickable(false);
                        // The accent #ff2b70 at alpha 0x7f, the same faded look the SUCESS branch
                        // gives claimed buttons.
                        jifenbaoBtn.setBackgroundColor(Color.parseColor("#7fff2b70"));
                    }
                });
            }
        });

        final BtnView extraJifenbaoBtn = helper.getView(R.id.order_child_extra_jifenbao_btn_view);
        extraJifenbaoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the main button, success here does not change the order status. A later
                // rebind therefore styles this button again from the unchanged status.
                ApiRequests2.getRebateDetail(orderInfo.getId() + "", orderInfo.getOrder_id(), new OnAPIListener() {
                    @Override
                    public void onSuccess() {
                        int auc = 1;
                        try {
                            auc = Integer.parseInt(orderInfo.getAuctiion_amount());
                        } catch (Exception ee) {

                        }

                        ApiRequests2.loadUserInfo(null);
                        extraJifenbaoBtn.setText("已领取" + NumberFormatUtil.centsToYuan(multiply(orderInfo.getExtra_jifenbao(), auc)) + "元");
                        extraJifenbaoBtn.setClickable(false);
                        extraJifenbaoBtn.setBackgroundColor(Color.parseColor("#7fff2b70"));
                    }
                });
            }
        });

        // The extra button is shown only when issue is non-empty. It is hidden, not unbound,
        // otherwise.
        if (TextUtils.isEmpty(orderInfo.getIssue())) {
            extraJifenbaoBtn.setVisibility(View.GONE);
        } else {
            extraJifenbaoBtn.setVisibility(View.VISIBLE);
        }

        final BtnView invisibleBtn = helper.getView(R.id.order_child_invisable_btn_view);
        invisibleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The removal request is sent only after the user confirms in the dialog, and the
                // dialog is dismissed first.
                final TipDialog tipDialog = new TipDialog(mContext);
                tipDialog.setTitle("温馨提示")
                        .setContent("确定要剔除订单吗")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipDialog.dismiss();

                                ApiRequests2.getOrderInvisible(orderInfo.getId() + "", orderInfo.getOrder_id(), new OnAPIListener() {
                                    @Override
                                    public void onSuccess() {
                                        super.onSuccess();
                                        // The order is found by equality in the current data, not
                                        // by the bound position, which may have moved while the
                                        // request ran. If it is already gone, nothing is removed.
                                        int index = OrderChildAdapter.this.getData().indexOf(orderInfo);
                                        if (index >= 0) {
                                            OrderChildAdapter.this.remove(index);
                                        }
                                    }
                                });
                            }
                        })
                        .showWithButtons();
            }
        });

        // Views are recycled, so each branch sets the time line and the claim button for this
        // status. Each branch also sets the extra button's colours.
        switch (orderStatusEnum) {
            // Created order: the tracking time shows if present, the reward button is outlined in
            // the accent on white with the amount payable after receipt, and the order can be
            // hidden.
            case CREATE:
                if (TextUtils.isEmpty(orderInfo.getTime())) {
                    timeView.setVisibility(View.GONE);
                } else {
                    timeView.setVisibility(View.VISIBLE);
                    timeView.setText("跟单时间：" + orderInfo.getTime());
                }

                jifenbaoBtn.setVisibility(View.VISIBLE);
                jifenbaoBtn.setStrokeColor(Color.parseColor("#ff2b70"));
                jifenbaoBtn.setBackgroundColor(Color.parseColor("#ffffff"));
                jifenbaoBtn.setTextColor(Color.parseColor("#ff2b70"));
                extraJifenbaoBtn.setStrokeColor(Color.parseColor("#ff2b70"));
                extraJifenbaoBtn.setBackgroundColor(Color.parseColor("#ff2b70"));
                extraJifenbaoBtn.setTextColor(Color.parseColor("#ffffff"));
                jifenbaoBtn.setText("确认收货后领取" + NumberFormatUtil.centsToYuan(multiply(orderInfo.getJifenbao(), auc)) + "元");
                extraJifenbaoBtn.setText("下单奖励" + NumberFormatUtil.centsToYuan(multiply(orderInfo.getExtra_jifenbao(), auc)) + "元");

                invisibleBtn.setVisibility(View.VISIBLE);
                break;
            // Confirmed order: the reward button is filled with the accent and offers the amount
            // to claim now, and the hide button is gone.
            case CONFIRM:
                if (TextUtils.isEmpty(orderInfo.getTime())) {
                    timeView.setVisibility(View.GONE);
                } else {
                    timeView.setVisibility(View.VISIBLE);
                    timeView.setText("跟单时间：" + orderInfo.getTime());
                }

                jifenbaoBtn.setVisibility(View.VISIBLE);
                jifenbaoBtn.setStrokeColor(Color.parseColor("#ff2b70"));
                jifenbaoBtn.setBackgroundColor(Color.parseColor("#ff2b70"));
                jifenbaoBtn.setTextColor(Color.parseColor("#ffffff"));
                jifenbaoBtn.setText("点击领取" + NumberFormatUtil.centsToYuan(multiply(orderInfo.getJifenbao(), auc)) + "元");

                extraJifenbaoBtn.setStrokeColor(Color.parseColor("#ff2b70"));
                extraJifenbaoBtn.setBackgroundColor(Color.parseColor("#ff2b70"));
                extraJifenbaoBtn.setTextColor(Color.parseColor("#ffffff"));
                extraJifenbaoBtn.setText("下单奖励" + NumberFormatUtil.centsToYuan(multiply(orderInfo.getExtra_jifenbao(), auc)) + "元");

                invisibleBtn.setVisibility(View.GONE);
                break;
            // Claimed order: the time line shows the claim time instead of the tracking time, and
            // both buttons become unclickable in the faded accent.
            case SUCESS:
                if (TextUtils.isEmpty(orderInfo.getGet_time())) {
                    timeView.setVisibility(View.GONE);
                } else {
                    timeView.setVisibility(View.VISIBLE);
                    timeView.setText("领取时间：" + orderInfo.getGet_time());
                }

                jifenbaoBtn.setVisibility(View.VISIBLE);

                jifenbaoBtn.setText("已领取" + NumberFormatUtil.centsToYuan(multiply(orderInfo.getJifenbao(), auc)) + "元");
                jifenbaoBtn.setClickable(false);
                jifenbaoBtn.setStrokeColor(Color.parseColor("#7fff2b70"));
                jifenbaoBtn.setBackgroundColor(Color.parseColor("#7fff2b70"));
                jifenbaoBtn.setTextColor(Color.parseColor("#ffffff"));

                extraJifenbaoBtn.setClickable(false);
                extraJifenbaoBtn.setText("已领取" + NumberFormatUtil.centsToYuan(multiply(orderInfo.getExtra_jifenbao(), auc)) + "元");
                extraJifenbaoBtn.setStrokeColor(Color.parseColor("#7fff2b70"));
                extraJifenbaoBtn.setBackgroundColor(Color.parseColor("#7fff2b70"));
                extraJifenbaoBtn.setTextColor(Color.parseColor("#ffffff"));

                invisibleBtn.setVisibility(View.GONE);
                break;
            // Any other status hides the main reward button, leaving the extra reward label if
            // issue is set.
            case OTHER:
                if (TextUtils.isEmpty(orderInfo.getTime())) {
                    timeView.setVisibility(View.GONE);
                } else {
                    timeView.setVisibility(View.VISIBLE);
                    timeView.setText("跟单时间：" + orderInfo.getTime());
                }

                jifenbaoBtn.setVisibility(View.GONE);
                extraJifenbaoBtn.setStrokeColor(Color.parseColor("#ff2b70"));
                extraJifenbaoBtn.setBackgroundColor(Color.parseColor("#ff2b70"));
                extraJifenbaoBtn.setTextColor(Color.parseColor("#ffffff"));
                extraJifenbaoBtn.setText("下单奖励" + NumberFormatUtil.centsToYuan(multiply(orderInfo.getExtra_jifenbao(), auc)) + "元");
                invisibleBtn.setVisibility(View.GONE);
                break;
        }

        SimpleDraweeView imageView = helper.getView(R.id.order_child_img);
        // The picture is loaded from the order's picture URL.
        ImageLoader.getInstance().loadUrl(imageView, orderInfo.getAuction_pict_url());
        // Payment is shown as a decimal times quantity. For example, "12.5" with quantity 2 shows
        // "25.0".
        helper.setText(R.id.order_child_payment_txt, "实付款：" + multiplyPrice(orderInfo.getPayment(), auc) + "元");
        // Shows the parsed quantity, so an unparsable amount reads as 1 item.
        helper.setText(R.id.order_child_count_txt, "共" + auc + "件");

        TextView payTimeTxt = helper.getView(R.id.order_child_pay_time_txt);
        if (TextUtils.isEmpty(orderInfo.getPay_time())) {
            // INVISIBLE keeps the line's space in the layout, unlike the GONE used for the other
            // optional lines.
            payTimeTxt.setVisibility(View.INVISIBLE);
        } else {
            payTimeTxt.setVisibility(View.VISIBLE);
            payTimeTxt.setText("付款时间：" + orderInfo.getPay_time());
        }

        TextView invalidReasonTxt = helper.getView(R.id.order_child_invalid_reason_txt);
        if (TextUtils.isEmpty(orderInfo.getInvalid_reason())) {
            invalidReasonTxt.setVisibility(View.GONE);
        } else {
            invalidReasonTxt.setVisibility(View.VISIBLE);
            invalidReasonTxt.setText(orderInfo.getInvalid_reason() + "");
        }


        TextView priceRelative = helper.getView(R.id.order_child_price_relative_txt);
        if (TextUtils.isEmpty(orderInfo.getPrice_relative_title())) {
            priceRelative.setVisibility(View.GONE);
        } else {
            priceRelative.setVisibility(View.VISIBLE);
            // The title is rendered as HTML, and tapping it passes the related URL to the host
            // activity's openH5.
            priceRelative.setText(Html.fromHtml(orderInfo.getPrice_relative_title()+""));
            priceRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ExtraBaseActivity) mContext).openH5(orderInfo.getPrice_relative_url());
                }
            });
        }

        helper.setOnClickListener(R.id.order_child_copy_btn_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the order id, and the tip text is shown on success.
                ClipboardUtil.copyWithTip(orderInfo.getOrder_id(), "订单复制成功");
            }
        });

        helper.setOnClickListener(R.id.order_child_goods_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        BtnView btnView = helper.getView(R.id.order_child_taobao_btn_view);

        // The order-list button shows only when it has a label. Its tap action depends on the
        // order type.
        if (TextUtils.isEmpty(orderInfo.getOrder_list_msg())) {
            btnView.setVisibility(View.GONE);
        } else {
            btnView.setVisibility(View.VISIBLE);
            btnView.setText("" + orderInfo.getOrder_list_msg());
            btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Two types call helpers with the activity alone, one passes order_url to its
                    // helper, and the remaining two open order_url through openH5.
                    switch (OrderTypeEnum.getEnum(orderInfo.getType())) {
                        case TAOKE:
                            BaiChuanHelper.getHelper().showMyOrders((ExtraBaseActivity) mContext);
                            break;
                        case JD:
                            JDHelper.getHelper().openOrder((ExtraBaseActivity) mContext);
                            break;
                        case KAOLA:
                            ((ExtraBaseActivity) mContext).openH5(orderInfo.getOrder_url());
                            break;
                        case PDD:
                            PddHelper.getHelper().openUrl(mContext, orderInfo.getOrder_url());
                            break;
                        case OTHER:
                            ((ExtraBaseActivity) mContext).openH5(orderInfo.getOrder_url());
                            break;
                    }
                }
            });
        }
    }

    /**
     * A null or unparsable price counts as 0.0, giving "0.0" for any quantity. The price's scale
     * is kept: "19.90" times 3 gives "59.70". toPlainString avoids exponent forms such as "1E+2".
     */
    private String multiplyPrice(String price, int auc) {
        BigDecimal afl = new BigDecimal("0.0");

        try {
            afl = new BigDecimal(price);
        } catch (Exception ee) {

        }

        return afl.multiply(BigDecimal.valueOf(auc)).toPlainString();
    }

    /**
     * Plain int product in cents, used for every reward amount. Values beyond the int range wrap
     * around.
     */
    private int multiply(int jifenbao, int auc) {
        return jifenbao * auc;
    }
}
