/*
 * Binds each PicInfo to a list cell that shows its image, a QR overlay on the first position only,
 * and a selection mark. A tap on the select area toggles that mark. The toggle writes is_selected
 * on the item itself, which GoodsShareActivity's share flow later reads, and redraws only that
 * mark.
 */
package com.dormerio.goods.share;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.base.device.ImageLoader;
import com.base.holder.BaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.bean.PicInfo;

import java.util.List;

public class GoodsSharePicAdapter extends BaseQuickAdapter<PicInfo, BaseHolder> {

	public GoodsSharePicAdapter(@Nullable List<PicInfo> data) {
		super(R.layout.item_goods_share_pic, data);
	}

	@Override
	protected void convert(BaseHolder helper, final PicInfo item) {

		SimpleDraweeView picImg = helper.getView(R.id.goods_share_pic_img);
		ImageLoader.getInstance().loadUrl(picImg,item.getUrl());

		// The position comes from indexOf, which matches by equals, so the first item in the list
		// that equals this one gets the QR overlay.
		int position = getData().indexOf(item);
		View qrCodeLayout = helper.getView(R.id.goods_share_pic_qrcode_layout);
		if(position == 0){
			qrCodeLayout.setVisibility(View.VISIBLE);
		}else{
			qrCodeLayout.setVisibility(View.GONE);
		}

		final ImageView selectImg = helper.getView(R.id.goods_share_pic_select_img);
		if(item.is_selected()){
			selectImg.setImageResource(R.mipmap.icon_pic_selected);
		}else{
			selectImg.setImageResource(R.mipmap.icon_pic_unselected);
		}

		// The listener captures this item and its ImageView, and binding the cell again replaces
		// it.
		helper.setOnClickListener(R.id.goods_share_pic_select_layout, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(item.is_selected()){
					item.set_selected(false);

					selectImg.setImageResource(R.mipmap.icon_pic_unselected);
				}else{
					item.set_selected(true);
					selectImg.setImageResource(R.mipmap.icon_pic_selected);
				}
			}
		});

	}
}
