package server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the airline server stand-in: an error answer, sent with an HTTP error status and the
 * body the app reads as bean.ErrorMessage.
 */
public class ApiError extends Exception {
    /** Code for "not logged in": no or unknown AccessToken. The screens then ask for a new login. */
    public static final String NOT_LOGGED_IN = "1";
    /** Code for "login expired": a known AccessToken whose session has timed out. */
    public static final String LOGIN_EXPIRED = "2";

    public final int status;
    public final String code;

    public ApiError(int status, String code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    /** 400 with a business error code, for a request the server refuses. */
    public static ApiError bad(String code, String message) {
        return new ApiError(400, code, message);
    }

    Map<String, String> body() {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", getMessage());
        return body;
    }
}
