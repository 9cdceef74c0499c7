package zhx.application.bean;

import java.io.Serializable;

/**
 * The home screen's notice pop-up (SEARCH_POP_CONTENT): whether to show it, its title and text.
 * Also the order form's tip (PriceResponse.tipResult), so it travels in an Intent.
 */
public class PopDialogModel implements Serializable {

    private boolean pop;
    private String title;
    private String content;

    /**
     * When false the notice is not shown and title and content go unused.
     */
    public boolean isPop() {
        return pop;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
