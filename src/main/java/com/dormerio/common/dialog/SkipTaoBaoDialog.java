/*
 * Shows a dialog with a product's rebate and final price before the user goes on to the store's
 * app. updateGoodsInfo fills the bound views from a GoodsInfo. It then reads a tip text from
 * ConfigHelper and picks an icon, both chosen by the shop type. Finally it shows the dialog
 * itself, so callers need not call show separately. The process picture does not depend on the
 * goods and is loaded once in initUI.
 */
package com.dormerio.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.dialog.BaseNoneDialog;
import com.base.device.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.bean.JdControlInfo;
import com.dormerio.common.bean.PddControlInfo;
import com.dormerio.common.bean.TaoBaoUrlInfo;
import com.dormerio.common.enumerate.GoodsTypeEnum;
import com.dormerio.common.helper.ConfigHelper;

/**
 * 提示弹窗
 */
public class SkipTaoBaoDialog extends BaseNoneDialog {

    /**
     * Bound by SkipTaoBaoDialog_ViewBinding and set to null by its unbind, so updateGoodsInfo must
     * only run while the dialog is bound.
     */
    @BindView(R.id.dialog_skip_taobao_rebate_txt)
    TextView dialogSkipTaobaoRebateTxt;//返利
    @BindView(R.id.dialog_skip_taobao_hand_price_txt)
    TextView dialogSkipTaobaoHandPriceTxt;//到手价
    @BindView(R.id.dialog_skip_taobao_img)
    ImageView dialogSkipTaobaoImg;
    @BindView(R.id.dialog_skip_taobao_tip_txt)
    TextView dialogSkipTaobaoTipTxt;//提示
    @BindView(R.id.dialog_skip_taobao_process_img)
    SimpleDraweeView dialogSkipTaobaoProcessImg;

    public SkipTaoBaoDialog(Context context) {
        super(context);
    }

    @Override
    protected void initUI() {
        // Loads a local drawable into the Fresco view through the shared ImageLoader; it is the
        // same for every product, so it is set up once here and not on each update.
        ImageLoader.getInstance().loadResource(dialogSkipTaobaoProcessImg, R.drawable.img_skip_taobao);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_skip_tao_bao;
    }

    /**
     * Touches views and ends by calling show, so it must run on the UI thread with a non-null
     * info.
     */
    public void updateGoodsInfo(GoodsInfo info) {
        // Values are joined as returned: a rebate of 1.5 gives 本商品返利1.5元, and a null getter result
        // would print as null.
        dialogSkipTaobaoRebateTxt.setText(("本商品返利" + info.getRebate_rmb() + "元"));
        dialogSkipTaobaoHandPriceTxt.setText(("到手价" + info.getHand_price() + "元"));
        // Hidden first so that a tip from an earlier call does not stay visible when the new
        // platform has no tip configured.
        dialogSkipTaobaoTipTxt.setVisibility(View.GONE);
        // getEnum falls back to TAOBAO for an unknown or null shop type, so such goods take the
        // Taobao/Tmall branch.
        switch (GoodsTypeEnum.getEnum(info.getShop_type())) {
            case TAOBAO:
            case TMALL:
                TaoBaoUrlInfo urlInfo = ConfigHelper.getInstance().getTaoBaoUrlInfo();
                // The tip is shown only when the configured text is non-empty; each branch reads
                // its own platform config object from ConfigHelper.
                if (!TextUtils.isEmpty(urlInfo.getDialog_commodity_tip())) {
                    dialogSkipTaobaoTipTxt.setVisibility(View.VISIBLE);
                    dialogSkipTaobaoTipTxt.setText(urlInfo.getDialog_commodity_tip());
                }
                dialogSkipTaobaoImg.setImageResource(R.mipmap.icon_skip_taobao);
                break;
            case JD:
            case JD_SELF:
                JdControlInfo jdControlInfo = ConfigHelper.getInstance().getJdControlInfo();
                if (!TextUtils.isEmpty(jdControlInfo.getDialog_commodity_tip())) {
                    dialogSkipTaobaoTipTxt.setVisibility(View.VISIBLE);
                    dialogSkipTaobaoTipTxt.setText(jdControlInfo.getDialog_commodity_tip());
                }
                dialogSkipTaobaoImg.setImageResource(R.mipmap.icon_skip_jd);
                break;
            case PDD:
            case PDD_FLAG:
                PddControlInfo pddControlInfo = ConfigHelper.getInstance().getPddControlInfo();
                if (!TextUtils.isEmpty(pddControlInfo.getDialog_commodity_tip())) {
                    dialogSkipTaobaoTipTxt.setVisibility(View.VISIBLE);
                    dialogSkipTaobaoTipTxt.setText(pddControlInfo.getDialog_commodity_tip());
                }
                dialogSkipTaobaoImg.setImageResource(R.mipmap.icon_skip_pdd);
                break;
            default:
                // Resource id 0 clears the image view.
                dialogSkipTaobaoImg.setImageResource(0);
                break;
        }

        super.show();
    }
}
