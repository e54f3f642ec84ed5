/*
 * Shows an order event screen. On start it requests the enrolment status and fills the prize,
 * remaining count, banner image and web page from the response, then sets the action button from
 * the status code. Only status 0 leaves the button active. Clicking it sends an enrol request for
 * the event's issue and, on success, gives the button the same disabled look as status 1. The
 * nav-bar back and title views either finish the screen or open OrderEventDetailActivity.
 */
package com.dormerio.user.order.event;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.bean.SimpleBean;
import com.base.device.ApiClient;
import com.base.device.ImageLoader;
import com.base.request.subscriber.GsonSubscriber;
import com.base.util.ScreenUtils;
import com.base.util.ToastUtil;
import com.base.widget.BtnView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.OrderEventStatusBean;
import com.dormerio.common.bean.OrderEventStatusData;
import com.dormerio.user.order.event.detail.OrderEventDetailActivity;
import com.base.interfaces.IBasePresenter;

public class OrderEventActivity extends ExtraBaseActivity {


    @BindView(R.id.navbar_back)
    ImageView navbarBack;
    @BindView(R.id.navbar_txt)
    TextView navbarTxt;
    @BindView(R.id.banner_img)
    SimpleDraweeView bannerImg;
    @BindView(R.id.order_event_remain_txt)
    TextView orderEventRemainTxt;
    @BindView(R.id.order_event_prize_txt)
    TextView orderEventPrizeTxt;
    @BindView(R.id.order_event_btn)
    BtnView orderEventBtn;
    @BindView(R.id.order_event_web_view)
    WebView orderEventWebView;

    @Override
    public IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The banner height is half the screen width, so a 1080 px wide screen gives 540 px; it is
        // set before the image loads.
        bannerImg.getLayoutParams().height = ScreenUtils.getScreenWidth() / 2;

        ApiClient.getInstance().request(ApiRequests.eventEnrolStatus()).subscribe(new GsonSubscriber<OrderEventStatusBean>() {
            @Override
            public void onSuccess(final OrderEventStatusBean orderEventStatusBean) {
                // A response that is not successful only shows its error message, and no view is
                // filled.
                if (orderEventStatusBean.isSuccess()) {
                    final OrderEventStatusData data = orderEventStatusBean.getData();
                    orderEventPrizeTxt.setText("" + data.getJifenbao());
                    // Remaining places are total minus number, so a total of 50 and a number of 12
                    // shows 38.
                    orderEventRemainTxt.setText("" + (data.getTotal() - data.getNumber()));
                    ImageLoader.getInstance().loadUrl(bannerImg, data.getPic());
                    orderEventWebView.loadUrl(data.getUrl());
                    // Status chooses the button state. Status 0 allows enrolment; status 1, status
                    // 2 and any other value disable the button with their own text. Only that last
                    // case also hides the banner.
                    int status = data.getStatus();
                    if (status == 0) {
                        // data is final so the click listener can read its issue later; the button
                        // stays enabled until a successful reply arrives.
                        orderEventBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ApiClient.getInstance().request(ApiRequests.eventEnrol(data.getIssue())).subscribe(new GsonSubscriber<SimpleBean>() {
                                    @Override
                                    public void onSuccess(SimpleBean simpleBean) {
                                        // On success the button takes the same disabled look as
                                        // status 1; the server message is shown whether or not
                                        // enrolment succeeded.
                                        if (simpleBean.isSuccess()) {
                                            orderEventBtn.setText("已报名");
                                            orderEventBtn.setBackgroundColor(Color.parseColor("#7fff2b70"));
                                            orderEventBtn.setEnabled(false);
                                        }
                                        ToastUtil.show("" + simpleBean.getError_message());
                                    }

                                    @Override
                                    public void onFailure(Throwable e) {
                                        ToastUtil.showResText(R.string.bad_network);
                                    }
                                });
                            }
                        });
                    } else if (status == 1) {
                        orderEventBtn.setText("已报名");
                        orderEventBtn.setBackgroundColor(Color.parseColor("#7fff2b70"));
                        orderEventBtn.setEnabled(false);
                    } else if (status == 2) {
                        orderEventBtn.setText("人次不够");
                        orderEventBtn.setBackgroundColor(Color.parseColor("#7fff2b70"));
                        orderEventBtn.setEnabled(false);
                    } else {
                        orderEventBtn.setText("暂无活动");
                        orderEventBtn.setBackgroundColor(Color.parseColor("#7fff2b70"));
                        orderEventBtn.setEnabled(false);
                        bannerImg.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.show(orderEventStatusBean.getError_message());
                }

            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.showResText(R.string.bad_network);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_event;
    }

    @Override
    protected int getNavBarLayoutId() {
        return R.layout.navbar_order_event;
    }

    /**
     * One handler serves both nav-bar views and tells them apart by id; the binding class sends
     * both clicks here.
     */
    @OnClick({R.id.navbar_back, R.id.navbar_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navbar_back:
                finish();
                break;
            case R.id.navbar_txt:
                launchActivity(OrderEventDetailActivity.class);
                break;
        }
    }
}
