/*
 * ListView adapter over PageListAdapter whose rows each hold an array of two CommodityDetail
 * entries, shown as a left and a right cell. getView reuses the row view and fills both cells
 * through the static bindCommodity, which can also serve other views with the same child ids. The
 * adapter also keeps a sort string and a refresh flag that it only stores for callers.
 */
package com.dormerio.a;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.device.ImageLoader;
import com.dormerio.R;
import com.dormerio.activity.CommodityActivity;
import com.dormerio.adapter.PageListAdapter;
import com.dormerio.entity.CommodityDetails;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 商品列表：每行两个商品，点击打开商品详情（CommodityActivity）。
 * 同时记下这一页的排序、页码和载入状态。
 */
public class CommodityAdapter extends PageListAdapter<CommodityDetails.CommodityDetail[]> {

    private String sort;
    /**
     * Starts true, unlike the refresh flag in OrderListAdapter, which starts false.
     */
    private boolean refresh = true;

    public CommodityAdapter(Context context, List<CommodityDetails.CommodityDetail[]> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.old_commodity_row, null);
        }
        // Each array must have at least two slots and a non-null first entry; a missing second
        // entry is signalled by null.
        CommodityDetails.CommodityDetail[] details = items.get(position);
        bindCommodity(convertView.findViewById(R.id.old_commodity_left), details[0]);
        View right = convertView.findViewById(R.id.old_commodity_right);
        // 最后一行可能只有一个商品
        if (details[1] == null) {
            // INVISIBLE keeps the cell's space so the left cell keeps its width; visibility is set
            // on both branches because a reused row may carry the previous state.
            right.setVisibility(View.INVISIBLE);
        } else {
            right.setVisibility(View.VISIBLE);
            bindCommodity(right, details[1]);
        }
        return convertView;
    }

    /**
     * 显示一个商品（图片、标题、价格、返利、销量），点击打开它的淘宝页面
     */
    public static void bindCommodity(final View view, final CommodityDetails.CommodityDetail detail) {
        // Every view lookup and listener is redone on each bind because there is no holder, so a
        // reused cell always shows the current item.
        ImageLoader.getInstance().loadUrl((SimpleDraweeView) view.findViewById(R.id.old_commodity_pic), detail.getPic_url());
        ((TextView) view.findViewById(R.id.old_commodity_title)).setText(detail.getTitle());
        ((TextView) view.findViewById(R.id.old_commodity_price)).setText("¥" + detail.getPrice());
        ((TextView) view.findViewById(R.id.old_commodity_rebate)).setText("返" + detail.getRebate() + "集分宝");
        ((TextView) view.findViewById(R.id.old_commodity_volume)).setText("月销" + detail.getVolume());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), CommodityActivity.class);
                // The detail screen receives an item-page URL built from the open_iid under the
                // extra key "URL".
                intent.putExtra("URL", "https://item.taobao.com/item.htm?id=" + detail.getOpen_iid());
                v.getContext().startActivity(intent);
            }
        });
    }

    public List<CommodityDetails.CommodityDetail[]> getData() {
        // Returns the adapter's own list reference, so changes through it need
        // notifyDataSetChanged before they show.
        return items;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
