/*
 * Lets the user submit an order number for replenishment. initData sets the title and wires the
 * submit button, and the click handler checks the typed text. Only an entry of exactly 16
 * characters is passed to loadOrder, which sends the request and reports the reply as a toast. An
 * empty, unparsable or failed response falls back to the default load-failure tip.
 */
package com.dormerio.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dormerio.R;
import com.dormerio.d.RequestManager;
import com.dormerio.d.ResponseCallback;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;
import com.base.bean.SimpleBean;

public class ReplenishOrderActivity extends BaseActivity {

    EditText orderNumberInput;
    private Button submitButton;

    /**
     * 补单
     */
    private void loadOrder(final String orderNumber) {


        // The callback only shows toasts: nothing on screen changes and the input is not cleared,
        // so the same number can be sent again.
        RequestManager.getInstance().replenishOrder(this, orderNumber, new ResponseCallback() {

            @Override
            public void onLoadSuccess(int statusCode, String response) {
                LogUtil.debug(tag, "loadData onLoadSuccess:" + response);

                // An empty body and a body the parser turns into null are handled alike, both
                // showing the default tip.
                if (TextUtils.isEmpty(response)) {
                    ToastUtil.showResText(R.string.load_deafult_tip);
                } else {
                    SimpleBean responseDetails = JsonUtil.fromJson(SimpleBean.class, response);
                    if (responseDetails == null) {
                        ToastUtil.showResText(R.string.load_deafult_tip);
                    } else {
                        // Both branches show the server's own message, so success and failure
                        // reach the user only through the text the server sends.
                        switch (responseDetails.getError_code()) {
                            case 0:
                                ToastUtil.showToast(responseDetails.getError_message());
                                break;
                            default:
                                ToastUtil.showToast(responseDetails.getError_message());
                                break;
                        }
                    }
                }


            }


            @Override
            public void onLoadFail(Throwable error, String response) {
                LogUtil.debug(tag, "loadData onLoadFail:" + response);
                ToastUtil.showResText(R.string.load_deafult_tip);

            }
        });



    }




    /**
     *  初始化界面
     */
    private void initViews() {

        orderNumberInput = (EditText) findViewById(R.id.order_number_input);
        submitButton = (Button) findViewById(R.id.submit);

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                String inputString = orderNumberInput.getText().toString();
                // Length is the only format check: any 16 characters pass, while a 15-character
                // entry gets the correct-number prompt and never reaches the server.
                if (TextUtils.isEmpty(inputString)) {
                    ToastUtil.showToast("请输入订单号");

                } else if (inputString.length() != 16) {
                    ToastUtil.showToast("请输入正确订单号");
                } else {
                    loadOrder(inputString);
                }
            }
        });

    }

    @Override
    protected boolean isTitleBarVisible() {
        return true;
    }

    @Override
    protected boolean isBackEnabled() {

        return true;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_replenish_order;
    }

    @Override
    protected void initData() {

        setTitleText(R.string.replenish_order_hint);
        initViews();
    }
}
