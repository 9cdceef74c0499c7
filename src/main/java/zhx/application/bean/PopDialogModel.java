package zhx.application.bean;

/**
 * The home screen's notice pop-up (SEARCH_POP_CONTENT): whether to show it, its title and text.
 */
public class PopDialogModel {

    private boolean pop;
    private String title;
    private String content;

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
