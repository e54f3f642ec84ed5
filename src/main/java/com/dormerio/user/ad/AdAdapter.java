/*
 * List adapter for the video channel rows, using the item_ad layout. Each item gets its icon
 * loaded by URL and its title and description rendered as HTML. It also gets a status badge whose
 * text, color, background and opacity follow the channel status as mapped by VideoLimitEnum.
 */
package com.dormerio.user.ad;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.base.adapter.BaseAdapter;
import com.base.device.ImageLoader;
import com.base.holder.BaseHolder;
import com.base.util.LogUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.bean.VideoChannelInfo;
import com.dormerio.common.enumerate.VideoLimitEnum;

import java.util.List;

public class AdAdapter  extends BaseAdapter {
    public AdAdapter(@Nullable List data) {
        super(R.layout.item_ad,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Assumes items are VideoChannelInfo and holders are BaseHolder; any other type fails the
        // cast.
        bindItem((BaseHolder)helper,(VideoChannelInfo) item);
    }

    protected void bindItem(BaseHolder holder, VideoChannelInfo info){
        SimpleDraweeView draweeView = (SimpleDraweeView) holder.getView(R.id.ad_item_img);
        ImageLoader.getInstance().loadUrl(draweeView,info.getIcon());

        LogUtil.info(TAG,"item title:"+info.getTitle()+",desc"+info.getDesc());

        TextView titleTxt = (TextView) holder.getView(R.id.ad_item_title_txt);
        titleTxt.setText(Html.fromHtml(info.getTitle()));

        TextView descTxt = (TextView) holder.getView(R.id.ad_item_desc_txt);
        descTxt.setText(Html.fromHtml(info.getDesc()));

        TextView statusTxt = (TextView) holder.getView(R.id.ad_item_status_txt);

        // A watchable row shows a fully opaque "watch now" badge. An already-claimed row reuses
        // the same background at 40% opacity. A row under maintenance gets grey text on the stop
        // background.
        switch (VideoLimitEnum.getEnum(info.getStatus())){
            case NORMAL:
                statusTxt.setVisibility(View.VISIBLE);
                statusTxt.setText("立即观看");
                statusTxt.setTextColor(Color.parseColor("#ffffff"));
                statusTxt.setBackgroundResource(R.drawable.shape_ad_status_normal);
                statusTxt.setAlpha(1f);
                break;

            case LIMIT:
                statusTxt.setVisibility(View.VISIBLE);
                statusTxt.setText("已领取");
                statusTxt.setTextColor(Color.parseColor("#ffffff"));
                statusTxt.setBackgroundResource(R.drawable.shape_ad_status_normal);
                statusTxt.setAlpha(0.4f);
                break;

            case HANDUP:
                statusTxt.setVisibility(View.VISIBLE);
                statusTxt.setText("维护中");
                statusTxt.setTextColor(Color.parseColor("#ebebeb"));
                statusTxt.setBackgroundResource(R.drawable.shape_ad_status_stop);
                statusTxt.setAlpha(1f);
                break;

                // Any other status hides the badge. Each visible case sets its own visibility and
                // alpha, because recycled rows keep whatever the previous row set.
                default:
                    statusTxt.setVisibility(View.GONE);
                    break;
        }
    }
}
