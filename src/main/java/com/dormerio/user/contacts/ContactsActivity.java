/*
 * Shows the device contacts as a letter-indexed list, lets the user filter it by keyword, and
 * sends an SMS to the picked contact before closing. Callers enter through start, which asks for
 * the contacts permission and passes the invite type and the message text in an ActivityParamBean.
 * init wires the views, then hands cached contact data to the presenter, which answers through
 * showContacts and showSearchResults. The full list lives in contactsAdapter and filter results in
 * searchAdapter, and the search field's text decides which of the two lists is visible.
 */
package com.dormerio.user.contacts;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.bean.ActivityParamBean;
import com.base.enumerate.PermissionEntryEnum;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.interfaces.IBasePresenter;
import com.base.permission.OnGrantedPermissionListener;
import com.base.permission.PermissionFailDialog;
import com.base.permission.PermissionManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.ContactsInfo;
import com.dormerio.common.util.SmsUtil;
import com.dormerio.common.enumerate.InviteEnum;
import com.dormerio.common.helper.ContactsCacheHelper;
import com.dormerio.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

public class ContactsActivity extends ExtraBaseActivity implements IContactsContract.View {
    @BindView(R.id.contacts_search_edit)
    EditText contactsSearchEdit;
    @BindView(R.id.contacts_search_clean_img)
    ImageView contactsSearchCleanImg;
    @BindView(R.id.contacts_list_view)
    RecyclerView contactsListView;
    @BindView(R.id.contacts_sub_txt)
    TextView contactsSubTxt;
    @BindView(R.id.contacts_side_bar)
    SideBar contactsSideBar;
    @BindView(R.id.contacts_letter_show_txt)
    TextView contactsLetterShowTxt;
    @BindView(R.id.contacts_search_view)
    RecyclerView contactsSearchView;

    /**
     * Holds the full contact list set by showContacts; every search filters this list, so it stays
     * the source for each new keyword.
     */
    private ContactsAdapter contactsAdapter;
    /**
     * Holds only the latest filter results, shown in place of the full list while the search field
     * has text.
     */
    private ContactsAdapter searchAdapter;

    /**
     * Returns a new ContactsPresenter bound to this view on each call, through createPresenter.
     */
    @Override
    public IBasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * The context must be an Activity, since it is cast both for the permission entry request and
     * for ActivityCompat.requestPermissions. inviteType is stored by its code, and title later
     * becomes the SMS body sent when a contact is picked.
     */
    public static void start(final Context context, final InviteEnum inviteType, final String title) {
        PermissionManager.getInstance().requestPermissionsForEntry((Activity) context, PermissionEntryEnum.CONTACTS, new OnGrantedPermissionListener() {
            @Override
            public void onGranted() {
                // Checks READ_CONTACTS again inside the grant callback; the screen opens only when
                // it is held, otherwise the user gets a dialog that can ask for it again.
                if (PermissionManager.getInstance().isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
                    ActivityParamBean bean = new ActivityParamBean();
                    bean.setType(inviteType.getCode());
                    bean.setTitle(title);
                    Intent intent = new Intent(context, ContactsActivity.class);
                    // The bean carries the type code later passed to loadContacts and the title
                    // later used as the SMS text.
                    intent.putExtra("activity_param", bean);
                    context.startActivity(intent);
                } else {
                    List<String> permissionList = new ArrayList<>();
                    permissionList.add(Manifest.permission.READ_CONTACTS);

                    String permissionName = PermissionManager.getInstance().getPermissionMessage(permissionList);
                    // The message embeds the readable permission name from getPermissionMessage
                    // and says the feature can't be used without it.
                    String msg = "示例应用需要您授权“" + permissionName + "”的权限。未授权将无法使用";
                    final PermissionFailDialog dialog = new PermissionFailDialog(context);
                    dialog.setContent(msg);
                    dialog.show();

                    dialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Copies the one-entry list into an array for requestPermissions; the
                            // answer comes back to the Activity's permission result callback with
                            // REQUEST_CODE_ENTRY.
                            String[] permissionArray = new String[permissionList.size()];
                            for (int i = 0; i < permissionList.size(); i++) {
                                permissionArray[i] = permissionList.get(i);
                            }
                            ActivityCompat.requestPermissions((Activity) context, permissionArray, PermissionManager.REQUEST_CODE_ENTRY);
                        }
                    });

                    // Cancel only closes the dialog, so the contacts screen is not opened.
                    dialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    public IContactsContract.Presenter createPresenter() {
        return new ContactsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Pans the window instead of resizing it when the keyboard opens, and keeps the keyboard
        // hidden on entry so the list is seen first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        contactsAdapter = new ContactsAdapter(new ArrayList<ContactsInfo>());
        contactsListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        contactsListView.setAdapter(contactsAdapter);

        // side bar
        contactsSideBar.setShowTextView(contactsLetterShowTxt);
        // Touching a letter hides the keyboard and scrolls to the first contact whose letter
        // equals it; with no match the list stays where it is. Example: touching "C" over letters
        // [A, A, C] scrolls to position 2.
        contactsSideBar.setOnTouchLetterListener(new SideBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String letter) {
                hideSoftInput();
                if (contactsAdapter.getData() != null) {
                    for (int i = 0; i < contactsAdapter.getData().size(); i++) {
                        if (contactsAdapter.getData().get(i).getLetter().equals(letter)) {
                            contactsListView.scrollToPosition(i);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onClickLetter(String letter) {
            }
        });
        searchAdapter = new ContactsAdapter(new ArrayList<ContactsInfo>());
        contactsSearchView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        contactsSearchView.setAdapter(searchAdapter);
        // Cached contacts content is read first and passed to the presenter with the invite type
        // code; the list appears once the presenter calls showContacts.
        String content = ContactsCacheHelper.getInstance().getContactsContent(context);
        LogUtil.debug(tag, "content:" + content);
        ((IContactsContract.Presenter) presenter).loadContacts(getActivityParam().getType(), content);
        contactsSearchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogUtil.debug(tag, "keyCode:" + keyCode);
                // Only the ACTION_DOWN of Enter or Search runs the search and consumes the key, so
                // the matching ACTION_UP doesn't search a second time; other keys fall through to
                // the field.
                if ((KeyEvent.KEYCODE_ENTER == keyCode || KeyEvent.KEYCODE_SEARCH == keyCode) && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //处理事件
                    searchContacts();
                    return true;
                }
                return false;
            }
        });

        contactsSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text restores the full list; any other text hides it and filters on every
                // change. Text of only spaces shows the search view, but searchContacts returns
                // early after trimming, so the previous results stay.
                if (TextUtils.isEmpty(s.toString())) {
                    contactsListView.setVisibility(View.VISIBLE);
                    contactsSearchView.setVisibility(View.GONE);
                } else {
                    contactsListView.setVisibility(View.GONE);
                    contactsSearchView.setVisibility(View.VISIBLE);
                    searchContacts();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field has text; clearing through the icon
                // fires onTextChanged, which brings the full list back.
                if (TextUtils.isEmpty(s.toString())) {
                    contactsSearchCleanImg.setVisibility(View.GONE);
                } else {
                    contactsSearchCleanImg.setVisibility(View.VISIBLE);
                }
            }
        });

        contactsSearchCleanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactsSearchEdit.setText("");
            }
        });

        // Both lists route picks through handleContactPick, each reading the item from its own
        // adapter, so a position in the search list is never looked up in the full list.
        contactsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleContactPick((ContactsInfo) adapter.getItem(position));
            }
        });

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleContactPick(searchAdapter.getItem(position));
            }
        });
    }

    /**
     * Sends the activity title as an SMS to the picked contact and closes the screen; a null item
     * or a contact with an empty phone is ignored and the screen stays open.
     */
    private void handleContactPick(ContactsInfo info) {
        if (info == null) {
            return;
        }

        String phone = info.getPhone();

        if (TextUtils.isEmpty(phone)) {
            return;
        }

        String smsContent = getActivityParam().getTitle();
        SmsUtil.sendSms(context, phone, smsContent);
        finish();
    }

    /**
     * 搜索通讯录
     */
    public void searchContacts() {
        String keyword = contactsSearchEdit.getText().toString().trim();

        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        // Trimmed and lowercased, for example " Ann " becomes "ann", and the presenter filters the
        // full list in contactsAdapter, not the previous results.
        keyword = keyword.toLowerCase();
        LogUtil.debug(tag, "keyword:" + keyword);
        ((IContactsContract.Presenter) presenter).filterContacts(contactsAdapter.getData(), keyword);
    }

    @Override
    public void showContacts(List list) {
        // An empty result hands off to showEmpty and leaves the previous adapter data in place;
        // otherwise the full list is shown and its data replaced.
        if (list.size() <= 0) {
            showEmpty();
        } else {
            contactsListView.setVisibility(View.VISIBLE);
            contactsSearchView.setVisibility(View.GONE);
            LogUtil.debug(tag, "updateList:" + JsonUtil.toJson(list));
            contactsAdapter.setNewData(list);
        }
    }

    @Override
    public void showSearchResults(List list) {
        // Unlike showContacts, an empty result is still shown, as an empty search list.
        contactsListView.setVisibility(View.GONE);
        contactsSearchView.setVisibility(View.VISIBLE);
        LogUtil.debug(tag, "searchList:" + JsonUtil.toJson(list));
        searchAdapter.setNewData(list);
    }
}
