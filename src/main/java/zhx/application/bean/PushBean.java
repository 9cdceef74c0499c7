package zhx.application.bean;

/**
 * A Getui pass-through message (OwnIntentService reads it from the payload JSON): that a new
 * message of this type is waiting, with its title and text; messageId is the push's own id.
 */
public class PushBean {
    private String messageId;
    private String type;
    private String title;
    private String content;

    /**
     * The only setter, because messageId is the push's own id and not a field of the payload.
     */
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
