package zhx.application.http;

/**
 * Whether HttpCallback shows a loading dialog while its request runs.
 */
public enum LoadingType {
    /**
     * The request runs without a loading dialog.
     */
    NONE,
    NORMAL
}
