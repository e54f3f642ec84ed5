package com.dormerio.user.contacts;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.ContactsBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

/**
 * 通讯录
 */
public class ContactsModel extends ExtraBaseModel<IContactsContract.Presenter> implements IContactsContract.Model {

    public ContactsModel(IContactsContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void fetchContacts(int inviteType, String cache, OnExtraListLoadedListener<ContactsBean> callback) {
        // 缓存的通讯录 JSON 原样作为 contacts 参数提交（contacts/invite），返回的列表交给 callback
        ApiClient.getInstance().requestWithPresenter(ApiRequests.inviteContacts(inviteType, cache), presenter).subscribe(callback);
    }
}
