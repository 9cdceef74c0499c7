/*
 * Request body for adding or editing a contact; the constructor sets every field, and the class
 * has no getters.
 */
package zhx.application.bean.contact;

/**
 * POST CONTACTS 的请求体：id 为 0 时新增，否则修改这个联系人。
 */
public class AddContactRequest {
    private int id;
    private String name;
    private String telePhone;
    private String email;
    private String phone_one;
    private String phone_two;
    private String lastUpdateTime;
    private String isDelete;

    /**
     * Argument order matches field order, unlike Contact's constructor; phone_one, which Contact's
     * constructor omits, is taken here.
     */
    public AddContactRequest(int id, String name, String telePhone, String email, String phone_one,
                             String phone_two, String lastUpdateTime, String isDelete) {
        this.id = id;
        this.name = name;
        this.telePhone = telePhone;
        this.email = email;
        this.phone_one = phone_one;
        this.phone_two = phone_two;
        this.lastUpdateTime = lastUpdateTime;
        this.isDelete = isDelete;
    }
}
