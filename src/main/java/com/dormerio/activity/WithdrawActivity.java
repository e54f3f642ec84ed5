/*
 * Lets the user withdraw balance to the account saved under user_alipay, choosing one of the
 * amounts shown in a grid. The grid adapter reports taps through the handler, which updates the
 * selected amount. requestWithdraw sends that amount. The starting selection is derived from the
 * stored balance in user_jifenbao. If no account is saved, the withdraw button opens the binding
 * screen instead of sending a request. onResume re-reads the account so a newly bound one appears
 * on return.
 */
package com.dormerio.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormerio.R;
import com.dormerio.adapter.WithdrawAmountAdapter;
import com.dormerio.http.RequestManager;
import com.dormerio.http.ResponseCallback;
import com.dormerio.util.JsonParser;
import com.dormerio.util.Logger;
import com.dormerio.util.PrefsUtil;
import com.dormerio.util.ToastUtil;
import com.dormerio.entity.AdBannerDetails;
import com.dormerio.entity.ResponseDetails;
import com.dormerio.widget.AdBannerView;

import java.util.ArrayList;
import java.util.List;

public class WithdrawActivity extends BaseActivity {
    private GridView gridView;
    TextView alipayTextView;
    WithdrawAmountAdapter amountAdapter;
    private Button withdrawButton;
    private TextView jifenbaoTextView;

    /**
     * The amount sent by requestWithdraw; it starts at 100 and is replaced by the default
     * selection in initViews and by taps reported through the handler.
     */
    String amount = "100"; //当前选中提现金额
    private AdBannerView adBannerView;

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initContent() {
        setTitleText(R.string.title_activity_withdraw);

        initRightMenu();
        initAdBanner();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so an account saved on the binding screen shows as soon as the
        // user comes back.
        alipayTextView.setText(PrefsUtil.getString(this, "user_alipay"));
    }

    private void initAdBanner() {
        adBannerView = (AdBannerView) findViewById(R.id.adbannerview);
        String data = PrefsUtil.getString(this, "withdraw_adbanner_data");
        AdBannerDetails details = JsonParser.parse(AdBannerDetails.class, data);
        adBannerView.bindDetails(details, 3);

        // The banner is shown only when the stored switch equals 1; any other value, including an
        // unset one, hides it.
        int swithJfq = PrefsUtil.getInt(this, "switch_jfq");
        if (swithJfq == 1) {
            adBannerView.setVisibility(View.VISIBLE);
        } else {
            adBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a title-bar view whose tap opens the income and expense detail screen.
     */
    private void initRightMenu() {
        View layout = View.inflate(this, R.layout.view_content_inexdetail_right_title, null);
        addRightView(layout);
        LinearLayout titleBar = (LinearLayout) layout.findViewById(R.id.lineartitle);
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawActivity.this, InExDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initViews() {
        alipayTextView = (TextView) findViewById(R.id.txt_alipay);
        alipayTextView.setText(PrefsUtil.getString(this, "user_alipay"));
        alipayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the account copies its text to the clipboard and confirms with a toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cm.setText(alipayTextView.getText().toString());
                ToastUtil.show("支付宝已复制到黏贴板");
            }
        });


        jifenbaoTextView = (TextView) findViewById(R.id.txt_jifenbao);
        jifenbaoTextView.setText(PrefsUtil.getString(this, "user_jifenbao"));
        withdrawButton = (Button) findViewById(R.id.btn_withdraw);
        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is read from preferences at click time, so an account bound in
                // another screen counts even before the text view is refreshed.
                String alipay = PrefsUtil.getString(WithdrawActivity.this, "user_alipay");
                if (TextUtils.isEmpty(alipay)) {
                    Intent intent = new Intent(WithdrawActivity.this, BoundAlipayActivity.class);
                    startActivity(intent);
                } else {
                    showLoading(true);
                    requestWithdraw();
                }
            }
        });

        gridView = (GridView) findViewById(R.id.grid_amount);
        String[] items = resources.getStringArray(R.array.withdraw_amount);
        List<String> rmbs = new ArrayList<>();
        for (int i = 0; i < items.length; i++)
            rmbs.add(items[i]);
        // The handler is passed so the adapter can report taps as message 1001.
        amountAdapter = new WithdrawAmountAdapter(this, rmbs, handler);
        gridView.setAdapter(amountAdapter);

        //默认选中
        String jifenbao = PrefsUtil.getString(this, "user_jifenbao");
        // Picks the largest amount strictly below the balance: a balance of 2500 selects 2000 at
        // position 3, and exactly 5000 selects 3000. A balance of zero or less matches no branch,
        // so nothing is selected and amount stays 100.
        try {
            int temp = Integer.valueOf(jifenbao);
            if (temp > 5000) { //5000以上
                amount = "5000";
                amountAdapter.setSelectedPosition(5);
            } else if (temp > 3000) {
                amount = "3000";
                amountAdapter.setSelectedPosition(4);
            } else if (temp > 2000) {
                amount = "2000";
                amountAdapter.setSelectedPosition(3);
            } else if (temp > 1000) {
                amount = "1000";
                amountAdapter.setSelectedPosition(2);
            } else if (temp > 500) {
                amount = "500";
                amountAdapter.setSelectedPosition(1);
            } else if (temp > 0) {
                amount = "100";
                amountAdapter.setSelectedPosition(0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends the current amount; on success the response's error_message value is saved as the new
     * user_jifenbao and the screen closes, and any other error code shows that message as a toast.
     */
    final void requestWithdraw() {
        RequestManager.getInstance().withdraw(this, amount, new ResponseCallback() {
            @Override
            public void onLoadSuccess(int statusCode, String response) {
                Logger.debug(TAG, "loadBoundAlipay onLoadSuccess:" + response);
                showLoading(false);

                // Only a null response is caught here; a response that cannot be parsed is caught
                // by the null check on the parsed details below.
                if (response == null) {
                    ToastUtil.show(R.string.text_toast_no_data);
                } else {
                    ResponseDetails details = JsonParser.parse(ResponseDetails.class, response);
                    if (details == null) {
                        ToastUtil.show(R.string.text_toast_no_data);
                    } else {
                        switch (details.getError_code()) {
                            case 0: //提现成功
                                ToastUtil.show("提现成功");
                                PrefsUtil.putString(WithdrawActivity.this, "user_jifenbao", details.getError_message());
                                finish();
                                break;
                            default:
                                ToastUtil.show(details.getError_message());
                                break;
                        }
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable error, String response) {
                Logger.debug(TAG, "loadBoundAlipay onLoadFail:" + response);
                showLoading(false);
                ToastUtil.show(R.string.text_toast_load_fail);
            }
        });
    }

    /**
     * Assigned when the activity object is constructed, so it is already set when initViews hands
     * it to the grid adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // msg.obj carries the chosen amount string and msg.arg1 its grid position; both
                // are applied together so the highlight and the amount sent stay in step.
                case 1001: // amount selected in the grid
                    amount = (String) msg.obj;
                    amountAdapter.setSelectedPosition(msg.arg1);
                    break;
                default:
                    break;
            }

        }
    };
}
