package zhx.application.bean;

import java.util.List;

/**
 * The answer of QUERYMSGLIST: this device's and its user's messages with their read state on the
 * server; MessageDataManager stores them in the local table.
 */
public class MessageHttpBean {
    private List<ImeTripMessage> data;

    /**
     * Null when the answer carries no data field; check before storing.
     */
    public List<ImeTripMessage> getData() {
        return data;
    }
}
