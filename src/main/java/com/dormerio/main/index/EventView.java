/*
 * Builds a grid of image tiles from a list of EventInfo rows. Each row becomes a horizontal strip
 * of equal-weight images loaded from its AdInfo pictures, with thin divider views between tiles
 * and between rows. setData clears and rebuilds the layout on each call, and each tile logs an
 * analytics event and navigates when clicked. A null row, a row with no tiles, or a null tile
 * stops the build early, and rows already added stay in place.
 */
package com.dormerio.main.index;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.base.device.ImageLoader;
import com.base.util.DensityUtil;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.bean.EventInfo;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.common.util.SkipUtil;
import com.dormerio.widget.ExtraBaseLayout;

import java.util.List;

public class EventView extends ExtraBaseLayout<List<EventInfo>> {

    @BindView(R.id.event_layout)
    LinearLayout eventLayout;

    public EventView(Context context) {
        super(context);
    }

    public EventView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EventView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_event;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
    }

    @Override
    public void setData(List<EventInfo> detailList) {
        // Null or empty input returns without touching the layout, so the previous content and
        // visibility remain.
        if (detailList == null || detailList.size() == 0) {
            LogUtil.info(TAG, "mainEventDetails detailList == null");
            return;
        }

        eventLayout.setVisibility(VISIBLE);
        // Clearing first makes repeated calls rebuild the grid instead of appending to it.
        eventLayout.removeAllViews();

        LogUtil.info(TAG, "mainEventDetails detailList != null");
        int rowSize = detailList.size();
        LogUtil.info(TAG, "rowSize:" + rowSize);

        // Row height keeps a 120:640 ratio to screen width, so a 1080 px screen gives 1080*120/640
        // = 202 px after integer division.
        int heightByTen = ScreenUtils.getScreenWidth() * 120 / 640;
        int rowIndex = 0;
        for (EventInfo detail : detailList) {
            if (detail == null) {
                LogUtil.info(TAG, "mainEventDetails detail == null");
                // Returning instead of skipping drops this row and every row after it.
                return;
            }
            LogUtil.info(TAG, "mainEventDetails detail != null");

            LinearLayout line = new LinearLayout(getContext());
            line.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), heightByTen));
            line.setOrientation(LinearLayout.HORIZONTAL);
            final List<AdInfo> detailInfos = detail.getDetailInfosList();
            if (detailInfos == null || detailInfos.size() == 0) {
                LogUtil.info(TAG, "mainEventDetails detailInfosList == null");
                // Ends the whole build, and the current line is never added.
                return;
            }
            LogUtil.info(TAG, "mainEventDetails detailInfosList != null");
            int columnSize = detailInfos.size();
            LogUtil.info(TAG, "columnSize:" + columnSize);
            for (int columnIndex = 0; columnIndex < columnSize; columnIndex++) {
                if (detailInfos == null || detailInfos.size() == 0) {
                    return;
                }
                final AdInfo detailInfo = detailInfos.get(columnIndex);
                if (detailInfo == null) {
                    LogUtil.info(TAG, "detailInfos detail == null");
                    // Returning mid-row loses the tiles already placed in this line, because line
                    // is only added after the column loop.
                    return;
                }
                LogUtil.info(TAG, "detailInfos detail != null");

                SimpleDraweeView imageView = new SimpleDraweeView(getContext());
                ImageLoader.getInstance().loadUrl(imageView, detailInfo.getPic());
                LogUtil.info(TAG, "pic:" + detailInfo.getPic());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Equal weights give every tile the same share of the row width, while the
                // dividers keep their fixed 0.5dp.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UmengHelper.getInstance().onEventWithLabel("index_event", detailInfo.getStamp());
                        int type = detailInfo.getType();
                        // The Activity cast requires the view's context to be an Activity, or the
                        // click throws.
                        SkipUtil.navigate((Activity) getContext(), type, detailInfo.getTitle(), detailInfo.getUrl(), detailInfo.getContent(), detailInfo.getLocal());
                    }
                });

                line.addView(imageView);
                // A vertical divider follows every tile except the last, so 3 tiles give 2
                // dividers.
                if ((columnSize - 1) != columnIndex) {
                    ImageView dividing = new ImageView(getContext());
                    dividing.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dpToPx(0.5f), ViewGroup.LayoutParams.MATCH_PARENT));
                    line.addView(dividing);
                }
            }

            eventLayout.addView(line);

            // A horizontal divider follows every row except the last, and rowIndex counts the rows
            // actually added.
            if ((rowSize - 1) != rowIndex) {
                ImageView dividing = new ImageView(getContext());
                dividing.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(0.5f)));
                eventLayout.addView(dividing);
            }

            rowIndex++;
        }
    }
}
