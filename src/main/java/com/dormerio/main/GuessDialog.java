/*
 * Shows a product's title and final price in a two-button dialog, but only when the data carries
 * goods information. bindData fills the three text views and shows the dialog as its last step.
 */
package com.dormerio.main;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.base.dialog.BaseDialog;
import com.dormerio.R;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.bean.GuessData;

/**
 * 猜你喜欢 对话框
 */

public class GuessDialog extends BaseDialog {
    @BindView(R.id.dialog_guess_title_txt)
    TextView dialogGuessTitleTxt;
    @BindView(R.id.dialog_guess_goods_txt)
    TextView dialogGuessGoodsTxt;
    @BindView(R.id.dialog_guess_hand_price_txt)
    TextView dialogGuessHandPriceTxt;

    public GuessDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guess;
    }

    @Override
    protected void initUI() {
        // The confirm slot gets the "think again" text and the cancel slot gets the "buy with
        // rebate" text.
        setConfirmText("再考虑一下").setCancelText("返利购买");
    }

    /**
     * A null argument returns the dialog unchanged and unshown. A missing goods_info returns it
     * with only the title set, also unshown. Only complete data reaches showWithButtons.
     */
    public BaseDialog bindData(GuessData guessData) {
        if (guessData == null) {
            return this;
        }
        // Concatenating with an empty string turns a null title into the literal text "null"
        // instead of throwing.
        dialogGuessTitleTxt.setText(guessData.getTitle() + "");
        GoodsInfo goodsInfo = guessData.getGoods_info();
        if (goodsInfo == null) {
            return this;
        }
        dialogGuessGoodsTxt.setText(goodsInfo.getTitle() + "");
        dialogGuessHandPriceTxt.setText("到手价:" + goodsInfo.getHand_price());
        return super.showWithButtons();
    }
}
