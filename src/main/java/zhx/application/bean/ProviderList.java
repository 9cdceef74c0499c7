package zhx.application.bean;

import java.io.Serializable;

/**
 * One row of the old provider search (SEARCH_PROVIDER): id is what the details screen is opened
 * with.
 */
public class ProviderList implements Serializable {
    private String id;

    /**
     * Kept as a string; pass it unchanged to the details screen.
     */
    public String getId() {
        return id;
    }
}
