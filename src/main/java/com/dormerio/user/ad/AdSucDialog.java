/*
 * Dialog that presents a VideoPrizeData prize with images, a tip, the prize title and an optional
 * detail line. initUI sizes the images and wires the two controls that only close it. showPrize
 * fills the texts, decides whether a continue button appears, and then shows the dialog itself.
 * The continue button closes the dialog and re-checks the same channel with the server. If the
 * reply allows it and carries no tip, AdHelper plays the next ad.
 */
package com.dormerio.user.ad;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.dialog.BaseNoneDialog;
import com.base.request.interfaces.OnRespListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dormerio.R;
import com.dormerio.common.helper.AdHelper;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.VideoCheckBean;
import com.dormerio.common.bean.VideoPrizeData;

public class AdSucDialog extends BaseNoneDialog {

    @BindView(R.id.dialog_ad_suc_img)
    ImageView dialogAdSucImg;
    @BindView(R.id.dialog_ad_suc_title_txt)
    TextView dialogAdSucTitleTxt;
    @BindView(R.id.dialog_ad_suc_top_img)
    ImageView dialogAdSucTopImg;
    @BindView(R.id.dialog_ad_suc_coin_txt)
    TextView dialogAdSucCoinTxt;
    @BindView(R.id.dialog_ad_suc_know_txt)
    TextView dialogAdSucKnowTxt;
    @BindView(R.id.dialog_ad_suc_close_layout)
    RelativeLayout dialogAdSucCloseLayout;
    @BindView(R.id.dialog_ad_suc_goon_txt)
    TextView dialogAdSucGoonTxt;
    @BindView(R.id.dialog_ad_suc_detail_txt)
    TextView dialogAdSucDetailTxt;

    public AdSucDialog(Context context) {
        super(context);
    }

    @Override
    protected int getBackground() {
        return 0;
    }

    @Override
    protected int getDialogWidth() {
        // 300dp converted to pixels; initUI reuses this width for the image heights.
        return DensityUtil.dp2px(300f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ad_suc;
    }

    @Override
    protected void initUI() {
        // Makes the main image square, as tall as the dialog is wide.
        dialogAdSucImg.getLayoutParams().height = getDialogWidth();
        // Keeps a 584:271 ratio on the width less 50dp. At density 3: 900px - 150px = 750, and 750
        // * 271 / 584 = 348px after integer division.
        dialogAdSucTopImg.getLayoutParams().height = (getDialogWidth() - DensityUtil.dp2px(50f)) * 271 / 584;

        dialogAdSucKnowTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialogAdSucCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showPrize(final VideoPrizeData data) {
        dialogAdSucTitleTxt.setText(Html.fromHtml("" + data.getTip()));
        dialogAdSucCoinTxt.setText(Html.fromHtml("" + data.getTitle()));

        // A goon value of 1 shows the continue button and strips the know text's background. Any
        // other value hides continue and gives know its button background, leaving it as the
        // single action.
        if (data.getGoon() == 1) {
            dialogAdSucGoonTxt.setVisibility(View.VISIBLE);
            dialogAdSucKnowTxt.setBackgroundResource(0);
        } else {
            dialogAdSucGoonTxt.setVisibility(View.GONE);
            dialogAdSucKnowTxt.setBackgroundResource(R.drawable.shape_dialog_ad_suc_know);
        }

        // The detail line shows only when non-empty; an empty or null detail hides it.
        if (!TextUtils.isEmpty(data.getDetail())) {
            dialogAdSucDetailTxt.setVisibility(View.VISIBLE);
            dialogAdSucDetailTxt.setText(Html.fromHtml(data.getDetail()));
        } else {
            dialogAdSucDetailTxt.setVisibility(View.GONE);
        }

        // Set again on every showPrize call, replacing the old listener so it captures the current
        // data's channel.
        dialogAdSucGoonTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                ApiRequests2.checkVideo(getContext(), data.getChannel(), new OnRespListener<VideoCheckBean>() {
                    @Override
                    public void onSuccess(VideoCheckBean videoCheckBean) {

                        // The host's loading indicator is hidden only when the dialog's context is
                        // an ExtraBaseActivity; the same check guards onStart below.
                        if (getContext() instanceof ExtraBaseActivity) {
                            ((ExtraBaseActivity) getContext()).hideLoading();
                        }

                        if (videoCheckBean.isSuccess()) {
                            if (videoCheckBean.getData() == null) {
                                return;
                            }

                            // A non-empty tip stops playback, as in the activity's tap path; an
                            // unsuccessful reply or one without data also plays nothing.
                            if (!TextUtils.isEmpty(videoCheckBean.getData().getTip())) {
                                return;
                            }
                            AdHelper.getInstance().playAd(getContext(), data.getChannel());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getContext() instanceof ExtraBaseActivity) {
                            ((ExtraBaseActivity) getContext()).hideLoading();
                        }
                    }
                });
            }
        });
        // Callers need only call showPrize, because it shows the dialog after filling it.
        this.show();
    }
}
