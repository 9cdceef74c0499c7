package zhx.application.http;

/**
 * How HttpCallback reports a failure: not at all, or as a toast.
 */
public enum ErrorType {
    /**
     * The failure is not shown to the user.
     */
    NONE,
    TOAST
}
