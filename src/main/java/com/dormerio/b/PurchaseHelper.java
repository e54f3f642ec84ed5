/*
 * Shows a dialog for buying slots in one treasure issue and sends the purchase request. The slot
 * count is kept in one field that both the quick-pick NumberView and the plus/minus SpinEditView
 * write, and every change redraws the cost line from it. purchase must run before anything else,
 * because it builds the dialog and costView that the listeners and buy use. On a successful reply
 * the dialog closes and a RefreshTeasureEvent is posted on the default EventBus.
 */
package com.dormerio.b;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.base.bean.SimpleBean;
import com.base.util.JsonUtil;
import com.base.util.SpUtil;
import com.base.util.ToastUtil;
import com.dormerio.R;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.d.RequestManager;
import com.dormerio.d.ResponseCallback;
import com.dormerio.entity.TreasureDetailDetails;
import com.dormerio.event.RefreshTeasureEvent;
import com.dormerio.widget.AddSubtractListener;
import com.dormerio.widget.NumberView;
import com.dormerio.widget.OnNumberListener;
import com.dormerio.widget.SpinEditView;
import com.dormerio.widget.TreasureMobileView;

import org.greenrobot.eventbus.EventBus;

/**
 * 夺宝购买面板：选人次（1～500，或快选 10/20/40），显示花费的集分宝和中奖后联系的手机号，
 * 勾选夺宝服务协议后用集分宝买下；成功后发 RefreshTeasureEvent 让夺宝列表刷新。
 */
public class PurchaseHelper {

    /**
     * 一人次一元，即 100 集分宝
     */
    private static final int PRICE = 100;

    private Context context;
    private Dialog dialog;
    private TextView costView;
    /**
     * Shared by both pickers and read by showCost and the confirm button; reset to 1 on each
     * purchase call.
     */
    private int count = 1;

    public PurchaseHelper(Context context) {
        this.context = context;
    }

    public void purchase(final TreasureDetailDetails.TreasureDetailDetail detail) {
        View view = View.inflate(context, R.layout.dialog_treasure_purchase, null);
        ((TextView) view.findViewById(R.id.purchase_title)).setText(detail.getTitle());
        ((TextView) view.findViewById(R.id.purchase_remain)).setText("剩余" + (detail.getTotal() - detail.getNumber()) + "人次");
        // Kept in a field because showCost, called from the picker listeners, writes to it.
        costView = (TextView) view.findViewById(R.id.purchase_cost);
        ((TreasureMobileView) view.findViewById(R.id.purchase_mobile)).setTreasureMobile("中奖后联系手机：" + UserPrefs.getInstance().getMobile());

        // Reset so a reused helper does not carry over the previous dialog's count.
        count = 1;
        final SpinEditView spinEditView = (SpinEditView) view.findViewById(R.id.purchase_count);
        final NumberView numberView = (NumberView) view.findViewById(R.id.purchase_numbers);
        // The quick picks are filled and the first one is selected before the listener is
        // attached, so this setup cannot trigger onNumberSelected.
        numberView.fillNumbers();
        numberView.setSelectedIndex(0);
        numberView.setOnNumberListener(new OnNumberListener() {
            @Override
            public void onNumberSelected(int number) {
                // A quick pick copies its number into the spinner as well, so both controls show
                // the same count.
                count = number;
                spinEditView.setCount(number);
                showCost();
            }
        });
        spinEditView.setOnAddSubtractListener(new AddSubtractListener() {
            @Override
            public void onCountChanged(int number) {
                count = number;
                // Changing the count through the spinner moves the quick-pick selection back to
                // index 0.
                numberView.setSelectedIndex(0);
                showCost();
            }
        });
        // Draws the cost for the starting count of 1, which is 100 jifenbao.
        showCost();

        ((Button) view.findViewById(R.id.purchase_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((Button) view.findViewById(R.id.purchase_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先同意夺宝服务协议（TreasureAgreementView 记为 "1"）
                if (!"1".equals(SpUtil.getString("treasure_agreement_agree"))) {
                    ToastUtil.showResText(R.string.treasure_agree_first);
                    return;
                }
                // The count sent is whatever the last picker change left in the field.
                buy(detail.getIssue(), count);
            }
        });

        // Created after the buttons are wired. Their listeners read this field only when clicked,
        // and by then it is set.
        dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.show();
    }

    private void showCost() {
        // A count of 20 shows as 共20人次，需2000集分宝.
        costView.setText("共" + count + "人次，需" + count * PRICE + "集分宝");
    }

    private void buy(String issue, int number) {
        RequestManager.getInstance().purchaseTreasure(context, issue, number, new ResponseCallback() {
            @Override
            public void onLoadSuccess(int statusCode, String content) {
                // A reply that fails to parse is reported as a load failure.
                SimpleBean bean = JsonUtil.fromJson(SimpleBean.class, content);
                if (bean == null) {
                    ToastUtil.showResText(R.string.toast_loaded_fail);
                    return;
                }
                // Any non-empty server message is shown, whether or not the purchase succeeded.
                if (!TextUtils.isEmpty(bean.getError_message())) {
                    ToastUtil.showToast(bean.getError_message());
                }
                // Only error code 0 closes the dialog and posts the refresh event. Any other code
                // leaves the dialog open for another try.
                if (bean.getError_code() == 0) {
                    dialog.dismiss();
                    EventBus.getDefault().post(new RefreshTeasureEvent());
                }
            }

            @Override
            public void onLoadFail(Throwable t, String strMsg) {
                ToastUtil.showResText(R.string.toast_loaded_fail);
            }
        });
    }
}
