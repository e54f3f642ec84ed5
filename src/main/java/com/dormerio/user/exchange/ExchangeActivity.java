/*
 * Lets the user pick one ExchangeInfo item from a three-column grid and start an exchange for it.
 * init sets up the grid and a disabled exchange button, then asks the presenter to loadExchange;
 * the reply arrives through showExchangeData, which fills the grid and a WebView. Item clicks move
 * the selected status and set selectedInfo. The exchange button first requests a permission, then
 * checks selectedInfo and the stored mobile number before opening ExchangePayDialog. The mobile
 * tip is refreshed in init and on every onResume.
 */
package com.dormerio.user.exchange;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.enumerate.PermissionEntryEnum;
import com.base.interfaces.IBasePresenter;
import com.base.permission.OnGrantedPermissionListener;
import com.base.permission.PermissionManager;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;
import com.base.widget.BtnView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.ExchangeData;
import com.dormerio.common.bean.ExchangeInfo;
import com.dormerio.common.helper.QqShareHelper;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.util.NumberFormatUtil;
import com.dormerio.user.exchange.bindMobile.BindMobileActivity;
import com.dormerio.user.exchange.record.ExchangeRecordActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class ExchangeActivity extends ExtraBaseActivity implements IExchangeContract.View {

    @BindView(R.id.exchange_btn_view)
    BtnView exchangeBtnView;
    @BindView(R.id.exchange_recycler_view)
    RecyclerView exchangeRecyclerView;
    @BindView(R.id.navbar_exchange_record_txt)
    TextView navbarExchangeRecordTxt;
    @BindView(R.id.exchange_coin_total_txt)
    TextView exchangeCoinTotalTxt;
    @BindView(R.id.exchange_mobile_txt)
    TextView exchangeMobileTxt;
    @BindView(R.id.exchage_common_web_view)
    WebView exchageCommonWebView;
    @BindView(R.id.exchange_tip_txt)
    TextView exchangeTipTxt;

    /**
     * Created in init with an empty list; its items are replaced in showExchangeData.
     */
    CostAdapter costAdapter;

    /**
     * The item whose status was last set to 2 by a click; stays null until the user picks an
     * enabled item.
     */
    private ExchangeInfo selectedInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    protected int getNavBarLayoutId() {
        return R.layout.navbar_exchange;
    }

    @Override
    public IBasePresenter getPresenter() {
        return createPresenter();
    }

    public IExchangeContract.Presenter createPresenter() {
        return new ExchangePresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        costAdapter = new CostAdapter(new ArrayList<ExchangeInfo>());
        exchangeRecyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        exchangeRecyclerView.setAdapter(costAdapter);
        // The button starts half-transparent and not clickable; the first click on an enabled item
        // switches it to full colour.
        exchangeBtnView.setTextColor(Color.parseColor("#7fffffff"));
        exchangeBtnView.setBackgroundColor(Color.parseColor("#7fff2b70"));
        exchangeBtnView.setClickable(false);
        exchangeCoinTotalTxt.setText(NumberFormatUtil.longCentsToYuan(UserPrefs.getInstance().getTotalCoins()));
        costAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: statuses [1, 0, 2] clicked at position 0 become [2, 0, 1], and
                // selectedInfo becomes item 0. Clicking position 1 returns early and changes
                // nothing, because status 0 is never rewritten.
                ExchangeInfo itemData = (ExchangeInfo) adapter.getItem(position);
                //点击禁用状态不响应
                if (itemData.getStatus() == 0) {
                    return;
                }
                //设置兑换按钮为可点击
                if (!exchangeBtnView.isClickable()) {
                    exchangeBtnView.setClickable(true);
                    exchangeBtnView.setTextColor(Color.parseColor("#ffffff"));
                    exchangeBtnView.setBackgroundColor(Color.parseColor("#ff2b70"));
                }

                //处理点击事件，设置 选中状态值
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ExchangeInfo iData = (ExchangeInfo) adapter.getItem(i);
                    if (i == position) {
                        //选中
                        selectedInfo = iData;
                        iData.setStatus(2);
                    } else {
                        //未选中
                        if (iData.getStatus() != 0) iData.setStatus(1);
                    }
                }
                // Rebinding every item lets CostAdapter repaint both the new selection and the
                // previous one.
                adapter.notifyDataSetChanged();//刷新item界面
            }
        });

        ((IExchangeContract.Presenter) presenter).loadExchange();
        // Opens BindMobileActivity straight away when no mobile number is stored; onResume
        // refreshes the tip once the user comes back.
        if (TextUtils.isEmpty(UserPrefs.getInstance().getMobile())) {
            launchActivity(BindMobileActivity.class);
        }
        refreshMobileTip();
    }

    /**
     * With no stored mobile number, only the tip is hidden and exchangeMobileTxt keeps its layout
     * text; otherwise the number is shown and the tip is made visible.
     */
    private void refreshMobileTip() {
        if (TextUtils.isEmpty(UserPrefs.getInstance().getMobile())) {
            exchangeTipTxt.setVisibility(View.GONE);
        } else {
            exchangeMobileTxt.setText(UserPrefs.getInstance().getMobile()+"");
            exchangeTipTxt.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.exchange_btn_view)
    public void onViewClicked() {

        // All the exchange checks run only after the TASK permission entry is granted.
        PermissionManager.getInstance().requestPermissionsForEntry(context, PermissionEntryEnum.TASK, new OnGrantedPermissionListener() {
            @Override
            public void onGranted() {
                // Clearing the manager's listener keeps this callback from firing again on a later
                // grant; the cast selects the overload that takes an OnGrantedPermissionListener.
                PermissionManager.getInstance().setGrantedPermissionListener((OnGrantedPermissionListener) null);
                // Selection is checked before the mobile number, so a tap with nothing selected
                // shows only the toast and never opens the binding screen.
                if (selectedInfo == null) {
                    ToastUtil.show("请选择话费充值");
                    return;
                }

                if (TextUtils.isEmpty(UserPrefs.getInstance().getMobile())) {
                    launchActivity(BindMobileActivity.class);
                    return;
                }

                // The dialog receives the chosen item and handles the rest of the exchange.
                ExchangePayDialog exchangePayDialog = new ExchangePayDialog(context);
                exchangePayDialog.bindExchangeInfo(selectedInfo);
            }
        });
    }

    @OnClick(R.id.navbar_exchange_record_txt)
    public void onRecordClicked() {
        launchActivity(ExchangeRecordActivity.class);
    }

    @OnClick(R.id.exchange_mobile_txt)
    public void onExchangeMobileClicked() {
        // Tapping the number opens BindMobileActivity only when no number is stored; a stored
        // number is left as it is.
        if (TextUtils.isEmpty(UserPrefs.getInstance().getMobile())) {
            launchActivity(BindMobileActivity.class);
            return;
        }
    }

    @Override
    public void showExchangeData(ExchangeData exchangeData) {
        exchageCommonWebView.loadUrl(exchangeData.getUrl());

        // 去掉滚动条
        exchageCommonWebView.setVerticalScrollBarEnabled(false);
        // setNewData replaces the grid's items, and each one is then drawn according to its own
        // status value.
        costAdapter.setNewData(exchangeData.getList());
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.info(tag, "onResume===========");
        // Rechecks the stored mobile number every time the screen returns, such as after
        // BindMobileActivity closes.
        refreshMobileTip();
    }

    /**
     * Re-reads the total from UserPrefs rather than from the event, so UserPrefs must already be
     * updated when this event is handled.
     */
    @Subscribe
    public void onEvent(ExchangeSuccessEvent event) {
        LogUtil.info(tag, "ExchangeSuccessEvent");
        exchangeCoinTotalTxt.setText(NumberFormatUtil.longCentsToYuan(UserPrefs.getInstance().getTotalCoins()));
    }

    @OnClick(R.id.exchange_tip_txt)
    public void onQQChat(){
        // The tip text also acts as a link that opens customer service through QqShareHelper.
        QqShareHelper.getInstance().openCustomerService(context);
    }
}
