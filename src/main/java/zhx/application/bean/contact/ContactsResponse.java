/*
 * Read-only: each Contact keeps its own updateTime field, which can be set from this response's
 * updateTime.
 */
package zhx.application.bean.contact;

import java.util.ArrayList;

import zhx.application.bean.Contact;

/**
 * CONTACTS 的应答：自 lastUpdateTime 起变动过的联系人（已删除的带 isDelete "1"），和这次的更新时间。
 */
public class ContactsResponse {
    private ArrayList<Contact> contactInfos;
    private String updateTime;

    public ArrayList<Contact> getContactInfos() {
        return contactInfos;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
