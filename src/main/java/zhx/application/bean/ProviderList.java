package zhx.application.bean;

import zhx.application.bean.serviceproviders.ServiceResponse;

/**
 * One row of the old provider search (SEARCH_PROVIDER): a provider as the provider list shows it,
 * and id, what the details screen is opened with.
 */
public class ProviderList extends ServiceResponse {
    private String id;

    public String getId() {
        return id;
    }
}
