/*
 * Reads the phone's contacts once per process and serialises them to JSON for reuse. The first
 * getContactsContent call queries every phone entry, drops those without a number, and fills in
 * pinyin, initials and an index letter for each. It then sorts the list and caches the JSON
 * string. Later calls return that string without touching the contacts provider, and the shown
 * code never clears it, so contacts added later are not picked up while the process lives.
 */
package com.dormerio.common.helper;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.base.util.JsonUtil;
import com.dormerio.common.bean.ContactsInfo;
import com.dormerio.common.util.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通讯录缓存：读出手机联系人（姓名、号码、拼音、缩写、首字母），按首字母排序后转成 JSON，
 * 进程内只读一次。
 */
public class ContactsCacheHelper {

    private static ContactsCacheHelper instance;

    public static ContactsCacheHelper getInstance() {
        if (instance == null) {
            synchronized (ContactsCacheHelper.class) {
                if (instance == null) {
                    instance = new ContactsCacheHelper();
                }
            }
        }
        return instance;
    }

    private ContactsCacheHelper() {

    }

    private String contactsContent;

    /**
     * 通讯录 JSON（ContactsInfo 数组）；需已获得读取联系人权限
     */
    public String getContactsContent(Context context) {
        // Once set, even from an empty list, the cached value is returned without a new query.
        if (contactsContent != null) {
            return contactsContent;
        }

        List<ContactsInfo> list = new ArrayList<>();
        // Asks for only the name and number columns, in that order, which is why getString reads
        // indexes 0 and 1. Each row is one phone number, so a contact with two numbers yields two
        // entries.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String phone = cursor.getString(1);
                if (TextUtils.isEmpty(phone)) {
                    continue;
                }
                if (TextUtils.isEmpty(name)) {
                    // A nameless entry is shown under its number. For example, "138 0000" becomes
                    // the name as written and "1380000" as the cleaned phone.
                    name = phone;
                }
                ContactsInfo info = new ContactsInfo();
                info.setName(name);
                // 去掉号码中的空格和横线
                info.setPhone(phone.replace(" ", "").replace("-", ""));
                String pinyin = PinyinUtil.getPinyin(name);
                info.setPinyin(pinyin);
                info.setSuoxie(PinyinUtil.getPinyinInitials(name));
                // 首字母大写，非字母归入#
                String letter = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
                // For example, pinyin "zhang" gives "Z". Pinyin that is empty or starts with a
                // digit or symbol gives "#".
                if (!letter.matches("[A-Z]")) {
                    letter = "#";
                }
                info.setLetter(letter);
                list.add(info);
            }
            // If the query returns no cursor, nothing is read and an empty list is sorted and
            // cached.
            cursor.close();
        }
        // Relies on ContactsInfo's own ordering, which decides where letters and "#" fall.
        Collections.sort(list);

        contactsContent = JsonUtil.toJson(list);
        return contactsContent;
    }
}
