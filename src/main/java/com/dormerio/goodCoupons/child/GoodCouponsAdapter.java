/*
 * Fills each coupon row with its image, shop type, title and a "new" marker, and decides what a
 * tap on the row does from the coupon's skip value.
 */
package com.dormerio.goodCoupons.child;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.base.adapter.BaseAdapter;
import com.base.device.ImageLoader;
import com.base.holder.BaseHolder;
import com.base.util.ClipboardUtil;
import com.base.util.ToastUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.GoodCouponInfo;

import java.util.List;

public class GoodCouponsAdapter extends BaseAdapter<GoodCouponInfo, BaseViewHolder> {
    public GoodCouponsAdapter(@Nullable List<GoodCouponInfo> data) {
        super(R.layout.item_good_coupons, data);
    }

    @Override
    protected void convert(BaseViewHolder baseHolder, GoodCouponInfo couponInfo) {
        // Assumes the adapter's holders are BaseHolder instances; any other holder type fails this
        // cast.
        bindCoupon((BaseHolder) baseHolder, couponInfo);
    }

    protected void bindCoupon(BaseHolder holder, final GoodCouponInfo coupon) {
        // A null item returns early and leaves the row's views as they were.
        if (coupon == null) {
            return;
        }

        //图片
        SimpleDraweeView icon = holder.getView(R.id.good_coupon_img);

        ImageLoader.getInstance().loadUrl(icon, coupon.getPic());

        //平台
        holder.setText(R.id.good_coupon_shop_type_txt, coupon.getShop_type_msg());
        //商品信息
        holder.setText(R.id.good_coupon_title_txt, coupon.getTitle());
       //新加的
        ImageView newImg = holder.getView(R.id.good_coupon_new_img);
        // Only is_new == 1 shows the marker; every other value hides it, and hiding it explicitly
        // clears a marker left from a reused row.
        if(coupon.getIs_new() == 1){
            newImg.setVisibility(View.VISIBLE);
        } else {
            newImg.setVisibility(View.GONE);
        }

        //按钮点击
        holder.setOnClickListener(R.id.good_coupon_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, skip 0 opens the coupon URL through the hosting activity, so
                // mContext must be an ExtraBaseActivity; skip 1 offers to copy the title; anything
                // else, such as 2, only shows a toast.
                int skip = coupon.getSkip();
                if(skip == 0){//内部跳转
                    ((ExtraBaseActivity) mContext).openH5(coupon.getUrl());
                } else if (skip == 1){//外部跳转复制内容
                    // The same title is shown in the dialog and copied on confirm.
                    final String title = coupon.getTitle();
                    final GoodCouponCopyDialog dialog = new GoodCouponCopyDialog(mContext);
                    dialog.setContent(title)
                            .render()
                            .setConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The dialog is closed before the copy and its success tip.
                                    dialog.dismiss();
                                    ClipboardUtil.copyWithTip(title,"复制成功");
                                }
                            });
                } else {//其他不跳转
                    ToastUtil.show("该版本暂不支持");
                }
            }
        });

    }
}
