package zhx.application.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the old provider search (SEARCH_PROVIDER); it travels to the result screen as an
 * Intent extra, hence Serializable.
 */
public class ServiceProviderResponse implements Serializable {
    private List<ProviderList> rows;

    /**
     * One page of rows; null if the answer carries none, so check before reading.
     */
    public List<ProviderList> getRows() {
        return rows;
    }
}
