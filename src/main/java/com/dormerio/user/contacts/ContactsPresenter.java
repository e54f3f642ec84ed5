package com.dormerio.user.contacts;

import com.dormerio.common.bean.ContactsBean;
import com.dormerio.common.bean.ContactsInfo;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录：加载联系人列表，按关键字过滤
 */
public class ContactsPresenter extends ExtraBasePresenter implements IContactsContract.Presenter {

    public ContactsPresenter(IContactsContract.View view) {
        super(view);
    }

    @Override
    public IContactsContract.Model createModel() {
        return new ContactsModel(this);
    }

    @Override
    public void loadContacts(int inviteType, String cache) {
        ((IContactsContract.Model) model).fetchContacts(inviteType, cache, new OnExtraListLoadedListener<ContactsBean>(this) {
            @Override
            public void onLoaded(ContactsBean bean) {
                // Only a successful response reaches the view; a failed one leaves the list as it
                // is.
                if (bean.isSuccess()) {
                    ((IContactsContract.View) ContactsPresenter.this.view).showContacts(bean.getData().getList());
                }
            }
        });
    }

    /**
     * A contact matches when its name, phone, pinyin or abbreviation contains the keyword
     * (compared in lowercase). The result keeps the order of list.
     */
    @Override
    public void filterContacts(List<ContactsInfo> list, String keyword) {
        List<ContactsInfo> results = new ArrayList<>();
        for (ContactsInfo info : list) {
            if (matches(info.getName(), keyword) || matches(info.getPhone(), keyword)
                    || matches(info.getPinyin(), keyword) || matches(info.getSuoxie(), keyword)) {
                results.add(info);
            }
        }
        ((IContactsContract.View) view).showSearchResults(results);
    }

    private boolean matches(String text, String keyword) {
        return text != null && text.toLowerCase().contains(keyword);
    }
}
