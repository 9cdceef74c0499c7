package zhx.application.bean.selectcity;

/**
 * Body of the city list request: the version of the list the app already holds ("" for none).
 */
public class CityRequest {
    /**
     * Taken from the cached CityResponse's version when one is held.
     */
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
