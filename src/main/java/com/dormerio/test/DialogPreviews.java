/*
 * Static helpers, each of which builds one app dialog on the given activity from fixed sample text
 * or freshly created beans and shows it. Some also attach a confirm listener that dismisses the
 * dialog before acting. The version helpers build the same VersionData by hand. The version flow
 * checks the network first and then Wi-Fi before it opens the download dialog. The dialog objects
 * and activity are declared final wherever an anonymous listener needs to reach them.
 */
package com.dormerio.test;

import android.text.TextUtils;
import android.view.View;

import com.base.util.ClipboardUtil;
import com.base.util.ScreenUtils;
import com.base.util.ToastUtil;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.GuessData;
import com.dormerio.common.bean.VersionData;
import com.dormerio.common.bean.VersionInfo;
import com.dormerio.common.dialog.PaySuccessDialog;
import com.dormerio.common.helper.GoodsJumpHelper;
import com.dormerio.goodCoupons.child.GoodCouponCopyDialog;
import com.dormerio.main.EventDialog;
import com.dormerio.main.GuessDialog;
import com.dormerio.setting.VerisonDownloadDialog;
import com.dormerio.setting.VerisonNoWifiDialog;
import com.dormerio.setting.VersionDialog;
import com.dormerio.signIn.SignInActionDialog;
import com.dormerio.signIn.SignInShareDialog;
import com.dormerio.user.exchange.ExchangeSuccessDialog;
import com.dormerio.user.invite.InviteCodeDialog;
import com.dormerio.user.invite.detail.InviteDetailAwakeDialog;

/**
 * dialog 测试工具
 */
public class DialogPreviews {

    private static void showCopyDialog(final ExtraBaseActivity activity) {
        final GoodCouponCopyDialog dialog = new GoodCouponCopyDialog(activity);
        // The confirm listener is set on the object returned after render, so it is attached
        // once the dialog is already showing.
        dialog.setContent("bbbbbbbbbbbbb").render().setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the copy, then the same sample string shown in
                // the dialog is copied along with a tip.
                dialog.dismiss();
                ClipboardUtil.copyWithTip("bbbbbbbbbbbbb", "复制成功");
            }
        });
    }

    private static void showInviteDetailAwakeDialog(final ExtraBaseActivity activity) {
        InviteDetailAwakeDialog dialog = new InviteDetailAwakeDialog(activity);
        dialog.show();
    }

    private static void showInviteCodeDialog(final ExtraBaseActivity activity) {
        final InviteCodeDialog dialog = new InviteCodeDialog(activity);
        // The listener is attached to the object returned by showWithButtons, so it applies to the
        // dialog already on screen.
        dialog.showWithButtons().setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim makes input made only of spaces count as empty. On empty input a toast is
                // shown and the dialog stays open, since dismiss is not called.
                String code = dialog.getInviteCodeEdit().getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入邀请码");
                    return;
                }


            }
        });
    }

    private static void showExchangeSuccessDialog(ExtraBaseActivity activity) {
        new ExchangeSuccessDialog(activity).show();
    }

    private static void showGuessDialog(final ExtraBaseActivity activity) {
        // A fresh bean with nothing set is both bound to the dialog and read again on confirm, so
        // both places use the same object.
        final GuessData guessData = new GuessData();

        final GuessDialog dialog = new GuessDialog(activity);
        dialog.bindData(guessData).setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Opens goods using the goods info from the same guessData passed to bindData.
                GoodsJumpHelper.getInstance().openGoods(activity, guessData.getGoods_info());
            }
        });
    }

    private static void showPaySuccessDialog(final ExtraBaseActivity activity) {
        new PaySuccessDialog(activity).show();
    }

    private static void showVersionDownloadDialog(final ExtraBaseActivity activity) {
        VersionData versionData = new VersionData();
        // Sample data: a new version flag of 1, a title and message, not forced, with reminding
        // on. The message separates its lines with <br/> tags.
        versionData.setHasNewVersion(1);
        versionData.setMsg("3.0.0新版上线");

        VersionInfo versionInfo = new VersionInfo();
        versionInfo.setForce(false);
        versionInfo.setRemind(true);
        versionInfo.setTitle("3.0.0新版上线");
        versionInfo.setMsg("1.报道的楼房的金陵饭店；<br/>2.报道的楼房的金陵饭店；<br/>3.报道的楼房的金陵饭店");
        versionInfo.setUrl("https://downloads.example/version/download/app_100.apk");
        versionData.setNewVersionDetailInfos(versionInfo);

        new VerisonDownloadDialog(activity).showVersionInfo(versionData);
    }

    private static void showVerisonNoWifiDialog(final ExtraBaseActivity activity) {
        // The confirm listener is set before showWithButtons, and its handler does nothing.
        new VerisonNoWifiDialog(activity).setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).showWithButtons();
    }

    private static void showEventDialog(final ExtraBaseActivity activity) {
        new EventDialog(activity).show();
    }

    private static void showSignInShareDialog(final ExtraBaseActivity activity) {
        new SignInShareDialog(activity).show();
    }

    private static void showVersionDialog(final ExtraBaseActivity activity) {
        final VersionDialog versionDialog = new VersionDialog(activity);
        // final so that the nested confirm listeners can pass the same data to the download
        // dialog.
        final VersionData versionData = new VersionData();
        versionData.setHasNewVersion(1);
        versionData.setMsg("3.0.0新版上线");

        VersionInfo versionInfo = new VersionInfo();
        versionInfo.setForce(false);
        versionInfo.setRemind(true);
        versionInfo.setTitle("3.0.0新版上线");
        versionInfo.setMsg("1.报道的楼房的金陵饭店；<br/>2.报道的楼房的金陵饭店；<br/>3.报道的楼房的金陵饭店");
        versionInfo.setUrl("https://downloads.example/version/download/app_100.apk");
        versionData.setNewVersionDetailInfos(versionInfo);

        versionDialog.showUpdateOrRemind(versionData);
        // Set after showUpdateOrRemind on the confirm button itself, so it replaces any click
        // listener the dialog had put there.
        versionDialog.getConfirmBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The version dialog is closed before any follow-up dialog or toast appears.
                versionDialog.dismiss();

                //如果有网
                if (ScreenUtils.isNetworkConnected(activity)) {
                    //无wifi情况下
                    if (!ScreenUtils.isWifiConnected()) {
                        // With a network but no Wi-Fi, a warning dialog comes first, and only its
                        // confirm opens the download dialog.
                        new VerisonNoWifiDialog(activity)
                                .setConfirmListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        new VerisonDownloadDialog(activity).showVersionInfo(versionData);
                                    }
                                })
                                .showWithButtons();
                    } else {
                        // On Wi-Fi the download dialog opens directly.
                        new VerisonDownloadDialog(activity).showVersionInfo(versionData);
                    }
                } else {
                    // With no network, only a toast is shown and no download dialog opens.
                    ToastUtil.showResText(R.string.bad_network);
                }
            }
        });
    }

    private static void showSignInActionDialog(final ExtraBaseActivity activity) {
        new SignInActionDialog(activity).show();
    }

    private static void showExchangeSuccessTextDialog(final ExtraBaseActivity activity) {
        // setConfirmText returns the dialog, so the custom button text is in place before
        // showWithButtons displays it.
        new ExchangeSuccessDialog(activity)
                .setConfirmText("好的")
                .showWithButtons();
    }

    public static void showAll(final ExtraBaseActivity activity) {
    }
}
