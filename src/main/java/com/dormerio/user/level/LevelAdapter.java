/*
 * Renders each level entry from the item_level layout as a badge labelled "T" plus its level
 * number. convert hands every item to convertLevel, which skips null items. The row whose level
 * equals the current level gets a larger image, more top padding and larger text.
 */
package com.dormerio.user.level;

import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BaseAdapter;
import com.base.util.DensityUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.bean.LevelDetailInfo;
import com.dormerio.common.holder.ExtraBaseHolder;

import java.util.List;

/**
 * T等级
 */
public class LevelAdapter extends BaseAdapter<LevelDetailInfo, ExtraBaseHolder> {

    public LevelAdapter(List data) {
        super(R.layout.item_level, data);
    }

    @Override
    protected void convert(ExtraBaseHolder helper, LevelDetailInfo item) {
        convertLevel(helper, item);
    }

    protected void convertLevel(ExtraBaseHolder holder, LevelDetailInfo fansInfo) {
        if (fansInfo == null) {
            return;
        }
        ImageView levelImg = holder.getView(R.id.level_img);
        TextView levelNumTxt = holder.getView(R.id.level_txt);

        // 当前等级显示得更大
        if (fansInfo.getCur_level() == fansInfo.getLevel()) {
            levelImg.getLayoutParams().height = DensityUtil.dpToPx(50.0F);
            levelImg.getLayoutParams().width = DensityUtil.dpToPx(50.0F);
            levelNumTxt.setPadding(0, DensityUtil.dpToPx(8.0F), 0, 0);
            levelNumTxt.setTextSize(14.0F);
        } else {
            // Both branches set the size, padding and text size, because rows are reused. A row
            // drawn large for the current level must shrink back to 35dp when it is bound to
            // another level.
            levelNumTxt.setPadding(0, DensityUtil.dpToPx(6.0F), 0, 0);
            levelImg.getLayoutParams().height = DensityUtil.dpToPx(35.0F);
            levelImg.getLayoutParams().width = DensityUtil.dpToPx(35.0F);
            levelNumTxt.setTextSize(10.0F);
        }

        // For example, level 3 is labelled "T3".
        holder.setText(R.id.level_txt, "T" + fansInfo.getLevel());
    }



}
