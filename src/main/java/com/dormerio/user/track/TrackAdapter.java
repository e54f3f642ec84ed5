/*
 * Binds each track row to a GoodsView and lets the user remove a single entry. Tapping the delete
 * cover hides the cover and asks the server to untrack that goods. On success the item is taken
 * out of the adapter and a TrackChangedEvent is posted, so the screen can update its clear button.
 * When type is non-zero, the cover is hidden on every row as it binds.
 */
package com.dormerio.user.track;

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

/**
 * 足迹列表
 */
public class TrackAdapter extends BaseAdapter {
    private int type;
    public TrackAdapter(@Nullable List data) {
        super(R.layout.item_track, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every row item must be a GoodsInfo; any other item type fails with a ClassCastException.
        bindGoodsItem((BaseHolder) helper, (GoodsInfo) item);
    }

    public void setType(int type) {
        this.type = type;
    }

    protected void bindGoodsItem(BaseHolder holder, final GoodsInfo goodsInfo) {
        final GoodsView goodsView = holder.getView(R.id.goods_view);
        goodsView.setData(goodsInfo);

        goodsView.getGoodsDeleteCoverItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsView.getGoodsCoverLayout().setVisibility(View.GONE);

                //取消足迹
                ApiRequests2.unTrackCommodity(goodsInfo, new OnAPIListener() {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();

                        // 移出操作
                        int index = TrackAdapter.this.getData().indexOf(goodsInfo);
                        if (index >= 0) {
                            TrackAdapter.this.remove(index);
                        }

                        // Posted even when the item was already gone, so listeners always re-check
                        // the current list size.
                        EventBus.getDefault().post(new TrackChangedEvent());
                    }
                });
            }
        });

        // Runs after the listener is attached, so with a non-zero type the cover is hidden every
        // time a row binds.
        if(this.type != 0){
            goodsView.getGoodsCoverLayout().setVisibility(View.GONE);
        }
    }
}
