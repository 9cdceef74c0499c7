/*
 * Both fields are set once in the constructor; the class has no getters or setters.
 */
package zhx.application.bean.contact;

/**
 * DELETE CONTACTS 的请求体：要删除的联系人 id 和列表的更新时间。
 */
public class DeleteContactRequest {
    private int id;
    private String lastUpdateTime;

    public DeleteContactRequest(int id, String lastUpdateTime) {
        this.id = id;
        this.lastUpdateTime = lastUpdateTime;
    }
}
