/*
 * Banner for new users that sizes its image to the screen width and limits how often it appears,
 * using a counter stored through ConfigHelper. Each setData call while the count is 3 or less
 * shows the banner and stores the count plus one. The close button hides the banner and sets the
 * count to 4, so later calls keep it hidden.
 */
package com.dormerio.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.device.ImageLoader;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.UmengHelper;

public class NewbieRedpackageView extends ExtraBaseLayout {
    @BindView(R.id.newbie_redpacket_img)
    SimpleDraweeView newbieRedpacketImg;

    /************************
     * Init
     *********************/

    public NewbieRedpackageView(Context context) {
        super(context);
    }

    public NewbieRedpackageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewbieRedpackageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // Keeps a 640:200 aspect ratio; example: a 1080-pixel-wide screen gives a height of
        // 1080*200/640 = 337 pixels after integer division.
        newbieRedpacketImg.getLayoutParams().height = ScreenUtils.getScreenWidth() * 200 / 640;
        ImageLoader.getInstance().loadResource(newbieRedpacketImg, R.drawable.img_index_redpackage);

    }

    @Override
    public void setData(Object data) {
        super.setData(data);

        // the red package is shown at most four times
        int count = ConfigHelper.getInstance().getNewbieRedpackageCount();
        LogUtil.info(TAG, "count:" + count);
        // Example: a stored count of 3 shows the banner and stores 4, after which every call hides
        // it.
        if (count <= 3) {
            setVisibility(View.VISIBLE);
            count++;
            ConfigHelper.getInstance().setNewbieRedpackageCount(count);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**********************
     * Interface
     *********************/
    @OnClick(R.id.newbie_redpacket_close_layout)
    public void onViewClicked() {
        UmengHelper.getInstance().onEventWithLabel("index_newbierepackage", "close");
        setVisibility(View.GONE);
        // 4 is the first value the check in setData treats as used up, so closing hides the banner
        // on every later setData call.
        ConfigHelper.getInstance().setNewbieRedpackageCount(4);
    }

    /**********************
     * Get
     *********************/

    @Override
    protected int getLayoutId() {
        return R.layout.view_newbieredpackage;
    }
}
