/*
 * Drives the withdrawal screen: it shows three balances, a grid of amounts and three payout modes,
 * and submits the chosen pair. init fills the mode titles from UserPrefs, wires the amount grid
 * and asks the presenter to load amounts, which arrive through showWithdraw. Taps on amounts and
 * on mode views record selectedCoin and selectedMode, which the withdraw button later sends. The
 * request is sent only after PermissionManager grants the TASK entry. On success the three titles
 * are rebuilt from UserPrefs.
 */
package com.dormerio.user.assets.withdraw;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.enumerate.PermissionEntryEnum;
import com.base.interfaces.IBasePresenter;
import com.base.permission.OnGrantedPermissionListener;
import com.base.permission.PermissionManager;
import com.base.util.LogUtil;
import com.base.widget.BtnView;
import com.base.widget.MenuView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.bean.WithdrawData;
import com.dormerio.common.bean.WithdrawInfo;
import com.dormerio.common.enumerate.TipEnum;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.interfaces.OnAPIListener;
import com.dormerio.common.interfaces.OnTipListener;
import com.dormerio.common.util.NumberFormatUtil;
import com.dormerio.widget.CashModeView;
import com.dormerio.widget.NoticeView;

import java.util.ArrayList;

public class WithdrawActivity extends ExtraBaseActivity implements IWithdrawContract.View {

    @BindView(R.id.withdraw_alipay_menu_view)
    MenuView withdrawAlipayMenuView;
    @BindView(R.id.withdraw_cash_recycler_view)
    RecyclerView withdrawCashRecyclerView;
    @BindView(R.id.withdraw_btn_view)
    BtnView withdrawBtnView;
    @BindView(R.id.withdraw_mode_taobao_view)
    CashModeView withdrawModeTaobaoView;
    @BindView(R.id.withdraw_mode_mall_view)
    CashModeView withdrawModeMallView;
    @BindView(R.id.withdraw_mode_t_view)
    CashModeView withdrawModeTView;

    @BindView(R.id.withdraw_notice_view)
    NoticeView withdrawNoticeView;
    @BindView(R.id.withdraw_common_web_view)
    WebView withdrawCommonWebView;

    /**
     * Payout mode set by onViewClicked: 0 for the taobao view, 1 for mall, 2 for T. It stays -1
     * until one of them is tapped.
     */
    private int selectedMode = -1;
    /**
     * Coin value of the grid item last given status 2, set in the item click handler.
     */
    private int selectedCoin;

    WithdrawCashAdapter cashAdapter;

    /**
     * Supplies the base activity with a presenter; createPresenter passes this activity as the
     * view that later gets showWithdraw.
     */
    @Override
    public IBasePresenter getPresenter() {
        return createPresenter();
    }

    public IWithdrawContract.Presenter createPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 淘宝提现方式
        String withdrawTitle = getResources().getString(R.string.withdraw_mode_title_taobao);
        // Each mode title is a format string with one slot, filled with the matching UserPrefs
        // balance converted from cents to yuan. The same three steps repeat in onSuccess.
        withdrawModeTaobaoView.setTitle(String.format(withdrawTitle, NumberFormatUtil.centsToYuan(UserPrefs.getInstance().getJifenbao())));

        // 商城提现方式
        withdrawTitle = getResources().getString(R.string.withdraw_mode_title_mall);
        withdrawModeMallView.setTitle(String.format(withdrawTitle, NumberFormatUtil.centsToYuan(UserPrefs.getInstance().getCoinMall())));

        withdrawTitle = getResources().getString(R.string.withdraw_mode_title_t);
        withdrawModeTView.setTitle(String.format(withdrawTitle, NumberFormatUtil.centsToYuan(UserPrefs.getInstance().getCoinT())));

        // Starts with an empty list so the grid exists before the load returns; showWithdraw swaps
        // in the real items.
        cashAdapter = new WithdrawCashAdapter(new ArrayList<WithdrawInfo>());
        // Three amount tiles per row, scrolling vertically.
        withdrawCashRecyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        withdrawCashRecyclerView.setAdapter(cashAdapter);

        withdrawAlipayMenuView.getDetailView().setText(UserPrefs.getInstance().getAlipay() + "");

        // The button stays unclickable until an item whose status is not 0 is tapped.
        withdrawBtnView.setClickable(false);

        cashAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WithdrawInfo info = (WithdrawInfo) adapter.getItem(position);

                // 不可选状态 不可点击选择
                if (info.getStatus() == 0) {
                    return;
                }

                // 可以提现
                withdrawBtnView.setClickable(true);
                withdrawBtnView.setTextColor(Color.parseColor("#ffffff"));
                withdrawBtnView.setBackgroundColor(Color.parseColor("#ff2b70"));

                // Only one item may hold status 2. The tapped one becomes 2 and stores its coin,
                // every other selectable item drops back to 1, and status 0 items stay 0. Example:
                // statuses [1,0,2] with a tap on index 0 end as [2,0,1].
                for (int i = 0; i < adapter.getData().size(); i++) {
                    WithdrawInfo withdrawInfo = (WithdrawInfo) adapter.getItem(i);

                    if (i == position) {

                        // 选中
                        selectedCoin = withdrawInfo.getCoin();

                        withdrawInfo.setStatus(2);
                    } else {
                        if (withdrawInfo.getStatus() != 0) {
                            withdrawInfo.setStatus(1);
                        }
                    }
                }

                // Redraws every tile, because up to two items changed status.
                adapter.notifyDataSetChanged();
            }
        });

        ((IWithdrawContract.Presenter) presenter).loadWithdraw();

        //获取TIP
        ApiRequests2.getTip(TipEnum.WITHDRAW, new OnTipListener() {
            @Override
            public void onTip(AdInfo tip) {
                // The tip fills the notice view on its own callback, separate from the withdraw
                // data load.
                withdrawNoticeView.setData(tip);
            }
        });
    }

    @OnClick({R.id.withdraw_alipay_menu_view, R.id.withdraw_btn_view, R.id.withdraw_mode_taobao_view, R.id.withdraw_mode_mall_view, R.id.withdraw_mode_t_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdraw_btn_view:  //提现

                // Nothing is sent unless onGranted runs for the TASK permission entry.
                PermissionManager.getInstance().requestPermissionsForEntry(context, PermissionEntryEnum.TASK, new OnGrantedPermissionListener() {
                    @Override
                    public void onGranted() {
                        // Clears the granted listener on the PermissionManager singleton before
                        // doing the work.
                        PermissionManager.getInstance().setGrantedPermissionListener(null);

                        // Disables and dims the button with half-transparent text and background
                        // while the request runs. Only a later tap on a selectable amount makes it
                        // clickable again.
                        withdrawBtnView.setClickable(false);
                        withdrawBtnView.setTextColor(Color.parseColor("#7fffffff"));
                        withdrawBtnView.setBackgroundColor(Color.parseColor("#7fff2b70"));

                        // The matching hideLoading is in onFinish of the listener below.
                        showLoading();

                        // Sends the mode and amount recorded by the earlier taps, as they stand at
                        // this moment.
                        ApiRequests2.withdraw((ExtraBaseActivity)context, selectedMode, selectedCoin, new OnAPIListener() {
                            @Override
                            public void onSuccess() {
                                super.onSuccess();

                                LogUtil.info(tag, "withdraw====");

                                // 刷新数据
                                String withdrawTitle = getResources().getString(R.string.withdraw_mode_title_taobao);
                                withdrawModeTaobaoView.setTitle(String.format(withdrawTitle, NumberFormatUtil.centsToYuan(UserPrefs.getInstance().getJifenbao())));

                                withdrawTitle = getResources().getString(R.string.withdraw_mode_title_mall);
                                withdrawModeMallView.setTitle(String.format(withdrawTitle, NumberFormatUtil.centsToYuan(UserPrefs.getInstance().getCoinMall())));

                                withdrawTitle = getResources().getString(R.string.withdraw_mode_title_t);
                                withdrawModeTView.setTitle(String.format(withdrawTitle, NumberFormatUtil.centsToYuan(UserPrefs.getInstance().getCoinT())));
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                hideLoading();
                            }
                        });
                    }
                });

                break;

            case R.id.withdraw_mode_taobao_view://淘宝提现方式

                // The mode views act as a radio group: each case sets selectedMode and marks only
                // its own view selected.
                selectedMode = 0;
                withdrawModeTaobaoView.setSelected(true);
                withdrawModeMallView.setSelected(false);
                withdrawModeTView.setSelected(false);
                break;

            case R.id.withdraw_mode_mall_view://商城提现方式
                selectedMode = 1;
                withdrawModeTaobaoView.setSelected(false);
                withdrawModeMallView.setSelected(true);
                withdrawModeTView.setSelected(false);

                break;
            case R.id.withdraw_mode_t_view://T提现方式

                selectedMode = 2;
                withdrawModeTaobaoView.setSelected(false);
                withdrawModeMallView.setSelected(false);
                withdrawModeTView.setSelected(true);

                break;
        }
    }

    @Override
    public void showWithdraw(WithdrawData withdrawData) {
        // Replaces the adapter list with the loaded amounts, then loads the page at the returned
        // URL into the web view.
        cashAdapter.setNewData(withdrawData.getList());
        withdrawCommonWebView.loadUrl(withdrawData.getUrl());
        withdrawCommonWebView.setVerticalScrollBarEnabled(false);
    }


}
