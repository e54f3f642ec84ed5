/*
 * Bottom sheet that lets the user pay for one exchange from one of three balances kept in
 * UserPrefs. bindExchangeInfo stores the exchange, shows the dialog, dims the confirm button and
 * enables only the pay modes whose balance covers the price. Tapping an enabled mode records it in
 * selectedPayMode, highlights only that mode and activates the confirm button. Confirming
 * dismisses the dialog and sends the exchange request with the chosen mode and issue; on success
 * it reloads user info and posts an ExchangeSuccessEvent. Prices and balances are both in cents
 * and are converted to yuan only for display.
 */
package com.dormerio.user.exchange;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.dialog.BaseBottomDialog;
import com.base.util.ToastUtil;
import com.base.widget.BtnView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.ExchangeInfo;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.interfaces.OnAPIListener;
import com.dormerio.common.util.NumberFormatUtil;
import com.dormerio.widget.PayModeView;

import org.greenrobot.eventbus.EventBus;

public class ExchangePayDialog extends BaseBottomDialog {

    @BindView(R.id.dialog_exchange_pay_taobao_pay_mode_view)
    PayModeView dialogExchangePayTaobaoPayModeView;
    @BindView(R.id.dialog_exchange_pay_mall_pay_mode_view)
    PayModeView dialogExchangePayMallPayModeView;
    @BindView(R.id.dialog_exchange_pay_t_pay_mode_view)
    PayModeView dialogExchangePayTPayModeView;
    @BindView(R.id.exchange_btn_view)
    BtnView exchangeBtnView;
    @BindView(R.id.dialog_exchange_coin_txt)
    TextView dialogExchangeCoinTxt;

    // 选择的支付方式：0 淘宝，1 商城，2 T，-1 未选择
    private int selectedPayMode = -1;

    /**
     * The exchange being paid for; bindExchangeInfo sets it and the pay-mode and confirm clicks
     * read it, so it must be bound before the dialog takes those clicks.
     */
    ExchangeInfo exchangeInfo;

    public ExchangePayDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_exchange_pay;
    }

    @Override
    protected void initUI() {
        // Balances come from UserPrefs in cents, and centsToYuan formats each one for the detail
        // line of its pay mode.
        dialogExchangePayTaobaoPayModeView.setDetail("余额：" + NumberFormatUtil.centsToYuan(UserPrefs.getInstance().getJifenbao()) + "元");
        dialogExchangePayMallPayModeView.setDetail("余额：" + NumberFormatUtil.centsToYuan(UserPrefs.getInstance().getCoinMall()) + "元");
        dialogExchangePayTPayModeView.setDetail("余额：" + NumberFormatUtil.centsToYuan(UserPrefs.getInstance().getCoinT()) + "元");

        // Icons are set once here, while whether each mode is enabled is decided for each exchange
        // in bindExchangeInfo.
        dialogExchangePayTaobaoPayModeView.setLefImgResId(R.mipmap.icon_coin_taobao);
        dialogExchangePayTaobaoPayModeView.setLefImgDisableResId(R.mipmap.icon_coin_taobao_dim);
        dialogExchangePayMallPayModeView.setLefImgResId(R.mipmap.icon_coin_mall);
        dialogExchangePayMallPayModeView.setLefImgDisableResId(R.mipmap.icon_coin_mall_dim);
        dialogExchangePayTPayModeView.setLefImgResId(R.mipmap.icon_coin_t);
        dialogExchangePayTPayModeView.setLefImgDisableResId(R.mipmap.icon_coin_t_dim);
    }

    public void bindExchangeInfo(ExchangeInfo exchangeInfo) {
        this.exchangeInfo = exchangeInfo;

        // getCoin is the price in cents, the same unit as the balances it is compared with below.
        dialogExchangeCoinTxt.setText("￥" + NumberFormatUtil.centsToYuan(exchangeInfo.getCoin()));

        show();

        // The confirm button starts half-transparent and unclickable until a pay mode is picked;
        // the fully opaque versions of these colors are applied in onViewClicked.
        exchangeBtnView.setTextColor(Color.parseColor("#7fffffff"));
        exchangeBtnView.setBackgroundColor(Color.parseColor("#7fff2b70"));
        exchangeBtnView.setClickable(false);

        // A mode is usable only when its balance covers the whole price, and the check is
        // inclusive: a price of 500 cents against a balance of 500 enables the mode, while a price
        // of 501 disables it and makes it unclickable.
        if (exchangeInfo.getCoin() <= UserPrefs.getInstance().getJifenbao()) {
            dialogExchangePayTaobaoPayModeView.setClickable(true);
            dialogExchangePayTaobaoPayModeView.setDisable(false);
        } else {
            dialogExchangePayTaobaoPayModeView.setClickable(false);
            dialogExchangePayTaobaoPayModeView.setDisable(true);
        }

        if (exchangeInfo.getCoin() <= UserPrefs.getInstance().getCoinT()) {
            dialogExchangePayTPayModeView.setClickable(true);
            dialogExchangePayTPayModeView.setDisable(false);
        } else {
            dialogExchangePayTPayModeView.setClickable(false);
            dialogExchangePayTPayModeView.setDisable(true);
        }

        if (exchangeInfo.getCoin() <= UserPrefs.getInstance().getCoinMall()) {
            dialogExchangePayMallPayModeView.setClickable(true);
            dialogExchangePayMallPayModeView.setDisable(false);
        } else {
            dialogExchangePayMallPayModeView.setClickable(false);
            dialogExchangePayMallPayModeView.setDisable(true);
        }
    }

    /**
     * The close icon only dismisses the dialog; no request is sent and selectedPayMode keeps its
     * value.
     */
    @OnClick(R.id.dialog_exchange_close_img)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * The three pay modes and the confirm button all route to this one method, which tells them
     * apart by view id.
     */
    @OnClick({R.id.exchange_btn_view, R.id.dialog_exchange_pay_taobao_pay_mode_view, R.id.dialog_exchange_pay_mall_pay_mode_view, R.id.dialog_exchange_pay_t_pay_mode_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_exchange_pay_taobao_pay_mode_view:
                // The balance is checked again at click time, so a tap on a mode the balance
                // cannot cover leaves the previous selection and the confirm button unchanged.
                if (exchangeInfo.getCoin() <= UserPrefs.getInstance().getJifenbao()) {
                    selectedPayMode = 0;
                    exchangeBtnView.setClickable(true);
                    exchangeBtnView.setTextColor(Color.parseColor("#ffffff"));
                    exchangeBtnView.setBackgroundColor(Color.parseColor("#ff2b70"));
                    // Selection is exclusive: the chosen mode is marked selected and the other two
                    // are cleared.
                    dialogExchangePayTaobaoPayModeView.setSelected(true);
                    dialogExchangePayMallPayModeView.setSelected(false);
                    dialogExchangePayTPayModeView.setSelected(false);
                }
                break;
            case R.id.dialog_exchange_pay_mall_pay_mode_view:
                if (exchangeInfo.getCoin() <= UserPrefs.getInstance().getCoinMall()) {
                    selectedPayMode = 1;
                    exchangeBtnView.setClickable(true);
                    exchangeBtnView.setTextColor(Color.parseColor("#ffffff"));
                    exchangeBtnView.setBackgroundColor(Color.parseColor("#ff2b70"));
                    dialogExchangePayTaobaoPayModeView.setSelected(false);
                    dialogExchangePayMallPayModeView.setSelected(true);
                    dialogExchangePayTPayModeView.setSelected(false);
                }
                break;
            case R.id.dialog_exchange_pay_t_pay_mode_view:
                if (exchangeInfo.getCoin() <= UserPrefs.getInstance().getCoinT()) {
                    selectedPayMode = 2;
                    exchangeBtnView.setClickable(true);
                    exchangeBtnView.setTextColor(Color.parseColor("#ffffff"));
                    exchangeBtnView.setBackgroundColor(Color.parseColor("#ff2b70"));
                    dialogExchangePayTaobaoPayModeView.setSelected(false);
                    dialogExchangePayMallPayModeView.setSelected(false);
                    dialogExchangePayTPayModeView.setSelected(true);
                }
                break;
            case R.id.exchange_btn_view:
                // With no mode chosen, the dialog stays open and only a toast is shown.
                if (selectedPayMode == -1) {
                    ToastUtil.show("请选择付款方式");
                    return;
                }

                // The dialog is dismissed before the request is sent, so the result is not
                // reported through this dialog.
                dismiss();
                // The dialog's context must be an ExtraBaseActivity, or this cast throws
                // ClassCastException; the activity is passed to the request and checked for
                // finishing in the callbacks.
                final ExtraBaseActivity activity = (ExtraBaseActivity) context;
                // The request carries the chosen mode code and the exchange's issue.
                ApiRequests2.exchange(activity, selectedPayMode, exchangeInfo.getIssue(), new OnAPIListener() {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        // 刷新个人信息
                        ApiRequests2.loadUserInfo(null);

                        // Posted on the default EventBus so any subscriber to ExchangeSuccessEvent
                        // can react; this class only posts the event.
                        EventBus.getDefault().post(new ExchangeSuccessEvent());
                        if (activity.isFinishing()) {
                            return;
                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();

                        if (activity.isFinishing()) {
                            return;
                        }
                    }
                });
                break;
        }
    }


}
