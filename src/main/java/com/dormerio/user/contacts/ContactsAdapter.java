/*
 * Adapter for contact rows: each ContactsInfo is shown with the item_contacts layout, and only its
 * name is written into the row.
 */
package com.dormerio.user.contacts;

import com.base.adapter.BaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.bean.ContactsInfo;
import com.dormerio.common.holder.ExtraBaseHolder;

import java.util.List;

public class ContactsAdapter extends BaseAdapter<ContactsInfo, ExtraBaseHolder> {
    public ContactsAdapter(List list) {
        super(R.layout.item_contacts, list);
    }

    @Override
    protected void convert(ExtraBaseHolder helper, ContactsInfo object) {
        bindContact(helper, object);
    }

    /**
     * The only place rows get data; other fields such as the phone are not shown.
     */
    protected void bindContact(ExtraBaseHolder holder, ContactsInfo info) {
        holder.setText(R.id.contacts_name_txt, info.getName());
    }

}
