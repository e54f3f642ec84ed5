/*
 * Renders each liked burst with a BurstItemView and lets the user unlike it from its row. After a
 * successful unlike, the row is dropped from the adapter's data and an UnlikeBurstEvent is posted
 * on the default EventBus so other subscribers can react.
 */
package com.dormerio.user.like.burst;

import android.support.annotation.Nullable;
import android.view.View;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.BurstInfo;
import com.dormerio.common.interfaces.OnAPIListener;
import com.dormerio.widget.BurstItemView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LikeBurstAdapter extends BaseAdapter {

    public LikeBurstAdapter(@Nullable List data) {
        super(R.layout.item_like_burst,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Assumes every item in the list is a BurstInfo; any other type throws ClassCastException
        // here.
        BurstInfo info = (BurstInfo) item;

        bindBurst((BaseHolder) helper,info);
    }

    protected void bindBurst(BaseHolder helper,final BurstInfo info){
        // A null item returns before setData, so a recycled row keeps whatever it showed before.
        if(info == null){
            return;
        }

        BurstItemView burstItemView = (BurstItemView) helper.getView(R.id.burst_item_view);
        burstItemView.setData(info);

        burstItemView.getBurstItemUnlikeTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiRequests2.unlikeBurst(info.getId(), new OnAPIListener(){
                    @Override
                    public void onSuccess() {
                        super.onSuccess();

                        // The position is looked up again when the response arrives, because
                        // earlier removals may have shifted rows since binding; -1 means the item
                        // is already gone and nothing is removed.
                        int position = getData().indexOf(info);
                        if (position >= 0) {
                            remove(position);
                        }

                        EventBus.getDefault().post(new UnlikeBurstEvent());
                    }
                });
            }
        });
    }
}
