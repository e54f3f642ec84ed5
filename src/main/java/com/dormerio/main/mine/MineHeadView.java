/*
 * Shows the header at the top of the "mine" list: the user's balances, invite code and a notice
 * when logged in, or a login prompt when logged out. refreshLoginState reads UserPrefs and
 * switches between the assets block and the login text. It runs in initView and on every setData
 * call, which MineFragment makes on resume and on login or logout events. initView also requests a
 * MINE tip once and shows it in the notice view. Tapping the assets area leads to login or the
 * assets screen, and tapping the invite code area copies the code.
 */
package com.dormerio.main.mine;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.util.ClipboardUtil;
import com.base.util.StatusBarUtil;
import com.base.widget.BaseLayout;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.enumerate.TipEnum;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.interfaces.OnTipListener;
import com.dormerio.common.util.NumberFormatUtil;
import com.dormerio.user.assets.AssetsActivity;
import com.dormerio.user.login.LoginActivity;
import com.dormerio.widget.NoticeView;

public class MineHeadView extends BaseLayout {
    @BindView(R.id.mine_assets_layout)
    RelativeLayout mineAssetsLayout;
    @BindView(R.id.mine_layout)
    LinearLayout mineLayout;
    @BindView(R.id.mine_login_txt)
    TextView mineLoginTxt;
    @BindView(R.id.mine_cash_txt)
    TextView mineCashTxt;
    @BindView(R.id.mine_total_cash_txt)
    TextView mineTotalCashTxt;
    @BindView(R.id.mine_head_notice_view)
    NoticeView mineHeadNoticeView;

    @BindView(R.id.mine_invite_code_txt)
    TextView mineInviteCodeTxt;

    public MineHeadView(Context context) {
        super(context);
    }

    public MineHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MineHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_mine_head;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // Pads the header's inner layout by the status bar height, since the header sits at the
        // top of the screen.
        StatusBarUtil.applyStatusBarPadding(mineLayout);

        // Sets the first state here, because the host calls setData only later.
        refreshLoginState();

        // The tip is requested once per view instance; the callback logs the tip's stamp as the
        // analytics label before showing it.
        ApiRequests2.getTip(TipEnum.MINE, new OnTipListener() {
            @Override
            public void onTip(AdInfo bean) {
                UmengHelper.getInstance().onEventWithLabel("mine", bean.getStamp());
                mineHeadNoticeView.setData(bean);
            }
        });

        mineLoginTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengHelper.getInstance().onEventWithLabel("mine", "login");
                // The login text is visible only when logged out, but the check is repeated so a
                // late tap after logging in does nothing.
                if (!LoginHelper.getInstance().isLoggedIn()) {
                    ((ExtraBaseActivity) getContext()).launchActivity(LoginActivity.class);
                }
            }
        });

    }

    @Override
    public void setData(Object data) {
        // The argument is ignored; the call only triggers a fresh read of prefs.
        refreshLoginState();
    }

    // 刷新登录状态
    private void refreshLoginState() {
        if (LoginHelper.getInstance().isLoggedIn()) {
            // Both amounts go through NumberFormatUtil.centsToYuan; the coin total is cast to int
            // before formatting.
            mineCashTxt.setText(NumberFormatUtil.centsToYuan(UserPrefs.getInstance().getTotalCoins()));
            mineTotalCashTxt.setText(NumberFormatUtil.centsToYuan((int) UserPrefs.getInstance().getCoinTotal()));
            mineInviteCodeTxt.setText(UserPrefs.getInstance().getInviteCode());
            mineAssetsLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the space reserved, so the header keeps the same
            // height in both states.
            mineLoginTxt.setVisibility(View.INVISIBLE);
        } else {
            // The logged-out branch does not clear the amount and code texts; they keep their last
            // values and are only hidden.
            mineAssetsLayout.setVisibility(View.INVISIBLE);
            mineLoginTxt.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.mine_assets_layout)
    void assetsClick() {
        UmengHelper.getInstance().onEventWithLabel("mine", "assets");
        // Same login gate as the login text: logged out leads to login, otherwise to the assets
        // screen.
        if (!LoginHelper.getInstance().isLoggedIn()) {
            ((ExtraBaseActivity) getContext()).launchActivity(LoginActivity.class);
        } else {
            ((ExtraBaseActivity) getContext()).launchActivity(AssetsActivity.class);
        }
    }

    @OnClick(R.id.mine_invite_code_layout)
    public void copyInviteCodeClick() {
        UmengHelper.getInstance().onEventWithLabel("mine", "copy_invite_code");
        // Copies whatever invite code UserPrefs holds and shows a tip saying the code was copied.
        ClipboardUtil.copyWithTip(UserPrefs.getInstance().getInviteCode(), "邀请码已复制成功");
    }
}
