package zhx.application.bean.appupdate;

/**
 * One picture of the home banner (pref "indexPics"): its image URL and, when it links somewhere,
 * the page it opens and that page's title.
 */
public class IndexPics {

    private String url;
    private String linkUrl;
    private String linkSection;

    public String getUrl() {
        return url;
    }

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
