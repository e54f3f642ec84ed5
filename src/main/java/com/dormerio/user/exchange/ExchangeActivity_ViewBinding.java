/*
 * Connects ExchangeActivity's annotated fields and click methods to its layout. The exchange
 * button, record link, mobile text and tip text each get a debouncing listener that calls its own
 * handler, while the recycler view, coin total text and WebView are only looked up. unbind nulls
 * all seven fields and detaches the four listeners, and it throws if called a second time.
 */
package com.dormerio.user.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.BtnView;
import com.dormerio.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
    private ExchangeActivity target;

    /**
     * The clickable views are kept apart from the activity's fields so unbind can still detach
     * their listeners after those fields are nulled.
     */
    private View viewExchangeBtn;
    private View viewMobileTxt;
    private View viewRecordTxt;
    private View viewTipTxt;

    @UiThread
    public ExchangeActivity_ViewBinding(ExchangeActivity target) {
        // Searches from the window's decor view, so the content layout has to be in place before
        // this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view class throws IllegalStateException, with a message naming
        // the field and handler given in the description string.
        view = Utils.findRequiredView(source, R.id.exchange_btn_view, "field 'exchangeBtnView' and method 'onViewClicked'");
        target.exchangeBtnView = Utils.castView(view, R.id.exchange_btn_view, "field 'exchangeBtnView'", BtnView.class);
        viewExchangeBtn = view;
        // Unlike the edit-info screen, the button listener calls onViewClicked without the view.
        // The debounce drops a second tap that lands before the main thread has handled the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Views with no click handler are assigned in a single typed lookup.
        target.exchangeRecyclerView = Utils.findRequiredViewAsType(source, R.id.exchange_recycler_view, "field 'exchangeRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.navbar_exchange_record_txt, "field 'navbarExchangeRecordTxt' and method 'onRecordClicked'");
        target.navbarExchangeRecordTxt = Utils.castView(view, R.id.navbar_exchange_record_txt, "field 'navbarExchangeRecordTxt'", TextView.class);
        viewRecordTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRecordClicked();
            }
        });
        target.exchangeCoinTotalTxt = Utils.findRequiredViewAsType(source, R.id.exchange_coin_total_txt, "field 'exchangeCoinTotalTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.exchange_mobile_txt, "field 'exchangeMobileTxt' and method 'onExchangeMobileClicked'");
        target.exchangeMobileTxt = Utils.castView(view, R.id.exchange_mobile_txt, "field 'exchangeMobileTxt'", TextView.class);
        viewMobileTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExchangeMobileClicked();
            }
        });
        target.exchageCommonWebView = Utils.findRequiredViewAsType(source, R.id.exchage_common_web_view, "field 'exchageCommonWebView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.exchange_tip_txt, "field 'exchangeTipTxt' and method 'onQQChat'");
        target.exchangeTipTxt = Utils.castView(view, R.id.exchange_tip_txt, "field 'exchangeTipTxt'", TextView.class);
        viewTipTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQQChat();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ExchangeActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of touching
        // the released views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.exchangeBtnView = null;
            target.exchangeRecyclerView = null;
            target.navbarExchangeRecordTxt = null;
            target.exchangeCoinTotalTxt = null;
            target.exchangeMobileTxt = null;
            target.exchageCommonWebView = null;
            target.exchangeTipTxt = null;

            // Detaching the listeners drops the anonymous classes' hold on the activity through
            // the captured target.
            viewExchangeBtn.setOnClickListener(null);
            viewExchangeBtn = null;
            viewRecordTxt.setOnClickListener(null);
            viewRecordTxt = null;
            viewMobileTxt.setOnClickListener(null);
            viewMobileTxt = null;
            viewTipTxt.setOnClickListener(null);
            viewTipTxt = null;
        }
    }
}
