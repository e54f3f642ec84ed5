/*
 * Fills GuessDialog's three text fields from the inflated layout. unbind nulls them again and
 * refuses a second call.
 */
package com.dormerio.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

/**
 * The type Guess dialog view binding.
 */
public class GuessDialog_ViewBinding implements Unbinder {
    private GuessDialog target;

    @UiThread
    public GuessDialog_ViewBinding(GuessDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
        // layout mismatch shows up when the dialog is built.
        target.dialogGuessTitleTxt = Utils.findRequiredViewAsType(source, R.id.dialog_guess_title_txt, "field 'dialogGuessTitleTxt'", TextView.class);
        target.dialogGuessGoodsTxt = Utils.findRequiredViewAsType(source, R.id.dialog_guess_goods_txt, "field 'dialogGuessGoodsTxt'", TextView.class);
        target.dialogGuessHandPriceTxt = Utils.findRequiredViewAsType(source, R.id.dialog_guess_hand_price_txt, "field 'dialogGuessHandPriceTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and then cleared, so a repeated unbind throws instead of clearing
        // the fields again.
        GuessDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dialogGuessTitleTxt = null;
        target.dialogGuessGoodsTxt = null;
        target.dialogGuessHandPriceTxt = null;
    }
}
