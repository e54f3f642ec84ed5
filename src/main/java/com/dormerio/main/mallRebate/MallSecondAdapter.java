/*
 * Renders each ad of the selected category as a row with an image loaded from the ad's picture URL
 * and its title, content and tip texts. The fragment fills it with the tapped category's list.
 */
package com.dormerio.main.mallRebate;

import android.support.annotation.Nullable;

import com.base.device.ImageLoader;
import com.base.holder.BaseHolder;
import com.base.adapter.BaseAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;

import java.util.List;

public class MallSecondAdapter extends BaseAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        renderItem((BaseHolder) helper, (AdInfo) item);
    }

    public MallSecondAdapter(@Nullable List data) {
        super(R.layout.item_mall_second, data);
    }

    protected void renderItem(BaseHolder baseHolder, AdInfo adInfo) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) baseHolder.getView(R.id.mall_second_img);
        ImageLoader.getInstance().loadUrl(simpleDraweeView, adInfo.getPic());
        // Appending an empty string turns each value into text, so a null title, content or tip
        // shows as the word null.
        baseHolder.setText(R.id.mall_second_title_txt, adInfo.getTitle() + "");
        baseHolder.setText(R.id.mall_second_content_txt, adInfo.getContent() + "");
        baseHolder.setText(R.id.mall_second_tip_txt, adInfo.getTip() + "");
    }
}
