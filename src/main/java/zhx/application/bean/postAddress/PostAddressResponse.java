/*
 * Carries the POST_ADDRESS answer with getters only; getPostAddrInfos returns the stored list
 * itself, so callers that edit it change this response.
 */
package zhx.application.bean.postAddress;

import java.util.ArrayList;

import zhx.application.bean.PostAddre;

/**
 * POST_ADDRESS 的应答：自 lastUpdateTime 起变动过的地址（已删除的带 isDelete "1"；保存时刚保存的那条在最前），
 * 和这次的更新时间。
 */
public class PostAddressResponse {
    private ArrayList<PostAddre> postAddrInfos;
    private String updateTime;

    public ArrayList<PostAddre> getPostAddrInfos() {
        return postAddrInfos;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
