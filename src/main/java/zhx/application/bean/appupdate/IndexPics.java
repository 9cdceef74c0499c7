/*
 * Holds one carousel image. Serializable, and only url can be changed after construction.
 */
package zhx.application.bean.appupdate;

import java.io.Serializable;

/**
 * 首页轮播图：图片地址，点击打开的链接和链接的栏目名（链接为空时图片不可点）。
 */
public class IndexPics implements Serializable {
    private String url;
    private String linkUrl;
    private String linkSection;

    public String getUrl() {
        return url;
    }

    /**
     * The only setter, so the image address is the one field that can be rewritten on an existing
     * object.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkSection() {
        return linkSection;
    }
}
