/*
 * Renders each liked product with a GoodsView whose delete cover lets the user remove it from
 * likes. On success the row is removed from the adapter and an UnlikeGoodsEvent is posted on the
 * default EventBus. A mode field, set through setMode, decides whether the cover is forced hidden
 * at bind time.
 */
package com.dormerio.user.like.goods;

import android.support.annotation.Nullable;
import android.view.View;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.interfaces.OnAPIListener;
import com.dormerio.widget.GoodsView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LikeGoodsAdapter extends BaseAdapter {

    /**
     * Defaults to 0; any other value hides the delete cover on every bind.
     */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public LikeGoodsAdapter(@Nullable List data) {
        super(R.layout.item_like_goods,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Assumes every item in the list is a GoodsInfo; any other type throws ClassCastException
        // here.
        GoodsInfo info = (GoodsInfo) item;

        bindGoods((BaseHolder) helper,info);
    }

    protected void bindGoods(BaseHolder helper, final GoodsInfo info){
        GoodsView goodsView = (GoodsView) helper.getView(R.id.goods_view);

        goodsView.setData(info);

        //删除
        goodsView.getGoodsDeleteCoverItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cover is hidden as soon as it is tapped, before the request returns; the row
                // itself stays until success.
                goodsView.getGoodsCoverLayout().setVisibility(View.GONE);

                ApiRequests2.deleteLikeCommodity(info, new OnAPIListener(){
                    @Override
                    public void onSuccess() {
                        super.onSuccess();

                        // The position is looked up again when the response arrives, since rows
                        // may have shifted; -1 means the item is already gone and nothing is
                        // removed.
                        int position = getData().indexOf(info);
                        if (position >= 0) {
                            remove(position);
                        }

                        EventBus.getDefault().post(new UnlikeGoodsEvent());
                    }
                });
            }
        });

        // 模式不为0时隐藏删除遮罩
        if(this.mode != 0){
            // With mode 0, the cover's visibility is left as setData set it.
            goodsView.getGoodsCoverLayout().setVisibility(View.GONE);
        }
    }
}
