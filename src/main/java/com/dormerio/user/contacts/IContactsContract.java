/*
 * Splits the contacts screen into model, view and presenter. The presenter loads contacts from a
 * cache string through the model's callback and pushes them to showContacts, and filters a given
 * list by keyword into showSearchResults.
 */
package com.dormerio.user.contacts;

import com.dormerio.common.bean.ContactsBean;
import com.dormerio.common.bean.ContactsInfo;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.IExtraBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

import java.util.List;

public interface IContactsContract {
    interface Model extends IExtraBaseModel {
        /**
         * 加载通讯录
         */
        void fetchContacts(int inviteType, String cache, OnExtraListLoadedListener<ContactsBean> callback);
    }

    interface View extends IExtraBaseView {
        /**
         * 更新通讯录
         */
        void showContacts(List list);

        /**
         * 搜索
         */
        void showSearchResults(List list);
    }

    /**
     * The activity calls loadContacts once from init and passes filterContacts its full list with
     * a trimmed, lowercased keyword.
     */
    interface Presenter extends IExtraBasePresenter {
        /**
         * 加载通讯录
         */
        void loadContacts(int inviteType, String cache);

        /**
         * 过滤联系人
         */
        void filterContacts(List<ContactsInfo> list, String keyword);
    }
}
