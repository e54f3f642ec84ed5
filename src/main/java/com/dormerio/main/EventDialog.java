/*
 * Shows a full-width square promotional image as a dialog and sends the user to the ad's
 * destination when it is tapped. showAd stores the AdInfo, starts loading its picture and then
 * shows the dialog. Both the image and the close button go through onViewClicked, which dismisses
 * the dialog and logs a labelled analytics event.
 */
package com.dormerio.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.device.ImageLoader;
import com.base.dialog.BaseNoneDialog;
import com.base.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.common.util.SkipUtil;

public class EventDialog extends BaseNoneDialog {

    @BindView(R.id.dialog_event_img)
    SimpleDraweeView dialogEventImg;
    @BindView(R.id.dialog_event_close_img)
    ImageView dialogEventCloseImg;
    /**
     * Set only by showAd; the image click passes it to SkipUtil.navigate, so it must be set before
     * the image can be tapped.
     */
    private AdInfo adInfo;

    public EventDialog(Context context) {
        super(context);
    }

    @Override
    protected int getBackground() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_event;
    }

    @Override
    protected void initUI() {
        // Width and height are both set to the dialog width, so the image is always square and as
        // wide as the dialog.
        dialogEventImg.getLayoutParams().width = getDialogWidth();
        dialogEventImg.getLayoutParams().height = getDialogWidth();
        // Outside taps do not dismiss the dialog, so it closes only through the image or the close
        // button.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 获取对话框宽度
     */
    @Override
    protected int getDialogWidth() {
        // The margin is applied on both sides. For example, a 1080 px screen with a 30 px margin
        // gives 1080 - 30 * 2 = 1020 px.
        int dialogLeftRight = (int) dialog.getContext().getResources().getDimension(R.dimen.dialog_margin_left_right);
        return ScreenUtils.getScreenWidth() - dialogLeftRight * 2;
    }

    public void showAd(AdInfo adInfo) {
        this.adInfo = adInfo;
        ImageLoader.getInstance().loadUrl(dialogEventImg, adInfo.getPic());
        super.show();
    }

    @OnClick({R.id.dialog_event_img, R.id.dialog_event_close_img})
    public void onViewClicked(View view) {
        // Both branches dismiss before anything else, and only the image branch navigates.
        switch (view.getId()) {
            case R.id.dialog_event_img:
                dialog.dismiss();
                UmengHelper.getInstance().onEventWithLabel("index", "addialog_img");
                SkipUtil.navigate(getContext(), adInfo);
                break;
            case R.id.dialog_event_close_img:
                dialog.dismiss();
                UmengHelper.getInstance().onEventWithLabel("index", "addialog_close");
                break;
        }
    }
}
