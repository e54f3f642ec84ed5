/*
 * Wires EditInfoActivity to its layout through ButterKnife. The constructor finds each annotated
 * view under a root view and stores it in the activity's field. It also gives each of the five
 * clickable rows a debouncing listener that passes the clicked view to onViewClicked. unbind
 * undoes all of this in one pass, nulling the activity's fields and detaching each listener, and
 * it can succeed only once per binding.
 */
package com.dormerio.user.editInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.MenuView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;

public class EditInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; a null value marks the binding as already cleared.
     */
    private EditInfoActivity target;

    /**
     * Each clickable view is kept separately so unbind can remove its listener even after the
     * activity's own field has been nulled.
     */
    private View viewHeadLayout;
    private View viewNickMenu;
    private View viewSexMenu;
    private View viewPhoneMenu;
    private View viewAlipayMenu;

    @UiThread
    public EditInfoActivity_ViewBinding(EditInfoActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, with the description string naming
        // the field, if the id is absent from the layout or the view has another type.
        target.editInfoHeadImg = Utils.findRequiredViewAsType(source, R.id.edit_info_head_img, "field 'editInfoHeadImg'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.edit_info_head_layout, "field 'editInfoHeadLayout' and method 'onViewClicked'");
        target.editInfoHeadLayout = Utils.castView(view, R.id.edit_info_head_layout, "field 'editInfoHeadLayout'", LinearLayout.class);
        viewHeadLayout = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has handled
        // the previous one, so one tap runs onViewClicked at most once; this guard is shared by
        // every debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_info_nick_menu_view, "field 'editInfoNickMenuView' and method 'onViewClicked'");
        target.editInfoNickMenuView = Utils.castView(view, R.id.edit_info_nick_menu_view, "field 'editInfoNickMenuView'", MenuView.class);
        viewNickMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_info_sex_menu_view, "field 'editInfoSexMenuView' and method 'onViewClicked'");
        target.editInfoSexMenuView = Utils.castView(view, R.id.edit_info_sex_menu_view, "field 'editInfoSexMenuView'", MenuView.class);
        viewSexMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_info_phone_menu_view, "field 'editInfoPhoneMenuView' and method 'onViewClicked'");
        target.editInfoPhoneMenuView = Utils.castView(view, R.id.edit_info_phone_menu_view, "field 'editInfoPhoneMenuView'", MenuView.class);
        viewPhoneMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_info_alipay_menu_view, "field 'editInfoAlipayMenuView' and method 'onViewClicked'");
        target.editInfoAlipayMenuView = Utils.castView(view, R.id.edit_info_alipay_menu_view, "field 'editInfoAlipayMenuView'", MenuView.class);
        viewAlipayMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EditInfoActivity target = this.target;
        // A second call to unbind fails here instead of dereferencing views that were already
        // released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.editInfoHeadImg = null;
            target.editInfoHeadLayout = null;
            target.editInfoNickMenuView = null;
            target.editInfoSexMenuView = null;
            target.editInfoPhoneMenuView = null;
            target.editInfoAlipayMenuView = null;

            // Removing the listeners stops the views from holding the anonymous classes, which
            // reach the activity through the captured target.
            viewHeadLayout.setOnClickListener(null);
            viewHeadLayout = null;
            viewNickMenu.setOnClickListener(null);
            viewNickMenu = null;
            viewSexMenu.setOnClickListener(null);
            viewSexMenu = null;
            viewPhoneMenu.setOnClickListener(null);
            viewPhoneMenu = null;
            viewAlipayMenu.setOnClickListener(null);
            viewAlipayMenu = null;
        }
    }
}
