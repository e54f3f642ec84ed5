/*
 * Builds the "mine" screen: a header view above a list of configured entries, plus the user's
 * name, level badge, message badge and an entry for filling in an invite code. Login state drives
 * most of it. updateData refreshes the header, name and level on each resume and on NameEvent or
 * ExitEvent. updateFillInviteCode asks the invite presenter for a status, which comes back through
 * statusSuccess. Binding a code runs from the permission request to the dialog, then to
 * presenter.bindInviteCode, and ends in actionSuccess, which reloads user info and closes the
 * dialog.
 */
package com.dormerio.main.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.enumerate.PermissionEntryEnum;
import com.base.permission.OnGrantedPermissionListener;
import com.base.permission.PermissionManager;
import com.base.util.LogUtil;
import com.base.util.StatusBarUtil;
import com.base.util.ToastUtil;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.InviteStatusData;
import com.dormerio.common.bean.ItemData;
import com.dormerio.common.event.ExitEvent;
import com.dormerio.common.event.NameEvent;
import com.dormerio.common.event.ShareEvent;
import com.dormerio.common.fragment.ExtraBaseFragment;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.setting.SettingActivity;
import com.dormerio.user.editInfo.EditInfoActivity;
import com.dormerio.user.invite.IInviteContract;
import com.dormerio.user.invite.InviteCodeDialog;
import com.dormerio.user.invite.InvitePresenter;
import com.dormerio.user.level.LevelActivity;
import com.dormerio.user.login.LoginActivity;
import com.dormerio.user.msg.MsgActivity;
import com.dormerio.user.msg.MsgRefreshEvent;
import com.dormerio.widget.MsgView;
import com.dormerio.widget.VipView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends ExtraBaseFragment<IInviteContract.Presenter> implements IInviteContract.View {
    @BindView(R.id.mine_navbar_layout)
    View mineNavbarLayout;
    @BindView(R.id.mine_nicknane)
    TextView mineNicknane;
    @BindView(R.id.mine_vip_view)
    VipView mineVipView;
    @BindView(R.id.mine_msg_view)
    MsgView mineMsgView;
    @BindView(R.id.mine_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.mine_fill_invite_code_txt)
    TextView mineFillInviteCodeTxt;// 填写邀请码

    /**
     * Header placed above the list items; it redraws itself from UserPrefs whenever setData is
     * called.
     */
    MineHeadView headView;

    MineAdapter adapter;

    @Override
    public IInviteContract.Presenter initPresenter() {
        return new InvitePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.applyStatusBarPadding(mineNavbarLayout);

        // Starts with an empty list; the header and the configured items are added afterwards.
        adapter = new MineAdapter(new ArrayList());

        headView = new MineHeadView(self);
        adapter.addHeaderView(headView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Items come from ConfigHelper's mine item data; when its list is null, the screen shows
        // only the header.
        ItemData tempData = ConfigHelper.getInstance().getMineItemData();
        if (tempData.getList() != null) {
            adapter.addData(tempData.getList());
        }

        // Runs once at creation; later refreshes come from the login and logout events.
        updateFillInviteCode();
    }

    /**
     * 设置填写邀请码的显示模块
     *
     * 如果接口返回status字段值为1就显示【填写邀请码】入口
     */
    private void updateFillInviteCode() {
        // Only a logged-in user triggers a status request, and statusSuccess then sets the
        // visibility; when logged out, the entry is hidden at once with no request.
        if (LoginHelper.getInstance().isLoggedIn()) {
            getPresenter().loadStatus();
        } else {
            mineFillInviteCodeTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume shows values that changed while another screen was on top.
        updateData();
    }

    @Subscribe
    public void onEvent(NameEvent event) {
        LogUtil.info(TAG, "LoginEvent");
        // Login state may have changed, so both the header data and the invite entry are
        // refreshed.
        updateData();
        updateFillInviteCode();
    }

    @Subscribe
    public void onEvent(ExitEvent event) {
        LogUtil.info(TAG, "LogoutEvent");
        // After logout, updateData hides the VIP badge and updateFillInviteCode hides the invite
        // entry without a network call.
        updateData();
        updateFillInviteCode();
    }

    private void updateData() {
        // MineHeadView.setData ignores its argument; the call only makes the header re-read login
        // state and prefs.
        headView.setData(null);

        // The name is set in both login states; only the VIP badge depends on login.
        mineNicknane.setText(UserPrefs.getInstance().getUserName());

        if (!LoginHelper.getInstance().isLoggedIn()) {
            mineVipView.setVisibility(View.GONE);
        } else {
            mineVipView.setVisibility(View.VISIBLE);
            mineVipView.setData(UserPrefs.getInstance().getLevel());
        }
    }

    @Subscribe
    public void onEvent(ShareEvent event) {
        // ShareEvent and MsgRefreshEvent are handled the same way: both only re-set the message
        // badge.
        mineMsgView.setData(null);
    }

    @Subscribe
    public void onEvent(MsgRefreshEvent event) {
        mineMsgView.setData(null);
    }

    // 设置
    @OnClick(R.id.mine_setting_layout)
    void settingClick() {
        // Each click handler first logs a "mine" analytics event labelled with the entry, then
        // navigates.
        UmengHelper.getInstance().onEventWithLabel("mine", "setting");
        start(SettingActivity.class);
    }

    // 昵称
    @OnClick(R.id.mine_nicknane)
    void nickNameClick() {
        UmengHelper.getInstance().onEventWithLabel("mine", "nickname");
        // Logged out sends the user to login through the host's launchActivity; the cast requires
        // the fragment to sit in an ExtraBaseActivity.
        if (!LoginHelper.getInstance().isLoggedIn()) {
            ((ExtraBaseActivity) getContext()).launchActivity(LoginActivity.class);
        } else {
            start(EditInfoActivity.class);
        }
    }

    // 消息
    @OnClick(R.id.mine_msg_view)
    public void onViewClicked() {
        UmengHelper.getInstance().onEventWithLabel("mine", "msg");
        // Same gate as the VIP and nickname entries: login first when logged out, otherwise the
        // target screen.
        if (!LoginHelper.getInstance().isLoggedIn()) {
            start(LoginActivity.class);
        } else {
            start(MsgActivity.class);
        }
    }

    // 会员
    @OnClick(R.id.mine_vip_view)
    public void onVipClicked() {
        UmengHelper.getInstance().onEventWithLabel("mine", "vip");
        if (!LoginHelper.getInstance().isLoggedIn()) {
            start(LoginActivity.class);
        } else {
            start(LevelActivity.class);
        }
    }

    @Override
    public void statusSuccess(InviteStatusData data) {
        // The reply is asynchronous and may arrive while the screen is closing; views are left
        // alone then.
        if (isFinishing()) {
            return;
        }
        // A null reply leaves the entry's current visibility unchanged.
        if (data == null) {
            return;
        }
        // Only status 1 shows the entry; any other value, e.g. 0 or 2, hides it.
        if (data.getInvite_status() == 1) {
            mineFillInviteCodeTxt.setVisibility(View.VISIBLE);
        } else {
            mineFillInviteCodeTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void actionSuccess() {
        if (isFinishing()) {
            return;
        }
        // Reloads the user's info after a successful bind; no listener is passed, so the result is
        // not awaited here.
        ApiRequests2.loadUserInfo(null);// 重新加载用户信息

        // The dialog is null if no bind dialog was ever opened on this fragment.
        if (null != inviteCodeDialog) {
            inviteCodeDialog.dismiss();
        }
    }

    /**
     * Holds the most recent dialog so actionSuccess can dismiss it; each granted request creates a
     * new dialog and overwrites this reference.
     */
    private InviteCodeDialog inviteCodeDialog;

    // 绑定邀请码
    @OnClick(R.id.mine_fill_invite_code_txt)
    public void onFillInviteCodeClicked() {
        // The dialog opens only after PermissionManager reports that the permissions for the TASK
        // entry are granted.
        PermissionManager.getInstance().requestPermissionsForEntry(self, PermissionEntryEnum.TASK, new OnGrantedPermissionListener() {

            @Override
            public void onGranted() {
                // Removes this listener from PermissionManager once it has fired.
                PermissionManager.getInstance().setGrantedPermissionListener(null);

                inviteCodeDialog = new InviteCodeDialog(self);
                inviteCodeDialog.showWithButtons().setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The input is trimmed, so an entry of only spaces counts as empty and
                        // shows a prompt toast instead of sending a request.
                        String inviteCode = inviteCodeDialog.getInviteCodeEdit().getText().toString().trim();
                        if (TextUtils.isEmpty(inviteCode)) {
                            ToastUtil.show("请输入邀请码");
                            return;
                        }
                        // The loading indicator is shown before the bind request is sent.
                        showLoading();
                        getPresenter().bindInviteCode(inviteCode);
                    }
                });
            }
        });
    }
}
