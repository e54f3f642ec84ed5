/*
 * ListView adapter over PageListAdapter that shows one rebate order per row: order number, item
 * picture and title, payment and amount, rebate and status text. Rows use the holder pattern with
 * six cached views. A refresh flag, false by default, is stored only for callers to read and set.
 */
package com.dormerio.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.device.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.adapter.PageListAdapter;
import com.dormerio.common.enumerate.OrderStatusEnum;
import com.dormerio.entity.OrderDetails.OrderDetail;

import java.util.List;

/**
 * 返利订单列表：每条显示订单号、商品图和标题、付款、返利集分宝和状态；
 * 记着下一次要加载的页、是否正在加载、下次加载是否先清空
 */
public class OrderListAdapter extends PageListAdapter<OrderDetail> {

    private boolean refresh;

    public OrderListAdapter(Context context, List<OrderDetail> orders) {
        super(context, orders);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Views are looked up only when a row is first inflated; reused rows take them from
            // the tag.
            convertView = View.inflate(context, R.layout.item_order_list, null);
            holder = new ViewHolder();
            holder.picView = (SimpleDraweeView) convertView.findViewById(R.id.order_item_pic);
            holder.idText = (TextView) convertView.findViewById(R.id.order_item_id);
            holder.titleText = (TextView) convertView.findViewById(R.id.order_item_title);
            holder.paymentText = (TextView) convertView.findViewById(R.id.order_item_payment);
            holder.jifenbaoText = (TextView) convertView.findViewById(R.id.order_item_jifenbao);
            holder.statusText = (TextView) convertView.findViewById(R.id.order_item_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderDetail detail = items.get(position);
        // The picture is reloaded on every bind so a reused row doesn't keep the previous order's
        // image.
        ImageLoader.getInstance().loadUrl(holder.picView, detail.getAuction_pict_url());
        holder.idText.setText("订单号：" + detail.getDetail_order_id());
        holder.titleText.setText(detail.getAuction_title());
        // Payment and quantity share one line, for example "付款：12.5元  数量：2".
        holder.paymentText.setText("付款：" + detail.getPayment() + "元  数量：" + detail.getAuctiion_amount());
        holder.jifenbaoText.setText("返利：" + detail.getJifenbao() + "集分宝");
        // The raw order status is mapped through OrderStatusEnum to its display message.
        holder.statusText.setText(OrderStatusEnum.getEnum(detail.getOrder_status()).getMsg());
        return convertView;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * Caches the six views of one order row.
     */
    static class ViewHolder {
        SimpleDraweeView picView;
        TextView idText;
        TextView titleText;
        TextView paymentText;
        TextView jifenbaoText;
        TextView statusText;
    }
}
