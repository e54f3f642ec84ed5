/*
 * Shows the user's asset balances and routes to the income, withdrawal and exchange screens.
 * refreshAmounts reads the balances from UserPrefs on every resume and again when init's user-info
 * request succeeds. init also fetches the assets notice into the notice view. createPresenter
 * returns null, so the screen calls the static request helpers directly.
 */
package com.dormerio.user.assets;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.interfaces.IBasePresenter;
import com.base.widget.MenuView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.enumerate.TipEnum;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.OnAPIListener;
import com.dormerio.common.interfaces.OnTipListener;
import com.dormerio.common.util.NumberFormatUtil;
import com.dormerio.user.assets.bindAlipay.BindAlipayActivity;
import com.dormerio.user.assets.inex.InexActivity;
import com.dormerio.user.assets.withdraw.WithdrawActivity;
import com.dormerio.user.exchange.ExchangeActivity;
import com.dormerio.widget.NoticeView;

public class AssetsActivity extends ExtraBaseActivity {
    @BindView(R.id.assets_cash_total_txt)
    TextView assetsCashTotalTxt;
    @BindView(R.id.assets_coin_jfb_menu_view)
    MenuView assetsCoinJfbMenuView;
    @BindView(R.id.assets_coin_mall_menu_view)
    MenuView assetsCoinMallMenuView;
    @BindView(R.id.assets_coin_t_menu_view)
    MenuView assetsCoinTMenuView;
    @BindView(R.id.assets_exchange_menu_view)
    MenuView assetsExchangeMenuView;
    @BindView(R.id.assets_inex_menu_view)
    MenuView assetsInexMenuView;
    @BindView(R.id.assets_notice_view)
    NoticeView assetsNoticeView;
    @BindView(R.id.assets_withdraw_menu_view)
    MenuView assetsWithdrawMenuView;

    /**
     * Returns null because this screen has no presenter, and getPresenter passes that null on.
     */
    public IExtraBasePresenter createPresenter() {
        return null;
    }

    @Override
    public IBasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assets;
    }

    @Override
    protected void init(Bundle bundle) {
        // On success the amounts are redrawn from UserPrefs; until then they show whatever the
        // last refresh read.
        ApiRequests2.loadUserInfo(new OnAPIListener() {
            @Override
            public void onSuccess() {
                AssetsActivity.this.refreshAmounts();
            }
        });
        ApiRequests2.getTip(TipEnum.ASSETS, new OnTipListener() {
            @Override
            public void onTip(AdInfo adInfo) {
                AssetsActivity.this.assetsNoticeView.setData(adInfo);
            }
        });
    }

    /**
     * The cash total, jifenbao and mall values go through NumberFormatUtil's cent-to-yuan
     * conversions and get a 元 suffix, with the total using the long variant. The T-coin count is
     * shown unconverted with a 特币 suffix.
     */
    private void refreshAmounts() {
        this.assetsCashTotalTxt.setText(NumberFormatUtil.longCentsToYuan(UserPrefs.getInstance().getTotalCoins()) + "元");
        this.assetsCoinJfbMenuView.getDetailView().setText(NumberFormatUtil.centsToYuan(UserPrefs.getInstance().getJifenbao()) + "元");
        this.assetsCoinMallMenuView.getDetailView().setText(NumberFormatUtil.centsToYuan(UserPrefs.getInstance().getCoinMall()) + "元");
        this.assetsCoinTMenuView.getDetailView().setText(UserPrefs.getInstance().getCoinT() + "特币");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading on each resume picks up any balance stored while another screen, such as
        // withdraw or exchange, was in front.
        refreshAmounts();
    }

    @OnClick({R.id.assets_inex_menu_view})
    void inexClick() {
        launchActivity(InexActivity.class);
    }

    @OnClick({R.id.assets_withdraw_menu_view})
    public void onWithdrawClicked() {
        // TextUtils.isEmpty treats null and the empty string alike, so a user with no stored
        // Alipay account is sent to bind one before withdrawing.
        if (TextUtils.isEmpty(UserPrefs.getInstance().getAlipay())) {
            launchActivity(BindAlipayActivity.class);
        } else {
            launchActivity(WithdrawActivity.class);
        }
    }

    @OnClick({R.id.assets_exchange_menu_view})
    public void onExchangeClicked() {
        launchActivity(ExchangeActivity.class);
    }
}
