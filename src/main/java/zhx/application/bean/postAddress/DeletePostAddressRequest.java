/*
 * Both fields are set once by the constructor, with no setters or getters.
 */
package zhx.application.bean.postAddress;

/**
 * DELETE POST_ADDRESS 的请求体：要删除的地址 id 和列表的更新时间。
 */
public class DeletePostAddressRequest {
    private int id;
    private String lastUpdateTime;

    public DeletePostAddressRequest(int id, String lastUpdateTime) {
        this.id = id;
        this.lastUpdateTime = lastUpdateTime;
    }
}
