/*
 * Connects EventDialog's two views to its fields and routes their clicks to onViewClicked. unbind
 * then reverses every step and makes the binding unusable.
 */
package com.dormerio.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;

/**
 * The type Event dialog view binding.
 */
public class EventDialog_ViewBinding implements Unbinder {
    private EventDialog target;

    /**
     * These references are kept so that unbind can detach their click listeners after the target's
     * fields have been cleared.
     */
    private View viewDialogEventImg;
    private View viewDialogEventCloseImg;

    @UiThread
    public EventDialog_ViewBinding(final EventDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, so a layout without it fails at
        // binding time instead of later with a null.
        view = Utils.findRequiredView(source, R.id.dialog_event_img, "field 'dialogEventImg' and method 'onViewClicked'");
        target.dialogEventImg = Utils.castView(view, R.id.dialog_event_img, "field 'dialogEventImg'", SimpleDraweeView.class);
        viewDialogEventImg = view;
        // The debouncing listener drops a click that comes right after another one, so one tap
        // cannot dismiss and navigate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The close button is bound the same way, and both views share the single onViewClicked
        // handler, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.dialog_event_close_img, "field 'dialogEventCloseImg' and method 'onViewClicked'");
        target.dialogEventCloseImg = Utils.castView(view, R.id.dialog_event_close_img, "field 'dialogEventCloseImg'", ImageView.class);
        viewDialogEventCloseImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second call to unbind throw "Bindings already cleared."
        // instead of failing on already-null views.
        EventDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dialogEventImg = null;
        target.dialogEventCloseImg = null;

        // Removing the listeners stops the views from holding the dialog through the anonymous
        // click listeners.
        viewDialogEventImg.setOnClickListener(null);
        viewDialogEventImg = null;
        viewDialogEventCloseImg.setOnClickListener(null);
        viewDialogEventCloseImg = null;
    }
}
