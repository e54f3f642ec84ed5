/*
 * Binds the seven view fields of ContactsActivity to views from its layout and clears them again.
 * Each lookup finds the view by id and casts it to the field's type, failing if the view is
 * absent. unbind nulls every field and may run only once per binding object.
 */
package com.dormerio.user.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;
import com.dormerio.widget.SideBar;

public class ContactsActivity_ViewBinding implements Unbinder {
    private ContactsActivity activity;

    @UiThread
    public ContactsActivity_ViewBinding(ContactsActivity activity) {
        // Without an explicit source, views are looked up under the activity window's decor view,
        // so the layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ContactsActivity_ViewBinding(ContactsActivity activity, View source) {
        this.activity = activity;
        activity.contactsSearchEdit = Utils.findRequiredViewAsType(source, R.id.contacts_search_edit, "field 'contactsSearchEdit'", EditText.class);
        activity.contactsSearchCleanImg = Utils.findRequiredViewAsType(source, R.id.contacts_search_clean_img, "field 'contactsSearchCleanImg'", ImageView.class);
        activity.contactsListView = Utils.findRequiredViewAsType(source, R.id.contacts_list_view, "field 'contactsListView'", RecyclerView.class);
        activity.contactsSubTxt = Utils.findRequiredViewAsType(source, R.id.contacts_sub_txt, "field 'contactsSubTxt'", TextView.class);
        activity.contactsSideBar = Utils.findRequiredViewAsType(source, R.id.contacts_side_bar, "field 'contactsSideBar'", SideBar.class);
        activity.contactsLetterShowTxt = Utils.findRequiredViewAsType(source, R.id.contacts_letter_show_txt, "field 'contactsLetterShowTxt'", TextView.class);
        activity.contactsSearchView = Utils.findRequiredViewAsType(source, R.id.contacts_search_view, "field 'contactsSearchView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The stored activity doubles as the bound flag: a second unbind finds it null and throws.
        ContactsActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            activity = null;
            target.contactsSearchEdit = null;
            target.contactsSearchCleanImg = null;
            target.contactsListView = null;
            target.contactsSubTxt = null;
            target.contactsSideBar = null;
            target.contactsLetterShowTxt = null;
            target.contactsSearchView = null;
        }
    }
}
