/*
 * Shows the daily-task guide: HTML text and a picture whose height is fitted to the dialog width.
 * showTaskDay sets the text and starts loading the image into the Drawee view. It also fetches the
 * decoded bitmap through the Fresco pipeline, only to resize the view. The dialog is shown with
 * its buttons before that bitmap arrives. Button labels are set in initUI.
 */
package com.dormerio.common.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.base.device.ImageLoader;
import com.base.dialog.BaseDialog;
import com.base.util.DensityUtil;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dormerio.R;
import com.dormerio.common.bean.TaskDayInfo;

/**
 * 每日任务提示弹窗
 */
public class TaskDayTipDialog extends BaseDialog {

    @BindView(R.id.dialog_task_day_content_txt)
    TextView dialogTaskDayContentTxt;
    @BindView(R.id.dialog_task_day_img)
    SimpleDraweeView dialogTaskDayImg;

    public TaskDayTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void initUI() {
        setConfirmText("前往").setCancelText("再看看");
    }

    /**
     * Returns this so callers can chain further calls on the shown dialog.
     */
    public TaskDayTipDialog showTaskDay(TaskDayInfo info) {
        // Html.fromHtml turns the markup in the guide content into styled text.
        dialogTaskDayContentTxt.setText(Html.fromHtml(info.getGuide_content()));
        ImageLoader.getInstance().loadUrl(dialogTaskDayImg, info.getGuide_pic());

        // A second, pipeline request for the same URL; its decoded bitmap gives the aspect ratio
        // used to size the view.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(info.getGuide_pic()))
                .setProgressiveRenderingEnabled(true)
                .build();
        // Callbacks run on the UI thread through UiThreadImmediateExecutorService, so the view's
        // layout params and bitmap can be changed directly.
        Fresco.getImagePipeline()
                .fetchDecodedImage(imageRequest, context)
                .subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(Bitmap bitmap) {
                        // A null result leaves the view as ImageLoader loaded it.
                        if (bitmap == null)
                            return;
                        // Example: a 900px dialog, 40dp = 120px and a 600x400 bitmap give 780 *
                        // 400 / 600 = 520px. Multiplying before dividing keeps integer precision.
                        // A zero bitmap width throws ArithmeticException, which is caught here and
                        // leaves the height unchanged.
                        try {
                            // scale the image height to the dialog width, keeping the aspect ratio
                            dialogTaskDayImg.getLayoutParams().height = (getDialogWidth() - DensityUtil.dpToPx(40)) * bitmap.getHeight() / bitmap.getWidth();
                        } catch (Exception e) {
                        }
                        dialogTaskDayImg.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onFailureImpl(DataSource dataSource) {

                    }
                }, UiThreadImmediateExecutorService.getInstance());
        // Shown at once; the image height may change after the dialog is already visible.
        super.showWithButtons();
        return this;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_task_day_tip;
    }
}
